package fr.ixtevo.web.projets.extensions.social.card.view.model;

import com.ixtevo.layout.card.view.model.CardViewModel;

import fr.ixtevo.web.projets.extensions.social.bean.InstagramFeedBean;

import java.util.List;

/**
 * View model for a Instagram card: its title and the items fetched for it.
 */
public class InstagramCardViewModel extends CardViewModel {
    private String title;
    private List<InstagramFeedBean> content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<InstagramFeedBean> getContent() {
        return content;
    }

    public void setContent(List<InstagramFeedBean> content) {
        this.content = content;
    }
}
