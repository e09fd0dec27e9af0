/*
 * Reads text aloud with Android TextToSpeech, creating the engine on the first speak call and
 * holding that text until initialization reports success. Text longer than the engine's input
 * limit is split into chunks; the first chunk flushes the queue, later ones append, and only the
 * last carries the caller's utteranceId. Progress callbacks keep isSpeaking and currentUtteranceId
 * current and forward changes to onStateChanged. After shutdown, the next speak builds a fresh
 * engine.
 */
package com.zoho.searchsdk.zia.util

import android.content.Context
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import java.util.Locale

class ZiaReadAloudManager(private val context: Context) {

    private var tts: TextToSpeech? = null
    private var isInitialized = false
    private var pendingText: String? = null
    private var initFailed = false
    var isSpeaking = false
        private set

    /** The utteranceId of the utterance the engine last started speaking, or null if none has started yet. */
    var currentUtteranceId: String? = null
        private set

    /** Called whenever speaking state changes; passes true when speaking started and false when it stopped. */
    var onStateChanged: ((speaking: Boolean) -> Unit)? = null

    private fun initTts() {
        // Returns early while an engine exists and has not failed, so calls during an
        // initialization still in progress don't create a second engine.
        if (tts != null && !initFailed) return
        tts?.shutdown()
        initFailed = false
        tts = TextToSpeech(context.applicationContext) { status ->
            isInitialized = status == TextToSpeech.SUCCESS
            initFailed = !isInitialized
            if (isInitialized) {
                tts?.language = Locale.getDefault()
                tts?.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
                    override fun onStart(utteranceId: String?) {
                        isSpeaking = true
                        currentUtteranceId = utteranceId
                        onStateChanged?.invoke(true)
                    }
                    override fun onDone(utteranceId: String?) {
                        isSpeaking = false
                        onStateChanged?.invoke(false)
                    }
                    @Deprecated("Deprecated in API 21+")
                    override fun onError(utteranceId: String?) {
                        isSpeaking = false
                        onStateChanged?.invoke(false)
                    }
                    override fun onError(utteranceId: String?, errorCode: Int) {
                        isSpeaking = false
                        onStateChanged?.invoke(false)
                    }
                })
                // Replays the buffered text only after the listener is attached, so its progress
                // is reported.
                pendingText?.let { text ->
                    speakInternal(text, pendingUtteranceId ?: "askzia_pending")
                    pendingText = null
                    pendingUtteranceId = null
                }
            }
        }
    }

    /**
     * Paired with pendingText, and cleared together with it once the buffered text is spoken.
     */
    private var pendingUtteranceId: String? = null

    private fun speakInternal(text: String, utteranceIdBase: String) {
        val maxLength = TextToSpeech.getMaxSpeechInputLength()
        if (text.length <= maxLength) {
            tts?.speak(text, TextToSpeech.QUEUE_FLUSH, null, utteranceIdBase)
        } else {
            // Example: a limit of 4000 and 9000 characters give chunks of 4000, 4000 and 1000 with
            // ids base_part0, base_part1 and base, so the caller's id marks the final chunk.
            val chunks = text.chunked(maxLength)
            chunks.forEachIndexed { index, chunk ->
                val queueMode = if (index == 0) TextToSpeech.QUEUE_FLUSH else TextToSpeech.QUEUE_ADD
                tts?.speak(chunk, queueMode, null, if (index == chunks.size - 1) utteranceIdBase else "${utteranceIdBase}_part$index")
            }
        }
    }

    fun speak(text: String, utteranceId: String) {
        if (text.isBlank()) return
        // stop interrupts the engine, including queued chunks.
        stop()
        // Only the latest text is kept pending. After a failed init, initTts recreates the
        // engine on the next call.
        if (!isInitialized) {
            pendingText = text
            pendingUtteranceId = utteranceId
            initTts()
            return
        }
        speakInternal(text, utteranceId)
    }

    fun stop() {
        tts?.stop()
        // Notifies only on a real transition, so the stop() inside speak stays silent when nothing
        // was playing.
        if (isSpeaking) {
            isSpeaking = false
            onStateChanged?.invoke(false)
        }
    }

    fun shutdown() {
        stop()
        tts?.shutdown()
        tts = null
        // Clearing this flag along with tts makes the next speak re-run initTts.
        isInitialized = false
        onStateChanged = null
    }
}
