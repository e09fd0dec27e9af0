/*
 * Converts scaled pixels to pixels with the system display metrics, adding 0.5 so intPx rounds
 * positive results, e.g. 10.6 gives 11; floatPx also carries it.
 */
package com.zoho.searchsdk.ui

import android.content.res.Resources
import android.util.TypedValue

@JvmInline
value class Sp constructor(
    private val value: Number
) {
    val floatPx: Float get() = value.toPx()
    val intPx: Int get() = this.value.toPx().toInt()

    private fun Number.toPx() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP, this.toFloat(), Resources.getSystem().displayMetrics
    ) + 0.5f
}
