package fr.ixtevo.web.projets.extensions.social.dao;

import fr.ixtevo.web.projets.extensions.social.bean.LinkedinFeedBean;

import java.util.List;

/**
 * Read access to LinkedIn posts. idUser may be omitted, and maxResults caps how many posts are
 * returned.
 */
public interface LinkedinDAO {

    /**
     * Ne récupère dans un fil Linkedin que les posts. Les informations des posts et leurs tailles sont paramétrables
     *
     * @param idUser        User ID (facultatif)
     * @param maxResults    Limite le nombre de posts dans le fil Linkedin
     * @return la liste des posts
     */
    List<LinkedinFeedBean> getPosts(String idUser, int maxResults);
}
