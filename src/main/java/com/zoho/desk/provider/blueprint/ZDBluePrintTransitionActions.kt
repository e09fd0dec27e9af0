/*
 * Gson model holding feedback and reply strings, each empty when absent.
 */
package com.zoho.desk.provider.blueprint

import com.google.gson.annotations.SerializedName

class ZDBluePrintTransitionActions {

    @SerializedName("feedback")
    var feedback: String = ""

    @SerializedName("reply")
    var reply: String = ""
}
