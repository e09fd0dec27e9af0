package com.zoho.networking.Exception;

/**
 * What went wrong in a request: its cause and a message for the user.
 */
public class ZohoOneThrowable extends Throwable {
    private final ZohoOneCause cause;

    public ZohoOneThrowable(ZohoOneCause cause, String message) {
        super(message);
        this.cause = cause;
    }

    public ZohoOneCause getZohoOneCause() {
        return cause;
    }
}
