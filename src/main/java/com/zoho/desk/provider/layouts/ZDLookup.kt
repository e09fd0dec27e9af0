package com.zoho.desk.provider.layouts

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class ZDLookup() : Parcelable {
    /** The name of the field that will be displayed in the UI.*/
    @SerializedName("displayLabel")
    var displayLabel : String = ""

    /**This is how you will refer to the field in the API request.*/
    @SerializedName("apiName")
    var apiName : String = ""

    /**The internationalized displayLabel.*/
    @SerializedName("i18NLabel")
    var i18NLabel : String = ""

    /**This is how this custom field will appear in the response of the APIs.*/
    @SerializedName("name")
    var name : String = ""

    /**The unique ID of the custom field.*/
    @SerializedName("id")
    var id : String = ""

    /** Type of the field.*/
    @SerializedName("type")
    var type : String = ""

    /**The maximum length allowed for the custom field.*/
    @SerializedName("maxLength")
    var maxLength : String = ""

    /**Whether the field is a standard field or a custom field.*/
    @SerializedName("isCustomField")
    var isCustomField : Boolean = false

    /**Whether the field is encrypted or not.*/
    @SerializedName("isEncryptedField")
    var isEncryptedField : Boolean = false

    /* Whether the field is mandatory or not.*/
    @SerializedName("isMandatory")
    var isMandatory : Boolean = false

    /* Lookup properties of the lookup field type.*/
    @SerializedName("lookupProperties")
    var lookupProperties : ZDLookupProperties ? = null

    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering one side without the
     * other shifts every value. A null string read back becomes empty.
     */
    constructor(parcel: Parcel) : this() {
        displayLabel = parcel.readString() ?: ""
        apiName = parcel.readString() ?: ""
        i18NLabel = parcel.readString() ?: ""
        name = parcel.readString() ?: ""
        id = parcel.readString() ?: ""
        type = parcel.readString() ?: ""
        maxLength = parcel.readString() ?: ""
        // Each boolean travels as one byte, and any nonzero byte reads as true.
        isCustomField = parcel.readByte() != 0.toByte()
        isEncryptedField = parcel.readByte() != 0.toByte()
        isMandatory = parcel.readByte() != 0.toByte()
        // A null written by writeParcelable reads back as null; the class loader lets the nested
        // type be found.
        lookupProperties = parcel.readParcelable(ZDLookupProperties::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(displayLabel)
        parcel.writeString(apiName)
        parcel.writeString(i18NLabel)
        parcel.writeString(name)
        parcel.writeString(id)
        parcel.writeString(type)
        parcel.writeString(maxLength)
        parcel.writeByte(if (isCustomField) 1 else 0)
        parcel.writeByte(if (isEncryptedField) 1 else 0)
        parcel.writeByte(if (isMandatory) 1 else 0)
        parcel.writeParcelable(lookupProperties, flags)
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR because Android looks up a static field of that name to rebuild instances from
     * a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ZDLookup> {
        override fun createFromParcel(parcel: Parcel): ZDLookup {
            return ZDLookup(parcel)
        }

        override fun newArray(size: Int): Array<ZDLookup?> {
            return arrayOfNulls(size)
        }
    }
}
