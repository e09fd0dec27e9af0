package com.zoho.searchsdk.zia.settings.data

/** Whether feedback on answers is sent with the user's identity or anonymized. */
enum class FeedbackSharing {
    WITH_IDENTITY,
    ANONYMIZED
}
