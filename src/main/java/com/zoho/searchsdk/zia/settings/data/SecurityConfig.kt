/*
 * Groups two link strings with a feedback sharing mode that defaults to WITH_IDENTITY.
 */
package com.zoho.searchsdk.zia.settings.data

data class SecurityConfig(
    val privacyPolicyUrl: String ="",
    val termsOfUseUrl: String = "",
    val feedbackSharing: FeedbackSharing = FeedbackSharing.WITH_IDENTITY
)
