/*
 * Parcelable snapshot of a reply draft: sender choices and the selected index, to, cc and bcc
 * recipients, attachments, the privacy flag and the body text. Parcel reads are positional, so
 * writeToParcel and the Parcel constructor must use the same field order, with content first and
 * the privacy byte last.
 */
package com.zoho.desk.replyeditor

import android.os.Parcel
import android.os.Parcelable
import com.zoho.desk.provider.attachments.ZDAttachment
import com.zoho.desk.provider.mail.ZDMailReplyAddress

class ZDReplyValueData() : Parcelable {
    var fromAddressList: ArrayList<ZDMailReplyAddress> = arrayListOf()
    /**
     * Index into fromAddressList; it is not checked against the list's size here.
     */
    var fromAddressIndex: Int = 0
    var toAddressList: ArrayList<ZDMailObj> = arrayListOf()
    var ccAddressList: ArrayList<ZDMailObj> = arrayListOf()
    var bccAddressList: ArrayList<ZDMailObj> = arrayListOf()
    var attachmentList: ArrayList<ZDAttachment> = arrayListOf()
    /**
     * New drafts start private.
     */
    var isPrivate: Boolean = true
    var content: String = ""

    constructor(parcel: Parcel) : this() {
        content = parcel.readString() ?: ""
        // readTypedList fills the lists created above in place, replacing any entries they already
        // hold.
        parcel.readTypedList(fromAddressList, ZDMailReplyAddress.CREATOR)
        fromAddressIndex = parcel.readInt()
        parcel.readTypedList(toAddressList, ZDMailObj.CREATOR)
        parcel.readTypedList(ccAddressList, ZDMailObj.CREATOR)
        parcel.readTypedList(bccAddressList, ZDMailObj.CREATOR)
        parcel.readTypedList(attachmentList, ZDAttachment.CREATOR)
        // Any nonzero byte reads as true, which matches the 1 or 0 that writeToParcel writes.
        isPrivate = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content)
        parcel.writeTypedList(fromAddressList)
        parcel.writeInt(fromAddressIndex)
        parcel.writeTypedList(toAddressList)
        parcel.writeTypedList(ccAddressList)
        parcel.writeTypedList(bccAddressList)
        parcel.writeTypedList(attachmentList)
        parcel.writeByte(if (isPrivate) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR produces the static CREATOR field that Android's Parcelable
     * contract requires.
     */
    companion object CREATOR : Parcelable.Creator<ZDReplyValueData> {
        override fun createFromParcel(parcel: Parcel): ZDReplyValueData = ZDReplyValueData(parcel)
        override fun newArray(size: Int): Array<ZDReplyValueData?> = arrayOfNulls(size)
    }
}
