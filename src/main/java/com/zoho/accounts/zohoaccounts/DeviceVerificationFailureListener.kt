/*
 * Turns a Play services task failure into a resumed coroutine: the exception becomes the trace of
 * the device_verification_failed code, which the resumed token carries.
 */
package com.zoho.accounts.zohoaccounts

import com.google.android.gms.tasks.OnFailureListener
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class DeviceVerificationFailureListener(private val continuation: CancellableContinuation<AuthToken>) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        IAMErrorCodes.device_verification_failed.trace = exception
        // Resumes only while the continuation is still active, so a cancelled or already resumed
        // continuation is left alone.
        if (continuation.isActive)
            continuation.resume(AuthToken(IAMErrorCodes.device_verification_failed))
    }
}
