/*
 * Immutable record of one query and its reply state, along with its mentions, target service and
 * portal, feedback, speech and stop flags.
 */
package com.zoho.searchsdk.zia.compose

import com.zoho.searchsdk.zia.data.ZiaMentionObject

/**
 * A new message starts in Loading, is aimed at service "all", and is retryable but not complete.
 */
data class ZiaMessageState(
    val id: String,
    val query: String,
    val mentionList: List<ZiaMentionObject> = emptyList(),
    val mentionedUserName: String? = null,
    val responseState: ZiaResponseState = ZiaResponseState.Loading("Understanding the query"),
    val feedback: Boolean? = null,
    val isSpeaking: Boolean = false,
    val service: String = "all",
    val serviceName: String? = null,
    val portalId: String? = null,
    val stopped: Boolean = false,
    val canRetry: Boolean = true,
    val isAction: Boolean = false,
    val isComplete:Boolean=false

)
