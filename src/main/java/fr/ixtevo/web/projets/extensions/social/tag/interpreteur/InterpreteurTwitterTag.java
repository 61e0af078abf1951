/*
 * Renders the Twitter tag by reading the text between the markers as "query;count", fetching
 * tweets through the injected ServiceTwitter, and storing them in the request context before
 * rendering the tag's JSP. The query is always stored when the tag has content. If the fetch fails
 * with a SocialException, the exception is stored in place of the list. Empty or missing content
 * stores nothing, but the JSP is still rendered.
 */
package fr.ixtevo.web.projets.extensions.social.tag.interpreteur;

import com.kportal.tag.interpreteur.impl.DefaultInterpreteurTemplateTag;
import com.univ.utils.ContexteUniv;
import com.univ.utils.ContexteUtil;

import fr.ixtevo.web.projets.extensions.social.bean.TweetBean;
import fr.ixtevo.web.projets.extensions.social.exception.SocialException;
import fr.ixtevo.web.projets.extensions.social.service.ServiceTwitter;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Interpr&eacute;tation du tag
 * permettant d'afficher les derniers tweets d'une recherche ou d'un
 * compte Twitter.
 * 
 */
public class InterpreteurTwitterTag extends DefaultInterpreteurTemplateTag {

	/** Journalisation de la classe */
	private static final Logger LOG = LoggerFactory.getLogger(InterpreteurTwitterTag.class);

	/**
	 * Injected by Spring, and the public setter below can also set it.
	 */
	@Autowired
	private ServiceTwitter serviceTwitter;
	
	@Override
	public String interpreterTag(String texteAInterpreter, String baliseOuvrante, String baliseFermante) throws Exception {
		final ContexteUniv ctx = ContexteUtil.getContexteUniv();
		final String contenuTag = StringUtils.substringBetween(texteAInterpreter, baliseOuvrante, baliseFermante);
		// substringBetween gives null when either marker is missing, and blank content skips the
		// query and the fetch.
		if (contenuTag != null && StringUtils.isNotBlank(contenuTag)) {
			String query = StringUtils.EMPTY;
			int maxResults = 0;
			String[] contenuTagSplit = contenuTag.split(";");
			// For content "#java;10", query is "#java" and maxResults is 10. Only the count is
			// trimmed, so spaces around the query are kept.
			if (contenuTagSplit.length > 0) {
				query = contenuTagSplit[0];
			}
			if (contenuTagSplit.length > 1) {
				// Spaces around the count are ignored; a non-numeric count leaves maxResults at 0.
				maxResults = NumberUtils.toInt(contenuTagSplit[1].trim());
			}
			// Stored before the call so the JSP has the query even when the fetch fails.
			ctx.putData("twitterQuery", query);
			try {
				// Only SocialException is caught, and other exceptions leave the tag.
				List<TweetBean> listeTweets = serviceTwitter.getTweets(query, maxResults);
				ctx.putData("twitterListe", listeTweets);
			} catch (SocialException e) {
				LOG.error("Erreur rencontrée lors de la récupération des tweets", e);
				ctx.putData("twitterException", e);
			}
		}
		return getOutputJsp(ctx.getJspWriter(), ctx.getServletContext(), ctx.getRequeteHTTP(), ctx.getReponseHTTP());
	}

	/**
	 * @return the serviceTwitter
	 */
	public final ServiceTwitter getServiceTwitter() {
		return serviceTwitter;
	}

	/**
	 * @param serviceTwitter le serviceTwitter à définir
	 */
	public final void setServiceTwitter(ServiceTwitter serviceTwitter) {
		this.serviceTwitter = serviceTwitter;
	}

}
