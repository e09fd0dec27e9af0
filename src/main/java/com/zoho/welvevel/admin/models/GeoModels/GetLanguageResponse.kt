/*
 * Gson parses the "LANGUAGE" JSON array of a CommonResponse reply into Language rows.
 */
package com.zoho.welvevel.admin.models.GeoModels

import com.google.gson.annotations.SerializedName
import com.zoho.welvevel.admin.models.CommonResponse

data class GetLanguageResponse(
    @SerializedName("LANGUAGE")
    val language: List<Language>
): CommonResponse()
