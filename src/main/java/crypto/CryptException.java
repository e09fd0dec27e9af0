/*
 * Pairs a crypt failure cause with the underlying exception in a checked Throwable subclass, and
 * stores both at construction.
 */
package crypto;

import com.zoho.payload.encryptor.ZIAMCryptCause;

/**
 * Exception for crypt utility.
 *
 */
public class CryptException extends Throwable {

    private ZIAMCryptCause cause;

    private Exception exception;

    public CryptException(ZIAMCryptCause cause, Exception exception) {
        this.cause = cause;
        this.exception = exception;
    }
}
