/*
 * Copies one facebook4j Post into a new FacebookFeedBean, one field at a time. The author and the
 * message tags are built by FacebookUserMapper and FacebookTagMapper. Each of the four counters
 * falls back to 0 when the library gives no value for it.
 */
package fr.ixtevo.web.projets.extensions.social.dao.impl.mapper;

import facebook4j.Post;

import fr.ixtevo.web.projets.extensions.social.bean.FacebookFeedBean;

/**
 * Mapper des flux Facebook
 */
public class FacebookFeedMapper {

    /**
     * Constructeur de la classe.
     */
    private FacebookFeedMapper() {
        // Constructeur par défaut caché.
    }

    /**
     * Conversion d'un objet de la librairie Facebook4J vers l'objet
     * FacebookFeedBean
     *
     * @param facebookPost L'objet Facebook à convertir
     * @return Un objet FacebookFeedBean
     */
    public static FacebookFeedBean from(Post facebookPost) {
        FacebookFeedBean facebookFeedBean = new FacebookFeedBean();
        facebookFeedBean.setDateCreated(facebookPost.getCreatedTime());
        facebookFeedBean.setMessage(facebookPost.getMessage());
        facebookFeedBean.setPicture(facebookPost.getPicture());
        facebookFeedBean.setFullPicture(facebookPost.getFullPicture());
        facebookFeedBean.setLink(facebookPost.getLink());
        facebookFeedBean.setSource(facebookPost.getSource());
        facebookFeedBean.setStory(facebookPost.getStory());
        facebookFeedBean.setId(facebookPost.getId());
        // FacebookUserMapper returns null when the post has no author, so the user on the bean can
        // be null.
        facebookFeedBean.setUser(FacebookUserMapper.from(facebookPost.getFrom()));
        // A null tag inside the source becomes a null element in the result, because the
        // single-tag conversion returns null for it.
        facebookFeedBean.setMessageTags(FacebookTagMapper.from(facebookPost.getMessageTags()));
        // The shares count is boxed, so it is checked for null before it is unboxed. A missing
        // value is stored as 0.
        facebookFeedBean.setSharesCount(facebookPost.getSharesCount() != null ? facebookPost.getSharesCount() : 0);
        // The total is read only when both the likes and their summary are present. If the likes
        // are there but the summary is null, the count is 0.
        facebookFeedBean.setLikesCount(facebookPost.getLikes() != null && facebookPost.getLikes().getSummary() != null ? facebookPost.getLikes()
                .getSummary().getTotalCount() : 0);
        facebookFeedBean.setCommentsCount(facebookPost.getComments() != null && facebookPost.getComments().getSummary() != null ? facebookPost
                .getComments().getSummary().getTotalCount() : 0);
        facebookFeedBean.setReactionsCount(facebookPost.getReactions() != null && facebookPost.getReactions().getSummary() != null ? facebookPost
                .getReactions().getSummary().getTotalCount() : 0);
        return facebookFeedBean;
    }
}
