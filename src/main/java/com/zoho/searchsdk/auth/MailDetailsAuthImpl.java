/*
 * Answers the mail details module's authentication calls from ZohoOneSearchSDK: headers and URL
 * transformation pass straight through, and token fetches are bridged from the SDK's callback to
 * the mail one.
 */
package com.zoho.searchsdk.auth;

import android.content.Context;

import androidx.annotation.NonNull;

import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.maildetails.auth.MailDetailsAuthAdapter;
import com.zoho.searchsdk.maildetails.auth.MailDetailsCurrentUserData;
import com.zoho.searchsdk.maildetails.auth.MailSDKTokenFetchCallback;

import java.util.Map;

public class MailDetailsAuthImpl implements MailDetailsAuthAdapter {

    /**
     * No state is held, so construction does nothing and every call reads from the SDK anew.
     */
    public MailDetailsAuthImpl(){

    }

    @Override
    public Map<String, String> getAdditionalRequestHeaders() {
        return ZohoOneSearchSDK.getRequestHeaders();
    }

    @Override
    public void getTokenWithCallback(final Context context, final MailSDKTokenFetchCallback mailSDKTokenFetchCallback) {
        // The expiry reported with the token is dropped because the mail callback accepts only the
        // token string; errors pass on unchanged.
        TokenFetchCallback fetchCallback = new TokenFetchCallback() {
            @Override
            public void onTokenFetched(String token,Long expiresAt) {
                mailSDKTokenFetchCallback.onTokenFetched(token);
            }

            @Override
            public void onTokenFetchError() {
                mailSDKTokenFetchCallback.onTokenFetchError();
            }
        };
        ZohoOneSearchSDK.getTokenWithCallback(fetchCallback);
    }

    @Override
    public String getTransformeredUrl(String url) {
        return ZohoOneSearchSDK.getTransformedURl(url);
    }

    @NonNull
    @Override
    public MailDetailsCurrentUserData getCurrentUser(Context context) {
        return null;
    }
}
