/* Stand-in of the portal host (not rebuilt): the JSON views of the host's beans. */
package com.univ.utils.json;

public final class Views {

    private Views() {
    }

    /** Properties stored with a card. */
    public static class DaoView {
    }
}
