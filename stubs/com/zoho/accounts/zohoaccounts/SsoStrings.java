package com.zoho.accounts.zohoaccounts;

/**
 * Stand-in (sign-in SDK resource holder, outside code): the SDK's strings that its dialogs show.
 */
final class SsoStrings {

    static final int android_account_chooser_title = R.string.android_account_chooser_title;
    static final int android_sso_login_restricted = R.string.android_sso_login_restricted;
    static final int android_sso_rooted_device_desc = R.string.android_sso_rooted_device_desc;
    static final int android_sso_rooted_device_restrict_login_desc = R.string.android_sso_rooted_device_restrict_login_desc;
    static final int android_sso_security_alert = R.string.android_sso_security_alert;
    static final int common_cancel = R.string.common_cancel;
    static final int common_continue = R.string.common_continue;

    private SsoStrings() {
    }
}
