/*
 * Holds one ticket template's name, id, layout id and portal flag, filled by Gson from the JSON
 * keys in its annotations, and carries it between Android components as a Parcelable. The parcel
 * constructor reads fields in the same order writeToParcel writes them: the flag as a byte, then
 * name, id and layout id. Changing either side alone would misread every later field.
 */
package com.zoho.desk.provider.tickettemplate

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class ZDTicketTemplateData() :Parcelable{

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

    constructor(parcel: Parcel) : this() {
        // The flag is written as 1 or 0, and any nonzero byte reads back as true.
        showInCustomerPortal = parcel.readByte() != 0.toByte()
        // A null string read from the parcel falls back to empty, so the field stays non-null.
        ticketTemplateName = parcel.readString() ?: ""
        id = parcel.readString() ?: ""
        layoutId = parcel.readString() ?: ""
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (showInCustomerPortal) 1 else 0)
        parcel.writeString(ticketTemplateName)
        parcel.writeString(id)
        parcel.writeString(layoutId)
    }

    companion object CREATOR : Parcelable.Creator<ZDTicketTemplateData> {
        override fun createFromParcel(parcel: Parcel): ZDTicketTemplateData {
            return ZDTicketTemplateData(parcel)
        }

        override fun newArray(size: Int): Array<ZDTicketTemplateData?> {
            return arrayOfNulls(size)
        }
    }

}
