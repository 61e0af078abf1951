/*
 * Receives the OAuth redirect from the provider and exchanges the returned 'code' for an access
 * token. For Instagram the exchange uses Instagram4j; for LinkedIn it uses a scribejava
 * OAuth20Service. Both branches read the client id and secret from the current site's properties
 * or their defaults. They rebuild the same redirect URI that OAuthAuthorizeServlet sent. The token
 * and 'domorigin' are stored as request attributes, then the request is forwarded to the
 * extension's callback JSP. GET runs this flow, and POST is answered with 405.
 */
package fr.ixtevo.web.projets.extensions.social.servlet;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.github.scribejava.apis.LinkedInApi20;
import com.github.scribejava.core.builder.ServiceBuilder;
import com.github.scribejava.core.model.OAuth2AccessToken;
import com.github.scribejava.core.oauth.OAuth20Service;
import com.jsbsoft.jtf.core.ApplicationContextManager;
import com.ixtevo.usinesite.template.property.bean.impl.TemplateSitePropertyString;
import com.kportal.extension.ExtensionHelper;
import com.kportal.servlet.ExtensionServlet;
import com.lithium.instagram4j.Instagram4j;
import com.lithium.instagram4j.InstagramError;
import com.lithium.instagram4j.model.InstagramAccessTokenResponse;
import com.univ.multisites.InfosSite;
import com.univ.utils.ContexteUniv;
import com.univ.utils.ContexteUtil;
import com.univ.utils.URLResolver;

import java.io.IOException;
import java.util.concurrent.ExecutionException;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.DefaultHttpClient;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Servlet de retour OAuth qui échange le code reçu contre un jeton d'accès et le transmet à la JSP de callback.
 */
@WebServlet(name = "oAuthCallbackServlet", urlPatterns = OAuthCallbackServlet.URL, loadOnStartup = 0)
public class OAuthCallbackServlet extends ExtensionServlet {

	public static final String URL = "/servlet/fr.ixtevo.web.projets.extensions.social.servlet.OAuthCallbackServlet";

	private static final Logger LOG = LoggerFactory.getLogger(OAuthCallbackServlet.class);

	private static final long serialVersionUID = -4731613467052507928L;

	/**
	 * Static and shared by every request: a single mapper and HTTP client serve all Instagram
	 * token exchanges.
	 */
	public static final ObjectMapper OBJECT_MAPPER = new ObjectMapper();

	public static final HttpClient HTTP_CLIENT = new DefaultHttpClient();

	@Override
	protected void doGet(final HttpServletRequest request, final HttpServletResponse response) throws ServletException, IOException {
		process(request, response);
	}

	/**
	 * The site is taken from the current context here, while the authorize step took it from a
	 * request parameter. Both must resolve to the same site so that the credentials and the
	 * redirect URI match.
	 */
	private void process(final HttpServletRequest request, final HttpServletResponse response) {
		String service = request.getParameter("service");
		String code = request.getParameter("code");
		ContexteUniv ctx = ContexteUtil.getContexteUniv();
		InfosSite infosSite = ctx.getInfosSite();
		String domorigin = request.getParameter("domorigin");
		// A blank or missing service is treated as Instagram, matching the authorize step, which
		// sends 'service=' when none was given.
		if (StringUtils.isBlank(service) || "instagram".equals(service)) {
			TemplateSitePropertyString clientIdProperty = ApplicationContextManager.getBean("social", "instagramClientId", TemplateSitePropertyString.class);
			// Client id and secret each use the site property when it is set, and the property
			// default otherwise.
			String clientId = StringUtils.defaultString(infosSite.getProprieteComplementaireString(clientIdProperty.getCode()), clientIdProperty.getValeurDefaut());
			TemplateSitePropertyString clientSecretProperty = ApplicationContextManager.getBean("social", "instagramClientSecret", TemplateSitePropertyString.class);
			String clientSecret = StringUtils.defaultString(infosSite.getProprieteComplementaireString(clientSecretProperty.getCode()), clientSecretProperty.getValeurDefaut());

			Instagram4j instagram4j = new Instagram4j("https://api.instagram.com", clientId, clientSecret, HTTP_CLIENT, OBJECT_MAPPER);

			try {
				// Récupération des jetons
                String redirectUri = URLResolver.getAbsoluteUrl(String.format("%s?domorigin=%s&service=%s", URL, domorigin, service), ctx, infosSite);
                // The provider checks that this URI equals the one sent at authorization. The URI
                // is therefore rebuilt with the same format and the same 'domorigin' and 'service'
                // values.
                InstagramAccessTokenResponse tokenResponse = instagram4j.getAccessToken(redirectUri, code);
				request.setAttribute("accessToken", tokenResponse.getAccessToken());
				request.setAttribute("domOrigin", domorigin);
			}
			catch (InstagramError e) {
				// A token error ends the request with 500 and returns before the forward, so the
				// JSP is not shown.
				LOG.error("Erreur lors de la récupération du jeton", e);
				try {
					response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
				}
				catch (IOException ioe) {
					LOG.error("Erreur I/O sur l'envoi d'erreurs", ioe);
				}
				return;
			}
			catch (Exception e) {
				// Any other exception is logged and propagated out of process and doGet, again
				// without reaching the forward.
				LOG.error("Erreur lors de la récupération du jeton", e);
				throw e;
			}
		}
		else if ("linkedin".equals(service)) {
			TemplateSitePropertyString clientIdProperty = ApplicationContextManager.getBean("social", "linkedinClientId", TemplateSitePropertyString.class);
			String clientId = StringUtils.defaultString(infosSite.getProprieteComplementaireString(clientIdProperty.getCode()), clientIdProperty.getValeurDefaut());
			TemplateSitePropertyString clientSecretProperty = ApplicationContextManager.getBean("social", "linkedinClientSecret", TemplateSitePropertyString.class);
			String clientSecret = StringUtils.defaultString(infosSite.getProprieteComplementaireString(clientSecretProperty.getCode()), clientSecretProperty.getValeurDefaut());
            // Passed to the ServiceBuilder as the callback so that the token request repeats the
            // authorization's redirect URI.
            String redirectUri = URLResolver.getAbsoluteUrl(String.format("%s?domorigin=%s&service=%s", URL, domorigin, service), ctx, infosSite);
			OAuth20Service serviceLinkedin = new ServiceBuilder()
					.apiKey(clientId)
					.apiSecret(clientSecret)
					.callback(redirectUri)
					.build(LinkedInApi20.instance());
            try {
            	// Blocking exchange of the code for a token. Only the token string is kept and
            	// handed to the JSP.
            	OAuth2AccessToken auth2AccessToken = serviceLinkedin.getAccessToken(code);
            	String accessToken = auth2AccessToken.getAccessToken();
				request.setAttribute("accessToken", accessToken);
				request.setAttribute("domOrigin", domorigin);
			}
			catch (IOException e) {
				LOG.error("Erreur I/O sur l'envoi d'erreurs", e);
			}
			catch (InterruptedException e) {
				LOG.error("Erreur d'interruption", e);
			}
			catch (ExecutionException e) {
				LOG.error("Erreur d'exécution", e);
			}
		}
		else {
			// An unknown service is only logged, and the JSP is still forwarded to without a
			// token.
			LOG.error("Service {} non supporté", service);
		}

		// The JSP path is resolved through ExtensionHelper for the 'social' extension. It receives
		// 'accessToken' and 'domOrigin' when the exchange succeeded.
		RequestDispatcher requestDispatcher = request.getRequestDispatcher(ExtensionHelper.getTemplateExtension("social", "/WEB-INF/jsp/social/oauth2/callback.jsp", false));
		try {
			requestDispatcher.forward(request, response);
		}
		catch (ServletException | IOException e) {
			LOG.error("Erreur sur le forward", e);
		}
	}

	/**
	 * The callback accepts GET only. Any POST is refused with 405, and an I/O failure while
	 * sending that status is logged.
	 */
	@Override
	protected void doPost(final HttpServletRequest request, final HttpServletResponse response) throws ServletException, IOException {
		// Interdiction
		try {
			response.sendError(HttpServletResponse.SC_METHOD_NOT_ALLOWED);
		}
		catch (IOException e) {
			LOG.error("Erreur I/O sur l'envoi d'erreurs", e);
		}
	}

}
