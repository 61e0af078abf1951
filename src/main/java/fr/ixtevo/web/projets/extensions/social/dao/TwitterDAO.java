package fr.ixtevo.web.projets.extensions.social.dao;

import fr.ixtevo.web.projets.extensions.social.bean.TweetBean;

import java.util.List;

/**
 * Interface publique des DAO Twitter
 */
public interface TwitterDAO {

    /**
     * Récupère les tweets correspondant à une requête Twitter.
     *
     * @param query         La requête Twitter
     * @param maxResults    Le nombre maximum de tweets à récupérer
     * @return le(s) tweet(s) trouvé(s)
     */
    List<TweetBean> getTweets(String query, int maxResults);

    /**
     * Fournit un flux Twitter. La timeline est composée de tweets et, éventuellement, de retweets.
     *
     * @param idUser       L'utilisateur Twitter
     * @param maxResults   Le nombre maximum de tweets à récupérer
     * @param withRetweets si {@code true} doit retourner aussi les retweets
     * @return le(s) tweet(s) de l'utilisateur
     * @see #getTweets(String, int)
     */
    List<TweetBean> getTimeline(String idUser, int maxResults, boolean withRetweets);
}
