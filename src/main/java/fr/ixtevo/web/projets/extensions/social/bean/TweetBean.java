package fr.ixtevo.web.projets.extensions.social.bean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One tweet. getType always returns "twitter". A retweet or quote holds the other tweet as a
 * nested TweetBean, which is set separately from the retweet flag.
 */
public class TweetBean extends SocialBean {

    public static final String TYPE = "twitter";

    private static final long serialVersionUID = -8635151902219343029L;

    private String text;

    private TwitterUserBean user;

    private boolean retweet;

    private int retweetCount;

    private boolean truncated;

    /**
     * The reflective toString includes the nested tweets, so printing a tweet prints the tweets it
     * wraps.
     */
    private TweetBean retweetedTweet;

    private TweetBean quotedTweet;

    private List<TwitterHashtagBean> hashtagList;

    private List<TwitterUserMentionBean> userMentionList;

    private List<TwitterUrlBean> urlTwitterList;

    private List<TwitterMediaBean> mediaTwitterList;

    /**
     * @return the hashtagList
     */
    public final List<TwitterHashtagBean> getHashtagList() {
        if (hashtagList == null) {
            // A list never set reads as an empty list, not null, so callers can iterate without a
            // check. The other list getters follow the same rule.
            return Collections.emptyList();
        }
        // Read-only view, so callers cannot add or remove entries. The setters store a private
        // copy, so this list only changes when a setter replaces it.
        return Collections.unmodifiableList(hashtagList);
    }

    /**
     * @return the truncated
     */
    public final boolean isTruncated() {
        return truncated;
    }

    /**
     * @param truncated
     *            the truncated to set
     */
    public final void setTruncated(boolean truncated) {
        this.truncated = truncated;
    }

    /**
     * @return the mediaTwitterList
     */
    public final List<TwitterMediaBean> getMediaTwitterList() {
        if (mediaTwitterList == null) {
            return Collections.emptyList();
        }
        return Collections.unmodifiableList(mediaTwitterList);
    }

    /**
     * @return the retweetCount
     */
    public final int getRetweetCount() {
        return retweetCount;
    }

    /**
     * @return the text
     */
    public final String getText() {
        return text;
    }

    /**
     * @return the urlTwitterList
     */
    public final List<TwitterUrlBean> getUrlTwitterList() {
        if (urlTwitterList == null) {
            return Collections.emptyList();
        }
        return Collections.unmodifiableList(urlTwitterList);
    }

    /**
     * @return the user
     */
    public final TwitterUserBean getUser() {
        return user;
    }

    /**
     * @return the userMentionList
     */
    public final List<TwitterUserMentionBean> getUserMentionList() {
        if (userMentionList == null) {
            return Collections.emptyList();
        }
        return Collections.unmodifiableList(userMentionList);
    }

    /**
     * @return the retweet
     */
    public final boolean isRetweet() {
        return retweet;
    }

    /**
     * @param hashtagList
     *            the hashtagList to set
     */
    public final void setHashtagList(List<TwitterHashtagBean> hashtagList) {
        // Copies the given list, so later changes by the caller do not reach this tweet. A null
        // argument throws NullPointerException; pass an empty list to clear.
        this.hashtagList = new ArrayList<TwitterHashtagBean>(hashtagList);
    }

    /**
     * @param mediaTwitterList
     *            the mediaTwitterList to set
     */
    public final void setMediaTwitterList(List<TwitterMediaBean> mediaTwitterList) {
        // Copied like setHashtagList, and null is not accepted.
        this.mediaTwitterList = new ArrayList<TwitterMediaBean>(mediaTwitterList);
    }

    /**
     * @param retweet
     *            the retweet to set
     */
    public final void setRetweet(boolean retweet) {
        this.retweet = retweet;
    }

    /**
     * @param retweetCount
     *            the retweetCount to set
     */
    public final void setRetweetCount(int retweetCount) {
        this.retweetCount = retweetCount;
    }

    /**
     * @param text
     *            the text to set
     */
    public final void setText(String text) {
        this.text = text;
    }

    /**
     * @param urlTwitterList
     *            the urlTwitterList to set
     */
    public final void setUrlTwitterList(List<TwitterUrlBean> urlTwitterList) {
        // Copied like setHashtagList, and null is not accepted.
        this.urlTwitterList = new ArrayList<TwitterUrlBean>(urlTwitterList);
    }

    /**
     * @param user
     *            the user to set
     */
    public final void setUser(TwitterUserBean user) {
        this.user = user;
    }

    /**
     * @param userMentionList
     *            the userMentionList to set
     */
    public final void setUserMentionList(List<TwitterUserMentionBean> userMentionList) {
        // Copied like setHashtagList, and null is not accepted.
        this.userMentionList = new ArrayList<TwitterUserMentionBean>(userMentionList);
    }

    @Override
    public String getType() {
        return TYPE;
    }

    public final TweetBean getRetweetedTweet() {
        return retweetedTweet;
    }

    /**
     * @param retweetedTweet
     *            the retweetedTweet to set
     */
    public final void setRetweetedTweet(TweetBean retweetedTweet) {
        this.retweetedTweet = retweetedTweet;
    }

    /**
     * @return the quotedTweet
     */
    public final TweetBean getQuotedTweet() {
        return quotedTweet;
    }

    /**
     * @param quotedTweet
     *            the quotedTweet to set
     */
    public final void setQuotedTweet(TweetBean quotedTweet) {
        this.quotedTweet = quotedTweet;
    }

}
