package com.zoho.sheet.android.reader.feature.stateidentifier

import com.zoho.sheet.android.di.ViewModelScope

import javax.inject.Inject

/**
 * This class identifies the state whether cell is moving or at rest
 * */
@ViewModelScope
class DragAndDropMode @Inject constructor() :
    AbstractStateIdentifier() {
    /**
     * False while cells are at rest, and true while a cell is being moved.
     */
    var isDragDrop: Boolean = false
}
