package com.zoho.accounts.zohoaccounts;

/**
 * Stand-in (sign-in SDK, outside code): token callback under its readable name.
 */
public abstract class IAMTokenCallback {

    public abstract void onTokenFetchComplete(IAMToken token);

    public abstract void onTokenFetchFailed(IAMErrorCodes errorCode);

    public abstract void onTokenFetchInitiated();
}
