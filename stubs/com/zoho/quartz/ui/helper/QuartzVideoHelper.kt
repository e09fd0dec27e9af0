package com.zoho.quartz.ui.helper

import android.app.Activity
import com.zoho.quartz.core.exception.ErrorCode
import com.zoho.quartz.core.exception.QuartzException
import com.zoho.quartz.core.model.RecordingResult
import com.zoho.quartz.core.model.TimelineModel

/**
 * Stand-in (screen-recording SDK, outside code): the recording helper of the feedback screen.
 * No recording can be made here, so none is attached and an upload fails with NO_RECORDING.
 */
class QuartzVideoHelper {

    fun attachRecordingResult(recordingResult: RecordingResult): Boolean = false

    fun startVideoEditorActivity(recordingResult: RecordingResult) {
    }

    fun startVideoPlayerActivity(recordingResult: RecordingResult) {
    }

    fun getTimelineModel(recordingResult: RecordingResult): TimelineModel =
        throw QuartzException(ErrorCode.NO_RECORDING)

    fun uploadRecording(
        activity: Activity,
        recordingResult: RecordingResult,
        userEmail: String?,
        onSuccess: (String) -> Unit,
        onFailure: (ErrorCode) -> Unit
    ) {
        onFailure(ErrorCode.NO_RECORDING)
    }
}
