/*
 * Receives the result of an accounts fetch: success carries the service name with its accounts,
 * and failure carries nothing.
 */
package com.zoho.searchsdk.zia.settings.data

interface ZiaServiceAccountsFetchCallback {
    fun onSuccess(serviceName: String, accounts: List<ZiaServiceAccount>)
    fun onFailure()
}
