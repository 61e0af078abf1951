/*
 * Drives the two OAuth servlets through Spring mock requests: the authorize servlet is expected to
 * redirect to the provider's authorization page with a callback URL, and the callback servlet to
 * forward to its JSP with the exchanged token and the origin field as request attributes. The API
 * is started once for the class, and each test binds a fresh ContexteUniv and registers its site.
 * Teardown sets the Instagram module back to 1 before releasing the context, because
 * authorizeRefusals switches it to 0. A code set on the shared ctx with setCode stands for the
 * logged-in user; without one, authorize answers 401.
 */
package fr.ixtevo.web.projets.extensions.social.servlet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.univ.multisites.Site;
import com.univ.utils.ContexteUniv;
import com.univ.utils.ContexteUtil;

import fr.ixtevo.web.projets.extensions.social.SiteContext;
import fr.ixtevo.web.projets.extensions.social.SocialApi;
import fr.ixtevo.web.projets.extensions.social.util.SocialUtil;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import javax.servlet.http.HttpServlet;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

/** The OAuth token flow: authorize redirects to the provider, the callback exchanges the code. */
class OAuthServletsTest {

    /**
     * Context bound for the current test: replaced in bind() and released in release().
     */
    private ContexteUniv ctx;

    @BeforeAll
    static void startApi() throws Exception {
        // Runs once for the class, before any context is bound.
        SocialApi.start();
    }

    @BeforeEach
    void bind() {
        ctx = SocialApi.bindSite();
        // The bound context's site info is registered with Site before any servlet runs in the
        // test.
        Site.enregistrer(ctx.getInfosSite());
    }

    @AfterEach
    void release() {
        // Undoes the 0 set by authorizeRefusals, so every other test sees the module at 1 whatever
        // the run order.
        SiteContext.module(SocialUtil.ID_MODULE_INSTAGRAM, 1);
        ContexteUtil.releaseContexteUniv();
    }

    /**
     * Parameters must come as name, value pairs: an odd count makes parameters[i + 1] throw
     * ArrayIndexOutOfBoundsException. For example ("code", "test", "service", "x") sets code=test
     * and service=x.
     */
    private static MockHttpServletResponse get(HttpServlet servlet, String... parameters) throws Exception {
        MockHttpServletRequest request = new MockHttpServletRequest("GET", "/servlet");
        for (int i = 0; i < parameters.length; i += 2) {
            request.setParameter(parameters[i], parameters[i + 1]);
        }
        MockHttpServletResponse response = new MockHttpServletResponse();
        servlet.service(request, response);
        return response;
    }

    private static MockHttpServletResponse authorize(String service) throws Exception {
        // Every authorize call sends code=test and domorigin=CHAMP; only the service varies.
        return get(new OAuthAuthorizeServlet(), "code", "test", "domorigin", "CHAMP", "service", service);
    }

    @Test
    void authorizeRedirectsTheLoggedInUserToTheProvider() throws Exception {
        ctx.setCode("admin");
        String callback = URLEncoder.encode("http://localhost:8080" + OAuthCallbackServlet.URL + "?domorigin=CHAMP&service=instagram", StandardCharsets.UTF_8);
        assertEquals("https://instagram.com/oauth/authorize/?client_id=ik&response_type=code&scope=public_content&redirect_uri=" + callback,
                authorize("instagram").getRedirectedUrl());
        // For LinkedIn only the authorization URL and client_id prefix are checked.
        assertTrue(authorize("linkedin").getRedirectedUrl().startsWith("https://www.linkedin.com/oauth/v2/authorization/?client_id=lk&"));
    }

    @Test
    void authorizeRefusals() throws Exception {
        // No code is set on the context yet, so authorize answers 401.
        assertEquals(401, authorize("instagram").getStatus());
        ctx.setCode("admin");
        // Even with a user, a service other than instagram or linkedin gets 406.
        assertEquals(406, authorize("flickr").getStatus());
        // With the Instagram module at 0, a supported service gets 406 as well; release() sets the
        // module back to 1.
        SiteContext.module(SocialUtil.ID_MODULE_INSTAGRAM, 0);
        assertEquals(406, authorize("instagram").getStatus());
    }

    @Test
    void callbackExchangesTheCodeAndForwardsTheToken() throws Exception {
        // Both providers go through the same checks; only the expected token prefix differs.
        for (String service : new String[] { "instagram", "linkedin" }) {
            MockHttpServletRequest request = new MockHttpServletRequest("GET", "/servlet");
            request.setParameter("service", service);
            request.setParameter("code", "c0de");
            request.setParameter("domorigin", "CHAMP");
            MockHttpServletResponse response = new MockHttpServletResponse();
            // No setCode in this test, so the callback is expected to work without a logged-in
            // user.
            new OAuthCallbackServlet().service(request, response);
            assertEquals("/WEB-INF/jsp/social/oauth2/callback.jsp", response.getForwardedUrl());
            // Each service's exchange gives a token with its own prefix, which shows which
            // provider answered.
            assertTrue(((String) request.getAttribute("accessToken")).startsWith("instagram".equals(service) ? "IGQ" : "AQV"));
            // The domorigin parameter comes back as the domOrigin attribute, next to the token.
            assertEquals("CHAMP", request.getAttribute("domOrigin"));
        }
    }
}
