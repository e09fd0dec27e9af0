/*
 * Describes a ticket assignee. Gson fills the id and name fields from JSON, and the class can be
 * passed between Android components as a Parcel. It writes the fields it inherits from ZDAuthor
 * first and its own three fields after them. Reading follows the same order.
 */
package com.zoho.desk.provider.tickets

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.zoho.desk.provider.threads.ZDAuthor

class ZDAssignee : ZDAuthor {

    @SerializedName("id")
    var id : String = ""
    @SerializedName("firstName")
    var firstName : String? = null
    @SerializedName("lastName")
    var lastName : String = ""


    /**
     * The superclass reads its part of the parcel first. The three reads below must then match the
     * order of the three writes in writeToParcel exactly, or every later field is read from the
     * wrong place.
     */
    constructor(parcel: Parcel) : super(parcel) {
        // A null string in the parcel becomes "" because id and lastName are non-null. firstName
        // stays nullable and is read unchanged.
        this.id = parcel.readString() ?: ""
        this.firstName = parcel.readString()
        this.lastName = parcel.readString() ?: ""
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeString(id)
        dest.writeString(firstName)
        dest.writeString(lastName)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable
     * unmarshalling looks up.
     */
    companion object CREATOR : Parcelable.Creator<ZDAssignee> {

        override fun createFromParcel(parcel: Parcel): ZDAssignee {
            return ZDAssignee(parcel)
        }

        override fun newArray(size: Int): Array<ZDAssignee?> {
            return arrayOfNulls(size)
        }
    }

}
