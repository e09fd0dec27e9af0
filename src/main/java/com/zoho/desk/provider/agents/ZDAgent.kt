/*
 * Holds one agent record for Gson to fill from the annotated JSON keys, with no behaviour of its
 * own. Most contact and profile fields are nullable, while isConfirmed starts false and the ids,
 * status, time zone and three lists start empty.
 */
package com.zoho.desk.provider.agents

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

open class ZDAgent {
    @SerializedName("countryCode")
    var countryCode: String? = null
    @SerializedName("extn")
    var extn: String? = null
    @SerializedName("firstName")
    var firstName: String? = null
    /**
     * Gson builds this class through its no-argument constructor, so these initial values remain
     * whenever a key is absent from the JSON.
     */
    @SerializedName("isConfirmed")
    var isConfirmed: Boolean = false
    @SerializedName("langCode")
    var langCode: String? = null
    @SerializedName("lastName")
    var lastName: String? = null
    @SerializedName("mobile")
    var mobile: String? = null
    @SerializedName("phone")
    var phone: String? = null
    @SerializedName("photoURL")
    var photoURL: String? = null
    @SerializedName("profileId")
    var profileId: String? = null
    @SerializedName("roleId")
    var roleId: String? = null
    @SerializedName("zuid")
    var zuid: String? = null
    @SerializedName("timeZone")
    var timeZone: String = ""
    @SerializedName("emailId")
    var emailId: String = ""
    /**
     * Each list starts empty rather than null, so callers can iterate it even when the key is
     * missing.
     */
    @SerializedName("associatedChatDepartmentIds")
    var associatedChatDepartmentIds: ArrayList<String> = ArrayList()
    @SerializedName("associatedDepartmentIds")
    var associatedDepartmentIds: ArrayList<String> = ArrayList()
    @SerializedName("channelExpert")
    var channelExpert: ArrayList<String> = ArrayList()
    @SerializedName("rolePermissionType")
    var rolePermissionType: String = ""
    @SerializedName("aboutInfo")
    var aboutInfo: String = ""
    @SerializedName("id")
    var id: String = ""
    @SerializedName("status")
    var status: String = ""


}
