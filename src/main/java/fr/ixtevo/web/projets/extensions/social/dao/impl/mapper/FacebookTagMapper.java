package fr.ixtevo.web.projets.extensions.social.dao.impl.mapper;

import facebook4j.Tag;

import fr.ixtevo.web.projets.extensions.social.bean.FacebookTagBean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Mapper des tags Facebook.
 */
public class FacebookTagMapper {

    /**
     * Constructeur de la classe.
     */
    private FacebookTagMapper() {
        // Constructeur par défaut caché.
    }

    /**
     * Conversion d'une collection d'objets de la librairie Facebook4J vers une
     * liste d'objet FacebookTagBean
     *
     * @param tags La collection d'objets Facebook à convertir
     * @return Une liste FacebookTagBean
     */
    public static List<FacebookTagBean> from(Collection<Tag> tags) {
        // A null collection gives an empty list. A null element gives a null entry at the same
        // position, since from(Tag) returns null for it.
        List<FacebookTagBean> liste;
        if (tags != null) {
            liste = new ArrayList<>(tags.size());
            for (Tag tag : tags) {
                liste.add(from(tag));
            }
        } else {
            // Collections.emptyList() is immutable, so callers cannot add to the result when the
            // input was null, unlike the ArrayList case.
            liste = Collections.emptyList();
        }
        return liste;
    }

    /**
     * Conversion d'une map de collections d'objets de la librairie Facebook4J
     * vers une map de listes d'objet FacebookTagBean
     *
     * @param mapTags la map de collections d'objets a convertir
     * @return Une map de liste d'objets FacebookTagBean
     */
    public static Map<String, List<FacebookTagBean>> from(Map<String, Tag[]> mapTags) {
        // mapTags must not be null. Every key is kept, and a null array maps to an empty list
        // under its key rather than being dropped.
        Map<String, List<FacebookTagBean>> map = new HashMap<>();
        for (Map.Entry<String, Tag[]> entryTag : mapTags.entrySet()) {
            Tag[] tags = entryTag.getValue();
            List<FacebookTagBean> liste;
            if (tags != null) {
                liste = new ArrayList<>(tags.length);
                for (Tag tag : tags) {
                    liste.add(from(tag));
                }
            } else {
                liste = Collections.emptyList();
            }
            map.put(entryTag.getKey(), liste);
        }
        return map;
    }

    /**
     * Conversion d'un objet de la librairie Facebook4J vers l'objet
     * FacebookTagBean
     *
     * @param tag L'objet Facebook à convertir
     * @return Un objet FacebookTagBean
     */
    public static FacebookTagBean from(Tag tag) {
        // A null tag gives null rather than failing, so the list and map conversions keep one
        // entry per input element.
        if (null != tag) {
            FacebookTagBean facebookTagBean = new FacebookTagBean();
            facebookTagBean.setDateCreated(tag.getCreatedTime());
            facebookTagBean.setOffset(tag.getOffset());
            facebookTagBean.setCoordX(tag.getX());
            facebookTagBean.setCoordY(tag.getY());
            facebookTagBean.setId(tag.getId());
            facebookTagBean.setName(tag.getName());
            facebookTagBean.setType(tag.getType());
            return facebookTagBean;
        } else {
            return null;
        }
    }
}
