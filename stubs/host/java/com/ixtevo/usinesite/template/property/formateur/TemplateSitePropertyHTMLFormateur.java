/* Stand-in of the portal host (not rebuilt): renders a type of template property in the site admin form. */
package com.ixtevo.usinesite.template.property.formateur;

import com.ixtevo.usinesite.template.bean.TemplateSite;
import com.ixtevo.usinesite.template.property.bean.TemplateSiteProperty;
import com.jsbsoft.jtf.core.FormateurJSP;
import com.jsbsoft.jtf.core.InfoBean;
import com.univ.multisites.InfosSite;

public interface TemplateSitePropertyHTMLFormateur<P extends TemplateSiteProperty> {

    String formater(InfosSite infosSite, TemplateSite template, P property, FormateurJSP fmt, InfoBean data) throws Exception;
}
