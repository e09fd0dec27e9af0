/*
 * Describes a permissions share request body. Gson writes the type next to the nested attributes,
 * and each Kotlin property goes out under the snake_case JSON key named in its annotation.
 */
package com.zoho.workdrive.webservice.data.request

import com.google.gson.annotations.SerializedName
import com.zoho.workdrive.webservice.constants.ShareType

/**
 * The type defaults to "permissions", so callers usually pass only the attributes.
 */
data class ShareRequestData(val attributes: Attributes, val type: String = "permissions") {
    /**
     * Only roleID has no default. If the caller sets nothing else, the share is personal, a
     * notification mail is requested and the expiration is "never".
     */
    data class Attributes(
        @SerializedName("resource_id")
        val resourceID: String? = null,
        @SerializedName("shared_type")
        val sharedType: String = ShareType.Personal.key,
        @SerializedName("role_id")
        val roleID: String,
        @SerializedName("share_to")
        val shareTo: String? = null,
        @SerializedName("email_id")
        val emailID: String? = null,
        @SerializedName("message")
        val message: String? = null,
        @SerializedName("send_notification_mail")
        val sendNotificationMail: Boolean? = true,
        @SerializedName("allow_sharing_outside")
        val allowSharingOutside: Boolean? = null,
        @SerializedName("expiration_date")
        val expirationDate: String = "never"
    )
}
