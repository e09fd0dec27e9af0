package com.zoho.desk.replyeditor

import android.os.Parcel
import android.os.Parcelable
import com.zoho.desk.provider.agentsignature.ZDAgentSignature
import com.zoho.desk.provider.channels.ZDChannelList
import com.zoho.desk.provider.contacts.ZDContact
import com.zoho.desk.provider.mail.ZDMailConfigurations
import com.zoho.desk.provider.mail.ZDMailReplyAddressList
import com.zoho.desk.provider.mail.ZDReplyHappiness
import com.zoho.desk.provider.profile.ZDProfile
import com.zoho.desk.provider.search.ZDSecondaryContactPermissionList
import com.zoho.desk.provider.threads.ZDThreadDetail
import com.zoho.desk.provider.tickets.ZDTicketDetail

/**
 * Reply editor settings sent between components as a Parcelable; every field may be null, and
 * clipboardDisabled defaults to false.
 */
class ZDReplyConfig() : Parcelable {

    /**
     * Current ticket details
     */
    internal var ticketDetail: ZDTicketDetail? = null

    /**
     * Last Thread in ticket
     */
    var lastThreadDetail: ZDThreadDetail? = null

    /**
     * To check the action is allowed for particular depeartment or not.
     */
    var profilePermission: ZDProfile? = null

    /**
     * To check which channel from where the ticket received
     */
    var channelList: ZDChannelList? = null

    /**
     * The addresses includes for department From address, assigned address and certified addressed(optional)
     */
    var mailAddressList : ZDMailReplyAddressList? = null

    /**
     * To check the verification level of the department email
     */
    var mailConfig: ZDMailConfigurations? = null

    /**
     * CC permission of the agent
     */
    var ccPermissionConfig : ZDSecondaryContactPermissionList? = null

    /**
     * Signature of current agent
     */
    var agentSignature : ZDAgentSignature? = null

    /**
     * Happiness content is set to perform auto reply if the happiness feature is enabled for mail channel
     */
    var happinessContent : ZDReplyHappiness? = null

    /**
     * Secondary contact list to perform auto grow using email address
     */
    var secondaryContacts : ArrayList<ZDContact>? = null

    /**
     * This content is used as initialized text for edit action
     *
     */
    var articleContent : String? = null

    /**
     * Need to provide draft or scheduling threads to update it
     */
    var editThreadDetail : ZDThreadDetail? = null

    /**
     * Whether the copy action is disabled on editor view
     */
    var clipboardDisabled : Boolean = false

    /**
     * The write order must match the read order in the Parcel constructor exactly; adding,
     * removing or moving a field in one place only shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(ticketDetail, flags)
        parcel.writeParcelable(lastThreadDetail, flags)
        parcel.writeParcelable(profilePermission, flags)
        parcel.writeParcelable(channelList, flags)
        parcel.writeParcelable(mailAddressList, flags)
        parcel.writeParcelable(mailConfig, flags)
        parcel.writeParcelable(ccPermissionConfig, flags)
        parcel.writeParcelable(agentSignature, flags)
        parcel.writeParcelable(happinessContent,flags)
        // A null list is written with length -1 and comes back as null, not as an empty list.
        parcel.writeList(secondaryContacts)
        parcel.writeString(articleContent)
        parcel.writeParcelable(editThreadDetail, flags)
        // Stored as one byte, 1 for true and 0 for false; the read side treats any non-zero byte
        // as true.
        parcel.writeByte(if (clipboardDisabled) 1 else 0)
    }

    /**
     * Returns 0 because no field carries a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reads follow the exact order used by writeToParcel; each read passes the class loader of its
     * own type so the nested Parcelables can be rebuilt.
     */
    constructor(parcel : Parcel) : this(){
        ticketDetail = parcel.readParcelable(ZDTicketDetail::class.java.classLoader)
        lastThreadDetail = parcel.readParcelable(ZDThreadDetail::class.java.classLoader)
        profilePermission = parcel.readParcelable(ZDProfile::class.java.classLoader)
        channelList = parcel.readParcelable(ZDChannelList::class.java.classLoader)
        mailAddressList = parcel.readParcelable(ZDMailReplyAddressList::class.java.classLoader)
        mailConfig = parcel.readParcelable(ZDMailConfigurations::class.java.classLoader)
        ccPermissionConfig = parcel.readParcelable(ZDSecondaryContactPermissionList::class.java.classLoader)
        agentSignature = parcel.readParcelable(ZDAgentSignature::class.java.classLoader)
        happinessContent = parcel.readParcelable(ZDReplyHappiness::class.java.classLoader)
        // This cast is unchecked, so the element types are not verified here.
        secondaryContacts = parcel.readArrayList(ZDContact::class.java.classLoader) as ArrayList<ZDContact>?
        articleContent = parcel.readString()
        editThreadDetail = parcel.readParcelable(ZDThreadDetail::class.java.classLoader)
        clipboardDisabled = parcel.readByte()!=0.toByte()
    }

    /**
     * ccPermissionConfig is not a parameter, so it stays null unless set through its property.
     * editThreadDetail comes before articleContent here, unlike the parcel order, and build()
     * passes its arguments by position.
     */
    constructor(ticket: ZDTicketDetail?, thread : ZDThreadDetail?, profilePermission : ZDProfile?
                          ,channelList : ZDChannelList?, mailAddressList: ZDMailReplyAddressList?, mailConfig : ZDMailConfigurations?
                          ,agentSignature : ZDAgentSignature?,happinessContent : ZDReplyHappiness?,secondaryContacts : ArrayList<ZDContact>?,editThreadDetail : ZDThreadDetail?
                          ,articleContent : String?,clipboardDisabled: Boolean):this(){
        this.ticketDetail = ticket
        this.lastThreadDetail = thread
        this.profilePermission = profilePermission
        this.channelList = channelList
        this.mailAddressList = mailAddressList
        this.mailConfig = mailConfig
        this.agentSignature = agentSignature
        this.happinessContent = happinessContent
        this.secondaryContacts = secondaryContacts
        this.editThreadDetail = editThreadDetail
        this.articleContent = articleContent
        this.clipboardDisabled = clipboardDisabled
    }

    /**
     * The companion object must be named CREATOR because Android looks up the Parcelable creator
     * under that name.
     */
    companion object CREATOR : Parcelable.Creator<ZDReplyConfig> {
        override fun newArray(size: Int): Array<out ZDReplyConfig?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): ZDReplyConfig {
            return ZDReplyConfig(parcel)
        }

    }


    /**
     * Only the ticket, last thread and edit thread have setters here, so build() leaves every
     * other field null and clipboardDisabled false.
     */
    class Builder
    {
        private var ticketDetail: ZDTicketDetail? = null

        /**
         * Last Thread in ticket
         */
        private var lastThreadDetail: ZDThreadDetail? = null

        /**
         * To check the action is allowed for particular depeartment or not.
         */
        private var profilePermission: ZDProfile? = null

        /**
         * To check which channel from where the ticket received
         */
        private var channelList: ZDChannelList? = null

        /**
         * To check the verification level of the department email
         */
        private var mailConfig: ZDMailConfigurations? = null

        /**
         * The addresses includes for department From address, assigned address and certified addressed(optional)
         */
        private var mailAddressList : ZDMailReplyAddressList? = null

        /**
         * Signature of current agent
         */
        private var agentSignature: ZDAgentSignature? = null

        /**
         * Happiness content is set to perform auto reply if the happiness feature is enabled for mail channel
         */
        private var happinessContent : ZDReplyHappiness? = null

        /**
         * Secondary contact list to perform auto grow using email address
         */
        private var secondaryContacts : ArrayList<ZDContact>? = null

        /**
         * This content is used as initialized text for edit action
         */
        private var articleContent : String? = null

        /**
         * Need to provide draft or scheduling threads to update it
         */
        private var editThreadDetail : ZDThreadDetail? = null

        /**
         * Whether the copy action is disabled on editor view
         */
        private var clipboardDisabled : Boolean = false


        /**
         * Record last thread
         */
        fun withLastThreadDetail(lastThreadDetail: ZDThreadDetail?) = apply { this.lastThreadDetail = lastThreadDetail }

        /**
         * Record current ticket detail
         */
        fun withTicketDetail(ticketDetail: ZDTicketDetail?) = apply { this.ticketDetail = ticketDetail }

        /**
         * Record current edit action thread
         */
        fun withEditThreadDetail(editThreadDetail: ZDThreadDetail?) = apply { this.editThreadDetail = editThreadDetail }
        // Each call builds a new config from the current builder state, so the builder can be
        // reused after changing one of its values.
        fun build(): ZDReplyConfig {
            return ZDReplyConfig(
                ticketDetail,
                lastThreadDetail,
                profilePermission,
                channelList,
                mailAddressList,
                mailConfig,
                agentSignature,
                happinessContent,
                secondaryContacts,
                editThreadDetail,
                articleContent,
                clipboardDisabled)
        }

    }
}
