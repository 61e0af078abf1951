/* Stand-in of the portal host (not rebuilt): a bean manager, refreshed at start and whenever a module is switched. */
package com.kportal.extension.module;

public abstract class AbstractBeanManager {

    public abstract void refresh();
}
