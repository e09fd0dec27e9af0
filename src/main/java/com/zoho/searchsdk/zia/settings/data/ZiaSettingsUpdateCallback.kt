/*
 * Reports a settings update's success, or its failure with an optional error description.
 */
package com.zoho.searchsdk.zia.settings.data

interface ZiaSettingsUpdateCallback {
    fun onSuccess()
    fun onFailure(errorDescription: String?)
}
