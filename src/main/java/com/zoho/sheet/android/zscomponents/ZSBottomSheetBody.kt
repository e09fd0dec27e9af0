/*
 * Lays out a bottom sheet's contents in a top-aligned column. When a title is given, a title row
 * and a one-dp divider come before the caller's content. The shape, padding, drag-icon flag and
 * both icons only reach the title row, so they have no effect without a title.
 */
package com.zoho.sheet.android.zscomponents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

@Composable
fun ZSBottomSheetBody(
    title: String?,
    content: @Composable () -> Unit,
    shape: Shape,
    paddingValues: PaddingValues,
    isDragIconVisible: Boolean,
    trailingIcon: @Composable () -> Unit,
    leadingIcon: @Composable () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A null title drops both the title row and the divider, so content starts at the top of
        // the column.
        if (title != null) {
            ZSBottomSheetTitle(
                title,
                shape,
                paddingValues,
                isDragIconVisible,
                trailingIcon,
                leadingIcon
            )
            HorizontalDivider(
                thickness = 1.dp,
                color = MaterialTheme.colorScheme.outlineVariant
            )
        }
        content()
    }
}
