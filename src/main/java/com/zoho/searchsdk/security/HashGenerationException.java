package com.zoho.searchsdk.security;

/** A digest (MD5, SHA-1) could not be made. */
public class HashGenerationException extends Exception {

    public HashGenerationException(String message, Throwable cause) {
        super(message, cause);
    }
}
