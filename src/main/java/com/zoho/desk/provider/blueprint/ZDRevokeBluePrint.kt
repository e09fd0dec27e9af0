package com.zoho.desk.provider.blueprint

import com.google.gson.annotations.SerializedName

/**
 * Ticket blueprint revoke response.
 *
 */
open class ZDRevokeBluePrint {

    /**
     * Message response.
     */
    @SerializedName("message")
    var message: String = ""
}
