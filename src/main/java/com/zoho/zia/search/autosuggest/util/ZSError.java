/*
 * Holds one NetworkRequestError for an IAM OAuth token fetch failure, built once when the class
 * loads with a fixed code and message; every reference gets that same object.
 */
package com.zoho.zia.search.autosuggest.util;

import com.zoho.zia.search.autosuggest.networks.NetworkRequestError;

public class ZSError {
    public static final NetworkRequestError tokenFetchError = createTokenFetchError();

    private static NetworkRequestError createTokenFetchError() {
        NetworkRequestError tokenFetchError = new NetworkRequestError();
        tokenFetchError.setErrorCode(111);
        tokenFetchError.setErrorMessage("IAM OAuthToken fetch error");
        return tokenFetchError;
    }
}
