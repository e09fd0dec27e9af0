/*
 * Click handler that asks the view model to edit the single link.
 */
package com.zoho.sheet.android.reader.feature.actionTile

internal class SingleLinkEditAction(
    private val viewModel: ActionTileViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.singleLinkEdit()
    }
}
