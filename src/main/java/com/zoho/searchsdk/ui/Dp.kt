/*
 * Converts density-independent units to pixels using the system display metrics, not a context's;
 * intPx truncates toward zero.
 */
package com.zoho.searchsdk.ui

import android.content.res.Resources
import android.util.TypedValue

@JvmInline
value class Dp(
    private val value: Number) {
    val floatPx: Float get() = value.toPx()
    val intPx: Int get() = this.value.toPx().toInt()

    private fun Number.toPx() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), Resources.getSystem().displayMetrics
    )
}
