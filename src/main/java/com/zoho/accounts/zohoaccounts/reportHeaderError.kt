/*
 * Turns the header_error entry into an error code and reports it, if a callback exists.
 */
package com.zoho.accounts.zohoaccounts

internal fun reportHeaderError(
    callback: IAMTokenCallback?,
    header: MutableMap<String, String>,
) {
    callback?.onTokenFetchFailed(
        Util.getErrorCode(header["header_error"]),
    )
}
