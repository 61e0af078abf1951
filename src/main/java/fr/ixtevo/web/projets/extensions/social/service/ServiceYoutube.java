package fr.ixtevo.web.projets.extensions.social.service;

import fr.ixtevo.web.projets.extensions.social.bean.YoutubeVideoBean;

import java.util.List;

/**
 * Liste les services utilisés pour récupérer les informations de Youtube
 *
 */
public interface ServiceYoutube {
	/**
	 * Effacer les informations du cache (ie. toutes les vidéos du flux)
	 */
	public void flushCache();

	/**
	 * Action permettant de récupérer les activités d'une chaine Youtube de
	 * l'utilisateur
	 * 
	 * @param query
	 *            Requête qui porte sur le libellé des chaînes Youtube
	 * @param channel
	 *            Identifiant de la chaine Youtube de l'utilisateur
	 * @param maxResults
	 *            Le nombre maximum de vidéos à retourner dans le résultat
	 * @return La liste d'activité de la chaine
	 */
	public List<YoutubeVideoBean> getChannelVideos(String query, String channel, int maxResults);

	/**
	 * Action permettant de récupérer les activités d'une playlist Youtube de
	 * l'utilisateur
	 * 
	 * @param playlistId
	 *            Identifiant de la playlist Youtube de l'utilisateur
	 * @param maxResults
	 *            Le nombre maximum de vidéos à retourner dans le résultat
	 * @return La liste d'activité de la playlist
	 */
	public List<YoutubeVideoBean> getPlaylistVideos(String playlistId, int maxResults);
}// interface : fin
