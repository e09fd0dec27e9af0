package com.zoho.apptics.rateus

/**
 *  Constants for the shared preference setting keys for in-app ratings module.
 */
internal object AppticsInAppRatingsPrefConsts {
    /**
     * Renaming any of these values leaves previously stored settings unreadable under the new key.
     */
    const val FILENAME = "inAppRatingsSettings"
    const val LAST_SHOWN_DATE = "lastShownDate"
    const val NUMBER_OF_TIMES_SHOWN = "timesShown"
    const val IS_POP_UP_CANCELLED = "isPopupCancelled"
    const val LAST_NETWORK_RESPONSE = "lastNetworkResponse"
    const val CRITERIA_PROGRESSED = "criteriaProgressed"
}
