package com.zoho.notebook.editorsdk.interfaces

import android.graphics.Bitmap
import androidx.fragment.app.FragmentManager
import java.util.ArrayList
import note.model.Note
import org.json.JSONException

/**
 * Callbacks the editor makes to its host. Nullable returns mean the host may have no value to
 * give.
 */
interface EditorListener {

    fun getFragmentManager(): FragmentManager?

    fun getBitmapFromURL(url: String): Bitmap?

    fun onSetColor(hexColor: String)

    fun onNoteFetched(note: Note, addedResources: ArrayList<*>, removedResources: ArrayList<*>, isModified: Boolean)

    fun toolbarOptionsToBeHide(): ArrayList<*>

    /**
     * Implementations may throw JSONException, so callers of onAddImage must handle it.
     */
    @Throws(JSONException::class)
    fun onAddImage()

    /**
     * Each id lookup returns null when the id has no mapping.
     */
    fun getImagePathForLocalId(localId: String): String?

    fun getLocalIdForRemoteId(remoteId: String): String?

    fun getRemoteIdForLocalId(localId: String): String?

    fun onDatePicker()

    fun onWriteModeEnabled()

    fun getHtmlFromEditor(html: String)

    fun onImageClicked(localId: String)

    object ListenerUtils {
        @JvmStatic
        fun attachListener(listener: EditorListener) {
        }
    }

}
