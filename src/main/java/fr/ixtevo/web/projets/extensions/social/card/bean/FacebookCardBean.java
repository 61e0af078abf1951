/*
 * Layout card for Facebook content. The constructor points the front-office view, back-office view
 * and edit fragment at JSP templates of the "social" extension. The card carries a title and a
 * user id, and both are included in the DAO JSON view for storage.
 */
package fr.ixtevo.web.projets.extensions.social.card.bean;

import com.ixtevo.layout.card.bean.CardBean;
import com.kportal.extension.ExtensionHelper;
import com.univ.utils.json.Views;

import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.map.annotate.JsonView;

public class FacebookCardBean extends CardBean {

    @JsonIgnore
    private static final long serialVersionUID = -5217638102040514458L;

    /**
     * Protected, unlike iduser, so subclasses can read and write it directly.
     */
    @JsonView(Views.DaoView.class)
    protected String title;

    @JsonView(Views.DaoView.class)
    private String iduser;

    /**
     * All three template paths are resolved as soon as the bean is created, so a new card already
     * knows its views before any field is set.
     */
    public FacebookCardBean() {
        this.view = ExtensionHelper.getTemplateExtension("social", "/WEB-INF/jsp/social/facebook/fo/card/view/facebookCardView.jsp", false);
        this.viewBo = ExtensionHelper.getTemplateExtension("social", "/WEB-INF/jsp/social/facebook/bo/card/view/facebookCardView.jsp", false);
        this.editFragment = ExtensionHelper.getTemplateExtension("social", "/WEB-INF/jsp/social/facebook/bo/card/edit/facebookCardEdit.jsp", false);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * @return the iduser
     */
    public final String getIduser() {
        return iduser;
    }

    /**
     * @param iduser
     *            the iduser to set
     */
    public final void setIduser(String iduser) {
        this.iduser = iduser;
    }

}
