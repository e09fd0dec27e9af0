/*
 * Static helpers for OLE image data: a character-sum of a string and the highest z-index among
 * images.
 */
package com.zoho.sheet.android.utils

import com.zoho.sheet.android.data.workbook.range.type.ole.Image

open class OleUtilR {

    companion object{

        @JvmStatic
        fun getIntValue(s: String): Int {
            var intValue = 0
            var i = 0
            val length = s.length
            while (i < length) {
                intValue += s[i].code
                i++
            }
            return intValue
        }
        @JvmStatic
        fun getMaximumButtonZ(buttons: List<Image>): Int {
            var maxButtonZ = 0
            for (button in buttons) {
                if (button.getZIndex() > maxButtonZ) {
                    maxButtonZ = button.getZIndex()
                }
            }
            return maxButtonZ
        }
    }

}
