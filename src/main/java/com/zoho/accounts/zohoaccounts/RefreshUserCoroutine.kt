/*
 * Refreshes the held user through the repository with silent verification on and error broadcast
 * off, and returns the repository's Boolean.
 */
package com.zoho.accounts.zohoaccounts

internal class RefreshUserCoroutine(
    private val accountRepository: AccountRepository,
    private val userData: UserData
) {
    suspend operator fun invoke(): Boolean {
        return accountRepository.refreshUser(userData, silentVerification = true, errorBroadcast = false)
    }
}
