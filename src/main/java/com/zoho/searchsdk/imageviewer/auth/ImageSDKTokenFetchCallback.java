package com.zoho.searchsdk.imageviewer.auth;

/** Handed the sign-in token that the image viewer loads mail images with. */
public interface ImageSDKTokenFetchCallback {
    void onTokenFetched(String token);

    void onTokenFetchError();
}
