/*
 * Wraps a JSON "data" array of attachments; the list starts empty.
 */
package com.zoho.desk.provider.tickets

import com.google.gson.annotations.SerializedName
import com.zoho.desk.provider.attachments.ZDAttachment

class ZDAttachmentsList {

    @SerializedName("data")
    var data = ArrayList<ZDAttachment>()
}
