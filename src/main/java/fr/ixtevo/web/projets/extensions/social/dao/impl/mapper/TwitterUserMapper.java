package fr.ixtevo.web.projets.extensions.social.dao.impl.mapper;

import fr.ixtevo.web.projets.extensions.social.bean.TwitterUserBean;

import twitter4j.User;

/**
 * Mapper des utilisateurs Twitter.
 */
final class TwitterUserMapper {

    /**
     * Constructeur de la classe.
     */
    private TwitterUserMapper() {
        // Constructeur par défaut caché.
    }

    /**
     * Conversion d'un objet de la librairie Twitter4J vers l'objet
     * TwitterUserBean
     *
     * @param user L'objet Twitter à convertir
     * @return Un objet TwitterUserBean
     */
    public static TwitterUserBean from(User user) {
        // A null user gives null, so a status without a user yields a tweet with no user bean
        // rather than an error.
        TwitterUserBean userSocialBean = null;
        if (user != null) {
            userSocialBean = new TwitterUserBean();
            userSocialBean.setName(user.getName());
            userSocialBean.setUrl(user.getURL());
            userSocialBean.setProfileImageURL(user.getProfileImageURL());
            userSocialBean.setMiniProfileImageURL(user.getMiniProfileImageURL());
            userSocialBean.setMiniProfileImageURLHttps(user.getMiniProfileImageURLHttps());
            userSocialBean.setScreenName(user.getScreenName());
            // The numeric id is stored as text, as for tweet ids.
            userSocialBean.setId(String.valueOf(user.getId()));
        }
        return userSocialBean;
    }

}
