/*
 * Returns the videos of a channel for a query, or of a playlist, through the injected YoutubeDAO,
 * and caches each list under its own key. flushCache clears both caches by calling the two
 * protected flush methods one after the other. Each of those carries a flush annotation naming one
 * of the read keys, and their bodies only log.
 */
package fr.ixtevo.web.projets.extensions.social.service.impl;

import com.kdecole.cache.aspect.TempCacheFlush;
import com.kdecole.cache.aspect.TempCacheGet;

import fr.ixtevo.web.projets.extensions.social.bean.YoutubeVideoBean;
import fr.ixtevo.web.projets.extensions.social.dao.YoutubeDAO;
import fr.ixtevo.web.projets.extensions.social.service.ServiceYoutube;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Implémentation de {@link ServiceYoutube}.
 */
public class ServiceYoutubeImpl implements ServiceYoutube {

	private static final Logger LOG = LoggerFactory.getLogger(ServiceYoutubeImpl.class);

	@Autowired
	private YoutubeDAO youtubeDAO;

	/**
	 * {@inheritDoc}
	 */
	@Override
	@TempCacheGet(key = "ServiceYoutube.getChannelVideos", numberOfParameterForKeyGeneration = 3, contextual = false)
	public List<YoutubeVideoBean> getChannelVideos(final String query, final String channel, final int maxResults) {
		// All three arguments go to the DAO unchanged, and the annotation counts three parameters
		// for this key.
		return getYoutubeDAO().getChannelVideos(query, channel, maxResults);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	@TempCacheGet(key = "ServiceYoutube.getPlaylistVideos", numberOfParameterForKeyGeneration = 2, contextual = false)
	public List<YoutubeVideoBean> getPlaylistVideos(final String playlist, final int maxResults) {
		// Cached under 'ServiceYoutube.getPlaylistVideos', the key that flushCachePlaylistVideos
		// names.
		return getYoutubeDAO().getPlaylistVideos(playlist, maxResults);
	}

	/**
	 * No annotation sits here; each cache is cleared by the annotated method called below. A new
	 * cached read needs its own flush method added to this sequence, or flushCache would leave it
	 * cached.
	 */
	@Override
	public void flushCache() {
		flushCacheChannelVideos();
		flushCachePlaylistVideos();
	}

	/**
	 * Protected rather than private so the flush annotation is on an overridable method, reached
	 * from flushCache.
	 */
	@TempCacheFlush(key = "ServiceYoutube.getChannelVideos", numberOfParameterForKeyGeneration = 3, contextual = false)
	protected void flushCacheChannelVideos() {
		LOG.debug("Suppression de toutes les entrée du cache 'ServiceYoutube.getChannelVideos'");
	}

	@TempCacheFlush(key = "ServiceYoutube.getPlaylistVideos", numberOfParameterForKeyGeneration = 3, contextual = false)
	protected void flushCachePlaylistVideos() {
		LOG.debug("Suppression de toutes les entrée du cache 'ServiceYoutube.getPlaylistVideos'");
	}

	public YoutubeDAO getYoutubeDAO() {
		return youtubeDAO;
	}

	public void setYoutubeDAO(final YoutubeDAO youtubeDAO) {
		this.youtubeDAO = youtubeDAO;
	}

}
