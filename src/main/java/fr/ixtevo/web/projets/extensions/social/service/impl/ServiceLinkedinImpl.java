/*
 * Returns LinkedIn posts through the injected LinkedinDAO. Results are cached under the key
 * 'ServiceLinkedin.getFeed', although the method is named getPosts. flushCache is annotated with
 * that same key string, so renaming one side alone would stop the flush from reaching the cached
 * posts.
 */
package fr.ixtevo.web.projets.extensions.social.service.impl;

import com.kdecole.cache.aspect.TempCacheFlush;
import com.kdecole.cache.aspect.TempCacheGet;

import fr.ixtevo.web.projets.extensions.social.bean.LinkedinFeedBean;
import fr.ixtevo.web.projets.extensions.social.dao.LinkedinDAO;
import fr.ixtevo.web.projets.extensions.social.service.ServiceLinkedin;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

public class ServiceLinkedinImpl implements ServiceLinkedin {

    private static final Logger LOG = LoggerFactory.getLogger(ServiceLinkedinImpl.class);

    /**
     * Set by Spring injection or through setLinkedinDAO. getPosts hands both arguments to it
     * unchanged.
     */
    @Autowired
    private LinkedinDAO linkedinDAO;

    @Override
    @TempCacheGet(key = "ServiceLinkedin.getFeed", numberOfParameterForKeyGeneration = 2, contextual = false)
    public List<LinkedinFeedBean> getPosts(final String userId, final int maxPosts) {
        return linkedinDAO.getPosts(userId, maxPosts);
    }

    /**
     * Only logs; the flush annotation performs the removal of the cached lists.
     */
    @Override
    @TempCacheFlush(key = "ServiceLinkedin.getFeed", numberOfParameterForKeyGeneration = 2, contextual = false)
    public void flushCache() {
        LOG.debug("Suppression de toutes les entrée du cache 'ServiceLinkedin.getFeed'");
    }

    public LinkedinDAO getLinkedinDAO() {
        return linkedinDAO;
    }

    public void setLinkedinDAO(final LinkedinDAO linkedinDAO) {
        this.linkedinDAO = linkedinDAO;
    }

}
