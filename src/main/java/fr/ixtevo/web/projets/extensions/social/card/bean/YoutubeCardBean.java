/*
 * Holds a YouTube card's settings as plain properties. The constructor points the three JSP paths
 * inherited from CardBean at the social extension's YouTube templates. The setters store the
 * title, type, query, channel and playlist. Only setType changes what it is given; every other
 * setter stores its argument unchanged, null included.
 */
package fr.ixtevo.web.projets.extensions.social.card.bean;

import com.ixtevo.layout.card.bean.CardBean;
import com.kportal.extension.ExtensionHelper;
import com.univ.utils.json.Views;

import org.apache.commons.lang.StringUtils;
import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.map.annotate.JsonView;

/**
 * Settings of a single YouTube card. Fields marked with Views.DaoView are written when the card is
 * serialized with that view.
 */
public class YoutubeCardBean extends CardBean {

    @JsonIgnore
    private static final long serialVersionUID = -5217638102040514458L;

    @JsonView(Views.DaoView.class)
    protected String title;

    /**
     * Holds a YoutubeCardApi name. It is SEARCH by default and after any blank set; other text is
     * kept as is.
     */
    @JsonView(Views.DaoView.class)
    private String type = YoutubeCardApi.SEARCH.name();

    @JsonView(Views.DaoView.class)
    private String query;

    @JsonView(Views.DaoView.class)
    private String channel;

    @JsonView(Views.DaoView.class)
    private String playlist;

    /**
     * All three lookups pass the same extension id and the same false flag, so moving the social
     * templates means changing each of the three paths here.
     */
    public YoutubeCardBean() {
        this.view = ExtensionHelper.getTemplateExtension("social", "/WEB-INF/jsp/social/youtube/fo/card/view/youtubeCardView.jsp", false);
        this.viewBo = ExtensionHelper.getTemplateExtension("social", "/WEB-INF/jsp/social/youtube/bo/card/view/youtubeCardView.jsp", false);
        this.editFragment = ExtensionHelper.getTemplateExtension("social", "/WEB-INF/jsp/social/youtube/bo/card/edit/youtubeCardEdit.jsp", false);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    /**
     * StringUtils.isBlank treats null, "" and whitespace-only text alike, so setType("  ") stores
     * "SEARCH". Non-blank text is neither trimmed nor checked against YoutubeCardApi, so setType("
     * PLAYLIST") keeps its leading space.
     */
    public void setType(String type) {
        if (StringUtils.isBlank(type)) {
            this.type = YoutubeCardApi.SEARCH.name();
        } else {
            this.type = type;
        }
    }

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getPlaylist() {
        return playlist;
    }

    public void setPlaylist(String playlist) {
        this.playlist = playlist;
    }

}
