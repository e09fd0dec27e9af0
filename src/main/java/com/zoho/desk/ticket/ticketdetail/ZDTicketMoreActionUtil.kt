/*
 * Builds the option lists for the ticket detail bottom sheets: the ticket's more actions, the
 * reply options for a ticket or one of its threads, and the comment options. Each builder starts
 * from a fixed list of string resource ids and removes the ids that the ZDTicketAbilities or the
 * ticket state do not allow. It then maps the remaining ids, in the fixed list's order, to
 * ZDBottomSheetItem entries. Reply options pick draft, failed, compose or a single post-reply
 * entry, based on thread status and channel. Labels come from a Context or a lookup the caller
 * supplies, so each id serves as both the action key and the text source.
 */
package com.zoho.desk.ticket.ticketdetail

import android.content.Context

import com.zoho.desk.provider.threads.ZDTicketConversationThread
import com.zoho.desk.provider.tickets.ZDTicketDetail
import com.zoho.desk.provider.utils.ZDTicketAbilities
import com.zoho.desk.provider.utils.ZDTicketChannel
import com.zoho.desk.ticket.R
import com.zoho.desk.ticket.conversation.DRAFT_LIST
import com.zoho.desk.ticket.conversation.FAILED_LIST
import com.zoho.desk.ticket.conversation.WEB_LIST
import com.zoho.desk.ticket.utils.REPLY_ACTION_LIST
import com.zoho.desk.ticket.utils.ZDBottomSheetItem
import com.zoho.desksdkui.util.getDefaultLocale

fun getMoreActionList(
    dataSource: ZDTicketDataSource,
    context: Context
): ArrayList<ZDBottomSheetItem> {
    val ticketAbility = dataSource.ticketAbility
    val moreActionList = arrayListOf<ZDBottomSheetItem>()
    var actionList = arrayListOf<Int>()
    actionList.addAll(MORE_ACTION)
    // Close stays only when the user may close and the ticket's status, compared in lowercase, is
    // not already closed; a spam ticket also loses close below. Example: close and delete allowed,
    // mark spam not allowed, status "Closed" leaves only delete.
    if (ticketAbility.getCloseTicket()) {
        if (dataSource.ticketDetail?.statusType?.lowercase(getDefaultLocale()) == "closed")
            actionList.remove(R.string.zd_close)
    } else
        actionList.remove(R.string.zd_close)

    if (!ticketAbility.getMarkSpam())
        actionList.remove(R.string.zd_mark_spam)

    if (ticketAbility.isSpam())
        actionList.remove(R.string.zd_close)

    if (!ticketAbility.getDelete())
        actionList.remove(R.string.zd_delete)

    actionList.forEach {
        val actionString = context.getString(it)
        moreActionList.add(ZDBottomSheetItem(it, actionString))
    }
    return moreActionList
}

fun composeReplyOptions(
    ticketDetail: ZDTicketDetail?, threadDetail: ZDTicketConversationThread?,
    ticketAbility: ZDTicketAbilities, isCustomChannel: Boolean, isFromConversationMoreAction: Boolean = false, stringNames: (resId:Int) -> String
): ArrayList<ZDBottomSheetItem> {
    val replyOptions = arrayListOf<ZDBottomSheetItem>()

    // A thread's status takes precedence: a draft or failed thread gets only its own actions,
    // whatever its channel.
    if (threadDetail != null) {
        // Both sides are lowercased with the same default locale, so any casing of the draft
        // status matches.
        if (threadDetail.status.lowercase(getDefaultLocale()) == "DRAFT".lowercase(getDefaultLocale())) {
            getDraftList(ticketAbility).forEach { resId ->
                val imageRes = when(resId) {
                    R.string.zd_discard_draft -> R.drawable.zd_ticket_discard_draft
                    R.string.zd_send_draft -> R.drawable.zd_ticket_send_draft
                    R.string.zd_edit_draft -> R.drawable.zd_ticket_edit_draft
                    else -> 0
                }
                // Ids without a matching drawable get icon 0.
                replyOptions.add(ZDBottomSheetItem(resId, stringNames(resId),imageRes))
            }
        } else if (threadDetail.status.lowercase(getDefaultLocale()) == "failed".lowercase(getDefaultLocale())){
            getFailedList().forEach { resId ->
                val imageRes = when(resId) {
                    R.string.zd_delete_thread -> R.drawable.zd_ic_delete
                    R.string.zd_resend_thread -> R.drawable.zd_ic_resend
                    else -> 0
                }
                replyOptions.add(ZDBottomSheetItem(resId, stringNames(resId), imageRes))
            }
        } else {
            // Threads on a custom channel, or on Facebook, Twitter (including their direct-message
            // channels) or forum channels, get a single post-reply entry instead of the compose
            // list.
            if (!isCustomChannel && (threadDetail.channel != ZDTicketChannel.FACEBOOK.channel && threadDetail.channel != ZDTicketChannel.FACEBOOK_DM.channel && threadDetail.channel != ZDTicketChannel.TWITTER.channel && threadDetail.channel != ZDTicketChannel.TWITTER_DM.channel && threadDetail.channel != ZDTicketChannel.FORUM.channel)) {
                getComposeList(ticketAbility, isFromConversationMoreAction).forEach { resId ->
                    val imageRes = when(resId) {
                        R.string.zd_reply_all -> R.drawable.zd_ticket_reply_all
                        R.string.zd_reply -> R.drawable.zd_ticket_reply
                        R.string.zd_forward -> R.drawable.zd_ticket_forword
                        else -> 0
                    }
                    replyOptions.add(ZDBottomSheetItem(resId, stringNames(resId), imageRes))
                }
            } else
                replyOptions.add(
                    ZDBottomSheetItem(
                        R.string.zd_post_reply,
                        stringNames(R.string.zd_post_reply), R.drawable.zd_ticket_reply
                    )
                )
        }
    } else {
        // With no thread, the ticket's own channel decides. A null ticket gives a null channel,
        // which matches none of the excluded channels, so it gets the compose list unless the
        // channel is custom.
        if (!isCustomChannel && (ticketDetail?.channel != ZDTicketChannel.FACEBOOK.channel && ticketDetail?.channel != ZDTicketChannel.FACEBOOK_DM.channel && ticketDetail?.channel != ZDTicketChannel.TWITTER.channel && ticketDetail?.channel != ZDTicketChannel.TWITTER_DM.channel && ticketDetail?.channel != ZDTicketChannel.FORUM.channel)) {
            getComposeList(ticketAbility, isFromConversationMoreAction).forEach { resId ->
                val imageRes = when(resId) {
                    R.string.zd_reply_all -> R.drawable.zd_ticket_reply_all
                    R.string.zd_reply -> R.drawable.zd_ticket_reply
                    R.string.zd_forward -> R.drawable.zd_ticket_forword
                    else -> 0
                }
                replyOptions.add(ZDBottomSheetItem(resId, stringNames.invoke(resId), imageRes))
            }
        }else
            replyOptions.add(
                ZDBottomSheetItem(
                    R.string.zd_post_reply,
                    stringNames(R.string.zd_post_reply), R.drawable.zd_ticket_reply
                )
            )
    }

    return replyOptions
}

fun composeCommentOptions(
    ticketAbility: ZDTicketAbilities,
    stringNames: (Int) -> String
): ArrayList<ZDBottomSheetItem> {
    val commentOptions = arrayListOf<ZDBottomSheetItem>()

    // Edit comes before delete, and each is added only when its comment ability is granted, so the
    // list may be empty.
    if (ticketAbility.getCommentEdit())commentOptions.add(
        ZDBottomSheetItem(
            R.string.zd_edit,
            stringNames(R.string.zd_edit), R.drawable.zd_ticket_edit_comment
        )
    )

    if (ticketAbility.getCommentDelete())commentOptions.add(
        ZDBottomSheetItem(
            R.string.zd_delete,
            stringNames(R.string.zd_delete), R.drawable.zd_ic_delete
        )
    )

    return commentOptions
}

/**
 * Returns a fresh copy of FAILED_LIST, so callers can change the result without touching the
 * shared list.
 */
private fun getFailedList(): ArrayList<Int> {
    val failedList = arrayListOf<Int>()

    failedList.addAll(FAILED_LIST)

    return failedList
}


private fun getDraftList(ticketAbility: ZDTicketAbilities): ArrayList<Int> {
    val draftList = arrayListOf<Int>()

    draftList.addAll(DRAFT_LIST)

    // Without reply permission, both send and discard are dropped; without mail-send permission,
    // only send is dropped. Example: reply allowed but mail send denied gives DRAFT_LIST without
    // send draft.
    if (!ticketAbility.getTicketReply()) {

        draftList.remove(R.string.zd_send_draft)
        draftList.remove(R.string.zd_discard_draft)
    }

    if (!ticketAbility.getMailSend())
        draftList.remove(R.string.zd_send_draft)

    return draftList
}

private fun getComposeList(
    ticketAbility: ZDTicketAbilities,
    isFromConversationMoreAction: Boolean
): java.util.ArrayList<Int> {
    val composeList = arrayListOf<Int>()

    // Conversation more-action menus start from WEB_LIST and all others from REPLY_ACTION_LIST.
    // Removing an id that the list does not contain leaves the list unchanged.
    composeList.addAll(if (isFromConversationMoreAction) WEB_LIST else REPLY_ACTION_LIST)

    if (!ticketAbility.getTicketReply()) {
        composeList.remove(R.string.zd_reply)
        composeList.remove(R.string.zd_reply_all)
    }
    if (!ticketAbility.getTicketForward())
        composeList.remove(R.string.zd_forward)

    return composeList
}
