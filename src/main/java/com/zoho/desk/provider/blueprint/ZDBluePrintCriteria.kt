/*
 * Gson model of a list of field conditions plus a pattern string, both non-null by default.
 */
package com.zoho.desk.provider.blueprint

import com.google.gson.annotations.SerializedName

class ZDBluePrintCriteria {

    @SerializedName("fieldConditions")
    var fieldConditions: List<ZDBluePrintFieldCondition> = arrayListOf()

    @SerializedName("pattern")
    var pattern: String = ""
}
