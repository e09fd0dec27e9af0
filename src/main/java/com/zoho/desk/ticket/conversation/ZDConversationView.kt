/*
 * Shows one ticket's conversations (threads and comments) in a RecyclerView, fed by a
 * ZDConversationViewModel built from the "orgId" and "ticketId" arguments. Paged results from the
 * view model's LiveData go into ConversationAdapter: the first page replaces the list and later
 * pages are appended. Single POST and DELETE results are merged into the list in place. Tapping a
 * row opens a bottom sheet of actions, and the chosen action is handled here or forwarded to the
 * host. Outcomes go through ZDConversationInterface, looked up on the host activity first and then
 * on the parent fragment, and are skipped when neither implements it.
 */
package com.zoho.desk.ticket.conversation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.bottomsheet.ActionSheetAdapter
import app.conversation.ui.ConversationAdapter
import app.conversation.ui.ConversationUiHelper
import app.desk.util.BottomSheetItem

import attachment.utils.isDarkTheme
import attachment.utils.showToast

import com.google.android.material.bottomsheet.BottomSheetDialog

import com.zoho.desk.provider.exceptions.ZDBaseException
import com.zoho.desk.provider.threads.ZDConversation
import com.zoho.desk.provider.threads.ZDConversationsList
import com.zoho.desk.provider.threads.ZDThreadDetail
import com.zoho.desk.provider.threads.ZDTicketConversationThread
import com.zoho.desk.provider.utils.ZDTicketAbilities
import com.zoho.desk.ticket.ticketdetail.ZDTicketDetailFragment.Companion.ZDTicketDetailInterface
import com.zoho.desksdkui.R
import com.zoho.desksdkui.ZDBaseFragment

import ticket.ui.TicketBottomSheets
import ticket.ui.commentActions
import ticket.ui.replyActions
import com.zoho.desk.provider.attachments.ZDAttachment as CommentAttachment

import java.util.ArrayList

class ZDConversationView : ZDBaseFragment() {
    /**
     * Built lazily on first use. Its constructor reads orgId, ticketId, config and the thread
     * content map from the view model, so the view model is created first.
     */
    private val mAdapter: ConversationAdapter by lazy {
        ConversationAdapter(
            viewModel.orgId,
            viewModel.ticketId, viewModel.config, viewModel.mThreadContentMap,
            object : ZDActionInterface {
                // The adapter raises this when a row asks for its actions. It opens the action
                // sheet for that conversation and position.
                override fun onShowActions(conversation: ZDConversation, position: Int) {
                    showBottomSheet(conversation, position)
                }

                // Resets the adapter's selected thread index to -1 and redraws only the row at
                // position, not the whole list.
                override fun onSelectionCleared(position: Int) {
                    mAdapter.setThreadIndex(-1)
                    mAdapter.notifyItemChanged(position)
                }

                override fun onAttachmentOpen(attachmentList: ArrayList<CommentAttachment>, position: Int) {
                    // The activity is checked before the parent fragment, so an activity that
                    // implements ZDTicketDetailInterface receives the call even when the parent
                    // does too. With neither, the attachment open does nothing.
                    val zdci = when {
                        this@ZDConversationView.requireActivity() is ZDTicketDetailInterface -> this@ZDConversationView.requireActivity() as ZDTicketDetailInterface
                        parentFragment is ZDTicketDetailInterface -> parentFragment as ZDTicketDetailInterface
                        else -> null
                    }
                    zdci?.onAttachmentOpen(attachmentList, position)
                }

                // Forwarded through ZDConversationInterface, not ZDTicketDetailInterface, with the
                // same activity-then-parent lookup.
                override fun onListItemModified(conversationType: String, action: String, status: String) {
                    val zdci = when {
                        this@ZDConversationView.requireActivity() is ZDConversationInterface -> this@ZDConversationView.requireActivity() as ZDConversationInterface
                        parentFragment is ZDConversationInterface -> parentFragment as ZDConversationInterface
                        else -> null
                    }
                    zdci?.onListItemModified(conversationType, action, status)
                }
            }, this.isDarkTheme(), getLayoutInflaterWithTheme()
        )
    }

    /**
     * Scoped to this fragment through a custom factory. The factory builds the view model only
     * when none exists yet for this owner, and missing "orgId" or "ticketId" arguments become
     * empty strings.
     */
    private val viewModel: ZDConversationViewModel by lazy {
        ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return ZDConversationViewModel(
                    arguments?.getString("orgId") ?: "",
                    arguments?.getString("ticketId") ?: ""
                ) as T
            }
        })[ZDConversationViewModel::class.java].apply {
            // Runs each time this lazy property initialises. It sets config from the
            // "configuration" parcelable, or from a default ZDConversationConfig when that
            // argument is absent.
            this.config = arguments?.getParcelable<ZDConversationConfig>("configuration")
                ?: ZDConversationConfig()
        }
    }

    companion object {
        private val layout = R.layout.zd_fragment_zdconversation
        /**
         * Only orgId and ticketId go into the arguments. A configuration can be added later
         * through setConfig, and until then the default config applies.
         */
        fun newInstance(orgId: String, ticketId: String): ZDConversationView {
            return ZDConversationView().apply {
                arguments = Bundle().also { bundle ->
                    bundle.putString("orgId", orgId)
                    bundle.putString("ticketId", ticketId)
                }
            }
        }

        /**
         * Callbacks that ConversationAdapter raises back into this fragment for row actions,
         * selection, attachments and item changes.
         */
        interface ZDActionInterface {
            fun onShowActions(conversation: ZDConversation, position: Int)
            fun onSelectionCleared(position: Int)
            fun onAttachmentOpen(attachmentList: ArrayList<CommentAttachment>, position: Int)
            fun onListItemModified(conversationType: String, action: String, status: String)
        }

        /**
         * Callbacks the host activity or parent fragment implements to hear about load results,
         * empty lists, changed threads and chosen actions.
         */
        interface ZDConversationInterface {
            fun onSuccess()
            fun onFailed(exception: ZDBaseException)
            fun onEmptyList()
            fun onItemChanged()
            fun onAction(action: String, conversation: ZDConversation)
            fun onListItemModified(conversationType: String, action: String, status: String)
        }
    }

    /**
     * The filter for what is loaded. In addOrUpdate, CONVERSATION accepts both kinds, while THREAD
     * and COMMENT accept only their own kind.
     */
    enum class CONVERSATION {
        CONVERSATION,
        THREAD,
        COMMENT
    }

    /**
     * Any type other than "thread" counts as a comment here. Example: with the filter set to
     * THREAD, an incoming comment misses the check below and goes to upsertConversation with no
     * toast.
     */
    private fun addOrUpdate(conversation: ZDConversation) {
        val tempConversationType =
            if (conversation.type == "thread") CONVERSATION.THREAD else CONVERSATION.COMMENT
        // When the filter admits this kind, the item is either updated in place with an "updated"
        // toast, or prepended with an "added" toast.
        if (viewModel.currentType == CONVERSATION.CONVERSATION || viewModel.currentType == tempConversationType) {
            var isExist = false
            if (mAdapter.items.isNotEmpty() == true) {
                // Linear scan by id. The first match is updated and the loop stops, so a later
                // item with the same id is left unchanged.
                for (item in mAdapter.items) {
                    if (item?.id == conversation.id) {
                        mAdapter.updateConversation(conversation)
                        showToast(
                            requireContext(),
                            getString(
                                if (conversation.type == "thread")
                                    R.string.zd_ticket_thread_update
                                else R.string.zd_ticket_comment_update
                            )
                        )
                        isExist = true
                        break
                    }
                }
            }
            if (!isExist) {
                // New items go in at index 0, so the list is scrolled to the top where the item
                // will appear.
                view?.findViewById<RecyclerView?>(R.id.conversation_list)?.smoothScrollToPosition(0)
                mAdapter.prependConversation(conversation)
                showToast(
                    requireContext(), getString(
                        if (conversation.type == "thread")
                            R.string.zd_ticket_thread_add
                        else R.string.zd_ticket_comment_add
                    )
                )
            }
        } else {
            mAdapter.upsertConversation(conversation)
        }
    }

    /**
     * A new dialog is made on each call, so every confirmation has its own sheet to dismiss.
     */
    private fun getBottomSheet(): BottomSheetDialog {
        return BottomSheetDialog(requireContext())
    }

    /**
     * Configures the RecyclerView, fills the adapter from the view model's cached
     * conversationList, attaches the paging listener, and then requests the current type.
     * setConfig also calls this to rebuild the list.
     */
    private fun loadConversationList() {
        view?.findViewById<RecyclerView?>(R.id.conversation_list)?.apply {
            isNestedScrollingEnabled = true
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            setItemViewCacheSize(500)
            isDrawingCacheEnabled = true
            adapter = mAdapter
        }
        // Copied into a new ArrayList, so the adapter holds a separate list from the view model's
        // cache.
        mAdapter.setConversations(ArrayList<ZDConversation?>(viewModel.conversationList))
        onScroll()
        // When the cache already holds items for the current type, getConversation only reports
        // onSuccess, so a recreated view reuses them without reloading.
        getConversation(viewModel.currentType)
    }

    /**
     * Dispatches a sheet action by its string resource id. Thread delete, draft discard and
     * comment delete first show a confirmation sheet. Resend and send-draft notify the host and
     * then send. Every other id only notifies the host. The reported type comes from
     * ConversationUiHelper.getActionByResId(), or "" when the id has no entry.
     */
    internal fun onClickAction(@StringRes actionResId: Int, position: Int, conversation: ZDConversation) {
        if (actionResId == R.string.zd_delete_thread) {
            val bottomSheet = getBottomSheet()
            // The sheet model comes from viewModel.onDiscardDraft with cancel and delete labels
            // and the thread-delete info text. One lambda forwards the action to the host, one
            // dismisses this sheet, and one supplies the conversation.
            TicketBottomSheets.showDeleteConfirmation(this, bottomSheet, viewModel.onDiscardDraft(
                getString(R.string.zd_cancel),
                getString(R.string.zd_delete),
                getString(R.string.zd_delete_thread_confirmation_info),
                {
                    val zdci = when {
                        this@ZDConversationView.requireActivity() is ZDConversationInterface -> this@ZDConversationView.requireActivity() as ZDConversationInterface
                        parentFragment is ZDConversationInterface -> parentFragment as ZDConversationInterface
                        else -> null
                    }
                    zdci?.onAction(ConversationUiHelper.getActionByResId()[actionResId]?.type ?: "", conversation)
                },
                { bottomSheet.dismiss() },
                { conversation }
            ), {})
        }
        else if (actionResId == R.string.zd_discard_draft) {
            val bottomSheet = getBottomSheet()
            // Same confirmation flow as thread delete, but with the discard label. The info text
            // is still the thread-delete confirmation string.
            TicketBottomSheets.showDeleteConfirmation(this, bottomSheet, viewModel.onDiscardDraft(
                getString(R.string.zd_cancel),
                getString(R.string.zd_discard),
                getString(R.string.zd_delete_thread_confirmation_info),
                { 
                    val zdci = when {
                        this@ZDConversationView.requireActivity() is ZDConversationInterface -> this@ZDConversationView.requireActivity() as ZDConversationInterface
                        parentFragment is ZDConversationInterface -> parentFragment as ZDConversationInterface
                        else -> null
                    }
                    zdci?.onAction(ConversationUiHelper.getActionByResId()[actionResId]?.type ?: "", conversation)
                },
                { bottomSheet.dismiss() },
                { conversation }
            ), {})
        }
        else if (actionResId == R.string.zd_resend_thread || actionResId == R.string.zd_send_draft) {
            val zdci = when {
                this@ZDConversationView.requireActivity() is ZDConversationInterface -> this@ZDConversationView.requireActivity() as ZDConversationInterface
                parentFragment is ZDConversationInterface -> parentFragment as ZDConversationInterface
                else -> null
            }
            zdci?.onAction(ConversationUiHelper.getActionByResId()[actionResId]?.type ?: "", conversation)
            // Requires a ZDThreadDetail that has at least one action with method "POST". Otherwise
            // the cast or first() throws. The first POST action is used as the send target.
            val url = (conversation as ZDThreadDetail).actions.first {
                it.method == "POST"
            }
            // The host is notified before the send starts, and the result comes back through the
            // conversationAction observer.
            viewModel.sendDraft(conversation, url)
        }
        else if (actionResId == R.string.zd_delete) {
            val bottomSheet = getBottomSheet()
            // The comment-delete sheet is built by onDeleteComment, which receives getString to
            // resolve its labels.
            TicketBottomSheets.showDeleteConfirmation(this, bottomSheet, viewModel.onDeleteComment(::getString, conversation, {
                val zdci = when {
                    this@ZDConversationView.requireActivity() is ZDConversationInterface -> this@ZDConversationView.requireActivity() as ZDConversationInterface
                    parentFragment is ZDConversationInterface -> parentFragment as ZDConversationInterface
                    else -> null
                }
                zdci?.onAction(ConversationUiHelper.getActionByResId()[actionResId]?.type ?: "", conversation)
            }, { bottomSheet.dismiss() }), {})
        }
        else if (actionResId == R.string.zd_edit) {
            // Editing is left wholly to the host. The fragment only reports the action.
            val zdci = when {
                this@ZDConversationView.requireActivity() is ZDConversationInterface -> this@ZDConversationView.requireActivity() as ZDConversationInterface
                parentFragment is ZDConversationInterface -> parentFragment as ZDConversationInterface
                else -> null
            }
            zdci?.onAction(ConversationUiHelper.getActionByResId()[actionResId]?.type ?: "", conversation)

        }
        else {
            // Covers every other id, including zd_edit_draft, which showBottomSheet passes for a
            // draft without recipients.
            val zdci = when {
                this@ZDConversationView.requireActivity() is ZDConversationInterface -> this@ZDConversationView.requireActivity() as ZDConversationInterface
                parentFragment is ZDConversationInterface -> parentFragment as ZDConversationInterface
                else -> null
            }
            zdci?.onAction(ConversationUiHelper.getActionByResId()[actionResId]?.type ?: "", conversation)
        }
    }

    /**
     * Requests the next page of 200 when the user scrolls near the end of the loaded items.
     */
    private fun onScroll() {
        val listView = view?.findViewById<RecyclerView>(R.id.conversation_list)
        listView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Scrolling upward while a page is loading is ignored.
                if (dy < 0 && mAdapter.loading)
                    return
                val visibleItemCount: Int = recyclerView.childCount
                val totalItemCount: Int = recyclerView.layoutManager?.itemCount ?: 0
                // Example: with 200 items, 10 attached children and the first visible position at
                // 183, (199 - 10) = 189 <= 183 + 6, so a load starts.
                if ((totalItemCount - 1) - visibleItemCount <= ((recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() + 6)) {
                    if (!mAdapter.loading) {
                        // hasPrevious is false once a page came back shorter than 200, so paging
                        // stops there.
                        if (mAdapter.hasPrevious.not()) {
                            return
                        }
                        // The loading flag is set before the request, so further scroll events
                        // skip the block instead of starting a second load.
                        mAdapter.setLoading(true)
                        mAdapter.notifyDataSetChanged()
                        // The current item count is passed as the start value with a page size of
                        // 200, the same size the first page uses.
                        viewModel.loadConversation(totalItemCount, 200)
                    }
                }
            }
        })
    }

    /**
     * Both observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
     * are added again with the next view.
     */
    private fun setObserver() {
        viewModel.mConversationList.observe(viewLifecycleOwner) {
            // A result with neither data nor an exception leaves the list and the host untouched.
            if (it?.result?.data != null) {
                val list = it.result?.data as ZDConversationsList
                val zdci = when {
                    this@ZDConversationView.requireActivity() is ZDConversationInterface -> this@ZDConversationView.requireActivity() as ZDConversationInterface
                    parentFragment is ZDConversationInterface -> parentFragment as ZDConversationInterface
                    else -> null
                }
                zdci?.onSuccess()
                mAdapter.setLoading(false)
                // More pages are expected only when this page returned exactly 200 items. A shorter
                // page ends paging.
                mAdapter.setHasPrevious(list.data.size == 200)
                // A "from" of 1 marks the first page, which replaces the list and scrolls to the
                // top. Any other value appends.
                if (it.from == 1) {
                    mAdapter.setConversations(ArrayList<ZDConversation?>(list.data))
                    view?.findViewById<RecyclerView>(R.id.conversation_list)?.smoothScrollToPosition(0)
                } else {
                    mAdapter.appendConversations(ArrayList<ZDConversation?>(list.data))
                }
                // Checked after the merge, so onEmptyList fires only when the whole list is empty,
                // not when a later page comes back empty.
                if (mAdapter.items.isEmpty() == true) {
                    val zdciEmpty = when {
                        this@ZDConversationView.requireActivity() is ZDConversationInterface -> this@ZDConversationView.requireActivity() as ZDConversationInterface
                        parentFragment is ZDConversationInterface -> parentFragment as ZDConversationInterface
                        else -> null
                    }
                    zdciEmpty?.onEmptyList()
                }
            } else if (it?.result?.exception != null) {
                val zdci = when {
                    this@ZDConversationView.requireActivity() is ZDConversationInterface -> this@ZDConversationView.requireActivity() as ZDConversationInterface
                    parentFragment is ZDConversationInterface -> parentFragment as ZDConversationInterface
                    else -> null
                }
                zdci?.onFailed(it.result?.exception!!)
            }
        }
        // DELETE removes the item and POST adds or updates it. Other action strings change nothing
        // in the list, but onItemChanged still fires for any item of type "thread".
        viewModel.conversationAction.observe(viewLifecycleOwner) {
            if (it != null) {
                if (it.action == "DELETE") {
                    deleteConversation(it.conversation)
                } else if (it.action == "POST") {
                    addOrUpdate(it.conversation)
                }
                if (it.conversation.type == "thread") {
                    val zdci = when {
                        this@ZDConversationView.requireActivity() is ZDConversationInterface -> this@ZDConversationView.requireActivity() as ZDConversationInterface
                        parentFragment is ZDConversationInterface -> parentFragment as ZDConversationInterface
                        else -> null
                    }
                    zdci?.onItemChanged()
                }
            }
        }
    }

    /**
     * Builds the row's action sheet. A ZDTicketConversationThread gets replyActions, with the
     * ticket ability from config (or a default ZDTicketAbilities when null) and a read-only flag
     * from its channel. Any other conversation gets commentActions. If the base-class inflation
     * returns null, no sheet is shown.
     */
    internal fun showBottomSheet(conversation: ZDConversation, position: Int) {
        val BSD = BottomSheetDialog(requireContext())
        onCreateView(R.layout.zd_bottomsheet, getLayoutInflaterWithTheme(), null)?.let { sheetView ->
            sheetView.findViewById<RecyclerView?>(com.zoho.desk.ticket.R.id.scroll_view)?.run {
                (if (conversation is ZDTicketConversationThread) {
                    replyActions(
                        null,
                        thread = conversation,
                        ticketAbility = viewModel.config.ticketAbility ?: ZDTicketAbilities(),
                        forumReadOnly = viewModel.isCustomChannel(
                            conversation.channel
                        ),
                        isConversation = true,
                        stringNames = { id -> getString(id) }
                    )
                } else {
                    commentActions(
                        ticketAbility = viewModel.config.ticketAbility ?: ZDTicketAbilities(),
                        stringNames = { id -> getString(id) }
                    )
                }).let { actionItems ->
                    ActionSheetAdapter(
                        actions = actionItems,
                        callback = object : com.zoho.desk.ticket.utils.ZDActionInterface {
                            override fun onAction(item: BottomSheetItem) {
                                // Only a thread detail without recipients is blocked from sending
                                val hasRecipient = if (conversation is ZDThreadDetail) conversation.to.isNullOrEmpty().not() else true
                                // A draft with no recipient opens the edit-draft action instead
                                // of sending. A resend with no recipient only shows an error toast.
                                if (hasRecipient.not() && item.id == R.string.zd_send_draft) {
                                    onClickAction(R.string.zd_edit_draft, position, conversation)
                                } else if (hasRecipient.not() && item.id == R.string.zd_resend_thread) {
                                    showToast(requireContext(), getString(R.string.zd_something_went_wrong))
                                } else {
                                    onClickAction(item.id, position, conversation)
                                }
                                // The sheet closes after every choice, including the case that
                                // only shows the error toast.
                                BSD.dismiss()
                            }
                        }
                    )
                }.also {
                    // The adapter, layout manager and refresh are applied to the sheet's own
                    // RecyclerView, not to the conversation list.
                    adapter = it
                    layoutManager = LinearLayoutManager(requireContext())
                    it.notifyDataSetChanged()
                }
            }
            BSD.setContentView(sheetView)
            BSD.setOnShowListener { dialog -> val bottomSheetDialog = dialog as BottomSheetDialog }
            BSD.show()
        }
    }

    /**
     * Public entry for hosts. It follows the same filter rules and toasts as addOrUpdate.
     */
    fun addOrUpdateList(conversation: ZDConversation) {
        addOrUpdate(conversation)
    }

    /**
     * Removes the item from the adapter only. Any type other than "thread" shows the
     * comment-deleted text. Both the DELETE observer and hosts call this.
     */
    fun deleteConversation(conversation: ZDConversation) {
        mAdapter.removeConversation(conversation)
        showToast(
            requireContext(),
            getString(
                if (conversation.type == "thread")
                    R.string.zd_ticket_thread_discard
                else R.string.zd_ticket_comment_delete
            )
        )
    }

    /**
     * Example: with cached items and currentType THREAD, a call with THREAD only reports
     * onSuccess. A call with COMMENT sets the type and loads page 1 with size 200, and the result
     * arrives through the list observer.
     */
    fun getConversation(type: CONVERSATION) {
        if (viewModel.conversationList.isEmpty().not() && viewModel.currentType == type) {
            val zdci = when {
                this@ZDConversationView.requireActivity() is ZDConversationInterface -> this@ZDConversationView.requireActivity() as ZDConversationInterface
                parentFragment is ZDConversationInterface -> parentFragment as ZDConversationInterface
                else -> null
            }
            zdci?.onSuccess()
            return
        }
        viewModel.currentType = type
        viewModel.loadConversation(1, 200)
    }

    /**
     * Reads the adapter's items, not the view model's cache.
     */
    fun isConversationEmpty(): Boolean {
        return mAdapter.items.isEmpty()
    }

    /**
     * The list is set up before the observers are attached. Because LiveData delivers its latest
     * value to a new observer, a load started inside loadConversationList is still received.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        loadConversationList()
        setObserver()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates the fixed conversation layout through ZDBaseFragment's own onCreateView
        // overload.
        return onCreateView(layout, inflater, container)
    }

    /**
     * After the fragment is attached, the config goes straight to the view model and the list is
     * rebuilt. Before that, it is stored in the arguments for the view model's first creation, and
     * it is dropped when there is no arguments bundle.
     */
    fun setConfig(config: ZDConversationConfig) {
        if (isAdded) {
            viewModel.config = config
            loadConversationList()
        } else {
            arguments?.putParcelable("configuration", config)
        }
    }
}
