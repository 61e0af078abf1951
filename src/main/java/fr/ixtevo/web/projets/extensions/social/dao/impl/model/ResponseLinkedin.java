package fr.ixtevo.web.projets.extensions.social.dao.impl.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * Structure de la réponse Linkedin aux mises à jour d'une compagnie
 **/
public class ResponseLinkedin implements Serializable {
	/** Nombre total de mises à jour */
	@JsonProperty(value = "_total")
	private int total;

	/** Les mises à jour de la page demandée */
	private List<UpdateLinkedin> values;

	public int getTotal() {
		return this.total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public List<UpdateLinkedin> getValues() {
		return this.values;
	}

	public void setValues(List<UpdateLinkedin> values) {
		this.values = values;
	}
}// class : fin
