/*
 * Stores a public key in SecurePreferences under the given tag, creating a new SecurePreferences
 * on each call.
 */
package push

import android.content.Context
import crypto.SecurePreferences

object PushRegistration {
    fun register(context: Context, tag: String, publicKey: String) {
        val securePrefs = SecurePreferences()
        securePrefs.putValue(context, tag, publicKey)
    }
}
