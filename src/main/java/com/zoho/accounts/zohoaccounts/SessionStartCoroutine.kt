/*
 * Starts a session sync by passing the holder, result and tab-with-apps data to the holder's
 * shared launchSync.
 */
package com.zoho.accounts.zohoaccounts

class SessionStartCoroutine(
    private val sessionHolder: SdkSessionHolder,
    private val authResult: AuthResult,
    private val tabWithApps: TabWithApps,
) {

    suspend fun run() {
        SdkSessionHolder.launchSync(sessionHolder, authResult, tabWithApps)
    }

}
