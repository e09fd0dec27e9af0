/*
 * Builds customFontsMap from a JSON object of font families, mapping each family name to a derived
 * key: the name lowercased without spaces and suffixed by its "4" code, or replaced by that code
 * when "nsm" is present.
 */
package com.zoho.sheet.android.reader.model.fonts

import java.util.TreeMap
import org.json.JSONException
import org.json.JSONObject

class CustomFontsHolder {
    /**
     * Case-insensitive ordering means names that differ only in case share one entry, and the
     * later one wins.
     */
    var customFontsMap : TreeMap<String, String> =
        TreeMap(String.CASE_INSENSITIVE_ORDER)

    fun updateMapFromJson(customFontsObj: JSONObject?){
        customFontsObj?.let {
            try {
                val familyNames : Iterator<String> = it.keys()
                while (familyNames.hasNext()){
                    val key : String = familyNames.next()
                    val value: JSONObject = it.getJSONObject(key)
                    var modifiedFontFamily : String =""
                    modifiedFontFamily = key.lowercase()
                    modifiedFontFamily = modifiedFontFamily.replace(" ", "")
                    if(value.has("4") && !value.has("nsm")){
                        val nsm : String = value.getString("4")
                        // For example, "Open Sans" with "4":"1" becomes "opensansregular", and
                        // with "25" it becomes "opensansroman"; any other code leaves "opensans".
                        if (nsm.toInt() == 1){
                            modifiedFontFamily= "$modifiedFontFamily" + "regular"
                        } else if(value.getString("4").toInt() == 25){
                            modifiedFontFamily= "$modifiedFontFamily" + "roman"
                        }
                    }else if (value.has("nsm")){
                        modifiedFontFamily = value.getString("4")
                    }
                    customFontsMap[key] = modifiedFontFamily
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }
}
