/*
 * Serves an Instagram user's feed through the injected InstagramDAO and caches each result under
 * the key 'ServiceInstagram.getFeed'. No duration is set, so the annotation's default applies.
 * flushCache carries a flush annotation on the same key, and its body only logs.
 */
package fr.ixtevo.web.projets.extensions.social.service.impl;

import com.kdecole.cache.aspect.TempCacheFlush;
import com.kdecole.cache.aspect.TempCacheGet;

import fr.ixtevo.web.projets.extensions.social.bean.InstagramFeedBean;
import fr.ixtevo.web.projets.extensions.social.dao.InstagramDAO;
import fr.ixtevo.web.projets.extensions.social.service.ServiceInstagram;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

public class ServiceInstagramImpl implements ServiceInstagram {

    private static final Logger LOG = LoggerFactory.getLogger(ServiceInstagramImpl.class);

    /**
     * Set by Spring injection or through setInstagramDAO. getFeed calls it directly with no null
     * check.
     */
    @Autowired
    private InstagramDAO instagramDAO;

    @Override
    @TempCacheGet(key = "ServiceInstagram.getFeed", numberOfParameterForKeyGeneration = 2, contextual = false)
    public List<InstagramFeedBean> getFeed(final String userId, final int maxPosts) {
        return instagramDAO.getFeed(userId, maxPosts);
    }

    /**
     * The removal is done by the annotation; it reaches getFeed's entries only while both
     * annotations share the key.
     */
    @Override
    @TempCacheFlush(key = "ServiceInstagram.getFeed", numberOfParameterForKeyGeneration = 2, contextual = false)
    public void flushCache() {
        LOG.debug("Suppression de toutes les entrée du cache 'ServiceInstagram.getFeed'");
    }

    public InstagramDAO getInstagramDAO() {
        return instagramDAO;
    }

    public void setInstagramDAO(final InstagramDAO instagramDAO) {
        this.instagramDAO = instagramDAO;
    }

}
