/*
 * Hosts a rich-text comment editor for one ticket and turns its events into comment create or
 * update calls on ZDCommentViewModel. Configuration and ids travel in the fragment arguments and
 * reach the view model through its factory, so setup done before the fragment is attached still
 * applies. The editor reports typing, @-mention queries, caret moves and final content through its
 * listener. Several of these handlers hop to the main thread through one-shot Rx chains. Mention
 * search results, saved comments, errors and attachment counts come back as LiveData and refresh
 * the views. Host decisions go to a ZDCommentInterface found on the activity first and the parent
 * fragment second; if neither implements it, the call is skipped.
 */
package com.zoho.desk.commenteditor

import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import res.AttrResIds as AttrRes
import app.util4.ifElse
import app.util4.orFalse
import attachment.utils.AtMentionSearchResult
import attachment.utils.assertDebug
import attachment.utils.dpToPx
import attachment.utils.getThemeColor
import attachment.utils.hideKeyboard
import attachment.utils.interceptImageRequest
import attachment.utils.isDarkTheme
import attachment.utils.showKeyboard
import attachment.utils.showToast
import attachment.utils.withAlpha
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.zoho.desk.commenteditor.ZDCommentFragment.Companion.ZDCommentAtMentionSearchListener
import com.zoho.desk.commenteditor.ZDCommentFragment.Companion.ZDCommentInterface
import com.zoho.desk.commenteditor.utils.ZDCommentConfig
import com.zoho.desk.provider.attachments.ZDAttachment
import com.zoho.desk.provider.exceptions.ZDBaseException
import com.zoho.desk.provider.threads.ZDTicketConversationComment
import com.zoho.desk.richtexteditor.ZDRichTextEditor
import com.zoho.desk.richtexteditor.ZDRtElements
import com.zoho.desksdkui.IdResources
import com.zoho.desksdkui.LayoutResources
import com.zoho.desksdkui.StringResources
import com.zoho.desksdkui.ZDAndroidFullScreenAdjust
import com.zoho.desksdkui.ZDBaseFragment
import com.zoho.desksdkui.colorpicker.ZDColorPickerDialogFragment
import comment.CommentResult
import richtext.MentionInfo
import richtext.RichTextListener
import richtext.bindDividerToggle
import richtext.findView
import richtext.replaceAllMentions
import richtext.setRichTextContent
import richtext.setRichTextListeners
import richtext.tintIcon
import richtext.toMentionDataList
import java.util.concurrent.TimeUnit
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class ZDCommentFragment : ZDBaseFragment() {

    /**
     * Built on first use. The factory reads the fragment arguments, so a missing id becomes an
     * empty string and a missing CONFIGURATION parcel becomes a default ZDCommentConfig. The
     * string keys match the companion constants that newInstance and setConfig write.
     */
    private val viewModel: ZDCommentViewModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return ZDCommentViewModel(
                    (arguments?.getString(
                        "ORG_ID"
                    )) ?: "",
                    (arguments?.getString(
                        "DEPARTMENT_ID"
                    )) ?: "",
                    (arguments?.getString(
                        "TICKET_ID"
                    )) ?: "",
                    arguments?.getParcelable<ZDCommentConfig>("CONFIGURATION") ?: ZDCommentConfig()
                ) as T
            }
        }).get(ZDCommentViewModel::class.java)
    }

    /**
     * Built on first use with the view model's org id and the mention click handler below.
     * loadViews attaches it to the mention list, which the mAgentList observer relies on when it
     * casts the list's adapter.
     */
    private val agentAdapter: MentionAdapter by lazy {
        MentionAdapter(viewModel.orgId, onClick)
    }
    
    /**
     * Decides whether closing the shared bottom sheet or the colour picker gives focus and the
     * keyboard back to the editor. The discard action clears it before it dismisses the sheet.
     */
    private var canShowKeyBoard = true

    /**
     * One dialog shared by the public/private switcher and the discard prompt. Each prompt swaps
     * in its own layout with setContentView before calling show.
     */
    private val bottomSheet by lazy {
        BottomSheetDialog(requireContext()).apply {
            // Runs after every dismissal, including the programmatic ones from the click handlers.
            // While canShowKeyBoard is true, the editor regains focus and the keyboard.
            setOnDismissListener {
                if (canShowKeyBoard) {
                    showKeyboard()
                } else {
                    canShowKeyBoard = false
                }
            }
        }
    }

    /**
     * Runs when a row of the mention list is tapped. It hides the list, brings back the quick
     * actions, inserts the mention into the editor and records it in the view model.
     */
    private var onClick = View.OnClickListener {

        // Every row view must carry its MentionInfo as its tag; any other tag makes this cast
        // throw.
        val k = (it.tag as MentionInfo)

        requireView().findViewById<RecyclerView>(CommentEditorIds.at_mention_list).visibility = View.GONE

        requireView().findViewById<ConstraintLayout>(CommentEditorIds.quick_actions).visibility = View.VISIBLE

        clearAgentList()

        requireView().findViewById<ZDRichTextEditor>(CommentEditorIds.comment_editor)?.setMentionedData2(k)

        // Round-trips the MentionInfo through JSON to store it as a generic map. serializeNulls
        // keeps null fields as keys, and Gson reads numeric fields back as Double because the
        // target type is Any.
        val gson = GsonBuilder().serializeNulls().create()
        viewModel.mentionedList.add(
            gson.fromJson(gson.toJson(k), object : TypeToken<HashMap<String, Any>>() {}.type)
        )
    }

    /**
     * Watches keyboard visibility and height for the wrapper resize in onActivityCreated.
     * onDestroy detaches its layout listener.
     */
    private val adjust: ZDAndroidFullScreenAdjust by lazy {
        ZDAndroidFullScreenAdjust(requireActivity())
    }

    /**
     * The two rows of the switcher sheet share this listener. The comment becomes private only
     * when the private row is tapped; any other view id makes it public. The label is then
     * refreshed and the sheet closed.
     */
    private val publicPrivateSwitcherClickListener = View.OnClickListener {
        viewModel.isPrivate = it.id == IdResources.zdPrivateContainer
        onIsPrivateChanged()
        bottomSheet.dismiss()
    }

    /**
     * Setting null clears the list without a refresh, because the mAgentList observer ignores null
     * values.
     */
    private fun clearAgentList() {
        viewModel.mAgentList.value = null
    }

    /**
     * Wires the send, visibility switcher, attachment and formatting-toolbar controls. It needs
     * the inflated view, so onViewCreated calls it last.
     */
    private fun clickEvent() {
        // Send asks the editor for its HTML and then hides the keyboard. Validation and submission
        // happen in onDataReceived, not here.
        requireView().findViewById<TextView>(CommentEditorIds.send).setOnClickListener {
            requireView().findViewById<ZDRichTextEditor>(CommentEditorIds.comment_editor)?.getHtmlContent()
            requireView().findViewById<ZDRichTextEditor>(CommentEditorIds.comment_editor)?.let { it.hideKeyboard() }
        }

        requireView().findViewById<RelativeLayout>(CommentEditorIds.zdCommentPrivatePublicSwitcherContainer)?.setOnClickListener {
            (requireView().findViewById<ZDRichTextEditor>(CommentEditorIds.comment_editor)).hideKeyboard()
            showPrivatePublicSwitchBottomSheet()
        }

        requireView().findViewById<ImageView>(CommentEditorIds.attachments).setOnClickListener {
            (requireView().findViewById<ZDRichTextEditor>(CommentEditorIds.comment_editor)).hideKeyboard()
            // The activity wins if both it and the parent fragment implement the interface. With
            // neither, the safe call skips openAttachment.
            when {
                requireActivity() is ZDCommentInterface -> {
                    activity as ZDCommentInterface
                }
                parentFragment is ZDCommentInterface -> {
                    parentFragment as ZDCommentInterface
                }
                else -> {
                    null
                }
            }?.openAttachment(viewModel.attachmentList)
        }

        // Couples the expand toggle to the divider and the formatting-feature container.
        requireView().findViewById<ImageView>(CommentEditorIds.zdShowFunctionalities)
                .bindDividerToggle(requireView().findViewById(CommentEditorIds.zdRtDivider),
                        requireView().findViewById(CommentEditorIds.zdRtFeatures)
                )

        // The lambda maps each rich-text element to its button inside the features container and
        // returns that view. All seven enum values are covered, so the when needs no else branch.
        requireView().findViewById<ZDRichTextEditor>(CommentEditorIds.comment_editor).setRichTextListeners {
            with(requireView().findViewById<View>(CommentEditorIds.zdRtFeatures)) {
                when (it) {
                    ZDRtElements.BOLD -> findView(IdResources.zd_bold)
                    ZDRtElements.ITALIC -> findView(IdResources.zd_italic)
                    ZDRtElements.UNDERLINE -> findView(IdResources.zd_underline)
                    ZDRtElements.STRIKE -> findView(IdResources.zd_strike)
                    ZDRtElements.COLOR -> findView(IdResources.zd_color)
                    ZDRtElements.BULLET -> findView(IdResources.zd_bullet)
                    ZDRtElements.NUMBERING -> findView(IdResources.zd_number)
                }
            }
        }
    }

    /**
     * Applies edit-mode and config state to the static views. It is called again from setConfig
     * through onRefreshView.
     */
    private fun loadViews() {
        requireView().findViewById<android.widget.TextView>(CommentEditorIds.send).run {
            text = getString(if (viewModel.isEditComment)
                StringResources.zd_comment_editor_save
            else
                StringResources.zd_comment_editor_send)
        }

        onIsPrivateChanged()

        requireView().findViewById<android.widget.RelativeLayout>(CommentEditorIds.zdCommentPrivatePublicSwitcherContainer)?.apply {
            // Edit mode always hides the switcher. Otherwise it shows only when
            // enablePublicComment is true; a null abilities object counts as false.
            visibility = when {
                viewModel.isEditComment -> View.GONE
                viewModel.config.commentEditorAbilities?.enablePublicComment.orFalse() -> View.VISIBLE
                else -> View.GONE
            }
        }

        requireView().findViewById<RecyclerView>(CommentEditorIds.at_mention_list).apply {
            layoutManager = LinearLayoutManager(requireContext())
        }
        // Must be set before setObservers runs, because the mAgentList observer casts this adapter
        // to MentionAdapter.
        requireView().findViewById<RecyclerView>(CommentEditorIds.at_mention_list).adapter = agentAdapter
    }

    /**
     * Only updates the label text. The sheet colours are recomputed each time
     * showPrivatePublicSwitchBottomSheet opens.
     */
    private fun onIsPrivateChanged() {
        requireView().findViewById<TextView>(CommentEditorIds.zdCommentPrivatePublicSwitcherText)?.run {
            text = getString(if (viewModel.isPrivate) StringResources.zd_private else StringResources.zd_public)
        }
    }

    /**
     * Views are refreshed first, then the editor content is set again from the view model. After a
     * config change both reflect the new state.
     */
    private fun onRefreshView() {
        loadViews()
        renderCommentEditor()
    }

    /**
     * Configures the editor (night mode, clipboard, listener) and loads the saved content with its
     * mentions. Running it again replaces both the listener and the content.
     */
    private fun renderCommentEditor() {

        // Applies a picked colour to the selection as separate red, green and blue values; alpha
        // is dropped. Dismissing the picker brings the keyboard back unless canShowKeyBoard is
        // false.
        val colorPickerListener = object : ZDColorPickerDialogFragment.ZDColorPickerDialogListener {
            override fun onColorPicked(dialogId: Int, color: Int) {
                requireView().findViewById<ZDRichTextEditor>(CommentEditorIds.comment_editor).applyColor2(
                    Color.red(color),
                    Color.green(color),
                    Color.blue(color)
                )
            }

            override fun onDismissed() {
                if(canShowKeyBoard){
                    showKeyboard()
                }
            }
        }

        requireView().findViewById<ZDRichTextEditor>(CommentEditorIds.comment_editor).apply {
            setNightMode(this@ZDCommentFragment.isDarkTheme())
            setClipboardDisabled(viewModel.config.clipboardDisabled)
            setOnEditorListener(object : RichTextListener() {
                override fun onCaretMoved(top: Float, bottom: Float) {
                    super.onCaretMoved(top, bottom)
                    // Each of these callbacks uses its own CompositeDisposable. It is disposed in
                    // both the success and the error path, so no subscription outlives the single
                    // emission. The work inside then runs on the main thread and can touch views.
                    CompositeDisposable().let { d ->
                        d.add(
                                Observable.just(1)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(
                                                {
                                                    setMarginForAtMention(top, bottom)
                                                    d.dispose()
                                                },
                                                {
                                                    d.dispose()
                                                }
                                        )
                        )
                    }
                }

                override fun onStateChanged(text: String?, shouldChangeState: Boolean) {
                    // The flag is saved in the view model so the mAgentList observer can hide late
                    // results. When shouldChangeState is false, the mention list is hidden right
                    // away.
                    CompositeDisposable().let { d ->
                        d.add(
                                Observable.just(1, TimeUnit.MILLISECONDS)
                                        .map { }
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(
                                                {
                                                    viewModel.isVisibleAtMentionList = shouldChangeState
                                                    if (shouldChangeState) {
                                                        (text?.replace("@", "") ?: "").run {
                                                            getCursorPoint()
                                                            // A host activity listener wins, then a parent
                                                            // fragment listener. Only if neither exists does the
                                                            // view model's own subject receive the query.
                                                            when {
                                                                requireActivity() is ZDCommentAtMentionSearchListener -> {
                                                                    (activity as ZDCommentAtMentionSearchListener).onAtMentionSearch(this)
                                                                }
                                                                parentFragment is ZDCommentAtMentionSearchListener -> {
                                                                    (parentFragment as ZDCommentAtMentionSearchListener).onAtMentionSearch(this)
                                                                }
                                                                else -> {
                                                                    viewModel.mentionedUserSubject.onNext(this)
                                                                }
                                                            }
                                                        }

                                                    } else requireView().findViewById<RecyclerView>(CommentEditorIds.at_mention_list)?.visibility = View.GONE
                                                    d.dispose()
                                                },
                                                {
                                                    d.dispose()
                                                }
                                        )
                        )
                    }

                }

                override fun onContentChanged(data: String) {
                    // "&nbsp;hi&nbsp;" becomes "hi". Inner spaces are kept.
                    viewModel.commentContent = data.replace("&nbsp;", " ").trim().toString()
                }

                override fun onFocusChanged() {
                    CompositeDisposable().let { d ->
                        d.add(
                                Observable.just(1)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(
                                                {
                                                    placeCaretAtEnd2()
                                                    showKeyboard()

                                                    d.dispose()
                                                },
                                                {
                                                    d.dispose()
                                                }
                                        )
                        )
                    }
                }

                override fun onDataReceived(data: String) {
                    CompositeDisposable().let { d ->
                        d.add(
                                Observable.just(1)
                                        .map { }
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(
                                                {
                                                    // The same clean-up as onContentChanged. Content
                                                    // that is only "&nbsp;", with no attachments,
                                                    // becomes empty and shows the not-empty toast
                                                    // instead of being sent.
                                                    data.replace("&nbsp;", " ").trim().toString().let { text ->
                                                        if (text.isNotEmpty() || viewModel.attachmentList.isNotEmpty()) {
                                                            viewModel.commentContent = text

                                                            // The host gets the assembled result and a callback;
                                                            // nothing is sent until it calls that callback. With
                                                            // no host implementing ZDCommentInterface, the
                                                            // comment is never sent.
                                                            viewModel.getResult().let {
                                                                when {
                                                                    requireActivity() is ZDCommentInterface -> {
                                                                        activity as ZDCommentInterface
                                                                    }
                                                                    parentFragment is ZDCommentInterface -> {
                                                                        parentFragment as ZDCommentInterface
                                                                    }
                                                                    else -> {
                                                                        null
                                                                    }
                                                                }?.canProceedComment(it) {
                                                                    sentComment(it)
                                                                }
                                                            }
                                                        } else {
                                                            Toast.makeText(context,
                                                                    getString(StringResources.zd_comment_not_empty),
                                                                    Toast.LENGTH_SHORT
                                                            ).show()
                                                        }
                                                    }
                                                    d.dispose()
                                                },
                                                {
                                                    d.dispose()
                                                }
                                        )
                        )
                    }
                }

                override fun onProgressChanged(newProgress: Int) {

                    // Opens a colour picker whose selection comes back through
                    // colorPickerListener.
                    ZDColorPickerDialogFragment.newInstance(101, newProgress, colorPickerListener).show(parentFragmentManager, "Color Picker")
                }

                // For each formatting element, asks the editor whether it applies at the caret and
                // tints the matching toolbar button.
                override fun onFunctionRegistered(rtFunction: (ZDRtElements) -> Boolean) {
                    enumValues<ZDRtElements>().forEach {
                        rtFunction(it).let { isApplied ->
                            (with(requireView().findViewById<View>(CommentEditorIds.zdRtFeatures)) {
                                when (it) {
                                    ZDRtElements.BOLD -> findView(IdResources.zd_bold)
                                    ZDRtElements.ITALIC -> findView(IdResources.zd_italic)
                                    ZDRtElements.UNDERLINE -> findView(IdResources.zd_underline)
                                    ZDRtElements.STRIKE -> findView(IdResources.zd_strike)
                                    ZDRtElements.COLOR -> findView(IdResources.zd_color)
                                    ZDRtElements.BULLET -> findView(IdResources.zd_bullet)
                                    ZDRtElements.NUMBERING -> findView(IdResources.zd_number)
                                }
                            } as ImageView).let { button ->
                                handler.post {
                                    // Posted through the editor view's handler, so the tint change
                                    // runs on the UI thread.
                                    button.tintIcon(isApplied)
                                }
                            }
                        }
                    }
                }

                
                // Image loads from the editor's web content are handed to interceptImageRequest.
                override fun shouldInterceptRequest(request: WebResourceRequest, contentType: String?): WebResourceResponse? {
                    return interceptImageRequest(request, contentType)
                }

            })

            // The stored mention maps are turned back into mention data so that saved content
            // keeps its mentions when it is loaded again.
            this@apply.setRichTextContent(
                    replaceAllMentions(
                            viewModel.commentContent,
                            viewModel.mentionedList.toMentionDataList()
                    ),
                    true
            )
        }

    }

    /**
     * Asks whether to throw away the draft, reusing the shared bottom sheet. Cancel only dismisses
     * it, so the dismiss listener brings the keyboard back.
     */
    private fun saveDraftBottomSheet() {
        val dialogLayout = getLayoutInflaterWithTheme().inflate(CommentEditorLayouts.zd_comment_editor_save_draft_layout, null) as ConstraintLayout
        val discardCancel = dialogLayout.findViewById<TextView>(CommentEditorIds.zdCommentEditorDiscardCancel)
        val discardDiscard = dialogLayout.findViewById<TextView>(CommentEditorIds.zdCommentEditorDiscardDiscard)

        discardCancel.setOnClickListener {
            bottomSheet.dismiss()
        }
        discardDiscard.setOnClickListener {
            // Setting isDiscard makes the next canClose return true without asking again.
            viewModel.isDiscard = true
            // Cleared before dismiss so the dismiss listener does not reopen the keyboard on an
            // editor that is closing.
            canShowKeyBoard =  false
            bottomSheet.dismiss()
            when {
                requireActivity() is ZDCommentInterface -> {
                    activity as ZDCommentInterface
                }
                parentFragment is ZDCommentInterface -> {
                    parentFragment as ZDCommentInterface
                }
                else -> {
                    null
                }
            }?.onDismissCommentEditor()
        }

        // Replaces whatever the switcher sheet last put into the shared dialog.
        bottomSheet.setContentView(dialogLayout)
        bottomSheet.show()
    }

    /**
     * Runs only after the host has approved through canProceedComment. It checks the content again
     * after trimming. Edit mode updates the existing comment id (empty if absent); otherwise a
     * comment is created with the result's privacy flag.
     */
    private fun sentComment(result: CommentResult) {
        if (result.content.trim().isNotEmpty() || result.attachments.isNotEmpty()) {
            if (viewModel.isEditComment) {
                viewModel.updateComment(result.commentId.orEmpty(), result.content, result.attachments)
            } else {
                viewModel.createComment(result.isPrivate, result.content, result.attachments)
            }
        } else {
            showToast(requireContext(), getString(StringResources.zd_comment_not_empty))
        }
    }

    // This block used for make at mention list visible state for either
    // top or bottom based on Rich Text editor height
    private fun setMarginForAtMention(top: Float, bottom: Float) {
        // The editor height is in pixels, while the caret values are converted from dp below.
        val height = requireView().findViewById<ZDRichTextEditor>(CommentEditorIds.comment_editor).measuredHeight

        // Integer division; for an 801 px editor the split point is 400.
        val upperBound = (height / 2)

        val marginTop = requireContext().dpToPx(top.toInt())
        val marginBottom = requireContext().dpToPx(bottom.toInt())

        // With an 800 px editor and a density of 2, a caret top of 100 dp is 200 px. That is above
        // the 400 px midpoint, so the list gets a top margin equal to the caret bottom and sits
        // below the caret. A top of 300 dp (600 px) gives a bottom margin of 800 − 600 = 200 and
        // places the list above the caret.
        val marginParam = (upperBound > marginTop).ifElse({ marginBottom to 0 }, { 0 to (height - marginTop) })

        (requireView().findViewById<RecyclerView>(CommentEditorIds.at_mention_list).layoutParams as ConstraintLayout.LayoutParams).run {
            // Assigning the params back triggers a new layout with the changed margins.
            setMargins(0, marginParam.first, 0, marginParam.second)
            requireView().findViewById<RecyclerView>(CommentEditorIds.at_mention_list).layoutParams = this
        }
    }

    /**
     * Binds to viewLifecycleOwner so the observers stop when the view is destroyed, and must run
     * after onCreateView.
     */
    private fun setObservers() {

        // This filter changes the posted result itself. For example, if A is already mentioned and
        // the search returns A, B and C, only B and C remain. The list shows only when something
        // remains and the last editor state asked for it, and it scrolls back to the first row.
        viewModel.mAgentList.observe(viewLifecycleOwner) {
            it?.let { searchResult ->

                // Removing the mentions that already added in the editor
                viewModel.getMentionList().toMentionDataList().forEach { addedMention ->
                    searchResult.mentions.removeAll { newMentionData ->
                        addedMention.mentionId == newMentionData.mentionId
                    }
                }

                requireView().findViewById<RecyclerView>(CommentEditorIds.at_mention_list).run {
                    visibility = if (searchResult.mentions.isNotEmpty() && viewModel.isVisibleAtMentionList.orFalse())
                        android.view.View.VISIBLE
                    else
                        android.view.View.GONE
                }

                (requireView().findViewById<RecyclerView>(CommentEditorIds.at_mention_list).adapter as MentionAdapter).run {
                    // Relies on loadViews having set agentAdapter, the only adapter this class
                    // puts on the list.
                    updateMentions(searchResult.mentions)
                }

                requireView().findViewById<RecyclerView>(CommentEditorIds.at_mention_list).scrollToPosition(0)
            }
        }

        // Fires for new and updated comments alike. The result is tagged as a comment and marked
        // saved before it goes to the host.
        viewModel.newComment.observe(viewLifecycleOwner) {
            it?.let {
                it.type = "comment"
                viewModel.isSaved = true
                when {
                    requireActivity() is ZDCommentInterface -> {
                        activity as ZDCommentInterface
                    }
                    parentFragment is ZDCommentInterface -> {
                        parentFragment as ZDCommentInterface
                    }
                    else -> {
                        null
                    }
                }?.run {
                    setResultBack(it)
                }
            }
        }

        // The user always sees a generic toast. The exception text goes to assertDebug, and the
        // exception itself to the host if one exists.
        viewModel.onError.observe(viewLifecycleOwner) {
            it?.let {
                this.assertDebug(it.toString())
                showToast(requireContext(), getString(StringResources.zd_something_went_wrong))
                when {
                    requireActivity() is ZDCommentInterface -> {
                        activity as ZDCommentInterface
                    }
                    parentFragment is ZDCommentInterface -> {
                        parentFragment as ZDCommentInterface
                    }
                    else -> {
                        null
                    }
                }?.onError(it)
            }
        }

        // A null count leaves the badge unchanged. Zero or a negative count clears it, and any
        // positive count is shown as a number.
        viewModel.mAttachmentListCount.observe(viewLifecycleOwner) {
            if (it != null) {
                if (it > 0) {
                    requireView().findViewById<TextView?>(CommentEditorIds.attachment_count)?.text = it.toString()
                } else {
                    requireView().findViewById<TextView?>(CommentEditorIds.attachment_count)?.text = ""
                }
            }
        }
    }

    /**
     * Waits 50 ms, then on the main thread focuses the editor, moves focus into its content and
     * raises the keyboard. Its one-shot disposable is disposed on both success and error.
     */
    private fun showKeyboard() {
        CompositeDisposable().let { d ->
            d.add(
                Observable.timer(50L, TimeUnit.MILLISECONDS).map {}.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    {
                        // The nullable lookup makes this a no-op if the editor view is missing.
                        requireView().findViewById<ZDRichTextEditor?>(CommentEditorIds.comment_editor)?.let { editor ->
                            editor.requestFocus()
                            editor.setFocusToContent2()
                            editor.showKeyboard()
                        }
                        d.dispose()
                    },
                    {
                        d.dispose()
                    }
                )
            )
        }
    }


    /**
     * Highlights the current choice before showing the sheet: the selected row gets a 7%-alpha
     * accent background and an accent icon, the other a transparent background and a tertiary-text
     * icon.
     */
    private fun showPrivatePublicSwitchBottomSheet() {
        val dialogLayout: ConstraintLayout = getLayoutInflaterWithTheme().inflate(LayoutResources.zd_bottom_sheet_private_public_switcher, null) as ConstraintLayout
        val publicContainer = dialogLayout.findViewById<View>(IdResources.zdPublicContainer)
        val publicIcon = dialogLayout.findViewById<ImageView>(IdResources.zdPublicIcon)
        val privateContainer = dialogLayout.findViewById<View>(IdResources.zdPrivateContainer)
        val privateIcon = dialogLayout.findViewById<ImageView>(IdResources.zdPrivateIcon)

        val accentColor = getThemeColor(requireContext(), AttrRes.colorAccent)

        viewModel.isPrivate.ifElse(
            {
                publicContainer.setBackgroundColor(Color.TRANSPARENT)
                publicIcon.setColorFilter(getThemeColor(requireContext(), android.R.attr.textColorTertiary), PorterDuff.Mode.SRC_IN)
                privateContainer.setBackgroundColor(withAlpha(accentColor, 0.07f))
                privateIcon.setColorFilter(accentColor, PorterDuff.Mode.SRC_IN)
            },
            {
                publicContainer.setBackgroundColor(withAlpha(accentColor, 0.07f))
                publicIcon.setColorFilter(getThemeColor(requireContext(), AttrRes.colorAccent), PorterDuff.Mode.SRC_IN)
                privateContainer.setBackgroundColor(Color.TRANSPARENT)
                privateIcon.setColorFilter(getThemeColor(requireContext(), android.R.attr.textColorTertiary), PorterDuff.Mode.SRC_IN)
            }
        )
        publicContainer.setOnClickListener(publicPrivateSwitcherClickListener)
        privateContainer.setOnClickListener(publicPrivateSwitcherClickListener)

        // The keyboard is hidden before the sheet shows; dismissing the sheet brings it back
        // through the dismiss listener.
        bottomSheet.setContentView(dialogLayout)
        (requireView().findViewById<ZDRichTextEditor>(CommentEditorIds.comment_editor)).hideKeyboard()
        bottomSheet.show()

    }

    /**
     * The checks run in order and the first match wins. If the fragment is not added, closing is
     * refused. An open mention list is hidden instead of closing. A confirmed discard allows
     * closing. Unsaved changes go to the host through onDiscardChanges and block the close.
     * Otherwise closing is allowed.
     */
    fun canClose(): Boolean {
        if(!isAdded){
            return false
        }
        // isShown is false when the view or any ancestor is hidden; orFalse turns a missing list
        // into false.
        if (requireView().findViewById<RecyclerView>(CommentEditorIds.at_mention_list)?.isShown.orFalse()) {
            requireView().findViewById<RecyclerView>(CommentEditorIds.at_mention_list).visibility = View.GONE
            return false
        }
        if (viewModel.isDiscard) {
            return true
        }
        if (isContentChanged()) {
            when {
                requireActivity() is ZDCommentInterface -> {
                    activity as ZDCommentInterface
                }
                parentFragment is ZDCommentInterface -> {
                    parentFragment as ZDCommentInterface
                }
                else -> {
                    null
                }
            }?.onDiscardChanges(viewModel.getResult())
            return false
        }
        return true
    }

    /**
     * A detached fragment always reports no changes, without reaching the view model.
     */
    fun isContentChanged() = run {
        if (isAdded) {
            viewModel.isCommentChanged()
        } else {
            false
        }
    }

    @Suppress("DEPRECATION")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Below the VANILLA_ICE_CREAM API level, a keyboard listener sizes the wrapper to the
        // keyboard height. From that level on, the wrapper stays hidden.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            adjust.setKeyboardListener(object : ZDAndroidFullScreenAdjust.OnkeyboardFocusChangeListener {
                override fun onKeyboardChanged(visible: Boolean, height: Int): Boolean {
                    requireView().findViewById<RelativeLayout>(CommentEditorIds.zdCommentEditorKeyboardWrapper)?.run {
                        if (visible) {
                            visibility = View.VISIBLE
                            // The params are assigned again only when the height really changes,
                            // which avoids a relayout on every callback.
                            if (layoutParams.height != height) {
                                layoutParams.height = height
                                layoutParams = layoutParams
                            }
                        } else {
                            visibility = View.GONE
                        }
                    }
                    return false
                }
            })
        } else {
            requireView().findViewById<RelativeLayout>(CommentEditorIds.zdCommentEditorKeyboardWrapper)?.run {
                visibility = View.GONE
            }
        }
    }


    /**
     * Inflates the layout kept in the companion's layout property.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return onCreateView(layout, inflater, container)
    }

    /**
     * Releases the layout listener held by adjust when the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        adjust.detachLayoutListener()
    }

    /**
     * Hides the keyboard whenever the fragment leaves the foreground; onResume raises it again.
     */
    override fun onPause() {
        super.onPause()
        requireView().findViewById<ZDRichTextEditor?>(CommentEditorIds.comment_editor)?.run {
            this.hideKeyboard()
        }
    }

    /**
     * On every resume, focus returns to the editor content and the keyboard is shown.
     */
    override fun onResume() {
        super.onResume()
        requireView().findViewById<ZDRichTextEditor?>(CommentEditorIds.comment_editor)?.run {
            requestFocus()
            setFocusToContent2()
            this.showKeyboard(true)
        }
    }

    /**
     * Order matters. The team is requested and the views and editor are prepared before the
     * observers attach; the observers cast the adapter that loadViews installs. Click handlers are
     * wired last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.getTeam()
        onRefreshView()
        setObservers()
        clickEvent()
    }

    /**
     * postValue lets the host deliver results from any thread. Results that arrive while the
     * fragment is not added are dropped.
     */
    fun setAtMentionSearchResult(searchResult: AtMentionSearchResult) {
        if (isAdded) {
            viewModel.mAgentList.postValue(searchResult)
        }
    }

    /**
     * Takes the host's list by reference. openAttachment and the empty-content check in
     * onDataReceived both read it later.
     */
    fun setAttachmentList(attachmentList: ArrayList<ZDAttachment>) {
        viewModel.attachmentList = attachmentList
    }

    /**
     * When attached, the change applies at once and the views are rebuilt. Before attachment, the
     * config is kept in the arguments for the view model factory. It is not stored if the fragment
     * has no arguments bundle.
     */
    fun setConfig(config: ZDCommentConfig) {
        if (isAdded) {
            viewModel.config = config
            viewModel.onRefresh()
            onRefreshView()
        } else {
            arguments?.putParcelable(CONFIGURATION, config)
        }
    }

    /**
     * The prompt opens only while the fragment is visible; otherwise the call does nothing.
     */
    fun showDiscardComment() {
        if (isVisible) {
            saveDraftBottomSheet()
        }
    }


    companion object {
        /**
         * A var shared by all instances, read by onCreateView.
         */
        private var layout = CommentEditorLayouts.fragment_zdcomment_view
        private const val ORG_ID = "ORG_ID"
        private const val DEPARTMENT_ID = "DEPARTMENT_ID"
        private const val TICKET_ID = "TICKET_ID"
        private const val CONFIGURATION = "CONFIGURATION"

        /**
         * Sets only the three ids. The config is added later through setConfig, or the factory
         * falls back to a default.
         */
        fun newInstance(orgId: String, departmentId: String, ticketId: String) =
                ZDCommentFragment().apply {
                    arguments = (arguments ?: Bundle()).apply {
                        putString(ORG_ID, orgId)
                        putString(DEPARTMENT_ID, departmentId)
                        putString(TICKET_ID, ticketId)
                    }
                }

        /**
         * The host contract. The fragment looks for it on the activity first, then on the parent
         * fragment.
         */
        interface ZDCommentInterface {
            /**
             * doProceed submits the result through sentComment; if the host never calls it,
             * nothing is sent.
             */
            fun canProceedComment(result: CommentResult, doProceed: () -> Unit)
            fun onError(exception: ZDBaseException)
            fun onDiscardChanges(result: CommentResult)
            fun onDismissCommentEditor()
            /**
             * Receives the saved comment after its type has been set to "comment".
             */
            fun setResultBack(comment: ZDTicketConversationComment)
            fun openAttachment(attachmentList: ArrayList<ZDAttachment>)
        }

        /**
         * When the host implements this, @-mention queries go to it instead of to the view model's
         * subject. Results then come back through setAtMentionSearchResult.
         */
        interface ZDCommentAtMentionSearchListener {
            fun onAtMentionSearch(queryString: String)
        }
    }

}
