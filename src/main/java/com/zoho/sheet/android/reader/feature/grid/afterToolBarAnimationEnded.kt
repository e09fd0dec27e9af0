/*
 * Waits 50 ms, then stops skipping grid size changes and resets the scrollbars.
 */
package com.zoho.sheet.android.reader.feature.grid

import kotlinx.coroutines.delay

internal suspend fun GridViewViewModel.toolBarAnimationEnded() {
    delay(50)
    skipGridSizeChange(false)
    resetScrollbars()
}
