/*
 * Shows a note card in a callout. onCreateView reads three string arguments, inflates the callout
 * layout, hides its toolbar and hosts a Compose NoteCardEditor in the layout's ComposeView. The
 * fields are filled only when onCreateView runs, so the arguments must be set before the view is
 * created.
 */
package com.zoho.searchsdk.fragments.callout

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentManager
import app.html.NoteSerializer
import com.zoho.notebook.editorsdk.interfaces.EditorListener
import com.zoho.searchsdk.R
import com.zoho.searchsdk.view.ZOSToolbar
import note.model.Note

class NoteCardCalloutFragment : BaseCalloutFragment() {
    /**
     * Public and nullable; each is overwritten from the arguments whenever those are present.
     */
    var noteCardId: String? = null
    var parentId: String? = null
    /**
     * Filled from the "color" argument key, not a key named for the type.
     */
    var noteCardType: String? = null
    private var callout_view: View? = null
    private lateinit var composeView: ComposeView

    // Editor callbacks; only fetched notes are handled, the rest are no-ops
    private val editorListenerImpl = object : EditorListener {
        override fun getFragmentManager(): FragmentManager {
            // Editor fragments go on this fragment's child manager, so they are tied to the
            // callout's lifecycle.
            return childFragmentManager
        }

        override fun getImagePathForLocalId(localId: String?): String? {
            return ""
        }

        override fun getLocalIdForRemoteId(remoteId: String?): String? {
            return ""
        }

        override fun getRemoteIdForLocalId(localId: String?): String? {
            return ""
        }

        override fun onDatePicker() {
            TODO("Not yet implemented")
        }

        override fun onNoteFetched(
            note: Note,
            addedResources: ArrayList<String>,
            removedResources: ArrayList<String>,
            isModified: Boolean
        ) {
            NoteSerializer.serialize(note)
        }

        override fun getBitmapFromURL(url: String): Bitmap? {
            return null
        }

        override fun getHtmlFromEditor(html: String) {
        }

        override fun onAddImage() {
        }

        override fun onImageClicked(localId: String) {
        }

        fun onNoteContentsFetched(
            znml: String,
            addedResources: ArrayList<String>,
            removedResources: ArrayList<String>,
            isModified: Boolean
        ) {
        }

        override fun onSetColor(hexColor: String) {
        }

        override fun onWriteModeEnabled() {
        }

        override fun toolbarOptionsToBeHide(): ArrayList<Int>? {
            return null
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // With no arguments the three fields keep whatever values they already had.
        if (arguments != null) {
            noteCardId = arguments?.getString("notecardId")
            parentId = arguments?.getString("parentId")
            noteCardType = arguments?.getString("color")
        }
        // attachToRoot is false because the fragment system attaches the returned view to the
        // container itself.
        callout_view = inflater.inflate(R.layout.searchsdk_notebook_callout_fragment,container,false)
        callout_view!!.findViewById<ZOSToolbar>(R.id.toolbar).visibility = View.GONE
        // The cast throws if the compose_view id in this layout is not a ComposeView.
        composeView = (callout_view!!.findViewById<View>(R.id.compose_view) as ComposeView)
        composeView.setContent {
            MaterialTheme {
                // Calling toString() on a null String? gives the text "null", so a missing
                // argument reaches the editor as "null" and never as null.
                NoteCardEditor(
                    noteCardId.toString(),
                    parentId.toString(),
                    noteCardType.toString()
                )
            }
        }
        return callout_view
    }

}
