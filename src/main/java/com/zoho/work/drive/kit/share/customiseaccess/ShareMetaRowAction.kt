/*
 * Flips the selection of one share entry when its row is activated, handing the inverted flag, the
 * shared selection state and the caching callback to updateSelection.
 */
package com.zoho.work.drive.kit.share.customiseaccess

import androidx.compose.runtime.MutableState
import com.zoho.work.drive.kit.share.ShareMeta

internal class ShareMetaRowAction(
    private val meta: ShareMeta,
    private val onCachePermissions: (List<ShareMeta>) -> Unit,
    private val selectionState: MutableState<SelectionState>
) : () -> Unit {
    /**
     * Passes the current entry's opposite isSelected value.
     */
    override fun invoke() {
        updateSelection(
            onUpdate = onCachePermissions,
            selectionState = selectionState,
            metas = listOf(meta),
            selectValue = !meta.isSelected
        )
    }
}
