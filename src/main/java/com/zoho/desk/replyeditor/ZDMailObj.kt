/*
 * Holds one mail address entry: its name, address, photo url, id and who added it. It is passed
 * between Android components as a Parcelable, and values are written and read back in the same
 * order.
 */
package com.zoho.desk.replyeditor

import android.os.Parcel
import android.os.Parcelable

public data class ZDMailObj(
    var name : String = "",
    var mailId : String? = null,
    var photoUrl : String? = null,
    var id : String = "",
    var addedBy : ZDReplyMailAddressAddedBy = ZDReplyMailAddressAddedBy.DEFAULT
) : Parcelable {
    /**
     * Every string reads back non-null. A null mailId or photoUrl that was written comes back as
     * an empty string, not as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        ZDReplyMailAddressAddedBy.valueOf(parcel.readString() ?: ZDReplyMailAddressAddedBy.DEFAULT.name)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(mailId)
        parcel.writeString(photoUrl)
        parcel.writeString(id)
        // Only the constant's name is stored, and the reader rebuilds the constant with valueOf. A
        // name that matches no constant makes valueOf throw IllegalArgumentException.
        parcel.writeString(addedBy.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZDMailObj> {
        override fun createFromParcel(parcel: Parcel): ZDMailObj {
            return ZDMailObj(parcel)
        }

        override fun newArray(size: Int): Array<ZDMailObj?> {
            return arrayOfNulls(size)
        }
    }
}
