/* Stand-in of the portal host (not rebuilt): an extension as the host declares it. */
package com.kportal.extension;

import com.kportal.extension.module.IModule;

import java.util.Collection;

public interface IExtension {

    /** 1 when the extension is switched on. */
    int getEtat();

    Collection<IModule> getModules();
}
