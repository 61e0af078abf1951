/*
 * Reads the LinkedIn client id, client secret and access token once, in the constructor, and
 * exposes them read-only; later property changes need a new instance.
 */
package fr.ixtevo.web.projets.extensions.social.configuration;

import fr.ixtevo.web.projets.extensions.social.util.SocialUtil;

public class ConfigurationLinkedin {
    private final String clientId;
    private final String clientSecret;
    private final String accessToken;

    /**
     * Constructeur
     */
    public ConfigurationLinkedin() {
        this.clientId = SocialUtil.getLinkedinClientId();
        this.clientSecret = SocialUtil.getLinkedinClientSecret();
        this.accessToken = SocialUtil.getLinkedinAccessToken();
    }

    /**
     * Only this getter is final, so subclasses can override the other two.
     */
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
