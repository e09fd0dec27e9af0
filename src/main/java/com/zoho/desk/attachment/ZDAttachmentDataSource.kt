/*
 * Parcelable holder for an org id and a list of attachments. Only orgId and attachmentList are
 * written and read, in that order. config is not parcelled, so a restored instance gets a fresh
 * AttachmentConfig.
 */
package com.zoho.desk.attachment

import android.os.Parcel
import android.os.Parcelable
import app.attachment.files.AttachmentConfig
import com.zoho.desk.provider.attachments.ZDAttachment

class ZDAttachmentDataSource() : Parcelable {
    var orgId: String = String()
    var attachmentList: ArrayList<ZDAttachment> = ArrayList()

    var config: AttachmentConfig = AttachmentConfig()


    constructor(parcel: Parcel) : this() {
        orgId = parcel.readString()?:""
        // This must read in the same order as writeToParcel. The class loader of ZDAttachment is
        // used to rebuild the list elements.
        attachmentList = parcel.readArrayList(ZDAttachment::class.java.classLoader) as ArrayList<ZDAttachment>
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orgId)
        parcel.writeList(attachmentList)
    }

    override fun describeContents(): Int {
        return 0
    }

    class ParcelCreator : Parcelable.Creator<ZDAttachmentDataSource> {
        override fun createFromParcel(parcel: Parcel): ZDAttachmentDataSource {
            return ZDAttachmentDataSource(parcel)
        }

        override fun newArray(size: Int): Array<ZDAttachmentDataSource?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ZDAttachmentDataSource> = ParcelCreator()
    }
}
