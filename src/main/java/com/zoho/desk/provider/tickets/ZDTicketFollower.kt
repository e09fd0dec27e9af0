/*
 * Maps one ticket follower from JSON. The name and photo URL may be null, while following, id and
 * email start as empty strings.
 */
package com.zoho.desk.provider.tickets

import com.google.gson.annotations.SerializedName

/**
 * A class denoting ticket follower.
 */
open class ZDTicketFollower{
    @SerializedName("firstName")
    var firstName: String? = null
    @SerializedName("lastName")
    var lastName: String? = null
    @SerializedName("photoURL")
    var photoURL: String? = null
    @SerializedName("following")
    var following: String = ""
    @SerializedName("id")
    var id: String = ""
    @SerializedName("email")
    var email: String = ""
}
