package com.zoho.zia.search.autosuggest.networks;

/**
 * A failed contacts request: the HTTP status (0 when no response came) and its message. The error
 * code and message are the same pair under the names that ZSError sets.
 */
public class NetworkRequestError {

    private int statusCode;
    private String message;

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setErrorCode(int errorCode) {
        this.statusCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.message = errorMessage;
    }
}
