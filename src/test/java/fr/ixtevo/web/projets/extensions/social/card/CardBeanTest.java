/*
 * Checks the card beans that cards store as JSON. Jackson maps edit-field names onto their
 * properties, and serializing in the DaoView round-trips them. Each network type getter answers
 * "SEARCH" for a blank or null value.
 */
package fr.ixtevo.web.projets.extensions.social.card;

import static org.junit.jupiter.api.Assertions.assertEquals;

import fr.ixtevo.web.projets.extensions.social.card.bean.ReseauxSociauxCardBean;
import fr.ixtevo.web.projets.extensions.social.card.bean.TwitterCardBean;
import fr.ixtevo.web.projets.extensions.social.card.bean.YoutubeCardBean;

import com.univ.utils.json.Views;

import java.util.Map;

import org.codehaus.jackson.map.ObjectMapper;
import org.junit.jupiter.api.Test;

/** A card's settings: its JSON properties, the names of its edit fields; a blank type falls back to SEARCH. */
class CardBeanTest {

    @Test
    void editedFieldsAreTheCardsJsonSettings() throws Exception {
        ObjectMapper mapper = new ObjectMapper();
        // Values arrive as strings, as from a form: "true" is coerced to the boolean
        // twitterEnabled, while twitterMax stays the string "5".
        ReseauxSociauxCardBean card = mapper.convertValue(Map.of("title", "Tout", "twitterEnabled", "true", "twitterMax", "5", "youtubeType", "PLAYLISTITEMS"),
                ReseauxSociauxCardBean.class);
        assertEquals("Tout", card.getTitle());
        assertEquals(true, card.isTwitterEnabled());
        assertEquals("5", card.getTwitterMax());
        // facebookMax was never given but reads "3", so the bean starts with that default.
        assertEquals("3", card.getFacebookMax());
        // Writes only the properties visible in Views.DaoView.
        String json = mapper.writerWithView(Views.DaoView.class).writeValueAsString(card);
        assertEquals(card.getYoutubeType(), mapper.readValue(json, ReseauxSociauxCardBean.class).getYoutubeType());
        // No written value contains "/WEB-INF/"; the JSON is passed as the message so that a
        // failure prints it.
        assertEquals(false, json.contains("/WEB-INF/"), json);
        // The boolean is written as JSON true, not as the string "true".
        assertEquals(true, json.contains("\"twitterEnabled\":true"), json);
    }

    @Test
    void blankTypesFallBackToSearch() {
        TwitterCardBean twitter = new TwitterCardBean();
        twitter.setTwitterType("TIMELINEUSER");
        assertEquals("TIMELINEUSER", twitter.getTwitterType());
        // A type made only of a space counts as blank, so the getter answers "SEARCH".
        twitter.setTwitterType(" ");
        assertEquals("SEARCH", twitter.getTwitterType());

        YoutubeCardBean youtube = new YoutubeCardBean();
        // A new bean with no type set already answers "SEARCH".
        assertEquals("SEARCH", youtube.getType());
        youtube.setType("PLAYLISTITEMS");
        assertEquals("PLAYLISTITEMS", youtube.getType());
        youtube.setType(null);
        assertEquals("SEARCH", youtube.getType());

        ReseauxSociauxCardBean reseaux = new ReseauxSociauxCardBean();
        // For both of the multi-network card's types, an empty string and null each fall back to
        // "SEARCH".
        reseaux.setYoutubeType("");
        reseaux.setTwitterType(null);
        assertEquals("SEARCH", reseaux.getYoutubeType());
        assertEquals("SEARCH", reseaux.getTwitterType());
    }
}
