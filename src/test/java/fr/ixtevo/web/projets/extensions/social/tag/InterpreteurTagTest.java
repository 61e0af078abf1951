/*
 * Runs the Twitter and Facebook tag interpreters, taken from the social extension's Spring
 * context, over page text. It checks what they leave on the bound ContexteUniv: the posts under
 * twitterListe or facebookListe, the query under twitterQuery, a refusal under twitterException,
 * and the JSP included into the mock response. Each test binds a fresh context wired to a mock
 * servlet context, request and response, so getIncludedUrl reads the include the interpreter made.
 * Teardown sets the Twitter module back to 1, since the refusal test switches it to 0, then
 * releases the context.
 */
package fr.ixtevo.web.projets.extensions.social.tag;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.jsbsoft.jtf.core.ApplicationContextManager;
import com.kportal.tag.interpreteur.impl.DefaultInterpreteurTemplateTag;
import com.univ.utils.ContexteUniv;
import com.univ.utils.ContexteUtil;

import fr.ixtevo.web.projets.extensions.social.SiteContext;
import fr.ixtevo.web.projets.extensions.social.SocialApi;
import fr.ixtevo.web.projets.extensions.social.bean.SocialBean;
import fr.ixtevo.web.projets.extensions.social.exception.SocialConfigurationException;
import fr.ixtevo.web.projets.extensions.social.util.SocialUtil;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockServletContext;

/** The content tags, as the host interprets them in a page: the posts fetched, then the tag's JSP. */
class InterpreteurTagTest {

    private ContexteUniv ctx;

    /**
     * Bound into the context as its HTTP response; the tag's JSP include is read back from it.
     */
    private MockHttpServletResponse response;

    @BeforeAll
    static void startApi() throws Exception {
        SocialApi.start();
    }

    @BeforeEach
    void bind() {
        ctx = SocialApi.bindSite();
        MockServletContext servletContext = new MockServletContext();
        response = new MockHttpServletResponse();
        ctx.setServletContext(servletContext);
        ctx.setRequeteHTTP(new MockHttpServletRequest(servletContext));
        // The interpreter's include lands in this response, so the servlet context, request and
        // response are all set before any tag is interpreted.
        ctx.setReponseHTTP(response);
    }

    @AfterEach
    void release() {
        // Undoes the 0 set in the refusal test, whatever the run order.
        SiteContext.module(SocialUtil.ID_MODULE_TWITTER, 1);
        ContexteUtil.releaseContexteUniv();
    }

    private String interpreter(String bean, String texte) throws Exception {
        // Looks the interpreter bean up by id in the social extension's context, and passes it its
        // own opening and closing markers, so the test only supplies the text.
        DefaultInterpreteurTemplateTag interpreteur = ApplicationContextManager.getBean("social", bean, DefaultInterpreteurTemplateTag.class);
        return interpreteur.interpreterTag(texte, interpreteur.getBaliseOuvrante(), interpreteur.getBaliseFermante());
    }

    @SuppressWarnings("unchecked")
    private List<String> ids(String key) {
        // Ids of the posts stored under the key, in stored order. A null under the key throws
        // NullPointerException, so this is used only where a list is expected.
        return ((List<SocialBean>) ctx.getData(key)).stream().map(SocialBean::getId).collect(Collectors.toList());
    }

    @Test
    void twitterTagFetchesTheQueryThenRendersItsJsp() throws Exception {
        // The text around the tag is left aside; the body is query;count, here query java and
        // count 2.
        interpreter("interpreteurTwitterTag", "avant [twitter]java;2[/twitter] après");
        // Two posts, with 103 stored before 102.
        assertEquals(List.of("103", "102"), ids("twitterListe"));
        assertEquals("java", ctx.getData("twitterQuery"));
        assertEquals("/WEB-INF/jsp/social/tag/twitterTag.jsp", response.getIncludedUrl());
        // spaces around the count are ignored
        interpreter("interpreteurTwitterTag", "[twitter]java; 1 [/twitter]");
        // Count 1 keeps only the first of the two, 103.
        assertEquals(List.of("103"), ids("twitterListe"));
    }

    @Test
    void facebookTagFetchesThePagePosts() throws Exception {
        // Page p2 with count 1 gives the single post p2_3.
        interpreter("interpreteurFacebookTag", "[facebook]p2;1[/facebook]");
        assertEquals(List.of("p2_3"), ids("facebookListe"));
        assertEquals("/WEB-INF/jsp/social/tag/facebookTag.jsp", response.getIncludedUrl());
        // a count that is no number counts as a missing one (0), with no failure
        interpreter("interpreteurFacebookTag", "[facebook]p2;un[/facebook]");
        // An empty list is stored, unlike the blank tag below, where no list is stored at all.
        assertEquals(List.of(), ids("facebookListe"));
    }

    @Test
    void anEmptyTagFetchesNothingAndARefusalIsHandedToTheJsp() throws Exception {
        // A blank body stores no list, yet the JSP is still included.
        interpreter("interpreteurTwitterTag", "[twitter] [/twitter]");
        assertNull(ctx.getData("twitterListe"));
        assertEquals("/WEB-INF/jsp/social/tag/twitterTag.jsp", response.getIncludedUrl());

        SiteContext.module(SocialUtil.ID_MODULE_TWITTER, 0);
        // With the Twitter module at 0 the call does not throw: the exception is stored for the
        // JSP, and no list is stored.
        interpreter("interpreteurTwitterTag", "[twitter]java;2[/twitter]");
        assertInstanceOf(SocialConfigurationException.class, ctx.getData("twitterException"));
        assertNull(ctx.getData("twitterListe"));
    }
}
