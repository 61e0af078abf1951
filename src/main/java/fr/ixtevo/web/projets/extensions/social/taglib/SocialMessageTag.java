package fr.ixtevo.web.projets.extensions.social.taglib;

import com.kportal.core.config.MessageHelper;

import fr.ixtevo.web.projets.extensions.social.util.SocialUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.BodyTagSupport;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.taglibs.standard.tag.common.core.Util;

/**
 * Tag message redéfinit localement pour faire le lien avec {@link MessageHelper}.
 * 
 */
public class SocialMessageTag extends BodyTagSupport {

	/** UID de serialisation */
	private static final long serialVersionUID = 4633568322084342690L;

	private String key;
	/** XXX attention, liste propre à ce tag ! */
	private final transient List<Object> params = new ArrayList<>();
	private String var;
	private String extension;
	private int scope;

	public SocialMessageTag() {
		super();
		init();
	}

	private void init() {
		this.scope = PageContext.PAGE_SCOPE;
	}

	public void addParam(Object arg) {
		this.params.add(arg);
	}

	@Override
	public int doStartTag() throws JspException {
		// The list is cleared at each start because a reused instance would otherwise keep the
		// previous call's parameters. Nested param tags refill it while the body is evaluated.
		this.params.clear();
		return EVAL_BODY_BUFFERED;
	}


	@Override
	public int doEndTag() throws JspException {
		// A null or empty key prints a fixed placeholder and skips the lookup entirely.
		if (StringUtils.isEmpty(this.key)) {
			// no message key, so print a placeholder
			try {
				pageContext.getOut().print("??????");
			} catch (IOException ioe) {
				throw new JspTagException(ioe.toString(), ioe);
			}
			return EVAL_PAGE;
		}

		String extensionSelectionnee;

		// A blank extension falls back to "social".
		if(StringUtils.isNotBlank(this.extension)){
			extensionSelectionnee = this.extension;
		} else {
			extensionSelectionnee = "social";
		}
		String message;
		// Parameters, when present, go through SocialUtil.getMessage. With none, the plain
		// MessageHelper lookup is used.
		if (CollectionUtils.isNotEmpty(this.params)) {
			message = SocialUtil.getMessage(extensionSelectionnee, this.key, this.params.toArray());
		} else {
			message = MessageHelper.getMessage(extensionSelectionnee, this.key);
		}

		// output the message
		if (this.var != null) {
			pageContext.setAttribute(this.var, message, this.scope);
		} else {
			try {
				pageContext.getOut().print(message);
			} catch (IOException ioe) {
				throw new JspTagException(ioe.toString(), ioe);
			}
		}

		return EVAL_PAGE;
	}

	/**
	 * @return the key
	 */
	public final String getKey() {
		return this.key;
	}

	/**
	 * @param key
	 *            the key to set
	 */
	public final void setKey(String key) {
		this.key = key;
	}

	/**
	 * @return the scope
	 */
	public final int getScope() {
		return this.scope;
	}

	/**
	 * @param scope
	 *            the scope to set
	 */
	public final void setScope(int scope) {
		this.scope = scope;
	}

	/**
	 * Definition du {@link PageContext}.
	 * 
	 * @param scope
	 *            nom du {@link PageContext}
	 */
	public void setScope(String scope) {
		// Util.getScope maps a scope name such as "request" to its PageContext constant.
		this.scope = Util.getScope(scope);
	}

	/**
	 * @return the var
	 */
	public final String getVar() {
		return this.var;
	}

	/**
	 * @param var
	 *            the var to set
	 */
	public void setVar(String var) {
		this.var = var;
	}

	/**
	 * @return the extension
	 */
	public final String getExtension() {
		return this.extension;
	}

	/**
	 * @param extension
	 *            the extension to set
	 */
	public final void setExtension(String extension) {
		this.extension = extension;
	}

	/** {@inheritDoc} */
	@Override
	public void release() {
		// Only the scope is reset to page. Key, var and extension keep their values until set
		// again, and params are cleared in doStartTag.
		init();
	}

}
