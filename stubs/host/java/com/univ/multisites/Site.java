/* Stand-in of the portal host (not rebuilt): the registry of the sites. */
package com.univ.multisites;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Site {

    private static final Map<String, InfosSite> SITES = new ConcurrentHashMap<>();

    private Site() {
    }

    public static void enregistrer(InfosSite infosSite) {
        SITES.put(infosSite.getAlias(), infosSite);
    }

    /** The site of this alias, null when there is none. */
    public static InfosSite renvoyerItemSite(String alias) {
        return alias == null ? null : SITES.get(alias);
    }
}
