package fr.ixtevo.web.projets.extensions.social;

import com.kportal.extension.ExtensionHelper;
import com.kportal.extension.Extension;
import com.kportal.extension.module.IModule;
import com.kportal.extension.module.Module;
import com.univ.multisites.InfosSite;
import com.univ.utils.ContexteUniv;
import com.univ.utils.ContexteUtil;

/**
 * Test helper: binds a site context holding the given complementary properties to the thread, and
 * switches the extension's modules.
 */
public final class SiteContext {

    private SiteContext() {
    }

    /** @param proprietes code, value, code, value... */
    public static ContexteUniv bind(String... proprietes) {
        InfosSite site = new InfosSite("test", "http://localhost:8080");
        for (int i = 0; i < proprietes.length; i += 2) {
            site.setProprieteComplementaire(proprietes[i], proprietes[i + 1]);
        }
        ContexteUniv ctx = ContexteUtil.setContexteSansRequete();
        ctx.setInfosSite(site);
        return ctx;
    }

    public static void module(String id, int etat) {
        for (IModule module : extension().getModules()) {
            if (module.getId().equals(id)) {
                ((Module) module).setEtat(etat);
            }
        }
    }

    public static Extension extension() {
        return (Extension) ExtensionHelper.getExtension("social");
    }
}
