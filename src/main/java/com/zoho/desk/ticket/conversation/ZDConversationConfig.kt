/*
 * Carries a conversation's ticket abilities and channel list, both optional, and lets them travel
 * through an Android Parcel. The values come from the two-argument constructor or the Builder.
 * writeToParcel stores them, and the Parcel constructor, reached through CREATOR, reads them back
 * in the same order.
 */
package com.zoho.desk.ticket.conversation

import android.os.Parcel
import android.os.Parcelable
import com.zoho.desk.provider.channels.ZDChannelList
import com.zoho.desk.provider.utils.ZDTicketAbilities

class ZDConversationConfig() : Parcelable {

    var channelList: ZDChannelList? = null

    var ticketAbility: ZDTicketAbilities? = null


    constructor(
        ticketAbility: ZDTicketAbilities?,
        channelList: ZDChannelList?
    ) : this() {
        this.ticketAbility = ticketAbility
        this.channelList = channelList
    }


    /**
     * The reads must follow writeToParcel's order, ticketAbility first; swapping the order on one
     * side only would hand each field the other's data.
     */
    constructor(parcel: Parcel) : this() {
        this.ticketAbility = parcel.readParcelable(ZDTicketAbilities::class.java.classLoader)
        this.channelList = parcel.readParcelable(ZDChannelList::class.java.classLoader)
    }


    class Builder {
        private var ticketAbility: ZDTicketAbilities? = null
        private var channelList: ZDChannelList? = null

        fun setTicketAbility2(ticketAbility: ZDTicketAbilities) =
            apply { this.ticketAbility = ticketAbility }

        fun setChannelList2(channelList: ZDChannelList?) =
            apply { this.channelList = channelList }

        /**
         * Fields that were never set stay null, so build() with no setter calls gives an empty
         * config.
         */
        fun build() = ZDConversationConfig(ticketAbility, channelList)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Same order as read in the Parcel constructor
        parcel.writeParcelable(ticketAbility, flags)
        parcel.writeParcelable(channelList, flags)
    }

    /**
     * It is named CREATOR so that Android finds it as the class's static CREATOR field when it
     * unparcels.
     */
    companion object CREATOR : Parcelable.Creator<ZDConversationConfig> {
        override fun createFromParcel(parcel: Parcel): ZDConversationConfig {
            return ZDConversationConfig(parcel)
        }

        override fun newArray(size: Int): Array<ZDConversationConfig?> {
            return arrayOfNulls(size)
        }
    }
}
