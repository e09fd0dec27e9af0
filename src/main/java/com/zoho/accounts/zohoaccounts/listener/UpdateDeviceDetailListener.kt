package com.zoho.accounts.zohoaccounts.listener

import com.zoho.accounts.zohoaccounts.IAMErrorCodes

/**
 * Reports a device detail update: a message on success, IAMErrorCodes on failure.
 */
interface UpdateDeviceDetailListener {
    /**
     * Success callback for updating the device detail.
     * @param message - device detail updated successfully.
     */
    fun onSuccess(message: String)

    /**
     * Failure callback for updating the device detail.
     *
     * @param errorCodes - updating device detail failed
     */
    fun onFailure(errorCodes: IAMErrorCodes)
}
