/*
 * Bundles the data a reply screen draws on, so it can travel as one Parcelable. That data covers
 * the ticket, the last thread and a thread under edit, reply addresses, mail settings, the
 * signature and happiness content. It also covers secondary contacts, channels, profile
 * permissions and article text. Any field may be null. It can be built with the no-argument
 * constructor and then filled through the properties. It can also be built with the full
 * constructor, or rebuilt from a Parcel through CREATOR. writeToParcel and the parcel constructor
 * must handle the eleven fields in one shared order.
 */
package com.zoho.desk.internalprovider.reply

import android.os.Parcel
import android.os.Parcelable

import com.zoho.desk.provider.agentsignature.ZDAgentSignature
import com.zoho.desk.provider.channels.ZDChannelList
import com.zoho.desk.provider.contacts.ZDContact
import com.zoho.desk.provider.mail.ZDMailConfigurations
import com.zoho.desk.provider.mail.ZDMailReplyAddressList
import com.zoho.desk.provider.mail.ZDReplyHappiness
import com.zoho.desk.provider.profile.ZDProfile
import com.zoho.desk.provider.threads.ZDThreadDetail
import com.zoho.desk.provider.tickets.ZDTicketDetail

class ZDReplyConfig() : Parcelable {

    /**
     * Internal, so only code in the same module can read or set it. All the other fields are
     * public.
     */
    internal var ticketDetail : ZDTicketDetail? = null
    var lastThreadDetail : ZDThreadDetail? = null
    var mailAddressList : ZDMailReplyAddressList? = null
    var mailConfig : ZDMailConfigurations? = null
    var agentSignature : ZDAgentSignature? = null
    var happinessContent : ZDReplyHappiness? = null
    var secondaryContacts : ArrayList<ZDContact>? = null
    var channelList: ZDChannelList? = null
    var profilePermission: ZDProfile? = null
    var articleContent: String? = null
    var editThreadDetail :ZDThreadDetail? = null

    constructor(parcel: Parcel) : this() {
        ticketDetail = parcel.readParcelable(ZDTicketDetail::class.java.classLoader)
        lastThreadDetail = parcel.readParcelable(ZDThreadDetail::class.java.classLoader)
        mailAddressList = parcel.readParcelable(ZDMailReplyAddressList::class.java.classLoader)
        mailConfig = parcel.readParcelable(ZDMailConfigurations::class.java.classLoader)
        agentSignature = parcel.readParcelable(ZDAgentSignature::class.java.classLoader)
        happinessContent = parcel.readParcelable(ZDReplyHappiness::class.java.classLoader)
        // readArrayList returns an untyped list, so it is cast here. A null list that was written
        // comes back as null.
        secondaryContacts = parcel.readArrayList(ZDContact::class.java.classLoader) as ArrayList<ZDContact>?
        channelList = parcel.readParcelable(ZDChannelList::class.java.classLoader)
        profilePermission = parcel.readParcelable(ZDProfile::class.java.classLoader)
        articleContent = parcel.readString()
        editThreadDetail = parcel.readParcelable(ZDThreadDetail::class.java.classLoader)
    }

    /**
     * The parameter order here differs from the parcel order. thread, profilePermission and
     * channelList come right after ticket, and editThreadDetail comes before articleContent, so
     * check positions when calling it.
     */
    constructor(ticket: ZDTicketDetail?, thread: ZDThreadDetail?, profilePermission: ZDProfile?,
                channelList: ZDChannelList?, mailAddressList: ZDMailReplyAddressList?,
                mailConfig: ZDMailConfigurations?, agentSignature: ZDAgentSignature?,
                happinessContent: ZDReplyHappiness?, secondaryContacts: ArrayList<ZDContact>?,
                editThreadDetail: ZDThreadDetail?, articleContent: String?) : this() {
        ticketDetail = ticket
        lastThreadDetail = thread
        this.profilePermission = profilePermission
        this.channelList = channelList
        this.mailAddressList = mailAddressList
        this.mailConfig = mailConfig
        this.agentSignature = agentSignature
        this.happinessContent = happinessContent
        this.secondaryContacts = secondaryContacts
        this.editThreadDetail = editThreadDetail
        this.articleContent = articleContent
    }

    /**
     * Each write must sit at the same position as its read in the parcel constructor. If one is
     * moved or added on only one side, every later field is read from the wrong bytes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(ticketDetail, flags)
        parcel.writeParcelable(lastThreadDetail, flags)
        parcel.writeParcelable(mailAddressList, flags)
        parcel.writeParcelable(mailConfig, flags)
        parcel.writeParcelable(agentSignature, flags)
        parcel.writeParcelable(happinessContent, flags)
        // Written as a list rather than a Parcelable, which is why the constructor reads it back
        // with readArrayList.
        parcel.writeList(secondaryContacts)
        parcel.writeParcelable(channelList, flags)
        parcel.writeParcelable(profilePermission, flags)
        parcel.writeString(articleContent)
        parcel.writeParcelable(editThreadDetail, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZDReplyConfig> {
        override fun createFromParcel(parcel: Parcel): ZDReplyConfig {
            return ZDReplyConfig(parcel)
        }

        override fun newArray(size: Int): Array<ZDReplyConfig?> {
            return arrayOfNulls(size)
        }
    }

}
