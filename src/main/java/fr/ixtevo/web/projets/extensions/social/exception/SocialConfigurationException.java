package fr.ixtevo.web.projets.extensions.social.exception;

/**
 * Exception levée lors d'une erreur de configuration de l'appel à l'API
 */
public class SocialConfigurationException extends SocialException {
	/**
	 * Fixed serialVersionUID keeps serialized instances readable across builds; change it only
	 * when the class changes incompatibly.
	 */
	private static final long serialVersionUID = 1179845880411155452L;

	/**
	 * Constructeur
	 * 
	 * @param message
	 *            Le message à afficher
	 */
	public SocialConfigurationException(String message) {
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
	public SocialConfigurationException(String message, Throwable cause) {
		super(message, cause);
	}// constructor : fin
}// class : fin
