package com.zoho.accounts.zohoaccounts;

/**
 * Stand-in (sign-in SDK, outside code): callback of a scope enhancement; a failure carries the
 * error in the token's status.
 */
public interface EnhanceTokenCallback {

    void onTokenFetchComplete(IAMToken token);

    void onTokenFetchFailed(IAMToken token);

    void onTokenFetchInitiated();
}
