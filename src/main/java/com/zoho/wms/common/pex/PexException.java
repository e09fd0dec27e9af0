package com.zoho.wms.common.pex;

/**
 * Raised when a task cannot be handed to the socket; the code tells why (101: no connection).
 */
public class PexException extends Exception {

    private final int code;

    public PexException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
