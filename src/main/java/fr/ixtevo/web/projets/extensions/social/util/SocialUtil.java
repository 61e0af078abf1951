package fr.ixtevo.web.projets.extensions.social.util;

import com.kportal.core.config.MessageHelper;
import com.kportal.extension.ExtensionHelper;
import com.kportal.extension.IExtension;
import com.kportal.extension.module.IModule;
import com.univ.utils.ContexteUtil;

import fr.ixtevo.web.projets.extensions.social.bean.SocialBean;

import java.text.MessageFormat;
import java.util.Collection;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.Predicate;
import org.apache.commons.lang3.StringUtils;
import org.ocpsoft.prettytime.PrettyTime;

/**
 * Static access to the social extension: module activation, API credentials read from the current
 * site, messages and relative dates.
 */
public final class SocialUtil {

	/** Identifiant de l'extension */
	public static final String ID_EXTENSION = "social";

	/** Identifiant du module "twitter" */
	public static final String ID_MODULE_TWITTER = "socialModuleTwitter";

	/**
	 * Like the Twitter id, this is compared by equals with the declared module ids in
	 * isModuleEnabled, so it must match them exactly.
	 */
	public static final String ID_MODULE_FACEBOOK = "socialModuleFacebook";

	public static final String ID_MODULE_INSTAGRAM = "socialModuleInstagram";

	public static final String ID_MODULE_YOUTUBE = "socialModuleYoutube";

	public static final String ID_MODULE_LINKEDIN = "socialModuleLinkedin";

	/** Identifiant du bean "twitterConsumerKey" */
	public static final String ID_BEAN_TWITTER_CONSUMER_KEY = "twitterConsumerKey";

	/** Identifiant du bean "twitterConsumerSecret" */
	public static final String ID_BEAN_TWITTER_CONSUMER_SECRET = "twitterConsumerSecret";

	public static final String ID_BEAN_FACEBOOK_CONSUMER_KEY = "facebookConsumerKey";

	public static final String ID_BEAN_FACEBOOK_CONSUMER_SECRET = "facebookConsumerSecret";

	public static final String ID_BEAN_INSTAGRAM_CLIENT_ID = "instagramClientId";

	public static final String ID_BEAN_INSTAGRAM_CLIENT_SECRET = "instagramClientSecret";

	public static final String ID_BEAN_INSTAGRAM_ACCESS_TOKEN = "instagramAccessToken";

	public static final String ID_BEAN_LINKEDIN_CLIENT_ID = "linkedinClientId";

	public static final String ID_BEAN_LINKEDIN_CLIENT_SECRET = "linkedinClientSecret";

	public static final String ID_BEAN_LINKEDIN_ACCESS_TOKEN = "linkedinAccessToken";

	public static final String ID_BEAN_YOUTUBE_API_KEY = "youtubeApiKey";

	/** Propriété spécifique pour twitter */
	public static final String PROPRIETE_TWITTER_CONSUMER_KEY = "TWITTER_CONSUMER_KEY";

	/** Propriété spécifique pour twitter */
	public static final String PROPRIETE_TWITTER_CONSUMER_SECRET = "TWITTER_CONSUMER_SECRET";

	/**
	 * Keys of the site's complementary properties. Each getter below reads one of them from the
	 * site of the current context.
	 */
	public static final String PROPRIETE_FACEBOOK_CONSUMER_KEY = "FACEBOOK_CONSUMER_KEY";

	public static final String PROPRIETE_FACEBOOK_CONSUMER_SECRET = "FACEBOOK_CONSUMER_SECRET";

	public static final String PROPRIETE_INSTAGRAM_CLIENT_ID = "INSTAGRAM_CLIENT_ID";

	public static final String PROPRIETE_INSTAGRAM_CLIENT_SECRET = "INSTAGRAM_CLIENT_SECRET";

	public static final String PROPRIETE_INSTAGRAM_ACCESS_TOKEN = "INSTAGRAM_ACCESS_TOKEN";

	public static final String PROPRIETE_LINKEDIN_CLIENT_ID = "LINKEDIN_CLIENT_ID";

	public static final String PROPRIETE_LINKEDIN_CLIENT_SECRET = "LINKEDIN_CLIENT_SECRET";

	public static final String PROPRIETE_LINKEDIN_ACCESS_TOKEN = "LINKEDIN_ACCESS_TOKEN";

	public static final String PROPRIETE_YOUTUBE_API_KEY = "YOUTUBE_API_KEY";

	private SocialUtil() {
		;
	}

	/**
	 * Méthode permettant de récupérer la valeur du consumer key de twitter
	 * 
	 * @return le consumer key
	 */
	public static String getTwitterConsumerKey() {
		// A missing property gives "" rather than null, as in every credential getter here, so
		// callers only need an emptiness test.
		return StringUtils.defaultString(ContexteUtil.getContexteUniv()
				.getInfosSite()
				.getProprieteComplementaireString(PROPRIETE_TWITTER_CONSUMER_KEY));
	}

	/**
	 * Méthode permettant de récupérer la valeur du consumer secret de twitter
	 * 
	 * @return le consumer secret
	 */
	public static String getTwitterConsumerSecret() {
		return StringUtils.defaultString(ContexteUtil
				.getContexteUniv()
				.getInfosSite()
				.getProprieteComplementaireString(
						PROPRIETE_TWITTER_CONSUMER_SECRET));
	}

	/**
	 * Méthode permettant de récuper la valeur du consumer key pour facebook
	 * 
	 * @return le consumer key
	 */
	public static String getFacebookConsumerKey() {
		return StringUtils.defaultString(ContexteUtil
				.getContexteUniv()
				.getInfosSite()
				.getProprieteComplementaireString(
						PROPRIETE_FACEBOOK_CONSUMER_KEY));
	}

	public static String getFacebookConsumerSecret() {
		return StringUtils.defaultString(ContexteUtil
				.getContexteUniv()
				.getInfosSite()
				.getProprieteComplementaireString(
						PROPRIETE_FACEBOOK_CONSUMER_SECRET));
	}

	public static String getInstagramClientId() {
		return StringUtils.defaultString(ContexteUtil
				.getContexteUniv()
				.getInfosSite()
				.getProprieteComplementaireString(PROPRIETE_INSTAGRAM_CLIENT_ID));
	}

	public static String getInstagramAccessToken() {
		return StringUtils.defaultString(ContexteUtil
				.getContexteUniv()
				.getInfosSite()
				.getProprieteComplementaireString(
						PROPRIETE_INSTAGRAM_ACCESS_TOKEN));
	}

	public static String getInstagramClientSecret() {
		return StringUtils.defaultString(ContexteUtil
				.getContexteUniv()
				.getInfosSite()
				.getProprieteComplementaireString(
						PROPRIETE_INSTAGRAM_CLIENT_SECRET));
	}

	public static String getLinkedinClientId() {
		return StringUtils.defaultString(ContexteUtil
				.getContexteUniv()
				.getInfosSite()
				.getProprieteComplementaireString(
						PROPRIETE_LINKEDIN_CLIENT_ID));
	}

	public static String getLinkedinClientSecret() {
		return StringUtils.defaultString(ContexteUtil
				.getContexteUniv()
				.getInfosSite()
				.getProprieteComplementaireString(
						PROPRIETE_LINKEDIN_CLIENT_SECRET));
	}

	public static String getLinkedinAccessToken() {
		return StringUtils.defaultString(ContexteUtil
				.getContexteUniv()
				.getInfosSite()
				.getProprieteComplementaireString(
						PROPRIETE_LINKEDIN_ACCESS_TOKEN));
	}

	public static String getYoutubeApiKey() {
		return StringUtils.defaultString(ContexteUtil
				.getContexteUniv()
				.getInfosSite()
				.getProprieteComplementaireString(PROPRIETE_YOUTUBE_API_KEY));
	}

	/**
	 * Méthode permettant de récupérer le bean
	 * 
	 * @return l'extension
	 */
	private static IExtension getExtension() {
		return ExtensionHelper.getExtension(ID_EXTENSION);
	}

	/**
	 * Méthode permettant de tester si l'extension est activée
	 * 
	 * @return vraie/fausse
	 */
	public static boolean isExtensionEnabled() {
		final IExtension extension = getExtension();
		// State 1 is the only value treated as enabled.
		return extension != null && extension.getEtat() == 1;
	}

	/**
	 * Méthode permettant de tester si un module donné est activé
	 * 
	 * @param module
	 *            l'identifiant du module
	 * @return vraie/faux
	 */
	public static boolean isModuleEnabled(final String module) {
		final IExtension extension = getExtension();
		// A module counts as enabled only when the extension is enabled too, so disabling the
		// extension turns off every module.
		boolean activated = extension != null && extension.getEtat() == 1;

		if (activated) {
			final Collection<IModule> modules = extension.getModules();

			activated = CollectionUtils.exists(modules, new Predicate() {
				@Override
				public boolean evaluate(final Object object) {
					final IModule moduleItem = (IModule) object;
					// A null module argument never matches, because equals is called on the item's
					// id.
					return moduleItem.getId().equals(module)
							&& moduleItem.getEtat() == 1;
				}
			});
		}

		return activated;
	}

	/**
	 * Méthode permettant de tester si le module twitter est activé
	 * 
	 * @return vraie/fausse
	 */
	public static boolean isTwitterEnabled() {
		return SocialUtil.isModuleEnabled(ID_MODULE_TWITTER);
	}

	public static boolean isFacebookEnabled() {
		return SocialUtil.isModuleEnabled(ID_MODULE_FACEBOOK);
	}

	public static boolean isInstagramEnabled() {
		return SocialUtil.isModuleEnabled(ID_MODULE_INSTAGRAM);
	}

	public static boolean isLinkedinEnabled() {
		return SocialUtil.isModuleEnabled(ID_MODULE_LINKEDIN);
	}

	public static boolean isYoutubeEnabled() {
		return SocialUtil.isModuleEnabled(ID_MODULE_YOUTUBE);
	}

	/**
	 * Méthode permettant de récupérer le message dans l'extension social
	 * 
	 * @param key
	 *            cle du message
	 * @return message associé à la clé
	 */
	public static String getMessage(final String key) {
		return MessageHelper.getMessage(ID_EXTENSION, key);
	}

	/**
	 * Méthode permettant de récupérer le message dans l'extension social
	 * 
	 * @param key
	 *            cle du message
	 * @param arguments
	 *            les arguments du message
	 * @return message associé à la clé
	 */
	public static String getMessage(final String key, final Object... arguments) {
		// Unlike getMessage(key), this always goes through MessageFormat. Single quotes in the
		// message then act as quoting and braces as placeholders.
		return getMessage(ID_EXTENSION, key, arguments);
	}

	/**
	 * Méthode permettant de récupérer le message dans l'extension donnée
	 * 
	 * @param extension
	 *            identifiant de l'extension
	 * @param key
	 *            cle du message
	 * @param arguments
	 *            les arguments du message
	 * @return message associé à la clé
	 */
	public static String getMessage(final String extension, final String key,
			final Object... arguments) {
		final String pattern = MessageHelper.getMessage(extension, key);
		// A missing or empty message gives "" and is not formatted.
		if (StringUtils.isNotEmpty(pattern)) {
			return MessageFormat.format(pattern, arguments);
		}
		return "";
	}

	/**
	 * Gives the creation date as relative time in the locale of the current context. A null post
	 * or null date gives "".
	 */
	public static String getDatePost(SocialBean postReseauSocial) {
		if (null != postReseauSocial && null != postReseauSocial.getDateCreated()) {
			// date relative dans la locale du contexte
			PrettyTime prettyTime = new PrettyTime(ContexteUtil.getContexteUniv()
					.getLocale());
			return prettyTime.format(postReseauSocial.getDateCreated());
		}
		return "";
	}

}
