/*
 * Gson model that maps a response's "data" array onto a list of ticket conversation comments.
 */
package com.zoho.desk.provider.comments

import com.google.gson.annotations.SerializedName
import com.zoho.desk.provider.threads.ZDTicketConversationComment

import java.util.ArrayList

open class ZDTicketCommentsList {

    /**
     * Holds comment details
     */
    @SerializedName("data")
    var data: ArrayList<ZDTicketConversationComment> = arrayListOf()
}
