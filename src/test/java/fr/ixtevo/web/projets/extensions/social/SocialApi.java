package fr.ixtevo.web.projets.extensions.social;

import com.univ.utils.ContexteUniv;

import fr.ixtevo.web.projets.extensions.social.util.SocialUtil;

import java.nio.file.Paths;

import socialapi.SocialApiServer;

/**
 * Test helper: starts the networks' API replacement once per test JVM, on the tests' data, and
 * binds a site context holding keys for it.
 */
public final class SocialApi {

    private static SocialApiServer server;

    private SocialApi() {
    }

    public static synchronized void start() throws Exception {
        if (server == null) {
            server = SocialApiServer.start(Paths.get("src/test/resources/social-api-data.json"), 443, Paths.get("stubs/social-api/social-api.p12"));
        }
    }

    /** A site holding every network's keys and tokens. */
    public static ContexteUniv bindSite() {
        return SiteContext.bind(SocialUtil.PROPRIETE_TWITTER_CONSUMER_KEY, "tk", SocialUtil.PROPRIETE_TWITTER_CONSUMER_SECRET, "ts",
                SocialUtil.PROPRIETE_FACEBOOK_CONSUMER_KEY, "fk", SocialUtil.PROPRIETE_FACEBOOK_CONSUMER_SECRET, "fs",
                SocialUtil.PROPRIETE_INSTAGRAM_CLIENT_ID, "ik", SocialUtil.PROPRIETE_INSTAGRAM_CLIENT_SECRET, "is",
                SocialUtil.PROPRIETE_INSTAGRAM_ACCESS_TOKEN, "it", SocialUtil.PROPRIETE_LINKEDIN_CLIENT_ID, "lk",
                SocialUtil.PROPRIETE_LINKEDIN_CLIENT_SECRET, "ls", SocialUtil.PROPRIETE_LINKEDIN_ACCESS_TOKEN, "lt",
                SocialUtil.PROPRIETE_YOUTUBE_API_KEY, "yk");
    }
}
