package fr.ixtevo.web.projets.extensions.social.dao.impl.mapper;

import fr.ixtevo.web.projets.extensions.social.bean.TwitterMediaBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import twitter4j.MediaEntity;

/**
 * Mapper des medias.
 */
final class TwitterMediaMapper {

    /**
     * Constructeur de la classe.
     */
    private TwitterMediaMapper() {
        // Constructeur par défaut caché.
    }

    /**
     * Conversion d'un tableau d'objets de la librairie Twitter4J vers une liste
     * d'objet TwitterMediaBean
     *
     * @param mediaEntities Le tableau d'objets Twitter à convertir
     * @return Une liste TwitterMediaBean
     */
    public static List<TwitterMediaBean> from(MediaEntity... mediaEntities) {
        // A null array gives an immutable empty list. Elements must not be null, since
        // from(MediaEntity) reads each one without a check.
        List<TwitterMediaBean> liste = Collections.emptyList();
        if (mediaEntities != null) {
            liste = new ArrayList<>(mediaEntities.length);
            for (MediaEntity mediaEntity : mediaEntities) {
                liste.add(from(mediaEntity));
            }
        }
        return liste;
    }

    /**
     * Conversion d'un objet de la librairie Twitter4J vers l'objet
     * TwitterMediaBean
     *
     * @param mediaEntity L'objet Twitter à convertir
     * @return Un objet TwitterMediaBean
     */
    public static TwitterMediaBean from(MediaEntity mediaEntity) {
        // mediaEntity must not be null. Only the text and the URL are copied.
        TwitterMediaBean mediaTwitterBean = new TwitterMediaBean();
        mediaTwitterBean.setText(mediaEntity.getText());
        mediaTwitterBean.setUrl(mediaEntity.getURL());
        return mediaTwitterBean;
    }
}
