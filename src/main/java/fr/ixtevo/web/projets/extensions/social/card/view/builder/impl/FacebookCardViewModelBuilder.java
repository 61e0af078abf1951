package fr.ixtevo.web.projets.extensions.social.card.view.builder.impl;

import com.jsbsoft.jtf.core.ApplicationContextManager;
import com.ixtevo.layout.card.view.model.CardViewModel;
import com.kportal.core.config.PropertyHelper;

import fr.ixtevo.web.projets.extensions.social.bean.FacebookFeedBean;
import fr.ixtevo.web.projets.extensions.social.card.bean.FacebookCardBean;
import fr.ixtevo.web.projets.extensions.social.card.view.model.FacebookCardViewModel;
import fr.ixtevo.web.projets.extensions.social.exception.SocialException;
import fr.ixtevo.web.projets.extensions.social.service.ServiceFacebook;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The Class FacebookCardViewModelBuilder.
 *
 */
public class FacebookCardViewModelBuilder {

    /** The Constant LOG. */
    private static final Logger LOG = LoggerFactory.getLogger(FacebookCardViewModelBuilder.class);

    /** The Constant PROPRIETE_FACEBOOK_CARD_MAXPOSTS : nombre de posts à extraire pour chaque carte. */
    public static final String PROPRIETE_FACEBOOK_CARD_MAXPOSTS = "social.facebook.card.maxposts";

    /** The Constant PROPRIETE_FACEBOOK_CARD_MAXPOSTS_DEFAUT : valeur par défaut du nombre de posts à extraire. */
    public static final int PROPRIETE_FACEBOOK_CARD_MAXPOSTS_DEFAUT = 3;

    /**
     * Instantiates a new facebook card view model builder.
     */
    private FacebookCardViewModelBuilder() {
    }

    /**
     * Builds the view model.
     *
     * @param cardView
     *            the card view
     * @return the facebook card view model
     */
    public static FacebookCardViewModel buildViewModel(CardViewModel cardView) {
        // A missing card or card bean is only logged, and the method returns null instead of
        // throwing, so callers must accept a null view model.
        if (cardView == null || cardView.getCardBean() == null) {
            LOG.error("Exception rencontrée à la lecture de la carte Facebook");
            return null;
        }

        FacebookCardViewModel facebookCardView = new FacebookCardViewModel();
        // The cast requires the card bean to be a FacebookCardBean. Any other bean type fails here
        // with a ClassCastException.
        FacebookCardBean cardBean = (FacebookCardBean) cardView.getCardBean();

        facebookCardView.setCardBean(cardView.getCardBean());
        facebookCardView.setJsonCard(cardView.getJsonCard());
        facebookCardView.setTitle(cardBean.getTitle());
        // Posts are fetched synchronously while the model is built. A SocialException from getFeed
        // escapes buildViewModel, and no model is returned.
        facebookCardView.setContent(getFeed(cardBean));

        return facebookCardView;
    }

    /**
     * Gets the feed.
     *
     * @param cardBean
     *            the card bean
     * @return the feed
     */
    protected static List<FacebookFeedBean> getFeed(FacebookCardBean cardBean) {
        ServiceFacebook serviceFacebook = ApplicationContextManager.getBean("social", "serviceFacebook", ServiceFacebook.class);
        // The post count is read from the "social" properties and falls back to 3. It is passed to
        // the service without any lower or upper bound.
        int maxItem = PropertyHelper.getPropertyAsInt("social", PROPRIETE_FACEBOOK_CARD_MAXPOSTS, PROPRIETE_FACEBOOK_CARD_MAXPOSTS_DEFAUT);
        try {
            return serviceFacebook.getPosts(cardBean.getIduser(), maxItem);
        } catch (SocialException e) {
            LOG.warn("Erreur lors de la récupération des posts de la carte {}", cardBean, e);
            // getFeed declares no throws clause, so SocialException is unchecked. It is rethrown
            // after logging, so the caller may log it a second time.
            throw e;
        }
    }
}
