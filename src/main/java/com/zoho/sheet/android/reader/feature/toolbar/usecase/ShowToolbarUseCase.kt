/*
 * Decides whether the toolbar may be shown, from five mode flags that the caller implements.
 */
package com.zoho.sheet.android.reader.feature.toolbar.usecase

import com.zoho.sheet.android.di.ViewModelScope
import javax.inject.Inject

@ViewModelScope
class ShowToolbarUseCase @Inject constructor() {

    /**
     * Any one flag being true blocks the toolbar. It shows only when the find, edit, full-screen,
     * function-listing and protected-range states are all false.
     */
    fun allowShowToolbar(input: ShowToolbarUseCaseInput): Boolean {
        return (!input.isInFindMode && !input.isInEditMode && !input.isInFullscreenMode && !input.isInFunctionListingMode && !input.isInProtectedRange)
    }

    abstract class ShowToolbarUseCaseInput {
        abstract var isInFindMode: Boolean
        abstract var isInEditMode: Boolean
        abstract var isInFullscreenMode: Boolean
        abstract var isInProtectedRange: Boolean
        abstract var isInFunctionListingMode: Boolean
    }
}
