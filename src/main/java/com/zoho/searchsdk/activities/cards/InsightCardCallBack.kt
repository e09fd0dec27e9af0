/*
 * Callback for insight cards, reporting per-card portal results, a fetched summary, failure, or
 * closing.
 */
package com.zoho.searchsdk.activities.cards

import com.zoho.search.android.client.model.search.results.PortalResults

interface InsightCardCallBack {
    fun onCardResFetched(cardID:String,portalResults:PortalResults)
    fun onFailure()
    fun onClosed()
    fun onSummaryFetched(summary:String)
}
