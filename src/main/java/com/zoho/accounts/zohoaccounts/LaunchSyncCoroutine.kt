/*
 * Decides under a mutex whether to run launch sync for a user, and then runs it. It checks the
 * login, the token and the sync-needed flag. It keeps a per-user attempt count and start time in
 * PreferenceStore, and resets them when the attempt cap is passed and a refresh is allowed. The
 * mutex keeps concurrent callers from reading and resetting these counters at the same time.
 */
package com.zoho.accounts.zohoaccounts

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class LaunchSyncCoroutine(
    private val mutex: Mutex,
    private val service: SdkSessionHolder,
    private val zuid: String,
    private val token: AuthToken,
    private val user: UserData
) {
    suspend operator fun invoke() {
        mutex.withLock {
            // This stops early and leaves the stored counters untouched if the user is logged out
            // or the token is invalid.
            if (!service.isUserLoggedIn(zuid) || !service.isValidToken(token)) return
            val changed = SsoUtils.isLaunchSyncNeeded(service.mContext, zuid)
            if (!changed) return

            // The attempt count is stored under the bare zuid as its key.
            val attempts = PreferenceStore.getInt(
                service.mContext, zuid
            )

            val key = zuid + "_launch_sync_start_time"
            val start = PreferenceStore.getLong(
                service.mContext, key
            )

            // After ten attempts, sync again only for a new SDK version or once the start time is old enough
            if (attempts >= 10) {

                var currentVersion = PreferenceStore.getString(
                    service.mContext, "ssokit_version"
                )
                // If the global version key is missing, this falls back to the per-user version
                // key.
                if (currentVersion == null) {
                    currentVersion = PreferenceStore.getString(
                        service.mContext, zuid + "_ssokit_version"
                    )
                }
                val lastRefreshVersion = PreferenceStore.getString(
                    service.mContext, user.zuid + "_launch_sync_refresh"
                )
                // This is false when either the current version or the last recorded refresh
                // version equals the hard-coded string, and true otherwise.
                val newVersionRefresh = !((currentVersion != null && currentVersion == "6.4.6-beta9") || lastRefreshVersion == "6.4.6-beta9")

                // Example: with 12 attempts, a matching version and a start 30 minutes ago, this
                // returns without syncing. With the same values and a start two hours ago, it goes
                // on.
                if (!newVersionRefresh && !SsoUtils.isOlderThanOneHour(start)) {
                    return
                }

                // Recording the string here makes the next pass see newVersionRefresh as false, so
                // the one-hour rule applies after that.
                if (newVersionRefresh) {
                    PreferenceStore.putString(
                        service.mContext,
                        user.zuid + "_launch_sync_refresh",
                        "6.4.6-beta9"
                    )
                }

                // This resets the attempt count to 0 and the start time to -1 before the sync, so
                // counting starts again.
                PreferenceStore.putInt(service.mContext, zuid, 0)
                PreferenceStore.putLong(service.mContext, key, -1)
            }

            service.launchSync(service.mContext!!, token, user)
        }
    }
}
