/*
 * Renders the call-option popup as a surface-coloured column with 8dp vertical padding, drawing
 * one 34dp-high CallOptionItem for each entry the view model returns for the given isNewContact
 * flag.
 */
package com.zoho.sheet.android.reader.feature.actionTile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.background
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Composable column holding every entry of the call-option dropdown popup.
 *
 * Iterates the view model's call-option list and renders each entry via
 * [CallOptionItem].
 */
internal class CallOptionDropDownContent(
    private val callViewModel: ActionTileViewModel,
    private val isNewContact: Boolean?,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // IntrinsicSize.Max sizes the column to the widest entry's intrinsic width, so every row
        // shares that width.
        Column(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.surface)
                .padding(vertical = 8.dp)
                .width(IntrinsicSize.Max),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The list is fetched again on each recomposition, and isNewContact is passed through
            // unchanged, even when null.
            callViewModel.callOptionList(isNewContact).forEach {
                CallOptionItem(
                    height = 34.dp,
                    label = it.label,
                    drawable = it.drawable,
                    enable = it.enable,
                    onClick = it.onClick
                )
            }
        }
    }
}
