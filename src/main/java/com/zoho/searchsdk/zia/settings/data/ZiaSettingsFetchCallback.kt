/*
 * Receives the result of a settings fetch: the ZiaSettingsState on success, and nothing on
 * failure.
 */
package com.zoho.searchsdk.zia.settings.data

interface ZiaSettingsFetchCallback {
    fun onSuccess(settings: ZiaSettingsState)
    fun onFailure()
}
