/*
 * Builds the message and parameter tags by hand on one MockPageContext, following the tag life
 * cycle: setPageContext, setKey, doStartTag, child parameters tied to their parent, then doEndTag.
 * Output from every tag accumulates in the same page, so the first assertion checks the
 * concatenation of three messages. A parameter reaches its message through setParent; with no
 * parent, its doEndTag throws JspTagException.
 */
package fr.ixtevo.web.projets.extensions.social.taglib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.PageContext;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockPageContext;

/** The extension's messages in a JSP, with their MessageFormat parameters. */
class SocialMessageTagTest {

    /**
     * Shared by all tags of a test. JUnit creates a new instance for each test, so each test
     * starts with an empty page.
     */
    private final MockPageContext page = new MockPageContext();

    private SocialMessageTag message(String key) throws Exception {
        SocialMessageTag tag = new SocialMessageTag();
        tag.setPageContext(page);
        tag.setKey(key);
        tag.doStartTag();
        return tag;
    }

    /**
     * Only doEndTag is called on the parameter, and that is enough for its value to reach the
     * parent message.
     */
    private void param(SocialMessageTag message, Object value) throws Exception {
        SocialParamTag param = new SocialParamTag();
        param.setPageContext(page);
        param.setParent(message);
        param.setValue(value);
        param.doEndTag();
    }

    @Test
    void messagesWithAndWithoutParameters() throws Exception {
        SocialMessageTag withParam = message("SOCIAL.ERREUR");
        param(withParam, "délai dépassé");
        withParam.doEndTag();
        SocialMessageTag plain = message("SOCIAL.OAUTH.JETON.AUCUN");
        plain.doEndTag();
        // a reused tag starts again without the previous parameters
        withParam.doStartTag();
        withParam.doEndTag();
        // The first message is formatted, so its doubled quote prints as one quote. The restarted
        // tag has no parameters and prints its pattern raw, with '' and {0} left as written.
        assertEquals("Les contenus n'ont pas pu être récupérés : délai dépassé" + "Aucun jeton n'a pu être obtenu."
                + "Les contenus n''ont pas pu être récupérés : {0}", page.getContentAsString());

        SocialMessageTag toVar = message("SOCIAL.TWITTER.AUCUN");
        param(toVar, "java");
        // With var and scope set, the text goes to the request attribute named texte instead of
        // the page output.
        toVar.setVar("texte");
        toVar.setScope("request");
        toVar.doEndTag();
        assertEquals("Aucun tweet pour « java »", page.getAttribute("texte", PageContext.REQUEST_SCOPE));
    }

    @Test
    void missingKeyAndStrayParam() throws Exception {
        message(null).doEndTag();
        // A null key prints a run of question marks in place of a message.
        assertEquals("??????", page.getContentAsString());
        SocialParamTag param = new SocialParamTag();
        param.setPageContext(page);
        // A parameter with no parent message tag is refused.
        assertThrows(JspTagException.class, param::doEndTag);
    }
}
