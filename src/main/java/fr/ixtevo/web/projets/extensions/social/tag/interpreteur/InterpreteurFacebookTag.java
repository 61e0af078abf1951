/*
 * Renders the Facebook posts tag by reading the text between the markers as "account;count",
 * fetching posts through the injected ServiceFacebook, and storing the result in the request
 * context. It then renders the tag's JSP. If the fetch fails with a SocialException, the exception
 * is stored instead of the list, so the JSP must check for either attribute. The JSP is rendered
 * even when the tag is empty.
 */
package fr.ixtevo.web.projets.extensions.social.tag.interpreteur;

import com.kportal.tag.interpreteur.impl.DefaultInterpreteurTemplateTag;
import com.univ.utils.ContexteUniv;
import com.univ.utils.ContexteUtil;

import fr.ixtevo.web.projets.extensions.social.bean.FacebookFeedBean;
import fr.ixtevo.web.projets.extensions.social.exception.SocialException;
import fr.ixtevo.web.projets.extensions.social.service.ServiceFacebook;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Interpr&eacute;tation du tag
 * permettant d'afficher les derniers posts d'un compte Facebook.
 * 
 */
public class InterpreteurFacebookTag extends DefaultInterpreteurTemplateTag {

	/** Journalisation de la classe */
	private static final Logger LOG = LoggerFactory.getLogger(InterpreteurFacebookTag.class);

	/**
	 * Injected by Spring, and the public setter below can also set it.
	 */
	@Autowired
	private ServiceFacebook serviceFacebook;
	
	@Override
	public String interpreterTag(String texteAInterpreter, String baliseOuvrante, String baliseFermante) throws Exception {
		final ContexteUniv ctx = ContexteUtil.getContexteUniv();
		final String contenuTag = StringUtils.substringBetween(texteAInterpreter, baliseOuvrante, baliseFermante);
		// substringBetween gives null when either marker is missing, so null or blank content
		// skips the fetch and stores nothing.
		if (contenuTag != null && StringUtils.isNotBlank(contenuTag)) {
			String iduser = StringUtils.EMPTY;
			int maxResults = 0;
			String[] contenuTagSplit = contenuTag.split(";");
			// The check matters because split drops trailing empty strings, so content ";" yields
			// an empty array and iduser stays empty.
			if (contenuTagSplit.length > 0) {
				iduser = contenuTagSplit[0];
			}
			if (contenuTagSplit.length > 1) {
				// Spaces around the count are ignored; a non-numeric count leaves maxResults at 0.
				maxResults = NumberUtils.toInt(contenuTagSplit[1].trim());
			}
			try {
				// Only SocialException is caught here, and any other exception from the service
				// propagates out of the tag.
				List<FacebookFeedBean> listePosts = serviceFacebook.getPosts(iduser, maxResults);
				ctx.putData("facebookListe", listePosts);
			} catch (SocialException e) {
				LOG.error("Erreur rencontrée lors de la récupération des posts Facebook", e);
				ctx.putData("facebookException", e);
			}
		}
		return getOutputJsp(ctx.getJspWriter(), ctx.getServletContext(), ctx.getRequeteHTTP(), ctx.getReponseHTTP());
	}

	/**
	 * @return the serviceFacebook
	 */
	public final ServiceFacebook getServiceFacebook() {
		return serviceFacebook;
	}

	/**
	 * @param serviceFacebook le serviceFacebook à définir
	 */
	public final void setServiceFacebook(ServiceFacebook serviceFacebook) {
		this.serviceFacebook = serviceFacebook;
	}

}
