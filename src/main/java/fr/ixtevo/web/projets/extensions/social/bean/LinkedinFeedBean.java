/*
 * Represents one LinkedIn company update in flat form: the share comment, the linked content's
 * title and description, five URL strings, a like total and the posting company. Its text fields
 * carry the same names as ShareLinkedin's comment and ContentLinkedin's fields in
 * UpdateContentLinkedin. Like the other feed beans, it only stores values, and getType always
 * gives the constant.
 */
package fr.ixtevo.web.projets.extensions.social.bean;

/**
 * Une mise à jour de compagnie Linkedin. getType renvoie toujours TYPE, « linkedin ».
 */
public class LinkedinFeedBean extends SocialBean {

    public static final String TYPE = "linkedin";

    private static final long serialVersionUID = 5903716722510413958L;

    /**
     * Primitive int, so an update never given a like count reads 0.
     */
    private int totalLike;

    private String comment;

    private String description;

    /**
     * The URLs are plain strings, unlike the URL objects of FacebookFeedBean, so no format is
     * checked when they are set.
     */
    private String eyebrowUrl;

    private String shortenedUrl;

    private String submittedImageUrl;

    private String submittedUrl;

    private String thumbnailUrl;

    private String title;

    /**
     * The author as a LinkedinUserBean, which keeps an extra company string beside the inherited
     * id and name; null until set.
     */
    private LinkedinUserBean company;

    @Override
    public String getType() {
        return TYPE;
    }

    public int getTotalLike() {
        return totalLike;
    }

    public void setTotalLike(int totalLike) {
        this.totalLike = totalLike;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getEyebrowUrl() {
        return eyebrowUrl;
    }

    public void setEyebrowUrl(String eyebrowUrl) {
        this.eyebrowUrl = eyebrowUrl;
    }

    public String getShortenedUrl() {
        return shortenedUrl;
    }

    public void setShortenedUrl(String shortenedUrl) {
        this.shortenedUrl = shortenedUrl;
    }

    public String getSubmittedImageUrl() {
        return submittedImageUrl;
    }

    public void setSubmittedImageUrl(String submittedImageUrl) {
        this.submittedImageUrl = submittedImageUrl;
    }

    public String getSubmittedUrl() {
        return submittedUrl;
    }

    public void setSubmittedUrl(String submittedUrl) {
        this.submittedUrl = submittedUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public LinkedinUserBean getCompany() {
        return company;
    }

    public void setCompany(LinkedinUserBean company) {
        this.company = company;
    }

}
