package com.zoho.desk.provider.accounts

import android.os.Parcel
import android.os.Parcelable


/** One account as the account and search APIs return it: the list item's fields. */
class ZDAccountDetail : ZDAccount, Parcelable {
    constructor() : super()

    constructor(parcel: Parcel) : super(parcel)

    companion object CREATOR : Parcelable.Creator<ZDAccountDetail> {
        override fun createFromParcel(parcel: Parcel): ZDAccountDetail = ZDAccountDetail(parcel)

        override fun newArray(size: Int): Array<ZDAccountDetail?> = arrayOfNulls(size)
    }
}
