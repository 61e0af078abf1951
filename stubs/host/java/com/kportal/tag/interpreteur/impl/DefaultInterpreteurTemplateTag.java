/* Stand-in of the portal host (not rebuilt): a content tag interpreter: its markers and the JSP that renders it. */
package com.kportal.tag.interpreteur.impl;

import java.io.CharArrayWriter;
import java.io.PrintWriter;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpServletResponseWrapper;
import javax.servlet.jsp.JspWriter;

public abstract class DefaultInterpreteurTemplateTag {

    private String baliseOuvrante;

    private String baliseFermante;

    private String templateJsp;

    /** The HTML that replaces the first tag between the two markers in the text. */
    public abstract String interpreterTag(String texteAInterpreter, String baliseOuvrante, String baliseFermante) throws Exception;

    /** Renders the tag's JSP in the current request and returns what it wrote. */
    protected String getOutputJsp(JspWriter out, ServletContext servletContext, HttpServletRequest request, HttpServletResponse response) throws Exception {
        final CharArrayWriter buffer = new CharArrayWriter();
        HttpServletResponseWrapper capture = new HttpServletResponseWrapper(response) {
            @Override
            public PrintWriter getWriter() {
                return new PrintWriter(buffer);
            }
        };
        servletContext.getRequestDispatcher(templateJsp).include(request, capture);
        return buffer.toString();
    }

    public String getBaliseOuvrante() {
        return baliseOuvrante;
    }

    public void setBaliseOuvrante(String baliseOuvrante) {
        this.baliseOuvrante = baliseOuvrante;
    }

    public String getBaliseFermante() {
        return baliseFermante;
    }

    public void setBaliseFermante(String baliseFermante) {
        this.baliseFermante = baliseFermante;
    }

    public String getTemplateJsp() {
        return templateJsp;
    }

    public void setTemplateJsp(String templateJsp) {
        this.templateJsp = templateJsp;
    }
}
