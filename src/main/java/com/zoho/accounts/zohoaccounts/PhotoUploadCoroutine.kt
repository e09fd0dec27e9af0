/*
 * Uploads photo bytes with the given visibility through the repository and returns its result. The
 * user is read from the shared auth state, not taken as a parameter, and the bytes may be null.
 */
package com.zoho.accounts.zohoaccounts

import android.content.Context

import com.zoho.accounts.zohoaccounts.constants.PhotoVisibility

internal suspend fun photoUploadCoroutine(
    repository: AccountRepository,
    context: Context,
    fetchedToken: AuthToken,
    photoBytes: ByteArray?,
    visibility: PhotoVisibility
) = repository.uploadPhoto(
    context, AccountManager2.authState.userData, fetchedToken, photoBytes, visibility
)
