/*
 * Unchecked exception for the SDK whose toString gives only the message text.
 */
package com.zoho.searchsdk.exception;

public class ZOSSDKException extends RuntimeException {

    static final long SERIALVERSIONUID = 1L;

    public ZOSSDKException() {
    }

    @Override
    public String toString() {
        return getMessage();
    }

    public ZOSSDKException(final String s) {
        super(s);
    }

    /**
     * Builds the message with String.format first, so a pattern that doesn't match its arguments
     * throws IllegalFormatException here.
     */
    public ZOSSDKException(final String s, final Object... args) {
        this(String.format(s, args));
    }

    public ZOSSDKException(final String s, final Throwable throwable) {
        super(s, throwable);
    }

    public ZOSSDKException(Throwable cause) {
        super(cause);
    }

}
