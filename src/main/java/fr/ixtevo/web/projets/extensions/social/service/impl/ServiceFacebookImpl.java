/*
 * Serves a user's Facebook posts by delegating to the injected FacebookDAO, and keeps the results
 * in a short-lived cache under the key 'ServiceFacebook.getPosts'. flushCache carries the matching
 * flush annotation on that same key. Its body only logs, so the cache entries are removed by the
 * annotation around the call, not by the method itself.
 */
package fr.ixtevo.web.projets.extensions.social.service.impl;

import com.kdecole.cache.aspect.TempCacheFlush;
import com.kdecole.cache.aspect.TempCacheGet;

import fr.ixtevo.web.projets.extensions.social.bean.FacebookFeedBean;
import fr.ixtevo.web.projets.extensions.social.dao.FacebookDAO;
import fr.ixtevo.web.projets.extensions.social.service.ServiceFacebook;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

public class ServiceFacebookImpl implements ServiceFacebook {

    private static final Logger LOG = LoggerFactory.getLogger(ServiceFacebookImpl.class);

    /**
     * Filled by Spring through the annotation; the public setter below is a second way to set it.
     * getPosts needs it set before its first uncached call.
     */
    @Autowired
    private FacebookDAO facebookDAO;

    @Override
    @TempCacheFlush(key = "ServiceFacebook.getPosts", contextual = false)
    public void flushCache() {
        LOG.debug("Suppression de toutes les entrée du cache 'ServiceTwitter.getTweets'");
    }

    /**
     * The key string must stay identical to the one on flushCache, or a flush would leave these
     * lists cached.
     */
    @Override
    @TempCacheGet(key = "ServiceFacebook.getPosts", numberOfParameterForKeyGeneration = 2, duration = TempCacheGet.DurationType.SHORT, contextual = false)
    public List<FacebookFeedBean> getPosts(final String idUser, final int maxResults) {
        return facebookDAO.getPosts(idUser, maxResults);
    }

    public FacebookDAO getFacebookDAO() {
        return facebookDAO;
    }

    public void setFacebookDAO(final FacebookDAO facebookDAO) {
        this.facebookDAO = facebookDAO;
    }

}
