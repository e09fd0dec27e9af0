package com.zoho.desk.provider.tickettemplate

import com.google.gson.annotations.SerializedName

/**
 * Gson-only model, not Parcelable. ticketTemplateValues stays null when the response omits it,
 * while the string fields default to "".
 */
class ZDTicketTemplateDetail {

    /** <h1>Custom field hash map for default values
     */
    @SerializedName("ticketTemplateValues")
    var ticketTemplateValues : HashMap<String,Any?>? = null

    /** <h1>Ticket template name
     */
    @SerializedName("ticketTemplateName")
    var ticketTemplateName = ""

    /** <h1>Template id
     */
    @SerializedName("id")
    var id = ""

    /** <h1>Layout id of template
     */
    @SerializedName("layoutId")
    var layoutId = ""

    /** <h1>True if template should be showed in customer portal
     */
    @SerializedName("showInCustomerPortal")
    var showInCustomerPortal = false
}
