/*
 * Adapts the image viewer's auth interface onto MailDetailsSDK, so the image viewer gets its
 * headers, tokens and URL rewriting from the same adapter that MailDetailsSDK.initialize created.
 * Token results are relayed through a wrapper callback, each outcome passed on unchanged.
 */
package com.zoho.searchsdk.maildetails.auth;

import android.content.Context;

import androidx.annotation.NonNull;

import com.zoho.searchsdk.imageviewer.auth.ImageSDKTokenFetchCallback;
import com.zoho.searchsdk.imageviewer.auth.ImageViewerAuthAdapter;
import com.zoho.searchsdk.imageviewer.auth.ImageViewerCurrentUserData;
import com.zoho.searchsdk.maildetails.MailDetailsSDK;

import java.util.Map;

public class ImageViewerAuthImpl implements ImageViewerAuthAdapter {

    @Override
    public Map<String, String> getAdditionalRequestHeaders() {
        return MailDetailsSDK.getRequestHeaders();
    }

    @Override
    public void getTokenWithCallback(Context context, ImageSDKTokenFetchCallback imageSDKTokenFetchCallback) {
         // The context parameter is not used here; MailDetailsSDK supplies its own stored
         // application context to the underlying adapter.
         MailDetailsSDK.getTokenWithCallback(new MailSDKTokenFetchCallback() {
             @Override
             public void onTokenFetchError() {
                 imageSDKTokenFetchCallback.onTokenFetchError();
             }

             @Override
             public void onTokenFetched(String token) {
             // The fetched token is passed on as received, with no caching or transformation in
             // between.
             imageSDKTokenFetchCallback.onTokenFetched(token);
             }
         });

    }

    @Override
    public String getTransformedurl(String url) {
        return MailDetailsSDK.getTransformedUrl(url);
    }

    @NonNull
    @Override
    public ImageViewerCurrentUserData getCurrentUser(Context context) {
        return null;
    }
}
