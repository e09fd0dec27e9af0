/*
 * Mutable input for the appbar animation use case, whose edit, full-screen and appbar-closed flags
 * start false until callers set them.
 */
package com.zoho.sheet.android.reader.feature.toolbar

import com.zoho.sheet.android.reader.feature.toolbar.usecase.ZSAppbarAnimationUseCase

class ZSToolbarAppbarAnimationUseCaseInput : ZSAppbarAnimationUseCase.ZSAppbarAnimationUseCaseInput(){
    override var isEditMode: Boolean = false
    override var isFullScreenMode: Boolean = false
    override var isAppbarClosed: Boolean = false
}
