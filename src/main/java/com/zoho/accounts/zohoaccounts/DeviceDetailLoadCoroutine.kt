/*
 * Registers the device for the user and token through the repository, and returns its response
 * unchanged.
 */
package com.zoho.accounts.zohoaccounts

import android.content.Context

internal suspend fun deviceDetailLoadCoroutine(
    repository: AccountRepository,
    context: Context,
    authToken: AuthToken,
    userData: UserData
) = repository.registerDevice(context, authToken, userData)
