/*
 * Mutable input for the toolbar UI state use case, where every flag starts null and stays unset
 * until a caller fills it in.
 */
package com.zoho.sheet.android.reader.feature.toolbar

import com.zoho.sheet.android.reader.feature.toolbar.usecase.ToolbarUiStateUseCase

class ZSToolbarUiStateUseCaseInput : ToolbarUiStateUseCase.ToolbarUiStateUseCaseInput() {
    override var isDocLoading: Boolean? = null
    override var isEditingEnabled: Boolean? = null
    override var isExportable: Boolean? = null
    override var isRemoteDoc: Boolean? = null
    override var isPublishDoc: Boolean? = null
    override var undoRefresh: Boolean? = null
    /**
     * The undo and redo counters start at 0 rather than null, unlike the boolean flags.
     */
    override var undoCounter: Int? = 0
    override var redoRefresh: Boolean? = null
    override var redoCounter: Int? = 0
    override var isOffline: Boolean? = null
    override var isNetworkConnected: Boolean? = null
    override var isCloudDriveDoc: Boolean? = null
    override var isCommentable: Boolean? = null
}
