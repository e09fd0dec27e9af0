/*
 * Immutable value carrying one feedback entry for a message, with generated equality and copy.
 */
package com.zoho.searchsdk.zia.compose

import android.net.Uri

/**
 * Only the first four fields are required; the rest default to empty or false.
 */
data class ZiaFeedbackSubmission(
    val messageId: String,
    val isPositive: Boolean,
    val feedbackType: String,
    val description: String,
    val images: List<Uri> = emptyList(),
    val query: String = "",
    val includeQuery: Boolean = false
)
