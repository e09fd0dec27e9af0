/*
 * Supplies a number format's fill character string and a repeat index.
 */
package com.zoho.grid.android.zgridview.property

interface NumberFormatStyle {

    fun getFillCharacter(): String

    fun getRepeatIndex(): Int
}
