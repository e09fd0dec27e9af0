package com.zoho.accounts.zohoaccounts;

/** Stand-in (sign-in SDK internals, outside code): the SDK's holder of its layouts' ids. */
public final class LayoutIds {
    public static final int activity_manage = R.layout.activity_manage;
    public static final int fragment_mics_dialog_fragments = R.layout.fragment_mics_dialog_fragments;
    public static final int ssokit_account_chooser_bottom_sheet_dialog = R.layout.ssokit_account_chooser_bottom_sheet_dialog;

    private LayoutIds() {
    }
}
