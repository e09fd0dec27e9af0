/*
 * Holds a user profile that Gson decodes from snake_case JSON keys: a list of ZDEmails entries
 * plus text fields for name, contact details, photo, locale and time zone. Every field defaults to
 * empty.
 */
package com.zoho.desk.provider.profile

import com.google.gson.annotations.SerializedName

@Suppress("unused")
open class ZDIAMProfile {
    @SerializedName("emails")
    var emails= arrayListOf<ZDEmails>()

    @SerializedName("gender")
    var gender =""
    @SerializedName("mobile")
    var mobile =""
    @SerializedName("last_name")
    var last_name =""
    @SerializedName("primary_email")
    var primary_email =""
    @SerializedName("photo_url")
    var photo_url =""
    @SerializedName("display_name")
    var display_name =""
    @SerializedName("locale")
    var locale =""
    @SerializedName("time_zone")
    var time_zone =""
    @SerializedName("first_name")
    var first_name =""
}
