/*
 * Maps one JSON error object's id and title, each null when absent.
 */
package com.zoho.workdrive.webservice.data

import com.google.gson.annotations.SerializedName

data class ErrorList(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("title")
    var title: String? = null
)
