package com.zoho.apptics.core.quartz

import com.zoho.quartz.core.model.RecordingResult
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Stand-in (analytics SDK core, outside code): events of the screen-recording module.
 */
class ScreenRecordingEventBus {

    sealed class ZAQEvents {
        object RecordingSessionStarted : ZAQEvents()
        class RecordingCompleted(val recordingResult: RecordingResult?) : ZAQEvents()
    }

    private val events = MutableSharedFlow<ZAQEvents>(extraBufferCapacity = 8)

    val eventBus: SharedFlow<ZAQEvents>
        get() = events

    fun post(event: ZAQEvents) {
        events.tryEmit(event)
    }
}
