package com.zoho.desk.provider.contacts

import android.os.Parcel
import android.os.Parcelable


/** One contact as the contact and search APIs return it: the list item's fields. */
class ZDContactDetail : ZDContact, Parcelable {
    constructor() : super()

    constructor(parcel: Parcel) : super(parcel)

    companion object CREATOR : Parcelable.Creator<ZDContactDetail> {
        override fun createFromParcel(parcel: Parcel): ZDContactDetail = ZDContactDetail(parcel)

        override fun newArray(size: Int): Array<ZDContactDetail?> = arrayOfNulls(size)
    }
}
