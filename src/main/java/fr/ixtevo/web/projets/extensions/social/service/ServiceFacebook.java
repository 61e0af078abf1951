package fr.ixtevo.web.projets.extensions.social.service;

import fr.ixtevo.web.projets.extensions.social.bean.FacebookFeedBean;

import java.util.List;

/**
 * Interface listant les méthodes pour les flux de Facebook
 * 
 */
public interface ServiceFacebook {

	/**
	 * Action lançant le flush des résultats déjà en cache
	 */
	public void flushCache();

	/**
	 * Action récupérant le flux d'informations Facebook
	 * 
	 * @param pageId
	 *            Le nom de la page facebook
	 * @param maxResults
	 *            Le nombre maximal de résultats
	 * @return La liste avec les informations à utiliser
	 */
	List<FacebookFeedBean> getPosts(String pageId, int maxResults);
}// interface : fin
