/*
 * Extends SocialUserBean with a tweet author's profile URL, three profile image addresses and a
 * screen name, all plain strings stored as given.
 */
package fr.ixtevo.web.projets.extensions.social.bean;

/**
 * Auteur d'un tweet.
 */
public class TwitterUserBean extends SocialUserBean {

    private static final long serialVersionUID = -3470181655429046021L;

    private String url;

    private String profileImageURL;

    private String miniProfileImageURL;

    /**
     * A separate field from miniProfileImageURL; neither is derived from the other, so each must
     * be set on its own.
     */
    private String miniProfileImageURLHttps;

    /**
     * Distinct from the inherited name field; the two are set independently and neither fills the
     * other.
     */
    private String screenName;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getProfileImageURL() {
        return profileImageURL;
    }

    public void setProfileImageURL(String profileImageURL) {
        this.profileImageURL = profileImageURL;
    }

    public String getMiniProfileImageURL() {
        return miniProfileImageURL;
    }

    public void setMiniProfileImageURL(String miniProfileImageURL) {
        this.miniProfileImageURL = miniProfileImageURL;
    }

    public String getMiniProfileImageURLHttps() {
        return miniProfileImageURLHttps;
    }

    public void setMiniProfileImageURLHttps(String miniProfileImageURLHttps) {
        this.miniProfileImageURLHttps = miniProfileImageURLHttps;
    }

    public String getScreenName() {
        return screenName;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

}
