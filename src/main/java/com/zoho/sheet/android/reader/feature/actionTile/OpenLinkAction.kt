package com.zoho.sheet.android.reader.feature.actionTile

/**
 * Click handler that opens the link content of the current cell.
 */
internal class OpenLinkAction(
    private val viewModel: ActionTileViewModel,
) : () -> Unit {
    override fun invoke() {
        // The raw linkContent is opened without the place-in-document conversion used for list
        // entries.
        viewModel.onOpenLinkClicked(viewModel.linkContent)
    }
}
