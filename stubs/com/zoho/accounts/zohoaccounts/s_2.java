package com.zoho.accounts.zohoaccounts;

/**
 * Stand-in (sign-in SDK, outside code): scope-enhancement callback under its short name:
 * {@link #a} enhanced, {@link #b} failed (the token carries the error in c()).
 */
public abstract class s_2 {

    public abstract void a(x_2 token);

    protected abstract void b(x_2 token);
}
