package fr.ixtevo.web.projets.extensions.social.card.bean;

import com.ixtevo.layout.card.bean.CardBean;
import com.kportal.extension.ExtensionHelper;
import com.univ.utils.json.Views;
import fr.ixtevo.web.projets.extensions.social.card.view.builder.impl.ReseauxSociauxCardViewModelBuilder;

import org.apache.commons.lang.StringUtils;
import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.map.annotate.JsonView;

/**
 * One card that combines several networks. Each network has an enabled flag, its own settings and
 * a maximum item count. All of them are written under Views.DaoView.
 */
public class ReseauxSociauxCardBean extends CardBean {

    // --- ATTRIBUTES --------------------------------------------------------------
    @JsonIgnore
    private static final long serialVersionUID = -5217638102040514459L;

    @JsonView(Views.DaoView.class)
    private String title;

    /**
     * Turning a network off only changes its flag. Its id, query and max values are kept, and they
     * come back if the flag is set again.
     */
    @JsonView(Views.DaoView.class)
    private boolean facebookEnabled;

    @JsonView(Views.DaoView.class)
    private String facebookIduser;

    /**
     * Maximum counts are kept as text and default to "3". Their setters store any value, including
     * null, blank or non-numeric text.
     */
    @JsonView(Views.DaoView.class)
    private String facebookMax = String.valueOf(ReseauxSociauxCardViewModelBuilder.PROPRIETE_RESEAUXSOCIAUX_CARD_MAX_DEFAUT);

    @JsonView(Views.DaoView.class)
    private boolean instagramEnabled;

    @JsonView(Views.DaoView.class)
    private String instagramIduser;

    @JsonView(Views.DaoView.class)
    private String instagramMax = String.valueOf(ReseauxSociauxCardViewModelBuilder.PROPRIETE_RESEAUXSOCIAUX_CARD_MAX_DEFAUT);

    @JsonView(Views.DaoView.class)
    private boolean twitterEnabled;

    /**
     * Holds a TwitterCardApi name, SEARCH by default. setTwitterType turns null, empty or
     * whitespace into SEARCH. Any other text is stored unchecked.
     */
    @JsonView(Views.DaoView.class)
    private String twitterType = TwitterCardApi.SEARCH.name();

    /**
     * twitterQuery and twitterTimeline are both kept whatever twitterType says. Switching the type
     * does not clear the other field.
     */
    @JsonView(Views.DaoView.class)
    private String twitterQuery;

    @JsonView(Views.DaoView.class)
    private String twitterTimeline;

    @JsonView(Views.DaoView.class)
    private boolean twitterEnabledRetweet;

    @JsonView(Views.DaoView.class)
    private String twitterMax = String.valueOf(ReseauxSociauxCardViewModelBuilder.PROPRIETE_RESEAUXSOCIAUX_CARD_MAX_DEFAUT);

    @JsonView(Views.DaoView.class)
    private boolean youtubeEnabled;

    /**
     * Holds a YoutubeCardApi name, SEARCH by default. setYoutubeType turns blank values back into
     * SEARCH, and other text is stored as given.
     */
    @JsonView(Views.DaoView.class)
    private String youtubeType = YoutubeCardApi.SEARCH.name();

    /**
     * Query, channel and playlist do not depend on youtubeType. All three survive a change of
     * type.
     */
    @JsonView(Views.DaoView.class)
    private String youtubeQuery;

    @JsonView(Views.DaoView.class)
    private String youtubeChannel;

    @JsonView(Views.DaoView.class)
    private String youtubePlaylist;

    @JsonView(Views.DaoView.class)
    private String youtubeMax = String.valueOf(ReseauxSociauxCardViewModelBuilder.PROPRIETE_RESEAUXSOCIAUX_CARD_MAX_DEFAUT);

    @JsonView(Views.DaoView.class)
    private boolean linkedinEnabled;

    @JsonView(Views.DaoView.class)
    private String linkedinIduser;

    @JsonView(Views.DaoView.class)
    private String linkedinMax = String.valueOf(ReseauxSociauxCardViewModelBuilder.PROPRIETE_RESEAUXSOCIAUX_CARD_MAX_DEFAUT);

    /**
     * Binds the card to its fo and bo view templates and bo edit fragment in the "social"
     * extension. The paths must match the shipped JSP files.
     */
    public ReseauxSociauxCardBean() {
        this.view = ExtensionHelper.getTemplateExtension("social", "/WEB-INF/jsp/social/reseauxsociaux/fo/card/view/reseauxsociauxCardView.jsp", false);
        this.viewBo = ExtensionHelper.getTemplateExtension("social", "/WEB-INF/jsp/social/reseauxsociaux/bo/card/view/reseauxsociauxCardView.jsp", false);
        this.editFragment = ExtensionHelper.getTemplateExtension("social", "/WEB-INF/jsp/social/reseauxsociaux/bo/card/edit/reseauxsociauxCardEdit.jsp",
            false);
    }

    /**
     * @return the title
     */
    public String getTitle() {
        return title;
    }

    /**
     * @param title
     *            the title to set
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * @return the facebookEnabled
     */
    public boolean isFacebookEnabled() {
        return facebookEnabled;
    }

    /**
     * @param facebookEnabled
     *            the facebookEnabled to set
     */
    public void setFacebookEnabled(boolean facebookEnabled) {
        this.facebookEnabled = facebookEnabled;
    }

    /**
     * @return the facebookIduser
     */
    public String getFacebookIduser() {
        return facebookIduser;
    }

    /**
     * @param facebookIduser
     *            the facebookIduser to set
     */
    public void setFacebookIduser(String facebookIduser) {
        this.facebookIduser = facebookIduser;
    }

    /**
     * @return the instagramEnabled
     */
    public boolean isInstagramEnabled() {
        return instagramEnabled;
    }

    /**
     * @param instagramEnabled
     *            the instagramEnabled to set
     */
    public void setInstagramEnabled(boolean instagramEnabled) {
        this.instagramEnabled = instagramEnabled;
    }

    /**
     * @return the instagramIduser
     */
    public String getInstagramIduser() {
        return instagramIduser;
    }

    /**
     * @param instagramIduser
     *            the instagramIduser to set
     */
    public void setInstagramIduser(String instagramIduser) {
        this.instagramIduser = instagramIduser;
    }

    /**
     * @return the twitterEnabled
     */
    public boolean isTwitterEnabled() {
        return twitterEnabled;
    }

    /**
     * @param twitterEnabled
     *            the twitterEnabled to set
     */
    public void setTwitterEnabled(boolean twitterEnabled) {
        this.twitterEnabled = twitterEnabled;
    }

    /**
     * @return the twitterQuery
     */
    public String getTwitterQuery() {
        return twitterQuery;
    }

    /**
     * @param twitterQuery
     *            the twitterQuery to set
     */
    public void setTwitterQuery(String twitterQuery) {
        this.twitterQuery = twitterQuery;
    }

    /**
     * @return the youtubeEnabled
     */
    public boolean isYoutubeEnabled() {
        return youtubeEnabled;
    }

    /**
     * @param youtubeEnabled
     *            the youtubeEnabled to set
     */
    public void setYoutubeEnabled(boolean youtubeEnabled) {
        this.youtubeEnabled = youtubeEnabled;
    }

    /**
     * @return the youtubeType
     */
    public String getYoutubeType() {
        return youtubeType;
    }

    /**
     * @param youtubeType
     *            the youtubeType to set
     */
    public void setYoutubeType(String youtubeType) {
        // Blank means null, empty or whitespace only. A card rebuilt through this setter with no
        // type reads back as SEARCH, never blank.
        if (StringUtils.isBlank(youtubeType)) {
            this.youtubeType = YoutubeCardApi.SEARCH.name();
        } else {
            this.youtubeType = youtubeType;
        }
    }

    /**
     * @return the youtubeQuery
     */
    public String getYoutubeQuery() {
        return youtubeQuery;
    }

    /**
     * @param youtubeQuery
     *            the youtubeQuery to set
     */
    public void setYoutubeQuery(String youtubeQuery) {
        this.youtubeQuery = youtubeQuery;
    }

    /**
     * @return the youtubeChannel
     */
    public String getYoutubeChannel() {
        return youtubeChannel;
    }

    /**
     * @param youtubeChannel
     *            the youtubeChannel to set
     */
    public void setYoutubeChannel(String youtubeChannel) {
        this.youtubeChannel = youtubeChannel;
    }

    /**
     * @return the youtubePlaylist
     */
    public String getYoutubePlaylist() {
        return youtubePlaylist;
    }

    /**
     * @param youtubePlaylist
     *            the youtubePlaylist to set
     */
    public void setYoutubePlaylist(String youtubePlaylist) {
        this.youtubePlaylist = youtubePlaylist;
    }

    /**
     * @return the facebookMax
     */
    public String getFacebookMax() {
        return facebookMax;
    }

    /**
     * @param facebookMax
     *            the facebookMax to set
     */
    public void setFacebookMax(String facebookMax) {
        // Stored as given. Unlike the type setters, there is no fallback to "3" here.
        this.facebookMax = facebookMax;
    }

    /**
     * @return the instagramMax
     */
    public String getInstagramMax() {
        return instagramMax;
    }

    /**
     * @param instagramMax
     *            the instagramMax to set
     */
    public void setInstagramMax(String instagramMax) {
        this.instagramMax = instagramMax;
    }

    /**
     * @return the twitterMax
     */
    public String getTwitterMax() {
        return twitterMax;
    }

    /**
     * @param twitterMax
     *            the twitterMax to set
     */
    public void setTwitterMax(String twitterMax) {
        this.twitterMax = twitterMax;
    }

    /**
     * @return the youtubeMax
     */
    public String getYoutubeMax() {
        return youtubeMax;
    }

    /**
     * @param youtubeMax
     *            the youtubeMax to set
     */
    public void setYoutubeMax(String youtubeMax) {
        this.youtubeMax = youtubeMax;
    }

    /**
     * @return the twitterTimeline
     */
    public String getTwitterTimeline() {
        return twitterTimeline;
    }

    /**
     * @param twitterTimeline
     *            the twitterTimeline to set
     */
    public void setTwitterTimeline(String twitterTimeline) {
        this.twitterTimeline = twitterTimeline;
    }

    /**
     * @return the twitterType
     */
    public String getTwitterType() {
        return twitterType;
    }

    /**
     * @param twitterType
     *            the twitterType to set
     */
    public void setTwitterType(String twitterType) {
        // Same rule as setYoutubeType, with TwitterCardApi.SEARCH as the fallback.
        if (StringUtils.isBlank(twitterType)) {
            this.twitterType = TwitterCardApi.SEARCH.name();
        } else {
            this.twitterType = twitterType;
        }
    }

    /**
     * @return the twitterEnabledRetweet
     */
    public boolean isTwitterEnabledRetweet() {
        return twitterEnabledRetweet;
    }

    /**
     * @param twitterEnabledRetweet
     *            the twitterEnabledRetweet to set
     */
    public void setTwitterEnabledRetweet(boolean twitterEnabledRetweet) {
        this.twitterEnabledRetweet = twitterEnabledRetweet;
    }

    /**
     * @return the linkedinEnabled
     */
    public boolean isLinkedinEnabled() {
        return linkedinEnabled;
    }

    /**
     * @param linkedinEnabled
     *            the linkedinEnabled to set
     */
    public void setLinkedinEnabled(boolean linkedinEnabled) {
        this.linkedinEnabled = linkedinEnabled;
    }

    /**
     * @return the linkedinIduser
     */
    public String getLinkedinIduser() {
        return linkedinIduser;
    }

    /**
     * @param linkedinIduser
     *            the linkedinIduser to set
     */
    public void setLinkedinIduser(String linkedinIduser) {
        this.linkedinIduser = linkedinIduser;
    }

    /**
     * @return the linkedinMax
     */
    public String getLinkedinMax() {
        return linkedinMax;
    }

    /**
     * @param linkedinMax
     *            the linkedinMax to set
     */
    public void setLinkedinMax(String linkedinMax) {
        this.linkedinMax = linkedinMax;
    }

}
