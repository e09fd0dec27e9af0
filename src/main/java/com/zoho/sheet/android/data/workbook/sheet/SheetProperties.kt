/*
 * Holds a sheet's basic attributes as mutable fields. Defaults mark an unset position as -1 and a
 * zoom factor of 1.2.
 */
package com.zoho.sheet.android.data.workbook.sheet

data class SheetProperties(
        var id: String? = null,
        var name: String? = null,
        var position: Int = -1,
        var styleName: String? = null,
        var zoomFactor: Float = 1.2f,
        var tabcolor: String? = null,
        var isHiddenSheet: Boolean = false,
        var isVisited: Boolean = false,
        var isProtected: Boolean = false,
        var isFaulty: Boolean = false
) {

    /**
     * This override replaces the data-class string, so only name, id, position and styleName are
     * printed; null fields appear as "null".
     */
    override fun toString(): String {
        var hashStringBuilder = ""
        hashStringBuilder += " Name : $name"
        hashStringBuilder += " Id : $id"
        hashStringBuilder += " Position : $position "
        hashStringBuilder += " StyleName : $styleName"
        return hashStringBuilder
    }
}
