/*
 * Wraps one call that stores the held token under the zuid, which may be null, in the session
 * holder and returns the Boolean it reports.
 */
package com.zoho.accounts.zohoaccounts

internal class ApplyTokenCoroutine(
    private val sessionHolder: SdkSessionHolder,
    private val token: AuthToken,
    private val zuid: String?
) {
    suspend operator fun invoke(): Boolean {
        return sessionHolder.storeToken(token, zuid)
    }
}
