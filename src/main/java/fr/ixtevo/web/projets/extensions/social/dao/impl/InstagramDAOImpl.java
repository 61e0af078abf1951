package fr.ixtevo.web.projets.extensions.social.dao.impl;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.lithium.instagram4j.Instagram4j;
import com.lithium.instagram4j.InstagramError;
import com.lithium.instagram4j.model.InstagramFeedItem;
import com.lithium.instagram4j.model.InstagramPaginatingResponse;

import fr.ixtevo.web.projets.extensions.social.bean.InstagramFeedBean;
import fr.ixtevo.web.projets.extensions.social.configuration.ConfigurationInstagram;
import fr.ixtevo.web.projets.extensions.social.dao.InstagramDAO;
import fr.ixtevo.web.projets.extensions.social.dao.impl.mapper.InstagramFeedMapper;
import fr.ixtevo.web.projets.extensions.social.exception.SocialConfigurationException;
import fr.ixtevo.web.projets.extensions.social.exception.SocialException;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Accès aux données sur Instagram
 */
public abstract class InstagramDAOImpl implements InstagramDAO {

    /**
     * User ID par défaut (self) : {@code "self"}
     */
    public static final String DEFAULT_IDUSER = "self";

    private static final Logger LOG = LoggerFactory.getLogger(InstagramDAOImpl.class);

    /**
     * HTTP client
     */
    private final HttpClient httpClient = HttpClientBuilder.create().build();

    /**
     * @return la configuration d'accès à Instagram
     */
    public abstract ConfigurationInstagram getConfigurationInstagram();

    /**
     * Récupère dans un fil Instagram que les posts. Les informations des posts et leurs tailles sont paramètrables
     *
     * @param userId        User ID (facultatif)
     * @param max           Nombre de résultats maximum
     * @return la liste des posts
     * @throws fr.ixtevo.web.projets.extensions.social.exception.SocialException si erreur lors de la récupération du feed
     */
    @Override
    public List<InstagramFeedBean> getFeed(String userId, int max) {
        ConfigurationInstagram configuration = getConfigurationInstagram();
        // Only the access token is required to continue. When it is blank, the message names the
        // first missing value, checked in order: client ID, client secret, then the token. When a
        // token is present, a blank client ID or secret does not stop the call here.
        if (null == configuration) {
            throw new SocialConfigurationException("Impossible de récupérer la configuration Instagram");
        } else if (StringUtils.isBlank(configuration.getAccessToken())) {
            if (StringUtils.isBlank(configuration.getClientId())) {
                throw new SocialConfigurationException("Configuration de la propriété Instagram 'Client ID' manquante");
            } else if (StringUtils.isBlank(configuration.getClientSecret())) {
                throw new SocialConfigurationException("Configuration de la propriété Instagram 'Client Secret' manquante");
            } else {
                throw new SocialConfigurationException("Configuration de la propriété Instagram 'AccessToken' manquante");
            }
        }
        Instagram4j client = new Instagram4j("https://api.instagram.com", configuration.getClientId(), configuration.getClientSecret(), httpClient, new ObjectMapper());
        List<InstagramFeedBean> feed = null;
        try {
            // getIdUser replaces a blank userId with "self". max is passed as the requested item
            // count.
            InstagramPaginatingResponse<InstagramFeedItem> userMediaRecent = client.getUserMediaRecent(configuration.getAccessToken(), getIdUser(userId), max, null, null, null, null);
            feed = new ArrayList<>();
            List<InstagramFeedItem> listeData = userMediaRecent.getData();
            // A null or empty data list yields an empty list, not null. Items the mapper returns
            // as null are dropped, so the result can hold fewer than max entries.
            if (CollectionUtils.isNotEmpty(listeData)) {
                for (InstagramFeedItem instagramFeedItem : listeData) {
                    InstagramFeedBean instagramFeedBean = InstagramFeedMapper.from(instagramFeedItem);
                    if (null != instagramFeedBean) {
                        feed.add(instagramFeedBean);
                    }
                }
            }
        } catch (InstagramError e) {
            // Only the user id is logged here. The cause travels inside the SocialException.
            LOG.error("Erreur à la récupération du flux Instagram. UserID : '{}'", userId);
            throw new SocialException("Impossible de récupérer le flux Instagram", e);
        }
        return feed;
    }

    /**
     * Calcule un identifiant utilisateur (userID) valide
     *
     * @param idUser le userID fourni
     * @return {@code DEFAULT_IDUSER} si {@code idUser} est {@code null} ou une chaîne qui ne contient pas de texte pertinent, sinon {@code idUser}
     */
    protected String getIdUser(String idUser) {
        String idUserProcessed;
        // isBlank is used, so an id made only of whitespace also falls back to "self".
        if (StringUtils.isBlank(idUser)) {
            idUserProcessed = DEFAULT_IDUSER;
        } else {
            idUserProcessed = idUser;
        }
        return idUserProcessed;
    }
}
