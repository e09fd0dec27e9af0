package com.zoho.desk.provider.blueprint

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Blueprint state that Gson fills from JSON and that Android passes between components as a
 * Parcelable, writing and reading its four fields in one fixed order.
 */
open class ZDTicketBluePrintState() : Parcelable{

    /** Blueprint state name. */
    @SerializedName("name")
    var name: String = ""

    /** Blueprint state id. */
    @SerializedName("id")
    var id: String = ""

    /** Blueprint state type. */
    @SerializedName("type")
    var type: String = ""

    /**  Due date for the ticket. */
    @SerializedName("dueDate")
    var dueDate: String? = null

    /**
     * Reads in the same order writeToParcel writes, dueDate first; changing only one of the two
     * orders would put values into the wrong fields. Null strings fall back to empty, except
     * dueDate, which stays nullable.
     */
    constructor(parcel: Parcel) : this() {
        dueDate = parcel.readString()
        name = parcel.readString()?: ""
        id = parcel.readString()?: ""
        type = parcel.readString() ?: ""
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dueDate)
        parcel.writeString(name)
        parcel.writeString(id)
        parcel.writeString(type)
    }

    /**
     * Lets Android rebuild single instances and arrays from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<ZDTicketBluePrintState> {
        override fun createFromParcel(parcel: Parcel): ZDTicketBluePrintState {
            return ZDTicketBluePrintState(parcel)
        }

        override fun newArray(size: Int): Array<ZDTicketBluePrintState?> {
            return arrayOfNulls(size)
        }
    }
}
