/*
 * Callback with a possibly null results array and the request code.
 */
package com.zoho.work.drive.kit.core.interfaces

interface OnPermissionResultListener {
    fun onPermissionGranted(grantedResults: IntArray?, requestCode: Int)
}
