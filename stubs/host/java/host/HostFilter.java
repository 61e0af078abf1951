/* Stand-in of the portal host (not rebuilt): binds the context of each request (site, request, response, locale, session's user). */
package host;

import com.univ.utils.ContexteUniv;
import com.univ.utils.ContexteUtil;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.annotation.WebFilter;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

@WebFilter("/*")
public class HostFilter implements Filter {

    @Override
    public void init(FilterConfig config) {
    }

    @Override
    public void doFilter(ServletRequest req, ServletResponse resp, FilterChain chain) throws IOException, ServletException {
        HttpServletRequest request = (HttpServletRequest) req;
        request.setCharacterEncoding("UTF-8");
        ContexteUniv ctx = ContexteUtil.setContexteSansRequete();
        ctx.setInfosSite(Host.site());
        ctx.setLocale(Host.locale());
        ctx.setRequeteHTTP(request);
        ctx.setReponseHTTP((HttpServletResponse) resp);
        ctx.setServletContext(request.getServletContext());
        HttpSession session = request.getSession(false);
        ctx.setCode(session == null ? null : (String) session.getAttribute(LoginServlet.USER));
        try {
            chain.doFilter(req, resp);
        } finally {
            ContexteUtil.releaseContexteUniv();
        }
    }

    @Override
    public void destroy() {
    }
}
