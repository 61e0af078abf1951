/* Stand-in of the portal host (not rebuilt): helpers on template properties. */
package com.ixtevo.usinesite.template.utils;

import com.ixtevo.usinesite.template.bean.TemplateSite;
import com.ixtevo.usinesite.template.property.bean.TemplateSiteProperty;
import com.ixtevo.usinesite.utils.FrontUASHelper;
import com.jsbsoft.jtf.core.InfoBean;

import org.apache.commons.lang3.StringUtils;

public final class TemplateSiteHelper {

    private TemplateSiteHelper() {
    }

    /** The submitted value of the property's input, trimmed. */
    public static String getStringTemplateSiteProperty(TemplateSite template, TemplateSiteProperty property, InfoBean data) {
        return StringUtils.trimToEmpty(data.getString(FrontUASHelper.genererNameInputProprieteTemplate(template, property)));
    }
}
