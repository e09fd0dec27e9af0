/*
 * Gson parses the "TIMEZONE" JSON array of a CommonResponse reply into TimeZone rows.
 */
package com.zoho.welvevel.admin.models.GeoModels

import com.google.gson.annotations.SerializedName
import com.zoho.welvevel.admin.models.CommonResponse

data class GetTimeZoneResponse(
    @SerializedName("TIMEZONE")
    val timeZone: List<TimeZone>
): CommonResponse()
