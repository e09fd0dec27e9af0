package com.zoho.accounts.zohoaccounts;

/**
 * Stand-in (sign-in SDK, outside code): the token type under its readable name, as the program
 * reads it; {@link x_2} is its short name, and {@link AuthToken} is the token itself.
 */
public abstract class IAMToken extends x_2 {

    public abstract IAMErrorCodes getStatus();

    public abstract String getToken();

    public abstract long getExpiresIn();

    @Override
    public IAMErrorCodes c() {
        return getStatus();
    }

    @Override
    public String d() {
        return getToken();
    }
}
