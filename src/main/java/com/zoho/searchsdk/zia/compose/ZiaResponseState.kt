/*
 * Models the three stages of a reply: loading with status text, success with skill results, or a
 * possibly retryable error.
 */
package com.zoho.searchsdk.zia.compose

import com.zoho.searchsdk.zia.data.ZiaSkillResponse

sealed class ZiaResponseState {
    data class Loading(val statusText: String) : ZiaResponseState()
    data class Success(val skills: List<ZiaSkillResponse>) : ZiaResponseState()
    data class Error(val canRetry: Boolean = true) : ZiaResponseState()
}
