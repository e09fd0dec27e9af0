package app.formula;

/**
 * Raised when a formula cannot be evaluated; the message is the error text shown in the cell
 * (for example the #VALUE! text).
 */
public class FormulaException extends RuntimeException {

    public FormulaException() {
        super();
    }

    public FormulaException(String message) {
        super(message);
    }

    /** Keeps the cause's message as this exception's message. */
    public FormulaException(Throwable cause) {
        super(cause == null ? null : cause.getMessage(), cause);
    }

    public FormulaException(String message, Throwable cause) {
        super(message, cause);
    }
}
