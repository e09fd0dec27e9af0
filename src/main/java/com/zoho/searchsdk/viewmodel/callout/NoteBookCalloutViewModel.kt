/*
 * Adapts a notebook or note-card callout for display and derives titles, subtitles, timestamps, a
 * cover image URL and type labels from the callout's fields. String resources stand in for missing
 * names and for locked items. The lock state, whether the item's own or inherited from a parent,
 * decides both the title and the second-row text. Deep links are built from the module id and the
 * ld id, and the only action offered is opening the item in the parent app.
 */
package com.zoho.searchsdk.viewmodel.callout

import android.net.Uri
import androidx.fragment.app.Fragment
import com.zoho.search.android.client.model.callout.AbstractCalloutResult
import com.zoho.search.android.client.model.callout.NoteBookCallout
import com.zoho.searchsdk.R
import com.zoho.searchsdk.ZohoOneSearchSDK
import com.zoho.searchsdk.actions.ResultActionObject
import com.zoho.searchsdk.actions.ResultActionUtil
import com.zoho.searchsdk.constants.IntentBuilderParams
import com.zoho.searchsdk.util.DataUtil
import com.zoho.searchsdk.util.DateUtils
import com.zoho.searchsdk.util.URLGenerators
import com.zoho.searchsdk.viewmodel.search.NoteBookResultViewModel
import com.zoho.searchsdk.viewmodel.search.ResultViewModel

class NoteBookCalloutViewModel : CalloutViewModel {
    private var noteBookCallout: NoteBookCallout
    private var noteBookCalloutViewModel: NoteBookResultViewModel? = null

    constructor(abstractCalloutResult: AbstractCalloutResult) : super(abstractCalloutResult) {
        noteBookCallout = abstractCalloutResult as NoteBookCallout
    }

    constructor(abstractCalloutResult: AbstractCalloutResult, resultViewModel: ResultViewModel) : super(abstractCalloutResult, resultViewModel) {
        noteBookCallout = abstractCalloutResult as NoteBookCallout
        // The cast throws ClassCastException when a non-null result model of another type is
        // passed.
        noteBookCalloutViewModel = resultViewModel as NoteBookResultViewModel?
    }

    override val emailID: String? get() {
        return null
    }

    override val mobileNumber: String? get() {
        return null
    }

    fun geNoteBookName(): String? {

        return noteBookCallout.getNoteBookName()
    }

    override val actionList: MutableList<ResultActionObject> get() {
        val actionList: MutableList<ResultActionObject> = ArrayList()
        actionList.add(ResultActionUtil.OPEN_IN_PARENT_APP)
        return actionList
    }

    fun getCoverImageURL(): String? {
        // For a valid cover id "c1" the result is the notebook server URL followed by
        // "/api/v1/covers/c1"; an id that fails DataUtil.isValid gives null.
        return if (DataUtil.isValid(noteBookCallout.getCoverImageID())) {
            URLGenerators.getNoteBookServerURL() + "/api/v1/covers/" + noteBookCallout.getCoverImageID()
        } else null
    }

    fun getCreatedTime(): String? {
        // The stored time text is parsed with toLong, which throws NumberFormatException for
        // non-numeric text; the number is treated as milliseconds.
        val timeinMillis: Long = noteBookCallout.getCreatedTime().toLong()
        return DateUtils.getFormattedDate(timeinMillis)
    }

    fun getCreatorName(): String? {
        val creatorZuid = noteBookCallout.getCreatorZuid()
        var creatorFullName = ""
        // Only when the creator is the signed-in user is a name known, and then it is that user's
        // display name; any other creator, or an empty creator zuid, yields an empty string, never
        // null.
        if (creatorZuid.isNotEmpty()&&ZohoOneSearchSDK.getCurrentUserZuid()!=null&&ZohoOneSearchSDK.getCurrentUserZuid()==creatorZuid) {
            creatorFullName = ZohoOneSearchSDK.getCurrentUser().getDisplayName()
        }
        return creatorFullName
    }

    override val deepLinkingURI: Uri? get() {
        val stringBuilder = StringBuilder()
        stringBuilder.append(IntentBuilderParams.NoteBook.URI)
        // Module "1" gives the base URI plus "/notebooks/<ldId>/notecards", module "2" gives
        // "/all-notes/<ldId>", and any other module id returns the bare base URI.
        if (noteBookCallout.getModuleId() == "1") {
            stringBuilder.append("/notebooks/").append(noteBookCallout.getLdId()).append("/notecards")
        } else if (noteBookCallout.getModuleId() == "2") {
            stringBuilder.append("/all-notes/").append(noteBookCallout.getLdId())
        }
        return Uri.parse(stringBuilder.toString())
    }

    fun getDescription(): String? {
        return noteBookCallout.getDescription()
    }

    override val detailFragment: Fragment? get() {
        return null
    }

    fun getIsShared(): Boolean {
        return noteBookCallout.isShared()
    }

    fun getModifiedTime(): String? {
        val timeinMillis: Long = noteBookCallout.getModifiedTime().toLong()
        return DateUtils.getFormattedDate(timeinMillis)
    }

    fun getNoteBookID(): String? {
        return noteBookCallout.getNoteBookID()
    }

    fun getNotebookModuleId(): String? {
        return noteBookCallout.getModuleId()
    }

    fun getNotebookTitleFromDescription(): String? {
        var titleFromDescription = ""
        // An empty name in the description falls back to the localized untitled text.
        titleFromDescription =
                if (noteBookCallout.getNameInDescription().isEmpty()) ZohoOneSearchSDK.getApplicationContext().getString(R.string.searchsdk_result_untitled_title_text) else noteBookCallout.getNameInDescription()
        return titleFromDescription
    }

    fun getNotesColor(): String? {
        // The colour is passed on only when DataUtil.isValid accepts it; otherwise null.
        return if (DataUtil.isValid(noteBookCallout.getColor())) noteBookCallout.getColor() else null
    }

    fun getNotesCount(): Int {
        return noteBookCallout.getNotesCount()
    }

    fun getNotesID(): String? {
        return noteBookCallout.getNoteCardID()
    }

    fun getSecondRowTextForNotes(): String? {
        var rowTextForNotes = ""
        // Locked items hide the description and show the creator name, which may be empty.
        // Unlocked items show the description, or the creator name when the description is empty.
        rowTextForNotes = if (isLocked()) {
            getCreatorName().toString()
        } else {
            if (noteBookCallout.getDescription().isEmpty()) getCreatorName()
                .toString() else noteBookCallout.getDescription()
        }
        return rowTextForNotes
    }

    override val title: String? get() {
        // Priority: the item's own name, then the locked label, then the name in the description,
        // then the untitled text. So an unnamed locked note shows the locked label even when its
        // description holds a name.
        return when {
            DataUtil.isValid(noteBookCallout.getName()) -> {
                noteBookCallout.getName()
            }
            noteBookCallout.isLocked() || noteBookCallout.isLockedByParent() -> {
                ZohoOneSearchSDK.getApplicationContext()
                        .getString(R.string.searchsdk_results_notebook_locked_note)
            }
            DataUtil.isValid(noteBookCallout.getNameInDescription()) -> {
                noteBookCallout.getNameInDescription()
            }
            else -> {
                ZohoOneSearchSDK.getApplicationContext()
                        .getString(R.string.searchsdk_result_untitled_title_text)
            }
        }
    }

    fun getType(): Int {
        var typeMessage = 0
        // Returns a string resource id, or 0 when the type is invalid or not listed, so callers
        // must check for 0 before resolving it. "note/mixed" and "note/text" map to the same
        // resource.
        if (DataUtil.isValid(noteBookCallout.getType())) {
            val type = noteBookCallout.getType()
            when (type) {
                "note/mixed" -> typeMessage = R.string.searchsdk_filter_notebook_notecard_type_text
                "note/image" -> typeMessage = R.string.searchsdk_filter_notebook_notecard_type_image
                "note/audio" -> typeMessage = R.string.searchsdk_filter_notebook_notecard_type_audio
                "note/file" -> typeMessage = R.string.searchsdk_filter_notebook_notecard_type_file
                "note/sketch" -> typeMessage = R.string.searchsdk_filter_notebook_notecard_type_sketch
                "note/text" -> typeMessage = R.string.searchsdk_filter_notebook_notecard_type_text
                "note/bookmark" -> typeMessage = R.string.searchsdk_filter_notebook_notecard_type_bookmark
                "note/checklist" -> typeMessage = R.string.searchsdk_filter_notebook_notecard_type_checklist
                "note/contact" -> typeMessage = R.string.searchsdk_filter_notebook_notecard_type_contact
                else -> {
                }
            }
        }
        return typeMessage
    }

    override val isDeepLinkingSupported: Boolean get() {
        return true
    }

    fun getparentId(): String? {
        return noteBookCallout.getParentid()
    }

    /**
     * True when the item is locked itself or through its parent; the title and
     * getSecondRowTextForNotes both depend on this.
     */
    fun isLocked(): Boolean {
        return noteBookCallout.isLocked() || noteBookCallout.isLockedByParent()
    }
}
