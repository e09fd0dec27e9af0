/*
 * Rebuilds the text that an edit would produce from its replacement parameters.
 */
package com.zoho.shapes.text

import android.text.SpannableStringBuilder

data class FilterData(
    val source: CharSequence,
    val start: Int,
    val end: Int,
    val destString: String,
    val dStart: Int,
    val dEnd: Int
){
    /**
     * For example, destString "hello", dStart 1, dEnd 3 and source "XY" from 0 to 2 give "hXYlo".
     */
    fun obtainFinalString(): String{
        val editable = SpannableStringBuilder(destString)
        editable.replace(dStart, dEnd, source, start, end)
        return editable.toString()
    }
}
