package com.zoho.accounts.zohoaccounts;

/**
 * Stand-in (sign-in SDK, outside code): the token type under the short name the program calls,
 * status {@link #c()} and access token {@link #d()}.
 */
public abstract class x_2 {

    public abstract IAMErrorCodes c();

    public abstract String d();
}
