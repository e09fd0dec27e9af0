package com.zoho.searchsdk.zia.compose.components.results

import com.zoho.search.android.client.model.search.metadata.MetaDataObject
import com.zoho.searchsdk.viewmodel.search.ResultViewModel

/** Result rows for one service. */
internal data class ServiceResultGroup(
    val serviceName: String,
    val portalId: String,
    val viewModels: List<ResultViewModel>,
    val metaData: MetaDataObject?,
    val hasMore: Boolean,
    val totalCount: Int
)
