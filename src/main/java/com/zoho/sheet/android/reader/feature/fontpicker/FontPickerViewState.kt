/*
 * Holds the font picker's state for one view-model scope: a slide animation state published
 * through LiveData, and Compose snapshot lists of font family names and font sizes.
 */
package com.zoho.sheet.android.reader.feature.fontpicker

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.MutableLiveData

import com.zoho.sheet.android.di.ViewModelScope
import com.zoho.sheet.android.zscomponents.animation.ZSSlideAnimationState

import javax.inject.Inject

@ViewModelScope
open class FontPickerViewState  @Inject constructor() {

    private val slideAnimationState = ZSSlideAnimationState(false, false,false)
    val slideAnimationStateData = MutableLiveData(slideAnimationState)
    var fontFamilyList = SnapshotStateList<String>()
    var fontSizeList = SnapshotStateList<Int>()
}
