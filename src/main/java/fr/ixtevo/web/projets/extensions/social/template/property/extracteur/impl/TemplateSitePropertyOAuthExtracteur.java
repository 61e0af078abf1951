/*
 * Reads an OAuth-type template property as a string by delegating entirely to
 * TemplateSiteHelper.getStringTemplateSiteProperty with the template, the property and the
 * submitted data. The site information argument is not used.
 */
package fr.ixtevo.web.projets.extensions.social.template.property.extracteur.impl;

import com.jsbsoft.jtf.core.InfoBean;
import com.ixtevo.usinesite.template.bean.TemplateSite;
import com.ixtevo.usinesite.template.property.extracteur.TemplateSitePropertyExtracteur;
import com.ixtevo.usinesite.template.utils.TemplateSiteHelper;
import com.univ.multisites.InfosSite;

import fr.ixtevo.web.projets.extensions.social.template.property.bean.impl.TemplateSitePropertyOAuth;

/**
 * Extracteur pour les propriétés de type {@code OAUTH}.
 * 
 */
public class TemplateSitePropertyOAuthExtracteur implements TemplateSitePropertyExtracteur<TemplateSitePropertyOAuth, String> {

	@Override
	public String extraire(InfosSite infosSite, TemplateSite template, TemplateSitePropertyOAuth property, InfoBean data) throws Exception {
		return TemplateSiteHelper.getStringTemplateSiteProperty(template, property, data);
	}

}
