package com.zoho.accounts.zohoaccounts.constants;

/**
 * Stand-in (sign-in SDK, outside code): why the program forces a token refresh.
 */
public enum ForceTokenReason {
    INVALID_OAUTH_TOKEN
}
