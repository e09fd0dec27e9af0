/*
 * Receives a fetched token and expiry, or a fetch failure.
 */
package com.zoho.searchsdk.auth;

public interface TokenFetchCallback {
    void onTokenFetched(String string,Long expiryInMills);
    void onTokenFetchError();
}
