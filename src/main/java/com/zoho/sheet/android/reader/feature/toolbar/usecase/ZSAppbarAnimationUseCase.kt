/*
 * Gates the app bar hide and show animations on an explicit closed flag, together with edit and
 * full-screen modes.
 */
package com.zoho.sheet.android.reader.feature.toolbar.usecase

import com.zoho.sheet.android.di.ViewModelScope
import javax.inject.Inject

@ViewModelScope
class ZSAppbarAnimationUseCase @Inject constructor() {

    /**
     * Full-screen mode blocks only showing, not hiding, so the bar can still be hidden in full
     * screen.
     */
    fun allowHideAppbarAnimation(input: ZSAppbarAnimationUseCaseInput): Boolean {
        return !input.isAppbarClosed && !input.isEditMode
    }

    fun allowShowAppbarAnimation(input: ZSAppbarAnimationUseCaseInput): Boolean {
        return input.isAppbarClosed && !input.isFullScreenMode && !input.isEditMode
    }

    abstract class ZSAppbarAnimationUseCaseInput {
        abstract var isEditMode: Boolean
        abstract var isFullScreenMode: Boolean
        abstract var isAppbarClosed: Boolean
    }
}
