package fr.ixtevo.web.projets.extensions.social.dao.impl.mapper;

import fr.ixtevo.web.projets.extensions.social.bean.TwitterUrlBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import twitter4j.URLEntity;

/**
 * Mapper des urls
 */
final class TwitterUrlMapper {

    /**
     * Constructeur de la classe.
     */
    private TwitterUrlMapper() {
        // Constructeur par défaut caché.
    }

    /**
     * Conversion d'un tableau d'objets de la librairie Twitter4J vers une liste
     * d'objet TwitterUrlBean
     *
     * @param urlEntities Le tableau d'objets Twitter à convertir
     * @return Une liste TwitterUrlBean
     */
    public static List<TwitterUrlBean> from(URLEntity... urlEntities) {
        // A null array gives an immutable empty list. A null element would fail in
        // from(URLEntity), which has no null check.
        List<TwitterUrlBean> liste = Collections.emptyList();
        if (null != urlEntities) {
            liste = new ArrayList<>(urlEntities.length);
            for (URLEntity urlEntity : urlEntities) {
                liste.add(from(urlEntity));
            }
        }
        return liste;
    }

    /**
     * Conversion d'un objet de la librairie Twitter4J vers l'objet
     * TwitterUrlBean
     *
     * @param urlEntity L'objet Twitter à convertir
     * @return Un objet TwitterUrlBean
     */
    public static TwitterUrlBean from(URLEntity urlEntity) {
        // urlEntity must not be null. Only the text and the URL are kept.
        TwitterUrlBean urlTwitterBean = new TwitterUrlBean();
        urlTwitterBean.setText(urlEntity.getText());
        urlTwitterBean.setUrl(urlEntity.getURL());
        return urlTwitterBean;
    }
}
