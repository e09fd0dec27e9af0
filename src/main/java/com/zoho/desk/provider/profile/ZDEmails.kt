/*
 * Holds one email entry that Gson decodes from snake_case JSON keys: three flags, a numeric
 * status, the address and its created time as a raw string.
 */
package com.zoho.desk.provider.profile

import com.google.gson.annotations.SerializedName

@Suppress("unused")
open class ZDEmails {
    @SerializedName("is_confirmed")
    var is_confirmed:Boolean =false
    @SerializedName("is_group_email")
    var is_group_email:Boolean =false
    @SerializedName("is_primary")
    var is_primary:Boolean =false
    @SerializedName("is_zoho_email")
    var is_zoho_email:Boolean =false
    @SerializedName("status")
    var status:Int =0
    @SerializedName("email_id")
    var email_id:String =""
    @SerializedName("created_time")
    var created_time:String =""
}
