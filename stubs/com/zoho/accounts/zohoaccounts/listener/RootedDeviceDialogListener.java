package com.zoho.accounts.zohoaccounts.listener;

/**
 * Stand-in (sign-in SDK, outside code): the user's answer to the rooted-device warning.
 */
public interface RootedDeviceDialogListener {
    void onContinue();

    void onCancel();
}
