/*
 * Builds bottom-sheet action lists for ticket comments, conversation threads and the ticket
 * overflow menu. Each list starts from a set of string resource ids, and entries are removed when
 * the matching ZDTicketAbilities flag is off. Each id serves as the item's id and, through
 * stringNames or the Context, as its label. The private helpers copy the shared id sources into
 * fresh lists, so their removals leave those sources unchanged.
 */
package ticket.ui

import com.zoho.desk.ticket.ticketdetail.MORE_ACTION
import android.content.Context
import app.conversation.ui.ConversationUiHelper
import app.desk.util.BottomSheetItem
import app.desk.util.ReplyActionIds
import app.resources2.TicketDrawables
import attachment.utils.getDefaultLocale
import com.zoho.desk.provider.threads.ZDTicketConversationThread
import com.zoho.desk.provider.tickets.ZDTicketDetail
import com.zoho.desk.provider.utils.ZDTicketAbilities
import com.zoho.desk.provider.utils.ZDTicketChannel
import com.zoho.desk.ticket.ticketdetail.ZDTicketDataSource
import com.zoho.desksdkui.R

/**
 * Edit is added before delete, each only when its ability is set, so the list may be empty.
 */
fun commentActions(
    ticketAbility: ZDTicketAbilities,
    stringNames: (Int) -> String,
): ArrayList<BottomSheetItem> {
    val result = arrayListOf<BottomSheetItem>()
    if (ticketAbility.commentEdit) {
        result.add(
            BottomSheetItem(R.string.zd_edit, stringNames(R.string.zd_edit), TicketDrawables.zd_ticket_edit_comment),
        )
    }
    if (ticketAbility.commentDelete) {
        result.add(
            BottomSheetItem(R.string.zd_delete, stringNames(R.string.zd_delete), R.drawable.zd_ic_delete),
        )
    }
    return result
}

/**
 * ticketDetail is read only when thread is null, and isConversation selects which id set replyIds
 * starts from.
 */
fun replyActions(
    ticketDetail: ZDTicketDetail?,
    thread: ZDTicketConversationThread?,
    ticketAbility: ZDTicketAbilities,
    forumReadOnly: Boolean,
    isConversation: Boolean = false,
    stringNames: (Int) -> String,
): ArrayList<BottomSheetItem> {
    val result = arrayListOf<BottomSheetItem>()

    if (thread == null) {
        // A read-only forum, or a ticket on a Facebook, Twitter or forum channel, offers only post
        // reply; a null ticketDetail makes every channel check false.
        if (forumReadOnly || ((ticketDetail?.channel == ZDTicketChannel.FACEBOOK.channel)) || (ticketDetail?.channel == ZDTicketChannel.FACEBOOK_DM.channel) || ((ticketDetail?.channel == ZDTicketChannel.TWITTER.channel)) || (ticketDetail?.channel == ZDTicketChannel.TWITTER_DM.channel) || ((ticketDetail?.channel == ZDTicketChannel.FORUM.channel))) {
            result.add(
                BottomSheetItem(R.string.zd_post_reply, stringNames(R.string.zd_post_reply), TicketDrawables.zd_ticket_reply),
            )
        } else {
            val primaryActions = replyIds(ticketAbility, isConversation)
            primaryActions.iterator().forEach {
                // Any id other than the three reply ids keeps icon 0.
                var graphic = 0
                if (it == R.string.zd_reply_all) {
                    graphic = TicketDrawables.zd_ticket_reply_all
                } else if (it == R.string.zd_reply) {
                    graphic = TicketDrawables.zd_ticket_reply
                } else if (it == R.string.zd_forward) {
                    graphic = TicketDrawables.zd_ticket_forword
                }
                result.add(BottomSheetItem(it, stringNames(it), graphic))
            }
        }
        return result
    }

    // Both sides are lowercased with the same locale, so the match ignores case; any status other
    // than draft or failed takes the reply branch.
    val status = thread.status.lowercase(getDefaultLocale())
    if (status == "DRAFT".lowercase(getDefaultLocale())) {
        val primaryActions = draftIds(ticketAbility)
        primaryActions.iterator().forEach {
            var graphic = 0
            if (it == R.string.zd_discard_draft) {
                graphic = TicketDrawables.zd_ticket_discard_draft
            } else if (it == R.string.zd_send_draft) {
                graphic = TicketDrawables.zd_ticket_send_draft
            } else if (it == R.string.zd_edit_draft) {
                graphic = TicketDrawables.zd_ticket_edit_draft
            }
            result.add(BottomSheetItem(it, stringNames(it), graphic))
        }
    } else if (status == "failed".lowercase(getDefaultLocale())) {
        val failedActions = failedThreadIds()
        failedActions.iterator().forEach {
            var graphic = 0
            if (it == R.string.zd_delete_thread) {
                graphic = R.drawable.zd_ic_delete
            } else if (it == R.string.zd_resend_thread) {
                graphic = R.drawable.zd_ic_resend
            }
            result.add(BottomSheetItem(it, stringNames(it), graphic))
        }
    } else {
        // This is the same channel rule as the no-thread case, but it reads the thread's own
        // channel.
        if (forumReadOnly || (thread.channel == ZDTicketChannel.FACEBOOK.channel) || (thread.channel == ZDTicketChannel.FACEBOOK_DM.channel) || (thread.channel == ZDTicketChannel.TWITTER.channel) || (thread.channel == ZDTicketChannel.TWITTER_DM.channel) || (thread.channel == ZDTicketChannel.FORUM.channel)) {
            result.add(
                BottomSheetItem(R.string.zd_post_reply, stringNames(R.string.zd_post_reply), TicketDrawables.zd_ticket_reply),
            )
        } else {
            val threadActions = replyIds(ticketAbility, isConversation)
            threadActions.iterator().forEach {
                var graphic = 0
                if (it == R.string.zd_reply_all) {
                    graphic = TicketDrawables.zd_ticket_reply_all
                } else if (it == R.string.zd_reply) {
                    graphic = TicketDrawables.zd_ticket_reply
                } else if (it == R.string.zd_forward) {
                    graphic = TicketDrawables.zd_ticket_forword
                }
                result.add(BottomSheetItem(it, stringNames(it), graphic))
            }
        }
    }

    return result
}

/**
 * On an ArrayList<Int>, remove(Int) removes by element value rather than by index, so an id that
 * is already absent is simply skipped.
 */
private fun replyIds(
    abilities: ZDTicketAbilities,
    isConversation: Boolean,
): ArrayList<Int> {
    val result = arrayListOf<Int>()
    if (isConversation) {
        result.addAll(ConversationUiHelper.replyActionIds)
    } else {
        result.addAll(ReplyActionIds.getReplyActionIds())
    }
    if (!abilities.ticketReply) {
        result.remove(R.string.zd_reply)
        result.remove(R.string.zd_reply_all)
    }
    if (!abilities.ticketForward) {
        result.remove(R.string.zd_forward)
    }
    return result
}

/**
 * Send draft needs both ticketReply and mailSend, discard needs ticketReply, and any other draft
 * id always stays.
 */
private fun draftIds(abilities: ZDTicketAbilities): ArrayList<Int> {
    val result = arrayListOf<Int>()
    result.addAll(ConversationUiHelper.draftActionIds)
    if (!abilities.ticketReply) {
        result.remove(R.string.zd_send_draft)
        result.remove(R.string.zd_discard_draft)
    }
    if (!abilities.mailSend) {
        result.remove(R.string.zd_send_draft)
    }
    return result
}

/**
 * Failed threads get every id from threadActionIds, with no ability filtering.
 */
private fun failedThreadIds(): ArrayList<Int> {
    val result = arrayListOf<Int>()
    result.addAll(ConversationUiHelper.threadActionIds)
    return result
}

/**
 * These items get no icon argument, take their labels from context.getString, and keep the order
 * of MORE_ACTION.
 */
fun ticketMenuItems(
    dataSource: ZDTicketDataSource,
    context: Context,
): ArrayList<BottomSheetItem> {
    val ticketAbility = dataSource.ticketAbility
    val result = arrayListOf<BottomSheetItem>()
    val primaryActions = arrayListOf<Int>()
    primaryActions.addAll(MORE_ACTION)
    // Close survives only when closeTicket is allowed, the status type is not "closed" (a null
    // status keeps it) and the ticket is not spam.
    if (ticketAbility.closeTicket) {
        val statusType = dataSource.ticketDetail?.statusType?.lowercase(getDefaultLocale())
        if (statusType == "closed") {
            primaryActions.remove(R.string.zd_close)
        }
    } else {
        primaryActions.remove(R.string.zd_close)
    }
    if (!ticketAbility.markSpam) {
        primaryActions.remove(R.string.zd_mark_spam)
    }
    if (ticketAbility.isSpam) {
        primaryActions.remove(R.string.zd_close)
    }
    if (!ticketAbility.delete) {
        primaryActions.remove(R.string.zd_delete)
    }

    primaryActions.forEach {
        result.add(BottomSheetItem(it, context.getString(it)))
    }
    return result
}
