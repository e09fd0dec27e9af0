/*
 * Click handler for one suggestion row. It reads the named expression at its index from the shared
 * list when the click happens, then asks the view model to show that range.
 */
package com.zoho.sheet.android.reader.feature.gotorange

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.zoho.sheet.android.data.workbook.range.type.namedRange.NamedExpression

internal class GotoSuggestionClickAction(
    private val viewModel: ZSGotoViewModel,
    private val suggestionList: SnapshotStateList<NamedExpression>,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        viewModel.showRange(suggestionList[index])
    }
}
