/*
 * Renders one suggestion row for the name at index, with an icon and a click handler.
 */
package com.zoho.sheet.android.reader.feature.gotorange

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.zoho.sheet.android.data.workbook.range.type.namedRange.NamedExpression
import com.zoho.sheet.android.viewer.R

internal class ZSGotoViewKtSuggestionBar11(
    private val nameRangeList: List<NamedExpression>,
    private val viewModel: ZSGotoViewModel
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override operator fun invoke(items: LazyItemScope, index: Int) {
    // The !! on expressionName throws if the name is null; an empty scope string selects the
    // workbook icon, and any other scope selects the suggestion tag icon.
    SuggestionTag(
        nameRangeList.get(index).expressionName!!,
        if (nameRangeList.get(index).scope.equals("")) R.drawable.zs_named_range_workbook_icon else R.drawable.zs_ic_suggestion_tag,
        ZSGotoViewKtSuggestionBar111(viewModel,nameRangeList,index)
    )
}
}
