/*
 * Checks that SocialBeanManager.refresh updates the first site template of the "social" context.
 * After a refresh, the template's additional properties hold the keys of each enabled module and
 * none of a disabled one's. The module state and the template outlive a test, so restore() turns
 * Twitter back on and refreshes.
 */
package fr.ixtevo.web.projets.extensions.social.manager;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ixtevo.usinesite.template.bean.TemplateSite;
import com.ixtevo.usinesite.template.property.bean.TemplateSiteProperty;
import com.ixtevo.usinesite.template.service.ServiceTemplateSite;
import com.jsbsoft.jtf.core.ApplicationContextManager;

import fr.ixtevo.web.projets.extensions.social.SiteContext;
import fr.ixtevo.web.projets.extensions.social.util.SocialUtil;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** refresh() puts each enabled module's properties on the site templates and takes a disabled one's off. */
class SocialBeanManagerTest {

    /**
     * The first template in the list; the assertions read its property codes.
     */
    private final TemplateSite template = ApplicationContextManager.getBean("social", "serviceTemplateSite", ServiceTemplateSite.class)
            .getListeTemplatesSite().get(0);

    private final SocialBeanManager manager = ApplicationContextManager.getBean("social", "socialBeanManager", SocialBeanManager.class);

    @AfterEach
    void restore() {
        SiteContext.module(SocialUtil.ID_MODULE_TWITTER, 1);
        // Refreshing after turning Twitter back on puts its properties back for the next test.
        manager.refresh();
    }

    /**
     * Sorted, so the comparison does not depend on the order in which refresh adds properties.
     */
    private List<String> codes() {
        return template.getListeProprietesComplementaires().stream().map(TemplateSiteProperty::getCode).sorted().collect(Collectors.toList());
    }

    @Test
    void modulePropertiesFollowTheModuleSwitch() {
        // Two refreshes in a row must not add any property twice; the eleven codes each appear
        // once.
        manager.refresh();
        manager.refresh();
        List<String> all = List.of("FACEBOOK_CONSUMER_KEY", "FACEBOOK_CONSUMER_SECRET", "INSTAGRAM_ACCESS_TOKEN", "INSTAGRAM_CLIENT_ID", "INSTAGRAM_CLIENT_SECRET",
                "LINKEDIN_ACCESS_TOKEN", "LINKEDIN_CLIENT_ID", "LINKEDIN_CLIENT_SECRET", "TWITTER_CONSUMER_KEY", "TWITTER_CONSUMER_SECRET", "YOUTUBE_API_KEY");
        assertEquals(all, codes());
        // The Instagram access token is an OAuth property whose service is "instagram".
        assertEquals("instagram", ((fr.ixtevo.web.projets.extensions.social.template.property.bean.impl.TemplateSitePropertyOAuth) template
                .getProprieteComplementaire(SocialUtil.PROPRIETE_INSTAGRAM_ACCESS_TOKEN)).getService());

        SiteContext.module(SocialUtil.ID_MODULE_TWITTER, 0);
        // Refreshing with Twitter off removes both Twitter properties.
        manager.refresh();
        assertTrue(codes().stream().noneMatch(code -> code.startsWith("TWITTER")));
        // The key is also gone from lookup by code, not just from the listed codes.
        assertEquals(null, template.getProprieteComplementaire(SocialUtil.PROPRIETE_TWITTER_CONSUMER_KEY));
        // 11 - 2 = 9, so the other modules' properties are untouched.
        assertEquals(all.size() - 2, codes().size());

        SiteContext.module(SocialUtil.ID_MODULE_TWITTER, 1);
        manager.refresh();
        // Turning Twitter back on and refreshing restores all eleven codes.
        assertEquals(all, codes());
    }
}
