/*
 * Suspends on the session holder's fetchUser for the held user and returns its result, which may
 * be null.
 */
package com.zoho.accounts.zohoaccounts

internal class ReloadUserCoroutine(
    private val sessionHolder: SdkSessionHolder,
    private val userData: UserData
) {
    suspend operator fun invoke(): UserData? {
        return sessionHolder.fetchUser(userData)
    }
}
