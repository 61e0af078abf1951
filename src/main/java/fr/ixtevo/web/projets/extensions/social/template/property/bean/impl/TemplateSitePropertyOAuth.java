package fr.ixtevo.web.projets.extensions.social.template.property.bean.impl;

import com.ixtevo.usinesite.template.property.bean.impl.TemplateSitePropertyString;

/**
 * Propriété de template de site contenant un jeton OAuth. Le service ({@code instagram} ou
 * {@code linkedin}) est celui que le lien du formateur transmet à la servlet d'autorisation.
 * 
 */
public class TemplateSitePropertyOAuth extends TemplateSitePropertyString {

	private static final long serialVersionUID = 2946127708151240311L;

	/** Service OAuth fournissant le jeton */
	private String service;

	public String getService() {
		return service;
	}

	public void setService(String service) {
		this.service = service;
	}

}// class : fin
