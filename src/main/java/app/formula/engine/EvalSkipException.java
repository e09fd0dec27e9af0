package app.formula.engine;

/**
 * Raised when a visitor meets a node it cannot handle; evaluators turn it into a formula error.
 */
public class EvalSkipException extends RuntimeException {

    public EvalSkipException(String message) {
        super(message);
    }

    public EvalSkipException(Throwable cause) {
        super(cause);
    }
}
