/*
 * Receives permission request outcomes, keyed by the integer permission type constants in its
 * companion.
 */
package com.zoho.sheet.android.reader.feature.export

interface PermissionGrantedListener {
    companion object {
        const val READ_CONTACTS = 0
        const val WRITE_EXTERNAL_STORAGE = 2
        const val RECORD_AUDIO = 3

    }

    fun onPermissionResult(permissionType: Int, granted: Boolean)
}
