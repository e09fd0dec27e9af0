/*
 * Hosts a rich-text editor view for one note card, fills it with the card's text fetched as HTML
 * and tinted with the given color, and sends each note the editor reports back to the server. The
 * factory builds the view once and fills it asynchronously. Each update pass stores the view in a
 * local variable and attaches the activity, background color and listener. The listener carries
 * events from the editor back out: a fetched note is serialized to XML and sent as the payload,
 * with a toast on failure, and an add-image request inserts a fixed-size card through the stored
 * view.
 */
package com.zoho.searchsdk.fragments.callout

import android.graphics.Bitmap
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentManager
import app.html.NoteSerializer
import app.media.ColorUtil2
import com.zoho.notebook.editorsdk.NoteEditorView
import com.zoho.notebook.editorsdk.interfaces.EditorListener
import kotlinx.coroutines.launch
import java.util.ArrayList
import note.model.Note
import note.model.NoteCard
import notebook.config.NotebookApiConfig

@Composable
fun NoteCardEditor(notecardId: String,notebookId: String, color: String) {
    val coroutineScope = rememberCoroutineScope()
    // The cast throws unless the hosting context is an AppCompatActivity; that activity supplies
    // the fragment manager handed to the editor and the UI thread used for error toasts.
    val activity = LocalContext.current as AppCompatActivity
    val supportFragmentManager = activity.supportFragmentManager
    // Assigned only in update, so back presses and image inserts that arrive before the first
    // update find null and do nothing.
    var noteEditorView:NoteEditorView?=null
    var editorListner: EditorListener = object : EditorListener {
        override fun toolbarOptionsToBeHide(): ArrayList<Int> {
            // The editor hides exactly these two toolbar option ids.
            return arrayListOf(11, 37)
        }

        // Local and remote ids are treated as identical: both id mappings and the image path
        // lookup return their argument unchanged.
        override fun getLocalIdForRemoteId(remoteId: String?): String? {
            return remoteId
        }

        override fun getFragmentManager(): FragmentManager {
            return supportFragmentManager
        }

        override fun getImagePathForLocalId(localId: String?): String? {
            return localId
        }

        fun onNoteContentsFetched(
            znml: String,
            addedResources: ArrayList<String>,
            removedResources: ArrayList<String>,
            isModified: Boolean
        ) {
        }

        override fun onWriteModeEnabled() {

        }

        override fun onNoteFetched(
            note: Note,
            addedResources: ArrayList<String>,
            removedResources: ArrayList<String>,
            isModified: Boolean
        ) {
            // The whole note is serialized on every fetch, not just the changed resources, and the
            // resulting XML is the request payload.
            val znmlString = NoteSerializer.toXml(note)
            coroutineScope.launch {
                // The result block ignores the response; the error toast is posted to the UI
                // thread so it can show whichever thread runs errorBlock.
                NotebookApiConfig.ApiRequests.requestWithPayload(notebookId,notecardId,znmlString, resultBlock = {

                }, errorBlock = {
                    activity.runOnUiThread {
                        Toast.makeText(activity, "Could not save the note changes", Toast.LENGTH_LONG).show()
                    }
                })
            }
        }

        // No bitmap is supplied for any URL.
        override fun getBitmapFromURL(url: String): Bitmap? {
            return null
        }

        override fun onAddImage() {
            // A NoteCard serves as the image descriptor: 400 by 400, a subtitle marking it as an
            // image resource, and the image address in its title.
            val notesResourceFiles = NoteCard()
            notesResourceFiles.height = 400
            notesResourceFiles.width = 400
            notesResourceFiles.subtitle = "imageResource"
            notesResourceFiles.title = "https://via.placeholder.com/150"
            noteEditorView?.insertImage(notesResourceFiles)
        }

        override fun getHtmlFromEditor(html: String) {

        }

        override fun onSetColor(hexColor: String) {
        }

        override fun getRemoteIdForLocalId(localId: String?): String? {
            return localId
        }

        override fun onImageClicked(localId: String) {
        }

    }
    val context = LocalContext.current
    // Back presses are handed to the editor view
    BackHandler {
        noteEditorView?.onBackPressed()
    }

    LaunchedEffect(key1 = Unit){
        coroutineScope.launch {
            NotebookApiConfig.ApiRequests.requestText(notebookId = notebookId,notecardId = notecardId, resultBlock = { response ->

            }, errorBlock = {

            })
        }
    }

    // The view is created once in factory, which also fetches the text and sets the HTML once.
    AndroidView(
        factory = {
            NoteEditorView(context).also { view ->
                coroutineScope.launch {
                    // Once the text arrives, the HTML is set first and the color is applied after
                    // it.
                    NotebookApiConfig.ApiRequests.requestText(notebookId = notebookId,notecardId = notecardId, resultBlock = { response ->
                        view.setHtml(response!!)
                        view.setColor(color)
                    }, errorBlock = {

                    })
                }
            }
        },
        update = {view->
            noteEditorView = view
            // The editor posts its sheets and toolbar states through the hosting activity.
            view.activity = activity
            view.setBackgroundColor(ColorUtil2.parseColor(color))
            view.setEditorListener(editorListner)
        }
    )
}
