package fr.ixtevo.web.projets.extensions.social.dao.impl.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Structure d'un post Linkedin
 **/
public class UpdateLinkedin implements Serializable {
	/** Nombre de likes sur le post linkedin */
	private Long numLikes;

	/** Est-ce que l'on peux commenter ce post ? */
	@JsonProperty(value = "isCommentable")
	private boolean commentable;
	/** Est-ce que l'on peux "liker" ce post ? */
	@JsonProperty(value = "isLikable")
	private boolean likable;
	/** Est-ce que ce post a déjà été "liké" ? */
	@JsonProperty(value = "isLiked")
	private boolean liked;

	/**
	 * Maps the nested "updateContent" object of the post's JSON onto its own model class.
	 */
	@JsonProperty(value = "updateContent")
	private UpdateContentLinkedin updateContent;

	/**
	 * Boxed Long, so a post whose JSON has no like count keeps null rather than 0; callers must
	 * handle null.
	 */
	public Long getNumLikes() {
		return this.numLikes;
	}

	public void setNumLikes(Long numLikes) {
		this.numLikes = numLikes;
	}

	/**
	 * The field annotations map the JSON keys isCommentable, isLikable and isLiked; renaming these
	 * accessors does not change those keys.
	 */
	public boolean isCommentable() {
		return this.commentable;
	}

	public void setCommentable(boolean commentable) {
		this.commentable = commentable;
	}

	public boolean isLikable() {
		return this.likable;
	}

	public void setLikable(boolean likable) {
		this.likable = likable;
	}

	public boolean isLiked() {
		return this.liked;
	}

	public void setLiked(boolean liked) {
		this.liked = liked;
	}

	public UpdateContentLinkedin getUpdateContent() {
		return this.updateContent;
	}

	public void setUpdateContent(UpdateContentLinkedin updateContent) {
		this.updateContent = updateContent;
	}
}// class : fin
