package fr.ixtevo.web.projets.extensions.social.bean;

import java.util.List;

/**
 * One Instagram post from a feed. getType always returns TYPE, "instagram". All other fields are
 * plain values with no checks.
 */
public class InstagramFeedBean extends SocialBean {

    public static final String TYPE = "instagram";

    private static final long serialVersionUID = 951163109311911343L;

    private String link;

    private String mediaType;

    /**
     * stdImage, thumbImage and lowResVideo are separate slots, and any of them may be null.
     * Nothing here ties them to mediaType.
     */
    private InstagramMediaBean stdImage;

    private InstagramMediaBean thumbImage;

    private InstagramMediaBean lowResVideo;

    private List<String> tags;

    private InstagramCaptionBean caption;

    private InstagramUserBean user;

    @Override
    public String getType() {
        return TYPE;
    }

    /**
     * @return the link
     */
    public String getLink() {
        return link;
    }

    /**
     * @param link
     *            the link to set
     */
    public void setLink(String link) {
        this.link = link;
    }

    /**
     * @return the mediaType
     */
    public String getMediaType() {
        return mediaType;
    }

    /**
     * @param mediaType
     *            the mediaType to set
     */
    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    /**
     * @return the stdImage
     */
    public InstagramMediaBean getStdImage() {
        return stdImage;
    }

    /**
     * @param stdImage
     *            the stdImage to set
     */
    public void setStdImage(InstagramMediaBean stdImage) {
        this.stdImage = stdImage;
    }

    /**
     * @return the thumbImage
     */
    public InstagramMediaBean getThumbImage() {
        return thumbImage;
    }

    /**
     * @param thumbImage
     *            the thumbImage to set
     */
    public void setThumbImage(InstagramMediaBean thumbImage) {
        this.thumbImage = thumbImage;
    }

    /**
     * @return the lowResVideo
     */
    public InstagramMediaBean getLowResVideo() {
        return lowResVideo;
    }

    /**
     * @param lowResVideo
     *            the lowResVideo to set
     */
    public void setLowResVideo(InstagramMediaBean lowResVideo) {
        this.lowResVideo = lowResVideo;
    }

    /**
     * @return the tags
     */
    public List<String> getTags() {
        // Returns the list the bean holds, not a copy, so changes made through it change this
        // bean.
        return tags;
    }

    /**
     * @param tags
     *            the tags to set
     */
    public void setTags(List<String> tags) {
        // Keeps the caller's list itself, so later changes by the caller show through getTags.
        // Null is stored as is.
        this.tags = tags;
    }

    /**
     * @return the caption
     */
    public InstagramCaptionBean getCaption() {
        return caption;
    }

    /**
     * @param caption
     *            the caption to set
     */
    public void setCaption(InstagramCaptionBean caption) {
        this.caption = caption;
    }

    /**
     * @return the user
     */
    public InstagramUserBean getUser() {
        return user;
    }

    /**
     * @param user
     *            the user to set
     */
    public void setUser(InstagramUserBean user) {
        this.user = user;
    }

}
