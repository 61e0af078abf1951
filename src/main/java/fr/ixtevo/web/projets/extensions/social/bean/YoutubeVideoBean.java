/*
 * Stores one YouTube video as a thumbnail URL string, a title, a description and the owning
 * channel's id and title.
 */
package fr.ixtevo.web.projets.extensions.social.bean;

/**
 * Une vidéo Youtube. getType renvoie toujours TYPE, « youtube » ; l'id est celui de la vidéo.
 */
public class YoutubeVideoBean extends SocialBean {

    /**
     * Public constant equal to what getType returns, so code can test a SocialBean's type against
     * YoutubeVideoBean.TYPE.
     */
    public static final String TYPE = "youtube";

    private static final long serialVersionUID = -7580734217036566590L;

    private String urlThumbnail;

    private String title;

    private String description;

    /**
     * Channel data is held as two plain strings, with no channel bean, unlike the author beans of
     * the other networks.
     */
    private String channelId;

    private String channelTitle;

    @Override
    public String getType() {
        return TYPE;
    }

    public String getUrlThumbnail() {
        return urlThumbnail;
    }

    public void setUrlThumbnail(String urlThumbnail) {
        this.urlThumbnail = urlThumbnail;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelTitle() {
        return channelTitle;
    }

    public void setChannelTitle(String channelTitle) {
        this.channelTitle = channelTitle;
    }

}
