/*
 * Holds one member's share settings: role, share type, an optional message, and notification and
 * outside-sharing flags that both default to false.
 */
package com.zoho.workdrive.webservice.data.request

import com.zoho.workdrive.webservice.constants.Roles
import com.zoho.workdrive.webservice.constants.ShareType

data class ShareMultipleRequestData(
    val memberId:String,
    val role: Roles,
    val shareType: ShareType,
    val message:String?=null,
    val sendNotificationMail: Boolean = false,
    val allowSharingOutside: Boolean = false
)
