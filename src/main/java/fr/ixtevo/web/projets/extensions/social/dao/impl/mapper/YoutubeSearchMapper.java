package fr.ixtevo.web.projets.extensions.social.dao.impl.mapper;

import com.google.api.services.youtube.model.ResourceId;
import com.google.api.services.youtube.model.SearchResult;
import com.google.api.services.youtube.model.SearchResultSnippet;
import com.google.api.services.youtube.model.Thumbnail;

import fr.ixtevo.web.projets.extensions.social.bean.YoutubeVideoBean;

import java.util.Date;

/**
 * Mapper du moteur de recherche Youtube.
 */
public class YoutubeSearchMapper {

    /**
     * Constructeur par défaut caché.
     */
    private YoutubeSearchMapper() {
        // Constructeur par défaut caché.
    }

    /**
     * Conversion d'un objet de la librairie Youtube vers l'objet
     * YoutubeVideoBean
     *
     * @param searchResult L'objet Youtube à convertir
     * @return Un objet YoutubeVideoBean
     */
    public static YoutubeVideoBean from(SearchResult searchResult) {
        // A result whose kind is not "youtube#video", such as a channel or a playlist, returns
        // null, so callers have to skip null results.
        YoutubeVideoBean youtubeVideoBean = null;
        ResourceId rId = searchResult.getId();
        if ("youtube#video".equals(rId.getKind())) {
            youtubeVideoBean = new YoutubeVideoBean();
            SearchResultSnippet snippet = searchResult.getSnippet();
            // Search results take the high-resolution thumbnail, unlike playlist items, and it
            // must be present.
            Thumbnail thumbnail = snippet.getThumbnails().getHigh();
            youtubeVideoBean.setUrlThumbnail(thumbnail.getUrl());
            youtubeVideoBean.setTitle(snippet.getTitle());
            // getValue() gives milliseconds since the epoch, which is what the Date constructor
            // takes.
            youtubeVideoBean.setDateCreated(new Date(snippet.getPublishedAt().getValue()));
            youtubeVideoBean.setId(rId.getVideoId());
            youtubeVideoBean.setDescription(snippet.getDescription());
            youtubeVideoBean.setChannelTitle(snippet.getChannelTitle());
            youtubeVideoBean.setChannelId(snippet.getChannelId());
        }
        return youtubeVideoBean;
    }
}
