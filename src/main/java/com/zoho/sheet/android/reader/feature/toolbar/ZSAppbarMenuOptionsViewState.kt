/*
 * Holds app bar menu flags for one view-model scope and is created through javax.inject
 * constructor injection.
 */
package com.zoho.sheet.android.reader.feature.toolbar

import com.zoho.sheet.android.di.ViewModelScope
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import javax.inject.Inject

@ViewModelScope
class ZSAppbarMenuOptionsViewState @Inject constructor() {
    /**
     * Starts empty, so an unset entry reads as null, and changes notify Compose readers.
     */
    var appBarMenuMap: SnapshotStateMap<AppbarMenu, Boolean> = mutableStateMapOf()
}
