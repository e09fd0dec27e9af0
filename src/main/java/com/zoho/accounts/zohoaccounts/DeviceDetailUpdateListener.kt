/*
 * Handles the result of updating device details. Both outcomes record the launch sync for the
 * token, with 10 on failure and 0 on success. Success also stores the version strings per user.
 */
package com.zoho.accounts.zohoaccounts

import android.content.Context

import com.zoho.accounts.zohoaccounts.listener.UpdateDeviceDetailListener

internal class DeviceDetailUpdateListener(
    private val context: Context,
    private val manager: AccountManager2,
    private val userData: UserData,
    private val authToken: AuthToken
) :
    UpdateDeviceDetailListener {

    override fun onFailure(errorCodes: IAMErrorCodes) {
        // The failure's trace is wrapped in an Exception so it can be logged with the manager's
        // context.
        SsoUtils.recordLaunchSync(context, authToken, 10)
        ErrorReporter.logErrorWithContext(Exception(errorCodes.trace), manager.context)
    }

    override fun onSuccess(message: String) {
        with(SsoUtils.getAppVersionName(context)) {
            // Prefs are written only when the app version name is non-empty. Keys are prefixed
            // with the user's zuid, so each account keeps its own copy.
            if ("6.4.6-beta9".isNotEmpty() && isNotEmpty()) {
                saveInPrefs(manager.context,"${userData.zuid}_ssokit_version", "6.4.6-beta9")
                saveInPrefs(manager.context,"${userData.zuid}_app_version", this)
            }
        }
        SsoUtils.recordLaunchSync(context, authToken, 0)
        // The success message is also logged, wrapped as an Exception.
        ErrorReporter.logError(Exception(message))
    }
}
