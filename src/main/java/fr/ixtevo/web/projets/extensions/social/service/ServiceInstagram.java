package fr.ixtevo.web.projets.extensions.social.service;

import fr.ixtevo.web.projets.extensions.social.bean.InstagramFeedBean;

import java.util.List;

/**
 * Interface listant les méthodes pour les flux de Instagram
 * 
 */
public interface ServiceInstagram {

	/**
	 * Action récupérant le flux d'informations Instagram
	 * 
	 * @param activeUserId
	 *            L'id de l'utilisateur
	 * @param maxResults
	 *            Le nombre maximal de résultats
	 * @return La liste avec les informations à utiliser
	 */
	List<InstagramFeedBean> getFeed(String activeUserId, int maxResults);

	/**
	 * Action lançant le flush des résultats déjà en cache
	 */
	public void flushCache();
}// interface : fin
