/*
 * Stores the text of one tweet hashtag; TwitterHashtagMapper fills it from a Twitter4J
 * HashtagEntity and copies that text only.
 */
package fr.ixtevo.web.projets.extensions.social.bean;

import java.io.Serializable;

/**
 * Hashtag d'un tweet, sans le « # ».
 */
public class TwitterHashtagBean implements Serializable {

    private static final long serialVersionUID = -6203114998457166571L;

    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

}
