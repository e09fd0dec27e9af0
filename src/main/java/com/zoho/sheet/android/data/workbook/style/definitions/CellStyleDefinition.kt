/*
 * Keeps a registry of cell styles keyed by style name, alongside a table from short mapped keys to
 * those names. initStyles feeds each JSON entry to addStyle, which parses it into a CellStyleImpl
 * and gives a name a mapped key only the first time that name is seen. getMappedKey and
 * getStyleDefinition translate between the two tables. mergeStyles renames a style in both tables,
 * and removeStyle drops it by mapped key or by name.
 */
package com.zoho.sheet.android.data.workbook.style.definitions

import com.zoho.sheet.android.data.workbook.style.CellStyle
import com.zoho.sheet.android.data.workbook.style.CellStyleImpl
import com.zoho.sheet.android.utils.ZSLogger
import org.json.JSONObject

class CellStyleDefinition {

    // Mapped key (m0, m1, ...) to style name
    var mappedStyles = HashMap<String , String>()
    /**
     * Style name to parsed style; a name keeps the mapped key it got on first insertion even when
     * its style is replaced.
     */
    var styles = HashMap<String , CellStyle>()

    /**
     * Never decremented, so mapped keys freed by removeStyle are not reused.
     */
    private var styleCount = 0

    private val default_key : String = "Default"

    fun addStyle(key: String, styleDefinition: String?) {
        // Adding only value for an existing key (using hashmap value updation)
        if(styles.containsKey(key)) {
            val styleObj = CellStyleImpl(styleDefinition)
            if(default_key.equals(key) || "Heading".equals(key) || "Heading1".equals(key) || "Result".equals(key) || "Result1".equals(key)) {
                // These built-in names lose their background color whether they are new or
                // replaced.
                styleObj.backgroundColor = ""
            }
            styles[key] = styleObj
        } else if(default_key.equals(key)) {
            val styleObj = CellStyleImpl(styleDefinition)
            styleObj.backgroundColor = ""
            // Default always takes m0 and does not advance styleCount, so the first other new name
            // becomes m1.
            mappedStyles.put("m0", key)
            styles[key] = styleObj
        } else {
            val styleObj = CellStyleImpl(styleDefinition)
            if("Heading".equals(key) || "Heading1".equals(key) || "Result".equals(key) || "Result1".equals(key)) {
                styleObj.backgroundColor = ""
            }
            // Advanced even when the name becomes its own mapped key below: adding a
            // zsa_client_first_style name and then "A" maps "A" to m2.
            styleCount += 1
            val mappedKey = if(key.contains("zsa_client_first_style"))
                key
                else "m$styleCount"
            mappedStyles.put(mappedKey, key)
            styles[key] = styleObj
        }
    }

    /**
     * Scans every mapped key and returns the first whose style name matches, or null when none
     * does.
     */
    fun getMappedKey(styleName: String): String? {
        val keys = mappedStyles.keys
        keys.forEach {
            if(mappedStyles[it].equals(styleName)) {
                return it
            }
        }
        return null
    }

    fun getStyleDefinition(mappedKey: String): CellStyle? {
        if(mappedStyles.containsKey(mappedKey)) {
            val styleName = mappedStyles[mappedKey]
            return styles.get(styleName)
        }
        return null
    }

    fun initStyles(styleJson: JSONObject) {
        val keys = styleJson.keys()

        while (keys.hasNext()) {
            val key = keys.next()
            val value = styleJson.getString(key)
            addStyle(key, value)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun mergeStyles(prevKey: String, newKey: String) {
        if (prevKey.equals(newKey)) {
            ZSLogger.LOGD("SYNC_STYLE ISSUE CHECK " , "style name match " + prevKey + "  " + newKey)
            return
        }
        // Only the first mapped entry naming prevKey is rewritten; with no such entry, styles is
        // left unchanged.
        for (entry in mappedStyles.entries) {
            if(entry.value.equals(prevKey)) {
                entry.setValue(newKey)
                val prevStyle = styles[prevKey]
                (styles as HashMap<String, CellStyle?>)[newKey] = prevStyle
                styles.remove(prevKey)
                break
            }
        }
    }

    fun replaceKey(mappedKey: String?, newKey: String?) {

    }

    /**
     * A mapped key removes both entries; otherwise the key is taken as a style name, and any
     * mapped entry pointing to it remains.
     */
    fun removeStyle(key: String) {
        if(mappedStyles.containsKey(key)) {
            val styleName = mappedStyles[key]
            styles.remove(styleName)
            mappedStyles.remove(key)
        } else {
            if(styles.containsKey(key)) {
                styles.remove(key)
            }
        }
    }
}
