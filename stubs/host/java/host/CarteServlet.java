/* Stand-in of the portal host's card page (not rebuilt): a card's edit fragment in a form; on submit, its back-office and front-office views. */
package host;

import com.ixtevo.layout.card.bean.CardBean;
import com.ixtevo.layout.card.view.model.CardViewModel;
import com.univ.utils.json.Views;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.codehaus.jackson.map.DeserializationConfig;
import org.codehaus.jackson.map.ObjectMapper;

/**
 * GET /carte?carte=twitter shows the card's edit fragment; with the form's fields (the card's JSON
 * properties) and "voir", the card bean is built from them, its JSON written with Views.DaoView, and
 * a CardViewModel holding both, request attribute "cardViewModel", is handed to its views.
 */
@WebServlet("/carte")
public class CarteServlet extends HttpServlet {

    private static final long serialVersionUID = 1L;

    private static final String PACKAGE = "fr.ixtevo.web.projets.extensions.social.card.bean.";

    private static final Map<String, String> CARTES = new LinkedHashMap<>();

    static {
        CARTES.put("twitter", "TwitterCardBean");
        CARTES.put("facebook", "FacebookCardBean");
        CARTES.put("instagram", "InstagramCardBean");
        CARTES.put("linkedin", "LinkedinCardBean");
        CARTES.put("youtube", "YoutubeCardBean");
        CARTES.put("reseauxsociaux", "ReseauxSociauxCardBean");
    }

    private final ObjectMapper mapper = new ObjectMapper().configure(DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    @Override
    protected void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
        String carte = request.getParameter("carte");
        if (!CARTES.containsKey(carte)) {
            StringBuilder liste = new StringBuilder("<ul>");
            CARTES.keySet().forEach(nom -> liste.append("<li><a href=\"/carte?carte=").append(nom).append("\">").append(nom).append("</a></li>"));
            Host.page(response, "Cartes", liste.append("</ul>").toString());
            return;
        }
        Map<String, String> champs = new HashMap<>();
        request.getParameterMap().forEach((nom, valeurs) -> champs.put(nom, valeurs[0]));
        CardBean cardBean;
        try {
            cardBean = (CardBean) mapper.convertValue(champs, Class.forName(PACKAGE + CARTES.get(carte)));
        } catch (ClassNotFoundException | IllegalArgumentException e) {
            throw new ServletException(e);
        }
        CardViewModel cardViewModel = new CardViewModel();
        cardViewModel.setCardBean(cardBean);
        cardViewModel.setJsonCard(mapper.writerWithView(Views.DaoView.class).writeValueAsString(cardBean));
        request.setAttribute("cardViewModel", cardViewModel);

        response.setContentType("text/html; charset=UTF-8");
        PrintWriter out = response.getWriter();
        out.write("<!DOCTYPE html><html><head><meta charset=\"UTF-8\"><title>Carte " + carte + "</title></head><body><p><a href=\"/carte\">Cartes</a></p>"
                + "<h1>Carte " + carte + "</h1><form><input type=\"hidden\" name=\"carte\" value=\"" + carte + "\"/><input type=\"hidden\" name=\"voir\" value=\"1\"/>");
        include(request, response, cardBean.getEditFragment());
        out.write("<button>Voir la carte</button></form>");
        if (request.getParameter("voir") != null) {
            out.write("<h2>Vue back-office</h2>");
            include(request, response, cardBean.getViewBo());
            out.write("<h2>Vue front-office</h2>");
            include(request, response, cardBean.getView());
        }
        out.write("</body></html>");
    }

    private static void include(HttpServletRequest request, HttpServletResponse response, String jsp) throws IOException, ServletException {
        request.getRequestDispatcher(jsp).include(request, response);
    }
}
