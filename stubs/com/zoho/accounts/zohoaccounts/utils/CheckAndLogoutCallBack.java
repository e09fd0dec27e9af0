package com.zoho.accounts.zohoaccounts.utils;

import com.zoho.accounts.zohoaccounts.x_2;

/**
 * Stand-in (sign-in SDK, outside code): result of a forced token check; {@link #logoutUser()}
 * when the session can no longer be used.
 */
public interface CheckAndLogoutCallBack {

    void a(x_2 token);

    void logoutUser();
}
