package com.zoho.accounts.zohoaccounts;

/** Stand-in (sign-in SDK internals, outside code): a sign-in page's waiting caller, told how the page ended. */
interface CallbackState {
    void onResult(AuthResult result);
}
