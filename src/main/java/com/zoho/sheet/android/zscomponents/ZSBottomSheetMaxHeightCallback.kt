/*
 * Takes the measured height as the sheet's max height, but only when the sheet is expandable and
 * no fixed maximum is set.
 */
package com.zoho.sheet.android.zscomponents

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize

internal class ZSBottomSheetMaxHeightCallback(
    private val maximumHeight: Float,
    private val expandable: Boolean,
    private val maxHeight: MutableState<Float>
) : (IntSize) -> Unit {
    override fun invoke(size: IntSize) {
        // A maximumHeight of 0f means no fixed maximum; for example, a measured height of 1200
        // sets maxHeight to 1200f.
        if (maximumHeight == 0f && expandable) {
            maxHeight.value = size.height.toFloat()
        }
    }
}
