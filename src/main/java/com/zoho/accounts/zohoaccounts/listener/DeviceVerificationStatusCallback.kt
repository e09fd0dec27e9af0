package com.zoho.accounts.zohoaccounts.listener

import com.zoho.accounts.zohoaccounts.IAMErrorCodes

/**
 * Receives the outcome of a device verification; failures carry an IAMErrorCodes reason.
 */
interface DeviceVerificationStatusCallback {
    /**
     * Triggered when a device verification completes successfully.
     */
    fun onVerified()

    /**
     * Triggered when a device verification fails.
     *
     * @param error - The reason for the verification failure.
     */
    fun onVerificationFailed(error: IAMErrorCodes)

}
