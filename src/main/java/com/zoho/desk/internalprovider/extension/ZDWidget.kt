/*
 * Holds one widget record whose fields Gson fills from the JSON keys named in @SerializedName, and
 * which Android can pass between components as a Parcelable. The parcel constructor must read the
 * fields in exactly the order writeToParcel writes them, and that order differs from the order the
 * fields are declared in.
 */
package com.zoho.desk.internalprovider.extension

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

open class ZDWidget() : Parcelable {

    @SerializedName("widgetId")
    var widgetId: String = ""

    @SerializedName("sanitisedName")
    var sanitisedName: String = ""

    @SerializedName("icon")
    var icon: String = ""

    @SerializedName("logo")
    var logo: String = ""

    @SerializedName("location")
    var location: String = ""

    @SerializedName("url")
    var url: String = ""

    @SerializedName("extensionName")
    var extensionName: String = ""

    @SerializedName("name")
    var name: String = ""

    @SerializedName("installationId")
    var installationId: String = ""

    @SerializedName("isCollapsed")
    var isCollapsed: Boolean = false

    @SerializedName("title")
    var title: String? = null

    @SerializedName("position")
    var position: Int = 0

    /**
     * Rebuilds a widget from a parcel. A null string read back becomes an empty string for every
     * field except title, which stays null. Reading out of the writer's order would shift each
     * later value into the wrong field.
     */
    constructor(parcel: Parcel) : this() {
        extensionName = parcel.readString() ?: ""
        isCollapsed = parcel.readByte() != 0.toByte()
        widgetId = parcel.readString() ?: ""
        sanitisedName = parcel.readString() ?: ""
        icon = parcel.readString() ?: ""
        title = parcel.readString()
        url = parcel.readString() ?: ""
        name = parcel.readString() ?: ""
        logo = parcel.readString() ?: ""
        location = parcel.readString() ?: ""
        installationId = parcel.readString() ?: ""
        position = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(extensionName)
        // The Boolean is written as one byte, 1 or 0, to match the non-zero test in the
        // constructor.
        parcel.writeByte(if (isCollapsed) 1 else 0)
        parcel.writeString(widgetId)
        parcel.writeString(sanitisedName)
        parcel.writeString(icon)
        parcel.writeString(title)
        parcel.writeString(url)
        parcel.writeString(name)
        parcel.writeString(logo)
        parcel.writeString(location)
        parcel.writeString(installationId)
        parcel.writeInt(position)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * It is named CREATOR because the Parcelable machinery looks for a static field with that
     * name.
     */
    companion object CREATOR : Parcelable.Creator<ZDWidget> {
        override fun createFromParcel(parcel: Parcel): ZDWidget {
            return ZDWidget(parcel)
        }

        override fun newArray(size: Int): Array<ZDWidget?> {
            return arrayOfNulls(size)
        }
    }

}
