/*
 * Contract an app implements to supply request headers, tokens, URL rewriting and current-user
 * data. MailDetailsSDK creates the implementation reflectively by class name.
 */
package com.zoho.searchsdk.maildetails.auth;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.Map;

public interface MailDetailsAuthAdapter {

    Map<String, String> getAdditionalRequestHeaders();

    void getTokenWithCallback(Context context, MailSDKTokenFetchCallback mailSDKTokenFetchCallback);

    String getTransformeredUrl(String requestedUrl);

     @NonNull
     MailDetailsCurrentUserData getCurrentUser(Context context);
}
