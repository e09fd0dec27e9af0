package status;

/**
 * A member's status as the server reports it: a code and its text.
 */
public interface StatusInfo {
    String getStatusCode();
    String getStatusMessage();
}
