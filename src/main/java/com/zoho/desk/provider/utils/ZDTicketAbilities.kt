/*
 * Holds per-ticket permission and visibility flags, plus a few user facts, and carries them
 * between Android components as a Parcelable. Data goes out through writeToParcel, which appends
 * one byte per Boolean flag and one string for currentUserId in a fixed order. It comes back
 * through CREATOR.createFromParcel, which calls the Parcel constructor to read that same order.
 * The two methods share one layout: the constructor must read exactly the fields writeToParcel
 * writes, in the same order, or each later field takes its neighbour's value. Otherwise instances
 * are plain mutable holders whose Boolean flags start false.
 */
package com.zoho.desk.provider.utils

import android.os.Parcel
import android.os.Parcelable

/**
 * The no-argument primary constructor leaves every Boolean false and currentUserId empty, so a
 * fresh instance grants nothing until a caller sets flags; the class is open, so a subclass adding
 * parcelled state must extend both the Parcel constructor and writeToParcel in step.
 */
open class ZDTicketAbilities() : Parcelable {
    var moreAction: Boolean = false
    var addFollowers: Boolean = false
    var changeOwner: Boolean = false
    var closeTicket: Boolean = false
    var moveTicket: Boolean = false
    var markSpam: Boolean = false
    var markNotSpam: Boolean = false
    var isSpam: Boolean = false
    var create: Boolean = false
    var delete: Boolean = false
    var edit: Boolean = false
    var export: Boolean = false
    var handleUnassigned: Boolean = false
    /**
     * Backticks are required because import is a Kotlin keyword; the property is referred to the
     * same way in both parcel methods.
     */
    var `import`: Boolean = false
    var mailReview: Boolean = false
    var mailSend: Boolean = false
    var mergeTickets: Boolean = false
    var shareTickets: Boolean = false
    var unassignedChangeOwner: Boolean = false
    var view: Boolean = false
    var editStatus: Boolean = false
    var editDueDate: Boolean = false
    var editPriority: Boolean = false
    var priorityVisibility: Boolean = false
    var resolutionAdd: Boolean = false
    var resolutionMore: Boolean = false
    var timeEntryAdd: Boolean = false
    var ticketPropertyQuickEdit: Boolean = false
    var timeLine: Boolean = false
    var suggestedArticle: Boolean = false
    var ticketPropertyEdit: Boolean = false
    var ticketMoreAction: Boolean = false
    var ticketTimeTracking: Boolean = false
    var ticketCommentMoreAction: Boolean = false
    var ticketThreadMoreAction: Boolean = false
    var ticketReply: Boolean = false
    var ticketDraft: Boolean = false
    var ticketResend: Boolean = false
    var ticketForward: Boolean = false
    var commentVisibilityOnEditor: Boolean = false
    var threadVisibilityOnEditor: Boolean = false
    /**
     * Defaults to ZDTicketSharedPermissions.RESTRICTED_ACCESS when nothing else assigns it.
     */
    var sharedMode:ZDTicketSharedPermissions =  ZDTicketSharedPermissions.RESTRICTED_ACCESS
    var revokeBlueprint :Boolean = false
    var canReply :Boolean = false
    var canComment :Boolean = false
    var editBasedOnRole :Boolean = false
    var isBluePrintApplied :Boolean = false

    var isAdmin : Boolean = false
    var isLightAgent : Boolean = false
    /**
     * Empty string is the default, and the Parcel constructor also substitutes it when the parcel
     * holds a null string, so this property is never null.
     */
    var currentUserId: String = ""
    var commentEdit: Boolean = false
    var commentDelete: Boolean = false
    var isSharedTicket : Boolean = false

    var viewTimeTracking: Boolean = false
    var createTimeTracking :Boolean = false
    var deleteTimeTracking :Boolean = false
    var editTimeTracking :Boolean = false
    var canPickTicket : Boolean = false

    /**
     * Rebuilds an instance from a parcel written by writeToParcel. Each Boolean is decoded as byte
     * != 0, so a written 1 reads back true and a 0 reads back false; any other nonzero byte would
     * also read true. The read order below must stay identical to the write order, including where
     * the string sits.
     */
    constructor(parcel: Parcel) : this() {
        moreAction = parcel.readByte() != 0.toByte()
        addFollowers = parcel.readByte() != 0.toByte()
        changeOwner = parcel.readByte() != 0.toByte()
        closeTicket = parcel.readByte() != 0.toByte()
        moveTicket = parcel.readByte() != 0.toByte()
        markSpam = parcel.readByte() != 0.toByte()
        markNotSpam = parcel.readByte() != 0.toByte()
        isSpam = parcel.readByte() != 0.toByte()
        create = parcel.readByte() != 0.toByte()
        delete = parcel.readByte() != 0.toByte()
        edit = parcel.readByte() != 0.toByte()
        export = parcel.readByte() != 0.toByte()
        handleUnassigned = parcel.readByte() != 0.toByte()
        `import` = parcel.readByte() != 0.toByte()
        mailReview = parcel.readByte() != 0.toByte()
        mailSend = parcel.readByte() != 0.toByte()
        mergeTickets = parcel.readByte() != 0.toByte()
        shareTickets = parcel.readByte() != 0.toByte()
        unassignedChangeOwner = parcel.readByte() != 0.toByte()
        view = parcel.readByte() != 0.toByte()
        editStatus = parcel.readByte() != 0.toByte()
        editDueDate = parcel.readByte() != 0.toByte()
        editPriority = parcel.readByte() != 0.toByte()
        priorityVisibility = parcel.readByte() != 0.toByte()
        resolutionAdd = parcel.readByte() != 0.toByte()
        resolutionMore = parcel.readByte() != 0.toByte()
        timeEntryAdd = parcel.readByte() != 0.toByte()
        ticketPropertyQuickEdit = parcel.readByte() != 0.toByte()
        timeLine = parcel.readByte() != 0.toByte()
        suggestedArticle = parcel.readByte() != 0.toByte()
        ticketPropertyEdit = parcel.readByte() != 0.toByte()
        ticketMoreAction = parcel.readByte() != 0.toByte()
        ticketTimeTracking = parcel.readByte() != 0.toByte()
        ticketCommentMoreAction = parcel.readByte() != 0.toByte()
        ticketThreadMoreAction = parcel.readByte() != 0.toByte()
        ticketReply = parcel.readByte() != 0.toByte()
        ticketDraft = parcel.readByte() != 0.toByte()
        ticketResend = parcel.readByte() != 0.toByte()
        ticketForward = parcel.readByte() != 0.toByte()
        commentVisibilityOnEditor = parcel.readByte() != 0.toByte()
        threadVisibilityOnEditor = parcel.readByte() != 0.toByte()
        revokeBlueprint  =  parcel.readByte() != 0.toByte()
        canReply  =  parcel.readByte() != 0.toByte()
        canComment  =  parcel.readByte() != 0.toByte()
        editBasedOnRole  =  parcel.readByte() != 0.toByte()
        isBluePrintApplied = parcel.readByte() != 0.toByte()

        // Reading continues straight after isBluePrintApplied; the blank line only groups the
        // source, and the parcel holds no separator here.
        isAdmin = parcel.readByte() != 0.toByte()
        isLightAgent = parcel.readByte() != 0.toByte()
        // readString can return null if a null was written; the elvis operator turns that into an
        // empty string so the non-null property stays valid.
        currentUserId = parcel.readString()?:""
        commentEdit = parcel.readByte() != 0.toByte()
        commentDelete = parcel.readByte() != 0.toByte()
        isSharedTicket = parcel.readByte() != 0.toByte()

        // These five bytes are the tail of the layout; a field added after them needs a matching
        // write at the very end of writeToParcel.
        viewTimeTracking = parcel.readByte() !=0.toByte()
        createTimeTracking  = parcel.readByte() !=0.toByte()
        deleteTimeTracking  = parcel.readByte() !=0.toByte()
        editTimeTracking  = parcel.readByte() !=0.toByte()
        canPickTicket = parcel.readByte() !=0.toByte()
    }


    /**
     * Writes each flag as a 1 or 0 byte in the order the Parcel constructor reads them; flags is
     * not used. For example, with only moreAction true, the first byte is 1 and each later Boolean
     * byte is 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (moreAction) 1 else 0)
        parcel.writeByte(if (addFollowers) 1 else 0)
        parcel.writeByte(if (changeOwner) 1 else 0)
        parcel.writeByte(if (closeTicket) 1 else 0)
        parcel.writeByte(if (moveTicket) 1 else 0)
        parcel.writeByte(if (markSpam) 1 else 0)
        parcel.writeByte(if (markNotSpam) 1 else 0)
        parcel.writeByte(if (isSpam) 1 else 0)
        parcel.writeByte(if (create) 1 else 0)
        parcel.writeByte(if (delete) 1 else 0)
        parcel.writeByte(if (edit) 1 else 0)
        parcel.writeByte(if (export) 1 else 0)
        parcel.writeByte(if (handleUnassigned) 1 else 0)
        parcel.writeByte(if (`import`) 1 else 0)
        parcel.writeByte(if (mailReview) 1 else 0)
        parcel.writeByte(if (mailSend) 1 else 0)
        parcel.writeByte(if (mergeTickets) 1 else 0)
        parcel.writeByte(if (shareTickets) 1 else 0)
        parcel.writeByte(if (unassignedChangeOwner) 1 else 0)
        parcel.writeByte(if (view) 1 else 0)
        parcel.writeByte(if (editStatus) 1 else 0)
        parcel.writeByte(if (editDueDate) 1 else 0)
        parcel.writeByte(if (editPriority) 1 else 0)
        parcel.writeByte(if (priorityVisibility) 1 else 0)
        parcel.writeByte(if (resolutionAdd) 1 else 0)
        parcel.writeByte(if (resolutionMore) 1 else 0)
        parcel.writeByte(if (timeEntryAdd) 1 else 0)
        parcel.writeByte(if (ticketPropertyQuickEdit) 1 else 0)
        parcel.writeByte(if (timeLine) 1 else 0)
        parcel.writeByte(if (suggestedArticle) 1 else 0)
        parcel.writeByte(if (ticketPropertyEdit) 1 else 0)
        parcel.writeByte(if (ticketMoreAction) 1 else 0)
        parcel.writeByte(if (ticketTimeTracking) 1 else 0)
        parcel.writeByte(if (ticketCommentMoreAction) 1 else 0)
        parcel.writeByte(if (ticketThreadMoreAction) 1 else 0)
        parcel.writeByte(if (ticketReply) 1 else 0)
        parcel.writeByte(if (ticketDraft) 1 else 0)
        parcel.writeByte(if (ticketResend) 1 else 0)
        parcel.writeByte(if (ticketForward) 1 else 0)
        parcel.writeByte(if (commentVisibilityOnEditor) 1 else 0)
        parcel.writeByte(if (threadVisibilityOnEditor) 1 else 0)
        parcel.writeByte(if (revokeBlueprint) 1 else 0)
        parcel.writeByte(if (canReply) 1 else 0)
        parcel.writeByte(if (canComment) 1 else 0)
        parcel.writeByte(if (editBasedOnRole) 1 else 0)
        parcel.writeByte(if (isBluePrintApplied) 1 else 0)

        parcel.writeByte(if (isAdmin) 1 else 0)
        parcel.writeByte(if (isLightAgent) 1 else 0)
        // currentUserId is a string between isLightAgent and commentEdit, so reading it with
        // readByte, or moving it on one side only, would misalign every later flag.
        parcel.writeString(currentUserId)
        parcel.writeByte(if (commentEdit) 1 else 0)
        parcel.writeByte(if (commentDelete) 1 else 0)
        parcel.writeByte(if (isSharedTicket) 1 else 0)

        parcel.writeByte(if (viewTimeTracking) 1 else 0)
        parcel.writeByte(if (createTimeTracking) 1 else 0)
        parcel.writeByte(if (deleteTimeTracking) 1 else 0)
        parcel.writeByte(if (editTimeTracking) 1 else 0)
        parcel.writeByte(if (canPickTicket) 1 else 0)
    }

    /**
     * Returns 0 because the parcel holds only bytes and a string, with no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android's
     * Parcelable mechanism looks up to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<ZDTicketAbilities> {
        override fun createFromParcel(parcel: Parcel): ZDTicketAbilities {
            return ZDTicketAbilities(parcel)
        }

        /**
         * Returns an array of the requested size filled with nulls, which the Parcelable mechanism
         * then fills when it reads a typed array of these objects.
         */
        override fun newArray(size: Int): Array<ZDTicketAbilities?> {
            return arrayOfNulls(size)
        }
    }
}
