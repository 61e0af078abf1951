/*
 * Mirrors the nested shape of one LinkedIn company update's content: the outer object holds a
 * status update and a company, the status update holds a share, and the share holds its linked
 * content. Reading the post text means going from this object to companyStatusUpdate, then share,
 * then comment. Any level is null until it is set, so each step needs a null test. None of these
 * classes checks or converts what it holds.
 */
package fr.ixtevo.web.projets.extensions.social.dao.impl.model;

import java.io.Serializable;

/**
 * Contenu d'un post Linkedin : le statut publié par la compagnie et la compagnie elle-même
 **/
public class UpdateContentLinkedin implements Serializable {
	/** Statut publié par la compagnie */
	private CompanyStatusUpdateLinkedin companyStatusUpdate;

	/** Compagnie auteur du post */
	private CompanyLinkedin company;

	public CompanyStatusUpdateLinkedin getCompanyStatusUpdate() {
		return this.companyStatusUpdate;
	}

	public void setCompanyStatusUpdate(CompanyStatusUpdateLinkedin companyStatusUpdate) {
		this.companyStatusUpdate = companyStatusUpdate;
	}

	public CompanyLinkedin getCompany() {
		return this.company;
	}

	public void setCompany(CompanyLinkedin company) {
		this.company = company;
	}

	/**
	 * Statut publié : le partage qu'il contient
	 **/
	public static class CompanyStatusUpdateLinkedin implements Serializable {
		private ShareLinkedin share;

		public ShareLinkedin getShare() {
			return this.share;
		}

		public void setShare(ShareLinkedin share) {
			this.share = share;
		}
	}// class : fin

	/**
	 * Partage : identifiant, date (millisecondes depuis l'epoch), commentaire et contenu lié
	 **/
	public static class ShareLinkedin implements Serializable {
		private String id;
		/**
		 * Primitive long, so a share without a timestamp reads 0, which is the epoch itself rather
		 * than a missing date.
		 */
		private long timestamp;
		private String comment;
		/**
		 * Null when the share has no linked content; code reading the title or URLs must test it
		 * first.
		 */
		private ContentLinkedin content;

		public String getId() {
			return this.id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public long getTimestamp() {
			return this.timestamp;
		}

		public void setTimestamp(long timestamp) {
			this.timestamp = timestamp;
		}

		public String getComment() {
			return this.comment;
		}

		public void setComment(String comment) {
			this.comment = comment;
		}

		public ContentLinkedin getContent() {
			return this.content;
		}

		public void setContent(ContentLinkedin content) {
			this.content = content;
		}
	}// class : fin

	/**
	 * Contenu lié à un partage : titre, description et URL
	 **/
	public static class ContentLinkedin implements Serializable {
		/**
		 * The URL fields are raw strings and carry the same names as the matching fields of
		 * LinkedinFeedBean.
		 */
		private String title;
		private String description;
		private String eyebrowUrl;
		private String shortenedUrl;
		private String submittedImageUrl;
		private String submittedUrl;
		private String thumbnailUrl;

		public String getTitle() {
			return this.title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public String getDescription() {
			return this.description;
		}

		public void setDescription(String description) {
			this.description = description;
		}

		public String getEyebrowUrl() {
			return this.eyebrowUrl;
		}

		public void setEyebrowUrl(String eyebrowUrl) {
			this.eyebrowUrl = eyebrowUrl;
		}

		public String getShortenedUrl() {
			return this.shortenedUrl;
		}

		public void setShortenedUrl(String shortenedUrl) {
			this.shortenedUrl = shortenedUrl;
		}

		public String getSubmittedImageUrl() {
			return this.submittedImageUrl;
		}

		public void setSubmittedImageUrl(String submittedImageUrl) {
			this.submittedImageUrl = submittedImageUrl;
		}

		public String getSubmittedUrl() {
			return this.submittedUrl;
		}

		public void setSubmittedUrl(String submittedUrl) {
			this.submittedUrl = submittedUrl;
		}

		public String getThumbnailUrl() {
			return this.thumbnailUrl;
		}

		public void setThumbnailUrl(String thumbnailUrl) {
			this.thumbnailUrl = thumbnailUrl;
		}
	}// class : fin

	/**
	 * Compagnie auteur du post
	 **/
	public static class CompanyLinkedin implements Serializable {
		/**
		 * Numeric long id, whereas SocialUserBean keeps its id as a String, so moving it into a
		 * LinkedinUserBean needs a conversion such as String.valueOf.
		 */
		private long id;
		private String name;

		public long getId() {
			return this.id;
		}

		public void setId(long id) {
			this.id = id;
		}

		public String getName() {
			return this.name;
		}

		public void setName(String name) {
			this.name = name;
		}
	}// class : fin
}// class : fin
