package com.zoho.accounts.zohoaccounts;

/**
 * Stand-in (sign-in SDK internals, outside code): a row of the SDK's TokenRefreshInfo table, when
 * a user's token was last refreshed for a reason.
 */
public class TokenRefreshInfo {
    public String zuid;
    public String tokenRefreshReason;
    public long lastTokenRefreshTime;
}
