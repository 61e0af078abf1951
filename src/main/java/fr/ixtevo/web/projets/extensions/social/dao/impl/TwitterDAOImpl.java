/*
 * Reads tweets through twitter4j using application-only OAuth 2.0. Each public method builds a new
 * client from getConfiguration, which requires the Twitter module to be enabled and a consumer key
 * and secret from the subclass's configuration. The method then fetches a bearer token, calls
 * search or the user timeline, and maps each kept Status to a TweetBean through
 * TwitterStatusMapper. Configuration problems raise SocialConfigurationException before any
 * request, while Twitter and runtime errors during the request are wrapped in
 * SocialExecuteException.
 */
package fr.ixtevo.web.projets.extensions.social.dao.impl;

import fr.ixtevo.web.projets.extensions.social.bean.TweetBean;
import fr.ixtevo.web.projets.extensions.social.configuration.ConfigurationTwitter;
import fr.ixtevo.web.projets.extensions.social.dao.TwitterDAO;
import fr.ixtevo.web.projets.extensions.social.dao.impl.mapper.TwitterStatusMapper;
import fr.ixtevo.web.projets.extensions.social.exception.SocialConfigurationException;
import fr.ixtevo.web.projets.extensions.social.exception.SocialExecuteException;
import fr.ixtevo.web.projets.extensions.social.util.SocialUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import twitter4j.Query;
import twitter4j.QueryResult;
import twitter4j.ResponseList;
import twitter4j.Status;
import twitter4j.Twitter;
import twitter4j.TwitterException;
import twitter4j.TwitterFactory;
import twitter4j.conf.ConfigurationBuilder;

/**
 * Implémentation DAO pour l'accès aux données Twitter
 */
public abstract class TwitterDAOImpl implements TwitterDAO {
    //logger
    private static final Logger LOG = LoggerFactory.getLogger(TwitterDAOImpl.class);

    //===================================================================================================================================================
    // Méthodes privées

    /**
     * @return La configuration Twitter
     */
    private ConfigurationBuilder getConfiguration() {
        // The module check comes first, so a disabled module fails even when the credentials are
        // complete.
        if (SocialUtil.isTwitterEnabled()) {
            final ConfigurationBuilder configurationBuilder = new ConfigurationBuilder();
            // Application-only auth needs only the consumer key and secret, with no user token,
            // and it is what lets getOAuth2Token be called later.
            configurationBuilder.setApplicationOnlyAuthEnabled(true);
            final ConfigurationTwitter configurationTwitter = getConfigurationTwitter();
            if (configurationTwitter == null) {
                throw new SocialConfigurationException("Impossible de récupérer la configuration Twitter");
            }
            // The key is checked before the secret, so when both are missing the message names the
            // key.
            String key = configurationTwitter.getConsumerKey();
            if (StringUtils.isNotBlank(key)) {
                String secret = configurationTwitter.getConsumerSecret();
                if (StringUtils.isNotBlank(secret)) {
                    configurationBuilder.setOAuthConsumerKey(key);
                    configurationBuilder.setOAuthConsumerSecret(secret);
                    // Returns the builder unbuilt, and each caller calls build() on it.
                    return configurationBuilder;
                } else {
                    throw new SocialConfigurationException("Configuration de la propriété 'consumer secret' manquante");
                }
            } else {
                throw new SocialConfigurationException("Configuration de la propriété 'consumer key' manquante");
            }
        } else {
            throw new SocialConfigurationException("Module 'twitter' non activé");
        }
    }

    //===================================================================================================================================================
    // Accesseurs

    /**
     * @return La configuration Twitter fourni par l'application hôte
     */
    public abstract ConfigurationTwitter getConfigurationTwitter();

    //===================================================================================================================================================
    // Overriding - social.dao.TwitterDAO

    /**
     * {@inheritDoc}
     */
    @Override
    public List<TweetBean> getTweets(String query, int maxResults) {
        // Stays null when the result has no tweet list, so callers can receive null rather than an
        // empty list.
        List<TweetBean> listeTweets = null;
        // Called outside the try, so a SocialConfigurationException propagates as is instead of
        // being wrapped by the RuntimeException handler.
        final Twitter twitter = new TwitterFactory(getConfiguration().build()).getInstance();
        final Query queryTwitter = new Query(query);
        // Sets the page size of a single search; no further pages are requested.
        queryTwitter.setCount(maxResults);
        try {
            // A new client is built on every call, so a bearer token is fetched each time before
            // the request.
            twitter.getOAuth2Token();
            final QueryResult queryResult = twitter.search(queryTwitter);
            LOG.debug("Résultats de la requête Tweeter {} : {} tweets récupérés en {} ms", query, queryResult.getCount(), queryResult.getCompletedIn());
            if (queryResult.getTweets() != null) {
                listeTweets = new ArrayList<>(queryResult.getTweets().size());
                for (Status status: queryResult.getTweets()) {
                    listeTweets.add(TwitterStatusMapper.from(status));
                }
            }
        } catch (TwitterException e) {
            throw new SocialExecuteException(String.format("Exception Twitter sur la query %s", query), e);
        } catch (RuntimeException re) {
            throw new SocialExecuteException(String.format("Exception Runtime sur la query %s", query), re);
        }
        return listeTweets;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<TweetBean> getTimeline(String user, int maxResults, boolean isEnabledRetweet) {
        // Null when the timeline is empty; otherwise a list that may still end up empty after
        // filtering.
        List<TweetBean> listeTweets = null;
        final Twitter twitter = new TwitterFactory(getConfiguration().build()).getInstance();
        try {
            twitter.getOAuth2Token();
            // maxResults is not sent, so the API's default page is fetched and filtered locally,
            // which may leave fewer than maxResults tweets.
            ResponseList<Status> listStatus = twitter.getUserTimeline(user);
            LOG.debug("Résultats de la requête pour le user id {} : {} tweets récupérés en {} ms", user, listStatus.size());
            if (CollectionUtils.isNotEmpty(listStatus)) {
                listeTweets = new ArrayList<>();
                for (Status status: listStatus) {
                    // Replies, meaning statuses with a reply-to screen name, are always dropped,
                    // and retweets are dropped unless isEnabledRetweet is true.
                    if ((isEnabledRetweet || !status.isRetweet()) && StringUtils.isEmpty(status.getInReplyToScreenName())) {
                        listeTweets.add(TwitterStatusMapper.from(status));
                    }
                    // Checked after every status, kept or not, so with maxResults 3 the loop stops
                    // right after the third tweet is kept.
                    if (listeTweets.size() >= maxResults) {
                        break;
                    }
                }
            }
        } catch (TwitterException e) {
            throw new SocialExecuteException(String.format("Exception Twitter sur la query avec le user id %s", user), e);
        } catch (RuntimeException re) {
            throw new SocialExecuteException(String.format("Exception Runtime sur la query avec le user id %s", user), re);
        }
        return listeTweets;
    }
}
