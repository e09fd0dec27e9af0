/*
 * Keeps one shared ErrorDetails, built once when the class loads, with status code 111 and a fixed
 * OAuth token fetch message.
 */
package app.search.util;

import network.ErrorDetails;

public abstract class OAuthErrors {
    public static final ErrorDetails OAUTH_ERROR = createOAuthError();

    private static ErrorDetails createOAuthError() {
        ErrorDetails errorDetails = new ErrorDetails();
        errorDetails.setStatusCode(111);
        errorDetails.setMessage("IAM OAuthToken fetch error");
        return errorDetails;
    }
}
