/*
 * Starts an OAuth authorization for Instagram or LinkedIn and answers only connected users. It
 * picks the site from the 'code' parameter and reads that site's client id, or the property
 * default. It then redirects the browser to the provider's authorize page. The redirect_uri given
 * to the provider points back at OAuthCallbackServlet and carries 'domorigin' and 'service'. The
 * callback rebuilds the same URI for the token exchange, so the format string here and there must
 * stay identical. Refusals and failures answer with an HTTP error through sendError.
 */
package fr.ixtevo.web.projets.extensions.social.servlet;

import com.jsbsoft.jtf.core.ApplicationContextManager;
import com.ixtevo.usinesite.template.property.bean.impl.TemplateSitePropertyString;
import com.kportal.servlet.ExtensionServlet;
import com.univ.multisites.InfosSite;
import com.univ.multisites.Site;
import com.univ.utils.ContexteUniv;
import com.univ.utils.ContexteUtil;
import com.univ.utils.URLResolver;

import fr.ixtevo.web.projets.extensions.social.util.SocialUtil;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Servlet qui s'occupe de lancer l'autorisation d'accès aux réseaux sociaux via une URL permettant de récupérer un code
 * qui est ensuite échangé pour avoir les jetons.
 */
@WebServlet(name = "oAuthAuthorizeServlet", urlPatterns = OAuthAuthorizeServlet.URL, loadOnStartup = 0)
public class OAuthAuthorizeServlet extends ExtensionServlet {

	private static final long serialVersionUID = -4358046789307266611L;

	private static final Logger LOG = LoggerFactory.getLogger(OAuthAuthorizeServlet.class);

	/**
	 * Also used as the servlet mapping in the annotation above, so the path and the mapping cannot
	 * drift apart.
	 */
	public static final String URL = "/servlet/fr.ixtevo.web.projets.extensions.social.servlet.OAuthAuthorizeServlet";

	@Override
	protected void doGet(final HttpServletRequest request, final HttpServletResponse response) throws ServletException, IOException {
		ContexteUniv ctx = ContexteUtil.getContexteUniv();
		// An empty user code means no one is connected. Such a request gets 401 before any
		// parameter or provider setting is read.
		if (StringUtils.isEmpty(ctx.getCode())) {
			LOG.debug("Il faut nécessairement être connecté pour faire récupérer un jeton");
			sendError(response, HttpServletResponse.SC_UNAUTHORIZED);
			return;
		}
		// Defaults to an empty string so that "null" is never written into the redirect URI.
		String domOrigin = StringUtils.defaultString(request.getParameter("domorigin"));
		// The site comes from the 'code' request parameter. Its extra properties supply the client
		// id in both branches.
		InfosSite infosSite = Site.renvoyerItemSite(request.getParameter("code"));
		String urlAuthorize;
		String service = StringUtils.defaultString(request.getParameter("service"));
		// An empty or absent 'service' falls back to Instagram. For example, service="" and
		// service="instagram" both take this branch, "linkedin" takes the next one, and "facebook"
		// gets 406.
		if (StringUtils.isEmpty(service) || "instagram".equals(service)) {
			if (!SocialUtil.isInstagramEnabled()) {
				LOG.debug("Instagram n'est pas activé, impossible de récupérer les informations de compte");
				sendError(response, HttpServletResponse.SC_NOT_ACCEPTABLE);
				return;
			}
			TemplateSitePropertyString clientIdProperty = ApplicationContextManager.getBean("social", "instagramClientId", TemplateSitePropertyString.class);
			// The site-level property wins. When it is null, defaultString supplies the property's
			// default value.
			String clientId = StringUtils.defaultString(infosSite.getProprieteComplementaireString(clientIdProperty.getCode()), clientIdProperty.getValeurDefaut());
			// The template ends with 'redirect_uri=' so that the encoded callback URI can be
			// appended directly below.
			urlAuthorize = String.format(
					"https://instagram.com/oauth/authorize"
							+ "/?client_id=%s"
							+ "&response_type=code"
							+ "&scope=public_content"
							+ "&redirect_uri="
					, clientId);
		}
		else if ("linkedin".equals(service)) {
			// A LinkedIn request with the module off is refused with 406, the same status used for
			// an unsupported service.
			if (!SocialUtil.isLinkedinEnabled()) {
				LOG.debug("Linkedin n'est pas activé, impossible de récupérer les informations de compte");
				sendError(response, HttpServletResponse.SC_NOT_ACCEPTABLE);
				return;
			}
			TemplateSitePropertyString clientIdProperty = ApplicationContextManager.getBean("social", "linkedinClientId", TemplateSitePropertyString.class);
			String clientId = StringUtils.defaultString(infosSite.getProprieteComplementaireString(clientIdProperty.getCode()), clientIdProperty.getValeurDefaut());
			// The fixed state value and the two scopes travel unchanged to the provider. Spaces in
			// the scope are left for the redirect to carry as they are.
			urlAuthorize = String.format(
					"https://www.linkedin.com/oauth/v2/authorization"
							+ "/?client_id=%s"
							+ "&response_type=code"
							+ "&state=ksup"
							+ "&scope=rw_company_admin r_basicprofile"
							+ "&redirect_uri="
					, clientId);
		}
		else {
			LOG.error("Service {} non supporté", service);
			sendError(response, HttpServletResponse.SC_NOT_ACCEPTABLE);
			return;
		}
        // Built from the callback servlet's path plus the original 'domorigin' and 'service'. For
        // service "" the URI ends with 'service=', which the callback also treats as Instagram.
        String redirectUri = URLResolver.getAbsoluteUrl(String.format("%s?domorigin=%s&service=%s", OAuthCallbackServlet.URL, domOrigin, service), ctx, infosSite);
        String redirectUriEncoded;
        try {
            // Encoding is needed because the whole URI, including its own '?' and '&', must become
            // a single query value of the authorize URL.
            redirectUriEncoded = URLEncoder.encode(redirectUri, "UTF-8");
        }
        catch (UnsupportedEncodingException uee) {
            LOG.error("Erreur d'encodage en UTF-8 de la chaîne {}", redirectUri, uee);
            sendError(response, HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            return;
        }
		// For Instagram, the result is the authorize URL with the client id, followed by the
		// encoded callback URI.
		String url = urlAuthorize + redirectUriEncoded;
		try {
			response.sendRedirect(url);
		}
		catch (IOException ioe) {
			LOG.error("Impossible de faire la redirection vers l'URL {}", url, ioe);
			sendError(response, HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
		}
	}

	/**
	 * Public and static so other code can use it. An IOException while sending the error is logged
	 * and swallowed, so callers never see it.
	 */
	public static void sendError(final HttpServletResponse response, final int error) {
		try {
			response.sendError(error);
		}
		catch (IOException e) {
			LOG.error("Erreur I/O sur l'envoi d'erreurs", e);
		}
	}

}
