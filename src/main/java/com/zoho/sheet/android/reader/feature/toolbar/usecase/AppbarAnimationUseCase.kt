/*
 * Gates the app bar hide and show animations on an input snapshot the caller fills, reading an app
 * bar height of zero as already hidden.
 */
package com.zoho.sheet.android.reader.feature.toolbar.usecase

import com.zoho.sheet.android.di.ViewModelScope
import javax.inject.Inject

@ViewModelScope
class AppbarAnimationUseCase @Inject constructor() {
    fun allowHideAppbarAnimation(input: AppbarAnimationUseCaseInput): Boolean {
        return !input.changeAppbarHeightRunning && input.appbarHeight != 0 && !input.isFullScreenMode && !input.isEditMode
    }

    /**
     * This uses the opposite height test to the hide check, so at most one of the two is true for
     * one input. Both are false while a height change runs, or in full-screen or edit mode.
     */
    fun allowShowAppbarAnimation(input: AppbarAnimationUseCaseInput): Boolean {
        return !input.changeAppbarHeightRunning && input.appbarHeight == 0 && !input.isFullScreenMode && !input.isEditMode
    }

    abstract class AppbarAnimationUseCaseInput {
        abstract var changeAppbarHeightRunning: Boolean
        abstract var appbarHeight: Int
        abstract var isFullScreenMode: Boolean
        abstract var isEditMode: Boolean
    }
}
