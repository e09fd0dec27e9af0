/*
 * Decides whether toolbar options are enabled by running an ordered chain of checks over nullable
 * document and connection flags, and each check may return early. A null flag counts as false,
 * except that a null network state counts as connected.
 */
package com.zoho.sheet.android.reader.feature.toolbar.usecase

import com.zoho.sheet.android.di.ViewModelScope
import javax.inject.Inject

@ViewModelScope
class ToolbarUiStateUseCase @Inject constructor() {

    fun refreshToolbarOptions(uiStateUseCaseInput: ToolbarUiStateUseCaseInput): Boolean {
        // Loading is checked before everything else, so a loading document always disables the
        // options.
        if (uiStateUseCaseInput.isDocLoading != null && uiStateUseCaseInput.isDocLoading == true)
            return false
        // Disconnected and not offline disables the options, and a null offline counts as not
        // offline. Disconnected but offline falls through and reaches true at the offline check
        // below, unless an undo or redo refresh decides first.
        if (uiStateUseCaseInput.isNetworkConnected != null && uiStateUseCaseInput.isNetworkConnected == false) {
            if (uiStateUseCaseInput.isOffline == null || uiStateUseCaseInput.isOffline == false) return false
        }

        // An undo refresh is checked before a redo refresh. A null counter counts as zero, so an
        // undoCounter of null gives false and 3 gives true.
        if (uiStateUseCaseInput.undoRefresh != null && uiStateUseCaseInput.undoRefresh == true)
            return uiStateUseCaseInput.undoCounter ?: 0 > 0
        if (uiStateUseCaseInput.redoRefresh != null && uiStateUseCaseInput.redoRefresh == true) return uiStateUseCaseInput.redoCounter ?: 0 > 0

        if (uiStateUseCaseInput.isRemoteDoc != null && uiStateUseCaseInput.isRemoteDoc == true) return true

        if (uiStateUseCaseInput.isCloudDriveDoc != null && uiStateUseCaseInput.isCloudDriveDoc == true) return true

        if (uiStateUseCaseInput.isEditingEnabled != null && uiStateUseCaseInput.isEditingEnabled == true || uiStateUseCaseInput.isOffline != null && uiStateUseCaseInput.isOffline == true) return true

        if (uiStateUseCaseInput.isCommentable != null && uiStateUseCaseInput.isCommentable == true) return true
        return false
    }

    abstract class ToolbarUiStateUseCaseInput {
        abstract var isNetworkConnected: Boolean?
        abstract var undoRefresh: Boolean?
        abstract var redoRefresh: Boolean?
        abstract var isDocLoading: Boolean?
        abstract var undoCounter: Int?
        abstract var redoCounter: Int?
        abstract var isRemoteDoc: Boolean?
        abstract var isCloudDriveDoc: Boolean?
        abstract var isPublishDoc: Boolean?
        abstract var isEditingEnabled: Boolean?
        abstract var isCommentable: Boolean?
        abstract var isExportable: Boolean?
        abstract var isOffline: Boolean?
    }
}
