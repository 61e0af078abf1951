/* Stand-in of the portal host's extension admin (not rebuilt): switches a module on or off, then refreshes the bean managers. */
package host;

import com.kportal.extension.ExtensionHelper;
import com.kportal.extension.module.IModule;
import com.kportal.extension.module.Module;

import java.io.IOException;

import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/** GET /modules lists the modules; POST module=ID&amp;etat=0|1 switches one. */
@WebServlet("/modules")
public class ModulesServlet extends HttpServlet {

    private static final long serialVersionUID = 1L;

    @Override
    protected void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException {
        StringBuilder liste = new StringBuilder("<ul>");
        for (IModule module : ExtensionHelper.getExtension("social").getModules()) {
            int autre = module.getEtat() == 1 ? 0 : 1;
            liste.append("<li>").append(Host.esc(module.getId())).append(module.getEtat() == 1 ? " : activé " : " : désactivé ")
                    .append("<form method=\"post\" style=\"display:inline\"><input type=\"hidden\" name=\"module\" value=\"").append(Host.esc(module.getId()))
                    .append("\"/><input type=\"hidden\" name=\"etat\" value=\"").append(autre).append("\"/><button>")
                    .append(autre == 1 ? "Activer" : "Désactiver").append("</button></form></li>");
        }
        Host.page(response, "Modules de l'extension social", liste.append("</ul>").toString());
    }

    @Override
    protected void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException {
        for (IModule module : ExtensionHelper.getExtension("social").getModules()) {
            if (module.getId().equals(request.getParameter("module"))) {
                ((Module) module).setEtat(Integer.parseInt(request.getParameter("etat")));
            }
        }
        Host.refresh();
        response.sendRedirect("/modules");
    }
}
