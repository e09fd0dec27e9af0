/*
 * Groups the string keys the feedback module uses to name values such as type, orientation,
 * source, file name and attachment position.
 */
package com.zoho.apptics.feedback

internal object AppticsFeedbackConsts {
    const val TYPE = "type"
    const val IS_LOGS = "isLogs"
    const val ORIENTATION = "orientation"
    const val FEEDBACK_SOURCE = "source"
    const val FILE_NAME = "fileName"
    const val DEFAULT_FEEDBACK_MESSAGE = "defaultFeedbackMessage"
    const val PREVIOUS_SCREEN_NAME = "previousScreenName"
    const val ATTACHMENT_POSITION = "attachmentPosition"
    const val FILE_SIZE = "fileSize"
}
