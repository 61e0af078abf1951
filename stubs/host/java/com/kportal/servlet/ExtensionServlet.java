/* Stand-in of the portal host (not rebuilt): the base servlet of the extensions' servlets. */
package com.kportal.servlet;

import javax.servlet.http.HttpServlet;

public abstract class ExtensionServlet extends HttpServlet {

    private static final long serialVersionUID = 1L;
}
