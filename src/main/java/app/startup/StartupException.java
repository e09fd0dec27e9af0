/*
 * Unchecked exception built from either a message or a wrapped cause, so callers need not declare
 * it.
 */
package app.startup;

public final class StartupException extends RuntimeException {

    public StartupException(String message) {
        super(message);
    }

    public StartupException(Throwable cause) {
        super(cause);
    }

}
