package com.zoho.sheet.android.reader.feature.ole

/**
 * Sizes of the OLE selection handles in pixels, set by ZSOleContainer from the current density.
 */
object ZSOleConstants {
    var touchCircleRadius: Float = 0f
    var selectionHandleDiameter: Float = 0f
}
