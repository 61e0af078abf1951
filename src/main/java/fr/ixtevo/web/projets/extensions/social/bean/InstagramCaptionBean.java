/*
 * Stores one Instagram caption: its own id, its creation date and its text, kept as given.
 */
package fr.ixtevo.web.projets.extensions.social.bean;

import java.io.Serializable;
import java.util.Date;

/**
 * Légende d'un post Instagram.
 */
public class InstagramCaptionBean implements Serializable {

    private static final long serialVersionUID = 3521734950081664235L;

    private String id;

    private Date dateCreated;

    private String text;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Hands back this same Date instance; a caller that changes it changes the caption.
     */
    public Date getDateCreated() {
        return dateCreated;
    }

    public void setDateCreated(Date dateCreated) {
        this.dateCreated = dateCreated;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

}
