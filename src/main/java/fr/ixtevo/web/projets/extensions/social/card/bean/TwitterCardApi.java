/*
 * Source modes for a Twitter card; their name() strings are the values stored in twitterType.
 */
package fr.ixtevo.web.projets.extensions.social.card.bean;

public enum TwitterCardApi {
    SEARCH, TIMELINEUSER
}
