package fr.ixtevo.web.projets.extensions.social.service;

import fr.ixtevo.web.projets.extensions.social.bean.LinkedinFeedBean;

import java.util.List;

/**
 * Interface listant les méthodes pour les flux de Linkedin
 * 
 */
public interface ServiceLinkedin {

	/**
	 * Action récupérant le flux d'informations Linkedin
	 * 
	 * @param pageId
	 *            Le nom de la page Linkedin
	 * @param maxResults
	 *            Le nombre maximal de résultats
	 * @return La liste avec les informations à utiliser
	 */
	List<LinkedinFeedBean> getPosts(String pageId, int maxResults);

	/**
	 * Action lançant le flush des résultats déjà en cache
	 */
	public void flushCache();
}// interface : fin
