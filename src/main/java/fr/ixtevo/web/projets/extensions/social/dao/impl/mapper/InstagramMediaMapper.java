package fr.ixtevo.web.projets.extensions.social.dao.impl.mapper;

import com.lithium.instagram4j.model.InstagramMedia;

import fr.ixtevo.web.projets.extensions.social.bean.InstagramMediaBean;

/**
 * Mapper des médias Instagram.
 */
final class InstagramMediaMapper {

    /**
     * Constructeur de la classe.
     */
    private InstagramMediaMapper() {
        // Constructeur par défaut caché.
    }

    /**
     * Transformation de content instagram en media.
     *
     * @param instagramMedia (l'objet à transformer)
     * @return l'objet Instagram transformé
     */
    public static InstagramMediaBean from(InstagramMedia instagramMedia) {
        InstagramMediaBean mediaInstagramBean;
        // A null media gives null, so a resolution missing from the images map leaves that image
        // empty instead of failing.
        if (instagramMedia != null) {
            mediaInstagramBean = new InstagramMediaBean();
            mediaInstagramBean.setUrl(instagramMedia.getUrl());
            mediaInstagramBean.setHeight(instagramMedia.getHeight());
            mediaInstagramBean.setWidth(instagramMedia.getWidth());
        } else {
            mediaInstagramBean = null;
        }
        return mediaInstagramBean;
    }

}
