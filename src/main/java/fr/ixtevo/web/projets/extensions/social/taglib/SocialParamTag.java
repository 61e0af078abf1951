/*
 * Supplies one argument to the enclosing SocialMessageTag. When the tag ends, its value is
 * appended to the parent's parameter list, so arguments keep the order of the param tags in the
 * body.
 */
package fr.ixtevo.web.projets.extensions.social.taglib;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.Tag;

import org.apache.taglibs.standard.resources.Resources;

/**
 * Tag param redéfinit localement pour fournir les paramètres de {@link SocialMessageTag}.
 * 
 */
public class SocialParamTag extends BodyTagSupport {

	/** UID de serialisation */
	private static final long serialVersionUID = -6716426958643853191L;

	/**
	 * Read only when valueSpecified is true, which setValue sets even for a null value.
	 */
	protected transient Object value;
	protected transient boolean valueSpecified;

	public SocialParamTag() {
		super();
		init();
	}

	private void init() {
		this.valueSpecified = false;
	}

	@Override
	public int doEndTag() throws JspException {
		Tag t = findAncestorWithClass(this, SocialMessageTag.class);
		// A param tag outside a SocialMessageTag fails the page instead of being ignored.
		if (t == null) {
			throw new JspTagException(Resources.getMessage("PARAM_OUTSIDE_MESSAGE"));
		}
		SocialMessageTag parent = (SocialMessageTag) t;
		Object input;
		if (this.valueSpecified) {
			input = this.value;
		} else {
			// an empty body leaves bodyContent unset
			if (this.bodyContent != null) {
				input = this.bodyContent.getString().trim();
			} else {
				input = "";
			}
		}
		parent.addParam(input);
		return EVAL_PAGE;
	}

	/** {@inheritDoc} */
	@Override
	public void release() {
		// Only the flag is reset, so the old value stays but is ignored until setValue runs again.
		init();
	}

	public void setValue(Object value) throws JspTagException {
		this.value = value;
		this.valueSpecified = true;
	}

}
