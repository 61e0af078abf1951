package fr.ixtevo.web.projets.extensions.social.dao.impl.mapper;

import fr.ixtevo.web.projets.extensions.social.bean.TweetBean;

import twitter4j.Status;

/**
 * Mapper du statut Twitter
 * 
 */
public class TwitterStatusMapper {

    /**
     * Constructeur par défaut caché.
     */
    private TwitterStatusMapper() {
        // Constructeur par défaut caché.
    }

    /**
     * Convertion d'un objet de la librairie Twitter4j vers l'objet TweetBean
     * avec récursion s'il est retweet
     * 
     * @param status (l'objet à transformer)
     * @return le tweet au format incubateur
     */
    public static TweetBean from(Status status) {
        // status must not be null. Retweeted and quoted statuses are mapped by recursion, so the
        // bean nests as deep as the data does.
        TweetBean tweetBean = new TweetBean();
        // The numeric id is stored as text in the bean.
        tweetBean.setId(String.valueOf(status.getId()));
        tweetBean.setText(status.getText());
        tweetBean.setDateCreated(status.getCreatedAt());
        tweetBean.setUser(TwitterUserMapper.from(status.getUser()));
        tweetBean.setHashtagList(TwitterHashtagMapper.from(status.getHashtagEntities()));
        tweetBean.setUserMentionList(TwitterUserMentionMapper.from(status.getUserMentionEntities()));
        tweetBean.setMediaTwitterList(TwitterMediaMapper.from(status.getMediaEntities()));
        tweetBean.setUrlTwitterList(TwitterUrlMapper.from(status.getURLEntities()));
        tweetBean.setRetweet(status.isRetweet());
        tweetBean.setRetweetCount(status.getRetweetCount());
        tweetBean.setTruncated(status.isTruncated());
        // The nested tweet is set only when present, so a plain tweet leaves the retweeted and
        // quoted fields unset.
        if (null != status.getRetweetedStatus()) {
            tweetBean.setRetweetedTweet(from(status.getRetweetedStatus()));
        }

        if (null != status.getQuotedStatus()) {
            tweetBean.setQuotedTweet(from(status.getQuotedStatus()));
        }

        return tweetBean;
    }

}
