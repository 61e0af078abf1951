/* Stand-in of the portal host (not rebuilt): an extension's messages, /<extensionId>/messages*.properties, in the current context's locale. */
package com.kportal.core.config;

import com.univ.utils.ContexteUniv;
import com.univ.utils.ContexteUtil;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public final class MessageHelper {

    private MessageHelper() {
    }

    /** The message, or "" when the extension has no message under this key. */
    public static String getMessage(String extensionId, String key) {
        ContexteUniv ctx = ContexteUtil.getContexteUniv();
        Locale locale = ctx != null ? ctx.getLocale() : Locale.getDefault();
        try {
            return ResourceBundle.getBundle(extensionId + ".messages", locale).getString(key);
        } catch (MissingResourceException e) {
            return "";
        }
    }
}
