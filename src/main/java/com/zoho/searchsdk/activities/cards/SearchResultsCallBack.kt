/*
 * Delivers search results as ResultViewModel items with optional metadata, or signals a failure
 * without details.
 */
package com.zoho.searchsdk.activities.cards

import com.zoho.search.android.client.model.search.metadata.MetaDataObject
import com.zoho.searchsdk.viewmodel.search.ResultViewModel

interface SearchResultsCallBack {
    fun onSearchResultsFetched(viewModelList: List<ResultViewModel>, metaDataObject: MetaDataObject?)
    fun onFailure()
}
