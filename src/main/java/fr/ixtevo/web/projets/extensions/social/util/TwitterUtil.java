package fr.ixtevo.web.projets.extensions.social.util;

import com.kportal.core.config.PropertyHelper;

import fr.ixtevo.web.projets.extensions.social.bean.TweetBean;
import fr.ixtevo.web.projets.extensions.social.bean.TwitterHashtagBean;
import fr.ixtevo.web.projets.extensions.social.bean.TwitterMediaBean;
import fr.ixtevo.web.projets.extensions.social.bean.TwitterUrlBean;
import fr.ixtevo.web.projets.extensions.social.bean.TwitterUserMentionBean;

import java.text.MessageFormat;

import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.commons.lang3.StringUtils;

public final class TwitterUtil {

	/**
	 * Property of the social extension holding a MessageFormat pattern for hashtag links. {0}
	 * receives the raw hashtag text.
	 */
	public static final String HASHTAGS_PATTERN = "social.tag.hashtag.pattern";

	private TwitterUtil() {
		;
	}

	/**
	 * Méthode permettant de récupérer le Tweet au format HTML
	 * 
	 * @param tweet
	 *            le tweet dont le contenu est à récupérer
	 * @return le contenu du tweet au format HTML
	 */
	public static String toHtml(final TweetBean tweet) {
		if (null == tweet) {
			return StringUtils.EMPTY;
		}

		// Every parser works on this escaped text, so each search term is escaped the same way
		// before matching.
		final StringBuilder contenu = new StringBuilder(StringEscapeUtils.escapeHtml4(tweet.getText()));

		// Order matters: "RT" is cut while it is still the first two characters, before any anchor
		// is inserted at the start.
		parseRetweet(tweet, contenu);
		parseUserMention(tweet, contenu);
		parseHashtag(tweet, contenu);
		parseMedia(tweet, contenu);
		parseURL(tweet, contenu);

		return contenu.toString();
	}

	/**
	 * Méthode permettant de tester si le tweet est un retweet et de supprimer
	 * les deux premiers caractères (RT) en cas de resultat positif
	 * 
	 * @param tweet
	 *            le tweet à tester
	 * @param contenu
	 *            le contenu du tweet
	 */
	public static void parseRetweet(final TweetBean tweet,
			final StringBuilder contenu) {
		if (tweet.isRetweet()) {
			// On text shorter than two characters, delete stops at the end without failing.
			contenu.delete(0, 2);
		}
	}

	/**
	 * Méthode permettant de parser les médias et de mettre en forme une ancre
	 * HTML
	 * 
	 * @param tweet
	 *            le tweet à parser
	 * @param contenu
	 *            le contenu du tweet
	 */
	public static void parseMedia(final TweetBean tweet,
			final StringBuilder contenu) {
		String pattern;
		// The entity lists are iterated with no null check, here and in the other parsers, so the
		// tweet must return empty lists, not null.
		for (final TwitterMediaBean media : tweet.getMediaTwitterList()) {
			final String url = StringEscapeUtils.escapeHtml4(media.getUrl());
			pattern = String
					.format("<a href=\"%1$s\" title=\"%1$s\">%1$s</a>",
							url);
			// StringUtils.replace swaps every literal occurrence, not a regex match, so dots or
			// question marks in URLs need no quoting.
			contenu.replace(0, contenu.length(),
					StringUtils
							.replace(contenu.toString(), url,
									pattern));
		}
	}

	/**
	 * Méthode permettant de parser les hashtags et de mettre en forme une
	 * ancre HTML
	 * 
	 * @param tweet
	 *            le tweet à parser
	 * @param contenu
	 *            le contenu du tweet
	 */
	public static void parseHashtag(final TweetBean tweet,
			final StringBuilder contenu) {
		String pattern;
		for (final TwitterHashtagBean hashtag : tweet.getHashtagList()) {
			final String text = StringEscapeUtils.escapeHtml4(hashtag.getText());
			pattern = String.format(
					"<a href=\"%1$s\" title=\"#%2$s\">#%2$s</a>",
					StringEscapeUtils.escapeHtml4(MessageFormat.format(
							PropertyHelper.getProperty(
									SocialUtil.ID_EXTENSION, HASHTAGS_PATTERN),
							hashtag.getText())), text);
			contenu.replace(0, contenu.length(), StringUtils.replace(
					contenu.toString(), "#" + text, pattern));
		}
	}

	/**
	 * Méthode permettant de parser les utilisateurs mentionnées et de mettre
	 * en forme une ancre HTML
	 * 
	 * @param tweet
	 *            le tweet à parser
	 * @param contenu
	 *            le contenu du tweet
	 */
	public static void parseUserMention(final TweetBean tweet,
			final StringBuilder contenu) {
		String pattern;
		for (final TwitterUserMentionBean userMention : tweet.getUserMentionList()) {
			final String screenName = StringEscapeUtils.escapeHtml4(userMention.getScreenName());
			pattern = String
					.format("<a href=\"https://twitter.com/%1$s\" title=\"@%1$s\">@%1$s</a>",
							screenName);
			contenu.replace(0, contenu.length(), StringUtils.replace(
					contenu.toString(), "@" + screenName, pattern));
		}
	}

	/**
	 * Méthode permettant de parser les urls et de mettre en forme une ancre
	 * HTML
	 * 
	 * @param tweet
	 *            le tweet à parser
	 * @param contenu
	 *            le contenu du tweet
	 */
	public static void parseURL(final TweetBean tweet,
			final StringBuilder contenu) {
		String pattern;
		for (final TwitterUrlBean twitterUrl : tweet.getUrlTwitterList()) {
			final String url = StringEscapeUtils.escapeHtml4(twitterUrl.getUrl());
			pattern = String
					.format("<a href=\"%1$s\" title=\"%1$s\">%1$s</a>",
							url);
			contenu.replace(0, contenu.length(),
					StringUtils
							.replace(contenu.toString(), url,
									pattern));
		}
	}

	/**
	 * Méthode permettant de récupérer une version humaine de la date de
	 * soumission du tweet,
	 * c'est à dire, en temps relatif.
	 *
	 * @param tweet
	 *            le tweet
	 * @return the date soumission tweet
	 */
	@Deprecated
	public static String getDateSoumissionTweet(TweetBean tweet) {
		// Delegates to SocialUtil.getDatePost, so a null tweet or date gives "".
		return SocialUtil.getDatePost(tweet);
	}
}
