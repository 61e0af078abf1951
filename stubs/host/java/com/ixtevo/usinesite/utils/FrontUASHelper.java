/* Stand-in of the portal host (not rebuilt): HTML helpers of the site admin form. */
package com.ixtevo.usinesite.utils;

import com.ixtevo.usinesite.template.bean.TemplateSite;
import com.ixtevo.usinesite.template.property.bean.TemplateSiteProperty;

import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.commons.lang3.StringUtils;

public final class FrontUASHelper {

    private FrontUASHelper() {
    }

    public static String genererNameInputProprieteTemplate(TemplateSite template, TemplateSiteProperty property) {
        return "PROPRIETE_" + template.getCode() + "_" + property.getCode();
    }

    public static String genererMessageInformatif(String message) {
        return StringUtils.isBlank(message) ? "" : "<span class=\"message-informatif\">" + StringEscapeUtils.escapeHtml4(message) + "</span>";
    }

    public static String genererInputHTML(String type, String name, String id, String valeur, int tailleMaximum, String classe, Boolean desactive) {
        return String.format("<input type=\"%s\" name=\"%s\" id=\"%s\" value=\"%s\" maxlength=\"%d\" class=\"%s\"%s/>", type, name, id,
                StringEscapeUtils.escapeHtml4(StringUtils.defaultString(valeur)), tailleMaximum, classe, Boolean.TRUE.equals(desactive) ? " disabled" : "");
    }
}
