/*
 * Maps style names to integer dimensions read from JSON, capped at 2000, with lookups of unknown
 * names falling back to the style named defaultStyleName.
 */
package com.zoho.sheet.android.data.workbook.style.definitions

import org.json.JSONObject

class StyleDefinition(private val defaultStyleName: String) {

    private var styleMap = HashMap<String, Int>()

    fun addStyle(styleName: String, dimension: Int) {
        // For example, 2500 is stored as 2000, while 2000 and smaller values, including negatives,
        // are kept unchanged.
        styleMap[styleName] = if(dimension>2000) 2000 else dimension
    }

    fun getDimension(styleName: String): Int {
        return if(styleMap.containsKey(styleName))
            styleMap[styleName]!!
        else
            styleMap[defaultStyleName]!!
    }

    fun initStyles(stylesObj: JSONObject) {
        val keys = stylesObj.keys()

        while (keys.hasNext()) {
            val key = keys.next()
            val value = stylesObj.getInt(key)
            addStyle(key, value)
        }
    }
}
