/* Stand-in of the portal host's sign-in (not rebuilt): any non-empty name logs in, no password. */
package host;

import java.io.IOException;

import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;

@WebServlet("/login")
public class LoginServlet extends HttpServlet {

    private static final long serialVersionUID = 1L;

    public static final String USER = "user";

    @Override
    protected void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException {
        Object user = request.getSession(true).getAttribute(USER);
        Host.page(response, "Connexion", (user == null ? "<p>Non connecté.</p>" : "<p>Connecté : " + Host.esc(user) + "</p>")
                + "<form method=\"post\"><input name=\"user\"/> <button>Se connecter</button></form>");
    }

    @Override
    protected void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException {
        String user = request.getParameter("user");
        if (StringUtils.isBlank(user)) {
            request.getSession(true).removeAttribute(USER);
        } else {
            request.getSession(true).setAttribute(USER, user.trim());
        }
        response.sendRedirect("/login");
    }
}
