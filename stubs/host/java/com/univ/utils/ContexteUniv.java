/* Stand-in of the portal host (not rebuilt): the context of a request: site, request, response, locale, logged-in user and data for the views. */
package com.univ.utils;

import com.univ.multisites.InfosSite;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspWriter;

public class ContexteUniv {

    private String code;

    private InfosSite infosSite;

    private Locale locale = Locale.FRENCH;

    private HttpServletRequest requeteHTTP;

    private HttpServletResponse reponseHTTP;

    private ServletContext servletContext;

    private JspWriter jspWriter;

    private final Map<String, Object> datas = new HashMap<>();

    /** @return the code of the logged-in user, null when nobody is logged in */
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public InfosSite getInfosSite() {
        return infosSite;
    }

    public void setInfosSite(InfosSite infosSite) {
        this.infosSite = infosSite;
    }

    public Locale getLocale() {
        return locale;
    }

    public void setLocale(Locale locale) {
        this.locale = locale;
    }

    public HttpServletRequest getRequeteHTTP() {
        return requeteHTTP;
    }

    public void setRequeteHTTP(HttpServletRequest requeteHTTP) {
        this.requeteHTTP = requeteHTTP;
    }

    public HttpServletResponse getReponseHTTP() {
        return reponseHTTP;
    }

    public void setReponseHTTP(HttpServletResponse reponseHTTP) {
        this.reponseHTTP = reponseHTTP;
    }

    public ServletContext getServletContext() {
        return servletContext;
    }

    public void setServletContext(ServletContext servletContext) {
        this.servletContext = servletContext;
    }

    public JspWriter getJspWriter() {
        return jspWriter;
    }

    public void setJspWriter(JspWriter jspWriter) {
        this.jspWriter = jspWriter;
    }

    /** Data handed to the views rendered in this context. */
    public void putData(String key, Object value) {
        datas.put(key, value);
    }

    public Object getData(String key) {
        return datas.get(key);
    }
}
