/*
 * Checks whether the device can authenticate with a chosen set of authenticators and, if it can,
 * shows an AndroidX BiometricPrompt whose outcome is passed to an AppLockListener. authenticate
 * picks the authenticator flags and runs the availability check. showBiometricPrompt builds the
 * prompt with the same flags. AuthCallback forwards each result as listener.a with a code and a
 * message, or as listener.b on success.
 */
package app.biometric

import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.zoho.accounts.AppLockListener
import com.zoho.accounts.zohoaccounts.IAMErrorCodes
import com.zoho.accounts.zohoaccounts.R
import java.util.concurrent.Executor

class BiometricAuth {

    fun authenticate(
        activity: FragmentActivity,
        listener: AppLockListener,
        allowDeviceCredential: Boolean
    ) {
        // The same two flag combinations are repeated in showBiometricPrompt, and both places must
        // change together so that the check approves exactly the set the prompt will use.
        val result = if (allowDeviceCredential) {
            BiometricManager.from(activity)
                .canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK or BiometricManager.Authenticators.DEVICE_CREDENTIAL)
        } else {
            BiometricManager.from(activity)
                .canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK or BiometricManager.Authenticators.BIOMETRIC_STRONG)
        }
        when (result) {
            // Every result other than BIOMETRIC_SUCCESS, such as missing hardware or nothing
            // enrolled, is reported as ERROR_NO_BIOMETRICS with the no-lock-enrolled description,
            // so the specific reason from canAuthenticate is not passed on.
            BiometricManager.BIOMETRIC_SUCCESS -> showBiometricPrompt(activity, listener, allowDeviceCredential)
            else -> listener.a(BiometricPrompt.ERROR_NO_BIOMETRICS, IAMErrorCodes.no_device_lock_enrolled.getDescription())
        }
    }

    private fun showBiometricPrompt(
        activity: FragmentActivity,
        listener: AppLockListener,
        allowDeviceCredential: Boolean
    ) {
        val promptInfoBuilder = BiometricPrompt.PromptInfo.Builder()
            .setTitle(activity.getString(R.string.android_sso_bio_metric_dialog_title))
            .setSubtitle(activity.getString(R.string.android_sso_bio_metric_dialog_description))
        if (allowDeviceCredential) {
            promptInfoBuilder.setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_WEAK or BiometricManager.Authenticators.DEVICE_CREDENTIAL)
        } else {
            // A negative button is set only on this branch, because AndroidX's build() rejects
            // negative text when DEVICE_CREDENTIAL is allowed and requires it when it is not.
            promptInfoBuilder.setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_WEAK or BiometricManager.Authenticators.BIOMETRIC_STRONG)
                .setNegativeButtonText(activity.getString(R.string.common_cancel))
        }
        val promptInfo = promptInfoBuilder.build()
        // Prompt callbacks are posted to the main thread, so the listener can update UI directly.
        val executor: Executor = ContextCompat.getMainExecutor(activity)
        val biometricPrompt = BiometricPrompt(activity, executor, AuthCallback(listener))
        biometricPrompt.authenticate(promptInfo)
    }

    private class AuthCallback(private val listener: AppLockListener) : BiometricPrompt.AuthenticationCallback() {
        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
            super.onAuthenticationError(errorCode, errString)
            listener.a(errorCode, errString.toString())
        }

        override fun onAuthenticationFailed() {
            super.onAuthenticationFailed()
            // This fires for each rejected attempt while the prompt stays open, so listener.a may
            // receive -1 several times before a final error or success arrives.
            listener.a(-1, IAMErrorCodes.device_lock_authentication_failed.getDescription())
        }

        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
            super.onAuthenticationSucceeded(result)
            listener.b()
        }
    }
}
