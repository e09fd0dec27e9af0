/*
 * Gives the auto-suggest module the same authentication as the rest of the SDK, delegating URL
 * transformation, extra headers and logout checks to ZohoOneSearchSDK. Token requests go through a
 * wrapper that turns the SDK's token-and-expiry callback into the module's token-only callback.
 */
package com.zoho.searchsdk.auth;

import android.content.Context;

import androidx.annotation.NonNull;

import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.zia.search.autosuggest.auth.ZSClientTokenFetchCallback;
import com.zoho.zia.search.autosuggest.auth.ZiaAutoSuggestAuthAdapter;

import java.util.Map;

public class ZiaAutoSuggestAuthImpl implements ZiaAutoSuggestAuthAdapter {
    @Override
    public @NonNull
    String getTransformedURL(String url) {
        return ZohoOneSearchSDK.getTransformedURl(url);
    }

    @Override
    public void getTokenWithCallback(final ZSClientTokenFetchCallback zsClientTokenFetchCallback) {
        // The callback here is the autosuggest package's own ZSClientTokenFetchCallback, not the
        // client library's class of the same name.
        TokenFetchCallback tokenFetchCallback = new TokenFetchCallback() {
            @Override
            public void onTokenFetched(String zsToken, Long expiresAt) {
                zsClientTokenFetchCallback.onTokenFetched(zsToken);
            }

            @Override
            public void onTokenFetchError() {
                zsClientTokenFetchCallback.onTokenFetchError();
            }
        };
        ZohoOneSearchSDK.getTokenWithCallback(tokenFetchCallback);
    }

    @Override
    public Map<String, String> getAdditionalRequestHeaders() {
        return ZohoOneSearchSDK.getRequestHeaders();
    }

    @Override
    public void checkAndLogOut(Context context) {
        ZohoOneSearchSDK.checkAndLogout();
    }
}
