package fr.ixtevo.web.projets.extensions.social.card.view.model;

import com.ixtevo.layout.card.view.model.CardViewModel;

import fr.ixtevo.web.projets.extensions.social.bean.FacebookFeedBean;

import java.util.List;

/**
 * View model for a Facebook card: its title and the items fetched for it.
 */
public class FacebookCardViewModel extends CardViewModel {
    private String title;
    private List<FacebookFeedBean> content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<FacebookFeedBean> getContent() {
        return content;
    }

    public void setContent(List<FacebookFeedBean> content) {
        this.content = content;
    }
}
