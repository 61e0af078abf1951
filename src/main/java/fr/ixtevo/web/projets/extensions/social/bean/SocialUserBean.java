/*
 * Base author bean: stores an id and a name as strings and gives the subclasses shown here a
 * reflective toString, since none of them overrides it.
 */
package fr.ixtevo.web.projets.extensions.social.bean;

import java.io.Serializable;
import org.apache.commons.lang3.builder.ReflectionToStringBuilder;

/**
 * Auteur d'un contenu de réseau social : identifiant et nom.
 */
public class SocialUserBean implements Serializable {

    private static final long serialVersionUID = 4185521394723806413L;

    private String id;

    private String name;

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

    /**
     * ReflectionToStringBuilder walks the runtime class and its superclasses, so subclass fields
     * such as a screen name appear too; static and transient fields are left out.
     */
    @Override
    public String toString() {
        return ReflectionToStringBuilder.toString(this);
    }

}
