package com.zoho.searchsdk.zia.data

import com.zoho.searchsdk.R

/**
 * Feedback type options for negative responses from ZIA.
 *
 * @property displayNameResId The string resource id for displaying the feedback option.
 */
enum class ZiaNegativeFeedbackType(val displayNameResId: Int) {
    /**
     * The response was inaccurate or not helpful.
     */
    INACCURATE(R.string.searchsdk_zia_feedback_inaccurate),

    /**
     * The response was misleading.
     */
    MISLEADING_ANSWER(R.string.searchsdk_zia_feedback_misleading_answer),

    /**
     * The response contained factually incorrect information.
     */
    FACTUALLY_INCORRECT(R.string.searchsdk_zia_feedback_factually_incorrect),

    /**
     * The response was too slow.
     */
    SLOW_RESPONSE(R.string.searchsdk_zia_feedback_slow_response),

    /**
     * The response was irrelevant to the query.
     */
    IRRELEVANT(R.string.searchsdk_zia_feedback_irrelevant),

    /**
     * Other reasons not listed.
     */
    OTHERS(R.string.searchsdk_zia_feedback_others)
}
