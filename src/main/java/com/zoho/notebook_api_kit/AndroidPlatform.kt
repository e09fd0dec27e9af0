/*
 * Holds Android state for the whole process in a companion object: a context the app must assign,
 * and an encryption flag that starts true.
 */
package com.zoho.notebook_api_kit

import android.content.Context

abstract class AndroidPlatform : Platform {

    companion object {
        @JvmField
        var context: Context? = null
        private var encryptionAvailable: Boolean = true

        fun getContext(): Context? {
            return context
        }

        fun isEncryptionAvailable(): Boolean {
            return encryptionAvailable
        }
    }
}
