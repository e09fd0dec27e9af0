/*
 * onViewCreated hides the recipient bar and the private switch. Everything else waits until
 * viewModel.isReady turns true, and then render builds the chips, the From spinner, the switch,
 * the action rows and the editor text from replyEditorAbilities and valueData. The editor's text
 * is mirrored into contentMap under the current channelCode. Submit only asks the editor for its
 * HTML, and the answer arriving in onDataReceived is what triggers send. The recipient lists in
 * valueData are the state the chips stand for: adding a chip is paired with the list, and closing
 * one removes its entries.
 */
package com.zoho.desk.replyeditor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import attachment.utils.showToast
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.zoho.desk.provider.attachments.ZDAttachment
import com.zoho.desk.provider.exceptions.ZDBaseException
import com.zoho.desk.provider.threads.ZDThreadDetail
import com.zoho.desk.provider.utils.ZDReplyAction
import com.zoho.desk.replyeditor.snippet.ZDSnippetFragment
import com.zoho.desk.replyeditor.template.ZDTemplateFragment
import com.zoho.desk.richtexteditor.ZDRichTextEditor
import com.zoho.desksdkui.DrawableResources
import com.zoho.desksdkui.IdResources
import com.zoho.desksdkui.StringResources
import com.zoho.desksdkui.ZDBaseFragment
import kotlin.jvm.internal.Ref
import richtext.RichTextListener
import richtext.setRichTextContent

/**
 * The reply editor of a ticket: From, To, Cc and Bcc chips, the rich text editor, the public or
 * private switch and the snippet, template and attachment actions. Send reads the editor's HTML,
 * checks it (getReplyResult) and sends it through [ZDReplyViewModel]; the saved thread goes to the
 * host through [ZDReplyInterface].
 */
internal class ZDReplyFragment : ZDBaseFragment(), ZDSnippetFragment.Companion.ZDSnippetInterface,
    ZDTemplateFragment.Companion.ZDTemplateInterface {

    /**
     * Lazy, so the view model is first built when a view callback touches it, after the fragment
     * is attached.
     */
    val viewModel: ZDReplyViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory(this)).get(ZDReplyViewModel::class.java)
    }

    /**
     * A single dialog is reused for every open of the switcher, and the switcher's click listener
     * closes it.
     */
    val bottomSheet by lazy { BottomSheetDialog(requireContext()) }

    val publicPrivateSwitcherClickListener = View.OnClickListener {
        // The tapped container's id decides: zdPrivateContainer makes the reply private, and any
        // other id makes it public.
        viewModel.isPrivate = it.id == IdResources.zdPrivateContainer
        updateVisibilityText()
        bottomSheet.dismiss()
    }

    /**
     * Looked up on every access through requireView, so it works only while the fragment has a
     * view.
     */
    private val editor get() = requireView().findViewById<ZDRichTextEditor>(ReplyIds.zdReplyRichTextEditor)

    private val replyHost: ZDReplyInterface?
        get() = when {
            // The activity wins over the parent fragment. When neither implements the interface,
            // results, errors and attachment requests reach no one.
            requireActivity() is ZDReplyInterface -> activity as ZDReplyInterface
            parentFragment is ZDReplyInterface -> parentFragment as ZDReplyInterface
            else -> null
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        onCreateView(ReplyLayouts.fragment_zd_reply_view, inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(ReplyIds.zdReplyRecipientLayout).visibility = View.GONE
        ClearPrivateVisibility(this).invoke()
        editor.setOnEditorListener(object : RichTextListener() {
            override fun onContentChanged(data: String) {
                // Non-breaking spaces become spaces and the text is trimmed, so an editor holding
                // only "&nbsp;&nbsp;" stores "" and send's blank check rejects it.
                viewModel.contentMap[viewModel.channelCode] = data.replace("&nbsp;", " ").trim()
            }

            override fun onDataReceived(data: String) {
                // Posted to the editor's message queue, so storing the content and sending run on
                // the UI thread.
                editor.post {
                    viewModel.contentMap[viewModel.channelCode] = data.replace("&nbsp;", " ").trim()
                    send()
                }
            }
        })
        // Does not send by itself: getHtmlContent requests the HTML, which comes back through
        // onDataReceived.
        view.findViewById<View>(ReplyIds.zdReplySubmit).setOnClickListener { editor.getHtmlContent() }
        view.findViewById<View>(ReplyIds.zdReplyVisibilityCheckBox).setOnClickListener { showPrivatePublicSwitcher() }
        // Null or false is ignored; only true draws the editor.
        viewModel.isReady.observe(viewLifecycleOwner) { if (it == true) render() }
        viewModel.resultantThread.observe(viewLifecycleOwner) { result ->
            result?.data?.let { replyHost?.setResultBack(it) }
            // A result can carry data and an exception, and each one is handled on its own.
            result?.exception?.let {
                showToast(requireContext(), getString(StringResources.zd_something_went_wrong))
                replyHost?.onError(it)
            }
        }
    }

    private fun render() {
        val abilities = viewModel.replyEditorAbilities
        requireView().findViewById<View>(ReplyIds.zdReplyRecipientLayout).visibility =
            if (abilities.enableAddressBar) View.VISIBLE else View.GONE
        for (type in arrayOf("to", "cc", "bcc")) {
            // The lower-case field names are upper-cased for valueOf, and a field's chip group is
            // the parent of its edit text.
            val group = getRecipientEditText(ZDMailRecipientType.valueOf(type.uppercase())).parent as ChipGroup
            getListOf(type).forEach { createChipAndLoad1(group, it) }
        }
        val addresses = viewModel.valueData.fromAddressList
        if (viewModel.actionType == ZDReplyAction.EDIT_DRAFT) {
            viewModel.config.editThreadDetail?.from?.let {
                if (addresses.isNotEmpty()) FindFromAddressIndexAction(addresses, it.parseMailAddresses(), viewModel).invoke()
            }
        }
        // Shared by reference with the adapter, so the adapter sees the selection that the
        // listener below updates.
        val selected = Ref.IntRef().apply { element = viewModel.valueData.fromAddressIndex }
        requireView().findViewById<Spinner>(ReplyIds.zdReplyFromSpinner).apply {
            adapter = ReplyAddressAdapter(addresses, this@ZDReplyFragment, selected, requireContext())
            // Skipped for an empty list, which has no position to select.
            if (addresses.isNotEmpty()) setSelection(selected.element)
            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    selected.element = position
                    SetFromAddressIndexAction(viewModel, position).invoke()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
        }
        if (abilities.enablePrivateReplyAction) {
            isPrivateVisibility(true, abilities.enablePrivateReplyClickAction, viewModel.isPrivate)
        } else {
            // With private replies disabled, the switch is cleared instead of shown.
            ClearPrivateVisibility(this).invoke()
        }
        renderActions(abilities.enableSnippetAction, abilities.enableTemplateAction, abilities.enableAttachmentAction)
        // With no saved content for the channel, the editor gets an empty string.
        editor.setRichTextContent(viewModel.contentMap[viewModel.channelCode].orEmpty(), abilities.enableRichText)
    }

    private fun renderActions(snippet: Boolean, template: Boolean, attachment: Boolean) {
        val wrapper = requireView().findViewById<LinearLayout>(ReplyIds.zdReplyQuickActionWrapper)
        val items = ArrayList<ZDActionItems>()
        if (snippet) items.add(ZDActionItems(ReplyDrawables.zd_ch_snippet, ZDReplyEditorAction.SNIPPET.name, getString(R.string.zd_reply_snippets)))
        if (template) items.add(ZDActionItems(ReplyDrawables.zd_ch_template, ZDReplyEditorAction.TEMPLATE.name, getString(R.string.zd_reply_templates)))
        if (attachment) items.add(ZDActionItems(DrawableResources.zd_ch_attachment, ZDReplyEditorAction.ATTACHMENT.name, getString(R.string.zd_reply_attachments)))
        items.forEachIndexed { index, item ->
            val row = layoutInflater.inflate(ReplyLayouts.zd_reply_action_item, wrapper, false)
            row.findViewById<ImageView>(ReplyIds.icon).setImageResource(item.drawable)
            row.findViewById<TextView>(ReplyIds.title).text = item.displayValue
            // The tag is the action's name; setAttachmentList finds the attachment row by it
            // later.
            row.tag = item.type
            row.setOnClickListener { openAction(ZDReplyEditorAction.valueOf(item.type)) }
            // Rows go after the wrapper's first child, which therefore must exist. For example,
            // only template and attachment go to positions 1 and 2.
            wrapper.addView(row, 1 + index)
        }
    }

    private fun openAction(action: ZDReplyEditorAction) {
        val fragment = when (action) {
            ZDReplyEditorAction.SNIPPET -> ZDSnippetFragment.newInstance(viewModel.orgId, viewModel.departmentId, viewModel.ticketId)
            ZDReplyEditorAction.TEMPLATE -> ZDTemplateFragment.newInstance(viewModel.orgId, viewModel.departmentId, viewModel.ticketId)
            // The host picks and uploads the files, then hands the list back (setAttachmentList).
            ZDReplyEditorAction.ATTACHMENT -> {
                replyHost?.openAttachment(viewModel.valueData.attachmentList)
                // Returns before the transaction, since the host, not a child fragment, handles
                // attachments.
                return
            }
        }
        // The back stack entry is named after the action, so Back closes the snippet or template
        // screen.
        childFragmentManager.beginTransaction().replace(R.id.zdReplyActionContainer, fragment).addToBackStack(action.name).commit()
    }

    private fun send() {
        // A null result stops the send without a message.
        val result = getReplyResult(true) ?: return
        // Either text or a file is enough. For example, empty text with one attachment is still
        // sent.
        if (result.content.isBlank() && result.attachments.isEmpty()) {
            showToast(requireContext(), getString(StringResources.zd_content_not_empty))
            return
        }
        viewModel.sendReply(result)
    }

    /** Shows or hides the public/private switch, lets it be tapped or not, and sets the visibility. */
    fun isPrivateVisibility(isVisible: Boolean, isClickable: Boolean, isPrivate: Boolean) {
        // Stored even when isVisible is false, so a hidden switch still sets the reply's
        // visibility.
        viewModel.isPrivate = isPrivate
        requireView().findViewById<View>(ReplyIds.zdReplyVisibilityCheckBox).apply {
            visibility = if (isVisible) View.VISIBLE else View.GONE
            this.isClickable = isClickable
        }
        updateVisibilityText()
    }

    /**
     * Any name other than "cc" or "bcc" maps to the To divider.
     */
    fun getMailEditTextDivider(addressField: String): View = requireView().findViewById(
        when (addressField) {
            "cc" -> ReplyIds.zdReplyCcDivider
            "bcc" -> ReplyIds.zdReplyBccDivider
            else -> ReplyIds.zdReplyToDivider
        }
    )

    fun getListOf(addressField: String): ArrayList<ZDMailObj> = when (addressField) {
        "cc" -> viewModel.valueData.ccAddressList
        "bcc" -> viewModel.valueData.bccAddressList
        else -> viewModel.valueData.toAddressList
    }

    /** Adds the recipient's chip to the group of the field it was added to. */
    fun selectedEditText(addressField: String, mail: ZDMailObj) {
        // A field name that matches no enum constant after upper-casing makes valueOf throw
        // IllegalArgumentException.
        val type = ZDMailRecipientType.valueOf(addressField.uppercase())
        createChipAndLoad1(getRecipientEditText(type).parent as ChipGroup, mail)
    }

    /** A recipient was chosen: the suggestion list closes. */
    fun contactInAddress() {
        MailAddressListHider(this).invoke()
    }

    /** A chip for the recipient, before the group's edit text; closing it removes the recipient. */
    fun createChipAndLoad1(group: ChipGroup, mail: ZDMailObj) {
        // The list is chosen by the group's id, and any group other than Cc or Bcc counts as To.
        val list = when (group.id) {
            ReplyIds.zdReplyCcChipGroup -> getListOf("cc")
            ReplyIds.zdReplyBccChipGroup -> getListOf("bcc")
            else -> getListOf("to")
        }
        val chip = Chip(requireContext()).apply {
            // The label is the name, or the mail id when the name is empty, or "" when both are
            // missing.
            text = mail.name.ifEmpty { mail.mailId.orEmpty() }
            tag = mail.mailId
            isCloseIconVisible = true
            setOnCloseIconClickListener {
                // Removes every list entry that the matcher accepts, not only this object, before
                // the chip itself goes.
                list.removeAll(SameMailMatcher(mail))
                group.removeView(this)
            }
        }
        // Inserting before the last child keeps the group's edit text at the end.
        group.addView(chip, group.childCount - 1)
        // The photo is loaded only for a non-empty URL.
        mail.photoUrl?.takeIf { it.isNotEmpty() }?.let { ChipImageLoader(chip).invoke(it) }
    }

    /** The uploaded files that go with the reply; the attachment action shows their count. */
    fun setAttachmentList(attachmentList: ArrayList<ZDAttachment>) {
        viewModel.valueData.attachmentList = attachmentList
        // The list is stored either way. The label changes only when the view exists and the
        // attachment row was rendered; for example, three files show the count string with "3".
        view?.findViewWithTag<View>(ZDReplyEditorAction.ATTACHMENT.name)?.findViewById<TextView>(ReplyIds.title)?.text =
            getString(StringResources.zd_attachment_count, attachmentList.size.toString())
    }

    override fun setSnippetDetail(snippetDetail: String) {
        // Snippets and templates go into the editor the same way.
        editor.setSnippetOrTemplate2(snippetDetail)
    }

    override fun setTemplateDetail(templateDetail: String) {
        editor.setSnippetOrTemplate2(templateDetail)
    }

    companion object {
        fun newInstance(
            orgId: String, departmentId: String, ticketId: String, currentAgentName: String,
            actionType: ZDReplyAction, threadId: String?, config: ZDReplyConfig,
        ) = ZDReplyFragment().apply {
            // The configuration is put in under these keys; the view model factory is handed the
            // fragment.
            arguments = Bundle().apply {
                putString("ORG_ID", orgId)
                putString("DEPARTMENT_ID", departmentId)
                putString("TICKET_ID", ticketId)
                putString("CURRENT_AGENT_NAME", currentAgentName)
                putSerializable("ACTION_TYPE", actionType)
                putString("THREAD_ID", threadId)
                putParcelable("CONFIGURATION", config)
            }
        }

        /**
         * The reply editor's host: it gets the saved thread, or the error of a failed send, and
         * picks the files of the attachment action.
         */
        interface ZDReplyInterface {
            fun setResultBack(thread: ZDThreadDetail)
            fun onError(exception: ZDBaseException)
            fun openAttachment(attachmentList: ArrayList<ZDAttachment>)
        }
    }
}
