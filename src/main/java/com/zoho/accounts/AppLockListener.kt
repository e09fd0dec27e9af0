/*
 * Callback pair reporting an app lock's success, or its failure with an error code and message.
 */
package com.zoho.accounts

public interface AppLockListener {
    public fun onAppLockSuccess()
    public fun onAppLockError(errCode: Int, errMsg: String)
}
