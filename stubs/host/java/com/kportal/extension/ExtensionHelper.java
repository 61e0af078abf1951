/* Stand-in of the portal host (not rebuilt): lookup of extensions and of their templates. */
package com.kportal.extension;

import com.jsbsoft.jtf.core.ApplicationContextManager;

public final class ExtensionHelper {

    private ExtensionHelper() {
    }

    /** The extensions' JSPs are deployed at the paths they name, so the path is kept. */
    public static String getTemplateExtension(String extensionId, String path, boolean front) {
        return path;
    }

    /** The extension bean, declared under the extension's id in its own context. */
    public static IExtension getExtension(String extensionId) {
        return ApplicationContextManager.getBean(extensionId, extensionId, IExtension.class);
    }
}
