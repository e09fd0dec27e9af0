/*
 * Contract the image viewer uses for authentication: URL rewriting, asynchronous token fetch,
 * extra request headers and current-user lookup.
 */
package com.zoho.searchsdk.imageviewer.auth;

import android.content.Context;

import java.util.Map;

public interface ImageViewerAuthAdapter {
    String getTransformedurl(String url);
    void getTokenWithCallback(Context context, ImageSDKTokenFetchCallback imageSDKTokenFetchCallback);
    Map<String, String> getAdditionalRequestHeaders();
    ImageViewerCurrentUserData getCurrentUser(Context context);
}
