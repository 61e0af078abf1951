/*
 * Layout card for Instagram content, built the same way as the Facebook card. The constructor
 * resolves the front-office view, back-office view and edit JSP templates of the "social"
 * extension. The card stores a title and a user id in the DAO JSON view.
 */
package fr.ixtevo.web.projets.extensions.social.card.bean;

import com.ixtevo.layout.card.bean.CardBean;
import com.kportal.extension.ExtensionHelper;
import com.univ.utils.json.Views;

import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.map.annotate.JsonView;

public class InstagramCardBean extends CardBean {

    /**
     * Uses the same value as the Facebook, LinkedIn and Twitter card beans.
     */
    @JsonIgnore
    private static final long serialVersionUID = -5217638102040514458L;

    @JsonView(Views.DaoView.class)
    protected String title;

    @JsonView(Views.DaoView.class)
    private String iduser;

    public InstagramCardBean() {
        this.view = ExtensionHelper.getTemplateExtension("social", "/WEB-INF/jsp/social/instagram/fo/card/view/instagramCardView.jsp", false);
        this.viewBo = ExtensionHelper.getTemplateExtension("social", "/WEB-INF/jsp/social/instagram/bo/card/view/instagramCardView.jsp", false);
        this.editFragment = ExtensionHelper.getTemplateExtension("social", "/WEB-INF/jsp/social/instagram/bo/card/edit/instagramCardEdit.jsp", false);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Final, so subclasses cannot change how the user id is read or written.
     */
    public final String getIduser() {
        return iduser;
    }

    public final void setIduser(String iduser) {
        this.iduser = iduser;
    }

}
