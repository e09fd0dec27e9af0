/*
 * Adds no fields to ZDTicketsAuthor and parcels entirely through it. It has its own CREATOR so
 * that unparcelling gives back this subtype rather than the parent.
 */
package com.zoho.desk.provider.tickets

import android.os.Parcel
import android.os.Parcelable
import com.zoho.desk.provider.threads.ZDTicketsAuthor

/** Who wrote a ticket's resolution (id, name, photo, type). */
class ZDResolutionAuthor : ZDTicketsAuthor, Parcelable {
    constructor() : super()

    constructor(parcel: Parcel) : super(parcel)

    companion object CREATOR : Parcelable.Creator<ZDResolutionAuthor> {
        override fun createFromParcel(parcel: Parcel): ZDResolutionAuthor = ZDResolutionAuthor(parcel)

        override fun newArray(size: Int): Array<ZDResolutionAuthor?> = arrayOfNulls(size)
    }
}
