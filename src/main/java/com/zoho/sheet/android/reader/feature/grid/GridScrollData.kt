/*
 * Mutable holder of four Float fields, with data-class equality and copy.
 */
package com.zoho.sheet.android.reader.feature.grid

data class GridScrollData(
    var eveX: Float,
    var eveY: Float,
    var dx: Float,
    var dy: Float
)
