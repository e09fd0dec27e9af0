/*
 * Pairs a collection link id with a register data entry, both optional and mapped by Gson from
 * snake_case keys.
 */
package com.zoho.workdrive.webservice.data.attributes

import com.google.gson.annotations.SerializedName
import com.zoho.workdrive.webservice.data.RegisterDataEntry

data class RegisterAttributes constructor(

    @SerializedName("collection_link_id")
    var collectionLinkId: String? = null,

    @SerializedName("data_entry")
    var dataEntry: RegisterDataEntry? = null
)
