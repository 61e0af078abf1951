/*
 * Adds a company string to the id and name inherited from SocialUserBean, so a single author bean
 * carries all three values.
 */
package fr.ixtevo.web.projets.extensions.social.bean;

/**
 * Compagnie auteur d'une mise à jour Linkedin.
 */
public class LinkedinUserBean extends SocialUserBean {

    private static final long serialVersionUID = 8842076154372953196L;

    private String company;

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

}
