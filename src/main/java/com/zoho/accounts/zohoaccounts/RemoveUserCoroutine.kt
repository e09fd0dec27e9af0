/*
 * Returns the result of a token fetch for the user, with callbacks on and the account not marked
 * deleted.
 */
package com.zoho.accounts.zohoaccounts

class RemoveUserCoroutine(
    private val accountRepository: AccountRepository,
    private val userData: UserData,
) {

    suspend fun run(): AuthResult {
        return accountRepository.fetchToken(userData, invokeCallBack = true, isAccountDeleted = false)
    }

}
