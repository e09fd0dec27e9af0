/*
 * Defines a closed set of UI actions as subtypes of one sealed class, each carrying only the data
 * its handler needs, so a `when` over ZiaUiEvent can cover every case without an else branch.
 */
package com.zoho.searchsdk.zia.compose

import com.zoho.search.android.client.model.search.metadata.MetaDataObject
import com.zoho.searchsdk.viewmodel.search.ResultViewModel

sealed class ZiaUiEvent {


    data class OpenUrl(val url: String) : ZiaUiEvent()

    data class ShowToast(val message: String) : ZiaUiEvent()

    data class CopyToClipboard(val text: String) : ZiaUiEvent()

    /**
     * metaData is nullable, so handlers must not assume metadata is present.
     */
    data class OpenCallout(val targetResult : ResultViewModel, val metaData: MetaDataObject?) : ZiaUiEvent()

    data class ShowFeedbackSheet(
        val messageId: String,
        val isPositive: Boolean
    ) : ZiaUiEvent()

    /**
     * Events without a payload are singleton objects, so every emission is the same instance.
     */
    object ScrollToBottom : ZiaUiEvent()
    object StartVoiceInput : ZiaUiEvent()
    object StopVoiceInput : ZiaUiEvent()

    data class OpenSearchResults(
        val messageId: String,
        val serviceName: String
    ) : ZiaUiEvent()

    object ShowServiceSelectSheet : ZiaUiEvent()
    data class OpenSummaryResultsList(
        val serviceName: String,
        val title: String?
    ) : ZiaUiEvent()
}
