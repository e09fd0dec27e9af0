/*
 * Carries the settings of a lookup field, mapped by Gson from JSON keys of the same names, and
 * passes them through a Parcel. The Parcel constructor reads the eleven fields in exactly the
 * order writeToParcel writes them, because a Parcel has no field names and any mismatch shifts
 * every later read. Booleans travel as single bytes, and maps travel as untyped Parcel maps.
 */
package com.zoho.desk.provider.layouts

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

open class ZDLookupProperties() : Parcelable {
    @SerializedName("selectFields")
    var selectFields: ArrayList<String> = ArrayList()

    @SerializedName("isFilterMandatory")
    var isFilterMandatory: Boolean = false

    @SerializedName("allowAddNewRecord")
    var allowAddNewRecord: Boolean = false

    @SerializedName("relatedModule")
    var relatedModule: String = ""

    @SerializedName("preFillFields")
    var preFillFields: HashMap<String, String> = HashMap()

    @SerializedName("messageIfLookupDataEmpty")
    var messageIfLookupDataEmpty: String = ""

    @SerializedName("sortField")
    var sortField: String = ""

    @SerializedName("searchFields")
    var searchFields: ArrayList<String> = ArrayList()

    @SerializedName("nameFieldInRelatedModule")
    var nameFieldInRelatedModule: String = ""

    @SerializedName("lookupFilter")
    var lookupFilter: HashMap<String, Any> = HashMap()

    @SerializedName("labelInRelatedModule")
    var labelInRelatedModule: String = ""

    /**
     * Null strings and null maps fall back to empty values, so the string and map properties are
     * non-null after reading.
     */
    constructor(parcel: Parcel) : this() {
        // the string lists are written with writeList, so they are read back the same way
        selectFields = parcel.readArrayList(String::class.java.classLoader) as ArrayList<String>
        // A byte of 1, written for true, compares unequal to 0 and yields true; a byte of 0 yields
        // false.
        isFilterMandatory = parcel.readByte() != 0.toByte()
        allowAddNewRecord = parcel.readByte() != 0.toByte()
        relatedModule = parcel.readString() ?: ""
        // readHashMap gives an untyped map that is cast without a check to string values; the
        // individual entries are not checked.
        preFillFields = parcel.readHashMap(HashMap::class.java.classLoader) as HashMap<String, String>? ?: HashMap<String, String>()
        messageIfLookupDataEmpty = parcel.readString() ?: ""
        sortField = parcel.readString() ?: ""
        searchFields = parcel.readArrayList(String::class.java.classLoader) as ArrayList<String>
        nameFieldInRelatedModule = parcel.readString() ?: ""
        // Filter values stay as Any, so they must be types that the Parcel value format can hold.
        lookupFilter = parcel.readHashMap(HashMap::class.java.classLoader) as HashMap<String, Any>? ?: HashMap<String, Any>()
        labelInRelatedModule = parcel.readString() ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeList(selectFields)
        // These two writes must stay in step with the two readByte calls in the Parcel
        // constructor.
        parcel.writeByte(if (isFilterMandatory) 1 else 0)
        parcel.writeByte(if (allowAddNewRecord) 1 else 0)
        parcel.writeString(relatedModule)
        parcel.writeMap(preFillFields)
        parcel.writeString(messageIfLookupDataEmpty)
        parcel.writeString(sortField)
        parcel.writeList(searchFields)
        parcel.writeString(nameFieldInRelatedModule)
        parcel.writeMap(lookupFilter)
        parcel.writeString(labelInRelatedModule)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZDLookupProperties> {
        override fun createFromParcel(parcel: Parcel): ZDLookupProperties {
            return ZDLookupProperties(parcel)
        }

        override fun newArray(size: Int): Array<ZDLookupProperties?> {
            return arrayOfNulls(size)
        }
    }
}
