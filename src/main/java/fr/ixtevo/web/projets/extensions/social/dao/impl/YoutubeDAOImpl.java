package fr.ixtevo.web.projets.extensions.social.dao.impl;

import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.JsonFactory;
import com.google.api.client.json.jackson2.JacksonFactory;
import com.google.api.services.youtube.YouTube;
import com.google.api.services.youtube.model.PlaylistItem;
import com.google.api.services.youtube.model.PlaylistItemListResponse;
import com.google.api.services.youtube.model.SearchListResponse;
import com.google.api.services.youtube.model.SearchResult;

import fr.ixtevo.web.projets.extensions.social.bean.YoutubeVideoBean;
import fr.ixtevo.web.projets.extensions.social.configuration.ConfigurationYoutube;
import fr.ixtevo.web.projets.extensions.social.dao.YoutubeDAO;
import fr.ixtevo.web.projets.extensions.social.dao.impl.mapper.YoutubePlaylistItemMapper;
import fr.ixtevo.web.projets.extensions.social.dao.impl.mapper.YoutubeSearchMapper;
import fr.ixtevo.web.projets.extensions.social.exception.SocialConfigurationException;
import fr.ixtevo.web.projets.extensions.social.exception.SocialException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implémentation DAO pour l'accès aux données Youtubes (Search, PlayList, ...)
 */
public abstract class YoutubeDAOImpl implements YoutubeDAO {
    //logger
    private static final Logger LOG = LoggerFactory.getLogger(YoutubeDAOImpl.class);

    /** Http transport **/
    public static final HttpTransport HTTP_TRANSPORT = new NetHttpTransport();
    /** Json factory **/
    public static final JsonFactory JSON_FACTORY = new JacksonFactory();

    /** Youtube client **/
    private static YouTube youtube;

    //===================================================================================================================================================
    // Accesseurs

    /**
     * @return La configuration Youtube fournie par l'application hôte
     */
    public abstract ConfigurationYoutube getConfigurationYoutube();

    //===================================================================================================================================================
    // Méthodes utilitaires

    /**
     * Génération du client HTTP pour l'accès aux données Youtube
     * @return Le client Youtube
     */
    protected static synchronized YouTube getYoutube() {
        // The client is built lazily once and shared by all instances. Synchronization keeps
        // concurrent first calls from building two clients.
        if (null == youtube) {
            // The initializer only logs. No credentials are set on the client; the API key is
            // added to each request instead.
            youtube = new YouTube.Builder(HTTP_TRANSPORT, JSON_FACTORY, new HttpRequestInitializer() {
                public void initialize(HttpRequest request) throws IOException {
                    LOG.trace("Intialisation du client d'API Youtube : {}", this);
                }
            }).setApplicationName("social-extension").build();
        }
        return youtube;
    }

    //===================================================================================================================================================
    // Overriding - YoutubeDAO

    /**
     * {@inheritDoc}
     */
    @Override
    public List<YoutubeVideoBean> getChannelVideos(String query, String channel, int maxVideos) {
        // Vérification de la configuration Youtube
        final ConfigurationYoutube configuration = this.getConfigurationYoutube();
        // getConfigurationYoutube() must not return null. isEmpty lets a whitespace-only key
        // through to the API.
        if (StringUtils.isEmpty(configuration.getApiKey())) {
            throw new SocialConfigurationException("Clé d'API non renseignée");
        }
        try {
            // "id,snippet" is the part parameter. setFields below narrows the returned JSON to
            // each item's id, kind and snippet plus the top-level kind.
            YouTube.Search.List search = getYoutube().search().list("id,snippet");
            search.setKey(configuration.getApiKey());
            // Query and channel are both optional; when both are empty, the search runs without
            // either filter.
            if (StringUtils.isNotEmpty(query)) {
                search.setQ(query);
            }
            if (StringUtils.isNotEmpty(channel)) {
                search.setChannelId(channel);
            }
            // Ordering by date and restricting to videos returns the most recent videos first.
            search.setOrder("date");
            search.setType("video");
            search.setFields("items(id,kind,snippet),kind");
            // maxVideos is passed as is, with no bound applied here.
            search.setMaxResults(Long.valueOf(maxVideos));

            SearchListResponse searchResponse = search.execute();
            List<SearchResult> searchResultList = searchResponse.getItems();
            // A null item list from the API gives a null result, not an empty one.
            return fromSearchResult(searchResultList);

        } catch (IOException e) {
            // Si une erreur survient (interruption de la connexion Internet, etc, ...), une exception SocialException est levée avec l'exception d'origine.
            throw new SocialException(e);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<YoutubeVideoBean> getPlaylistVideos(String playlist, int maxVideos) {
        // Vérification de la configuration Youtube
        final ConfigurationYoutube configuration = this.getConfigurationYoutube();
        if (StringUtils.isEmpty(configuration.getApiKey())) {
            throw new SocialConfigurationException("Clé d'API non renseignée");
        }
        try {

            YouTube.PlaylistItems.List search = getYoutube().playlistItems().list("id,snippet");
            search.setKey(configuration.getApiKey());
            // Only each item's snippet is returned, so the mapper sees no id part even though
            // "id,snippet" is requested.
            search.setFields("items/snippet");
            // An empty playlist leaves the id unset, and the request is still executed.
            if (StringUtils.isNotEmpty(playlist)) {
                search.setPlaylistId(playlist);
            }
            search.setMaxResults(Long.valueOf(maxVideos));

            PlaylistItemListResponse searchResponse = search.execute();

            List<PlaylistItem> searchResultList = searchResponse.getItems();
            return fromPlaylistResult(searchResultList);

        } catch (IOException e) {
            // Si une erreur survient (interruption de la connexion Internet, etc, ...), une exception SocialException est levée avec l'exception d'origine.
            throw new SocialException(e);
        }
    }

    /**
     * Conversion de la liste des résultats Youtube en bean interne {@link YoutubeVideoBean}
     * @param searchResultList Résultat de la recherche Youtube à convertir
     * @return La liste des {@link YoutubeVideoBean} ou {@code null} si la liste fournie est {@code null}
     */
    protected static List<YoutubeVideoBean> fromSearchResult(List<SearchResult> searchResultList) {
        // Null input gives null and empty input gives an empty list. Results the mapper turns into
        // null are skipped, so the list may be shorter than the input.
        List<YoutubeVideoBean> listeVideos = null;
        if (null != searchResultList) {
            listeVideos = new ArrayList<YoutubeVideoBean>(searchResultList.size());
            for (SearchResult searchResult : searchResultList) {
                YoutubeVideoBean video = YoutubeSearchMapper.from(searchResult);
                if (null != video) {
                    listeVideos.add(video);
                }
            }
        }
        return listeVideos;
    }

    /**
     * Conversion de la liste des résultats de la liste des vidéos de la playlist en bean interne {@link YoutubeVideoBean}
     * @param playListItemList Résultat de la playlist Youtube à convertir
     * @return La liste des {@link YoutubeVideoBean} ou {@code null} si la liste fournie est {@code null}
     */
    protected static List<YoutubeVideoBean> fromPlaylistResult(List<PlaylistItem> playListItemList) {
        // Same rules as fromSearchResult: null in gives null out, and items mapped to null are
        // skipped.
        List<YoutubeVideoBean> listeVideos = null;
        if (null != playListItemList) {
            listeVideos = new ArrayList<YoutubeVideoBean>(playListItemList.size());
            for (PlaylistItem playlistItem : playListItemList) {
                YoutubeVideoBean video = YoutubePlaylistItemMapper.from(playlistItem);
                if (null != video) {
                    listeVideos.add(video);
                }
            }
        }
        return listeVideos;
    }
}
