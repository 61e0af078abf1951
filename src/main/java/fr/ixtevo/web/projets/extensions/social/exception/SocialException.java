package fr.ixtevo.web.projets.extensions.social.exception;

/**
 * Exception de base de l'extension social, non vérifiée : les appels aux réseaux sociaux n'ont pas
 * à la déclarer.
 */
public class SocialException extends RuntimeException {
	private static final long serialVersionUID = -2411905367349312867L;

	/**
	 * Constructeur
	 * 
	 * @param message
	 *            Le message à afficher
	 */
	public SocialException(String message) {
		super(message);
	}// constructor : fin

	/**
	 * Constructeur
	 * 
	 * @param message
	 *            Le message à afficher
	 * @param cause
	 *            L'exception d'origine
	 */
	public SocialException(String message, Throwable cause) {
		super(message, cause);
	}// constructor : fin

	/**
	 * Constructeur
	 * 
	 * @param cause
	 *            L'exception d'origine
	 */
	public SocialException(Throwable cause) {
		super(cause);
	}// constructor : fin
}// class : fin
