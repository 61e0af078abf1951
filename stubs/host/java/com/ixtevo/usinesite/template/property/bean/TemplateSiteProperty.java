/* Stand-in of the portal host (not rebuilt): a property of a site template; the site holds its value under its code. */
package com.ixtevo.usinesite.template.property.bean;

import java.io.Serializable;

public abstract class TemplateSiteProperty implements Serializable {

    private static final long serialVersionUID = 1L;

    public String libelle;

    private String code;

    private String description;

    private boolean obligatoire;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setLibelle(String libelle) {
        this.libelle = libelle;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isObligatoire() {
        return obligatoire;
    }

    public void setObligatoire(boolean obligatoire) {
        this.obligatoire = obligatoire;
    }
}
