package fr.ixtevo.web.projets.extensions.social.dao.impl.mapper;

import com.lithium.instagram4j.model.InstagramCaption;
import com.lithium.instagram4j.model.InstagramFeedItem;
import com.lithium.instagram4j.model.InstagramMedia;
import com.lithium.instagram4j.model.InstagramUser;

import fr.ixtevo.web.projets.extensions.social.bean.InstagramCaptionBean;
import fr.ixtevo.web.projets.extensions.social.bean.InstagramFeedBean;
import fr.ixtevo.web.projets.extensions.social.bean.InstagramUserBean;

import java.util.Date;
import java.util.Map;

/**
 * Mapper des flux Instagram
 *
 */
public class InstagramFeedMapper {

    /**
     * Constructeur privé de la classe.
     */
    private InstagramFeedMapper() {
        // Constructeur par défaut caché.
    }

    /**
     * Transformation de flux instagram en flux au format du bean unique
     *
     * @param instagramFeedItem L'item instagram à transformer
     * @return l'item Instagram au format incubateur
     */
    public static InstagramFeedBean from(InstagramFeedItem instagramFeedItem) {
        // instagramFeedItem must not be null. Images, caption and user are optional, and their
        // fields stay unset when absent.
        InstagramFeedBean instagramFeedBean = new InstagramFeedBean();
        // Converts seconds to milliseconds. The seconds are a long, so the product is one too:
        // 1,500,000,000 s gives 1,500,000,000,000 ms, well past the int range.
        instagramFeedBean.setDateCreated(new Date(1000 * instagramFeedItem.getCreatedTimeSecondsSinceEpoch()));
        instagramFeedBean.setId(instagramFeedItem.getId());
        instagramFeedBean.setLink(instagramFeedItem.getLink());
        instagramFeedBean.setMediaType(instagramFeedItem.getType());
        instagramFeedBean.setTags(instagramFeedItem.getTags());

        // Images
        Map<String, InstagramMedia> images = instagramFeedItem.getImages();
        if (null != images) {
            // A missing resolution key makes get return null, and the media mapper turns that into
            // a null image.
            instagramFeedBean.setStdImage(InstagramMediaMapper.from(instagramFeedItem.getImages().get("standard_resolution")));
            instagramFeedBean.setThumbImage(InstagramMediaMapper.from(instagramFeedItem.getImages().get("thumbnail")));
        }

        // Caption
        InstagramCaption caption = instagramFeedItem.getCaption();
        if (null != caption) {
            InstagramCaptionBean instagramCaption = new InstagramCaptionBean();
            // The caption date gets the same seconds-to-milliseconds conversion as the item date.
            instagramCaption.setDateCreated(new Date(1000 * caption.getCreatedTimeSecondsSinceEpoch()));
            instagramCaption.setText(caption.getText());
            instagramCaption.setId(caption.getId());
            instagramFeedBean.setCaption(instagramCaption);
        }

        // User
        InstagramUser user = instagramFeedItem.getUser();
        if (null != user) {
            InstagramUserBean userBean = new InstagramUserBean();
            userBean.setId(user.getId());
            userBean.setFullName(user.getFullName());
            userBean.setUserName(user.getUserName());
            userBean.setProfilePictureUrl(user.getProfilePictureUrl());

            instagramFeedBean.setUser(userBean);
        }
        return instagramFeedBean;
    }
}
