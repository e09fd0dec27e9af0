/*
 * Draws one sheet tab for a lazy-list index. The active tab is the one whose id matches activeId,
 * and inactive tabs use activeSheetPosition and sheetList to decide whether to show a spacer.
 */
package com.zoho.sheet.android.reader.feature.sheetlist

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.j0_2
import androidx.compose.ui.layout.m0_2

internal class SheetTabsItemContent(
    private val items: List<ZSSheetTabItem>,
    private val activeId: String,
    private val viewModel: ZSSheetListViewModel,
    private val sheetList: List<ZSSheetTabItem>,
    private val activeSheetPosition: State<Int?>
) {
    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        val sheetTabItem = items[index]
        // Only the active tab reports its layout position and size to viewModel, and only it gets
        // the options-click and double-tap actions.
        if(sheetTabItem.id == activeId) {
            ActiveSheetTab(
                sheetTabItem = sheetTabItem,
                modifier = m0_2.a(
                    j0_2.a(Modifier, SheetTabLayoutListener(viewModel)),
                    SheetTabSizeChangedReference(viewModel)
                ),
                onClickSheetOptions = SheetTabClickedAction(viewModel),
                onDoubleTap = SheetTabDoubleTapAction(viewModel)
            )
        } else {
            // The spacer is left out just before the active tab and after the last tab. Example:
            // position 3 and 5 tabs means indexes 2 and 4 get no spacer, and index 1 gets one.
            InActiveSheetTab(
                sheetTabItem = sheetTabItem,
                modifier = Modifier,
                showSheetTabSpacer = index != (activeSheetPosition.value?:0)-1 && index < sheetList.size-1,
                onInActiveSheetTabSelected = InActiveSheetTabSelectedAction(viewModel, sheetTabItem)
            )
        }
    }
}
