package fr.ixtevo.web.projets.extensions.social.card.view.builder.impl;

import com.jsbsoft.jtf.core.ApplicationContextManager;
import com.ixtevo.layout.card.view.model.CardViewModel;
import com.kportal.core.config.PropertyHelper;

import fr.ixtevo.web.projets.extensions.social.bean.LinkedinFeedBean;
import fr.ixtevo.web.projets.extensions.social.card.bean.LinkedinCardBean;
import fr.ixtevo.web.projets.extensions.social.card.view.model.LinkedinCardViewModel;
import fr.ixtevo.web.projets.extensions.social.exception.SocialException;
import fr.ixtevo.web.projets.extensions.social.service.ServiceLinkedin;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The Class LinkedinCardViewModelBuilder.
 *
 */
public class LinkedinCardViewModelBuilder {

    /** The Constant LOG. */
    private static final Logger LOG = LoggerFactory.getLogger(LinkedinCardViewModelBuilder.class);

    /** The Constant PROPRIETE_LINKEDIN_CARD_MAXPOSTS : nombre de posts à extraire pour chaque carte. */
    public static final String PROPRIETE_LINKEDIN_CARD_MAXPOSTS = "social.linkedin.card.maxposts";

    /** The Constant PROPRIETE_LINKEDIN_CARD_MAXPOSTS_DEFAUT : valeur par défaut du nombre de posts à extraire. */
    public static final int PROPRIETE_LINKEDIN_CARD_MAXPOSTS_DEFAUT = 3;

    /**
     * Instantiates a new linkedin card view model builder.
     */
    private LinkedinCardViewModelBuilder() {
    }

    /**
     * Builds the view model.
     *
     * @param cardView
     *            the card view
     * @return the linkedin card view model
     */
    public static LinkedinCardViewModel buildViewModel(CardViewModel cardView) {
        // A missing card or card bean is only logged, and the method returns null instead of
        // throwing, so callers must accept a null view model.
        if (cardView == null || cardView.getCardBean() == null) {
            LOG.error("Exception rencontrée à la lecture de la carte Linkedin");
            return null;
        }

        LinkedinCardViewModel linkedinCardView = new LinkedinCardViewModel();
        // The cast requires the card bean to be a LinkedinCardBean. Any other bean type fails here
        // with a ClassCastException.
        LinkedinCardBean cardBean = (LinkedinCardBean) cardView.getCardBean();

        linkedinCardView.setCardBean(cardView.getCardBean());
        linkedinCardView.setJsonCard(cardView.getJsonCard());
        linkedinCardView.setTitle(cardBean.getTitle());
        // Posts are fetched synchronously while the model is built. A SocialException from
        // getPosts escapes buildViewModel, and no model is returned.
        linkedinCardView.setContent(getPosts(cardBean));

        return linkedinCardView;
    }

    /**
     * Gets the posts.
     *
     * @param cardBean
     *            the card bean
     * @return the posts
     */
    protected static List<LinkedinFeedBean> getPosts(LinkedinCardBean cardBean) {
        ServiceLinkedin serviceLinkedin = ApplicationContextManager.getBean("social", "serviceLinkedin", ServiceLinkedin.class);
        // The post count is read from the "social" properties and falls back to 3. It is passed to
        // the service without any lower or upper bound.
        int maxPosts = PropertyHelper.getPropertyAsInt("social", PROPRIETE_LINKEDIN_CARD_MAXPOSTS, PROPRIETE_LINKEDIN_CARD_MAXPOSTS_DEFAUT);
        try {
            return serviceLinkedin.getPosts(cardBean.getIduser(), maxPosts);
        } catch (SocialException e) {
            LOG.warn("Erreur lors de la récupération des tweets de la carte {}", cardBean, e);
            // getPosts declares no throws clause, so SocialException is unchecked. It is rethrown
            // after logging, so the caller may log it a second time.
            throw e;
        }
    }
}
