/* Stand-in of the portal host's site admin form (not rebuilt): the site template's properties, shown by their formatters and saved through their extracteurs. */
package host;

import com.ixtevo.usinesite.template.bean.TemplateSite;
import com.ixtevo.usinesite.template.property.bean.TemplateSiteProperty;
import com.ixtevo.usinesite.template.property.bean.impl.TemplateSitePropertyString;
import com.ixtevo.usinesite.template.property.extracteur.TemplateSitePropertyExtracteur;
import com.ixtevo.usinesite.template.property.formateur.TemplateSitePropertyHTMLFormateur;
import com.ixtevo.usinesite.template.service.ServiceTemplateSite;
import com.ixtevo.usinesite.template.utils.TemplateSiteHelper;
import com.ixtevo.usinesite.utils.FrontUASHelper;
import com.jsbsoft.jtf.core.ApplicationContextManager;
import com.jsbsoft.jtf.core.FormateurJSP;
import com.jsbsoft.jtf.core.InfoBean;
import com.univ.multisites.InfosSite;

import java.io.IOException;
import java.util.Enumeration;

import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.core.ResolvableType;

/**
 * A property is shown by the formatter bean, and read by the extracteur bean, declared for its
 * class; a string property without one gets a plain text input.
 */
@WebServlet("/site")
public class SiteServlet extends HttpServlet {

    private static final long serialVersionUID = 1L;

    private static TemplateSite template() {
        return ApplicationContextManager.getBean("social", "serviceTemplateSite", ServiceTemplateSite.class).getListeTemplatesSite().get(0);
    }

    /** The bean of this type whose property type argument is the property's class. */
    @SuppressWarnings("unchecked")
    private static <T> T pour(Class<T> type, TemplateSiteProperty property) {
        for (Object bean : ApplicationContextManager.getAllBeansOfType(type).values()) {
            if (ResolvableType.forClass(bean.getClass()).as(type).getGeneric(0).resolve() == property.getClass()) {
                return (T) bean;
            }
        }
        return null;
    }

    @Override
    @SuppressWarnings({ "unchecked", "rawtypes" })
    protected void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
        InfosSite site = Host.site();
        TemplateSite template = template();
        StringBuilder form = new StringBuilder("<form method=\"post\">");
        try {
            for (TemplateSiteProperty property : template.getListeProprietesComplementaires()) {
                TemplateSitePropertyHTMLFormateur formateur = pour(TemplateSitePropertyHTMLFormateur.class, property);
                if (formateur != null) {
                    form.append(formateur.formater(site, template, property, new FormateurJSP(), new InfoBean()));
                } else {
                    String name = FrontUASHelper.genererNameInputProprieteTemplate(template, property);
                    form.append("<p><label for=\"").append(name).append("\">").append(Host.esc(property.libelle)).append("</label>")
                            .append(FrontUASHelper.genererInputHTML("text", name, name, site.getProprieteComplementaireString(property.getCode()),
                                    ((TemplateSitePropertyString) property).getTailleMaximum(), "typeText", Boolean.FALSE)).append("</p>");
                }
            }
        } catch (Exception e) {
            throw new ServletException(e);
        }
        Host.page(response, "Propriétés du site " + site.getAlias(), form.append("<button>Enregistrer</button></form>").toString());
    }

    @Override
    @SuppressWarnings({ "unchecked", "rawtypes" })
    protected void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
        InfoBean data = new InfoBean();
        for (Enumeration<String> names = request.getParameterNames(); names.hasMoreElements();) {
            String name = names.nextElement();
            data.set(name, request.getParameter(name));
        }
        TemplateSite template = template();
        try {
            for (TemplateSiteProperty property : template.getListeProprietesComplementaires()) {
                TemplateSitePropertyExtracteur extracteur = pour(TemplateSitePropertyExtracteur.class, property);
                Object valeur = extracteur != null ? extracteur.extraire(Host.site(), template, property, data)
                        : TemplateSiteHelper.getStringTemplateSiteProperty(template, property, data);
                Host.site().setProprieteComplementaire(property.getCode(), valeur == null ? null : valeur.toString());
            }
        } catch (Exception e) {
            throw new ServletException(e);
        }
        response.sendRedirect("/site");
    }
}
