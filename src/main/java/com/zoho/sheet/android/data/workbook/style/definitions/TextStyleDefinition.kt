/*
 * Text-style counterpart of the cell-style registry: initStyles parses each JSON entry into a
 * TextStyleImpl stored by name, and each new name gets a mapped key t1, t2, and so on in
 * mappedStyles. mergeStyles moves a style to a new name in both maps, while removeStyle drops only
 * the style object.
 */
package com.zoho.sheet.android.data.workbook.style.definitions

import com.zoho.sheet.android.data.workbook.style.TextStyle
import com.zoho.sheet.android.data.workbook.style.TextStyleImpl
import org.json.JSONObject

class TextStyleDefinition {

    var mappedStyles = HashMap<String , String>()
    var styles = HashMap<String , TextStyle>()

    private var styleCount = 0

    fun addStyle(key: String, styleDefinition: String?) {
        // Adding only value for an existing key (using hashmap value updation)
        if(styles.containsKey(key)) {
            val styleObj = TextStyleImpl(styleDefinition)
            styles[key] = styleObj
        } else {
            val styleObj = TextStyleImpl(styleDefinition)
            styleCount += 1
            val mappedKey = "t$styleCount"
            mappedStyles.put(mappedKey, key)
            styles[key] = styleObj
        }
    }

    fun initStyles(styleJson: JSONObject) {
        val keys = styleJson.keys()

        while (keys.hasNext()) {
            val key = keys.next()
            val value = styleJson.getString(key)
            addStyle(key, value)
        }
    }

    fun mergeStyles(prevKey: String, newKey: String) {
        // Only the first mapped entry naming prevKey is renamed; if prevKey has no style, newKey
        // gets none, and with no matching entry nothing changes.
        for (entry in mappedStyles.entries) {
            if(entry.value.equals(prevKey)) {
                entry.setValue(newKey)
                val prevStyle = styles[prevKey]
                if (prevStyle != null) {
                    styles[newKey] = prevStyle
                }
                styles.remove(prevKey)
                break
            }
        }
    }

    fun removeStyle(key: String) {

        // Any tN entry in mappedStyles still points at the removed name.
        if(styles.containsKey(key)) {
            styles.remove(key)
        }
    }
}
