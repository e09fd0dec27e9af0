/*
 * Mutable input for the show-toolbar use case, carrying edit, protected-range, find, full-screen
 * and function-list mode flags, each false until set.
 */
package com.zoho.sheet.android.reader.feature.toolbar

import com.zoho.sheet.android.reader.feature.toolbar.usecase.ShowToolbarUseCase

class ZSToolbarShowToolbarUseCaseInput : ShowToolbarUseCase.ShowToolbarUseCaseInput() {
    override var isInEditMode: Boolean = false
    override var isInProtectedRange: Boolean = false
    override var isInFindMode: Boolean = false
    override var isInFullscreenMode: Boolean = false
    override var isInFunctionListingMode: Boolean = false
}
