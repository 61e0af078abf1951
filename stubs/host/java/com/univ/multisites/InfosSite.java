/* Stand-in of the portal host (not rebuilt): a site: its alias, base URL and complementary properties. */
package com.univ.multisites;

import java.util.HashMap;
import java.util.Map;

public class InfosSite {

    private final String alias;

    private final String urlBase;

    private final Map<String, String> proprietesComplementaires = new HashMap<>();

    public InfosSite(String alias, String urlBase) {
        this.alias = alias;
        this.urlBase = urlBase;
    }

    public String getAlias() {
        return alias;
    }

    public String getUrlBase() {
        return urlBase;
    }

    public String getProprieteComplementaireString(String code) {
        return proprietesComplementaires.get(code);
    }

    public void setProprieteComplementaire(String code, String valeur) {
        proprietesComplementaires.put(code, valeur);
    }
}
