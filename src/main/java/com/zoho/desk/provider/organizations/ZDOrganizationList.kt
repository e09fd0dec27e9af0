/*
 * Wraps the JSON data array of organizations and defaults to an empty list when the key is absent.
 */
package com.zoho.desk.provider.organizations

import com.google.gson.annotations.SerializedName

@Suppress("unused")
open class ZDOrganizationList {
    @SerializedName("data")
    var data:ArrayList<ZDOrganization> = arrayListOf()
}
