package fr.ixtevo.web.projets.extensions.social.dao.impl;

import facebook4j.Facebook;
import facebook4j.FacebookException;
import facebook4j.FacebookFactory;
import facebook4j.Post;
import facebook4j.Reading;
import facebook4j.ResponseList;
import facebook4j.conf.ConfigurationBuilder;

import fr.ixtevo.web.projets.extensions.social.bean.FacebookFeedBean;
import fr.ixtevo.web.projets.extensions.social.configuration.ConfigurationFacebook;
import fr.ixtevo.web.projets.extensions.social.dao.FacebookDAO;
import fr.ixtevo.web.projets.extensions.social.dao.impl.mapper.FacebookFeedMapper;
import fr.ixtevo.web.projets.extensions.social.exception.SocialConfigurationException;
import fr.ixtevo.web.projets.extensions.social.exception.SocialException;
import fr.ixtevo.web.projets.extensions.social.util.SocialUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Accès aux données sur Facebook.
 * <p>
 * Le {@link #getPosts(String, int)} constitue le cadre d'une requête sur Facebook via la librairie {@code facebook4j}. Il délègue la constitution des aspects requêtes aux méthodes
 * {@link #getPostsUser(String)} et {@link #getPostsReading(int)}.
 * </p>
 *
 */
public abstract class FacebookDAOImpl implements FacebookDAO {

    private static final Logger LOG = LoggerFactory.getLogger(FacebookDAOImpl.class);

    /** Valeur de {@code idUser} si rien n'est précisé : {@code "me"} */
    public static final String DEFAULT_IDUSER = "me";

    /**
     * @return la configuration de Facebook
     */
    public abstract ConfigurationFacebook getConfigurationFacebook();

    /**
     * Construction de la configuration de Facebook en fonction des propriétés.
     * <p>
     * Réclame la configuration cliente et la configuration du module social.
     * </p>
     *
     * @return le builder de configuration FB
     */
    private ConfigurationBuilder getConfiguration() {
        // This check comes first, so a disabled module fails before any credential is read.
        if (!SocialUtil.isFacebookEnabled()) {
            throw new SocialConfigurationException("Module 'facebook' non activé");
        }
        ConfigurationBuilder configurationBuilder = new ConfigurationBuilder();
        // Configuration client de Facebook
        ConfigurationFacebook configurationFacebook = getConfigurationFacebook();
        // The subclass supplies the configuration. A null configuration, a blank key or a blank
        // secret each raises SocialConfigurationException with its own message.
        if (configurationFacebook == null) {
            throw new SocialConfigurationException("Impossible de récupérer la configuration Facebook");
        }
        String key = configurationFacebook.getConsumerKey();
        if (StringUtils.isBlank(key)) {
            throw new SocialConfigurationException("Configuration de la propriété 'App ID' manquante");
        }
        String secret = configurationFacebook.getConsumerSecret();
        if (StringUtils.isBlank(secret)) {
            throw new SocialConfigurationException("Configuration de la propriété 'App Secret' manquante");
        }
        configurationBuilder.setOAuthAppId(key);
        configurationBuilder.setOAuthAppSecret(secret);
        return configurationBuilder;
    }

    /**
     * Retourne une instance de {@link Reading} initialisée :
     * <ul>
     * <li>les champs sont fixés à une liste « complète »</li>
     * <li>le sommaire est établi</li>
     * </ul>
     *
     * @param maxResults le maximum de posts ramenés
     * @see #getPosts(String, int)
     * @return une instance de {@link Reading}
     */
    protected Reading getPostsReading(int maxResults) {
        Reading reading = new Reading();
        // Caps the posts returned by a single request at maxResults.
        reading.limit(maxResults);
        // Likes and comments are requested with a limit of 1 plus a summary. This yields their
        // totals without loading the full lists for every post.
        reading.fields(new String[] { "message", "message_tags", "with_tags", "link", "type", "name", "id", "created_time", "shares", "description", "from", "picture", "full_picture", "attachments", "source",
                "properties", "caption", "icon", "actions", "privacy", "likes.limit(1).summary(true)", "place", "status_type", "comments.limit(1).summary(true)", "object_id", "application", "updated_time",
                "is_published", "story" });
        reading.summary();
        return reading;
    }

    /**
     * Récupère une chaîne représentant l'utilisateur pertinent.
     *
     * @param idUser identifiant utilisateur de l'utilisateur
     * @return {@code DEFAULT_IDUSER} si {@code idUser} est nul ou vide ; sinon, {@code idUser}
     */
    protected String getPostsUser(String idUser) {
        String idUserProcessed;
        // isEmpty, not isBlank, is used here. A whitespace-only id is passed to Facebook
        // unchanged, whereas InstagramDAOImpl.getIdUser would replace it.
        if (StringUtils.isEmpty(idUser)) {
            idUserProcessed = DEFAULT_IDUSER;
        } else {
            idUserProcessed = idUser;
        }
        return idUserProcessed;
    }

    /**
     * Ne récupère dans un fil Facebook que les posts. Les informations des posts et leurs tailles sont paramétrables
     *
     * @param idUser        User ID (facultatif)
     * @param maxResults              Limite le nombre de posts dans le fil Facebook
     * @return la liste des posts
     * @throws fr.ixtevo.web.projets.extensions.social.exception.SocialException si erreur lors de l'accès à Facebook
     *
     * @see fr.ixtevo.web.projets.extensions.social.dao.FacebookDAO#getPosts(java.lang.String, int)
     */
    @Override
    public List<FacebookFeedBean> getPosts(String idUser, int maxResults) {
        // Every call builds a new client from a fresh configuration. Configuration problems
        // therefore surface here as SocialConfigurationException, before any network access.
        Facebook facebook = new FacebookFactory(getConfiguration().setDebugEnabled(true).setPrettyDebugEnabled(true).build()).getInstance();
        try {
            LOG.debug("Configuration du jeton OAuth pour l'instance Facebook : {}", facebook);
            facebook.setOAuthPermissions("user_likes,user_posts");
            // The app access token, obtained from key and secret, becomes the OAuth token for the
            // following requests. Failure to obtain it is wrapped in SocialException.
            facebook.setOAuthAccessToken(facebook.getOAuthAppAccessToken());
        } catch (FacebookException e) {
            throw new SocialException("Erreur à la récupération du jeton", e);
        }

        List<FacebookFeedBean> listeFacebookPosts = null;
        Reading reading = getPostsReading(maxResults);
        String idUserProcessed = getPostsUser(idUser);

        try {
            ResponseList<Post> facebookPosts = facebook.getPosts(idUserProcessed, reading);

            // Posts are mapped one by one in response order. The result is never null when this
            // block completes.
            listeFacebookPosts = new ArrayList<>(facebookPosts.size());

            for (Post post : facebookPosts) {
                listeFacebookPosts.add(FacebookFeedMapper.from(post));
            }
        } catch (FacebookException e) {
            // The checked library exception is wrapped in the unchecked SocialException, so
            // callers need no throws clause.
            throw new SocialException(e);
        }
        return listeFacebookPosts;
    }
}
