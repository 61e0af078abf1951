/*
 * Carries what a social-networks card view needs beyond the base CardViewModel: a title, a list of
 * SocialBean entries, a total count and one count per network. It holds no logic; each field is
 * read and written only through its getter and setter, and the int counts stay 0 until set.
 */
package fr.ixtevo.web.projets.extensions.social.card.view.model;

import com.ixtevo.layout.card.view.model.CardViewModel;

import fr.ixtevo.web.projets.extensions.social.bean.SocialBean;

import java.util.List;

public class ReseauxSociauxCardViewModel extends CardViewModel {
    private String title;
    /**
     * May stay null until setContent is called; the getter returns the stored list itself, so
     * changes made to it show through.
     */
    private List<SocialBean> content;
    /**
     * Set on its own: setCount does not derive it from the list size or from the per-network
     * counts.
     */
    private int count;

    /**
     * Per-network counts, each 0 until its setter runs; no setter checks for negative values.
     */
    private int countFacebook;
    private int countInstagram;
    private int countLinkedin;
    private int countTwitter;
    private int countYoutube;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<SocialBean> getContent() {
        return content;
    }

    public void setContent(List<SocialBean> content) {
        this.content = content;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCountFacebook() {
        return countFacebook;
    }

    public void setCountFacebook(int countFacebook) {
        this.countFacebook = countFacebook;
    }

    public int getCountInstagram() {
        return countInstagram;
    }

    public void setCountInstagram(int countInstagram) {
        this.countInstagram = countInstagram;
    }

    public int getCountLinkedin() {
        return countLinkedin;
    }

    public void setCountLinkedin(int countLinkedin) {
        this.countLinkedin = countLinkedin;
    }

    public int getCountTwitter() {
        return countTwitter;
    }

    public void setCountTwitter(int countTwitter) {
        this.countTwitter = countTwitter;
    }

    public int getCountYoutube() {
        return countYoutube;
    }

    public void setCountYoutube(int countYoutube) {
        this.countYoutube = countYoutube;
    }
}
