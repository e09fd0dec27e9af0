/*
 * Adds one lazy-list item per named expression. Each item gets the index, not the element, so the
 * row and its click action read the shared snapshot list themselves.
 */
package com.zoho.sheet.android.reader.feature.gotorange

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.zoho.sheet.android.data.workbook.range.type.namedRange.NamedExpression

internal fun LazyListScope.GotoSuggestionList(
    suggestionList: SnapshotStateList<NamedExpression>,
    viewModel: ZSGotoViewModel
) {
    items(suggestionList.size) { index ->
        GotoSuggestionItem(viewModel, suggestionList, index)
    }
}
