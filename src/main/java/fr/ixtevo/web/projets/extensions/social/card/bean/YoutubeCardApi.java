package fr.ixtevo.web.projets.extensions.social.card.bean;

/**
 * Type de recherche possible pour récupérer les vidéos
 *
 */
public enum YoutubeCardApi {
    /**
     * Card beans store these constants by name(), so renaming one leaves names saved earlier
     * unmatched.
     */
    SEARCH, PLAYLISTITEMS
}
