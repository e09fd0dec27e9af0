/*
 * Gson parses the "COUNTRY" JSON array of a CommonResponse reply into Country rows.
 */
package com.zoho.welvevel.admin.models.GeoModels

import com.google.gson.annotations.SerializedName
import com.zoho.welvevel.admin.models.CommonResponse

data class GetCountryResponse(
    @SerializedName("COUNTRY")
    val countries: List<Country>
): CommonResponse()
