/*
 * Carries the screen's orientation, name, type and source into sendFeedback.
 */
package com.zoho.apptics.feedback.ui

data class DeviceMeta(
    val orientation: String,
    val screenName: String,
    val type: String,
    val source: String
)
