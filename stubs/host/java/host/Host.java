/* Stand-in of the portal host (not rebuilt): the host runtime's start, its site and its pages' HTML. */
package host;

import com.jsbsoft.jtf.core.ApplicationContextManager;
import com.kportal.extension.module.AbstractBeanManager;
import com.univ.multisites.InfosSite;
import com.univ.multisites.Site;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Properties;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;
import javax.servlet.annotation.WebListener;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringEscapeUtils;

/**
 * At start: reads the site settings (host-site.properties), loads the extensions' contexts and
 * refreshes every bean manager.
 */
@WebListener
public class Host implements ServletContextListener {

    private static InfosSite site;

    private static Locale locale;

    @Override
    public void contextInitialized(ServletContextEvent event) {
        Properties settings = new Properties();
        try (InputStream in = Host.class.getResourceAsStream("/host-site.properties")) {
            settings.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        site = new InfosSite(settings.getProperty("alias"), settings.getProperty("urlBase"));
        locale = Locale.forLanguageTag(settings.getProperty("locale", "fr"));
        for (String code : settings.stringPropertyNames()) {
            if (code.equals(code.toUpperCase(Locale.ROOT))) {
                site.setProprieteComplementaire(code, settings.getProperty(code));
            }
        }
        Site.enregistrer(site);
        ApplicationContextManager.load();
        refresh();
    }

    @Override
    public void contextDestroyed(ServletContextEvent event) {
    }

    /** Refreshes every bean manager, as the host does at start and when a module is switched. */
    public static void refresh() {
        for (AbstractBeanManager manager : ApplicationContextManager.getAllBeansOfType(AbstractBeanManager.class).values()) {
            manager.refresh();
        }
    }

    public static InfosSite site() {
        return site;
    }

    public static Locale locale() {
        return locale;
    }

    public static String esc(Object text) {
        return text == null ? "" : StringEscapeUtils.escapeHtml4(text.toString());
    }

    /** Writes a page of the host with its menu. */
    public static void page(HttpServletResponse response, String title, String body) throws IOException {
        response.setContentType("text/html; charset=UTF-8");
        response.getWriter().write("<!DOCTYPE html><html><head><meta charset=\"UTF-8\"><title>" + esc(title) + "</title></head><body>"
                + "<p><a href=\"/login\">Connexion</a> | <a href=\"/contenu\">Contenu</a> | <a href=\"/site\">Propriétés du site</a> | "
                + "<a href=\"/modules\">Modules</a> | <a href=\"/carte\">Cartes</a></p><h1>" + esc(title) + "</h1>" + body + "</body></html>");
    }
}
