/* Stand-in of the portal host (not rebuilt): a text property of a site template. */
package com.ixtevo.usinesite.template.property.bean.impl;

import com.ixtevo.usinesite.template.property.bean.TemplateSiteProperty;

public class TemplateSitePropertyString extends TemplateSiteProperty {

    private static final long serialVersionUID = 1L;

    private String valeurDefaut;

    private int tailleMaximum = 255;

    public String getValeurDefaut() {
        return valeurDefaut;
    }

    public void setValeurDefaut(String valeurDefaut) {
        this.valeurDefaut = valeurDefaut;
    }

    public int getTailleMaximum() {
        return tailleMaximum;
    }

    public void setTailleMaximum(int tailleMaximum) {
        this.tailleMaximum = tailleMaximum;
    }
}
