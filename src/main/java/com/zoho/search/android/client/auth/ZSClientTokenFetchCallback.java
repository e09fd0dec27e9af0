package com.zoho.search.android.client.auth;

/**
 * Receives the OAuth token that the host's {@link ZSClientAuthAdapter} fetches for a request.
 */
public interface ZSClientTokenFetchCallback {

    void onTokenFetched(String token);

    void onTokenFetchError();
}
