/*
 * Adds the Instagram full name, user name and profile picture URL, as a string, to the id and name
 * inherited from SocialUserBean; every value is stored without checks.
 */
package fr.ixtevo.web.projets.extensions.social.bean;

/**
 * Auteur d'un post Instagram.
 */
public class InstagramUserBean extends SocialUserBean {

    private static final long serialVersionUID = -1297264118913542318L;

    private String fullName;

    /**
     * Separate from the inherited name field; the two are set independently and neither fills the
     * other.
     */
    private String userName;

    private String profilePictureUrl;

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getProfilePictureUrl() {
        return profilePictureUrl;
    }

    public void setProfilePictureUrl(String profilePictureUrl) {
        this.profilePictureUrl = profilePictureUrl;
    }

}
