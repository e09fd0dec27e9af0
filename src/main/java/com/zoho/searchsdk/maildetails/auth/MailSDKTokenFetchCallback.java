package com.zoho.searchsdk.maildetails.auth;

/** Handed the sign-in token that a mail's body and images are loaded with. */
public interface MailSDKTokenFetchCallback {
    void onTokenFetched(String token);

    void onTokenFetchError();
}
