package client;

/**
 * The response an action gives a client, kept by ActionResponse (getResponseBuilder); the kind
 * of client decides how it is built (see NewClientResponse).
 */
public abstract class AccountUtil {
}
