/*
 * Models an extension manifest, which Gson fills with connector lists, domain strings, config
 * maps, an optional zohoAuthorisation connector and optional modules. Parcelling carries only
 * connectors, zohoAuthorisation, oAuth and modules, in that order. As a result, whiteListedDomains
 * and config come back as empty lists after a round trip.
 */
package com.zoho.desk.internalprovider.extension

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

open class ZDManifest() : Parcelable {
    @SerializedName("connectors")
    var connectors : ArrayList<ZDConnector> = ArrayList()
    @SerializedName("whiteListedDomains")
    var whiteListedDomains : ArrayList<String> = ArrayList()
    @SerializedName("oAuth")
    var oAuth : ArrayList<ZDConnector> = ArrayList()
    @SerializedName("config")
    var config : ArrayList<HashMap<String,Any>> = ArrayList()
    @SerializedName("zohoAuthorisation")
    var zohoAuthorisation : ZDConnector? = null
    @SerializedName("modules")
    var modules : ZDModules? = null

    /**
     * zohoAuthorisation and modules may be null; writeParcelable stores a null marker for them,
     * and the matching readParcelable returns null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelableArray(connectors.toTypedArray(),flags)
        parcel.writeParcelable(zohoAuthorisation,flags)
        parcel.writeParcelableArray(oAuth.toTypedArray(),flags)
        parcel.writeParcelable(modules,flags)
    }

    /**
     * Each read mirrors the write at the same position. The two array reads can use !! because
     * writeToParcel always writes a non-null array, even for an empty list.
     */
    constructor(parcel: Parcel) : this() {
        // The parcel hands back a Parcelable[], so each element is cast on its own
        connectors = parcel.readParcelableArray(ZDConnector::class.java.classLoader)!!.mapTo(ArrayList()) { it as ZDConnector }
        zohoAuthorisation = parcel.readParcelable(ZDConnector::class.java.classLoader)
        oAuth = parcel.readParcelableArray(ZDConnector::class.java.classLoader)!!.mapTo(ArrayList()) { it as ZDConnector }
        modules = parcel.readParcelable(ZDModules::class.java.classLoader)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZDManifest> {
        override fun createFromParcel(parcel: Parcel): ZDManifest {
            return ZDManifest(parcel)
        }

        override fun newArray(size: Int): Array<ZDManifest?> {
            return arrayOfNulls(size)
        }
    }
}
