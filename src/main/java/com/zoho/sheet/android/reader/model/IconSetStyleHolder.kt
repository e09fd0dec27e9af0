/*
 * Keeps the icon set styles built from the parsed icon set JSON. updateListFromJson reads every
 * key of the "iconSetShapes" object as a style name and takes the second and third items of that
 * key's first inner array as a string and an int. It adds one IconSetStyle per key, with the last
 * argument false.
 */
package com.zoho.sheet.android.reader.model

import com.zoho.sheet.android.data.workbook.range.type.iconset.IconSetStyle
import com.zoho.sheet.android.utils.ZSLogger
import org.json.JSONException
import org.json.JSONObject

class IconSetStyleHolder {
    var iconSetStyleStyle: ArrayList<IconSetStyle> = ArrayList()

    fun updateListFromJson(iconsetObj: JSONObject?) {
        iconsetObj?.let {
            if (iconsetObj.has("iconSetShapes")) {
                try {
                    val iconSetShapeJson = iconsetObj.getJSONObject("iconSetShapes")
                    val iterator = iconSetShapeJson.keys()
                    var count = 0
                    while (iterator.hasNext()) {
                        val key = iterator.next().toString()
                        val value = iconSetShapeJson.getJSONArray(key)
                        // Inserts at index count, starting from 0, so the styles from this call
                        // come before any added earlier, in key iteration order; for example,
                        // value [["a","b",3]] gives the string "b" and the int 3.
                        iconSetStyleStyle.add(count,IconSetStyle(key, value.getJSONArray(0).getString(1), value.getJSONArray(0).getInt(2), false))
                        count++
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            ZSLogger.LOGD("ICONSETSTYLE", "iconSetStyleStyle " + iconsetObj)
        }
    }

}
