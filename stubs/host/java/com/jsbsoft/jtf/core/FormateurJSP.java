/* Stand-in of the portal host (not rebuilt): the host's JSP formatting helper, handed to the property formatters. */
package com.jsbsoft.jtf.core;

public class FormateurJSP {
}
