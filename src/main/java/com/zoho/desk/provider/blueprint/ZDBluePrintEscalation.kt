/*
 * Gson model of one escalation entry: integer escalationLevel and whenToEscalate, a template id,
 * and recipients typed as ZDBluePrintActionOwners, null when absent.
 */
package com.zoho.desk.provider.blueprint

import com.google.gson.annotations.SerializedName

class ZDBluePrintEscalation {

    @SerializedName("escalationLevel")
    var escalationLevel: Int = 0

    @SerializedName("escalationRecipients")
    var escalationRecipients: ZDBluePrintActionOwners? = null

    @SerializedName("templateId")
    var templateId: String = ""

    @SerializedName("whenToEscalate")
    var whenToEscalate: Int = 0
}
