/*
 * Fetches the launch-sync response through the repository on the caller's dispatcher, then
 * switches to Dispatchers.Main to let the session holder handle it. The handler runs only after
 * the fetch has returned.
 */
package com.zoho.accounts.zohoaccounts

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SyncAndDispatchCoroutine(
    private val accountRepository: AccountRepository,
    private val context: Context,
    private val token: AuthToken,
    private val user: UserData,
    private val sessionHolder: SdkSessionHolder
) {
    suspend operator fun invoke() {
        val authResponse = accountRepository.fetchLaunchSync(context, token, user)
        withContext(Dispatchers.Main) {
            sessionHolder.handleLaunchSyncResponse(context, authResponse, token, user)
        }
    }
}
