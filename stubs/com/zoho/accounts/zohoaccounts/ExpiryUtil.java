package com.zoho.accounts.zohoaccounts;

/**
 * Stand-in (sign-in SDK internals, outside code): the expiry handed out with a token.
 */
final class ExpiryUtil {

    private ExpiryUtil() {
    }

    /** The remaining lifetime, or -1 when the token is not present. */
    static long getExpiresIn(long remainingMillis, Boolean isPresent) {
        return Boolean.TRUE.equals(isPresent) ? remainingMillis : -1;
    }
}
