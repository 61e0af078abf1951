/* Stand-in of the portal host (not rebuilt): the host's service of site templates. */
package com.ixtevo.usinesite.template.service;

import com.ixtevo.usinesite.template.bean.TemplateSite;

import java.util.Arrays;
import java.util.List;

public class ServiceTemplateSite {

    private final List<TemplateSite> templates;

    public ServiceTemplateSite(TemplateSite... templates) {
        this.templates = Arrays.asList(templates);
    }

    public List<TemplateSite> getListeTemplatesSite() {
        return templates;
    }
}
