package com.zoho.quartz

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import com.zoho.quartz.core.exception.ErrorCode
import com.zoho.quartz.core.exception.QuartzException
import com.zoho.quartz.core.model.IssueInfo
import com.zoho.quartz.core.model.RecordingResult
import com.zoho.quartz.core.model.SubmitResult
import com.zoho.quartz.core.model.TimelineModel
import com.zoho.quartz.ui.helper.QuartzVideoHelper
import com.zoho.quartz.ui.theme.QuartzTheme

/**
 * Stand-in for the screen-recording SDK (outside code, not served; recording needs the device's
 * screen capture): it records nothing, so there is no thumbnail and its screen does not open.
 * Apptics enables it only when the app switches recording on, which this app never does.
 */
object Quartz {

    var theme: QuartzTheme? = null
        private set

    fun setTheme(theme: QuartzTheme) {
        this.theme = theme
    }

    fun getVideoThumbnail(context: Context, recordingResult: RecordingResult): Bitmap? = null

    fun getQuartzVideoHelper(activity: Activity, savedState: Any?): QuartzVideoHelper = QuartzVideoHelper()

    fun navigateToQuartzActivity(activity: Activity) {
    }

    fun clearQuartzSession() {
    }

    /** Uploading needs the recording server (outside service) and a recording: it fails. */
    fun uploadRecordingAndSubmitIssue(activity: Activity, timelineModel: TimelineModel, issueInfo: IssueInfo): SubmitResult =
        throw QuartzException(ErrorCode.UPLOAD_FAILED)
}
