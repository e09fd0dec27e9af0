package com.zoho.accounts.zohoaccounts;

/**
 * Stand-in (sign-in SDK, outside code): token callback under its short name: {@link #d} token
 * fetched, {@link #e} failed, {@link #f} fetch initiated.
 */
public abstract class y_2 {

    protected abstract void d(x_2 token);

    protected abstract void e(IAMErrorCodes errorCode);

    protected abstract void f();
}
