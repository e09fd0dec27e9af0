/*
 * Builds the goto panel body as a column with a background, holding the edit view, an a2_2.h
 * element coloured from k3_2, and the suggestion bar. The same view model and named-range list are
 * handed down, so editing and suggestions act on shared state.
 */
package com.zoho.sheet.android.reader.feature.gotorange

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.l3_2
import androidx.compose.material3.a2_2
import androidx.compose.material3.k3_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.zoho.sheet.android.data.workbook.range.type.namedRange.NamedExpression

import animation.ComputePaneZeroArea

import modifiers.BorderModifiers

internal class ZSGotoViewKtGoto412(
    private val viewModel: ZSGotoViewModel,
    private val nameRangeList: SnapshotStateList<NamedExpression>
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
    Column(modifier = BorderModifiers.background(
        l3_2.h(l3_2.A(Modifier)),
        k3_2.a.a().e0()),
        verticalArrangement = Arrangement.a.j(),
        horizontalAlignment = Alignment.a.k()
    ) {
        GotoEditView(viewModel)
        a2_2.h(color = k3_2.a.a().K())
        ComputePaneZeroArea.animatedVisibility(
            this,
            visible = nameRangeList.size>0,
            content = ZSGotoViewKtGoto42111(nameRangeList,viewModel)
        )
    }
}
}
