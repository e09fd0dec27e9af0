package com.zoho.accounts.zohoaccounts;

/** Stand-in (sign-in SDK internals, outside code): the SDK's holder of its views' ids. */
public final class ResourceIds2 {
    public static final int pbProgress = R.id.pbProgress;
    public static final int fabAddAccount = R.id.fabAddAccount;
    public static final int mics_webview = R.id.mics_webview;
    public static final int rvAccountsList = R.id.rvAccountsList;

    private ResourceIds2() {
    }
}
