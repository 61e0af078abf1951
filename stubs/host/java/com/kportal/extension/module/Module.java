/* Stand-in of the portal host (not rebuilt): the module objects an extension's context declares; the administrator switches them. */
package com.kportal.extension.module;

public class Module implements IModule {

    private String id;

    private int etat;

    @Override
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public int getEtat() {
        return etat;
    }

    public void setEtat(int etat) {
        this.etat = etat;
    }
}
