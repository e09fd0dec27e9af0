/*
 * Click handler that asks the view model to remove the link.
 */
package com.zoho.sheet.android.reader.feature.actionTile

internal class RemoveLinkAction(
    private val viewModel: ActionTileViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.removeLink()
    }
}
