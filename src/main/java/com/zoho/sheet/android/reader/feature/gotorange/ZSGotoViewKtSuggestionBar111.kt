/*
 * Click handler for one suggestion that passes the name at its stored index to showRange, looking
 * the entry up only when clicked.
 */
package com.zoho.sheet.android.reader.feature.gotorange

import com.zoho.sheet.android.data.workbook.range.type.namedRange.NamedExpression

internal class ZSGotoViewKtSuggestionBar111(
    private val viewModel: ZSGotoViewModel,
    private val nameRangeList: List<NamedExpression>,
    private val index: Int
) : () -> Unit {
    override operator fun invoke() {
    viewModel.showRange(nameRangeList[index])
                }
}
