/*
 * Holds the YouTube API key read once from SocialUtil at construction; the field is final, so
 * later property changes need a new instance.
 */
package fr.ixtevo.web.projets.extensions.social.configuration;

import fr.ixtevo.web.projets.extensions.social.util.SocialUtil;

/**
 * Paramètres d'accès à Youtube, via les propriétés.
 */
public class ConfigurationYoutube {

    private final String apiKey;

    public ConfigurationYoutube() {
        this.apiKey = SocialUtil.getYoutubeApiKey();
    }

    public String getApiKey() {
        return apiKey;
    }
}
