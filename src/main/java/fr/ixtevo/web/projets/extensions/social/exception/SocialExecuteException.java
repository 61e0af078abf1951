package fr.ixtevo.web.projets.extensions.social.exception;

/**
 * Only a message-and-cause constructor exists, so every instance wraps an underlying failure.
 */
public class SocialExecuteException extends SocialException {
	private static final long serialVersionUID = -5595979487367715997L;

	/**
	 * Constructeur
	 * 
	 * @param message
	 *            Le message à afficher
	 * @param cause
	 *            L'exception d'origine
	 */
	public SocialExecuteException(String message, Throwable cause) {
		super(message, cause);
	}// constructor : fin
}// class : fin
