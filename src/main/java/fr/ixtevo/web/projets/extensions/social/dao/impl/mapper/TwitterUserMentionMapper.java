package fr.ixtevo.web.projets.extensions.social.dao.impl.mapper;

import fr.ixtevo.web.projets.extensions.social.bean.TwitterUserMentionBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import twitter4j.UserMentionEntity;

/**
 * Mapper des simple mentions
 */
final class TwitterUserMentionMapper {

    /**
     * Constructeur de la classe.
     */
    private TwitterUserMentionMapper() {
        // Constructeur par défaut caché.
    }

    /**
     * Conversion d'un tableau d'objets de la librairie Twitter4J vers une liste
     * d'objet TwitterUserMentionBean
     *
     * @param userMentionEntities Le tableau d'objets Twitter à convertir
     * @return Une liste TwitterUserMentionBean
     */
    public static List<TwitterUserMentionBean> from(UserMentionEntity... userMentionEntities) {
        // A null array gives an immutable empty list. Each mention must be non-null, since the
        // single-item conversion reads it directly.
        List<TwitterUserMentionBean> liste = Collections.emptyList();
        if (userMentionEntities != null) {
            liste = new ArrayList<>(userMentionEntities.length);
            for (UserMentionEntity userMention : userMentionEntities) {
                liste.add(from(userMention));
            }
        }
        return liste;
    }

    /**
     * Conversion d'un objet de la librairie Twitter4J vers l'objet
     * TwitterUserMentionBean
     *
     * @param userMentionEntity L'objet Twitter à convertir
     * @return Un objet TwitterUserMentionBean
     */
    public static TwitterUserMentionBean from(UserMentionEntity userMentionEntity) {
        // The entity must not be null. Only the text and the screen name are kept.
        TwitterUserMentionBean userMentionBean = new TwitterUserMentionBean();
        userMentionBean.setText(userMentionEntity.getText());
        userMentionBean.setScreenName(userMentionEntity.getScreenName());
        return userMentionBean;
    }

}
