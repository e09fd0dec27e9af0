package com.zoho.sheet.android.reader.feature.actionTile

import androidx.compose.foundation.lazy.LazyListScope

/**
 * `LazyListScope.() -> Unit` content builder that renders each
 * link in `viewModel.hyperLinkList` as a `HrefView` row.
 */
internal class HrefLinkListBuilder(
    private val viewModel: ActionTileViewModel,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        // The list is read once, so the count, content types and item content all index the same
        // list. No key is given, so rows are identified by position.
        val hyperLinkList = viewModel.hyperLinkList
        lazyColumn.items(
            count = hyperLinkList.size,
            contentType = HrefContentTypeLookup(HrefNoContentType, hyperLinkList),
            itemContent = { index -> HrefItemContent(hyperLinkList, viewModel).invoke(this, index) },
        )
    }
}
