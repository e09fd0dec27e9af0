/*
 * Holds a name, phone and email entry, which Gson maps to the JSON keys Name, Phone and Email.
 */
package com.zoho.workdrive.webservice.data

import com.google.gson.annotations.SerializedName

data class RegisterDataEntry(
        @SerializedName("Name")
        var name:String? = null,

        @SerializedName("Phone")
        var phone:String? = null,

        @SerializedName("Email")
        var email:String? = null,
)
