/* Stand-in of the portal host (not rebuilt): a page whose text has the content tags of the extensions interpreted. */
package host;

import com.jsbsoft.jtf.core.ApplicationContextManager;
import com.kportal.tag.interpreteur.impl.DefaultInterpreteurTemplateTag;

import java.io.IOException;
import java.util.Collection;

import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;

/** GET /contenu?texte=...: the text, escaped, with each tag between an interpreter's markers replaced by its output. */
@WebServlet("/contenu")
public class ContenuServlet extends HttpServlet {

    private static final long serialVersionUID = 1L;

    @Override
    protected void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
        String texte = StringUtils.defaultString(request.getParameter("texte"));
        Collection<DefaultInterpreteurTemplateTag> interpreteurs = ApplicationContextManager.getAllBeansOfType(DefaultInterpreteurTemplateTag.class).values();
        StringBuilder html = new StringBuilder();
        try {
            while (!texte.isEmpty()) {
                DefaultInterpreteurTemplateTag premier = null;
                int debut = texte.length();
                for (DefaultInterpreteurTemplateTag interpreteur : interpreteurs) {
                    int position = texte.indexOf(interpreteur.getBaliseOuvrante());
                    if (position >= 0 && position < debut && texte.indexOf(interpreteur.getBaliseFermante(), position) > 0) {
                        premier = interpreteur;
                        debut = position;
                    }
                }
                html.append(Host.esc(texte.substring(0, debut)));
                if (premier == null) {
                    break;
                }
                int fin = texte.indexOf(premier.getBaliseFermante(), debut) + premier.getBaliseFermante().length();
                html.append(premier.interpreterTag(texte.substring(debut, fin), premier.getBaliseOuvrante(), premier.getBaliseFermante()));
                texte = texte.substring(fin);
            }
        } catch (Exception e) {
            throw new ServletException(e);
        }
        Host.page(response, "Contenu", "<form><textarea name=\"texte\" cols=\"80\" rows=\"3\">" + Host.esc(request.getParameter("texte"))
                + "</textarea> <button>Afficher</button></form><hr/><div class=\"contenu\">" + html + "</div>");
    }
}
