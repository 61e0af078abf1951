package fr.ixtevo.web.projets.extensions.social.dao;

import fr.ixtevo.web.projets.extensions.social.bean.YoutubeVideoBean;

import java.util.List;

/**
 * Interface publique des DAO de Youtube
 */
public interface YoutubeDAO {

    /**
     * Récupération des vidéos d'une chaîne Youtube.
     *
     * @param query         Requête qui porte sur le libellé des chaînes Youtube
     * @param channel       Chaîne de la vidéo
     * @param maxVideos     Nombre maximum de vidéos
     * @return les vidéos de la chaîne
     */
    List<YoutubeVideoBean> getChannelVideos(String query, String channel, int maxVideos);

    /**
     * Récupération des vidéos d'une playlist Youtube.
     *
     * @param playlist      La playlist à interroger sur Youtube
     * @param max           Nombre maximum de vidéos
     * @return les vidéos de la playlist
     */
    List<YoutubeVideoBean> getPlaylistVideos(String playlist, int max);
}
