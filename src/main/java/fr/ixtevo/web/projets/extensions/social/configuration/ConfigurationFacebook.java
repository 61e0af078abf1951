package fr.ixtevo.web.projets.extensions.social.configuration;

import fr.ixtevo.web.projets.extensions.social.util.SocialUtil;

/**
 * Configuration Facebook, via les propriétés
 *
 */
public class ConfigurationFacebook {

    /** Clé d'application Facebook */
    private final String consumerKey;

    /** Secret d'application Facebook */
    private final String consumerSecret;

    /**
     * Constructeur, via les propriétés fournies
     */
    public ConfigurationFacebook() {
        // Key and secret are read once, at construction. Later property changes need a new
        // instance. Blank values are rejected by FacebookDAOImpl, not here.
        this.consumerKey = SocialUtil.getFacebookConsumerKey();
        this.consumerSecret = SocialUtil.getFacebookConsumerSecret();
    }

    /**
     * @return the consumerKey
     */
    public final String getConsumerKey() {
        return consumerKey;
    }

    /**
     * @return the consumerSecret
     */
    public final String getConsumerSecret() {
        return consumerSecret;
    }
}
