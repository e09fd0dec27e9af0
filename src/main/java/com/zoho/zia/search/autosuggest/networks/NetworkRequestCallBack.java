package com.zoho.zia.search.autosuggest.networks;

/**
 * Receives either a response body or an error from a network request.
 */
public interface NetworkRequestCallBack {

    void onSuccess(String response);

    void onError(NetworkRequestError error);

}
