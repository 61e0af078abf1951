/* Stand-in of the portal host (not rebuilt): a site template: the list of its properties and the same properties by code. */
package com.ixtevo.usinesite.template.bean.impl;

import com.ixtevo.usinesite.template.bean.TemplateSite;
import com.ixtevo.usinesite.template.property.bean.TemplateSiteProperty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TemplateSiteImpl implements TemplateSite {

    public Map<String, TemplateSiteProperty> mapProprietesComplementaires = new HashMap<>();

    private final List<TemplateSiteProperty> listeProprietesComplementaires = new ArrayList<>();

    private final String code;

    public TemplateSiteImpl(String code) {
        this.code = code;
    }

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public TemplateSiteProperty getProprieteComplementaire(String code) {
        return mapProprietesComplementaires.get(code);
    }

    @Override
    public List<TemplateSiteProperty> getListeProprietesComplementaires() {
        return listeProprietesComplementaires;
    }
}
