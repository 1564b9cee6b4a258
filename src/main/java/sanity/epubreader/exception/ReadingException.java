/*
 * Checked exception that carries a message and, optionally, the throwable that caused it.
 */
package sanity.epubreader.exception;

public class ReadingException extends Exception {
	private static final long serialVersionUID = -3674458503294310650L;

	public ReadingException(String message) {
		super(message);
	}

	public ReadingException(String message, Throwable ex) {
		super(message, ex);
	}
}
