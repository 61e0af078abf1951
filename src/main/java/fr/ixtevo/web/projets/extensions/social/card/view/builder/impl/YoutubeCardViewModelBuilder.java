package fr.ixtevo.web.projets.extensions.social.card.view.builder.impl;

import com.jsbsoft.jtf.core.ApplicationContextManager;
import com.ixtevo.layout.card.view.model.CardViewModel;
import com.kportal.core.config.PropertyHelper;

import fr.ixtevo.web.projets.extensions.social.bean.YoutubeVideoBean;
import fr.ixtevo.web.projets.extensions.social.card.bean.YoutubeCardApi;
import fr.ixtevo.web.projets.extensions.social.card.bean.YoutubeCardBean;
import fr.ixtevo.web.projets.extensions.social.card.view.model.YoutubeCardViewModel;
import fr.ixtevo.web.projets.extensions.social.exception.SocialException;
import fr.ixtevo.web.projets.extensions.social.service.ServiceYoutube;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Constructeur des modèles de vue carte Youtube
 */
public class YoutubeCardViewModelBuilder {

    private static final Logger LOG = LoggerFactory.getLogger(YoutubeCardViewModelBuilder.class);

    /** Propriété {@code social.youtube.card.maxvideos} maximum de vidéos à retourner */
    public static final String PROPRIETE_YOUTUBE_CARD_MAXVIDEOS = "social.youtube.card.maxvideos";

    /**  Valeur par défaut de la propriété {@link #PROPRIETE_YOUTUBE_CARD_MAXVIDEOS} : 3 */
    public static final int PROPRIETE_YOUTUBE_CARD_MAXVIDEOS_DEFAUT = 3;

    /**
     * Constructeur
     */
    private YoutubeCardViewModelBuilder() {
        super();
    }

    /**
     * Construit un modèle de vue carte Youtube à partir d'un modèle de vue carte
     *
     * @param cardView le modèle de vue carte
     * @return un modèle de vue carte Youtube si la carte maître existe ; {@code null} sinon
     */
    public static YoutubeCardViewModel buildViewModel(CardViewModel cardView) {
        // Only a non-null card view that carries a card bean is built. Otherwise an error is
        // logged and null is returned, so callers must handle a null result.
        if (cardView != null && cardView.getCardBean() != null) {
            YoutubeCardViewModel youtubeCardView = new YoutubeCardViewModel();
            // The cast assumes the card bean is a YoutubeCardBean. Any other bean type throws
            // ClassCastException here.
            YoutubeCardBean cardBean = (YoutubeCardBean) cardView.getCardBean();

            youtubeCardView.setCardBean(cardView.getCardBean());
            youtubeCardView.setJsonCard(cardView.getJsonCard());
            youtubeCardView.setTitle(cardBean.getTitle());
            // Title and card are already set when retrieval runs. On failure the exception is
            // logged with the card and rethrown, so the partly filled view is never returned.
            try {
                youtubeCardView.setContent(getVideosYoutube(cardBean));
            } catch (SocialException e) {
                LOG.warn("Erreur lors de la récupération des vidéos de la carte {}", cardBean, e);
                throw e;
            }
            return youtubeCardView;
        } else {
            LOG.error("Exception rencontrée à la lecture de la carte (vue) Youtube {}", cardView);
            return null;
        }
    }

    /**
     * Go Youtube and get the videos
     *
     * @param cardBean the master card
     * @return the videos list
     * @throws fr.ixtevo.web.projets.extensions.social.exception.SocialException if an error occurs
     */
    protected static List<YoutubeVideoBean> getVideosYoutube(YoutubeCardBean cardBean) {
        ServiceYoutube serviceYoutube = ApplicationContextManager.getBean("social", "serviceYoutube", ServiceYoutube.class);
        // The video count comes from the "social" property social.youtube.card.maxvideos and falls
        // back to 3 when the property is not set.
        int maxVideos = PropertyHelper.getPropertyAsInt("social", PROPRIETE_YOUTUBE_CARD_MAXVIDEOS, PROPRIETE_YOUTUBE_CARD_MAXVIDEOS_DEFAUT);
        String type = cardBean.getType();
        List<YoutubeVideoBean> listeVideos;
        // Only PLAYLISTITEMS reads a playlist. Any other type, null included, searches channel
        // videos by query and channel. Putting the constant first keeps a null type from throwing.
        if (YoutubeCardApi.PLAYLISTITEMS.name().equals(type)) {
            listeVideos = serviceYoutube.getPlaylistVideos(cardBean.getPlaylist(), maxVideos);
        } else {
            listeVideos = serviceYoutube.getChannelVideos(cardBean.getQuery(), cardBean.getChannel(), maxVideos);
        }
        return listeVideos;
    }
}
