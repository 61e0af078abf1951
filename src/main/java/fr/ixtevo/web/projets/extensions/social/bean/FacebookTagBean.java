/*
 * Holds one tag of a Facebook post's message: an id, name and type, plus a creation date, an
 * offset and two coordinates, all stored as given with no checks.
 */
package fr.ixtevo.web.projets.extensions.social.bean;

import java.io.Serializable;
import java.util.Date;

/**
 * Tag d'un post Facebook (page ou personne citée dans le message).
 */
public class FacebookTagBean implements Serializable {

    private static final long serialVersionUID = -4660416227616567117L;

    private Date dateCreated;

    /**
     * Offset and coordinates are boxed Integer and Double, so they stay null when never set,
     * unlike the int counters of FacebookFeedBean.
     */
    private Integer offset;

    private Double coordX;

    private Double coordY;

    private String id;

    private String name;

    private String type;

    /**
     * Returns the stored Date instance itself, so modifying it alters this tag.
     */
    public Date getDateCreated() {
        return dateCreated;
    }

    public void setDateCreated(Date dateCreated) {
        this.dateCreated = dateCreated;
    }

    public Integer getOffset() {
        return offset;
    }

    public void setOffset(Integer offset) {
        this.offset = offset;
    }

    public Double getCoordX() {
        return coordX;
    }

    public void setCoordX(Double coordX) {
        this.coordX = coordX;
    }

    public Double getCoordY() {
        return coordY;
    }

    public void setCoordY(Double coordY) {
        this.coordY = coordY;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}
