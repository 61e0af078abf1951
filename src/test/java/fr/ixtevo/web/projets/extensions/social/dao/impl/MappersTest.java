/*
 * Builds twitter4j and YouTube API objects from JSON with the libraries' own parsers. It then runs
 * them through TwitterStatusMapper, YoutubeSearchMapper and YoutubeDAOImpl.fromSearchResult,
 * covering a quoted tweet and a search result that is not a video.
 */
package fr.ixtevo.web.projets.extensions.social.dao.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.google.api.client.json.jackson2.JacksonFactory;
import com.google.api.services.youtube.model.SearchListResponse;

import fr.ixtevo.web.projets.extensions.social.bean.TweetBean;
import fr.ixtevo.web.projets.extensions.social.dao.impl.mapper.TwitterStatusMapper;
import fr.ixtevo.web.projets.extensions.social.dao.impl.mapper.YoutubeSearchMapper;

import org.junit.jupiter.api.Test;

import twitter4j.TwitterObjectFactory;

/** Mapping of library objects the API replacement's answers don't hold: quoted tweets, non-video search results. */
class MappersTest {

    @Test
    void aQuotedTweetIsMappedInsideItsTweet() throws Exception {
        // The outer tweet has no user and no retweeted_status; only its quoted_status carries a
        // user.
        TweetBean tweet = TwitterStatusMapper.from(TwitterObjectFactory.createStatus("{\"id\": 2, \"text\": \"Vu\", \"created_at\": \"Thu Jan 01 10:00:00 +0000 2026\","
                + " \"quoted_status\": {\"id\": 1, \"text\": \"Original\", \"user\": {\"id\": 7, \"screen_name\": \"ana\", \"name\": \"Ana\"}}}"));
        assertEquals("2", tweet.getId());
        // A missing user maps to null rather than failing.
        assertNull(tweet.getUser());
        assertNull(tweet.getRetweetedTweet());
        // The quoted status is mapped into its own TweetBean, text and user included.
        assertEquals("Original", tweet.getQuotedTweet().getText());
        assertEquals("ana", tweet.getQuotedTweet().getUser().getScreenName());
        // The numeric user id 7 is kept as the string "7".
        assertEquals("7", tweet.getQuotedTweet().getUser().getId());
    }

    @Test
    void searchResultsOtherThanVideosAreSkipped() throws Exception {
        // Parsed with the Google client's Jackson factory: a channel result first, then a video
        // result.
        SearchListResponse response = JacksonFactory.getDefaultInstance().fromString("{\"items\": ["
                + "{\"id\": {\"kind\": \"youtube#channel\", \"channelId\": \"UC1\"}},"
                + "{\"id\": {\"kind\": \"youtube#video\", \"videoId\": \"v1\"}, \"snippet\": {\"publishedAt\": \"2026-01-01T10:00:00Z\", \"title\": \"T\","
                + " \"channelId\": \"UC1\", \"thumbnails\": {\"high\": {\"url\": \"https://i/v1.jpg\"}}}}]}", SearchListResponse.class);
        // Of the two items, only the video is kept.
        assertEquals(1, YoutubeDAOImpl.fromSearchResult(response.getItems()).size());
        // The thumbnail comes from the "high" entry, the only one given.
        assertEquals("https://i/v1.jpg", YoutubeSearchMapper.from(response.getItems().get(1)).getUrlThumbnail());
        // The channel item maps to null.
        assertNull(YoutubeSearchMapper.from(response.getItems().get(0)));
    }
}
