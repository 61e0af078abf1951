/*
 * Checks the HTML that TwitterUtil, FacebookUtil, InstagramUtil and LinkedinUtil build from post
 * beans or raw text. As the expected strings show, the text is escaped first and only the anchors
 * added afterwards stay unescaped; each entity listed on the post becomes an anchor, while line
 * breaks and URLs are handled per network. The beans are filled by setters with no context, except
 * in the relative date test, which binds a ContexteUniv with an English locale and releases it in
 * finally.
 */
package fr.ixtevo.web.projets.extensions.social.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.univ.utils.ContexteUtil;

import fr.ixtevo.web.projets.extensions.social.SiteContext;
import fr.ixtevo.web.projets.extensions.social.bean.FacebookFeedBean;
import fr.ixtevo.web.projets.extensions.social.bean.FacebookTagBean;
import fr.ixtevo.web.projets.extensions.social.bean.InstagramCaptionBean;
import fr.ixtevo.web.projets.extensions.social.bean.InstagramFeedBean;
import fr.ixtevo.web.projets.extensions.social.bean.TweetBean;
import fr.ixtevo.web.projets.extensions.social.bean.TwitterHashtagBean;
import fr.ixtevo.web.projets.extensions.social.bean.TwitterUrlBean;
import fr.ixtevo.web.projets.extensions.social.bean.TwitterUserMentionBean;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

import org.junit.jupiter.api.Test;

/** HTML of the posts, as the views show them. */
class ToHtmlTest {

    @Test
    void tweetEscapesThenLinksEntitiesAndDropsTheRetweetMark() {
        TweetBean tweet = new TweetBean();
        // The text mixes a retweet prefix, an HTML tag, an ampersand and one of each entity kind,
        // each listed on the bean below.
        tweet.setText("RT @ana: <b>#Java</b> & more https://t.co/x");
        tweet.setRetweet(true);
        TwitterUserMentionBean mention = new TwitterUserMentionBean();
        mention.setScreenName("ana");
        tweet.setUserMentionList(Collections.singletonList(mention));
        TwitterHashtagBean hashtag = new TwitterHashtagBean();
        hashtag.setText("Java");
        tweet.setHashtagList(Collections.singletonList(hashtag));
        TwitterUrlBean url = new TwitterUrlBean();
        url.setUrl("https://t.co/x");
        tweet.setUrlTwitterList(Collections.singletonList(url));
        // The RT prefix is dropped but the following space stays, <b> and & are escaped, and the
        // mention, hashtag and URL each become an anchor titled with the matched text.
        assertEquals(" <a href=\"https://twitter.com/ana\" title=\"@ana\">@ana</a>: &lt;b&gt;"
                + "<a href=\"https://twitter.com/hashtag/Java\" title=\"#Java\">#Java</a>&lt;/b&gt; &amp; more "
                + "<a href=\"https://t.co/x\" title=\"https://t.co/x\">https://t.co/x</a>", TwitterUtil.toHtml(tweet));
        // A null tweet gives an empty string.
        assertEquals("", TwitterUtil.toHtml(null));
    }

    @Test
    void facebookLinksTheFirstTagAndBreaksLines() {
        FacebookFeedBean post = new FacebookFeedBean();
        // A post with no message gives an empty string.
        assertEquals("", FacebookUtil.toHtml(post));
        // The ampersand, the newline and the < check escaping and the line break together.
        post.setMessage("Merci Tom & Tom\n<3");
        FacebookTagBean tag = new FacebookTagBean();
        tag.setId("42");
        tag.setName("Tom");
        post.setMessageTags(Collections.singletonList(tag));
        // The name Tom occurs twice but the single tag links only its first occurrence, and the
        // newline becomes <br/>.
        assertEquals("Merci <a href=\"https://www.facebook.com/42\" title=\"Tom\">Tom</a> &amp; Tom<br/>&lt;3", FacebookUtil.toHtml(post));
        // a name repeated or held in another: each tag links its own occurrence, outside the other anchors
        post.setMessage("Tom Hanks et Tom");
        FacebookTagBean hanks = new FacebookTagBean();
        hanks.setId("7");
        hanks.setName("Tom Hanks");
        // Tom is listed twice, after Tom Hanks. The Tom inside Tom Hanks stays within that anchor,
        // and the later Tom gets one anchor only.
        post.setMessageTags(Arrays.asList(hanks, tag, tag));
        assertEquals("<a href=\"https://www.facebook.com/7\" title=\"Tom Hanks\">Tom Hanks</a> et <a href=\"https://www.facebook.com/42\" title=\"Tom\">Tom</a>",
                FacebookUtil.toHtml(post));
    }

    @Test
    void instagramLinksEveryTagOfTheCaption() {
        InstagramFeedBean post = new InstagramFeedBean();
        // With no caption the result is an empty string.
        assertEquals("", InstagramUtil.toHtml(post));
        InstagramCaptionBean caption = new InstagramCaptionBean();
        // #mer occurs twice on its own, and also as the start of #merveille and of #meré.
        caption.setText("#mer et #mer <i> #merveille #meré");
        post.setCaption(caption);
        // Tags are given without the # sign, and merveille is listed before mer.
        post.setTags(Arrays.asList("merveille", "mer"));
        String lien = "<a href=\"https://www.instagram.com/explore/tags/mer/\" title=\"#mer\">#mer</a>";
        assertEquals(lien + " et " + lien + " &lt;i&gt; <a href=\"https://www.instagram.com/explore/tags/merveille/\" title=\"#merveille\">#merveille</a>"
                + " #mer&eacute;", InstagramUtil.toHtml(post));
    }

    @Test
    void linkedinLinksUrlsUpToWhitespace() {
        // The URL runs up to the next whitespace, and its & is escaped to &amp; in both the href
        // and the link text.
        assertEquals("voir <a href=\"http://a.b/c?d=1&amp;e\">http://a.b/c?d=1&amp;e</a> !", LinkedinUtil.toHtml("voir http://a.b/c?d=1&e !"));
        // Null text gives an empty string.
        assertEquals("", LinkedinUtil.toHtml(null));
    }

    @Test
    void datePostIsRelativeInTheContextLocale() {
        SiteContext.bind().setLocale(Locale.ENGLISH);
        try {
            TweetBean tweet = new TweetBean();
            // With no creation date, the relative date is empty.
            assertEquals("", SocialUtil.getDatePost(tweet));
            // Three hours before now, in milliseconds: 3 × 3600 × 1000 = 10,800,000.
            tweet.setDateCreated(new Date(System.currentTimeMillis() - 3 * 3600 * 1000L));
            // The English locale set on the bound context gives the English phrase.
            assertEquals("3 hours ago", SocialUtil.getDatePost(tweet));
        } finally {
            ContexteUtil.releaseContexteUniv();
        }
    }
}
