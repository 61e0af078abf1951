/*
 * Records one user mention in a tweet as its text and the mentioned account's screen name, both
 * strings kept as given.
 */
package fr.ixtevo.web.projets.extensions.social.bean;

import java.io.Serializable;

/**
 * Mention d'un utilisateur dans un tweet.
 */
public class TwitterUserMentionBean implements Serializable {

    private static final long serialVersionUID = 7726317508162925407L;

    private String text;

    private String screenName;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getScreenName() {
        return screenName;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

}
