package fr.ixtevo.web.projets.extensions.social.service;

import fr.ixtevo.web.projets.extensions.social.bean.TweetBean;

import java.util.List;

/**
 * getTimeline returns at most maxResults entries and is the only call that lets retweets be
 * excluded; flushCache drops the cached results.
 */
public interface ServiceTwitter {
	/**
	 * Action récupérant la liste des tweets d'une requête Twitter.
	 *
	 * @param query          la requête Twitter
	 * @param maxResults     le nombre de résultats à récupérer
	 * @return la liste des tweets
	 */
	List<TweetBean> getTweets(String query, int maxResults);

	/**
	 * Action effaçant le flux de résultats.
	 */
	public void flushCache();

	/**
	 * Action récupérant la timeLine twitter de l'utilisateur.
	 * 
	 * @param screenName
	 *            Le nom d'utilisateur
	 * @param maxResults
	 *            Le nombre de résultats à retourner
	 * @param displayRetweet
	 *            Afficher les re-tweet ?
	 * @return La liste des nouvelles <em>(maximum maxResults)</em>
	 */
	List<TweetBean> getTimeline(String screenName, int maxResults, boolean displayRetweet);
}// interface : fin
