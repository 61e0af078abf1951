package fr.ixtevo.web.projets.extensions.social.util;

import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.commons.lang3.StringUtils;

public final class LinkedinUtil {
	private LinkedinUtil() {
		;
	}

	public static String toHtml(String contenu) {
		String html = "";
		// Null or empty input returns an empty string.
		if (StringUtils.isNotEmpty(contenu)) {
			html = StringEscapeUtils.escapeHtml4(contenu).replaceAll("(https?://[^\\s]*)",
					"<a href=\"$1\">$1</a>");
		}
		return html;
	}
}
