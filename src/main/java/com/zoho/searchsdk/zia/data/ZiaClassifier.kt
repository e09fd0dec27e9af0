/*
 * Holds a JSON conversation context and an integer category, both mutable.
 */
package com.zoho.searchsdk.zia.data

import org.json.JSONObject

data class ZiaClassifier(var convContext: JSONObject? = null, var category:Int = 0){
}
