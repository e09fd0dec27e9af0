/*
 * Pairs a feedback type key with the string resource shown as its label.
 */
package com.zoho.searchsdk.zia.compose.components.sheets

import androidx.annotation.StringRes

internal data class FeedbackTypeOption(
    val key: String,
    @StringRes val labelResId: Int
)
