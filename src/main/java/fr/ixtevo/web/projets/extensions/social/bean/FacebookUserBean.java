/*
 * Extends the shared author bean, with its id, name and reflective toString, by a creation date
 * and a category string for a Facebook post's author.
 */
package fr.ixtevo.web.projets.extensions.social.bean;

import java.util.Date;

/**
 * Auteur d'un post Facebook (page ou utilisateur) et sa catégorie.
 */
public class FacebookUserBean extends SocialUserBean {

    private static final long serialVersionUID = 6279203511482964419L;

    private Date dateCreated;

    private String category;

    public Date getDateCreated() {
        return dateCreated;
    }

    public void setDateCreated(Date dateCreated) {
        this.dateCreated = dateCreated;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

}
