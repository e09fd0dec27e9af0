package com.zoho.accounts.zohoaccounts;

/**
 * Stand-in (sign-in SDK, outside code): answer of the check whether a user's token lacks scopes.
 */
public interface EnhanceNeededListener {

    void isEnhanceNeeded(Boolean isNeeded, IAMErrorCodes errorCode);
}
