package fr.ixtevo.web.projets.extensions.social.card;

import static org.junit.jupiter.api.Assertions.assertEquals;

import fr.ixtevo.web.projets.extensions.social.card.bean.ReseauxSociauxCardBean;
import fr.ixtevo.web.projets.extensions.social.card.bean.TwitterCardBean;
import fr.ixtevo.web.projets.extensions.social.card.bean.YoutubeCardBean;

import org.junit.jupiter.api.Test;

/** A blank card type falls back to SEARCH; any other text is kept. */
class CardBeanTest {

    @Test
    void blankTypesFallBackToSearch() {
        TwitterCardBean twitter = new TwitterCardBean();
        twitter.setTwitterType("TIMELINEUSER");
        assertEquals("TIMELINEUSER", twitter.getTwitterType());
        twitter.setTwitterType(" ");
        assertEquals("SEARCH", twitter.getTwitterType());

        YoutubeCardBean youtube = new YoutubeCardBean();
        assertEquals("SEARCH", youtube.getType());
        youtube.setType("PLAYLISTITEMS");
        assertEquals("PLAYLISTITEMS", youtube.getType());
        youtube.setType(null);
        assertEquals("SEARCH", youtube.getType());

        ReseauxSociauxCardBean reseaux = new ReseauxSociauxCardBean();
        reseaux.setYoutubeType("");
        reseaux.setTwitterType(null);
        assertEquals("SEARCH", reseaux.getYoutubeType());
        assertEquals("SEARCH", reseaux.getTwitterType());
    }
}
