/*
 * Relays device-verification results to a wrapped callback. Success passes straight through. On
 * failure it starts a new verification request for the same user and FCM token, and hands the
 * wrapped callback to that request, so the caller sees a later outcome rather than the first
 * failure.
 */
package com.zoho.accounts.zohoaccounts

import app.fcm.SilentVerificationConfigs
import com.zoho.accounts.zohoaccounts.listener.DeviceVerificationStatusCallback

internal class DeviceVerificationRelay(
    private val callback: DeviceVerificationStatusCallback,
    private val sessionHolder: SdkSessionHolder,
    private val userData: UserData,
    private val config: SilentVerificationConfigs,
    private val shouldRetry: Boolean
) : DeviceVerificationStatusCallback {

    override fun onVerified() {
        callback.onVerified()
    }

    /**
     * The error code is not forwarded. The retry is sent with the original callback, not this
     * relay, so it runs at most once per relay instance.
     */
    override fun onVerificationFailed(error: IAMErrorCodes) {
        sessionHolder.sendDeviceVerification(
            temp = userData,
            fcmToken = config.fcmToken,
            callback = callback,
            shouldRetry = shouldRetry
        )
    }
}
