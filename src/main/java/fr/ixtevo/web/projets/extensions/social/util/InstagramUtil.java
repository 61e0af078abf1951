package fr.ixtevo.web.projets.extensions.social.util;

import fr.ixtevo.web.projets.extensions.social.bean.InstagramFeedBean;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.commons.lang3.text.StrBuilder;

public class InstagramUtil {

	private InstagramUtil() {
		;
	}

	/**
	 * Returns "" when there is no caption. Unlike the Facebook version, newlines are kept as they
	 * are.
	 */
	public static String toHtml(final InstagramFeedBean post) {
		if (post.getCaption() == null) {
			return "";
		}
		final StrBuilder message = new StrBuilder(StringEscapeUtils.escapeHtml4(post.getCaption().getText()));

		parseTags(post, message);

		return message.toString();
	}

	private static void parseTags(final InstagramFeedBean post,
			final StrBuilder contenu) {
		List<String> messageTags = post.getTags();
		if (CollectionUtils.isNotEmpty(messageTags)) {
			for (final String rawTag : messageTags) {
				final String tag = StringEscapeUtils.escapeHtml4(rawTag);
				String patternTag = String.format(
						"<a href=\"https://www.instagram.com/explore/tags/%1$s/\" title=\"#%1$s\">#%1$s</a>",
						tag);
				// Tags are listed without "#", so the prefix is added here. Every occurrence in the
				// escaped caption is replaced, but not one that goes on as a longer tag (a letter,
				// digit, "_" or an escaped letter such as "&eacute;"), nor one inside an anchor
				// already inserted (after its quote or its ">").
				contenu.replace(0, contenu.length(), contenu.toString().replaceAll(
						"(?<![\">])#" + Pattern.quote(tag) + "(?![\\p{L}\\p{N}_]|&(?!amp;|lt;|gt;|quot;)[a-zA-Z]+;)",
						Matcher.quoteReplacement(patternTag)));
			}
		}
	}
}
