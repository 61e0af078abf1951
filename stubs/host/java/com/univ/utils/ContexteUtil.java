/* Stand-in of the portal host (not rebuilt): the context bound to the current thread. */
package com.univ.utils;

public final class ContexteUtil {

    private static final ThreadLocal<ContexteUniv> CONTEXTE = new ThreadLocal<>();

    private ContexteUtil() {
    }

    public static ContexteUniv getContexteUniv() {
        return CONTEXTE.get();
    }

    /** Binds a new context, with no request, to the current thread and returns it. */
    public static ContexteUniv setContexteSansRequete() {
        ContexteUniv ctx = new ContexteUniv();
        CONTEXTE.set(ctx);
        return ctx;
    }

    public static void releaseContexteUniv() {
        CONTEXTE.remove();
    }
}
