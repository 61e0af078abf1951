package fr.ixtevo.web.projets.extensions.social.dao.impl.mapper;

import com.google.api.services.youtube.model.PlaylistItem;
import com.google.api.services.youtube.model.PlaylistItemSnippet;
import com.google.api.services.youtube.model.ResourceId;
import com.google.api.services.youtube.model.Thumbnail;

import fr.ixtevo.web.projets.extensions.social.bean.YoutubeVideoBean;

import java.util.Date;

/**
 * Mapper des items de playlist Youtube
 */
public class YoutubePlaylistItemMapper {

    /**
     * Constructeur de la classe.
     */
    private YoutubePlaylistItemMapper() {
        // Constructeur par défaut caché.
    }

    /**
     * Conversion d'un objet de la librairie Youtube vers l'objet
     * YoutubeVideoBean
     *
     * @param playlistItem L'objet Youtube à convertir
     * @return Un objet YoutubeVideoBean
     */
    public static YoutubeVideoBean from(PlaylistItem playlistItem) {
        // The item, its snippet and its resource id must not be null. Resources whose kind is not
        // "youtube#video" give null, so callers have to skip null results.
        YoutubeVideoBean youtubeVideoBean = null;
        PlaylistItemSnippet snippet = playlistItem.getSnippet();
        ResourceId rId = snippet.getResourceId();
        if ("youtube#video".equals(rId.getKind())) {
            youtubeVideoBean = new YoutubeVideoBean();
            // The default-size thumbnail is used here, and the thumbnail set and that entry must
            // both be present.
            Thumbnail thumbnail = snippet.getThumbnails().getDefault();
            youtubeVideoBean.setUrlThumbnail(thumbnail.getUrl());
            youtubeVideoBean.setTitle(snippet.getTitle());
            // getValue() gives milliseconds since the epoch, which is what the Date constructor
            // takes.
            youtubeVideoBean.setDateCreated(new Date(snippet.getPublishedAt().getValue()));
            youtubeVideoBean.setId(rId.getVideoId());
            youtubeVideoBean.setDescription(snippet.getDescription());
            youtubeVideoBean.setChannelId(snippet.getChannelId());
            youtubeVideoBean.setChannelTitle(snippet.getChannelTitle());
        }
        return youtubeVideoBean;
    }
}
