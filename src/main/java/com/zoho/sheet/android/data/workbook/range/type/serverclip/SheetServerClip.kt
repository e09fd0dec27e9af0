/*
 * Adds the stc string to the shared clip contract for sheet-level clips.
 */
package com.zoho.sheet.android.data.workbook.range.type.serverclip

interface SheetServerClip : ServerClip {

    fun getStc(): String?

    fun setStc(stc: String)

}
