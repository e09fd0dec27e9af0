/*
 * Backs a RecyclerView that lists ticket conversations: each entry appears as a thread row or a
 * comment row, and one loader row always follows the last entry. The list is either replaced
 * wholesale through setConversations or changed in place by the update, prepend, remove and append
 * methods. Each of these sends the matching fine-grained RecyclerView notification, and most also
 * report the change to the action callback. The position of the first thread is kept in
 * threadIndex and passed to every bound thread row. loading and hasPrevious are flags set from
 * outside, and loading is read when the loader row is bound.
 */
package app.conversation.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.desk.util.LruMap
import app.resources2.LayoutIds
import app.ticket.LoaderViewHolder
import com.zoho.desk.provider.threads.ZDConversation
import com.zoho.desk.provider.threads.ZDThreadDetail
import com.zoho.desk.provider.threads.ZDTicketConversationThread
import com.zoho.desk.ticket.conversation.ZDConversationConfig
import com.zoho.desk.ticket.conversation.ZDConversationView

/**
 * The thread content map is shared with every thread row holder, and updateConversation writes
 * updated threads into it.
 */
class ConversationAdapter(
    private val orgId: String,
    private val ticketId: String,
    private val config: ZDConversationConfig,
    private val threadContentMap: LruMap<String, ZDThreadDetail>,
    private val callback: ZDConversationView.Companion.ZDActionInterface,
    private val actionsEnabled: Boolean,
    private val layoutInflater: LayoutInflater
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Entries are nullable by type, but every read dereferences them with !!, so callers must not
     * store nulls.
     */
    private val conversations: ArrayList<ZDConversation?> = ArrayList()

    /**
     * Position of the first "thread" entry, or -1 after a recompute finds none; it is 0 until a
     * list is first set.
     */
    private var threadIndex: Int = 0

    var hasPrevious: Boolean = false
        private set

    var loading: Boolean = false
        private set

    val items: ArrayList<ZDConversation?>
        get() = this.conversations

    /**
     * A position equal to the list size is the trailing loader row. Other positions are chosen by
     * the entry's type, so any type other than "comment" renders as a thread row.
     */
    override fun getItemViewType(position: Int): Int {
        when {
            position == conversations.size -> {
                return LayoutIds.zd_ticket_list_item_loader
            }

            conversations[position]!!.type == "comment" -> {
                return LayoutIds.zd_conversation_comment_item
            }

            else -> {
                return LayoutIds.zd_conversation_thread_item
            }
        }
    }

    override fun getItemCount(): Int {
        // The extra slot is the loader row, so even an empty list shows one row.
        return conversations.size + 1
    }

    /**
     * The view type is also the layout resource that gets inflated, so each branch inflates its
     * own layout id.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when {
            viewType == LayoutIds.zd_conversation_thread_item -> {
                return ConversationThreadViewHolder(
                    layoutInflater.inflate(
                        viewType,
                        parent,
                        false
                    ), orgId, ticketId, config, threadContentMap, callback, actionsEnabled
                )
            }

            viewType == LayoutIds.zd_conversation_comment_item -> {
                return ConversationViewHolder(
                    layoutInflater.inflate(viewType, parent, false),
                    orgId,
                    ticketId,
                    config,
                    callback,
                    actionsEnabled
                )
            }

            viewType == LayoutIds.zd_ticket_list_item_loader -> {
                return LoaderViewHolder(layoutInflater.inflate(viewType, parent, false))
            }

            else -> throw IllegalArgumentException("unknown view type $viewType")
        }
    }

    /**
     * The branch follows the holder's own view type. Anything that is neither a thread nor a
     * comment holder is treated as the loader row.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = holder.getItemViewType()

        if (viewType == LayoutIds.zd_conversation_thread_item) {
            val threadViewHolder = holder as ConversationThreadViewHolder
            threadViewHolder.bind(conversations[position]!!, threadIndex)
            return
        }
        if (viewType == LayoutIds.zd_conversation_comment_item) {
            val viewHolder = holder as ConversationViewHolder
            viewHolder.bind(conversations[position]!!)
            return
        }
        val viewHolder = holder as LoaderViewHolder
        viewHolder.setLoading(loading)
    }

    /**
     * Example: [comment, thread, thread] gives 1, while an empty list or one with only comments
     * gives -1.
     */
    private fun updateThreadIndex() {
        threadIndex = -1
        if (conversations.isEmpty()) {
            return
        }
        var pos = 0
        for (conv in conversations) {
            if (conv!!.type == "thread") {
                threadIndex = pos
                break
            }
            pos++
        }
    }

    /**
     * Threads send their status as the third argument, and other types send an empty string. A
     * null type is sent as an empty string.
     */
    private fun notifyItemModified(conversation: ZDConversation, action: String) {
        if (conversation.type == "thread") {
            val thread: ZDTicketConversationThread = conversation as ZDThreadDetail
            callback.onListItemModified(
                conversation.type ?: "", action,
                thread.status
            )
        } else {
            callback.onListItemModified(conversation.type ?: "", action, "")
        }
    }

    fun setThreadIndex(threadIndex: Int) {
        this.threadIndex = threadIndex
    }

    fun setHasPrevious(hasPrevious: Boolean) {
        this.hasPrevious = hasPrevious
    }

    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    fun setConversations(conversationList: ArrayList<ZDConversation?>) {
        conversations.clear()
        conversations.addAll(conversationList)
        updateThreadIndex()
        this.notifyDataSetChanged()
    }

    /**
     * Entries are matched by id, and only the first match is handled; with no match nothing
     * happens. A thread is cached in threadContentMap and moved to position 0 by a removal
     * followed by an insertion, each notified separately. A comment is refreshed where it stands.
     */
    fun updateConversation(conversation: ZDConversation) {
        val len = conversations.size
        for (i in 0..<len) {
            if (conversations[i]!!.id == conversation.id) {
                conversations[i] = conversation

                if (conversation.type == "thread") {
                    threadContentMap.put(conversation.id, conversation as ZDThreadDetail)
                    conversations.removeAt(i)
                    this.notifyItemRemoved(i)
                    conversations.add(0, conversation)
                    this.notifyItemInserted(0)
                } else {
                    this.notifyItemChanged(i)
                }
                notifyItemModified(conversation, "UPDATED")
                break
            }
        }
    }

    /**
     * The new entry always goes on top and is reported to the callback as ADDED.
     */
    fun prependConversation(conversation: ZDConversation) {
        conversations.add(0, conversation)
        this.notifyItemInserted(0)
        notifyItemModified(conversation, "ADDED")
    }

    /**
     * Only the callback is told: UPDATED when an entry with the same id exists, otherwise ADDED.
     * The list itself is not changed, and no RecyclerView notification is sent.
     */
    fun upsertConversation(conversation: ZDConversation) {
        for (conv in conversations) {
            if (conv!!.id == conversation.id) {
                notifyItemModified(conversation, "UPDATED");
                return
            }
        }
        notifyItemModified(conversation, "ADDED")
    }

    /**
     * The entry is matched by id, but the status sent to the callback comes from the passed
     * object, not the stored one. The removal is notified after the callback runs.
     */
    fun removeConversation(conversation: ZDConversation) {
        val len = conversations.size
        for (i in 0..<len) {
            if (conversations[i]!!.id == conversation.id) {
                conversations.removeAt(i)
                if (conversation.type == "thread") {
                    callback.onListItemModified(
                        conversation.type ?: "",
                        "DELETED",
                        (conversation as ZDThreadDetail).status
                    )
                } else {
                    callback.onListItemModified(conversation.type ?: "", "DELETED", "")
                }
                this.notifyItemRemoved(i)
                break
            }
        }
    }

    /**
     * Example: with 5 entries and 3 appended, the range starting at 5 with count 3 is inserted,
     * then position 8, the loader row, is refreshed.
     */
    fun appendConversations(convList: ArrayList<ZDConversation?>) {
        val size = convList.size
        conversations.addAll(convList)
        this.notifyItemRangeInserted(conversations.size - size, size)

        // refresh the loader row that follows the last item
        this.notifyItemChanged(conversations.size)
    }
}
