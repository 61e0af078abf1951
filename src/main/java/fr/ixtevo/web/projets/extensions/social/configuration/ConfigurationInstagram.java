package fr.ixtevo.web.projets.extensions.social.configuration;

import fr.ixtevo.web.projets.extensions.social.util.SocialUtil;

/**
 * Holds the Instagram client id, client secret and access token. They are read once from the
 * properties at construction, so later property changes need a new instance.
 */
public class ConfigurationInstagram {
    private final String clientId;
    private final String clientSecret;
    private final String accessToken;

    /**
     * Constructeur
     */
    public ConfigurationInstagram() {
        this.clientId = SocialUtil.getInstagramClientId();
        this.clientSecret = SocialUtil.getInstagramClientSecret();
        this.accessToken = SocialUtil.getInstagramAccessToken();
    }

    public final String getClientId() {
        return clientId;
    }

    public String getClientSecret() {
        return clientSecret;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
