/*
 * Computes one Boolean per app bar menu entry from a snapshot of document, access and device state
 * that the caller implements, and returns a new map on each call. Most entries are false for
 * remote or offline documents. EDIT is the exception, since it needs offline. Keys are written in
 * a fixed order, and none is overwritten.
 */
package com.zoho.sheet.android.reader.feature.toolbar.usecase

import com.zoho.sheet.android.common.ZSheetConstants
import com.zoho.sheet.android.di.ViewModelScope
import com.zoho.sheet.android.reader.feature.toolbar.AppbarMenu
import javax.inject.Inject

@ViewModelScope
class ZSToolbarMenuUseCase @Inject constructor() {

    fun refreshAppbarMenu(menuUseCaseInput: ZSToolbarMenuUseCaseInput): Map<AppbarMenu, Boolean> {
        val menuItemsMap: MutableMap<AppbarMenu, Boolean> = HashMap()

        menuItemsMap[AppbarMenu.PROPERTIES] = !menuUseCaseInput.isRemote && !menuUseCaseInput.isCloudDriveDoc && !menuUseCaseInput.isOffline

        // A null docStatus passes the status test, since only the exact value 4 excludes it.
        menuItemsMap[AppbarMenu.ADDPEOPLE] =
            menuUseCaseInput.isSharable
                    && !menuUseCaseInput.isRemote
                    && !menuUseCaseInput.isOffline
                    && !menuUseCaseInput.isCloudDriveDoc
                    && !menuUseCaseInput.isExternalShare
                    && !menuUseCaseInput.isDocLocked && !menuUseCaseInput.isPublishedDoc
                    && menuUseCaseInput.docStatus != 4

        // Needs both isEditable and isDocEditable, and the document must not be published, remote,
        // offline or cloud-drive.
        menuItemsMap[AppbarMenu.COLLAB] = (!menuUseCaseInput.isPublishedDoc) && menuUseCaseInput.isEditable && !menuUseCaseInput.isRemote && !menuUseCaseInput.isOffline && !menuUseCaseInput.isCloudDriveDoc && menuUseCaseInput.isDocEditable

        // Unlike PRINT below, export is not blocked for cloud-drive documents.
        menuItemsMap[AppbarMenu.EXPORT] = !menuUseCaseInput.isRemote && !menuUseCaseInput.isOffline && menuUseCaseInput.isAllowExport

        menuItemsMap[AppbarMenu.COPY] = (!menuUseCaseInput.isRemote) && (!menuUseCaseInput.isPublishedDoc) && (!menuUseCaseInput.isOffline) && (!menuUseCaseInput.isCloudDriveDoc)

        // Either commenting or edit permission enables it, so an editor gets it even when
        // isCommentable is false.
        menuItemsMap[AppbarMenu.COMMENT] = (!menuUseCaseInput.isOffline) && (!menuUseCaseInput.isRemote)
                && (!menuUseCaseInput.isCloudDriveDoc)
                && (!menuUseCaseInput.isPublishedDoc)
                && (menuUseCaseInput.isCommentable || menuUseCaseInput.isEditable)

        menuItemsMap[AppbarMenu.PRINT] = (!menuUseCaseInput.isRemote) && (!menuUseCaseInput.isOffline) && !menuUseCaseInput.isCloudDriveDoc && menuUseCaseInput.isAllowExport

        // Share is never offered from the app bar
        menuItemsMap[AppbarMenu.SHARE] = false

        // On tablet view no ZIA key is written at all, so a lookup of ZIA there returns null
        // rather than false.
        if (!menuUseCaseInput.isTabletView)
            // The remote test fails only when the document is remote and its access type equals
            // REMOTE. A remote document with any other access type still passes.
            menuItemsMap[AppbarMenu.ZIA] = (!menuUseCaseInput.isRemote || menuUseCaseInput.accessType != ZSheetConstants.REMOTE) && !menuUseCaseInput.isOffline && !menuUseCaseInput.isPublishedDoc

        menuItemsMap[AppbarMenu.MARKASFINAL] =
            !menuUseCaseInput.isMarkedFinal &&
                    menuUseCaseInput.isMarkAsFinalReleased &&
                    menuUseCaseInput.isEditable &&
                    menuUseCaseInput.isDocEditable &&
                    !menuUseCaseInput.isOffline &&
                    !menuUseCaseInput.isRemote &&
                    !menuUseCaseInput.isExternallySharedDoc


        // MARKASFINAL needs isMarkedFinal false and ENABLE_EDITING needs it true, so at most one
        // of the two is true for a given input. ENABLE_EDITING also needs isEditable false, where
        // MARKASFINAL needs it true.
        menuItemsMap[AppbarMenu.ENABLE_EDITING] = menuUseCaseInput.isMarkedFinal &&
                menuUseCaseInput.isMarkAsFinalReleased &&
                !menuUseCaseInput.isEditable &&
                !menuUseCaseInput.isOffline &&
                !menuUseCaseInput.isRemote &&
                !menuUseCaseInput.isExternallySharedDoc

        // This is the only entry that requires offline, and it also needs provideEdit.
        menuItemsMap[AppbarMenu.EDIT] = (menuUseCaseInput.provideEdit && (menuUseCaseInput.isOffline))

        return menuItemsMap
    }

    abstract class ZSToolbarMenuUseCaseInput {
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
        abstract var isOleSelected: Boolean
        abstract var isMarkedFinal: Boolean
        abstract var isMarkAsFinalReleased: Boolean
        abstract var isExternallySharedDoc: Boolean
        abstract var docStatus: Int?
        abstract var isDocLocked: Boolean
        abstract val isExternalShare: Boolean
    }
}
