/*
 * Unchecked, fixed-message exception that ErrorResultFactory checks for when choosing an error
 * image.
 */
package app.image.request;

public final class NullRequestDataException extends RuntimeException {

    public NullRequestDataException() {
        super("The request's data is null.");
    }
}
