/*
 * Declares compile-time string constants: a settings file name and the keys stored for feedback
 * settings.
 */
package com.zoho.apptics.feedback

internal object FeedbackPrefConsts {
    const val FILE_NAME = "feedback_settings"
    const val SFF_FLAG = "sff_flag"
    const val DONT_SHOW_SHAKE_POPUP = "dontShowShakePopUp"
    const val ANONYMOUS_ALERT_POPUP = "anonymousAlertPopup"
    const val ANONYMOUS_ALERT_BY_DEFAULT_POPUP = "anonymousAlertByDefault"
    const val STATE = "feed_state"
}
