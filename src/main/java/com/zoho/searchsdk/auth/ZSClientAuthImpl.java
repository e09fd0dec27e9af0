/*
 * Connects the client search library's auth adapter to ZohoOneSearchSDK: URL transformation, extra
 * headers and logout checks are delegated directly, while token requests are wrapped so the SDK's
 * two-argument callback feeds the library's one-argument one.
 */
package com.zoho.searchsdk.auth;

import android.content.Context;

import androidx.annotation.NonNull;

import com.zoho.search.android.client.auth.ZSClientAuthAdapter;
import com.zoho.search.android.client.auth.ZSClientTokenFetchCallback;
import com.zoho.searchsdk.ZohoOneSearchSDK;

import java.util.Map;

public class ZSClientAuthImpl implements ZSClientAuthAdapter {

    @Override
    public @NonNull
    String getTransformedURL(String url) {
        return ZohoOneSearchSDK.getTransformedURl(url);
    }

    @Override
    public void getTokenWithCallback(final ZSClientTokenFetchCallback zsClientTokenFetchCallback) {
        // Only the token is forwarded; the expiry value is discarded.
        TokenFetchCallback tokenFetchCallback = new TokenFetchCallback() {
            @Override
            public void onTokenFetched(String zsToken,Long expiresAt) {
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
