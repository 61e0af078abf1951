/*
 * Layout card for a Twitter feed. The constructor resolves the front-office view, back-office view
 * and edit JSP templates of the "social" extension. The card stores a title, a mode, a query, a
 * timeline and a retweet flag in the DAO JSON view. The mode is kept as a TwitterCardApi name
 * string and defaults to SEARCH, both at creation and whenever a blank mode is set.
 */
package fr.ixtevo.web.projets.extensions.social.card.bean;

import com.ixtevo.layout.card.bean.CardBean;
import com.kportal.extension.ExtensionHelper;
import com.univ.utils.json.Views;

import org.apache.commons.lang.StringUtils;
import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.map.annotate.JsonView;

public class TwitterCardBean extends CardBean {

    @JsonIgnore
    private static final long serialVersionUID = -5217638102040514458L;

    @JsonView(Views.DaoView.class)
    protected String title;

    /**
     * Kept as a String, not the enum, so the JSON holds the plain name, for example "SEARCH".
     */
    @JsonView(Views.DaoView.class)
    private String twitterType = TwitterCardApi.SEARCH.name();

    @JsonView(Views.DaoView.class)
    private String timeline;

    @JsonView(Views.DaoView.class)
    private String query;

    @JsonView(Views.DaoView.class)
    private boolean twitterEnabledRetweet;

    /**
     * The templates are resolved when the bean is built, so each new card starts with its views in
     * place.
     */
    public TwitterCardBean() {
        this.view = ExtensionHelper.getTemplateExtension("social", "/WEB-INF/jsp/social/twitter/fo/card/view/twitterCardView.jsp", false);
        this.viewBo = ExtensionHelper.getTemplateExtension("social", "/WEB-INF/jsp/social/twitter/bo/card/view/twitterCardView.jsp", false);
        this.editFragment = ExtensionHelper.getTemplateExtension("social", "/WEB-INF/jsp/social/twitter/bo/card/edit/twitterCardEdit.jsp", false);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * @return the query
     */
    public final String getQuery() {
        return query;
    }

    /**
     * @param query
     *            the query to set
     */
    public final void setQuery(String query) {
        this.query = query;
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
        // A null, empty or whitespace-only value falls back to SEARCH, so this setter never leaves
        // the field blank. For example, setTwitterType("  ") stores "SEARCH", while any other
        // text, even one that is not a TwitterCardApi name, is stored as given.
        if (StringUtils.isBlank(twitterType)) {
            this.twitterType = TwitterCardApi.SEARCH.name();
        } else {
            this.twitterType = twitterType;
        }
    }

    /**
     * @return the timeline
     */
    public String getTimeline() {
        return timeline;
    }

    /**
     * @param timeline
     *            the timeline to set
     */
    public void setTimeline(String timeline) {
        this.timeline = timeline;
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

}
