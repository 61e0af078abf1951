/*
 * Pairs the text shown for a link in a tweet with its URL. Both are plain strings, stored without
 * any check or normalisation.
 */
package fr.ixtevo.web.projets.extensions.social.bean;

import java.io.Serializable;

/**
 * Lien d'un tweet : texte affiché et URL.
 */
public class TwitterUrlBean implements Serializable {

    private static final long serialVersionUID = 2975648303710224164L;

    private String text;

    private String url;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
