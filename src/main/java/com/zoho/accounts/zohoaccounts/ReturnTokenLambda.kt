/*
 * Wraps a fixed token in a suspend call that returns it.
 */
package com.zoho.accounts.zohoaccounts

class ReturnTokenLambda(private val token: AuthToken) {
    suspend operator fun invoke(): AuthToken = token
}
