/*
 * Abstract serializable base for the items read from social networks. It holds a string id and a
 * creation date, and each subclass must name its network through getType. toString prints every
 * field by reflection. The date is copied on the way in and on the way out, so no caller ever
 * shares the stored Date object.
 */
package fr.ixtevo.web.projets.extensions.social.bean;

import java.io.Serializable;
import java.util.Date;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;

public abstract class SocialBean implements Serializable {

    private static final long serialVersionUID = 8099332726670769598L;

    private String id;

    private Date dateCreated;

    /**
     * @return the id
     */
    public String getId() {
        return id;
    }

    /**
     * @param id
     *            the id to set
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * @return the type of the social network
     */
    public abstract String getType();

    /**
     * Returns a new Date with the same time, so changes made by the caller do not reach this bean;
     * null stays null.
     */
    public final Date getDateCreated() {
        if (dateCreated == null) {
            return null;
        }
        return new Date(dateCreated.getTime());
    }

    /**
     * Stores a copy rather than the caller's Date, so later changes to the argument leave this
     * bean unchanged.
     */
    public final void setDateCreated(Date dateCreated) {
        if (dateCreated == null) {
            this.dateCreated = null;
        } else {
            this.dateCreated = new Date(dateCreated.getTime());
        }
    }

    @Override
    public String toString() {
        return ReflectionToStringBuilder.toString(this);
    }

}
