package fr.ixtevo.web.projets.extensions.social.dao.impl.mapper;

import facebook4j.Category;

import fr.ixtevo.web.projets.extensions.social.bean.FacebookUserBean;

/**
 * Mapper des catégories d'une page Facebook.
 */
public class FacebookUserMapper {

    /**
     * Constructeur de la classe.
     */
    private FacebookUserMapper() {
        // Constructeur par défaut caché.
    }

    /**
     * Conversion d'un objet de la librairie Facebook4J vers l'objet
     * FacebookUserBean
     *
     * @param category L'objet Facebook à convertir
     * @return Un objet FacebookUserBean
     */
    public static FacebookUserBean from(Category category) {
        // The author of a post arrives as a Category. A null one yields null, so the feed bean
        // simply has no user.
        if (null != category) {
            FacebookUserBean facebookUserBean = new FacebookUserBean();
            facebookUserBean.setDateCreated(category.getCreatedTime());
            facebookUserBean.setCategory(category.getCategory());
            facebookUserBean.setId(category.getId());
            facebookUserBean.setName(category.getName());
            return facebookUserBean;
        } else {
            return null;
        }
    }
}
