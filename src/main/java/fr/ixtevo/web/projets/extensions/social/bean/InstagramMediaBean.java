/*
 * Describes one image or video rendition of an Instagram post by a URL string and a pixel size.
 */
package fr.ixtevo.web.projets.extensions.social.bean;

import java.io.Serializable;

/**
 * Image ou vidéo d'un post Instagram dans une résolution.
 */
public class InstagramMediaBean implements Serializable {

    private static final long serialVersionUID = -811560953421957409L;

    private String url;

    /**
     * Plain ints: a size that was never set reads 0, so 0 cannot be told apart from a missing
     * dimension.
     */
    private int height;

    private int width;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

}
