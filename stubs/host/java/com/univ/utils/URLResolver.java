/* Stand-in of the portal host (not rebuilt): absolute URLs on a site's base URL. */
package com.univ.utils;

import com.univ.multisites.InfosSite;

public final class URLResolver {

    private URLResolver() {
    }

    public static String getAbsoluteUrl(String url, ContexteUniv ctx, InfosSite infosSite) {
        return infosSite.getUrlBase() + url;
    }

    public static String getAbsoluteUrl(String url, ContexteUniv ctx) {
        return getAbsoluteUrl(url, ctx, ctx.getInfosSite());
    }
}
