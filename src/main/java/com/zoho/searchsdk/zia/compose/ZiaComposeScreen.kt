/*
 * Builds the assistant chat screen and its voice input. ZiaComposeScreen keeps the screen-wide
 * state (drawer, snackbar host, list scroll, pending feedback event, service-sheet flag), starts
 * loading suggestions, and feeds the view model's event stream into a ZiaUiEventCollector that is
 * given the snackbar host, scroll flag, feedback and service-sheet holders. The drawer and main
 * content are built by ZiaDrawerContent and ZiaComposeScreen8 from this same state. A feedback
 * event keeps the feedback sheet on screen until the user submits or dismisses it.
 * startSpeechRecognition runs one recognition pass and reports the first phrase heard back to the
 * view model.
 */
package com.zoho.searchsdk.zia.compose

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.material3.SmallFloatingActionButton
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import com.zoho.searchsdk.ZohoOneSearchSDK
import com.zoho.searchsdk.zia.compose.components.sheets.ZiaFeedbackSheet

/**
 * The assistant chat: the history drawer around the scaffold (bar, messages, input), the view
 * model's one-shot events, and the feedback sheet they open.
 */
@Composable
fun ZiaComposeScreen(viewModel: ZiaChatViewModel) {
    val colors = ziaColors()
    val context = LocalContext.current
    val composeView = LocalView.current
    val uiState = viewModel.uiState.collectAsState()
    val scope = rememberCoroutineScope()
    val drawerState = rememberDrawerState(DrawerValue.Closed)
    val snackbarHostState = remember { SnackbarHostState() }
    val listState = rememberLazyListState()
    val scrollToBottom = remember { mutableStateOf(false) }
    // derivedStateOf updates only when listState.canScrollForward flips, so readers do not
    // recompose on every scroll frame; it is true while messages lie below the visible part of the
    // list.
    val canScrollDown = remember { derivedStateOf { listState.canScrollForward } }
    // Non-null exactly while the feedback sheet is open: it is handed to the event collector, and
    // both sheet callbacks below reset it to null.
    val feedbackEvent = remember { mutableStateOf<ZiaUiEvent.ShowFeedbackSheet?>(null) }
    val showServiceSheet = remember { mutableStateOf(false) }
    // Read from the SDK on each composition; when false, drawer swipes are disabled and the drawer
    // and top content are told history is off.
    val isChatHistoryEnabled = ZohoOneSearchSDK.isChatHistoryEnabled()

    // Keyed on the view model, so suggestions load and events are collected once per view model;
    // leaving composition cancels the effect and ends the collection.
    LaunchedEffect(viewModel) {
        viewModel.loadSuggestions()
        viewModel.events.collect(
            ZiaUiEventCollector(snackbarHostState, context, viewModel, composeView, scrollToBottom, feedbackEvent, showServiceSheet)
        )
    }

    ModalNavigationDrawer(
        drawerContent = { ZiaDrawerContent(isChatHistoryEnabled, viewModel, scope, drawerState, uiState).invoke() },
        drawerState = drawerState,
        gesturesEnabled = isChatHistoryEnabled,
        content = {
            ZiaComposeScreen8(
                colors, isChatHistoryEnabled, scope, drawerState, uiState, viewModel, snackbarHostState,
                ZohoOneSearchSDK.isTab(), context, listState, scrollToBottom, canScrollDown
            ).invoke()
        }
    )

    // The sheet's query comes from the message with the event's id; if no message in the current
    // state has that id, the sheet gets an empty string.
    feedbackEvent.value?.let { event ->
        ZiaFeedbackSheet(
            messageId = event.messageId,
            isPositive = event.isPositive,
            query = uiState.value.messages.find { it.id == event.messageId }?.query ?: "",
            onSubmit = { submission ->
                viewModel.submitFeedback(submission)
                feedbackEvent.value = null
            },
            onDismiss = { feedbackEvent.value = null }
        )
    }
}

/**
 * The round button over the chat that scrolls to the last message; shown only while [visible].
 */
@Composable
internal fun ScrollToBottomFab(visible: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // Returns before reading colours, so a hidden button emits nothing and takes no space.
    if (!visible) return
    val colors = ziaColors()
    SmallFloatingActionButton(onClick = onClick, modifier = modifier, containerColor = colors.background, contentColor = colors.textDark) {
        Icon(Icons.Filled.KeyboardArrowDown, "Scroll to bottom")
    }
}

/**
 * Voice input for the chat: listens with the device's speech recogniser and puts what was heard
 * into the input (the view model's onVoiceResult); without a recogniser, or on an error, listening
 * just stops.
 */
internal fun startSpeechRecognition(context: Context, viewModel: ZiaChatViewModel) {
    // Without a recogniser, the view model is told at once to stop voice input, and nothing is
    // created.
    if (!SpeechRecognizer.isRecognitionAvailable(context)) {
        viewModel.stopVoiceInput()
        return
    }
    // Each call creates a new recogniser, and the first of onResults or onError destroys it, so
    // one call handles one utterance.
    val recognizer = SpeechRecognizer.createSpeechRecognizer(context)
    recognizer.setRecognitionListener(object : RecognitionListener {
        override fun onResults(results: Bundle?) {
            // Only the first candidate is used; a null bundle or an empty list stops voice input
            // instead of sending text.
            val heard = results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)?.firstOrNull()
            if (heard != null) viewModel.onVoiceResult(heard) else viewModel.stopVoiceInput()
            recognizer.destroy()
        }

        override fun onError(error: Int) {
            viewModel.stopVoiceInput()
            recognizer.destroy()
        }

        // The remaining callbacks are left empty, so partial results and sound levels are not
        // shown while the user speaks.
        override fun onReadyForSpeech(params: Bundle?) {}
        override fun onBeginningOfSpeech() {}
        override fun onRmsChanged(rmsdB: Float) {}
        override fun onBufferReceived(buffer: ByteArray?) {}
        override fun onEndOfSpeech() {}
        override fun onPartialResults(partialResults: Bundle?) {}
        override fun onEvent(eventType: Int, params: Bundle?) {}
    })
    recognizer.startListening(
        Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
    )
}
