package fr.ixtevo.web.projets.extensions.social.card.view.model;

import com.ixtevo.layout.card.view.model.CardViewModel;

import fr.ixtevo.web.projets.extensions.social.bean.LinkedinFeedBean;

import java.util.List;

/**
 * View model for a Linkedin card: its title and the items fetched for it.
 */
public class LinkedinCardViewModel extends CardViewModel {
    private String title;
    private List<LinkedinFeedBean> content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<LinkedinFeedBean> getContent() {
        return content;
    }

    public void setContent(List<LinkedinFeedBean> content) {
        this.content = content;
    }
}
