/*
 * Checks the extension's Spring beans, fetched by id from the "social" context. Each service bean
 * holds its network's DAO, and each flushCache call returns. Each data call reports the first
 * missing key of whichever site SiteContext has bound when it runs, and switching a module or the
 * whole extension off makes calls throw SocialConfigurationException. The tests change shared host
 * state (the extension state, the Twitter module and the bound site), so release() restores it
 * after each one.
 */
package fr.ixtevo.web.projets.extensions.social;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jsbsoft.jtf.core.ApplicationContextManager;
import com.univ.utils.ContexteUtil;

import fr.ixtevo.web.projets.extensions.social.dao.impl.FacebookDAOImpl;
import fr.ixtevo.web.projets.extensions.social.dao.impl.InstagramDAOImpl;
import fr.ixtevo.web.projets.extensions.social.dao.impl.LinkedinDAOImpl;
import fr.ixtevo.web.projets.extensions.social.dao.impl.TwitterDAOImpl;
import fr.ixtevo.web.projets.extensions.social.dao.impl.YoutubeDAOImpl;
import fr.ixtevo.web.projets.extensions.social.exception.SocialConfigurationException;
import fr.ixtevo.web.projets.extensions.social.service.ServiceFacebook;
import fr.ixtevo.web.projets.extensions.social.service.ServiceInstagram;
import fr.ixtevo.web.projets.extensions.social.service.ServiceLinkedin;
import fr.ixtevo.web.projets.extensions.social.service.ServiceTwitter;
import fr.ixtevo.web.projets.extensions.social.service.ServiceYoutube;
import fr.ixtevo.web.projets.extensions.social.service.impl.ServiceFacebookImpl;
import fr.ixtevo.web.projets.extensions.social.service.impl.ServiceInstagramImpl;
import fr.ixtevo.web.projets.extensions.social.service.impl.ServiceLinkedinImpl;
import fr.ixtevo.web.projets.extensions.social.service.impl.ServiceTwitterImpl;
import fr.ixtevo.web.projets.extensions.social.service.impl.ServiceYoutubeImpl;
import fr.ixtevo.web.projets.extensions.social.util.SocialUtil;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

/**
 * The extension's context as the host loads it: services joined to their DAOs, DAOs reading the
 * current site's keys, module switches.
 */
class SocialContextTest {

    /**
     * Runs after every test, passed or failed, so a test that switched the extension or the
     * Twitter module off cannot leave later tests refused.
     */
    @AfterEach
    void release() {
        // State 1 is the state aModuleSwitchedOffIsRefused starts from, under which
        // isExtensionEnabled holds.
        SiteContext.extension().setEtat(1);
        SiteContext.module(SocialUtil.ID_MODULE_TWITTER, 1);
        // Unbinds the site set by SiteContext.bind so the next test starts with no site keys.
        ContexteUtil.releaseContexteUniv();
    }

    /**
     * Looks a bean up by id in the "social" context; the casts in servicesReachTheirDaos rely on
     * these ids resolving to the Impl classes.
     */
    private static <T> T bean(String id, Class<T> type) {
        return ApplicationContextManager.getBean("social", id, type);
    }

    @Test
    void servicesReachTheirDaos() {
        // The DAO getter is called on the implementation class, so each lookup is cast; a bean of
        // another class would fail with ClassCastException rather than with an assertion.
        assertInstanceOf(TwitterDAOImpl.class, ((ServiceTwitterImpl) bean("serviceTwitter", ServiceTwitter.class)).getTwitterDAO());
        assertInstanceOf(FacebookDAOImpl.class, ((ServiceFacebookImpl) bean("serviceFacebook", ServiceFacebook.class)).getFacebookDAO());
        assertInstanceOf(InstagramDAOImpl.class, ((ServiceInstagramImpl) bean("serviceInstagram", ServiceInstagram.class)).getInstagramDAO());
        assertInstanceOf(LinkedinDAOImpl.class, ((ServiceLinkedinImpl) bean("serviceLinkedin", ServiceLinkedin.class)).getLinkedinDAO());
        assertInstanceOf(YoutubeDAOImpl.class, ((ServiceYoutubeImpl) bean("serviceYoutube", ServiceYoutube.class)).getYoutubeDAO());
    }

    @Test
    void flushCacheHasNothingToDropButRuns() {
        // No site is bound in this test, so these calls show flushCache needs no site keys, unlike
        // the data calls below.
        bean("serviceTwitter", ServiceTwitter.class).flushCache();
        bean("serviceFacebook", ServiceFacebook.class).flushCache();
        bean("serviceInstagram", ServiceInstagram.class).flushCache();
        bean("serviceLinkedin", ServiceLinkedin.class).flushCache();
        bean("serviceYoutube", ServiceYoutube.class).flushCache();
    }

    /**
     * Checks both the exception type and its exact message text.
     */
    private static void refused(String message, Executable call) {
        assertEquals(message, assertThrows(SocialConfigurationException.class, call).getMessage());
    }

    @Test
    void eachDaoReadsTheKeysOfTheCurrentSite() {
        // Each network gets only some of its keys, so each call below stops at the next key it
        // checks: Twitter and Facebook have a key but no secret, Instagram and LinkedIn have
        // client id and secret but no token, and YouTube has nothing.
        SiteContext.bind(SocialUtil.PROPRIETE_TWITTER_CONSUMER_KEY, "k", SocialUtil.PROPRIETE_FACEBOOK_CONSUMER_KEY, "k",
                SocialUtil.PROPRIETE_INSTAGRAM_CLIENT_ID, "id", SocialUtil.PROPRIETE_INSTAGRAM_CLIENT_SECRET, "s",
                SocialUtil.PROPRIETE_LINKEDIN_CLIENT_ID, "id", SocialUtil.PROPRIETE_LINKEDIN_CLIENT_SECRET, "s");
        // The key is present and the secret is missing; with no keys at all, the key is reported
        // instead, as the Twitter call after the rebinding shows.
        refused("Configuration de la propriété 'consumer secret' manquante", () -> bean("serviceTwitter", ServiceTwitter.class).getTweets("q", 3));
        refused("Configuration de la propriété 'App Secret' manquante", () -> bean("serviceFacebook", ServiceFacebook.class).getPosts("p", 3));
        // Client id and secret pass, so the access token is what gets reported.
        refused("Configuration de la propriété Instagram 'AccessToken' manquante", () -> bean("serviceInstagram", ServiceInstagram.class).getFeed("", 3));
        refused("Configuration de la propriété Linkedin 'Access Token' manquante", () -> bean("serviceLinkedin", ServiceLinkedin.class).getPosts("1", 3));
        // YouTube's refusal uses its own message, unlike the four "Configuration de la propriété"
        // messages.
        refused("Clé d'API non renseignée", () -> bean("serviceYoutube", ServiceYoutube.class).getPlaylistVideos("p", 3));
        // another site, other keys: the configuration is read again at each call
        SiteContext.bind();
        // With nothing bound, the first check, the consumer key, now fails for the same bean.
        refused("Configuration de la propriété 'consumer key' manquante", () -> bean("serviceTwitter", ServiceTwitter.class).getTimeline("u", 3, true));
        // Instagram checks its client id before the token that was reported earlier in this test.
        refused("Configuration de la propriété Instagram 'Client ID' manquante", () -> bean("serviceInstagram", ServiceInstagram.class).getFeed("", 3));
    }

    /**
     * Turning one network's module off leaves the other networks enabled, while turning the
     * extension off disables every network even when its module is on.
     */
    @Test
    void aModuleSwitchedOffIsRefused() {
        SiteContext.bind(SocialUtil.PROPRIETE_TWITTER_CONSUMER_KEY, "k", SocialUtil.PROPRIETE_TWITTER_CONSUMER_SECRET, "s");
        assertTrue(SocialUtil.isTwitterEnabled());
        // 0 turns the module off while the keys stay bound, so the refusal below comes from the
        // switch alone.
        SiteContext.module(SocialUtil.ID_MODULE_TWITTER, 0);
        assertFalse(SocialUtil.isTwitterEnabled());
        assertTrue(SocialUtil.isFacebookEnabled());
        // Only the exception type is checked here, not its message.
        assertThrows(SocialConfigurationException.class, () -> bean("serviceTwitter", ServiceTwitter.class).getTweets("q", 3));

        SiteContext.module(SocialUtil.ID_MODULE_TWITTER, 1);
        // The module is back on, but extension state 0 makes isTwitterEnabled false again, so each
        // network's check also depends on the extension.
        SiteContext.extension().setEtat(0);
        assertFalse(SocialUtil.isExtensionEnabled());
        assertFalse(SocialUtil.isTwitterEnabled());
        // The message names the 'facebook' module, although its own switch was never touched.
        refused("Module 'facebook' non activé", () -> bean("serviceFacebook", ServiceFacebook.class).getPosts("p", 3));
    }
}
