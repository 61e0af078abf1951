package fr.ixtevo.web.projets.extensions.social.dao;

import fr.ixtevo.web.projets.extensions.social.bean.FacebookFeedBean;

import java.util.List;

/**
 * Interface publique des DAO Facebook
 *
 */
public interface FacebookDAO {

    /**
     * Ne récupère dans un fil Facebook que les posts. Les informations des posts et leurs tailles sont paramétrables
     *
     * @param idUser        User ID (facultatif)
     * @param maxResults    Limite le nombre de posts dans le fil Facebook
     * @return la liste des posts
     */
    List<FacebookFeedBean> getPosts(String idUser, int maxResults);
}
