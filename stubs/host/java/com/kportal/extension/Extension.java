/* Stand-in of the portal host (not rebuilt): the extension object an extension's context declares. */
package com.kportal.extension;

import com.kportal.extension.module.IModule;

import java.util.ArrayList;
import java.util.Collection;

public class Extension implements IExtension {

    private String id;

    private int etat;

    private Collection<IModule> modules = new ArrayList<>();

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

    @Override
    public Collection<IModule> getModules() {
        return modules;
    }

    public void setModules(Collection<IModule> modules) {
        this.modules = modules;
    }
}
