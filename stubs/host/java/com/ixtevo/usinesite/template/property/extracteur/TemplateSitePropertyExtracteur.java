/* Stand-in of the portal host (not rebuilt): reads a type of template property from the submitted site admin form. */
package com.ixtevo.usinesite.template.property.extracteur;

import com.ixtevo.usinesite.template.bean.TemplateSite;
import com.ixtevo.usinesite.template.property.bean.TemplateSiteProperty;
import com.jsbsoft.jtf.core.InfoBean;
import com.univ.multisites.InfosSite;

public interface TemplateSitePropertyExtracteur<P extends TemplateSiteProperty, V> {

    V extraire(InfosSite infosSite, TemplateSite template, P property, InfoBean data) throws Exception;
}
