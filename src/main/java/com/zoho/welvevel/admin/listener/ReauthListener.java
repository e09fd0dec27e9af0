/*
 * Callback pair that signals whether reauthentication succeeded or failed, with no arguments
 * passed.
 */
package com.zoho.welvevel.admin.listener;

public interface ReauthListener {
    void onReauthSuccess();

    void onReauthFailure();
}
