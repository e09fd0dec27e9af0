package app.range;

/**
 * Raised when a range reference or range bounds are not valid.
 */
public class InvalidRangeException extends RuntimeException {

    public InvalidRangeException() {
        super();
    }

    public InvalidRangeException(String message) {
        super(message);
    }

    public InvalidRangeException(String message, Throwable cause) {
        super(message, cause);
    }

    public InvalidRangeException(Throwable cause) {
        super(cause);
    }
}
