/*
 * Builds the form HTML for an OAuth template property. The output is a label (starred when
 * required), an informative message, a text input for the value, and a link to
 * OAuthAuthorizeServlet that a script opens in a popup. One generated component name ties these
 * parts together as the label target, the input's id and name, the link's domorigin parameter and
 * the CSS class suffix the script looks up.
 */
package fr.ixtevo.web.projets.extensions.social.template.property.formateur.impl;

import com.jsbsoft.jtf.core.FormateurJSP;
import com.jsbsoft.jtf.core.InfoBean;
import com.ixtevo.usinesite.template.bean.TemplateSite;
import com.ixtevo.usinesite.template.property.formateur.TemplateSitePropertyHTMLFormateur;
import com.ixtevo.usinesite.utils.FrontUASHelper;
import com.univ.multisites.InfosSite;
import com.univ.utils.ContexteUtil;
import com.univ.utils.URLResolver;

import fr.ixtevo.web.projets.extensions.social.template.property.bean.impl.TemplateSitePropertyOAuth;
import fr.ixtevo.web.projets.extensions.social.util.SocialUtil;

import org.apache.commons.lang3.StringUtils;

/**
 * Formateur HTML des propriétés {@link TemplateSitePropertyOAuth}.
 * 
 */
public class TemplateSitePropertyOauthHTMLFormateur implements TemplateSitePropertyHTMLFormateur<TemplateSitePropertyOAuth> {

	@Override
	public String formater(InfosSite infosSite, TemplateSite template, TemplateSitePropertyOAuth property, FormateurJSP fmt, InfoBean data) throws Exception {
		final String nomComposant = FrontUASHelper.genererNameInputProprieteTemplate(template, property);

		StringBuilder out = new StringBuilder();

		out.append("<p><label class=\"colonne\" for=\"").append(nomComposant).append("\">");

		if (property.isObligatoire()) {
			out.append("<span class=\"obligatoire\">").append(property.libelle).append(" * </span>");
		} else {
			out.append(property.libelle);
		}

		final String message = property.getDescription();
		out.append(FrontUASHelper.genererMessageInformatif(message));

		out.append("</label>");

		// The site's stored value wins, and the property's default is used only when the site has
		// none for this code.
		final String valeur = StringUtils.defaultString(infosSite.getProprieteComplementaireString(property.getCode()), property.getValeurDefaut());
		out.append(FrontUASHelper.genererInputHTML("text", nomComposant, nomComposant, valeur, property.getTailleMaximum(), "typeText", Boolean.FALSE));

		// The query passes the site alias, the input name and the property's service to the
		// servlet.
		final String url = URLResolver.getAbsoluteUrl("/servlet/fr.ixtevo.web.projets.extensions.social.servlet.OAuthAuthorizeServlet?code=" + infosSite.getAlias() + "&domorigin=" + nomComposant + "&service=" + property.getService(), ContexteUtil.getContexteUniv());
		out.append("<a href=\"" + url + "\" target=\"_blank\" class=\"button telecharger js-oauth2__" + nomComposant + "\">");
		out.append(SocialUtil.getMessage("SOCIAL.UAS.ACCESS_TOKEN.GET"));
		out.append("</a>");
		// After the page loads, the script cancels the link's normal navigation and opens its href
		// in a 500 by 300 window. Only the first element with that class is wired, and without the
		// script the link still opens in a new tab through target _blank.
		out.append("<script>document.addEventListener('DOMContentLoaded', function() {var linkOauth2 = document.getElementsByClassName('js-oauth2__" + nomComposant + "');if (linkOauth2.length > 0) {linkOauth2[0].addEventListener('click',function(e){e.preventDefault();var href = this.getAttribute('href'); " + " window.open(href,'Récupération de jeton','menubar=no, status=no, scrollbars=no, menubar=no, width=500, height=300');},false);}});</script>");
		out.append("</p>");

		return out.toString();
	}

}
