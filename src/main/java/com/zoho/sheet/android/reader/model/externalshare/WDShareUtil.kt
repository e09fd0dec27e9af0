/*
 * Holds the state of one external share: host, link id, user name, download URL, domain and access
 * level. It can be passed between Android components as a Parcelable. The host starts as the
 * external share host and can be replaced or cleared. The link id is filled from a cookie only
 * while it is still empty. writeToParcel and the Parcel constructor must keep the same field
 * order, because CREATOR rebuilds instances through that constructor.
 */
package com.zoho.sheet.android.reader.model.externalshare

import android.os.Parcel
import android.os.Parcelable
import com.zoho.sheet.android.utils.ZSLogger

class WDShareUtil() : Parcelable {
    private var host : String? = WDShareConstants.EXTERNAL_URL
    /**
     * Written to and restored from the parcel; 34 unless set.
     */
    var accessLevel = 34
    private val HOSTURLS = arrayOf(
        WDShareConstants.EXTERNAL_URL,
        WDShareConstants.WD_LOCALZOHO,
        WDShareConstants.WD_EU_URL,
        WDShareConstants.WD_IN_URL,
        WDShareConstants.WD_CN_URL
    )
    var linkid: String? = null



    var userName: String? = null
        set(userName) {
            field = userName
        }

    var downloadUrl: String? = null
    var domain: String? = null

    // Reads fields in the same order writeToParcel writes them
    constructor(parcel: Parcel) : this() {
        host = parcel.readString()
        linkid = parcel.readString()
        userName = parcel.readString()
        downloadUrl = parcel.readString()
        domain = parcel.readString()
        accessLevel = parcel.readInt()
    }

    fun getHost(): String? {
        return host
    }

    fun setHost(host: String?) {
        this.host = host
        ZSLogger.LOGD("WDShareUtil", "setHost : $host")
    }


    /**
     * True only when host exactly equals one of HOSTURLS; a null host gives false.
     */
    private fun checkForExternalShareURL(): Boolean {
        var flag = false
        for (i in HOSTURLS.indices) {
            if (host == HOSTURLS[i]) {
                flag = true
                break
            }
        }
        return flag
    }

    /**
     * Resets only host and linkid; the user name, download URL, domain and access level keep their
     * values. After this call, the next extractIdsFromCookie can fill linkid again.
     */
    fun clean() {
        host = null
        linkid = null
    }


    /**
     * userId is only written to the log; an existing linkid is never replaced by a cookie value.
     */
    fun extractIdsFromCookie(cookie: String?, userId: String?, rid: String){
        if (linkid.isNullOrEmpty()) {
            linkid = ExternalShareUtil.extractLinkId(cookie, rid)
        }
        ZSLogger.LOGD(
            "WDShareUtil",
            "extractIdsFromCookie : linkid :" + linkid + " ; userId:" + userId + " ;  " + host + "  ; " + domain
        )
    }

    /**
     * Leaves out host, downloadUrl and accessLevel.
     */
    override fun toString(): String {
        return "linkId:$linkid;username:$userName; domain:$domain"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(host)
        parcel.writeString(linkid)
        parcel.writeString(userName)
        parcel.writeString(downloadUrl)
        parcel.writeString(domain)
        parcel.writeInt(accessLevel)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that Android's Parcelable lookup finds it as the static CREATOR field.
     */
    companion object CREATOR : Parcelable.Creator<WDShareUtil> {
        override fun createFromParcel(parcel: Parcel): WDShareUtil {
            return WDShareUtil(parcel)
        }

        override fun newArray(size: Int): Array<WDShareUtil?> {
            return arrayOfNulls(size)
        }
    }

}
