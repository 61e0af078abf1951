package fr.ixtevo.web.projets.extensions.social.card.view.model;

import com.ixtevo.layout.card.view.model.CardViewModel;

import fr.ixtevo.web.projets.extensions.social.bean.TweetBean;

import java.util.List;

/**
 * View model for a Twitter card: its title and the items fetched for it.
 */
public class TwitterCardViewModel extends CardViewModel {
    private String title;
    private List<TweetBean> content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<TweetBean> getContent() {
        return content;
    }

    public void setContent(List<TweetBean> content) {
        this.content = content;
    }
}
