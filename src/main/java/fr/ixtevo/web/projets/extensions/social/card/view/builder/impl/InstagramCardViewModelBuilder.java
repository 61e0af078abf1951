package fr.ixtevo.web.projets.extensions.social.card.view.builder.impl;

import com.jsbsoft.jtf.core.ApplicationContextManager;
import com.ixtevo.layout.card.view.model.CardViewModel;
import com.kportal.core.config.PropertyHelper;

import fr.ixtevo.web.projets.extensions.social.bean.InstagramFeedBean;
import fr.ixtevo.web.projets.extensions.social.card.bean.InstagramCardBean;
import fr.ixtevo.web.projets.extensions.social.card.view.model.InstagramCardViewModel;
import fr.ixtevo.web.projets.extensions.social.exception.SocialException;
import fr.ixtevo.web.projets.extensions.social.service.ServiceInstagram;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The Class InstagramCardViewModelBuilder.
 *
 */
public class InstagramCardViewModelBuilder {

    /** The Constant LOG. */
    private static final Logger LOG = LoggerFactory.getLogger(InstagramCardViewModelBuilder.class);

    /** The Constant PROPRIETE_INSTAGRAM_CARD_MAXPOSTS : nombre de posts à extraire pour chaque carte. */
    public static final String PROPRIETE_INSTAGRAM_CARD_MAXPOSTS = "social.instagram.card.maxposts";

    /** The Constant PROPRIETE_INSTAGRAM_CARD_MAXPOSTS_DEFAUT : valeur par défaut du nombre de posts à extraire. */
    public static final int PROPRIETE_INSTAGRAM_CARD_MAXPOSTS_DEFAUT = 3;

    /**
     * Instantiates a new instagram card view model builder.
     */
    private InstagramCardViewModelBuilder() {
    }

    /**
     * Builds the view model.
     *
     * @param cardView
     *            the card view
     * @return the instagram card view model
     */
    public static InstagramCardViewModel buildViewModel(CardViewModel cardView) {
        // A missing card or card bean is only logged, and the method returns null instead of
        // throwing, so callers must accept a null view model.
        if (cardView == null || cardView.getCardBean() == null) {
            LOG.error("Exception rencontrée à la lecture de la carte Instagram");
            return null;
        }

        InstagramCardViewModel instagramCardView = new InstagramCardViewModel();
        // The cast requires the card bean to be an InstagramCardBean. Any other bean type fails
        // here with a ClassCastException.
        InstagramCardBean cardBean = (InstagramCardBean) cardView.getCardBean();

        instagramCardView.setCardBean(cardView.getCardBean());
        instagramCardView.setJsonCard(cardView.getJsonCard());
        instagramCardView.setTitle(cardBean.getTitle());
        // The feed is fetched synchronously while the model is built. A SocialException from
        // getFeed escapes buildViewModel, and no model is returned.
        instagramCardView.setContent(getFeed(cardBean));

        return instagramCardView;
    }

    /**
     * Gets the feed.
     *
     * @param cardBean
     *            the card bean
     * @return the feed
     */
    protected static List<InstagramFeedBean> getFeed(InstagramCardBean cardBean) {
        ServiceInstagram serviceInstagram = ApplicationContextManager.getBean("social", "serviceInstagram", ServiceInstagram.class);
        // The item count is read from the "social" properties and falls back to 3. It is passed to
        // the service without any lower or upper bound.
        int maxPosts = PropertyHelper.getPropertyAsInt("social", PROPRIETE_INSTAGRAM_CARD_MAXPOSTS, PROPRIETE_INSTAGRAM_CARD_MAXPOSTS_DEFAUT);
        try {
            return serviceInstagram.getFeed(cardBean.getIduser(), maxPosts);
        } catch (SocialException e) {
            LOG.warn("Erreur lors de la récupération des tweets de la carte {}", cardBean, e);
            // getFeed declares no throws clause, so SocialException is unchecked. It is rethrown
            // after logging, so the caller may log it a second time.
            throw e;
        }
    }
}
