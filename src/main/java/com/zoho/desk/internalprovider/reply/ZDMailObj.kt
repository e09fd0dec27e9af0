/*
 * Carries one mail address entry as a Parcelable data class: a name, an address, a photo link and
 * who added it. writeToParcel writes the four values as strings in a fixed order, and the parcel
 * constructor reads them back in that same order.
 */
package com.zoho.desk.internalprovider.reply

import android.os.Parcel
import android.os.Parcelable

data class ZDMailObj(
        var name : String ="",
        var mailId : String? = null,
        var photoUrl : String? = null,
        var addedBy: ZDReplyMailAddressAddedBy = ZDReplyMailAddressAddedBy.DEFAULT
        ) : Parcelable {

    /**
     * A null mailId or photoUrl comes back as an empty string, not null. addedBy is rebuilt from
     * its enum name, and valueOf throws for any name not in ZDReplyMailAddressAddedBy.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            ZDReplyMailAddressAddedBy.valueOf(parcel.readString() ?: ZDReplyMailAddressAddedBy.DEFAULT.name)
            )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(mailId)
        parcel.writeString(photoUrl)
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
