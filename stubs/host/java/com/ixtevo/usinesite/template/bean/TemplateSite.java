/* Stand-in of the portal host (not rebuilt): a site template and its complementary properties. */
package com.ixtevo.usinesite.template.bean;

import com.ixtevo.usinesite.template.property.bean.TemplateSiteProperty;

import java.util.List;

public interface TemplateSite {

    String getCode();

    TemplateSiteProperty getProprieteComplementaire(String code);

    List<TemplateSiteProperty> getListeProprietesComplementaires();
}
