/*
 * Resumes a waiting coroutine with an OK token wrapping response.a(), but only while the
 * continuation is still active.
 */
package com.zoho.accounts.zohoaccounts

import com.google.android.play.core.integrity.d_2
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class IntegrityTokenListener(private val continuation: CancellableContinuation<AuthToken>) {
    operator fun invoke(response: d_2) {
        if (continuation.isActive)
            continuation.resume(AuthToken(response.a(), IAMErrorCodes.OK))
    }
}
