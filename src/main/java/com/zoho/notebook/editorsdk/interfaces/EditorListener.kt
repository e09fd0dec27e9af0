/*
 * Defines the callbacks an editor host implements. The host supplies a fragment manager, bitmaps
 * from URLs, toolbar options to hide, and mappings between local ids, remote ids and image paths.
 * In return it receives the chosen colour, the fetched note with its added and removed resources,
 * image requests and clicks, write mode and the editor's HTML. Only onDatePicker has a default
 * body.
 */
package com.zoho.notebook.editorsdk.interfaces

import android.graphics.Bitmap
import androidx.fragment.app.FragmentManager
import java.util.ArrayList
import note.model.Note
import org.json.JSONException

interface EditorListener {

    fun getFragmentManager(): FragmentManager?

    fun getBitmapFromURL(url: String): Bitmap?

    fun onSetColor(hexColor: String)

    fun onNoteFetched(note: Note, addedResources: ArrayList<String>, removedResources: ArrayList<String>, isModified: Boolean)

    fun toolbarOptionsToBeHide(): ArrayList<Int>?

    @Throws(JSONException::class)
    fun onAddImage()

    fun getImagePathForLocalId(localId: String?): String?

    fun getLocalIdForRemoteId(remoteId: String?): String?

    fun getRemoteIdForLocalId(localId: String?): String?

    /**
     * The date option; a host that offers no date picker keeps this empty default.
     */
    fun onDatePicker() {}

    fun onWriteModeEnabled()

    fun getHtmlFromEditor(html: String)

    fun onImageClicked(localId: String)

    object ListenerUtils {
        @JvmStatic
        fun attachListener(listener: EditorListener) {
        }
    }

}
