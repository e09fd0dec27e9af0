package com.zoho.search.android.client.auth;

import android.content.Context;

import java.util.Map;

/**
 * Authentication is delegated to the implementation: token fetch, URL rewriting and extra request
 * headers.
 */
public interface ZSClientAuthAdapter {
    /**
     * Fetches a token and delivers it through the given callback.
     */
    void getTokenWithCallback(ZSClientTokenFetchCallback zsClientTokenFetchCallback);

    /**
     * Returns the URL to use in place of the given raw URL.
     * @param rawURL
     */
    String getTransformedURL(String rawURL);

    /**
     * There can be a requirement of additional request headers. If so return in this method.
     */
    Map getAdditionalRequestHeaders();

    void checkAndLogOut(Context context);

}
