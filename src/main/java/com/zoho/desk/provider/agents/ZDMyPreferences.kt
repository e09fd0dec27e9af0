/*
 * Holds one set of agent preference values, mapped from JSON keys by Gson's SerializedName
 * annotations and passed between Android components as a Parcelable. The no-argument primary
 * constructor gives every field a non-null default: an empty list for namePattern and an empty
 * string for the rest. The secondary constructor and writeToParcel move the same 31 values through
 * a Parcel in one fixed order, and CREATOR rebuilds instances from that stream. Both sides of the
 * Parcel must stay in step whenever a field is added or reordered.
 */
package com.zoho.desk.provider.agents

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The no-argument primary constructor lets Gson run the field initializers, so a key missing from
 * the JSON leaves its field at the default rather than null.
 */
open class ZDMyPreferences() : Parcelable {

    /**
     * This is the only list-valued field, and it is the first value in the Parcel stream.
     */
    @SerializedName("namePattern")
    var namePattern:ArrayList<String> = ArrayList()

    /**
     * Every field from here down is a String that starts out as "", whatever kind of value its
     * name suggests.
     */
    @SerializedName("articleAutoSuggestion")
    var articleAutoSuggestion:String = ""

    @SerializedName("keyBoardShortcuts")
    var keyBoardShortcuts:String = ""

    @SerializedName("pinAllAccounts")
    var pinAllAccounts:String = ""

    @SerializedName("collapseSidePanel")
    var collapseSidePanel:String = ""

    @SerializedName("pinAllTickets")
    var pinAllTickets:String = ""

    @SerializedName("ticketConversationView")
    var ticketConversationView:String = ""

    @SerializedName("contactsView")
    var contactsView:String = ""

    @SerializedName("accountsView")
    var accountsView:String = ""

    @SerializedName("pinAllContacts")
    var pinAllContacts:String = ""

    @SerializedName("defaultSendBehavior")
    var defaultSendBehavior:String = ""

    @SerializedName("datePattern")
    var datePattern:String = ""

    @SerializedName("timeFormat")
    var timeFormat:String = ""

    @SerializedName("currentDepartment")
    var currentDepartment:String = ""

    @SerializedName("loginLandingPage")
    var loginLandingPage:String = ""

    @SerializedName("loadGettingStartedPage")
    var loadGettingStartedPage:String = ""

    @SerializedName("invoicePreferencesCases")
    var invoicePreferencesCases:String = ""

    @SerializedName("extnaccountrightpanel")
    var extnaccountrightpanel:String = ""

    @SerializedName("invoicePreferencesAccounts")
    var invoicePreferencesAccounts:String = ""

    @SerializedName("authtokenDeprecationBanner")
    var authtokenDeprecationBanner:String = ""

    @SerializedName("invoicePreferencesContacts")
    var invoicePreferencesContacts:String = ""

    @SerializedName("deskDatePattern")
    var deskDatePattern:String = ""

    @SerializedName("outBoxDelayTime")
    var outBoxDelayTime:String = ""

    @SerializedName("newClient")
    var newClient:String = ""

    @SerializedName("ticketsView")
    var ticketsView:String = ""

    @SerializedName("extnticketrightpanel")
    var extnticketrightpanel:String = ""

    @SerializedName("outBoxDelay")
    var outBoxDelay:String = ""

    @SerializedName("pinAllDashboards")
    var pinAllDashboards:String = ""

    @SerializedName("pinAllReports")
    var pinAllReports:String = ""

    @SerializedName("hideCurrentYearDate")
    var hideCurrentYearDate:String = ""

    @SerializedName("extncontactrightpanel")
    var extncontactrightpanel:String = ""

    /**
     * Parcel data carries no field names, so each value is read back by position. This sequence
     * must match writeToParcel exactly: swapping two lines would silently put each value into the
     * other's field. The ?: fallbacks turn any null read into the same empty default the field
     * starts with.
     */
    constructor(parcel: Parcel) : this() {
        // createStringArrayList returns null when a null list was written, so this falls back to
        // an empty list rather than storing null.
        namePattern = parcel.createStringArrayList() ?: ArrayList()
        articleAutoSuggestion = parcel.readString() ?: ""
        keyBoardShortcuts = parcel.readString() ?: ""
        pinAllAccounts = parcel.readString() ?: ""
        collapseSidePanel = parcel.readString() ?: ""
        pinAllTickets = parcel.readString() ?: ""
        ticketConversationView = parcel.readString() ?: ""
        contactsView = parcel.readString() ?: ""
        accountsView = parcel.readString() ?: ""
        pinAllContacts = parcel.readString() ?: ""
        defaultSendBehavior = parcel.readString() ?: ""
        datePattern = parcel.readString() ?: ""
        timeFormat = parcel.readString() ?: ""
        currentDepartment = parcel.readString() ?: ""
        loginLandingPage = parcel.readString() ?: ""
        loadGettingStartedPage = parcel.readString() ?: ""
        invoicePreferencesCases = parcel.readString() ?: ""
        extnaccountrightpanel = parcel.readString() ?: ""
        invoicePreferencesAccounts = parcel.readString() ?: ""
        authtokenDeprecationBanner = parcel.readString() ?: ""
        invoicePreferencesContacts = parcel.readString() ?: ""
        deskDatePattern = parcel.readString() ?: ""
        outBoxDelayTime = parcel.readString() ?: ""
        newClient = parcel.readString() ?: ""
        ticketsView = parcel.readString() ?: ""
        extnticketrightpanel = parcel.readString() ?: ""
        outBoxDelay = parcel.readString() ?: ""
        pinAllDashboards = parcel.readString() ?: ""
        pinAllReports = parcel.readString() ?: ""
        hideCurrentYearDate = parcel.readString() ?: ""
        // This is the last value in the stream, so a new field belongs after it, with its matching
        // write placed after extncontactrightpanel in writeToParcel.
        extncontactrightpanel = parcel.readString() ?: ""
    }

    /**
     * Writes in the same order the Parcel constructor reads. The flags argument is not used, so
     * every value is written the same way regardless of how the object is being passed.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeStringList is the counterpart of createStringArrayList in the Parcel constructor;
        // pairing either call with a different read breaks the stream position for every field
        // after it.
        parcel.writeStringList(namePattern)
        parcel.writeString(articleAutoSuggestion)
        parcel.writeString(keyBoardShortcuts)
        parcel.writeString(pinAllAccounts)
        parcel.writeString(collapseSidePanel)
        parcel.writeString(pinAllTickets)
        parcel.writeString(ticketConversationView)
        parcel.writeString(contactsView)
        parcel.writeString(accountsView)
        parcel.writeString(pinAllContacts)
        parcel.writeString(defaultSendBehavior)
        parcel.writeString(datePattern)
        parcel.writeString(timeFormat)
        parcel.writeString(currentDepartment)
        parcel.writeString(loginLandingPage)
        parcel.writeString(loadGettingStartedPage)
        parcel.writeString(invoicePreferencesCases)
        parcel.writeString(extnaccountrightpanel)
        parcel.writeString(invoicePreferencesAccounts)
        parcel.writeString(authtokenDeprecationBanner)
        parcel.writeString(invoicePreferencesContacts)
        parcel.writeString(deskDatePattern)
        parcel.writeString(outBoxDelayTime)
        parcel.writeString(newClient)
        parcel.writeString(ticketsView)
        parcel.writeString(extnticketrightpanel)
        parcel.writeString(outBoxDelay)
        parcel.writeString(pinAllDashboards)
        parcel.writeString(pinAllReports)
        parcel.writeString(hideCurrentYearDate)
        parcel.writeString(extncontactrightpanel)
    }

    /**
     * Returning 0 declares that the flattened data contains no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the creator through a static field named CREATOR, and naming the companion
     * object CREATOR exposes it that way.
     */
    companion object CREATOR : Parcelable.Creator<ZDMyPreferences> {
        override fun createFromParcel(parcel: Parcel): ZDMyPreferences {
            return ZDMyPreferences(parcel)
        }

        /**
         * Slots start as null and are filled by the caller, which is why the element type is
         * nullable.
         */
        override fun newArray(size: Int): Array<ZDMyPreferences?> {
            return arrayOfNulls(size)
        }
    }
}
