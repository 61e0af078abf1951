/*
 * Calls each network service bean of the "social" context, through its client library, against
 * SocialApi. The API is started once for the class, and a site is rebound before each test, so
 * property changes stay inside one test. Each test checks the ids returned (newest first, cut to
 * the requested maximum), the fields mapped from the library objects, and what an unknown id
 * gives. The last test blanks keys on the bound site to show each network's refusal.
 */
package fr.ixtevo.web.projets.extensions.social.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jsbsoft.jtf.core.ApplicationContextManager;
import com.univ.multisites.InfosSite;
import com.univ.utils.ContexteUtil;

import fr.ixtevo.web.projets.extensions.social.SocialApi;
import fr.ixtevo.web.projets.extensions.social.bean.FacebookFeedBean;
import fr.ixtevo.web.projets.extensions.social.bean.InstagramFeedBean;
import fr.ixtevo.web.projets.extensions.social.bean.LinkedinFeedBean;
import fr.ixtevo.web.projets.extensions.social.bean.SocialBean;
import fr.ixtevo.web.projets.extensions.social.bean.TweetBean;
import fr.ixtevo.web.projets.extensions.social.bean.YoutubeVideoBean;
import fr.ixtevo.web.projets.extensions.social.exception.SocialConfigurationException;
import fr.ixtevo.web.projets.extensions.social.exception.SocialException;
import fr.ixtevo.web.projets.extensions.social.exception.SocialExecuteException;
import fr.ixtevo.web.projets.extensions.social.util.SocialUtil;

import java.time.Instant;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Each service of the extension's context, through its library, against the API replacement. */
class NetworksTest {

    /**
     * Site bound for the current test; refusedCallsFailWithTheirException edits its properties.
     */
    private InfosSite site;

    @BeforeAll
    static void startApi() throws Exception {
        SocialApi.start();
    }

    @BeforeEach
    void bind() {
        site = SocialApi.bindSite().getInfosSite();
    }

    @AfterEach
    void release() {
        // Unbinds the site so that no later test sees an edited one.
        ContexteUtil.releaseContexteUniv();
    }

    private static <T> T service(String id, Class<T> type) {
        return ApplicationContextManager.getBean("social", id, type);
    }

    /**
     * Ids keep the list's order, so assertions on them check the ordering too.
     */
    private static List<String> ids(List<? extends SocialBean> beans) {
        return beans.stream().map(SocialBean::getId).collect(Collectors.toList());
    }

    @Test
    void twitterSearchAndTimeline() {
        ServiceTwitter twitter = service("serviceTwitter", ServiceTwitter.class);
        // A search for "java" with room for five returns three tweets, newest first.
        List<TweetBean> found = twitter.getTweets("java", 5);
        assertEquals(List.of("103", "102", "101"), ids(found));
        TweetBean tweet = found.get(1);
        // The text is kept as sent; its mentions, URLs and media are also listed separately below.
        assertEquals("J'aime JAVA & @bob https://t.co/a https://t.co/m", tweet.getText());
        assertEquals("ana", tweet.getUser().getScreenName());
        assertEquals("Ana", tweet.getUser().getName());
        // The creation date keeps the tweet's instant.
        assertEquals(Instant.parse("2026-01-02T10:00:00Z"), tweet.getDateCreated().toInstant());
        assertEquals(3, tweet.getRetweetCount());
        assertEquals("bob", tweet.getUserMentionList().get(0).getScreenName());
        assertEquals("https://t.co/a", tweet.getUrlTwitterList().get(0).getUrl());
        assertEquals("https://t.co/m", tweet.getMediaTwitterList().get(0).getUrl());
        TweetBean retweet = found.get(0);
        // 103 is a retweet: its text starts with "RT @bob:", and the original, with its hashtag,
        // is mapped into retweetedTweet.
        assertTrue(retweet.isRetweet());
        assertEquals("RT @bob: Java <3 #jvm", retweet.getText());
        assertEquals("jvm", retweet.getRetweetedTweet().getHashtagList().get(0).getText());
        // A maximum of 1 keeps only the newest tweet.
        assertEquals(List.of("103"), ids(twitter.getTweets("java", 1)));

        // the reply 104 is always skipped, the retweet 103 only without retweets
        assertEquals(List.of("105", "103", "102"), ids(twitter.getTimeline("ana", 10, true)));
        // Without retweets, 103 goes too, leaving 105 and 102.
        assertEquals(List.of("105", "102"), ids(twitter.getTimeline("ana", 10, false)));
        // The maximum is applied to the filtered timeline: one item, 105.
        assertEquals(List.of("105"), ids(twitter.getTimeline("ana", 1, true)));
        // The timeline of an unknown user fails with SocialExecuteException.
        assertThrows(SocialExecuteException.class, () -> twitter.getTimeline("nobody", 3, true));
    }

    @Test
    void facebookPagePosts() {
        ServiceFacebook facebook = service("serviceFacebook", ServiceFacebook.class);
        // A blank page id still gives page p1's two posts.
        List<FacebookFeedBean> posts = facebook.getPosts("", 5);
        assertEquals(List.of("p1_2", "p1_1"), ids(posts));
        assertEquals("Page Un a changé de photo.", posts.get(0).getStory());
        FacebookFeedBean post = posts.get(1);
        assertEquals("Salut Page Deux\nbis", post.getMessage());
        assertEquals("Page Un", post.getUser().getName());
        assertEquals("Entreprise", post.getUser().getCategory());
        assertEquals("Page Deux", post.getMessageTags().get(0).getName());
        // "Salut " is six characters, so the tag "Page Deux" starts at offset 6 of the message.
        assertEquals(6, post.getMessageTags().get(0).getOffset());
        // The picture is compared as a URL string.
        assertEquals("https://img/1s.jpg", post.getPicture().toString());
        // The post's counts are 2 shares, 7 likes and 1 comment.
        assertEquals(2, post.getSharesCount());
        assertEquals(7, post.getLikesCount());
        assertEquals(1, post.getCommentsCount());
        assertEquals(Instant.parse("2026-01-01T10:00:00Z"), post.getDateCreated().toInstant());
        assertEquals(List.of("p2_3"), ids(facebook.getPosts("p2", 1)));
        // An unknown page id surfaces as a SocialException.
        assertThrows(SocialException.class, () -> facebook.getPosts("unknown", 1));
    }

    @Test
    void instagramFeedOfTheTokenUserWhenBlank() {
        ServiceInstagram instagram = service("serviceInstagram", ServiceInstagram.class);
        // An id made only of a space counts as blank, so the feed is the token user's.
        List<InstagramFeedBean> feed = instagram.getFeed(" ", 5);
        assertEquals(List.of("m2", "m1"), ids(feed));
        InstagramFeedBean media = feed.get(1);
        assertEquals("Neige #hiver", media.getCaption().getText());
        // The tag is listed without its "#".
        assertEquals(List.of("hiver"), media.getTags());
        assertEquals("https://ig/m1.jpg", media.getStdImage().getUrl());
        assertEquals("https://ig/m1t.jpg", media.getThumbImage().getUrl());
        assertEquals("https://ig/p/m1", media.getLink());
        assertEquals("Ana A.", media.getUser().getFullName());
        assertEquals(Instant.parse("2026-01-01T10:00:00Z"), media.getDateCreated().toInstant());
        // The newer media has no caption, which maps to null.
        assertNull(feed.get(0).getCaption());
        // User 8 has a single media item, m3.
        assertEquals(List.of("m3"), ids(instagram.getFeed("8", 5)));
        // An unknown user id surfaces as a SocialException.
        assertThrows(SocialException.class, () -> instagram.getFeed("404", 5));
    }

    @Test
    void linkedinCompanyUpdates() {
        ServiceLinkedin linkedin = service("serviceLinkedin", ServiceLinkedin.class);
        // Company 1035's two updates, newest first.
        List<LinkedinFeedBean> updates = linkedin.getPosts("1035", 5);
        assertEquals(List.of("s2", "s1"), ids(updates));
        LinkedinFeedBean update = updates.get(1);
        assertEquals("Premier", update.getComment());
        assertEquals("T1", update.getTitle());
        assertEquals("https://acme/1", update.getSubmittedUrl());
        assertEquals("https://acme/1.png", update.getSubmittedImageUrl());
        assertEquals(4, update.getTotalLike());
        assertEquals("Acme", update.getCompany().getCompany());
        assertEquals(Instant.parse("2026-01-01T10:00:00Z"), update.getDateCreated().toInstant());
        // A maximum of 1 keeps the newer update, s2.
        assertEquals(List.of("s2"), ids(linkedin.getPosts("1035", 1)));
        // a failed status gives no update
        assertTrue(linkedin.getPosts("404", 5).isEmpty());
    }

    @Test
    void youtubeChannelSearchAndPlaylist() {
        ServiceYoutube youtube = service("serviceYoutube", ServiceYoutube.class);
        // No query, channel UC1: that channel's two videos, newest first.
        List<YoutubeVideoBean> videos = youtube.getChannelVideos(null, "UC1", 5);
        assertEquals(List.of("v2", "v1"), ids(videos));
        YoutubeVideoBean video = videos.get(1);
        assertEquals("Neige en montagne", video.getTitle());
        assertEquals("hiver", video.getDescription());
        assertEquals("Chaîne Un", video.getChannelTitle());
        // Videos from a channel search carry the hqdefault thumbnail.
        assertEquals("https://i.ytimg.com/vi/v1/hqdefault.jpg", video.getUrlThumbnail());
        assertEquals(Instant.parse("2026-01-01T09:00:00Z"), video.getDateCreated().toInstant());
        // A query with no channel searches every channel.
        assertEquals(List.of("v3", "v1"), ids(youtube.getChannelVideos("montagne", null, 5)));
        // A query plus channel UC1 keeps only v1.
        assertEquals(List.of("v1"), ids(youtube.getChannelVideos("montagne", "UC1", 5)));
        // A playlist with a maximum of 1 gives its first item, v3.
        List<YoutubeVideoBean> playlist = youtube.getPlaylistVideos("PL1", 1);
        assertEquals(List.of("v3"), ids(playlist));
        // Playlist items carry the default.jpg thumbnail, not hqdefault.
        assertEquals("https://i.ytimg.com/vi/v3/default.jpg", playlist.get(0).getUrlThumbnail());
        // An unknown playlist surfaces as a SocialException.
        assertThrows(SocialException.class, () -> youtube.getPlaylistVideos("PL404", 5));
    }

    @Test
    void refusedCallsFailWithTheirException() {
        // A YouTube key made only of a space is refused.
        site.setProprieteComplementaire(SocialUtil.PROPRIETE_YOUTUBE_API_KEY, " ");
        assertThrows(SocialException.class, () -> service("serviceYoutube", ServiceYoutube.class).getPlaylistVideos("PL1", 5));
        // An empty LinkedIn token throws a configuration error with the exact message below,
        // whereas a failed LinkedIn status gives an empty list.
        site.setProprieteComplementaire(SocialUtil.PROPRIETE_LINKEDIN_ACCESS_TOKEN, "");
        SocialConfigurationException missing = assertThrows(SocialConfigurationException.class, () -> service("serviceLinkedin", ServiceLinkedin.class).getPosts("1035", 5));
        assertEquals("Configuration de la propriété Linkedin 'Access Token' manquante", missing.getMessage());
        // Instagram's keys were left alone, so it still answers for user 7.
        assertFalse(service("serviceInstagram", ServiceInstagram.class).getFeed("7", 1).isEmpty());
    }
}
