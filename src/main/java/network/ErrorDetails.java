/*
 * Mutable holder for a failure's message and HTTP status code. statusCode stays 0 unless a caller
 * sets it, as callers do only when the error carries a network response.
 */
package network;

public class ErrorDetails{
    private String message;
    private int statusCode;

    public String getMessage() {
        return message;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setMessage(String message) {
        this.message = message;

    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }
}
