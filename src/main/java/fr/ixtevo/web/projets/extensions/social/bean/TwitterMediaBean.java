/*
 * Twitter media item; it reuses TwitterUrlBean unchanged and has its own serial version.
 */
package fr.ixtevo.web.projets.extensions.social.bean;

public class TwitterMediaBean extends TwitterUrlBean {

    private static final long serialVersionUID = -9140856149791139195L;

}
