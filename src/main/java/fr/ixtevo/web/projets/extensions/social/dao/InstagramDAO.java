package fr.ixtevo.web.projets.extensions.social.dao;

import fr.ixtevo.web.projets.extensions.social.bean.InstagramFeedBean;

import java.util.List;

/**
 * Interface publique des DAO Instagram
 */
public interface InstagramDAO {

    /**
     * Ne récupère dans un fil Instagram que les posts. Les informations des posts et leurs tailles sont paramètrables
     *
     * @param userId        User ID (facultatif)
     * @param max           Nombre de résultats maximum
     * @return la liste des posts
     */
    List<InstagramFeedBean> getFeed(String userId, int max);
}
