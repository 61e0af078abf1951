/*
 * Carries one Facebook post: its text fields, media and link addresses as java.net.URL objects,
 * the author, the tagged entities and four interaction counters. It only stores values; nothing
 * here fetches, checks or derives them, so each field stays null or 0 until its setter is called.
 * Through the SocialBean type it can be handled together with other networks' items and told apart
 * by getType.
 */
package fr.ixtevo.web.projets.extensions.social.bean;

import java.net.URL;
import java.util.List;

/**
 * Un post Facebook. getType renvoie toujours TYPE, « facebook ».
 */
public class FacebookFeedBean extends SocialBean {

    public static final String TYPE = "facebook";

    private static final long serialVersionUID = -2214386117530957322L;

    private String message;

    /**
     * The media and link fields are URL objects, not strings, so code building the bean must
     * already hold a parsed URL; new URL on malformed text throws MalformedURLException.
     */
    private URL picture;

    private URL fullPicture;

    private URL link;

    private URL source;

    private String story;

    private FacebookUserBean user;

    private List<FacebookTagBean> messageTags;

    /**
     * The counters are primitive ints, so a count that was never set reads 0, the same as a real
     * zero.
     */
    private int sharesCount;

    private int likesCount;

    private int commentsCount;

    private int reactionsCount;

    @Override
    public String getType() {
        return TYPE;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public URL getPicture() {
        return picture;
    }

    public void setPicture(URL picture) {
        this.picture = picture;
    }

    public URL getFullPicture() {
        return fullPicture;
    }

    public void setFullPicture(URL fullPicture) {
        this.fullPicture = fullPicture;
    }

    public URL getLink() {
        return link;
    }

    public void setLink(URL link) {
        this.link = link;
    }

    public URL getSource() {
        return source;
    }

    public void setSource(URL source) {
        this.source = source;
    }

    public String getStory() {
        return story;
    }

    public void setStory(String story) {
        this.story = story;
    }

    public FacebookUserBean getUser() {
        return user;
    }

    public void setUser(FacebookUserBean user) {
        this.user = user;
    }

    /**
     * Returns the stored list itself, null until set, so changes made through it change this post.
     */
    public List<FacebookTagBean> getMessageTags() {
        return messageTags;
    }

    public void setMessageTags(List<FacebookTagBean> messageTags) {
        this.messageTags = messageTags;
    }

    public int getSharesCount() {
        return sharesCount;
    }

    public void setSharesCount(int sharesCount) {
        this.sharesCount = sharesCount;
    }

    public int getLikesCount() {
        return likesCount;
    }

    public void setLikesCount(int likesCount) {
        this.likesCount = likesCount;
    }

    public int getCommentsCount() {
        return commentsCount;
    }

    public void setCommentsCount(int commentsCount) {
        this.commentsCount = commentsCount;
    }

    public int getReactionsCount() {
        return reactionsCount;
    }

    public void setReactionsCount(int reactionsCount) {
        this.reactionsCount = reactionsCount;
    }

}
