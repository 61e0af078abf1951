/*
 * Feeds hand-written LinkedIn company-update JSON, wrapped in scribejava Response objects,
 * straight into convertFromLinkedinResponse and checks the LinkedinFeedBean list it returns. No
 * HTTP call is made. The configuration getter is overridden to return null and the conversion
 * still succeeds, so here it works from the response and the removeUrlProtocol flag alone.
 */
package fr.ixtevo.web.projets.extensions.social.dao.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.github.scribejava.core.model.Response;

import fr.ixtevo.web.projets.extensions.social.bean.LinkedinFeedBean;
import fr.ixtevo.web.projets.extensions.social.configuration.ConfigurationLinkedin;

import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

/** Conversion of LinkedIn's company updates JSON. */
class LinkedinDAOImplTest {

    /**
     * An anonymous subclass, so no site configuration has to be bound for these tests.
     */
    private final LinkedinDAOImpl dao = new LinkedinDAOImpl() {
        @Override
        public ConfigurationLinkedin getConfigurationLinkedin() {
            return null;
        }
    };

    private static Response response(int code, String body) {
        // Takes the status code, an empty message, no headers and the raw body.
        return new Response(code, "", Collections.emptyMap(), body);
    }

    @Test
    void updatesAreConvertedAndThoseWithoutContentDropped() {
        // Set before converting; it changes only the image URL below.
        dao.setRemoveUrlProtocol(true);
        // Four values: a full share, one with only a like count and no updateContent, a text-only
        // share, and a share whose content has no image.
        List<LinkedinFeedBean> posts = dao.convertFromLinkedinResponse(response(200, "{\"_total\": 4, \"values\": ["
                + "{\"numLikes\": 4, \"isLiked\": false, \"updateContent\": {\"company\": {\"id\": 1035, \"name\": \"Acme\"},"
                + " \"companyStatusUpdate\": {\"share\": {\"id\": \"s1\", \"timestamp\": 1500000000000, \"comment\": \"Bonjour\","
                + " \"content\": {\"title\": \"T\", \"submittedUrl\": \"https://a.b\", \"submittedImageUrl\": \"https://img/1.png\"}}}}},"
                + "{\"numLikes\": 1},"
                + "{\"updateContent\": {\"companyStatusUpdate\": {\"share\": {\"id\": \"s2\", \"timestamp\": 1, \"comment\": \"Texte seul\"}}}},"
                + "{\"updateContent\": {\"companyStatusUpdate\": {\"share\": {\"id\": \"s3\", \"timestamp\": 2, \"content\": {\"title\": \"Sans image\"}}}}}]}"));
        // The value without updateContent is dropped; the other three keep their order.
        assertEquals(3, posts.size());
        // a plain status update, then a content without image: no image, no failure
        assertEquals("Texte seul", posts.get(1).getComment());
        // A share with no content block has a null title, and nothing throws.
        assertNull(posts.get(1).getTitle());
        assertEquals("Sans image", posts.get(2).getTitle());
        assertNull(posts.get(2).getSubmittedImageUrl());
        LinkedinFeedBean post = posts.get(0);
        assertEquals("s1", post.getId());
        // The timestamp is read as milliseconds since the epoch.
        assertEquals(1500000000000L, post.getDateCreated().getTime());
        assertEquals("Bonjour", post.getComment());
        assertEquals(4, post.getTotalLike());
        assertEquals("T", post.getTitle());
        // The submitted URL keeps its https scheme; only the image URL loses it.
        assertEquals("https://a.b", post.getSubmittedUrl());
        assertEquals("//img/1.png", post.getSubmittedImageUrl());
        // The JSON holds no description, so the field stays null.
        assertNull(post.getDescription());
        assertEquals("Acme", post.getCompany().getCompany());
        // The numeric company id 1035 becomes the string "1035".
        assertEquals("1035", post.getCompany().getId());
        // Each converted update is typed "linkedin".
        assertEquals("linkedin", post.getType());
    }

    @Test
    void aFailedStatusOrAnEmptyTotalGivesNoPost() {
        // A 401 status gives an empty list rather than an exception.
        assertTrue(dao.convertFromLinkedinResponse(response(401, "{\"message\": \"denied\"}")).isEmpty());
        // A 200 answer with _total 0 and no values also gives an empty list.
        assertTrue(dao.convertFromLinkedinResponse(response(200, "{\"_total\": 0}")).isEmpty());
    }
}
