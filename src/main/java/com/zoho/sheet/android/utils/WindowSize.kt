/*
 * Pairs a width and a height size class, each compact, medium or expanded, both reassignable.
 */
package com.zoho.sheet.android.utils

class WindowSize(
    var widthWindowSizeType: WindowSizeType,
    var heightWindowSizeType: WindowSizeType
) {
    sealed class WindowSizeType {
        object EXPANDED : WindowSizeType()
        object MEDIUM : WindowSizeType()
        object COMPACT : WindowSizeType()
    }
}
