package com.zoho.searchsdk.zia.data

import com.zoho.searchsdk.R

/**
 * Feedback type options for positive responses from ZIA.
 *
 * @property displayNameResId The string resource id for displaying the feedback option.
 */
enum class ZiaPositiveFeedbackType(val displayNameResId: Int) {
    /**
     * The response was relevant to the query.
     */
    RELEVANT(R.string.searchsdk_zia_feedback_relevant),

    /**
     * The response was detailed and comprehensive.
     */
    DETAILED(R.string.searchsdk_zia_feedback_detailed),

    /**
     * The response provided insightful information.
     */
    INSIGHTFUL(R.string.searchsdk_zia_feedback_insightful),

    /**
     * Other reasons not listed.
     */
    OTHERS(R.string.searchsdk_zia_feedback_others)
}
