/*
 * Fetches a company's recent updates from the LinkedIn v1 REST API and turns them into
 * LinkedinFeedBean objects. getPosts reads the configuration from the subclass, checks it with
 * verifyConfiguration, builds an OAuth 2.0 service and signs a GET request with the stored access
 * token. The response then goes to convertFromLinkedinResponse, which parses the JSON, and on to
 * convertToLinkedinFeedBean, which copies the nested fields into beans. The removeUrlProtocol flag
 * is the only mutable state, and it only changes the submitted image URL through formateUrl.
 */
package fr.ixtevo.web.projets.extensions.social.dao.impl;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.github.scribejava.apis.LinkedInApi20;
import com.github.scribejava.core.builder.ServiceBuilder;
import com.github.scribejava.core.model.OAuth2AccessToken;
import com.github.scribejava.core.model.OAuthRequest;
import com.github.scribejava.core.model.Response;
import com.github.scribejava.core.model.Verb;
import com.github.scribejava.core.oauth.OAuth20Service;

import fr.ixtevo.web.projets.extensions.social.bean.LinkedinFeedBean;
import fr.ixtevo.web.projets.extensions.social.bean.LinkedinUserBean;
import fr.ixtevo.web.projets.extensions.social.configuration.ConfigurationLinkedin;
import fr.ixtevo.web.projets.extensions.social.dao.LinkedinDAO;
import fr.ixtevo.web.projets.extensions.social.dao.impl.model.ResponseLinkedin;
import fr.ixtevo.web.projets.extensions.social.dao.impl.model.UpdateContentLinkedin;
import fr.ixtevo.web.projets.extensions.social.dao.impl.model.UpdateLinkedin;
import fr.ixtevo.web.projets.extensions.social.exception.SocialConfigurationException;
import fr.ixtevo.web.projets.extensions.social.exception.SocialExecuteException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutionException;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implémentation DAO pour l'accès aux données Linkedin
 */
public abstract class LinkedinDAOImpl implements LinkedinDAO {
    //logger
    private static final Logger LOG = LoggerFactory.getLogger(LinkedinDAOImpl.class);

    /**
     * Object de conversion de la réponse Linkedin
     */
    private ObjectMapper objectMapper;
    /**
     * Si {@code true} alors les URL seront abrégées, sans le protocole "http:" ou 'https:'
     */
    private boolean removeUrlProtocol;

    //===================================================================================================================================================
    // Accesseurs

    /**
     * @return La configuration Linkedin fournie par l'application hôte
     */
    public abstract ConfigurationLinkedin getConfigurationLinkedin();

    //===================================================================================================================================================
    // Constructeurs

    /**
     * Initialisation de la tranformation de la réponse Linkedin
     */
    public LinkedinDAOImpl() {
        // One mapper is created per instance and reused by every conversion.
        this.objectMapper = new ObjectMapper();
        // Unknown JSON properties are ignored, so fields that the model classes do not declare are
        // dropped instead of making deserialization fail.
        this.objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    }

    //===================================================================================================================================================
    // Overriding - social.dao.LinkedinDAO

    /**
     * {@inheritDoc}
     */
    @Override
    public List<LinkedinFeedBean> getPosts(String companyId, int max) {
        // The configuration is fetched again on every call, so changes made by the host
        // application apply to the next request.
        final ConfigurationLinkedin configuration = getConfigurationLinkedin();
        // Runs before anything is built, so a missing id, secret or token throws
        // SocialConfigurationException before any network work.
        verifyConfiguration(configuration);
        // A new service is built on each call, so no client state carries over between calls.
        final OAuth20Service oAuth20Service = new ServiceBuilder()
                .apiKey(configuration.getClientId())
                .apiSecret(configuration.getClientSecret())
                .build(LinkedInApi20.instance());
        // The token is wrapped directly from the configured string and no OAuth exchange happens
        // here, so it must already be usable.
        final OAuth2AccessToken token = new OAuth2AccessToken(configuration.getAccessToken());
        // companyId goes into the path unchanged: "1234" gives .../companies/1234/updates.
        final OAuthRequest request = new OAuthRequest(Verb.GET, String.format("https://api.linkedin.com/v1/companies/%s/updates", companyId));
        // Asks for a JSON body, which is the format objectMapper parses.
        request.addQuerystringParameter("format", "json");
        // max is sent as is: max 5 gives count=5, and the list holds however many updates the API
        // returns.
        request.addQuerystringParameter("count", String.valueOf(max));
        // Signing attaches the access token, and it happens once the URL and its parameters are
        // complete.
        oAuth20Service.signRequest(token, request);
        try {
            final Response response = oAuth20Service.execute(request);
            LOG.debug("Flux de réponse pour les posts de la compagnie {} : \n {}", companyId, response.getBody());
            // A non-2xx status gives an empty list rather than an exception; see
            // convertFromLinkedinResponse.
            return convertFromLinkedinResponse(response);
        } catch (InterruptedException e) {
            LOG.error("Interruption pour la requête de posts '{}'", companyId, e);
            // The interruption is rethrown as an unchecked SocialExecuteException, so callers need
            // no checked-exception handling.
            throw new SocialExecuteException("Interruption", e);
        } catch (ExecutionException e) {
            LOG.error("Erreur d'exécution de la requête de posts '{}'", companyId, e);
            throw new SocialExecuteException("Erreur d'exécution", e);
        } catch (IOException e) {
            // Unlike the two cases above, I/O failures are wrapped without being logged here.
            throw new SocialExecuteException("Erreur I/O lors de l'exécution de la requête Linkedin", e);
        }
    }

    //===================================================================================================================================================
    // Méthodes utilitaires

    /**
     * Conversion de la réponse Linkedin
     * @param response Réponse Linkedin à convertir
     * @return La réponse Simplifiée
     */
    protected List<LinkedinFeedBean> convertFromLinkedinResponse(Response response) {
        List<LinkedinFeedBean> results;
        // isSuccessful covers 2xx statuses; anything else is logged and returns an empty list.
        if (response.isSuccessful()) {
            try {
                // Malformed JSON raises IOException, which becomes SocialExecuteException below.
                ResponseLinkedin responseLinkedin = objectMapper.readValue(response.getBody(), ResponseLinkedin.class);
                results = convertToLinkedinFeedBean(responseLinkedin);
            } catch (IOException e) {
                throw new SocialExecuteException("Erreur à la désérialisation des données Linkedin", e);
            }
        } else {
            LOG.error("Retour en erreur de la requête Linkedin. {}", response);
            // Collections.emptyList is immutable, so callers must not add to the result in this
            // case.
            results = Collections.emptyList();
        }
        return results;
    }

    /**
     * Convertion de la réponse Linkedin dans une liste d'objet Linkedin pour la page sociale
     * @param responseLinkedin Réponse Linkedin à transférer
     * @return La liste des {@link LinkedinFeedBean}
     */
    protected List<LinkedinFeedBean> convertToLinkedinFeedBean(ResponseLinkedin responseLinkedin) {
        // Stays empty and is returned as is when the response reports no updates.
        List<LinkedinFeedBean> linkedinFeedBeans = new ArrayList<>();
        // Entries are read only when total is positive: a total of 0 gives an empty list even if
        // values holds items.
        if (responseLinkedin.getTotal() > 0) {
            for (UpdateLinkedin updateLinkedin: responseLinkedin.getValues()) {
                final LinkedinFeedBean feedBean = new LinkedinFeedBean();
                Long numLikes = updateLinkedin.getNumLikes();
                // When likes are absent, totalLike keeps the bean's default, and intValue narrows
                // the long to an int.
                if (numLikes != null) {
                    feedBean.setTotalLike(numLikes.intValue());
                }
                final UpdateContentLinkedin updateContent = updateLinkedin.getUpdateContent();
                // An update without updateContent is skipped entirely, because the add further
                // down sits inside this block.
                if (updateContent != null) {
                    final UpdateContentLinkedin.CompanyStatusUpdateLinkedin companyStatusUpdate = updateContent.getCompanyStatusUpdate();
                    if (companyStatusUpdate != null) {
                        final UpdateContentLinkedin.ShareLinkedin share = companyStatusUpdate.getShare();
                        if (share != null) {
                            // The timestamp is passed straight to Date, which reads it as
                            // milliseconds since the epoch.
                            feedBean.setDateCreated(new Date(share.getTimestamp()));
                            feedBean.setId(share.getId());
                            feedBean.setComment(share.getComment());
                            final UpdateContentLinkedin.ContentLinkedin content = share.getContent();
                            // A plain status update has no content: only its comment is kept.
                            if (content != null) {
                                feedBean.setDescription(content.getDescription());
                                feedBean.setEyebrowUrl(content.getEyebrowUrl());
                                feedBean.setShortenedUrl(content.getShortenedUrl());
                                // Only the image URL goes through formateUrl; every other URL
                                // keeps its protocol.
                                feedBean.setSubmittedImageUrl(formateUrl(content.getSubmittedImageUrl()));
                                feedBean.setSubmittedUrl(content.getSubmittedUrl());
                                feedBean.setThumbnailUrl(content.getThumbnailUrl());
                                feedBean.setTitle(content.getTitle());
                            }
                        }
                    }
                    // The company is read independently of the share, so a bean may carry the
                    // company without share fields, or the reverse.
                    final UpdateContentLinkedin.CompanyLinkedin company = updateContent.getCompany();
                    if (company != null) {
                        final LinkedinUserBean userBean = new LinkedinUserBean();
                        userBean.setCompany(company.getName());
                        // The company id is turned into text because LinkedinUserBean stores it as
                        // a string.
                        userBean.setId(String.valueOf(company.getId()));
                        feedBean.setCompany(userBean);
                    }
                    // Added whenever updateContent exists, even if both share and company are
                    // missing, which leaves a bean with at most its like count.
                    linkedinFeedBeans.add(feedBean);
                }
            }
        }
        // Beans keep the order of the values list in the response.
        return linkedinFeedBeans;
    }

    /**
     * Raccourcissement d'URL si nécessaire
     * @param url URL à traiter
     * @return L'URL de base ou raccourcie
     */
    protected String formateUrl(String url) {
        // A null URL, or a false flag, returns the input unchanged.
        if (isRemoveUrlProtocol() && url != null) {
            return url.replaceFirst("^https?:", "");
        }
        return url;
    }

    /**
     * Vérifie que la configuration Linkedin est valide
     * @param configuration Configuration à vérifier
     */
    protected void verifyConfiguration(ConfigurationLinkedin configuration) {
        // The checks run in order and the first failure is thrown, so the message names only the
        // first missing property.
        if (configuration == null) {
            throw new SocialConfigurationException("Impossible de récupérer la configuration Linkedin");
        }
        // isBlank treats null, empty and whitespace-only values as missing.
        if (StringUtils.isBlank(configuration.getClientId())) {
            throw new SocialConfigurationException("Configuration de la propriété Linkedin 'Client ID' manquante");
        }
        if (StringUtils.isBlank(configuration.getClientSecret())) {
            throw new SocialConfigurationException("Configuration de la propriété Linkedin 'Client Secret' manquante");
        }
        if (StringUtils.isBlank(configuration.getAccessToken())) {
            throw new SocialConfigurationException("Configuration de la propriété Linkedin 'Access Token' manquante");
        }
    }

    //===================================================================================================================================================
    // Accesseurs

    public boolean isRemoveUrlProtocol() {
        return removeUrlProtocol;
    }

    /**
     * Must be set before getPosts to take effect, and it only alters submitted image URLs.
     */
    public void setRemoveUrlProtocol(boolean removeUrlProtocol) {
        this.removeUrlProtocol = removeUrlProtocol;
    }
}
