/*
 * Binds a site whose LinkedIn access token property holds a value with HTML special characters. It
 * then renders the OAuth property through its formatter bean for a template coded modele, and
 * reads a submitted value back through the extractor bean. The input name follows FrontUASHelper,
 * PROPRIETE_<template code>_<property code>, and the link to the authorize servlet passes that
 * same name as domorigin. The context bound by SiteContext.bind is released in finally, even when
 * an assertion fails.
 */
package fr.ixtevo.web.projets.extensions.social.template;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ixtevo.usinesite.template.bean.impl.TemplateSiteImpl;
import com.jsbsoft.jtf.core.ApplicationContextManager;
import com.jsbsoft.jtf.core.FormateurJSP;
import com.jsbsoft.jtf.core.InfoBean;
import com.univ.multisites.InfosSite;
import com.univ.utils.ContexteUtil;

import fr.ixtevo.web.projets.extensions.social.SiteContext;
import fr.ixtevo.web.projets.extensions.social.template.property.bean.impl.TemplateSitePropertyOAuth;
import fr.ixtevo.web.projets.extensions.social.template.property.extracteur.impl.TemplateSitePropertyOAuthExtracteur;
import fr.ixtevo.web.projets.extensions.social.template.property.formateur.impl.TemplateSitePropertyOauthHTMLFormateur;
import fr.ixtevo.web.projets.extensions.social.util.SocialUtil;

import org.junit.jupiter.api.Test;

/** The OAuth site property in the site admin form: its field with the "get token" link, and the value read back. */
class TemplateSitePropertyOAuthTest {

    @Test
    void fieldLinkAndSubmittedValue() throws Exception {
        // The old value contains < and >, so the test can check that it is escaped in the input.
        InfosSite site = SiteContext.bind(SocialUtil.PROPRIETE_LINKEDIN_ACCESS_TOKEN, "ancien<jeton>").getInfosSite();
        try {
            // The template is built here rather than taken from the host's service; only its code,
            // modele, enters the field names.
            TemplateSiteImpl template = new TemplateSiteImpl("modele");
            TemplateSitePropertyOAuth property = ApplicationContextManager.getBean("social", "linkedinAccessToken", TemplateSitePropertyOAuth.class);
            String html = ApplicationContextManager.getBean("social", "templateSitePropertyOauthHTMLFormateur", TemplateSitePropertyOauthHTMLFormateur.class)
                    .formater(site, template, property, new FormateurJSP(), new InfoBean());
            assertTrue(html.contains("name=\"PROPRIETE_modele_LINKEDIN_ACCESS_TOKEN\""), html);
            // The < and > come back as &lt; and &gt; inside the value attribute.
            assertTrue(html.contains("value=\"ancien&lt;jeton&gt;\""), html);
            assertTrue(html.contains("<a href=\"http://localhost:8080/servlet/fr.ixtevo.web.projets.extensions.social.servlet.OAuthAuthorizeServlet"
                    + "?code=test&domorigin=PROPRIETE_modele_LINKEDIN_ACCESS_TOKEN&service=linkedin\""), html);
            assertTrue(html.contains(">Récupérer le jeton</a>"), html);

            InfoBean data = new InfoBean();
            // The submitted value is padded with spaces; the extractor is expected to return it
            // trimmed.
            data.set("PROPRIETE_modele_LINKEDIN_ACCESS_TOKEN", " AQVnouveau ");
            assertEquals("AQVnouveau", ApplicationContextManager.getBean("social", "templateSitePropertyOAuthExtracteur", TemplateSitePropertyOAuthExtracteur.class)
                    .extraire(site, template, property, data));
        } finally {
            ContexteUtil.releaseContexteUniv();
        }
    }
}
