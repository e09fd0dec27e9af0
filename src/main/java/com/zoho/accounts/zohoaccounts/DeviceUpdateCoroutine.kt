/*
 * Passes a registration response and listener to updateDeviceDetail. It does not switch
 * dispatcher, so it runs in the caller's context.
 */
package com.zoho.accounts.zohoaccounts

import app.auth2.AuthResponse

import com.zoho.accounts.zohoaccounts.listener.UpdateDeviceDetailListener

internal suspend fun deviceUpdateCoroutine(
    manager: AccountManager2,
    authResponse: AuthResponse,
    deviceDetailListener: UpdateDeviceDetailListener
) {
    manager.updateDeviceDetail(authResponse, deviceDetailListener)
}
