package com.zoho.accounts.zohoaccounts;

/** Stand-in (sign-in SDK internals, outside code): the SDK's holder of its styles' ids. */
final class StyleIds {
    static final int AppBottomSheetDialogTheme = R.style.AppBottomSheetDialogTheme;

    private StyleIds() {
    }
}
