package errors;

/**
 * Thrown when pasted or imported content would pass the sheet's row or column limit; the message
 * is the key of the text shown to the user (e.g. "Error.Row.Limit.Exceed").
 */
public class LimitExceededException extends Exception {

    public LimitExceededException(String message) {
        super(message);
    }
}
