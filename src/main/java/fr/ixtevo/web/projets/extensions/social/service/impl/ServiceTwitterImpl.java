/*
 * Fetches tweets for a search query and a user's timeline through the injected TwitterDAO, and
 * caches each kind briefly under its own key: 'ServiceTwitter.getTweets' and
 * 'ServiceTwitter.getTweetTimeline'. Both reads first check SocialUtil.isTwitterEnabled(). When
 * the module is off they throw SocialConfigurationException instead of calling the DAO. flushCache
 * is annotated with the getTweets key only, and its body just logs.
 */
package fr.ixtevo.web.projets.extensions.social.service.impl;

import com.kdecole.cache.aspect.TempCacheFlush;
import com.kdecole.cache.aspect.TempCacheGet;

import fr.ixtevo.web.projets.extensions.social.bean.TweetBean;
import fr.ixtevo.web.projets.extensions.social.dao.TwitterDAO;
import fr.ixtevo.web.projets.extensions.social.exception.SocialConfigurationException;
import fr.ixtevo.web.projets.extensions.social.service.ServiceTwitter;
import fr.ixtevo.web.projets.extensions.social.util.SocialUtil;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Implémentation de {@link ServiceTwitter}.
 */
public class ServiceTwitterImpl implements ServiceTwitter {

	private static final Logger LOG = LoggerFactory.getLogger(ServiceTwitterImpl.class);

	/**
	 * Reached through the final getter in both reads. It can be set by injection or by the final
	 * setter.
	 */
	@Autowired
	private TwitterDAO twitterDAO;

	@Override
	@TempCacheFlush(key = "ServiceTwitter.getTweets", numberOfParameterForKeyGeneration = 2, contextual = false)
	public void flushCache() {
		LOG.debug("Suppression de toutes les entrée du cache 'ServiceTwitter.getTweets'");
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	@TempCacheGet(key = "ServiceTwitter.getTweets", numberOfParameterForKeyGeneration = 2, duration = TempCacheGet.DurationType.SHORT, contextual = false)
	public List<TweetBean> getTweets(final String query, final int maxResults) {
		// With the module off, getTweets("java", 10) never reaches the DAO and throws a
		// SocialConfigurationException whose message contains 'java'.
		if (SocialUtil.isTwitterEnabled()) {
			return getTwitterDAO().getTweets(query, maxResults);
		}
		throw new SocialConfigurationException(String.format("Module 'twitter' désactivé, aucune récupération de tweets n'est effectuée pour la requête '%s'", query));
	}

	/**
	 * @return {@link TwitterDAO}
	 */
	public final TwitterDAO getTwitterDAO() {
		return twitterDAO;
	}

	/**
	 * @param twitterDAO
	 *            A positionner pour {@link #getTwitterDAO()}
	 */
	public final void setTwitterDAO(final TwitterDAO twitterDAO) {
		this.twitterDAO = twitterDAO;
	}

	/**
	 * {@inheritDoc}
	 */
	@TempCacheGet(key = "ServiceTwitter.getTweetTimeline", numberOfParameterForKeyGeneration = 3, duration = TempCacheGet.DurationType.SHORT, contextual = false)
	@Override
	public List<TweetBean> getTimeline(final String user, final int maxResults, final boolean isEnabledRetweet) {
		// Same guard as getTweets. The retweet flag is passed to the DAO unchanged, and the
		// annotation counts three parameters instead of two so the flag is part of the cache key.
		if (SocialUtil.isTwitterEnabled()) {
			return getTwitterDAO().getTimeline(user, maxResults, isEnabledRetweet);
		}
		// The message names the user rather than a query, so logs show which timeline was refused.
		throw new SocialConfigurationException(String.format("Module 'twitter' désactivé, aucune récupération de tweets n'est effectuée pour l'user id '%s'", user));
	}

}
