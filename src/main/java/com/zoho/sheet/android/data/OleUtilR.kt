/*
 * Static helpers for OLE objects: one sums a string's character codes, the other finds the highest
 * z-index in an image list.
 */
package com.zoho.sheet.android.data

import com.zoho.sheet.android.data.workbook.range.type.ole.Image

open class OleUtilR {
    companion object{

        @Suppress("unused")
        @JvmStatic
        fun getIntValue(s:String) : Int{
            var intValue = 0
            for (l in s.indices) {
                val c = s[l]
                intValue += c.code
            }
            return intValue
        }

        @JvmStatic
        fun getMaximumButtonZ(buttons: List<Image>): Int {
            // Starting at 0 means an empty list, or one with only negative z-indexes, yields 0.
            var zIndex = 0
            for (obj in buttons) {
                if (obj.getZIndex() > zIndex) {
                    zIndex = obj.getZIndex()
                }
            }
            return zIndex
        }
    }
}
