/*
 * Holds one extension storage entry: a key, a queriable string and a JSON object value, filled by
 * Gson from JSON and passed between Android components through a Parcel. The value has no parcel
 * form of its own, so it is written as JSON text and parsed back with Gson on the reading side.
 */
package com.zoho.desk.internalprovider.extension

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

open class ZDExtensionStorage() : Parcelable {

    @SerializedName("queriableValue")
    private var queriableValue: String = ""
    
    @SerializedName("key")
    private var key: String = ""
    
    @SerializedName("value")
    private var value: JsonObject = JsonObject()

    fun getQueriableValue(): String = queriableValue

    fun setQueriableValue(value: String) {

        this.queriableValue = value
    }

    fun getKey(): String = key

    fun setKey(value: String) {

        this.key = value
    }

    fun getValue(): JsonObject = value

    fun setValue(value: JsonObject) {

        this.value = value
    }

    /**
     * Must mirror writeToParcel: two strings first, then the value written as a JSON string.
     */
    constructor(parcel: Parcel) : this() {
        queriableValue = parcel.readString()?:""
        key = parcel.readString()?:""
        // Gson returns null for a null or empty string, so the fallback leaves an empty JsonObject
        // instead of null.
        value = Gson().fromJson(parcel.readString(), JsonObject::class.java) ?: JsonObject()
    }

    /**
     * value is written as its JSON text in a string slot.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(queriableValue)
        parcel.writeString(key)
        parcel.writeString(value.toString())
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this companion by the name CREATOR, which is also how list elements in
     * ZDExtensionStorageList are rebuilt.
     */
    companion object CREATOR : Parcelable.Creator<ZDExtensionStorage> {
        override fun createFromParcel(parcel: Parcel): ZDExtensionStorage {
            return ZDExtensionStorage(parcel)
        }

        override fun newArray(size: Int): Array<ZDExtensionStorage?> {
            return arrayOfNulls(size)
        }
    }
}
