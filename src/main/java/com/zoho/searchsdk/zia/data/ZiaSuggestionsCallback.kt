/*
 * Receives suggestion lists keyed by service name, or a failure signal.
 */
package com.zoho.searchsdk.zia.data

interface ZiaSuggestionsCallback {
    fun onSuccess(suggestionsByService: Map<String, List<String>>)
    fun onFailure()
}
