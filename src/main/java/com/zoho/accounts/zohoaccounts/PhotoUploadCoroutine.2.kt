/*
 * Uploads a photo and then delivers the result to the callback. The network upload runs on the IO
 * dispatcher, and saving the result runs on the main thread. The second step starts only after the
 * upload returns.
 */
package com.zoho.accounts.zohoaccounts

import android.content.Context
import app.auth.AuthCallback
import com.zoho.accounts.zohoaccounts.constants.PhotoVisibility
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AccountManager2.photoUploadCoroutine(
    tokenRepository: AccountRepository,
    context: Context,
    authToken: AuthToken,
    photo: ByteArray,
    visibility: PhotoVisibility,
    callback: AuthCallback
) {
    val result = withContext(Dispatchers.IO) { tokenRepository.photoUpload(context, authToken, photo, visibility) }
    // Switches to Main so that photoSave and the callback it receives run on the UI thread.
    withContext(Dispatchers.Main) { this@photoUploadCoroutine.photoSave(result, callback) }

}
