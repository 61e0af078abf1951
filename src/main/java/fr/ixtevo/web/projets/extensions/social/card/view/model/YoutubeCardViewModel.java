package fr.ixtevo.web.projets.extensions.social.card.view.model;

import com.ixtevo.layout.card.view.model.CardViewModel;

import fr.ixtevo.web.projets.extensions.social.bean.YoutubeVideoBean;

import java.util.List;

/**
 * View model for a Youtube card: its title and the items fetched for it.
 */
public class YoutubeCardViewModel extends CardViewModel {
    private String title;
    private List<YoutubeVideoBean> content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<YoutubeVideoBean> getContent() {
        return content;
    }

    public void setContent(List<YoutubeVideoBean> content) {
        this.content = content;
    }
}
