/*
 * Carries the settings for a ticket detail view across a Parcel: the ticket, its channel list, the
 * team and the conversation page size. The Parcel constructor must read the fields in exactly the
 * order writeToParcel writes them, which is the int first and then ticket, channelList and
 * teamDetail. Builder passes its stored values to the four-argument constructor, and as shown it
 * yields null objects and a page size of 20.
 */
package com.zoho.desk.ticket.utils

import android.os.Parcel
import android.os.Parcelable
import com.zoho.desk.provider.channels.ZDChannelList
import com.zoho.desk.provider.teams.ZDTeam
import com.zoho.desk.provider.tickets.ZDTicket

class ZDTicketDetailConfig() : Parcelable {
    internal var ticket: ZDTicket? = null
    internal var channelList: ZDChannelList? = null
    /**
     * This is 0 after the no-arg constructor, but 20 when the object comes from Builder.
     */
    internal var conversationPageSize : Int = 0
    internal var teamDetail:ZDTeam? = null

    /**
     * Each readParcelable returns null when a null was written, so missing objects stay null.
     */
    constructor(parcel: Parcel) : this() {
        conversationPageSize = parcel.readInt()
        ticket = parcel.readParcelable(ZDTicket::class.java.classLoader)
        channelList = parcel.readParcelable(ZDChannelList::class.java.classLoader)
        teamDetail = parcel.readParcelable(ZDTeam::class.java.classLoader)

    }

    class Builder {
        private var ticket:ZDTicket? = null
        private var channelList:ZDChannelList? = null
        private var teamDetail: ZDTeam? = null
        private var conversationPageSize:Int = 20

        fun build(): ZDTicketDetailConfig = ZDTicketDetailConfig(conversationPageSize,ticket,channelList,teamDetail)
    }

    /**
     * Takes the page size first, which is not the order in which the fields are declared.
     */
    constructor(conversationPageLimit: Int, ticket: ZDTicket?, channelList: ZDChannelList?,teamDetail: ZDTeam?) : this() {
        conversationPageSize = conversationPageLimit
        this.ticket = ticket
        this.channelList = channelList
        this.teamDetail = teamDetail
    }

    /**
     * Changing this order without also changing the Parcel constructor would misread every field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(conversationPageSize)
        parcel.writeParcelable(ticket, flags)
        parcel.writeParcelable(channelList, flags)
        parcel.writeParcelable(teamDetail, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZDTicketDetailConfig> {
        override fun createFromParcel(parcel: Parcel): ZDTicketDetailConfig {
            return ZDTicketDetailConfig(parcel)
        }

        override fun newArray(size: Int): Array<ZDTicketDetailConfig?> {
            return arrayOfNulls(size)
        }
    }

}
