package fr.ixtevo.web.projets.extensions.social.dao.impl.mapper;

import fr.ixtevo.web.projets.extensions.social.bean.TwitterHashtagBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import twitter4j.HashtagEntity;

/**
 * Mapper des hastag Twitter
 */
final class TwitterHashtagMapper {

    /**
     * Constructeur de la classe.
     */
    private TwitterHashtagMapper() {
        // Constructeur par défaut caché.
    }

    /**
     * Conversion d'un tableau d'objets de la librairie Twitter4J vers une liste
     * d'objet TwitterHashtagBean
     *
     * @param hashtagEntities Le tableau d'objets Twitter à convertir
     * @return Une liste TwitterHashtagBean
     */
    public static List<TwitterHashtagBean> from(HashtagEntity... hashtagEntities) {
        // A null array gives an immutable empty list, which callers cannot add to. Each hashtag
        // must be non-null, because the single-item conversion reads it directly.
        List<TwitterHashtagBean> liste = Collections.emptyList();
        if (hashtagEntities != null) {
            liste = new ArrayList<>(hashtagEntities.length);
            for (HashtagEntity hashtag : hashtagEntities) {
                liste.add(from(hashtag));
            }
        }
        return liste;
    }

    /**
     * Conversion d'un objet de la librairie Twitter4J vers l'objet
     * TwitterHashtagBean
     *
     * @param hashtagEntity L'objet Twitter à convertir
     * @return Un objet TwitterHashtagBean
     */
    public static TwitterHashtagBean from(HashtagEntity hashtagEntity) {
        // hashtagEntity must not be null. Only the text is copied.
        TwitterHashtagBean hashtagBean = new TwitterHashtagBean();
        hashtagBean.setText(hashtagEntity.getText());
        return hashtagBean;
    }

}
