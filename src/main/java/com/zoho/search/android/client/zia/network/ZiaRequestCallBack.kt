package com.zoho.search.android.client.zia.network

import com.zoho.searchsdk.zia.data.ZiaClassifier
import metainfo.ZiaMetaInfo
import network.ErrorDetails
import search.SearchResults2

/**
 * onFailure carries error details; onClosed carries none. The other callbacks each report one
 * kind of event of the assistant's reply stream, in the order the stream sends them.
 */
interface ZiaRequestCallBack {
    fun onFailure(networkRequestError: ErrorDetails)
    fun onClosed()
    fun onActionResponse()
    fun onAnalyticalResponse(response: String)
    fun onClassified(classifierResponse: ZiaClassifier)
    fun onComment(comment: String)
    fun onConvContextUpdated(classifierResponse: ZiaClassifier)
    fun onHelpAnswerChunk(answerChunk: String)
    fun onMetaFetched(ziaMetaInfo: ZiaMetaInfo)
    fun onNarration(narration: String)
    fun onResultsFetched(searchResponse: SearchResults2)
    fun onStatusChanged(processText: String)
    fun onSummaryChunk(summaryChunk: String)
}
