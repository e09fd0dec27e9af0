/*
 * Shows a Compose insert-link dialog in a bottom sheet with DialogStyle, prefilled with the text
 * and URL passed to create(), which default to empty strings. The dialog's first callback only
 * dismisses. The second passes the built LinkData to onInsertLink and then dismisses. onClick
 * routes the string ids "OK" and "Cancel" to dismissal, and onInsertLink must be set through
 * create() before the dialog can invoke it.
 */
package com.zoho.notebook.editorsdk

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.zoho.notebook.editorsdk.interfaces.ComposeClickListener
import note.model.LinkData
import app.link.InsertLinkDialog

internal class LinkOptionsBottomSheet: BaseBottomSheetDialogFragment(), ComposeClickListener {
    private var mSelectionText = ""
    private var mSelectionUrl = ""
    lateinit var onInsertLink: (LinkData) -> Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // onInsertLink runs before dismiss, so the link is handed over while the fragment
                // is still attached.
                InsertLinkDialog(requireContext(), mSelectionText, mSelectionUrl, {
                    dismiss()
                }, { linkData ->
                    onInsertLink.invoke(linkData)
                    dismiss()
                })
            }
        }
    }

    override fun onClick(viewId: String) {
        // Any viewId other than "OK" or "Cancel" leaves the sheet open.
        when (viewId) {
            "OK" -> {
                onInsertLink
                dismiss()
                return
            }
            "Cancel" -> {
                dismiss()
            }
        }
    }

    companion object Factory {
        fun create(selectionText: String, selectionUrl: String,
                   insertLink: (LinkData) -> Unit
        ): LinkOptionsBottomSheet {
            val linkOptionsBottomSheet = LinkOptionsBottomSheet()
            linkOptionsBottomSheet.mSelectionText = selectionText
            linkOptionsBottomSheet.mSelectionUrl = selectionUrl
            linkOptionsBottomSheet.onInsertLink = insertLink
            return linkOptionsBottomSheet
        }
    }
}
