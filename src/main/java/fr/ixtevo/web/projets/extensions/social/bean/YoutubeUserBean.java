/*
 * YouTube user; it reuses SocialUserBean unchanged and has its own serial version.
 */
package fr.ixtevo.web.projets.extensions.social.bean;

public class YoutubeUserBean extends SocialUserBean {

    private static final long serialVersionUID = 7360643999202691998L;

}
