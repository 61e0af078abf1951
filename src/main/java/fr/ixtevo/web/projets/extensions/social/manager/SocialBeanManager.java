package fr.ixtevo.web.projets.extensions.social.manager;

import com.jsbsoft.jtf.core.ApplicationContextManager;
import com.ixtevo.usinesite.template.bean.TemplateSite;
import com.ixtevo.usinesite.template.bean.impl.TemplateSiteImpl;
import com.ixtevo.usinesite.template.property.bean.TemplateSiteProperty;
import com.ixtevo.usinesite.template.property.bean.impl.TemplateSitePropertyString;
import com.ixtevo.usinesite.template.service.ServiceTemplateSite;
import com.kportal.extension.module.AbstractBeanManager;

import fr.ixtevo.web.projets.extensions.social.template.property.bean.impl.TemplateSitePropertyOAuth;
import fr.ixtevo.web.projets.extensions.social.util.SocialUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SocialBeanManager extends AbstractBeanManager {
	/** Logger */
	private static final Logger LOG = LoggerFactory.getLogger(SocialBeanManager.class);

	/**
	 * Adds or removes each network's properties on every site template, depending on whether that
	 * network is enabled. If no template is found, only a warning is logged and nothing changes.
	 */
	@Override
	public void refresh() {
		Map<String, ServiceTemplateSite> listeServiceTemplate = ApplicationContextManager
				.getAllBeansOfType(ServiceTemplateSite.class);
		Collection<TemplateSite> templatesSites;

		// With no ServiceTemplateSite bean the collection stays null; CollectionUtils.isNotEmpty
		// treats null as empty, so the warning branch runs.
		if (MapUtils.isNotEmpty(listeServiceTemplate)) {
			templatesSites = getTemplateSites(listeServiceTemplate);
		} else {
			templatesSites = null;
		}// if : résultats présents

		if (CollectionUtils.isNotEmpty(templatesSites)) {
			this.refreshTwitter(templatesSites, SocialUtil.isTwitterEnabled());
			this.refreshFacebook(templatesSites, SocialUtil.isFacebookEnabled());
			this.refreshInstagram(templatesSites, SocialUtil.isInstagramEnabled());
			this.refreshYoutube(templatesSites, SocialUtil.isYoutubeEnabled());
			this.refreshLinkedin(templatesSites, SocialUtil.isLinkedinEnabled());
		} else {
			LOG.warn("Aucun paramètrage du template n'a été modifié lié à l'extension 'social' "
					+ "car aucun template de site n'a été trouvé");
		}// if : les templates sites ont été trouvés
	}// method : fin

	/**
	 * Action d'ajout de la propriété twitter
	 * 
	 * @param templatesSites
	 *            Les templates de sites
	 * @param moduleActive
	 *            Est-ce que le module est activé ?
	 */
	protected void refreshTwitter(Collection<TemplateSite> templatesSites, boolean moduleActive) {
		// Both the key and the secret must be declared in the "social" context. Otherwise no
		// template is touched at all, so properties already added are not removed even when
		// Twitter is disabled.
		if (ApplicationContextManager.containsBean("social", "twitterConsumerKey")
				&& ApplicationContextManager.containsBean("social", "twitterConsumerSecret")) {
			TemplateSitePropertyString consumerKey = ApplicationContextManager.getBean("social", "twitterConsumerKey",
					TemplateSitePropertyString.class);
			TemplateSitePropertyString consumerSecret = ApplicationContextManager.getBean("social",
					"twitterConsumerSecret", TemplateSitePropertyString.class);

			for (TemplateSite templateSite : templatesSites) {
				SocialBeanManager.refreshPropriete(templateSite, consumerKey, moduleActive);
				SocialBeanManager.refreshPropriete(templateSite, consumerSecret, moduleActive);
			}
		} else {
			LOG.error("Impossible d'initialiser les propriétés Twitter de l'extension 'social', "
					+ "pas de propriétés correspondantes dans la configuration de l'extension");
		}// if : les propriétés existent
	}// method : fin

	/**
	 * Action d'ajout de la propriété Facebook
	 * 
	 * @param templatesSites
	 *            Les templates de sites
	 * @param moduleActive
	 *            Est-ce que le module est activé ?
	 */
	protected void refreshFacebook(Collection<TemplateSite> templatesSites, boolean moduleActive) {
		// Same rule as for Twitter. If either bean is missing, nothing is added or removed for any
		// template.
		if (ApplicationContextManager.containsBean("social", "facebookConsumerKey")
				&& ApplicationContextManager.containsBean("social", "facebookConsumerSecret")) {
			TemplateSitePropertyString consumerKey = ApplicationContextManager.getBean("social", "facebookConsumerKey",
					TemplateSitePropertyString.class);
			TemplateSitePropertyString consumerSecret = ApplicationContextManager.getBean("social",
					"facebookConsumerSecret", TemplateSitePropertyString.class);

			for (TemplateSite templateSite : templatesSites) {
				SocialBeanManager.refreshPropriete(templateSite, consumerKey, moduleActive);
				SocialBeanManager.refreshPropriete(templateSite, consumerSecret, moduleActive);
			}
		} else {
			LOG.error("Impossible d'initialiser les propriétés Facebook de l'extension 'social', "
					+ "pas de propriétés correspondantes dans la configuration de l'extension");
		}// if : les propriétés existent
	}// method : fin

	/**
	 * Action d'ajout de la propriété Instagram
	 * 
	 * @param templatesSites
	 *            Les templates de sites
	 * @param moduleActive
	 *            Est-ce que le module est activé ?
	 */
	protected void refreshInstagram(Collection<TemplateSite> templatesSites, boolean moduleActive) {
		// Only the client id bean's presence selects this branch; the secret and the access token
		// are fetched as soon as it exists.
		if (ApplicationContextManager.containsBean("social", "instagramClientId")) {
			TemplateSitePropertyString clientId = ApplicationContextManager.getBean("social", "instagramClientId",
					TemplateSitePropertyString.class);
			TemplateSitePropertyString clientSecret = ApplicationContextManager.getBean("social",
					"instagramClientSecret", TemplateSitePropertyString.class);
			TemplateSitePropertyOAuth accessToken = ApplicationContextManager.getBean("social", "instagramAccessToken",
					TemplateSitePropertyOAuth.class);

			for (TemplateSite templateSite : templatesSites) {
				SocialBeanManager.refreshPropriete(templateSite, clientId, moduleActive);
				SocialBeanManager.refreshPropriete(templateSite, clientSecret, moduleActive);
				SocialBeanManager.refreshPropriete(templateSite, accessToken, moduleActive);
			}
		} else {
			LOG.error("Impossible d'initialiser les propriétés Instagram de l'extension 'social', "
					+ "pas de propriétés correspondantes dans la configuration de l'extension");
		}// if : la liste des propriétés existent
	}// method : fin

	/**
	 * Action d'ajout de la propriété Linkedin
	 * 
	 * @param templatesSites
	 *            Les templates de sites
	 * @param moduleActive
	 *            Est-ce que le module est activé ?
	 */
	protected void refreshLinkedin(Collection<TemplateSite> templatesSites, boolean moduleActive) {
		// Same rule as Instagram: the client id bean alone selects this branch, and the secret and
		// token are then fetched.
		if (ApplicationContextManager.containsBean("social", "linkedinClientId")) {
			TemplateSitePropertyString clientId = ApplicationContextManager.getBean("social", "linkedinClientId",
					TemplateSitePropertyString.class);
			TemplateSitePropertyString clientSecret = ApplicationContextManager.getBean("social",
					"linkedinClientSecret", TemplateSitePropertyString.class);
			TemplateSitePropertyOAuth accessToken = ApplicationContextManager.getBean("social", "linkedinAccessToken",
					TemplateSitePropertyOAuth.class);

			for (TemplateSite templateSite : templatesSites) {
				SocialBeanManager.refreshPropriete(templateSite, clientId, moduleActive);
				SocialBeanManager.refreshPropriete(templateSite, clientSecret, moduleActive);
				SocialBeanManager.refreshPropriete(templateSite, accessToken, moduleActive);
			}
		} else {
			LOG.error("Impossible d'initialiser les propriétés Linkedin de l'extension 'social', "
					+ "pas de propriétés correspondantes dans la configuration de l'extension");
		}// if : la liste des propriétés existent
	}// method : fin

	/**
	 * Action d'ajout de la propriété Youtube
	 * 
	 * @param templatesSites
	 *            Les templates de sites
	 * @param moduleActive
	 *            Est-ce que le module est activé ?
	 */
	protected void refreshYoutube(Collection<TemplateSite> templatesSites, boolean moduleActive) {
		// A single API key is the only YouTube property kept on the templates.
		if (ApplicationContextManager.containsBean("social", "youtubeApiKey")) {
			TemplateSitePropertyString apiKey = ApplicationContextManager.getBean("social", "youtubeApiKey",
					TemplateSitePropertyString.class);

			for (TemplateSite templateSite : templatesSites) {
				SocialBeanManager.refreshPropriete(templateSite, apiKey, moduleActive);
			}
		} else {
			LOG.error("Impossible d'initialiser les propriétés Youtube de l'extension 'social', "
					+ "pas de propriétés correspondantes dans la configuration de l'extension");
		}// if : la liste des propriétés existent
	}// method : fin

	/**
	 * Action d'ajout / de suppression d'une propriété du template
	 * 
	 * @param templateSite
	 *            Le template de site
	 * @param property
	 *            La propriété à ajouter / supprimer
	 * @param extensionActivee
	 *            Est-ce que le module est activé ?
	 */
	private static void refreshPropriete(TemplateSite templateSite, TemplateSiteProperty property,
			boolean extensionActivee) {
		// Presence is checked by code only. A property already on the template with the same code
		// is kept as is, even if it is another instance, so the same code is never added twice.
		TemplateSiteProperty proprietePresente = templateSite.getProprieteComplementaire(property.getCode());

		// Récupération de la liste des propriétés du template
		List<TemplateSiteProperty> proprietesTemplate = templateSite.getListeProprietesComplementaires();

		if (proprietePresente == null) {
			if (extensionActivee) {
				LOG.info("Ajout de la propriété : '{}' au template '{}'", property.getCode(), templateSite.getCode());
				// The list and mapProprietesComplementaires must change together to stay in step.
				// The cast requires every template to be a TemplateSiteImpl, otherwise a
				// ClassCastException ends the refresh.
				proprietesTemplate.add(property);
				((TemplateSiteImpl) templateSite).mapProprietesComplementaires.put(property.getCode(), property);
			} else {
				LOG.debug("Extension 'social' désactivée, pas d'ajout de la propriété '{}' au template '{}'",
						property.getCode(), templateSite.getCode());
			}// if : le module des réseaux sociaux est activé ? => on peut ajouter les propriétés
		} else {
			if (extensionActivee) {
				LOG.debug("La propriété '{}' est déjà présente dans le template '{}'. "
								+ "Pas de modification des propriétés",
						property.getCode(), templateSite.getCode());
			} else {
				LOG.info("Suppression de la propriété : '{}' du template '{}'",
						property.getCode(), templateSite.getCode());
				// Removes the instance found on the template, not the bean passed in, so removal
				// works even when the two are different objects. The map entry is dropped by code
				// to keep both structures in step.
				proprietesTemplate.remove(proprietePresente);
				((TemplateSiteImpl) templateSite).mapProprietesComplementaires.remove(property.getCode());
			}// if : extension désactivée => propriété existante dont il faut faire la suppression
		}// if : la propriété n'est pas présente ?
	}// method : fin

	/**
	 * Méthode récupérant les templates de sites
	 *
	 * @param mapTemplateSite la liste des ServiceTemplate de l'application
	 * @return la liste des TemplateSite à parcourir
	 */
	private static Collection<TemplateSite> getTemplateSites(Map<String, ServiceTemplateSite> mapTemplateSite) {
		// Templates are not de-duplicated. A template returned by two services is simply processed
		// twice; the second pass finds the property already added or already removed and changes
		// nothing.
		Collection<TemplateSite> templatesSites = new ArrayList<>();

		for (Map.Entry<String, ServiceTemplateSite> serviceTemplateItem : mapTemplateSite.entrySet()) {
			// A failing service is logged and skipped, so templates from the other services are
			// still collected.
			try {
				ServiceTemplateSite serviceTemplate = serviceTemplateItem.getValue();

				// Services with a null template list are skipped silently; only thrown exceptions
				// are logged.
				if (serviceTemplate != null && serviceTemplate.getListeTemplatesSite() != null) {
					templatesSites.addAll(serviceTemplate.getListeTemplatesSite());
				}// if : présence de template
			} catch (Exception e) {
				LOG.error(String.format("Impossible d'ajouter les templates du bean '%s'", serviceTemplateItem.getKey()),
						e);
			}// try/catch
		}// for : on parcourt tous les services de templates de site

		return templatesSites;
	}// method : fin
}// class : fin
