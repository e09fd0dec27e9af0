package com.zoho.sheet.android.reader.feature.actionTile

/**
 * Click handler for an `HrefView` entry in the hyperlink list: opens the
 * link after converting a place in the document where needed.
 */
internal class OpenPlaceLinkAction(
    private val viewModel: ActionTileViewModel,
    private val link: Pair<Pair<Int, Int>, String>,
) : () -> Unit {
    /**
     * Only the link string is used, and it is converted at click time rather than when the row is
     * built.
     */
    override fun invoke() {
        viewModel.onOpenLinkClicked(
            viewModel.checkForPlaceInDocToConvert(link.second)
        )
    }
}
