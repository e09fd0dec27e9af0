package com.zoho.sheet.android.reader.feature.actionTile

/**
 * Click handler for an action-tile menu item: hides the action tile and
 * dispatches the item's type to the view model.
 */
internal class ActionTileMenuAction(
    private val viewModel: ActionTileViewModel,
    private val menu: ActionTileInfo,
) : () -> Unit {
    override fun invoke() {
        // The tile is hidden before dispatch, so the handler always runs with the tile already
        // dismissed.
        viewModel.showActionTile(show = false)
        viewModel.getActionTileClickListener(menu.type)
    }
}
