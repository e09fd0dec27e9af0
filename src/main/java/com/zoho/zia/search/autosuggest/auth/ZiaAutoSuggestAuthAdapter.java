/*
 * Contract the host app implements to supply tokens through a callback, rewrite request URLs, log
 * out and add request headers.
 */
package com.zoho.zia.search.autosuggest.auth;

import android.content.Context;

import java.util.Map;

public interface ZiaAutoSuggestAuthAdapter {

    void getTokenWithCallback(ZSClientTokenFetchCallback callBack);

    String getTransformedURL(String url);

    void checkAndLogOut(Context context);

    Map<String, String> getAdditionalRequestHeaders();
}
