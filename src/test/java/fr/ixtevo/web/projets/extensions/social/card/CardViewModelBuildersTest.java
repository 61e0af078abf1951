/*
 * Builds each card's view model with its builder's static buildViewModel, from a CardViewModel
 * wrapping a card bean, against data served by SocialApi for a site bound before each test.
 * Single-network cards choose search or timeline, or search or playlist, from the bean's type. The
 * multi-network card merges the enabled networks' items newest first and counts each network's
 * share. A refused network makes a single-network card throw, but only empties its own part of the
 * multi-network card. release() turns Facebook back on and unbinds the site.
 */
package fr.ixtevo.web.projets.extensions.social.card;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.ixtevo.layout.card.bean.CardBean;
import com.ixtevo.layout.card.view.model.CardViewModel;
import com.univ.multisites.InfosSite;
import com.univ.utils.ContexteUtil;

import fr.ixtevo.web.projets.extensions.social.SiteContext;
import fr.ixtevo.web.projets.extensions.social.SocialApi;
import fr.ixtevo.web.projets.extensions.social.bean.SocialBean;
import fr.ixtevo.web.projets.extensions.social.card.bean.FacebookCardBean;
import fr.ixtevo.web.projets.extensions.social.card.bean.InstagramCardBean;
import fr.ixtevo.web.projets.extensions.social.card.bean.LinkedinCardBean;
import fr.ixtevo.web.projets.extensions.social.card.bean.ReseauxSociauxCardBean;
import fr.ixtevo.web.projets.extensions.social.card.bean.TwitterCardBean;
import fr.ixtevo.web.projets.extensions.social.card.bean.YoutubeCardBean;
import fr.ixtevo.web.projets.extensions.social.card.view.builder.impl.FacebookCardViewModelBuilder;
import fr.ixtevo.web.projets.extensions.social.card.view.builder.impl.InstagramCardViewModelBuilder;
import fr.ixtevo.web.projets.extensions.social.card.view.builder.impl.LinkedinCardViewModelBuilder;
import fr.ixtevo.web.projets.extensions.social.card.view.builder.impl.ReseauxSociauxCardViewModelBuilder;
import fr.ixtevo.web.projets.extensions.social.card.view.builder.impl.TwitterCardViewModelBuilder;
import fr.ixtevo.web.projets.extensions.social.card.view.builder.impl.YoutubeCardViewModelBuilder;
import fr.ixtevo.web.projets.extensions.social.card.view.model.ReseauxSociauxCardViewModel;
import fr.ixtevo.web.projets.extensions.social.card.view.model.TwitterCardViewModel;
import fr.ixtevo.web.projets.extensions.social.exception.SocialConfigurationException;
import fr.ixtevo.web.projets.extensions.social.util.SocialUtil;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The cards' view models, built as their front-office views build them, from the API replacement's data. */
class CardViewModelBuildersTest {

    /**
     * The bound site, kept so a test can change one of its properties and rebuild a card.
     */
    private InfosSite site;

    @BeforeAll
    static void startApi() throws Exception {
        // Started once for the whole class; each test then binds its own site.
        SocialApi.start();
    }

    @BeforeEach
    void bind() {
        // Rebinding before each test discards property changes made on the previous test's site.
        site = SocialApi.bindSite().getInfosSite();
    }

    @AfterEach
    void release() {
        // aRefusingNetworkFailsItsCard switches Facebook off; it is turned back on here even when
        // that test fails.
        SiteContext.module(SocialUtil.ID_MODULE_FACEBOOK, 1);
        ContexteUtil.releaseContexteUniv();
    }

    /**
     * The bean carries the card's settings, and an empty JSON card "{}" is set beside it.
     */
    private static CardViewModel card(CardBean bean) {
        CardViewModel card = new CardViewModel();
        card.setCardBean(bean);
        card.setJsonCard("{}");
        return card;
    }

    /**
     * Ids keep the list's order, so assertions on them check ordering as well as content.
     */
    private static List<String> ids(List<? extends SocialBean> beans) {
        return beans.stream().map(SocialBean::getId).collect(Collectors.toList());
    }

    @Test
    void twitterCardSearchOrTimeline() {
        TwitterCardBean bean = new TwitterCardBean();
        bean.setTitle("Tweets");
        bean.setQuery("a");
        // The type is unset, so the card falls back to SEARCH with query "a" and gets the newest
        // matching tweets: 105, 103 and 102.
        TwitterCardViewModel view = TwitterCardViewModelBuilder.buildViewModel(card(bean));
        assertEquals("Tweets", view.getTitle());
        assertEquals(List.of("105", "103", "102"), ids(view.getContent()));
        bean.setTwitterType("TIMELINEUSER");
        bean.setTimeline("ana");
        // The timeline of "ana" without retweets drops the retweet 103.
        assertEquals(List.of("105", "102"), ids(TwitterCardViewModelBuilder.buildViewModel(card(bean)).getContent()));
        bean.setTwitterEnabledRetweet(true);
        // Allowing retweets brings 103 back, giving the same three ids as the search.
        assertEquals(List.of("105", "103", "102"), ids(TwitterCardViewModelBuilder.buildViewModel(card(bean)).getContent()));
    }

    @Test
    void facebookInstagramAndLinkedinCards() {
        FacebookCardBean facebook = new FacebookCardBean();
        facebook.setIduser("p2");
        // iduser "p2" selects that page, which has one post.
        assertEquals(List.of("p2_3"), ids(FacebookCardViewModelBuilder.buildViewModel(card(facebook)).getContent()));
        InstagramCardBean instagram = new InstagramCardBean();
        // With no user id, the card shows the token user's own feed: m2, then m1.
        assertEquals(List.of("m2", "m1"), ids(InstagramCardViewModelBuilder.buildViewModel(card(instagram)).getContent()));
        LinkedinCardBean linkedin = new LinkedinCardBean();
        linkedin.setIduser("1035");
        // Company 1035's updates, newest first.
        assertEquals(List.of("s2", "s1"), ids(LinkedinCardViewModelBuilder.buildViewModel(card(linkedin)).getContent()));
    }

    /**
     * The default SEARCH type uses the query and channel and ignores the playlist; PLAYLISTITEMS
     * uses the playlist and ignores both.
     */
    @Test
    void youtubeCardSearchOrPlaylist() {
        YoutubeCardBean bean = new YoutubeCardBean();
        bean.setQuery("montagne");
        bean.setPlaylist("PL1");
        // A search for "montagne" over every channel gives v3 and v1, even though a playlist is
        // set.
        assertEquals(List.of("v3", "v1"), ids(YoutubeCardViewModelBuilder.buildViewModel(card(bean)).getContent()));
        bean.setChannel("UC1");
        // Narrowing the same search to channel UC1 keeps only v1.
        assertEquals(List.of("v1"), ids(YoutubeCardViewModelBuilder.buildViewModel(card(bean)).getContent()));
        bean.setType("PLAYLISTITEMS");
        // Playlist PL1's items; the query and channel no longer filter them.
        assertEquals(List.of("v3", "v1"), ids(YoutubeCardViewModelBuilder.buildViewModel(card(bean)).getContent()));
    }

    @Test
    void aRefusingNetworkFailsItsCard() {
        // A null card gives a null model rather than an exception.
        assertNull(FacebookCardViewModelBuilder.buildViewModel(null));
        SiteContext.module(SocialUtil.ID_MODULE_FACEBOOK, 0);
        // A single-network card lets the module's SocialConfigurationException out instead of
        // rendering empty.
        assertThrows(SocialConfigurationException.class, () -> FacebookCardViewModelBuilder.buildViewModel(card(new FacebookCardBean())));
    }

    @Test
    void multiNetworkCardMergesNewestFirstWithCounts() throws Exception {
        ReseauxSociauxCardBean bean = new ReseauxSociauxCardBean();
        bean.setTitle("Tout");
        bean.setTwitterEnabled(true);
        bean.setTwitterQuery("a");
        // A max of "0" still yields one tweet, as the counts below show.
        bean.setTwitterMax("0");
        bean.setFacebookEnabled(true);
        // A non-numeric max does not fail the card: Facebook still gives both posts of page p1.
        bean.setFacebookMax("abc");
        bean.setYoutubeEnabled(true);
        bean.setYoutubeChannel("UC1");
        // 50 is more than channel UC1 has, so two videos come back.
        bean.setYoutubeMax("50");
        bean.setLinkedinEnabled(true);
        bean.setLinkedinIduser("1035");
        bean.setLinkedinMax("1");
        // An Instagram user id is set, but Instagram is never enabled, so its count stays 0.
        bean.setInstagramIduser("7");
        ReseauxSociauxCardViewModel view = ReseauxSociauxCardViewModelBuilder.buildViewModel(card(bean));
        assertEquals("Tout", view.getTitle());
        // Items from every network are sorted together by date, newest first, not grouped by
        // network.
        assertEquals(List.of("105", "v2", "p1_2", "s2", "p1_1", "v1"), ids(view.getContent()));
        assertEquals(6, view.getCount());
        // The counts, in order Twitter, Facebook, Instagram, LinkedIn and YouTube, are 1 + 2 + 0 +
        // 1 + 2 = 6, the total count.
        assertEquals(List.of(1, 2, 0, 1, 2), List.of(view.getCountTwitter(), view.getCountFacebook(), view.getCountInstagram(), view.getCountLinkedin(),
                view.getCountYoutube()));

        // a network whose key is missing on the site leaves only its part empty
        site.setProprieteComplementaire(SocialUtil.PROPRIETE_YOUTUBE_API_KEY, "");
        // The same bean is rebuilt after the site lost its YouTube key; the YouTube call is
        // refused, but the build goes on.
        view = ReseauxSociauxCardViewModelBuilder.buildViewModel(card(bean));
        // v2 and v1 disappear, the other four ids keep their order, and the YouTube count falls to
        // 0.
        assertEquals(List.of("105", "p1_2", "s2", "p1_1"), ids(view.getContent()));
        assertEquals(0, view.getCountYoutube());
    }
}
