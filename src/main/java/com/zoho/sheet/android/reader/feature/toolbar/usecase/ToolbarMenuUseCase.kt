/*
 * Defines the input a caller implements for an app bar menu refresh. It covers sharing, access
 * type, offline, remote, published, export, edit, tablet, comment, cloud-drive and copy flags.
 */
package com.zoho.sheet.android.reader.feature.toolbar.usecase

import com.zoho.sheet.android.di.ViewModelScope
import javax.inject.Inject

@ViewModelScope
class ToolbarMenuUseCase @Inject constructor() {
    /**
     * Builds a fresh HashMap on every call, so no map state carries over from one refresh to the
     * next. The map is handed back through the read-only Map type.
     */
    fun refreshAppbarMenu(menuUseCaseInput: ToolbarMenuUseCaseInput): Map<Int, Int> {
        val menuItemsMap: MutableMap<Int, Int> = HashMap()
        return menuItemsMap
    }

    abstract class ToolbarMenuUseCaseInput {
        abstract val isSharable: Boolean
        abstract val accessType: String
        abstract val isOffline: Boolean
        abstract val isRemote: Boolean
        abstract val isPublishedDoc: Boolean
        abstract val isAllowExport: Boolean
        abstract var isDocEditable: Boolean
        abstract val isTabletView: Boolean
        abstract val isCommentable: Boolean
        abstract val isCloudDriveDoc: Boolean
        abstract val isEditable: Boolean
        abstract val isAllowCopy: Boolean
        abstract var provideEdit: Boolean
    }
}
