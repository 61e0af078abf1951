package fr.ixtevo.web.projets.extensions.social.card.view.builder.impl;

import com.jsbsoft.jtf.core.ApplicationContextManager;
import com.ixtevo.layout.card.view.model.CardViewModel;
import com.kportal.core.config.PropertyHelper;

import fr.ixtevo.web.projets.extensions.social.bean.TweetBean;
import fr.ixtevo.web.projets.extensions.social.card.bean.TwitterCardApi;
import fr.ixtevo.web.projets.extensions.social.card.bean.TwitterCardBean;
import fr.ixtevo.web.projets.extensions.social.card.view.model.TwitterCardViewModel;
import fr.ixtevo.web.projets.extensions.social.exception.SocialException;
import fr.ixtevo.web.projets.extensions.social.service.ServiceTwitter;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Constructeur des modèles de vue carte Twitter
 */
public class TwitterCardViewModelBuilder {

    private static final Logger LOG = LoggerFactory.getLogger(TwitterCardViewModelBuilder.class);

    /** Propriété {@code social.twitter.card.maxtweets} maximum de tweets à récupérer */
    public static final String PROPRIETE_TWITTER_CARD_MAXTWEETS = "social.twitter.card.maxtweets";

    /**  Valeur par défaut de {@link #PROPRIETE_TWITTER_CARD_MAXTWEETS} */
    public static final int PROPRIETE_TWITTER_CARD_MAXTWEETS_DEFAUT = 3;

    /**
     * Constructeur
     */
    private TwitterCardViewModelBuilder() {
        super();
    }

    /**
     * Assemble les composants d'une vue carte Twitter, en passant par le bean carte
     *
     * @param cardView le modèle de vue carte
     * @return le modèle de vue carte Twitter si le modèle de vue carte est correct et que la carte maître existe ; {@code null} sinon
     */
    public static TwitterCardViewModel buildViewModel(CardViewModel cardView) {
        // Only a non-null card view that carries a card bean is built. Otherwise an error is
        // logged and null is returned, so callers must handle a null result.
        if (cardView != null && cardView.getCardBean() != null) {
            TwitterCardViewModel twitterCardView = new TwitterCardViewModel();
            // The cast assumes the card bean is a TwitterCardBean. Any other bean type throws
            // ClassCastException here.
            TwitterCardBean cardBean = (TwitterCardBean) cardView.getCardBean();

            twitterCardView.setCardBean(cardView.getCardBean());
            twitterCardView.setJsonCard(cardView.getJsonCard());

            twitterCardView.setTitle(cardBean.getTitle());
            twitterCardView.setContent(getFeed(cardBean));

            return twitterCardView;
        } else {
            LOG.error("Exception rencontrée à la lecture de la carte Twitter {}", cardView);
            return null;
        }
    }

    /**
     * Récupère les tweets associés à la carte maître
     *
     * @param cardBean the carte maître
     * @return la liste des tweets
     * @throws fr.ixtevo.web.projets.extensions.social.exception.SocialException if an error occurs
     */
    protected static List<TweetBean> getFeed(TwitterCardBean cardBean) {
        ServiceTwitter serviceTwitter = ApplicationContextManager.getBean("social", "serviceTwitter", ServiceTwitter.class);
        // The tweet count comes from the "social" property social.twitter.card.maxtweets and falls
        // back to 3 when the property is not set.
        int maxItem = PropertyHelper.getPropertyAsInt("social", PROPRIETE_TWITTER_CARD_MAXTWEETS, PROPRIETE_TWITTER_CARD_MAXTWEETS_DEFAUT);
        String type = cardBean.getTwitterType();
        try {
            // Only TIMELINEUSER reads a user timeline. Any other type, null included, runs a
            // search on the card query. Putting the constant first keeps a null type from
            // throwing.
            if (TwitterCardApi.TIMELINEUSER.name().equals(type)) {
                return serviceTwitter.getTimeline(cardBean.getTimeline(), maxItem, cardBean.isTwitterEnabledRetweet());
            } else {
                return serviceTwitter.getTweets(cardBean.getQuery(), maxItem);
            }
        } catch (SocialException e) {
            LOG.warn("Erreur lors de la récupération des tweets de la carte {}", cardBean, e);
            throw e;
        }
    }
}
