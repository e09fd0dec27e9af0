/*
 * Registers the device on the IO dispatcher, then passes the response and listener to the
 * manager's updateDeviceDetail on the main dispatcher. The second step needs the first step's
 * result, so they run in this order.
 */
package com.zoho.accounts.zohoaccounts

import android.content.Context

import com.zoho.accounts.zohoaccounts.listener.UpdateDeviceDetailListener

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun deviceRegistrationCoroutine(
    repository: AccountRepository,
    context: Context,
    authToken: AuthToken,
    userData: UserData,
    manager: AccountManager2,
    deviceDetailListener: UpdateDeviceDetailListener
) {
    val authResponse = withContext(Dispatchers.IO) {
        deviceDetailLoadCoroutine(repository, context, authToken, userData)
    }
    // updateDeviceDetail is entered on the main dispatcher, not on IO.
    withContext(Dispatchers.Main) {
        deviceUpdateCoroutine(manager, authResponse, deviceDetailListener)
    }
}
