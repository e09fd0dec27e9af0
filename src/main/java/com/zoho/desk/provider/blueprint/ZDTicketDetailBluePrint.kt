package com.zoho.desk.provider.blueprint

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Ticket blueprint transition details data structure.
 *
 * @property transitions Array of available blueprint transitions.
 * @property id Blueprint id.
 * @property state Instance of [ZDTicketBluePrintState].
 */
open class ZDTicketDetailBluePrint() :Parcelable {

    /** Blueprint id. */
    @SerializedName("id") var id: String = ""

    /** ArrayList of available ticket blueprint transitions. */
    @SerializedName("transitions") var transitions: ArrayList<ZDTicketTransitions> = ArrayList()

    /** Instance of the ticket blueprint state. */
    @SerializedName("state") var state: ZDTicketBluePrintState? = null

    /**
     * Blueprint transition details data.
     *
     * @property owners Transition owners list.
     * @property id Transition id.
     * @property name Transition name.
     */
    open class ZDTicketTransitions() : Parcelable {

        /** Transition name. */
        @SerializedName("name")
        var name: String = ""

        /** Transition id. */
        @SerializedName("id") var id: String = ""

        /** Transition owners list. */
        @SerializedName("owners") var owners: ArrayList<ZDBluePrintOwners> = ArrayList()

        /**
         * Mirrors writeToParcel: name, then id, then the owners list.
         */
        constructor(parcel: Parcel) : this() {
            name = parcel.readString() ?: ""
            id = parcel.readString() ?: ""
            // A null list read back becomes an empty list. Elements load with the
            // ZDBluePrintOwners class loader.
            owners = parcel.readArrayList(ZDBluePrintOwners::class.java.classLoader) as ArrayList<ZDBluePrintOwners>? ?: arrayListOf()
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * This order defines the parcel layout that the Parcel constructor reads back.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeString(id)
            parcel.writeList(owners)
        }

        companion object CREATOR : Parcelable.Creator<ZDTicketTransitions> {
            override fun createFromParcel(parcel: Parcel): ZDTicketTransitions {
                return ZDTicketTransitions(parcel)
            }

            override fun newArray(size: Int): Array<ZDTicketTransitions?> {
                return arrayOfNulls(size)
            }
        }


    }

    /**
     * Reads id, state and transitions in the same order that writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readString() ?: ""
        // A null state is written as a null marker and read back as null.
        state = parcel.readParcelable(ZDTicketBluePrintState::class.java.classLoader)
        // Elements are rebuilt as ZDTicketTransitions through that class's loader and its CREATOR.
        transitions = parcel.readArrayList(ZDTicketTransitions::class.java.classLoader) as ArrayList<ZDTicketTransitions>
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any change to this order must be matched in the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeParcelable(state, flags)
        parcel.writeList(transitions)
    }

    companion object CREATOR : Parcelable.Creator<ZDTicketDetailBluePrint> {
        override fun createFromParcel(parcel: Parcel): ZDTicketDetailBluePrint {
            return ZDTicketDetailBluePrint(parcel)
        }

        override fun newArray(size: Int): Array<ZDTicketDetailBluePrint?> {
            return arrayOfNulls(size)
        }
    }
}
