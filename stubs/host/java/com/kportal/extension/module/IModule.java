/* Stand-in of the portal host (not rebuilt): a module of an extension. */
package com.kportal.extension.module;

public interface IModule {

    String getId();

    /** 1 when the module is switched on. */
    int getEtat();
}
