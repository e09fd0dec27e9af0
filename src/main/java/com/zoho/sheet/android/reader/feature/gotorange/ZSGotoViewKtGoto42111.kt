/*
 * Content lambda for the animated visibility wrapper that ignores the animation scope and renders
 * the suggestion bar from the shared name list and view model.
 */
package com.zoho.sheet.android.reader.feature.gotorange

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList

import com.zoho.sheet.android.data.workbook.range.type.namedRange.NamedExpression

internal class ZSGotoViewKtGoto42111(
    private val nameRangeList: SnapshotStateList<NamedExpression>,
    private val viewModel: ZSGotoViewModel
) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override operator fun invoke(scope: AnimatedVisibilityScope) {
    SuggestionBar(nameRangeList,viewModel)
        }
}
