/*
 * Shows one ticket's header (channel, number, subject, assignee, contact, status, and due date or
 * status time), its reply, comment, more and property buttons, and an embedded conversation list.
 * All state lives in a fragment-scoped view model whose data source comes from saved state or
 * arguments. onActivityCreated paints a quick preview from config.ticket, registers observers and
 * click listeners, and then either renders the cached ticket detail or asks the view model to load
 * the page. When a download completes, observers rerun the full render, and they re-pick the reply
 * icon whenever the latest thread changes. User actions are passed up through
 * ZDTicketDetailInterface on the host activity or parent fragment, or become view-model calls such
 * as updateTicket and sendDraft.
 */
package com.zoho.desk.ticket.ticketdetail

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zoho.desk.image.ZDCircularImageView
import com.zoho.desk.image.getBgCircularGradientDrawable
import com.zoho.desk.image.getInitialChar
import com.zoho.desk.provider.agents.ZDAgentDetail
import com.zoho.desk.provider.contacts.ZDContact
import com.zoho.desk.provider.exceptions.ZDBaseException
import com.zoho.desk.provider.threads.ZDConversation
import com.zoho.desk.provider.threads.ZDThreadDetail
import com.zoho.desk.provider.tickets.ZDLastThread
import com.zoho.desk.provider.tickets.ZDTicket
import com.zoho.desk.provider.tickets.ZDTicketDetail
import com.zoho.desk.provider.utils.STATUS_TYPE
import com.zoho.desk.provider.utils.ZDTicketCommentEditorAbilities
import com.zoho.desk.ticket.conversation.ZDConversationConfig
import com.zoho.desk.ticket.conversation.ZDConversationView
import com.zoho.desk.ticket.conversation.ZDConversationView.Companion.ZDConversationInterface
import com.zoho.desk.ticket.utils.TicketActions
import com.zoho.desk.ticket.utils.TicketChannel
import com.zoho.desk.ticket.utils.ZDActionInterface
import com.zoho.desk.ticket.utils.ZDTicketDetailConfig
import com.zoho.desksdkui.ColorResources
import com.zoho.desksdkui.DrawableResources
import com.zoho.desksdkui.StringResources
import com.zoho.desksdkui.ZDBaseFragment
import app.resources2.LayoutIds
import app.resources2.TicketDrawables
import app.resources2.ViewIds
import app.desk.util.BottomSheetItem
import app.desk.util.isUnknownChannel
import app.desk.util.formatCreatedTime
import app.desk.util.formatIsoTimestamp
import app.desk.util.formatTimeAgoFromString
import app.desk.util.isInPast
import app.desk.util.parseDate
import app.desk.util.setChannelIcon
import app.conversation.ui.ConversationUiHelper
import app.util4.orFalse
import attachment.utils.assertDebug
import attachment.utils.getDefaultLocale
import attachment.utils.showToast
import attachment.utils.withOAuthToken
import ticket.ui.replyActions
import ticket.ui.ticketMenuItems
import ticket.ui.TicketBottomSheets
import ticket.ui.TicketStatusOptions
import ticket.ui.bindStatusTime
import ticket.ui.ToolbarHeadingBinder
import java.util.Calendar
import java.util.Locale

/**
 * Implements ZDConversationInterface so the child ZDConversationView can report empty or loaded
 * lists, failures, item actions and count changes back to this fragment.
 */
class ZDTicketDetailFragment : ZDBaseFragment(), ZDConversationInterface {

    /**
     * Scoped to this fragment. When the lazy value is first created, config is read from the
     * "configuration" argument, or a default ZDTicketDetailConfig is used. Later config changes
     * must go through setConfig, because this block runs only once per fragment instance.
     */
    private val viewModel: ZDTicketDetailsViewModel by lazy {
        ViewModelProviders.of(this).get(ZDTicketDetailsViewModel::class.java).also {
            it.config = arguments?.getParcelable("configuration") ?: ZDTicketDetailConfig()
        }
    }

    /**
     * Assigned only in loadConversations. changeConversationMode and onListItemModified use it
     * without an isInitialized check, so they require that setViewData has already run.
     */
    private lateinit var conversationView: ZDConversationView

    /**
     * Each sub tab maps to a conversationCurrentFilter index: CONVERSATION 0, THREAD 1, COMMENT 2.
     * routTo, showConversation and onEmptyList all rely on this index order.
     */
    enum class ZDTicketDetailsSubTab {
        CONVERSATION,
        THREAD,
        COMMENT
    }

    companion object {
        /**
         * Layout handed to the base class onCreateView.
         */
        private val layout = LayoutIds.zd_fragment_ticket_detail

        /**
         * Creates a new instance of [ZDTicketDetailFragment],
         * @param ticketId ticket Id
         * @param departmentId department Id of the ticket
         */
        fun newInstance(orgId: String, departmentId: String, ticketId: String): ZDTicketDetailFragment =
            newInstance(orgId, departmentId, ticketId, null)

        /**
         * Creates a new instance of [ZDTicketDetailFragment],
         * @param ticketId ticket Id
         * @param departmentId department Id of the ticket
         * @param themeRes Theme Resource. If you don't want to set this param, use the other [newInstance] method
         */
        fun newInstance(orgId: String, departmentId: String, ticketId: String, themeRes: Int?): ZDTicketDetailFragment =
            ZDTicketDetailFragment().apply {
                // The ids and the optional theme are packed into a ZDTicketDataSource.
                // loadDataSource later reads it back under the same "dataSource" key.
                val dataSource = ZDTicketDataSource().apply {
                    this.orgId = orgId
                    this.ticketId = ticketId
                    this.departmentId = departmentId
                    this.themeRes = themeRes
                }
                // Arguments start as a fresh bundle holding only the data source. setConfig may
                // later add "configuration" to this same bundle before the fragment is attached.
                arguments = Bundle().apply { putParcelable("dataSource", dataSource) }
            }

        /**
         * Host callbacks. Every dispatch in this fragment checks the activity first and then the
         * parent fragment, and drops the call silently if neither implements this interface.
         */
        interface ZDTicketDetailInterface {
            /**
             * Receives the current status text and the picked option's display value. The fragment
             * does not send any update itself here; statusChange is the method that pushes a new
             * status to the view model.
             */
            fun onChangeStatus(oldStatus:String,newStatus:String)
            /**
             * Carries an action type string, the loaded ticket detail, an optional conversation,
             * and the current user's agent detail (null for the property action).
             */
            fun onAction(action:String, ticket:ZDTicketDetail, conversation:ZDConversation?, currentAssigneeDetail:ZDAgentDetail?)
            fun onAttachmentOpen(attachmentList: ArrayList<*>, position: Int)
        }
    }

    /**
     * Saved state wins over arguments, so a recreated fragment keeps the data source it saved,
     * including any ticket detail already loaded, and can skip the network load.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        savedInstanceState?.let { loadDataSource(it) } ?: loadDataSource(arguments)
        viewModel.dataSource.themeRes
        // The layout is inflated through the base class without attaching it to the container.
        return super.onCreateView(layout, inflater, container, false)
    }

    /**
     * If the bundle or its "dataSource" entry is missing, a new ZDTicketDataSource is used
     * instead.
     */
    private fun loadDataSource(bundle: Bundle?) {
        viewModel.dataSource = bundle?.getParcelable("dataSource") ?: ZDTicketDataSource()
    }

    /**
     * Writes the whole data source under the key that onCreateView reads, so the cached ticket
     * detail and the current filter survive recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("dataSource", viewModel.dataSource)
    }

    /**
     * Order matters here. The quick preview is drawn first so the header appears at once, and
     * observers and click listeners are attached before any load is triggered.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        loadQuickView()
        setObserver()
        clickEvent()
        // A ticket detail cached in the data source (for example, restored from saved state) is
        // rendered directly. Otherwise loadPage fetches it, and the initDownload observer renders
        // it.
        viewModel.dataSource.ticketDetail?.let {
            setViewData(it)
        } ?: viewModel.loadPage()
        // The latest thread is fetched only when a mail config exists and no latest thread is
        // cached yet.
        if (viewModel.dataSource.mailConfig != null && viewModel.dataSource.latestThread == null) {
            viewModel.fetchLatestThread()
        }
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so it stops when the view is destroyed. Most
     * of them also hide the shared loader once they have handled a value.
     */
    private fun setObserver() {
        // Null emissions are ignored. true shows the progress bar and false hides it.
        viewModel.loader.observe(viewLifecycleOwner) {
            it?.let {
                requireView().findViewById<ProgressBar>(ViewIds.loader).visibility = if (it) View.VISIBLE else View.GONE
            }
        }

        // The emitted value is a string resource id. It is shown as a toast, and the loader is
        // hidden.
        viewModel.triggerToast.observe(viewLifecycleOwner) {
            it?.let {
                showToast(requireContext(), getString(it))
                requireView().findViewById<ProgressBar>(ViewIds.loader).visibility = View.GONE
            }
        }

        // Errors go to assertDebug rather than to the user. The loader is still hidden.
        viewModel.errorMessage.observe(viewLifecycleOwner) {
            it?.let {
                this.assertDebug(it)
                requireView().findViewById<ProgressBar>(ViewIds.loader).visibility = View.GONE
            }
        }

        // The emitted value itself is not used. The logo is built from latestThreadForLogo in the
        // data source, and nothing happens while that is null.
        viewModel.channelLogo().observe(viewLifecycleOwner) {
            viewModel.dataSource.latestThreadForLogo?.let { latestThread ->
                val lastThread = ZDLastThread().apply {
                    channel = latestThread.channel
                    direction = latestThread.direction
                    // The draft test compares status to "DRAFT" case-insensitively, so "Draft" and
                    // "draft" both count as a draft.
                    isDraft = latestThread.status.lowercase(Locale.getDefault()) == "DRAFT".lowercase(Locale.getDefault())
                    isForward = latestThread.isForward
                }
                // Email tickets always update the logo. Other channels update it only when the
                // latest thread is not a draft, so a chat ticket whose newest thread is a draft
                // keeps its previous logo.
                if (viewModel.dataSource.ticketDetail?.channel == "Email" || !lastThread.isDraft) {
                    setChannelLogo(lastThread, viewModel.dataSource.ticketDetail?.channel ?: "")
                }
            }
        }

        // Abilities are recomputed before setViewData, because the render reads ticketAbility for
        // button visibility and the status and due-date pickers. The loader is hidden even when
        // the emission is null.
        viewModel.initDownload().observe(viewLifecycleOwner) {
            it?.let {
                viewModel.dataSource.ticketDetail?.let {
                    viewModel.updateAbility()
                    setViewData(it)
                    setGlobalIcon(viewModel.dataSource.latestThread)
                }
            }
            requireView().findViewById<ProgressBar>(ViewIds.loader).visibility = View.GONE
        }

        // DELETE removes the conversation from the child list (if the list exists) and refreshes
        // the latest thread. POST adds or updates it in the list and then notifies the host.
        viewModel.conversationAction.observe(viewLifecycleOwner) {
            it?.let {
                if (it.action == "DELETE") {
                    if(::conversationView.isInitialized) conversationView?.deleteConversation(it.conversation)
                    fetchLatestThread()
                } else if (it.action == "POST") {
                    updateConversationList(it.conversation)
                    // The activity is checked before the parent fragment, so only one of them
                    // receives onItemChanged even if both implement the interface.
                    when{
                        requireActivity() is ZDConversationInterface-> {
                            (activity as ZDConversationInterface).onItemChanged()
                        }
                        parentFragment is ZDConversationInterface-> {
                            (parentFragment as ZDConversationInterface).onItemChanged()
                        }
                    }
                }
            }
        }

        viewModel.statusMapping.observe(viewLifecycleOwner) {

        }

        // Each new latest thread can change the first reply action, so the reply button icon is
        // re-picked.
        viewModel.latestThread.observe(viewLifecycleOwner){
            setGlobalIcon(it)
        }

        // Only a true value shows the error panel. The retry click in clickEvent hides it again
        // and reloads the page.
        viewModel.triggerSomethingWentWrong.observe(viewLifecycleOwner){
            if(it.orFalse()){
                requireView().findViewById<RelativeLayout>(ViewIds.rlSomethingWentWrong).visibility = View.VISIBLE
            }
        }
    }

    /**
     * Public way to switch the conversation filter. It stores the filter index and then relabels
     * and reloads the list. Counts come from the view model's ticketDetail LiveData, and null
     * counts are 0. For example, 3 threads and 2 comments give a conversation label formatted with
     * 5. conversationView must already exist.
     */
    fun routTo(subTab: ZDTicketDetailsSubTab) {
        when (subTab) {
            ZDTicketDetailsSubTab.CONVERSATION -> {
                viewModel.dataSource.conversationCurrentFilter = 0
                setDefaultConversation(
                    getString(
                        StringResources.zd_conversation,
                        (viewModel.ticketDetail.value?.threadCount ?: 0) + (viewModel.ticketDetail.value?.commentCount ?: 0)
                    ), ZDConversationView.CONVERSATION.CONVERSATION
                )
            }
            ZDTicketDetailsSubTab.THREAD -> {
                viewModel.dataSource.conversationCurrentFilter = 1
                setDefaultConversation(
                    getString(
                        StringResources.zd_thread,
                        viewModel.ticketDetail.value?.threadCount ?: 0
                    ), ZDConversationView.CONVERSATION.THREAD
                )
            }
            ZDTicketDetailsSubTab.COMMENT -> {
                viewModel.dataSource.conversationCurrentFilter = 2
                setDefaultConversation(
                    getString(
                        StringResources.zd_comment,
                        viewModel.ticketDetail.value?.commentCount ?: 0
                    ), ZDConversationView.CONVERSATION.COMMENT
                )
            }
        }
    }

    /**
     * Used after deletes, item changes, thread-count changes and posted threads, because the reply
     * icon and reply actions depend on the latest thread.
     */
    private fun fetchLatestThread(){
        viewModel.fetchLatestThread()
    }

    /**
     * config.ticket is a list-level ZDTicket, so the header can be painted before the full detail
     * arrives. The same helpers are called again with the ZDTicketDetail in setViewData.
     */
    private fun loadQuickView() {
        viewModel.config.ticket?.let { ticket ->
            requireView().findViewById<RelativeLayout>(ViewIds.stencil).visibility = View.GONE
            setChannelLogo(ticket.lastThread, ticket.channel)
            setTicketNumber(ticket.ticketNumber)
            setCreatedTime(ticket.createdTime)
            setSubject(ticket.subject)
            setToolBarTitle(ticket.ticketNumber,ticket.subject)
            ToolbarHeadingBinder.bindHeading(
                requireView().findViewById(ViewIds.appbar),
                requireView().findViewById(ViewIds.toolbar_text)
            )
            assignee(ticket)
            setContact(ticket.contact)
            setStatus(ticket.status)
            ticketTime(ticket)
        }
        // The loader stays visible until a detail arrives. The initDownload observer or a failure
        // observer hides it.
        if (viewModel.dataSource.ticketDetail == null) {
            requireView().findViewById<ProgressBar>(ViewIds.loader).visibility = View.VISIBLE
        }
    }

    /**
     * Before the fragment is attached, the config is stored in arguments so the lazy view model
     * picks it up on creation. After that, it is assigned directly and the page is reloaded.
     */
    fun setConfig(config: ZDTicketDetailConfig) {
        if(isAdded) {
            viewModel.config = config
            viewModel.loadPage()
        } else {
            arguments?.putParcelable("configuration",config)
        }
    }

    /**
     * Returns null whenever the fragment is not added, even if a ticket detail was loaded earlier.
     */
    fun getTicket(): ZDTicketDetail? {
        return if (isAdded) {
            viewModel.dataSource.ticketDetail
        } else {
            null
        }
    }

    /**
     * Like getTicket, this returns null whenever the fragment is not added.
     */
    fun getCommentEditorAbilities(): ZDTicketCommentEditorAbilities? {
        return if (isAdded) {
            viewModel.commentEditorAbilitie
        } else {
            null
        }
    }

    /**
     * Listeners are wired once. Each handler reads the data source at click time, so it acts on
     * whatever ticket detail, latest thread and abilities are loaded at that moment.
     */
    private fun clickEvent() {
        // Reply options are built from the latest thread. When no latest thread exists, the
        // callback receives an empty ZDThreadDetail instead.
        requireView().findViewById<ImageView>(ViewIds.reply).setOnClickListener {
            getBottomSheet().apply {
                TicketBottomSheets.showActionSheet(
                    this,
                    TicketBottomSheets.createActionList(
                        fragment = this@ZDTicketDetailFragment,
                        currentItem = "",
                        items = replyActions(
                            ticketDetail = viewModel.dataSource.ticketDetail,
                            thread = viewModel.dataSource.latestThread,
                            ticketAbility = viewModel.dataSource.ticketAbility,
                            forumReadOnly = viewModel.isCustomChannel
                        ) { getString(it) },
                        callback = bottomSheetCallback(
                            this,
                            viewModel.dataSource.latestThread ?: ZDThreadDetail()
                        )
                    )
                )
            }
        }

        // The comment action goes to the host with no conversation and with the current user.
        // Nothing happens until a ticket detail is loaded.
        requireView().findViewById<ImageView>(ViewIds.comment).setOnClickListener {
            viewModel.dataSource.ticketDetail?.let {
                when {
                    requireActivity() is ZDTicketDetailInterface -> {
                        (activity as ZDTicketDetailInterface)
                    }
                    parentFragment is ZDTicketDetailInterface -> {
                        (parentFragment as ZDTicketDetailInterface)
                    }
                    else -> null
                }?.onAction(TicketActions.COMMENT.type, it, null, viewModel.dataSource.currentUser)
            }
        }

        // The menu opens only when a ticket detail is loaded and editBasedOnRole is true.
        // Otherwise takeIf yields null and the click does nothing.
        requireView().findViewById<ImageView>(ViewIds.more_action).setOnClickListener {
            viewModel.dataSource.ticketDetail?.takeIf { viewModel.dataSource.ticketAbility.editBasedOnRole }?.let {
                val bottomSheet = getBottomSheet()
                TicketBottomSheets.showActionSheet(
                    bottomSheet,
                    TicketBottomSheets.createActionList(
                        fragment = this,
                        currentItem = "",
                        items = ticketMenuItems(viewModel.dataSource, requireContext()),
                        callback = object : ZDActionInterface {
                            // Each choice dismisses the menu and opens a new sheet for
                            // confirmation. Inside this object, it refers to the ticket detail
                            // captured by the outer let.
                            override fun onAction(item: BottomSheetItem) {
                                when (item.id) {
                                    StringResources.zd_mark_spam -> {
                                        bottomSheet.dismiss()
                                        val spamBottomSheet = getBottomSheet()

                                        TicketBottomSheets.showSpamConfirmation(
                                            fragment = this@ZDTicketDetailFragment,
                                            bottomSheetDialog = spamBottomSheet,
                                            onSpamConfirmationCallback = onSpamConfirmationCallback(spamBottomSheet, it),
                                            showLoader = {
                                                showLoader()
                                            }
                                        )
                                    }

                                    StringResources.zd_delete -> {
                                        bottomSheet.dismiss()
                                        val deleteBottomSheet = getBottomSheet()

                                        TicketBottomSheets.showDeleteConfirmation(
                                            fragment = this@ZDTicketDetailFragment,
                                            bottomSheetDialog = deleteBottomSheet,
                                            onDeleteConfirmationCallback = onDeleteConfirmationCallback(deleteBottomSheet, it),
                                            showLoader = {
                                                showLoader()
                                            }
                                        )
                                    }

                                    // Close reuses the delete confirmation sheet with
                                    // onCloseConfirmationCallback, so confirming reports
                                    // TICKET_CLOSED rather than TICKET_DELETED.
                                    StringResources.zd_close -> {
                                        bottomSheet.dismiss()
                                        val closeBottomSheet = getBottomSheet()

                                        TicketBottomSheets.showDeleteConfirmation(
                                            fragment = this@ZDTicketDetailFragment,
                                            bottomSheetDialog = closeBottomSheet,
                                            onDeleteConfirmationCallback = onCloseConfirmationCallback(closeBottomSheet, it),
                                            showLoader = {
                                                showLoader()
                                            }
                                        )
                                    }
                                }
                            }
                        }
                    )
                )
            }
        }

        // Ticket properties are requested with neither a conversation nor a user detail.
        requireView().findViewById<ImageView>(ViewIds.property).setOnClickListener {
            viewModel.dataSource.ticketDetail?.let {
                when {
                    requireActivity() is ZDTicketDetailInterface -> {
                        (activity as ZDTicketDetailInterface)
                    }
                    parentFragment is ZDTicketDetailInterface -> {
                        (parentFragment as ZDTicketDetailInterface)
                    }
                    else -> null
                }?.onAction(TicketActions.TICKET_PROPERTY.type, it, null, null)
            }
        }

        // Retry hides the error panel and runs a full page load again.
        requireView().findViewById<LinearLayout>(ViewIds.llSomethingWentWrong).setOnClickListener {
            requireView().findViewById<RelativeLayout>(ViewIds.rlSomethingWentWrong).visibility = View.GONE
            viewModel.loadPage()
        }
    }

    /**
     * Builds the handler for the reply sheet. The conversation is the latest thread, or an empty
     * ZDThreadDetail when none exists.
     */
    private fun bottomSheetCallback(
        bottomSheetDialog: BottomSheetDialog,
        conversation: ZDConversation
    ): ZDActionInterface {
        return object : ZDActionInterface {

            override fun onAction(item: BottomSheetItem) {
                viewModel.dataSource.ticketDetail?.let {

                    // A conversation counts as sent if it is not a ZDThreadDetail, if its channel
                    // is "EMAIL", or if it has a non-empty to list. A chat draft with an empty to
                    // list is therefore unsent.
                    val isSentThread = conversation !is ZDThreadDetail ||
                            (conversation.channel == "EMAIL") || !conversation.to.isNullOrEmpty()

                    // For an unsent thread, send draft is turned into the edit draft action for
                    // the host. onClickAction then receives zd_edit_draft, which matches neither
                    // of its branches, so no send happens here.
                    if (!isSentThread && item.id == StringResources.zd_send_draft) {
                        when {
                            requireActivity() is ZDTicketDetailInterface -> {
                                (activity as ZDTicketDetailInterface)
                            }
                            parentFragment is ZDTicketDetailInterface -> {
                                (parentFragment as ZDTicketDetailInterface)
                            }
                            else -> null
                        }?.onAction(
                            ConversationUiHelper.getActionByResId()[StringResources.zd_edit_draft]?.type ?: "",
                            it,
                            conversation,
                            viewModel.dataSource.currentUser
                        )

                        onClickAction(StringResources.zd_edit_draft, conversation)
                    } else if (!isSentThread && item.id == StringResources.zd_resend_thread) {
                        showToast(requireContext(), getString(StringResources.zd_something_went_wrong))
                    } else {
                        when {
                            requireActivity() is ZDTicketDetailInterface -> {
                                (activity as ZDTicketDetailInterface)
                            }
                            parentFragment is ZDTicketDetailInterface -> {
                                (parentFragment as ZDTicketDetailInterface)
                            }
                            else -> null
                        }?.onAction(
                            ConversationUiHelper.getActionByResId()[item.id]?.type ?: "",
                            it,
                            conversation.takeIf { conversation.id.isNotEmpty() },
                            viewModel.dataSource.currentUser
                        )

                        onClickAction(item.id, conversation)
                    }

                    // Dismissal happens only inside the ticketDetail let. If no detail is loaded,
                    // the click does nothing and the sheet stays open.
                    bottomSheetDialog.dismiss()
                }
            }
        }
    }

    /**
     * The view model builds the confirmation. The fragment supplies string lookup, a confirm
     * action that reports TICKET_DELETED to the host, and a cancel action that dismisses the
     * sheet. Confirm does not dismiss the sheet here.
     */
    private fun onDeleteConfirmationCallback(
        bottomSheetDialog: BottomSheetDialog,
        ticketDetail: ZDTicketDetail,
    ): ZDDeleteConfirmation {
        return viewModel.onDeleteConfirmationCallback(
            stringNames = { getString(it) },
            onConfirm = {
                when {
                    requireActivity() is ZDTicketDetailInterface -> {
                        (activity as ZDTicketDetailInterface)
                    }
                    parentFragment is ZDTicketDetailInterface -> {
                        (parentFragment as ZDTicketDetailInterface)
                    }
                    else -> null
                }?.onAction(TicketActions.TICKET_DELETED.type, ticketDetail, null, viewModel.dataSource.currentUser)
            },
            onCancel = {
                bottomSheetDialog.dismiss()
            }
        )
    }

    /**
     * Same shape as the delete callback, but confirm reports TICKET_CLOSED and the view model's
     * close confirmation is used.
     */
    private fun onCloseConfirmationCallback(
        bottomSheetDialog: BottomSheetDialog,
        ticketDetail: ZDTicketDetail,
    ): ZDDeleteConfirmation {
        return viewModel.onCloseConfirmationCallback(
            stringNames = { getString(it) },
            onConfirm = {
                when {
                    requireActivity() is ZDTicketDetailInterface -> {
                        (activity as ZDTicketDetailInterface)
                    }
                    parentFragment is ZDTicketDetailInterface -> {
                        (parentFragment as ZDTicketDetailInterface)
                    }
                    else -> null
                }?.onAction(TicketActions.TICKET_CLOSED.type, ticketDetail, null, viewModel.dataSource.currentUser)
            },
            onCancel = {
                bottomSheetDialog.dismiss()
            }
        )
    }

    /**
     * Same shape again, but confirm reports TICKET_SPAMMED and the result is a ZDSpamConfirmation.
     */
    private fun onSpamConfirmationCallback(
        bottomSheetDialog: BottomSheetDialog,
        ticketDetail: ZDTicketDetail,
    ): ZDSpamConfirmation {
        return viewModel.onSpamConfirmationCallback(
            stringNames = { getString(it) },
            onConfirm = {
                when {
                    requireActivity() is ZDTicketDetailInterface -> {
                        (activity as ZDTicketDetailInterface)
                    }
                    parentFragment is ZDTicketDetailInterface -> {
                        (parentFragment as ZDTicketDetailInterface)
                    }
                    else -> null
                }?.onAction(TicketActions.TICKET_SPAMMED.type, ticketDetail, null, viewModel.dataSource.currentUser)
            },
            onCancel = {
                bottomSheetDialog.dismiss()
            }
        )
    }

    /**
     * Each call creates a new dialog, so separate sheets never share state.
     */
    private fun getBottomSheet(): BottomSheetDialog {
        return BottomSheetDialog(requireContext())
    }

    /**
     * Three cases. With an assignee, the photo loads asynchronously inside the OAuth callback and
     * the team badge is set there too. With only a team, the team name and team logo fill the main
     * avatar. Otherwise the unassigned drawable is shown.
     */
    private fun assignee(ticket: ZDTicket) {
        // Reset on every call because the preview and the full render reuse the same view. Only
        // the team-only case turns this back on.
        requireView().findViewById<ZDCircularImageView>(ViewIds.assignee)
            .showNameWithImage = false
        requireView().findViewById<ZDCircularImageView>(ViewIds.assignee)
            .setBackground(requireContext().getBgCircularGradientDrawable())

        when {
            ticket.assignee != null -> {
                withOAuthToken(true) { authToken, oAuthTokenDatas ->
                    if (requireView().findViewById<ZDCircularImageView>(ViewIds.assignee) == null
                        || requireView().findViewById<ZDCircularImageView>(ViewIds.team) == null
                    ) {
                        // Painting is abandoned if either avatar view cannot be found when the
                        // token callback runs.
                        return@withOAuthToken
                    }
                    ticket.assignee?.photoURL?.let {
                        // With a token, the photo is loaded through an authenticated GlideUrl.
                        // Without a token, both URL fields are cleared so no stale image remains.
                        if (authToken != null) {
                            val finalUrl = run {
                                val headerBuilder = LazyHeaders.Builder()
                                // The Authorization header is always sent. orgId is added only
                                // when it is non-empty, and every entry in oAuthTokenDatas is
                                // added after those.
                                headerBuilder.addHeader("Authorization", authToken)
                                if (viewModel.dataSource.orgId.isNotEmpty()) {
                                    headerBuilder.addHeader("orgId", viewModel.dataSource.orgId)
                                }
                                oAuthTokenDatas?.entries?.forEach {
                                    headerBuilder.addHeader(it.key, it.value)
                                }
                                // Every "file" segment in the URL is replaced, so ".../file?id"
                                // becomes ".../file/download?id".
                                GlideUrl(it.replace("file", "file/download"), headerBuilder.build())
                            }
                            requireView().findViewById<ZDCircularImageView>(ViewIds.assignee).glideUrl = finalUrl
                        } else {
                            requireView().findViewById<ZDCircularImageView>(ViewIds.assignee).photoUrl = null
                            requireView().findViewById<ZDCircularImageView>(ViewIds.assignee).glideUrl = null
                        }
                    } ?: run {
                        requireView().findViewById<ZDCircularImageView>(ViewIds.assignee).photoUrl = null
                        requireView().findViewById<ZDCircularImageView>(ViewIds.assignee).glideUrl = null
                    }
                    requireView().findViewById<ZDCircularImageView>(ViewIds.assignee).name =
                        "${ticket.assignee?.firstName?.trim()} ${ticket.assignee?.lastName?.trim()}"
                    // The team badge is shown next to the assignee only when the ticket has a
                    // team. Otherwise it is hidden.
                    ticket.team?.let {
                        requireView().findViewById<ZDCircularImageView>(ViewIds.team).visibility = View.VISIBLE
                        loadCircularView(
                            requireView().findViewById(ViewIds.team),
                            DrawableResources.zd_ic_team_logo,
                            ticket.team?.name ?: ""
                        )
                    } ?: run {
                        requireView().findViewById<ZDCircularImageView>(ViewIds.team).visibility = View.GONE
                    }
                    // Both views are laid out again because their name, image and visibility may
                    // have changed inside the asynchronous callback.
                    requireView().findViewById<ZDCircularImageView>(ViewIds.assignee).requestLayout()
                    requireView().findViewById<ZDCircularImageView>(ViewIds.team).requestLayout()
                }
            }
            ticket.team != null -> {
                requireView().findViewById<ZDCircularImageView>(ViewIds.assignee)
                    .showNameWithImage = true
                assigneePhotoDetails(
                    null,
                    null,
                    ticket.team?.name ?: "",
                    View.GONE,
                    DrawableResources.zd_ic_team_logo
                )
            }
            else -> {
                assigneePhotoDetails(
                    null,
                    null,
                    null,
                    View.GONE,
                    TicketDrawables.z_ch_unassigned
                )
            }
        }
    }

    /**
     * Sets every avatar field in one call so that no URL, name or drawable from an earlier render
     * survives, then lays out both views again.
     */
    private fun assigneePhotoDetails(
        src: String?,
        glideUrl: GlideUrl?,
        label: String?,
        teamVisibility: Int,
        @DrawableRes placeholder: Int,
    ) {
        requireView().findViewById<ZDCircularImageView>(ViewIds.assignee).photoUrl = src
        requireView().findViewById<ZDCircularImageView>(ViewIds.assignee).glideUrl = glideUrl
        requireView().findViewById<ZDCircularImageView>(ViewIds.assignee).name = label
        requireView().findViewById<ZDCircularImageView>(ViewIds.team).visibility = teamVisibility
        requireView().findViewById<ZDCircularImageView>(ViewIds.assignee).drawable = placeholder
        requireView().findViewById<ZDCircularImageView>(ViewIds.assignee).requestLayout()
        requireView().findViewById<ZDCircularImageView>(ViewIds.team).requestLayout()
    }

    /**
     * Sets only the drawable and the name on the given view. Its URLs and visibility are left as
     * they are.
     */
    private fun loadCircularView(view: ZDCircularImageView, @DrawableRes drawable: Int, name: String) {
        view.drawable = drawable
        view.name = name
    }

    /**
     * Each call replaces the tap listener. A tap expands the subject to unlimited lines when a
     * limit is set; otherwise it collapses the subject to 2 lines.
     */
    private fun setSubject(subjectString: String?) {
        requireView().findViewById<TextView>(ViewIds.subject).text = subjectString
        requireView().findViewById<TextView>(ViewIds.subject).setOnClickListener {
            if (requireView().findViewById<TextView>(ViewIds.subject).maxLines < Integer.MAX_VALUE)
                requireView().findViewById<TextView>(ViewIds.subject).maxLines = Integer.MAX_VALUE
            else
                requireView().findViewById<TextView>(ViewIds.subject).maxLines = 2
        }
    }

    /**
     * Produces text such as "#101 Login fails" from the number and the subject.
     */
    private fun setToolBarTitle(ticketNumber: String?,subjectString: String?) {
        requireView().findViewById<TextView>(ViewIds.toolbar_text).text = "#$ticketNumber $subjectString"
    }

    /**
     * currentStatus is captured by the listener and sent to the host as the old status, and the
     * picked item's displayValue is sent as the new one. The picker opens only when editStatus is
     * true.
     */
    private fun setStatus(currentStatus: String) {
        requireView().findViewById<TextView>(ViewIds.status_value).text = currentStatus
        val listener = View.OnClickListener {
            if (viewModel.dataSource.ticketAbility.editStatus) {
                getBottomSheet().apply {
                    TicketBottomSheets.showActionSheet(
                        this,
                        TicketBottomSheets.createActionList(
                            this@ZDTicketDetailFragment,
                            currentStatus,
                            TicketStatusOptions.buildStatusOptions(viewModel.dataSource),
                            object : ZDActionInterface {
                                override fun onAction(item: BottomSheetItem) {
                                    // The sheet is dismissed before the host is notified.
                                    dismiss()
                                    when {
                                        requireActivity() is ZDTicketDetailInterface -> {
                                            (activity as ZDTicketDetailInterface)
                                        }
                                        parentFragment is ZDTicketDetailInterface -> {
                                            (parentFragment as ZDTicketDetailInterface)
                                        }
                                        else -> null
                                    }?.onChangeStatus(currentStatus, item.displayValue)
                                }
                            }
                        )
                    )
                }
            }
        }
        // The value row and the whole status row share one listener, so a tap on either behaves
        // the same.
        requireView().findViewById<RelativeLayout>(ViewIds.status_value_layout).setOnClickListener(listener)
        requireView().findViewById<RelativeLayout>(ViewIds.status_layout).setOnClickListener(listener)
        // The drop-down arrow and the lock icon are exact opposites, both driven by editStatus.
        requireView().findViewById<ImageView>(ViewIds.drop_down_status).visibility =
            if (viewModel.dataSource.ticketAbility.editStatus) View.VISIBLE else View.GONE
        requireView().findViewById<ImageView>(ViewIds.lock_icon).visibility =
            if (viewModel.dataSource.ticketAbility.editStatus) View.GONE else View.VISIBLE
    }

    private fun setTicketNumber(ticketNumber: String?) {
        requireView().findViewById<TextView>(ViewIds.ticket_number).text = "#$ticketNumber"
    }

    /**
     * A null first name becomes empty and the result is trimmed. An account name is appended with
     * a ".  " prefix. A null contact leaves the previous text unchanged.
     */
    private fun setContact(contact: ZDContact?) {
        contact?.let { contactDetails ->
            requireView().findViewById<TextView>(ViewIds.contact_name).text = "${contactDetails.firstName ?: ""} ${contactDetails.lastName}".trim()
            contactDetails.account?.let { accountDetails ->
                accountDetails.accountName?.let {
                    requireView().findViewById<TextView>(ViewIds.account_name).text = ".  $it"
                }
            }
        }
    }

    private fun setCreatedTime(createdTime: String?) {
        // A null created time is passed to the formatter as an empty string.
        val timestamp = formatCreatedTime(createdTime ?: "")
        requireView().findViewById<TextView>(ViewIds.created_time).text = timestamp
    }

    /**
     * Sets the label from the title, and sets the value either to relative time coloured by
     * dateColor or to the no-due-date text. A tap opens a date picker and then a time picker, but
     * only when editDueDate is true.
     */
    private fun setDueDate(dueDate: String?, @StringRes title: Int) {
        requireView().findViewById<TextView>(ViewIds.due_date).text = getString(title)
        requireView().findViewById<TextView>(ViewIds.due_date_value).apply {
            dueDate?.let {
                text = formatTimeAgoFromString(context, it, false)
                val dateTimeInMillis = parseDate(it)
                dateColor(this, dateTimeInMillis)
            } ?: run {
                requireView().findViewById<TextView>(ViewIds.due_date_value).text = getString(StringResources.zd_no_due_date)
            }
            val listener = View.OnClickListener {
                if (viewModel.dataSource.ticketAbility.editDueDate) {
                    // Get current date time
                    val calendar = Calendar.getInstance()
                    // The pickers start at the existing due date when there is one, and otherwise
                    // at the current time.
                    if (dueDate != null) {
                        calendar.timeInMillis = parseDate(dueDate)
                    }
                    val year = calendar.get(Calendar.YEAR)
                    val month = calendar.get(Calendar.MONTH)
                    val day = calendar.get(Calendar.DAY_OF_MONTH)
                    val hour = calendar.get(Calendar.HOUR_OF_DAY)
                    val minute = calendar.get(Calendar.MINUTE)

                    // The month from the date picker is zero-based, like Calendar.MONTH, so it is
                    // passed into the Calendar unchanged.
                    DatePickerDialog(
                        context,
                        { _, selYear, selMonth, selDay ->
                            TimePickerDialog(
                                context,
                                { _, selHour, selMinute ->
                                    val selectedCalendar = Calendar.getInstance().apply {
                                        set(selYear, selMonth, selDay, selHour, selMinute, 0)
                                    }
                                    // Only dueDate is sent, as an ISO timestamp. The view model
                                    // shows the given success message, and the loader stays up
                                    // until an observer hides it.
                                    val map = hashMapOf<String, Any>(
                                        "dueDate" to formatIsoTimestamp(selectedCalendar.timeInMillis)
                                    )
                                    viewModel.updateTicket(map,StringResources.zd_dueDate_updated_info)
                                    requireView().findViewById<ProgressBar>(ViewIds.loader).visibility = View.VISIBLE
                                }, hour, minute, false
                            ).show()
                        }, year, month, day
                    ).show()
                }
            }
            requireView().findViewById<TextView>(ViewIds.due_date).setOnClickListener(listener)
            requireView().findViewById<RelativeLayout>(ViewIds.due_date_value_layout).setOnClickListener(listener)
        }
        // The drop-down arrow follows editDueDate. The lock icon follows isSharedTicket or isSpam,
        // so the two icons are set independently.
        requireView().findViewById<ImageView>(ViewIds.drop_down_due_date).visibility =
            if (viewModel.dataSource.ticketAbility.editDueDate) View.VISIBLE else View.GONE
        requireView().findViewById<ImageView>(ViewIds.due_date_lock_icon).apply {
            val showLock = viewModel.dataSource.ticketAbility.run {
                isSharedTicket || isSpam
            }
            visibility = if (showLock) View.VISIBLE else View.GONE
        }
    }

    /**
     * Puts the status time in the value slot and hides the drop-down arrow.
     */
    private fun setTicketTime(closedTime: String?){
        requireView().findViewById<TextView>(ViewIds.due_date_value).text = closedTime
        requireView().findViewById<ImageView>(ViewIds.drop_down_due_date).visibility = View.GONE
    }

    /**
     * For closed or on-hold tickets, bindStatusTime is called on the due-date label and its result
     * fills the value text. All other tickets show the due date.
     */
    private fun ticketTime(ticket: ZDTicket){
        if(ticket.statusType == STATUS_TYPE.CLOSED.type || ticket.statusType == STATUS_TYPE.ONHOLD.type) {
            setTicketTime(requireView().findViewById<TextView>(ViewIds.due_date).bindStatusTime(ticket))
        } else {
            setDueDate(ticket.dueDate,StringResources.zd_due_date)
        }
    }

    /**
     * Text is secondary colour while the time is not in the past, and overdue colour once it is.
     */
    private fun dateColor(dueDate: TextView, dateTimeInMillis: Long) {
        dueDate.setTextColor(
            if (!isInPast(dateTimeInMillis)) {
                ContextCompat.getColor(
                    requireContext(),
                    ColorResources.zd_text_secondary
                )
            } else {
                ContextCompat.getColor(
                    requireContext(),
                    ColorResources.zd_overdue_color
                )
            }
        )
    }

    /**
     * Public so the confirmation sheets can show the loader when an action starts.
     */
    fun showLoader(){
        requireView().findViewById<ProgressBar>(ViewIds.loader).visibility = View.VISIBLE
    }

    /**
     * Unknown channels show a lettered ring with the channel's initial. Known channels show an
     * icon instead. The initial is set only when the name is not blank.
     */
    private fun setChannelLogo(lastThread: ZDLastThread?, channel: String?) {
        if (channel.isUnknownChannel()) {
            requireView().findViewById<TextView>(ViewIds.channel_name).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(ViewIds.channel_ring).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(ViewIds.channel_logo).visibility = View.INVISIBLE
            if (channel != null && channel.isNotEmpty() && !channel.isBlank()) {
                requireView().findViewById<TextView>(ViewIds.channel_name).text = getInitialChar(channel)
            }
        } else {
            // The background is cleared so the lettered badge styling does not remain behind the
            // icon.
            requireView().findViewById<TextView>(ViewIds.channel_name).background = null
            requireView().findViewById<TextView>(ViewIds.channel_name).visibility = View.INVISIBLE
            requireView().findViewById<ImageView>(ViewIds.channel_ring).visibility = View.INVISIBLE
            requireView().findViewById<ImageView>(ViewIds.channel_logo).visibility = View.VISIBLE

            // The last thread's own channel, draft, forward and direction details are used when
            // its channel contains the ticket channel, ignoring case; "EMAIL" matches "Email". An
            // empty channel matches any last thread. Otherwise a plain icon is drawn for the
            // ticket channel.
            if (lastThread != null && (lastThread.channel ?: "").lowercase(Locale.getDefault())
                    .contains((channel ?: "").lowercase(Locale.getDefault()))
            ) {
                requireView().findViewById<ImageView>(ViewIds.channel_logo).setChannelIcon(
                    channel = lastThread.channel ?: "other",
                    isDraft = lastThread.isDraft,
                    isForwarded = lastThread.isForward ?: false,
                    direction = lastThread.direction
                )
            } else {
                requireView().findViewById<ImageView>(ViewIds.channel_logo).setChannelIcon(
                    channel = channel ?: "other",
                    isDraft = false,
                    isForwarded = false,
                    direction = ""
                )
            }
        }
    }

    /**
     * The child list is created once under the "conversation_view" tag, configured with the
     * abilities and channel list current at that time, and added to the back stack. Later renders
     * find it by tag and show it, which also reassigns the lateinit field after recreation.
     */
    private fun loadConversations() {
        requireView().findViewById<RelativeLayout>(ViewIds.conversation_wrapper).visibility = View.VISIBLE
        if (childFragmentManager.findFragmentByTag("conversation_view") == null) {
            val transaction = childFragmentManager.beginTransaction()
            conversationView = ZDConversationView.newInstance(orgId = viewModel.dataSource.orgId, ticketId = this.viewModel.dataSource.ticketId)
            val config = ZDConversationConfig.Builder()
                .setTicketAbility2(viewModel.dataSource.ticketAbility)
                .setChannelList2(viewModel.config.channelList)
                .build()
            conversationView.setConfig(config)
            conversationView.style = style
            transaction.add(ViewIds.conversation_wrapper, conversationView, "conversation_view")
                .addToBackStack("conversation_view").commit()
        } else {
            val transaction = childFragmentManager.beginTransaction()
            conversationView = childFragmentManager.findFragmentByTag("conversation_view") as ZDConversationView
            transaction.show(conversationView).commit()
        }
    }

    /**
     * The spinner label is taken from the item at conversationCurrentFilter, so the index must be
     * 0, 1 or 2. Picking a new item shows the loader, stores the index and reloads the list in the
     * new mode.
     */
    private fun showConversation(ticket: ZDTicket) {
        requireView().findViewById<TextView>(ViewIds.conversation_spinner).visibility = View.VISIBLE
        requireView().findViewById<ImageView>(ViewIds.conversation_icon).visibility = View.VISIBLE
        val items = getConversationTypeList(ticket)
        requireView().findViewById<TextView>(ViewIds.conversation_spinner).text = items[viewModel.dataSource.conversationCurrentFilter].displayValue.uppercase(getDefaultLocale())
        requireView().findViewById<TextView>(ViewIds.conversation_spinner).setOnClickListener {

            val currentItem = items.get(viewModel.dataSource.conversationCurrentFilter).displayValue

            val bottomSheetDialog = getBottomSheet()
            TicketBottomSheets.showActionSheet(
                bottomSheetDialog,
                TicketBottomSheets.createActionList(
                    fragment = this@ZDTicketDetailFragment,
                    currentItem = currentItem,
                    items = items,
                    callback = object : ZDActionInterface{
                        override fun onAction(item: BottomSheetItem) {
                            requireView().findViewById<ProgressBar>(ViewIds.loader).visibility = View.VISIBLE
                            when(item.id){
                                StringResources.zd_conversation -> {
                                    viewModel.dataSource.conversationCurrentFilter = 0
                                    setDefaultConversation(item.displayValue, ZDConversationView.CONVERSATION.CONVERSATION)
                                }
                                StringResources.zd_thread -> {
                                    viewModel.dataSource.conversationCurrentFilter = 1
                                    setDefaultConversation(item.displayValue, ZDConversationView.CONVERSATION.THREAD)
                                }
                                StringResources.zd_comment -> {
                                    viewModel.dataSource.conversationCurrentFilter = 2
                                    setDefaultConversation(item.displayValue, ZDConversationView.CONVERSATION.COMMENT)
                                }
                            }
                            bottomSheetDialog.dismiss()
                        }
                    }

                )
            )
        }
    }

    /**
     * The order is fixed as conversation, thread, comment, which matches filter indexes 0, 1 and
     * 2. Reordering the list would break showConversation and onEmptyList. With 4 threads and 1
     * comment, the labels format 5, 4 and 1.
     */
    private fun getConversationTypeList(ticketDetail: ZDTicket): ArrayList<BottomSheetItem> {
        val list = ArrayList<BottomSheetItem>()
        requireView().findViewById<TextView>(ViewIds.conversation_spinner).context.run {
            list.add(
                BottomSheetItem(
                    StringResources.zd_conversation,
                    getString(
                        StringResources.zd_conversation,
                        ticketDetail.threadCount + (ticketDetail.commentCount)
                    ),
                    DrawableResources.zd_ic_conversation
                )
            )
            list.add(
                BottomSheetItem(
                    StringResources.zd_thread,
                    getString(
                        StringResources.zd_thread,
                        ticketDetail.threadCount
                    ),
                    DrawableResources.zd_ic_thread
                )
            )
            list.add(
                BottomSheetItem(
                    StringResources.zd_comment,
                    getString(
                        StringResources.zd_comment,
                        ticketDetail.commentCount
                    ),
                    DrawableResources.zd_ic_comment
                )
            )
        }
        return list
    }

    /**
     * The label is uppercased in the default locale, and then the child list is asked to load that
     * type.
     */
    private fun setDefaultConversation(displayValue: String, type: ZDConversationView.CONVERSATION) {
        requireView().findViewById<TextView>(ViewIds.conversation_spinner).text = displayValue.uppercase(Locale.getDefault())
        changeConversationMode(type)
    }

    private fun changeConversationMode(conversationType: ZDConversationView.CONVERSATION) {
        conversationView.getConversation(conversationType)
    }

    /**
     * Full render. The stencil is hidden, and the channel group is hidden when the channel is null
     * (nothing here shows it again). Header fields and button visibility come first, and the
     * conversation label and child list come last.
     */
    private fun setViewData(ticketDetail: ZDTicketDetail) {
        requireView().findViewById<RelativeLayout>(ViewIds.stencil).visibility = View.GONE
        if (ticketDetail.channel == null) {
            requireView().findViewById<Group>(ViewIds.channel_group).visibility = View.GONE
        }

        setTicketNumber(ticketDetail.ticketNumber)
        setCreatedTime(ticketDetail.createdTime)

        setSubject(ticketDetail.subject)
        setToolBarTitle(ticketDetail.ticketNumber,ticketDetail.subject)

        ToolbarHeadingBinder.bindHeading(
            requireView().findViewById(ViewIds.appbar),
            requireView().findViewById(ViewIds.toolbar_text)
        )
        assignee(ticketDetail)
        setContact(ticketDetail.contact)
        setStatus(ticketDetail.status)
        ticketTime(ticketDetail)
        replyView()
        commentView()
        moreView()
        showConversation(ticketDetail)
        loadConversations()
    }

    private fun replyView(){
        // Reply is visible only when canReply is true.
        requireView().findViewById<ImageView>(ViewIds.reply).visibility =  if(viewModel.dataSource.ticketAbility.canReply) View.VISIBLE else View.GONE
    }

    private fun commentView(){
        // The comment button is visible only when canComment is true.
        requireView().findViewById<ImageView>(ViewIds.comment).visibility =  if(viewModel.dataSource.ticketAbility.canComment) View.VISIBLE else View.GONE
    }

    /**
     * The menu button shows only when moreAction is true and at least one menu item exists.
     */
    private fun moreView(){
        val items = ticketMenuItems(viewModel.dataSource, requireContext())
        val ability = viewModel.dataSource.ticketAbility.moreAction
        requireView().findViewById<ImageView>(ViewIds.more_action).visibility =  if(ability && items.isNotEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * The empty message follows the current filter, and any unexpected index falls back to the
     * conversation message. The loader is hidden either way.
     */
    override fun onEmptyList() {
        requireView().findViewById<TextView>(ViewIds.no_content)?.apply {
            when (viewModel.dataSource.conversationCurrentFilter) {
                0 -> {
                    text = getString(StringResources.zd_no_conversation_available)
                }
                1 -> {
                    text = getString(StringResources.zd_no_thread_available)
                }
                2 -> {
                    text = getString(StringResources.zd_no_comment_available)
                }
                else ->{
                    text = getString(StringResources.zd_no_conversation_available)
                }
            }
        }?.run {
            visibility = View.VISIBLE
        }
        requireView().findViewById<ProgressBar>(ViewIds.loader).visibility = View.GONE
    }

    /**
     * Called when the child list has content. The empty message and the loader are hidden.
     */
    override fun onSuccess() {
        requireView().findViewById<TextView>(ViewIds.no_content)?.run {
            visibility = View.GONE
        }
        requireView().findViewById<ProgressBar>(ViewIds.loader).visibility = View.GONE
    }

    /**
     * The exception is not inspected. Every failure shows the same generic toast.
     */
    override fun onFailed(exception: ZDBaseException) {
        requireView().findViewById<ProgressBar>(ViewIds.loader).visibility = View.GONE
        showToast(requireContext(), getString(StringResources.zd_something_went_wrong))
    }

    /**
     * Actions from the child list go to the host together with the loaded ticket and the current
     * user. Nothing is sent before a ticket detail exists.
     */
    override fun onAction(action: String, conversation: ZDConversation) {
        viewModel.dataSource.ticketDetail?.let {
            when {
                requireActivity() is ZDTicketDetailInterface -> {
                    (activity as ZDTicketDetailInterface)
                }
                parentFragment is ZDTicketDetailInterface -> {
                    (parentFragment as ZDTicketDetailInterface)
                }
                else -> null
            }?.onAction(action, it, conversation, viewModel.dataSource.currentUser)
        }
    }

    /**
     * A changed item may change the latest thread, so it is fetched again.
     */
    override fun onItemChanged() {
        fetchLatestThread()
    }

    /**
     * Count deltas are DELETED -1, UPDATED 0, and anything else +1. Counts are clamped at 0, so a
     * delete with threadCount 0 leaves 0. Only thread changes refetch the latest thread.
     * Afterwards the labels are rebuilt and the empty state is rechecked.
     */
    override fun onListItemModified(conversationType: String, action: String, status: String) {
        viewModel.dataSource.ticketDetail?.let {
            if(conversationType == "thread") {
                val value = when (action) {
                    "DELETED" -> -1
                    "UPDATED" -> 0
                    else -> 1
                }
                it.threadCount = it.threadCount + value
                if(it.threadCount < 0){
                    it.threadCount = 0
                }
                fetchLatestThread()
            } else if (conversationType == "comment") {
                val value = when (action) {
                    "DELETED" -> -1
                    "UPDATED" -> 0
                    else -> 1
                }
                it.commentCount = it.commentCount + value
                if(it.commentCount < 0){
                    it.commentCount = 0
                }
            }

            showConversation(it)
            if (conversationView.isConversationEmpty()) onEmptyList() else onSuccess()
        }
    }

    private fun setGlobalIcon(ticket: ZDTicketDetail) {
        when (ticket.channel) {
            TicketChannel.FACEBOOK.channel, TicketChannel.TWITTER_DM.channel, TicketChannel.TWITTER.channel, TicketChannel.FORUM.channel -> {
            }
            TicketChannel.WEB.channel, TicketChannel.EMAIL.channel -> {
            }
            TicketChannel.OFFLINE_CHAT.channel -> {
            }
            else -> {
            }
        }
    }

    /**
     * The loader is hidden whenever the fragment resumes, for example after returning from another
     * screen.
     */
    override fun onResume() {
        super.onResume()
        requireView().findViewById<ProgressBar>(ViewIds.loader).visibility = View.GONE
    }

    /**
     * The reply button icon follows the first available reply action. An empty action list leaves
     * the icon unchanged, and any unmatched id uses the reply-all icon.
     */
    private fun setGlobalIcon(thread: ZDThreadDetail?) {
        val bottomSheetItem = replyActions(
            ticketDetail = viewModel.dataSource.ticketDetail,
            thread = thread,
            ticketAbility = viewModel.dataSource.ticketAbility,
            forumReadOnly = viewModel.isCustomChannel
        ) { getString(it) }

        if (bottomSheetItem.isNotEmpty()) {
            when (bottomSheetItem.first().id) {
                StringResources.zd_post_reply -> {
                    requireView().findViewById<ImageView>(ViewIds.reply).setImageResource(TicketDrawables.zd_ticket_reply)
                }
                StringResources.zd_edit_draft -> {
                    requireView().findViewById<ImageView>(ViewIds.reply).setImageResource(TicketDrawables.zd_ticket_edit_draft)
                }
                StringResources.zd_reply_all ->{
                    requireView().findViewById<ImageView>(ViewIds.reply).setImageResource(TicketDrawables.zd_ticket_reply_all)
                }
                StringResources.zd_forward -> {
                    requireView().findViewById<ImageView>(ViewIds.reply).setImageResource(TicketDrawables.zd_ticket_forword)
                }
                else ->{
                    requireView().findViewById<ImageView>(ViewIds.reply).setImageResource(TicketDrawables.zd_ticket_reply_all)
                }
            }
        }
    }

    /**
     * Delete thread and discard draft open a confirmation built by onDiscardDraft. Resend and send
     * draft show the loader and send the thread with its first action whose method is "POST". This
     * cast requires the conversation to be a ZDThreadDetail. Any other id does nothing.
     */
    private fun onClickAction(@StringRes item: Int, conversation: ZDConversation) {
        if (item == StringResources.zd_delete_thread || item == StringResources.zd_discard_draft) {
            val bottomSheetDialog = getBottomSheet()
            TicketBottomSheets.showDeleteConfirmation(
                fragment = this,
                bottomSheetDialog = bottomSheetDialog,
                onDeleteConfirmationCallback = onDiscardDraft(bottomSheetDialog, conversation)
            ) {
                showLoader()
            }
        } else if (item == StringResources.zd_resend_thread || item == StringResources.zd_send_draft) {
            showLoader()
            val currentAction = (conversation as ZDThreadDetail).actions.filter { it.method == "POST" }.first()
            viewModel.sendDraft(conversation,currentAction)
        }
    }

    /**
     * The view model receives string lookup, a supplier of the conversation to discard, and a
     * cancel action that dismisses the sheet.
     */
    private fun onDiscardDraft(
        bottomSheetDialog: BottomSheetDialog,
        conversation: ZDConversation,
    ): ZDDeleteConfirmation {
        return viewModel.onDiscardDraft(
            { getString(it) },
            { conversation },
            { bottomSheetDialog.dismiss() }
        )
    }

    /**
     * Public entry point that sends only the new status, with the status-updated message, and
     * shows the loader. The loader lookup uses a safe call.
     */
    fun statusChange(status: String) {
        val map = hashMapOf<String, Any>(
            "status" to status
        )
        viewModel.updateTicket(map, StringResources.zd_status_updated_info)
        requireView().findViewById<ProgressBar>(ViewIds.loader)?.visibility = View.VISIBLE
    }

    /**
     * The list is updated only if the child view exists. Threads also refresh the latest thread,
     * because the reply icon depends on it.
     */
    fun updateConversationList(conversation: ZDConversation) {
        if (::conversationView.isInitialized) {
            conversationView.addOrUpdateList(conversation)
        }
        if (conversation.type == "thread") {
            fetchLatestThread()
        }
    }

}
