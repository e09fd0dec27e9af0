/*
 * Supplies the image viewer's authentication from ZohoOneSearchSDK: request headers and URL
 * transformation are delegated straight through, and token requests are bridged from the SDK's
 * callback type to the image viewer's. The bridge drops the expiry the SDK reports, since the
 * image viewer callback takes only the token.
 */
package com.zoho.searchsdk.auth;

import android.content.Context;

import androidx.annotation.NonNull;

import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.imageviewer.auth.ImageSDKTokenFetchCallback;
import com.zoho.searchsdk.imageviewer.auth.ImageViewerAuthAdapter;
import com.zoho.searchsdk.imageviewer.auth.ImageViewerCurrentUserData;

import java.util.Map;

public class ImageViewerAuthImpl implements ImageViewerAuthAdapter {

    @Override
    public Map<String, String> getAdditionalRequestHeaders() {
        return ZohoOneSearchSDK.getRequestHeaders();
    }

    @Override
    public void getTokenWithCallback(final Context context, final ImageSDKTokenFetchCallback imageSDKTokenFetchCallback) {
        // The inner callback captures the caller's callback, hence the final parameter; the
        // context argument goes unused.
        TokenFetchCallback tokenFetchCallback = new TokenFetchCallback() {
            @Override
            public void onTokenFetched(String zsToken,Long expiresAt) {
                imageSDKTokenFetchCallback.onTokenFetched(zsToken);
            }

            @Override
            public void onTokenFetchError() {
                imageSDKTokenFetchCallback.onTokenFetchError();
            }
        };
        ZohoOneSearchSDK.getTokenWithCallback(tokenFetchCallback);
    }

    @Override
    public String getTransformedurl(String url) {
        return ZohoOneSearchSDK.getTransformedURl(url);
    }

    @NonNull
    @Override
    public ImageViewerCurrentUserData getCurrentUser(Context context) {
        return null;
    }
}
