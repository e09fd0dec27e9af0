/*
 * Collects ZiaUiEvent values from a flow and turns each into a UI side effect: a snackbar, an
 * activity launch, speech input, or a write to a MutableState the composable screen observes. The
 * caller owns those state holders and reacts to them by scrolling, showing the feedback sheet or
 * showing the service sheet. Because emit suspends while a snackbar is showing, events collected
 * sequentially wait behind it.
 */
package com.zoho.searchsdk.zia.compose

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState

import com.zoho.searchsdk.ZohoOneSearchSDK
import com.zoho.searchsdk.activities.dashboard.CardSearchResultsActivity
import com.zoho.searchsdk.listeners.calloutlisteners.SDKCalloutListener

import kotlinx.coroutines.flow.FlowCollector

// ── UI Event Collector ────────────────────────────────────────────────────────

internal class ZiaUiEventCollector(
    private val snackbarHostState: SnackbarHostState,
    private val context: Context,
    private val viewModel: ZiaChatViewModel,
    private val composeView: View,
    private val scrollToBottom: MutableState<Boolean>,
    private val feedbackEvent: MutableState<ZiaUiEvent.ShowFeedbackSheet?>,
    private val showServiceSheet: MutableState<Boolean>,
) : FlowCollector<ZiaUiEvent> {

    override suspend fun emit(value: ZiaUiEvent) {
        when (value) {
            is ZiaUiEvent.ShowToast -> {
                // Dismissing the visible snackbar first makes a new toast replace it instead of
                // queueing behind it; showSnackbar then suspends until the short duration ends or
                // it is dismissed.
                snackbarHostState.currentSnackbarData?.dismiss()
                snackbarHostState.showSnackbar(value.message, duration = SnackbarDuration.Short)
            }
            is ZiaUiEvent.OpenUrl -> {
                // A URL that no app can handle is left unopened.
                try {
                    // Uri.parse does not validate the string, so a malformed URL surfaces only as
                    // a failure to find a handling activity.
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(value.url)))
                } catch (e: ActivityNotFoundException) {
                }
            }
            is ZiaUiEvent.CopyToClipboard -> { }
            is ZiaUiEvent.StartVoiceInput -> startSpeechRecognition(context, viewModel)
            is ZiaUiEvent.StopVoiceInput  -> { }
            is ZiaUiEvent.ScrollToBottom  -> {
                // Toggled so that every event changes the state and triggers a scroll
                scrollToBottom.value = !scrollToBottom.value
            }
            is ZiaUiEvent.ShowFeedbackSheet    -> feedbackEvent.value = value
            is ZiaUiEvent.ShowServiceSelectSheet -> showServiceSheet.value = true
            is ZiaUiEvent.OpenSearchResults    -> {
                // Opens the search results screen for one service, with the boolean extra "zia"
                // set to true.
                val intent = Intent(context, CardSearchResultsActivity::class.java)
                intent.putExtra("service", value.serviceName)
                intent.putExtra("zia", true)
                context.startActivity(intent)
            }
            is ZiaUiEvent.OpenCallout -> {
                // The listener is built per event from the tapped result and its metadata, and
                // opens it against composeView with ZohoOneSearchSDK.isTab() as the last argument.
                val sdkCalloutListener = SDKCalloutListener(context, value.targetResult, value.metaData)
                sdkCalloutListener.openResult(composeView, true,true, ZohoOneSearchSDK.isTab())
            }
            is ZiaUiEvent.OpenSummaryResultsList -> {
                // Uses the same activity as OpenSearchResults but passes a title and sets
                // "result_list" instead of "zia".
                val intent = Intent(context, CardSearchResultsActivity::class.java)
                intent.putExtra("service",value.serviceName)
                intent.putExtra("title",value.title)
                intent.putExtra("result_list", true)
                context.startActivity(intent)             }
        }
    }
}
