/*
 * Response whose "invite" array becomes the list of devices still awaiting enrollment; the list is
 * null when the key is absent.
 */
package com.zoho.welvevel.admin.models.response

import com.google.gson.annotations.SerializedName
import com.zoho.welvevel.admin.models.CommonResponse
import com.zoho.welvevel.admin.models.EnrollmentPendingDevice

class EnrollmentPendingResponse : CommonResponse() {
    @SerializedName("invite")
    var invites : ArrayList<EnrollmentPendingDevice> ?= null
}
