/*
 * Builds the view model for a card that merges items from five social networks into one list.
 * buildViewModel copies the card's bean, JSON and title, asks getContent for the merged items,
 * then stores the total and a count per network type. getContent wraps each per-network fetcher in
 * a Callable and runs all five at once on a pool created and shut down within the call, then sorts
 * the gathered items newest first. Each task copies the site information from the caller's
 * ContexteUniv into its worker thread's context before fetching and releases that context
 * afterwards. Each fetcher returns an empty list when its network is disabled on the card or its
 * service throws SocialException, and limits its item count through maxProperty.
 */
package fr.ixtevo.web.projets.extensions.social.card.view.builder.impl;

import com.jsbsoft.jtf.core.ApplicationContextManager;
import com.ixtevo.layout.card.view.model.CardViewModel;
import com.kportal.core.config.PropertyHelper;
import com.univ.utils.ContexteUniv;
import com.univ.utils.ContexteUtil;

import fr.ixtevo.web.projets.extensions.social.bean.FacebookFeedBean;
import fr.ixtevo.web.projets.extensions.social.bean.InstagramFeedBean;
import fr.ixtevo.web.projets.extensions.social.bean.LinkedinFeedBean;
import fr.ixtevo.web.projets.extensions.social.bean.SocialBean;
import fr.ixtevo.web.projets.extensions.social.bean.TweetBean;
import fr.ixtevo.web.projets.extensions.social.bean.YoutubeVideoBean;
import fr.ixtevo.web.projets.extensions.social.card.bean.ReseauxSociauxCardBean;
import fr.ixtevo.web.projets.extensions.social.card.bean.TwitterCardApi;
import fr.ixtevo.web.projets.extensions.social.card.bean.YoutubeCardApi;
import fr.ixtevo.web.projets.extensions.social.card.view.model.ReseauxSociauxCardViewModel;
import fr.ixtevo.web.projets.extensions.social.exception.SocialException;
import fr.ixtevo.web.projets.extensions.social.service.ServiceFacebook;
import fr.ixtevo.web.projets.extensions.social.service.ServiceInstagram;
import fr.ixtevo.web.projets.extensions.social.service.ServiceLinkedin;
import fr.ixtevo.web.projets.extensions.social.service.ServiceTwitter;
import fr.ixtevo.web.projets.extensions.social.service.ServiceYoutube;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.ComparatorUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The Class ReseauxSociauxCardViewModelBuilder.
 *
 */
public class ReseauxSociauxCardViewModelBuilder {

    /** The Constant LOG. */
    private static final Logger LOG = LoggerFactory.getLogger(ReseauxSociauxCardViewModelBuilder.class);

    /** The Constant PROPRIETE_RESEAUXSOCIAUX_CARD_MAX : nombre d'éléments à extraire pour chaque source. */
    public static final String PROPRIETE_RESEAUXSOCIAUX_CARD_MAX = "social.reseauxsociaux.card.max";

    /** The Constant PROPRIETE_RESEAUXSOCIAUX_CARD_MAX_DEFAUT : valeur par défaut du nombre d'éléments à extraire. */
    public static final int PROPRIETE_RESEAUXSOCIAUX_CARD_MAX_DEFAUT = 3;

    /** The Constant PROPRIETE_RESEAUXSOCIAUX_CARD_MAX_MAXIMUM : nombre maximum d'éléments à extraire pour chaque source. */
    public static final int PROPRIETE_RESEAUXSOCIAUX_CARD_MAX_MAXIMUM = 20;

    /** The Constant COMPARATOR_SOCIAL_BEAN_DATE_DESC : Comparaison des objets SocialBean selon leur date de création. */
    public static final Comparator<SocialBean> COMPARATOR_SOCIAL_BEAN_DATE_DESC = new Comparator<SocialBean>() {

        @Override
        public int compare(SocialBean o1, SocialBean o2) {
            // The arguments are swapped (o2 before o1) so the order is descending: if b1 is dated
            // earlier than b2, compare(b1, b2) returns a positive value and b1 sorts after b2,
            // putting the newest item first.
            return ComparatorUtils.NATURAL_COMPARATOR.compare(o2.getDateCreated(), o1.getDateCreated());
        }
    };

    /**
     * Instantiates a new reseaux sociaux card view model builder.
     */
    private ReseauxSociauxCardViewModelBuilder() {
    }

    /**
     * Builds the view model.
     *
     * @param cardView
     *            the card view
     * @return the reseaux sociaux card view model
     * @throws InterruptedException
     *             a l'interruption d'une requete
     */
    public static ReseauxSociauxCardViewModel buildViewModel(CardViewModel cardView) throws InterruptedException {
        // A missing card or bean yields null instead of an exception, so callers must check the
        // result.
        if (cardView == null || cardView.getCardBean() == null) {
            LOG.error("Exception rencontrée à la lecture de la carte Youtube");
            return null;
        }

        ReseauxSociauxCardViewModel reseauxSociauxCardView = new ReseauxSociauxCardViewModel();
        // The cast assumes the card holds a ReseauxSociauxCardBean; any other bean type throws
        // ClassCastException here.
        ReseauxSociauxCardBean cardBean = (ReseauxSociauxCardBean) cardView.getCardBean();

        reseauxSociauxCardView.setCardBean(cardView.getCardBean());
        reseauxSociauxCardView.setJsonCard(cardView.getJsonCard());
        reseauxSociauxCardView.setTitle(cardBean.getTitle());

        // Remplissage du contenu et nombre de contenu
        List<SocialBean> socialBeanList = getContent(cardBean);
        reseauxSociauxCardView.setContent(socialBeanList);
        // The total counts every merged item, so it equals the sum of the five per-type counts
        // only when each item's type is one of the five strings tested below.
        reseauxSociauxCardView.setCount(socialBeanList.size());

        // Remplissage du nombre de contenu par réseaux sociaux
        int countFacebook = 0;
        int countInstagram = 0;
        int countLinkedin = 0;
        int countTwitter = 0;
        int countYoutube = 0;
        // Types are matched by exact string; "facebook".equals(type) also handles a null type,
        // which, like any unknown value, is counted under no network.
        for (SocialBean socialBean : socialBeanList) {
            String type = socialBean.getType();
            if ("facebook".equals(type)) {
                countFacebook++;
            } else if ("instagram".equals(type)) {
                countInstagram++;
            } else if ("linkedin".equals(type)) {
                countLinkedin++;
            } else if ("twitter".equals(type)) {
                countTwitter++;
            } else if ("youtube".equals(type)) {
                countYoutube++;
            }
        }
        reseauxSociauxCardView.setCountFacebook(countFacebook);
        reseauxSociauxCardView.setCountInstagram(countInstagram);
        reseauxSociauxCardView.setCountLinkedin(countLinkedin);
        reseauxSociauxCardView.setCountTwitter(countTwitter);
        reseauxSociauxCardView.setCountYoutube(countYoutube);

        return reseauxSociauxCardView;
    }

    /**
     * Gets the content.
     *
     * @param cardBean
     *            the card bean
     * @return the content
     * @throws InterruptedException
     *             Lors de l'interruption d'un thread
     */
    protected static List<SocialBean> getContent(final ReseauxSociauxCardBean cardBean) throws InterruptedException {
        // Filled only on the calling thread after every task has finished, so the worker threads
        // never touch this list.
        List<SocialBean> content = new ArrayList<>();

        // On ajoute à la liste toutes les tâches d'extraction des contenus
        Collection<Callable<List<? extends SocialBean>>> taches = new ArrayList<>();

        // Read on the calling thread because each worker obtains its own context in
        // recopierInfosContexteUniv and needs this one as the source of the site information.
        final ContexteUniv contexteThreadPrincipal = ContexteUtil.getContexteUniv();

        Callable<List<? extends SocialBean>> youtubeContent = new Callable<List<? extends SocialBean>>() {

            @Override
            public List<? extends SocialBean> call() throws Exception {
                // The copy must come before the fetch so the service runs with the caller's site
                // information; the finally block releases the worker's context even when the fetch
                // throws.
                recopierInfosContexteUniv(contexteThreadPrincipal);
                try {
                    return getContentYoutube(cardBean);
                } finally {
                    ContexteUtil.releaseContexteUniv();
                }
            }
        };
        // Submission order only sets the order of the futures; the final order comes from the date
        // sort.
        taches.add(youtubeContent);

        Callable<List<? extends SocialBean>> facebookContent = new Callable<List<? extends SocialBean>>() {

            @Override
            public List<? extends SocialBean> call() throws Exception {
                recopierInfosContexteUniv(contexteThreadPrincipal);
                try {
                    return getContentFacebook(cardBean);
                } finally {
                    ContexteUtil.releaseContexteUniv();
                }
            }
        };
        taches.add(facebookContent);

        Callable<List<? extends SocialBean>> twitterContent = new Callable<List<? extends SocialBean>>() {

            @Override
            public List<? extends SocialBean> call() throws Exception {
                recopierInfosContexteUniv(contexteThreadPrincipal);
                try {
                    return getContentTwitter(cardBean);
                } finally {
                    ContexteUtil.releaseContexteUniv();
                }
            }
        };
        taches.add(twitterContent);

        Callable<List<? extends SocialBean>> instagramContent = new Callable<List<? extends SocialBean>>() {

            @Override
            public List<? extends SocialBean> call() throws Exception {
                recopierInfosContexteUniv(contexteThreadPrincipal);
                try {
                    return getContentInstagram(cardBean);
                } finally {
                    ContexteUtil.releaseContexteUniv();
                }
            }
        };
        taches.add(instagramContent);

        Callable<List<? extends SocialBean>> linkedinContent = new Callable<List<? extends SocialBean>>() {

            @Override
            public List<? extends SocialBean> call() throws Exception {
                recopierInfosContexteUniv(contexteThreadPrincipal);
                try {
                    return getContentLinkedin(cardBean);
                } finally {
                    ContexteUtil.releaseContexteUniv();
                }
            }
        };
        taches.add(linkedinContent);

        // On crée un exécuteur de tâches
        ExecutorService executorService = Executors.newFixedThreadPool(taches.size());
        // invokeAll blocks until every task has completed or failed; the pool holds one thread per
        // task, so all five fetches run at the same time.
        try {
            // Soumission de la collection de tâches au ExecuteurService
            List<Future<List<? extends SocialBean>>> tachesTerminees = executorService.invokeAll(taches);
            for (Future<List<? extends SocialBean>> tacheTerminee : tachesTerminees) {
                // Once invokeAll returns normally every future is done, so this test passes for
                // each task.
                if (tacheTerminee.isDone()) {
                    try {
                        // get rethrows a task's exception wrapped in ExecutionException; the
                        // fetchers catch SocialException themselves, so only other exceptions
                        // reach the catch below, and the results of the remaining networks are
                        // still kept.
                        List<? extends SocialBean> result = tacheTerminee.get();
                        // A null or empty result adds nothing to the merged list.
                        if (CollectionUtils.isNotEmpty(result)) {
                            for (SocialBean socialBean : result) {
                                content.add(socialBean);
                            }
                        }
                    } catch (ExecutionException e) {
                        LOG.error("Erreur dans l'exectution des threads des réseaux sociaux", e);
                    }
                }
            }
        } catch (InterruptedException e) {
            // On interruption nothing is returned: the exception propagates to buildViewModel and
            // the results already gathered are dropped.
            LOG.error("Erreur dans la gestion du pool de threads pour l'exécution des réseaux sociaux", e);
            throw e;
        } finally {
            LOG.debug("Arrêt de l'exécuteur de tâches de la tuile multi-réseaux sociaux");
            // Runs in finally so the pool's threads are stopped whether invokeAll completes or is
            // interrupted; every call creates and stops its own pool.
            executorService.shutdown();
        }

        // On trie la liste par date de création
        Collections.sort(content, COMPARATOR_SOCIAL_BEAN_DATE_DESC);

        // Items from all networks are interleaved by creation date, newest first.
        return content;
    }

    /**
     * Permet la propagation d'informations du contexte du thread principal vers le thread d'exécution.
     *
     * @param contexteParent
     *            Contexte du thread parent duquel on veut copier les informations
     */
    protected static void recopierInfosContexteUniv(ContexteUniv contexteParent) {
        // A worker thread that already has a context reuses it; otherwise one without a request is
        // created. Only the site information is taken from the parent.
        ContexteUniv contexteActuel = ContexteUtil.getContexteUniv();
        if (contexteActuel == null) {
            contexteActuel = ContexteUtil.setContexteSansRequete();
        }
        contexteActuel.setInfosSite(contexteParent.getInfosSite());
    }

    /**
     * Gets the content youtube.
     *
     * @param cardBean
     *            the card bean
     * @return the content youtube
     */
    protected static List<YoutubeVideoBean> getContentYoutube(ReseauxSociauxCardBean cardBean) {
        List<YoutubeVideoBean> content = new ArrayList<>();

        // A disabled network gives an empty list, never null, so the merge loop needs no special
        // case.
        if (cardBean.isYoutubeEnabled()) {
            ServiceYoutube serviceYoutube = ApplicationContextManager.getBean("social", "serviceYoutube", ServiceYoutube.class);
            String type = cardBean.getYoutubeType();
            // The per-card value is parsed and clamped to the range 1 to 20 by maxProperty.
            int maxVideos = maxProperty(cardBean.getYoutubeMax());
            try {
                // The type is compared with the enum constant's name; any other value, null
                // included, takes the channel branch.
                if (YoutubeCardApi.PLAYLISTITEMS.name().equals(type)) {
                    // Here the service's list replaces the local one instead of being copied into
                    // it.
                    content = serviceYoutube.getPlaylistVideos(cardBean.getYoutubePlaylist(), maxVideos);
                } else {
                    content = serviceYoutube.getChannelVideos(cardBean.getYoutubeQuery(), cardBean.getYoutubeChannel(), maxVideos);
                }
            } catch (SocialException se) {
                // If the call fails, content is still the empty list created above, so the card
                // shows no YouTube items.
                LOG.error("Erreur lors du calcul du flux Youtube pour la carte {}.", cardBean, se);
            }
        }

        return content;
    }

    /**
     * Gets the content instagram.
     *
     * @param cardBean
     *            the card bean
     * @return the content instagram
     */
    protected static List<InstagramFeedBean> getContentInstagram(ReseauxSociauxCardBean cardBean) {
        List<InstagramFeedBean> content = new ArrayList<>();

        if (cardBean.isInstagramEnabled()) {
            ServiceInstagram serviceInstagram = ApplicationContextManager.getBean("social", "serviceInstagram", ServiceInstagram.class);
            try {
                // The service's result is copied into a new list, so the list returned is always
                // this method's own ArrayList.
                content.addAll(serviceInstagram.getFeed(cardBean.getInstagramIduser(), maxProperty(cardBean.getInstagramMax())));
            } catch (SocialException se) {
                LOG.error("Erreur lors du calcul du flux Instagram pour la carte {}.", cardBean, se);
            }
        }

        return content;
    }

    /**
     * Gets the content linkedin.
     *
     * @param cardBean
     *            the card bean
     * @return the content linkedin
     */
    protected static List<LinkedinFeedBean> getContentLinkedin(ReseauxSociauxCardBean cardBean) {
        List<LinkedinFeedBean> content = new ArrayList<>();

        if (cardBean.isLinkedinEnabled()) {
            ServiceLinkedin serviceLinkedin = ApplicationContextManager.getBean("social", "serviceLinkedin", ServiceLinkedin.class);
            try {
                // Same pattern as the other fetchers: an empty list when disabled or when
                // SocialException is caught.
                content.addAll(serviceLinkedin.getPosts(cardBean.getLinkedinIduser(), maxProperty(cardBean.getLinkedinMax())));
            } catch (SocialException se) {
                LOG.error("Erreur lors du calcul du flux Linkedin pour la carte {}.", cardBean, se);
            }
        }

        return content;
    }

    /**
     * Gets the content facebook.
     *
     * @param cardBean
     *            the card bean
     * @return the content facebook
     */
    protected static List<FacebookFeedBean> getContentFacebook(ReseauxSociauxCardBean cardBean) {
        List<FacebookFeedBean> content = new ArrayList<>();

        if (cardBean.isFacebookEnabled()) {
            ServiceFacebook serviceFacebook = ApplicationContextManager.getBean("social", "serviceFacebook", ServiceFacebook.class);
            try {
                // The per-card Facebook maximum goes through the same parsing and clamping as
                // every other network.
                content.addAll(serviceFacebook.getPosts(cardBean.getFacebookIduser(), maxProperty(cardBean.getFacebookMax())));
            } catch (SocialException se) {
                LOG.error("Erreur lors du calcul du flux Facebook pour la carte {}.", cardBean, se);
            }
        }

        return content;
    }

    /**
     * Gets the content twitter.
     *
     * @param cardBean
     *            the card bean
     * @return the content twitter
     */
    protected static List<TweetBean> getContentTwitter(ReseauxSociauxCardBean cardBean) {
        List<TweetBean> content = new ArrayList<>();

        if (cardBean.isTwitterEnabled()) {
            String type = cardBean.getTwitterType();
            ServiceTwitter serviceTwitter = ApplicationContextManager.getBean("social", "serviceTwitter", ServiceTwitter.class);
            try {
                // A TIMELINEUSER type reads a user's timeline and honours the retweet flag; any
                // other type runs a query search, where the flag is not passed.
                if (TwitterCardApi.TIMELINEUSER.name().equals(type)) {
                    content.addAll(serviceTwitter.getTimeline(cardBean.getTwitterTimeline(), maxProperty(cardBean.getTwitterMax()), cardBean.isTwitterEnabledRetweet()));
                } else {
                    content.addAll(serviceTwitter.getTweets(cardBean.getTwitterQuery(), maxProperty(cardBean.getTwitterMax())));
                }
            } catch (SocialException se) {
                // A failure leaves content empty, so the tuile simply shows no tweets.
                LOG.error("Erreur lors du calcul du flux Twitter pour la carte {}.", cardBean, se);
            }
        }

        return content;
    }

    /**
     * Max property.
     *
     * @param maxValue
     *            the max value
     * @return the int
     */
    private static int maxProperty(String maxValue) {
        // Lecture de la valeur par défaut dans le fichier properties
        int maxProperty = PropertyHelper.getPropertyAsInt("social", PROPRIETE_RESEAUXSOCIAUX_CARD_MAX, PROPRIETE_RESEAUXSOCIAUX_CARD_MAX_DEFAUT);

        // Parsing failures, including a null or blank card value, fall back to the "social"
        // property, which is itself clamped. Examples: "7" gives 7, "0" gives 1, "50" gives 20,
        // "abc" gives the configured default (3 when unset).
        Integer max;
        try {
            // Lecture de la valeur paramétrée sur la carte
            max = Integer.valueOf(maxValue);
        } catch (NumberFormatException nfe) {
            // En cas d'erreur de format on utilise la valeur par défaut
            max = maxProperty;
        }

        // La valeur ne peut pas être inférieure à 1
        max = Math.max(1, max);
        // La valeur ne peut pas dépasser le maximum autorisé
        max = Math.min(max, PROPRIETE_RESEAUXSOCIAUX_CARD_MAX_MAXIMUM);

        // The result always lies between 1 and PROPRIETE_RESEAUXSOCIAUX_CARD_MAX_MAXIMUM
        // inclusive.
        return max;
    }

}
