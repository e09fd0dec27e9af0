package com.zoho.zia.search.autosuggest.auth;

/**
 * Receives the OAuth token that the host's {@link ZiaAutoSuggestAuthAdapter} fetches for a request.
 */
public interface ZSClientTokenFetchCallback {

    void onTokenFetched(String token);

    void onTokenFetchError();
}
