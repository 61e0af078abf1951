/* Stand-in of the portal host (not rebuilt): the base of a card's settings, with the three JSPs that show and edit it. */
package com.ixtevo.layout.card.bean;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnore;

public abstract class CardBean implements Serializable {

    private static final long serialVersionUID = 1L;

    protected String view;

    protected String viewBo;

    protected String editFragment;

    @JsonIgnore
    public String getView() {
        return view;
    }

    @JsonIgnore
    public String getViewBo() {
        return viewBo;
    }

    @JsonIgnore
    public String getEditFragment() {
        return editFragment;
    }
}
