package com.zoho.apptics.core.feedback

import androidx.room.Entity
import androidx.room.PrimaryKey

/** One feedback waiting to be sent, a row of FeedbackEntity. */
@Entity
class FeedbackEntity(var deviceRowId: Int, var userRowId: Int) {
    @PrimaryKey(autoGenerate = true)
    var rowId: Int = 0
    var feedbackId: Long = 0
    var feedInfoJson: String = ""
    var guestMam: String = ""
    var syncFailedCounter: Int = 0
}

/** One file (screenshot, log or diagnostics) of a feedback, a row of AttachmentEntity. */
@Entity
class AttachmentEntity(var feedbackRowId: Int) {
    @PrimaryKey(autoGenerate = true)
    var rowId: Int = 0
    var fileUri: String = ""
    var isLogFile: Boolean = false
    var isDiagnosticsFile: Boolean = false
    var isImageFile: Boolean = false
    var syncFailedCounter: Int = 0
}
