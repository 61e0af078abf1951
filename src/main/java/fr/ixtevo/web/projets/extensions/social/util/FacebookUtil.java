package fr.ixtevo.web.projets.extensions.social.util;

import fr.ixtevo.web.projets.extensions.social.bean.FacebookFeedBean;
import fr.ixtevo.web.projets.extensions.social.bean.FacebookTagBean;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.commons.lang3.text.StrBuilder;

public class FacebookUtil {
	private FacebookUtil() {
		;
	}

	/**
	 * Returns "" when the post has no message. The message is escaped first, so the anchors and
	 * line breaks added here are the only live markup.
	 */
	public static String toHtml(final FacebookFeedBean post) {
		if (post.getMessage() == null) {
			return "";
		}
		final StrBuilder message = new StrBuilder(StringEscapeUtils.escapeHtml4(post.getMessage()));

		parseTags(post, message);

		// Runs after escaping, otherwise the inserted breaks would be escaped too.
		message.replaceAll("\n", "<br/>");

		return message.toString();
	}

	private static void parseTags(final FacebookFeedBean post,
			final StrBuilder contenu) {
		List<FacebookTagBean> messageTags = post.getMessageTags();
		if (CollectionUtils.isNotEmpty(messageTags)) {
			int debut = 0;
			for (FacebookTagBean facebookTagBean : messageTags) {
				// The name is escaped so it matches its escaped form in the message. The tags come
				// in the message's order: each name is linked at its first occurrence after the
				// previous link, never inside an anchor already inserted.
				final String name = StringEscapeUtils.escapeHtml4(facebookTagBean.getName());
				String pattern = String.format("<a href=\"https://www.facebook.com/%1$s\" title=\"%2$s\">%2$s</a>",
						StringEscapeUtils.escapeHtml4(facebookTagBean.getId()), name);
				final int index = contenu.indexOf(name, debut);
				if (index >= 0) {
					contenu.replace(index, index + name.length(), pattern);
					debut = index + pattern.length();
				}
			}
		}
	}
}
