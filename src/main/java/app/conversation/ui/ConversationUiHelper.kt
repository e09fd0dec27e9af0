/*
 * Supplies the conversation UI with a lookup from menu string resource ids to ticket actions,
 * grouped id lists for draft, reply and thread menus, and the choice of status icon for a
 * conversation row. The init block fills the lists and the map once, when the object is first
 * used. Because it comes after the property initializers, every collection already exists when it
 * runs. Callers receive the live collections rather than copies.
 */
package app.conversation.ui

import android.widget.ImageView
import com.zoho.desk.ticket.utils.TicketActions
import com.zoho.desksdkui.DrawableResources
import com.zoho.desksdkui.StringResources
import java.util.Locale

object ConversationUiHelper {
    @JvmStatic
    fun getActionByResId(): HashMap<Int?, TicketActions?> {
        return actionByResId
    }

    @JvmStatic
    val draftActionIds: ArrayList<Int> = ArrayList()
    @JvmStatic
    val replyActionIds: ArrayList<Int> = ArrayList()
    @JvmStatic
    val threadActionIds: ArrayList<Int> = ArrayList()

    private val actionByResId: HashMap<Int?, TicketActions?> = HashMap()

    /**
     * Checks run in order: draft status (case-insensitive), then "failed", then direction.
     * Example: a thread with status "Failed" and direction "out" gets the failed icon, because
     * status is checked before direction. forward matters only for outgoing threads, and the
     * feedback source only for incoming ones. An unknown direction or an unknown type falls back
     * to the incoming-thread icon.
     */
    @JvmStatic
    fun setStatusIcon(
        view: ImageView,
        type: String,
        status: String,
        direction: String,
        sourceType: String?,
        forward: Boolean? = false
    ) {
        val statusRes: Int = if (type == "thread") {
            if (status.lowercase(Locale.getDefault()) ==
                "DRAFT".lowercase(Locale.getDefault())
            ) DrawableResources.zd_ch_thread_draft
            else if (status.lowercase(Locale.getDefault()) == "failed") DrawableResources.zd_ch_thread_failed
            else if (direction == "in") {
                if (sourceType != null && sourceType.lowercase(Locale.getDefault()) == "feedback")
                    DrawableResources.z_ch_feedback else DrawableResources.zd_ch_thread_in
            } else if (direction == "out") {
                if (forward == true)
                    DrawableResources.zd_ch_thread_forward else DrawableResources.zd_ch_thread_out
            } else DrawableResources.zd_ch_thread_in
        } else if (type == "comment") DrawableResources.zd_ch_comment else DrawableResources.zd_ch_thread_in
        view.setImageResource(statusRes)
    }

    /**
     * Runs once per process when the object is initialised, so each id is added to the lists only
     * once.
     */
    init {
        draftActionIds.add(StringResources.zd_edit_draft)
        draftActionIds.add(StringResources.zd_discard_draft)
        draftActionIds.add(StringResources.zd_send_draft)

        replyActionIds.add(StringResources.zd_reply)
        replyActionIds.add(StringResources.zd_reply_all)
        replyActionIds.add(StringResources.zd_forward)

        threadActionIds.add(StringResources.zd_resend_thread)
        threadActionIds.add(StringResources.zd_delete_thread)

        actionByResId[StringResources.zd_edit_draft] = TicketActions.EDIT_DRAFT
        actionByResId[StringResources.zd_discard_draft] = TicketActions.DISCARD_DRAFT
        actionByResId[StringResources.zd_send_draft] = TicketActions.SEND_DRAFT
        actionByResId[StringResources.zd_reply] = TicketActions.TICKET_REPLY
        actionByResId[StringResources.zd_reply_all] = TicketActions.TICKET_REPLY_ALL
        actionByResId[StringResources.zd_forward] = TicketActions.TICKET_FORWARD

        actionByResId[StringResources.zd_edit] = TicketActions.EDIT_COMMENT
        actionByResId[StringResources.zd_delete] = TicketActions.DELETE_COMMENT

        actionByResId[StringResources.zd_delete_thread] = TicketActions.DISCARD_DRAFT
        actionByResId[StringResources.zd_post_reply] = TicketActions.POST_REPLY
    }
}
