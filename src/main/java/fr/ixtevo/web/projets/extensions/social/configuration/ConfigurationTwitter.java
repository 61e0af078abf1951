package fr.ixtevo.web.projets.extensions.social.configuration;

import fr.ixtevo.web.projets.extensions.social.util.SocialUtil;

/**
 * Configuration de Twitter, via les propriétés
 */
public class ConfigurationTwitter {

    /** Clé d'application Twitter */
    private final String consumerKey;

    /** Secret d'application Twitter */
    private final String consumerSecret;

    /**
     * Constructeur
     */
    public ConfigurationTwitter() {
        // Key and secret are read once, at construction, so later property changes need a new
        // instance. Blank values are not checked here.
        this.consumerKey = SocialUtil.getTwitterConsumerKey();
        this.consumerSecret = SocialUtil.getTwitterConsumerSecret();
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
