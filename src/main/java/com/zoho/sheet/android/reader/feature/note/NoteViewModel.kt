/*
 * Drives the popup that shows and edits the note on the active cell. After injection, injectStates
 * points the LiveData fields at the shared ZSNoteViewState, and every setter writes straight to
 * that state object. Showing the popup first computes its offsets from the selection box, the
 * toolbar height and the screen size, then hides the context menu. It then fills the title with
 * the cell reference and the content from one of three sources. Hiding the popup clears the title
 * and content, so a later show always rebuilds them.
 */
package com.zoho.sheet.android.reader.feature.note

import android.content.Context
import android.util.TypedValue
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.MutableLiveData
import com.zoho.sheet.android.base.ZSBaseViewModel
import com.zoho.sheet.android.common.NetworkConnectionState
import com.zoho.sheet.android.data.workbook.Workbook
import com.zoho.sheet.android.data.workbook.range.Range
import com.zoho.sheet.android.data.workbook.range.type.Protect
import com.zoho.sheet.android.data.workbook.sheet.Sheet
import com.zoho.sheet.android.data.workbook.sheet.data.CellContent
import com.zoho.sheet.android.di.ViewModelScope
import com.zoho.sheet.android.reader.GridUtils
import com.zoho.sheet.android.reader.feature.contextmenu.ContextMenuState
import com.zoho.sheet.android.reader.feature.grid.GridViewViewModel
import com.zoho.sheet.android.reader.feature.toolbar.ZSToolbarViewModel
import com.zoho.sheet.android.utils.postValueT
import com.zoho.sheet.android.utils.ZSLogger
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import javax.inject.Inject
import kotlin.math.roundToInt

/**
 * Kept open so subclasses can override the visibility, back-press, edit and show hooks;
 * updateVisibleOptionsOnShow does nothing here.
 */
@ViewModelScope
open class NoteViewModel @Inject constructor() : ZSBaseViewModel() {
    @Inject
    lateinit var context: Context

    @Inject
    lateinit var networkConnectionState: NetworkConnectionState

    @Inject
    lateinit var gridViewViewModel: GridViewViewModel

    @Inject
    lateinit var zsNoteViewState: ZSNoteViewState

    @Inject
    lateinit var workbook: Workbook

    @Inject
    lateinit var zsToolbarViewModel: ZSToolbarViewModel

    @Inject
    lateinit var contextMenuState: ContextMenuState

    /**
     * These fields alias the objects in zsNoteViewState once injectStates has run; reading one
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var noteVisibilityLiveData: MutableLiveData<Boolean>
    lateinit var noteTitleLiveData: MutableLiveData<String>
    lateinit var noteContentLiveData: MutableLiveData<TextFieldValue>
    lateinit var noteEditableLiveData: MutableLiveData<Boolean>
    lateinit var doneEnabledLiveData: MutableLiveData<Boolean>
    lateinit var deleteEnabledLiveData: MutableLiveData<Boolean>
    lateinit var doneVisibilityLiveData: MutableLiveData<Boolean>
    lateinit var deleteVisibilityLiveData: MutableLiveData<Boolean>
    lateinit var doneClickedLiveData: MutableLiveData<Boolean>
    lateinit var deleteClickedLiveData: MutableLiveData<Boolean>
    lateinit var noteDismissedLiveData: MutableLiveData<Boolean>
    lateinit var offsetXLiveData: MutableLiveData<Int>
    lateinit var offsetYLiveData: MutableLiveData<Int>
    /**
     * Holds a cell reference and its text; setNoteView shows this text instead of the stored note
     * when the reference matches the current cell and tempNoteContent is empty.
     */
    var unInsertedNote : Pair<String?, TextFieldValue?> = Pair(null, null)
    var fromCommandSheet : Boolean = false

    /**
     * When non-empty this wins over both unInsertedNote and the cell's stored note, whichever cell
     * is selected.
     */
    var tempNoteContent : String = ""

    // Places the note popup below the selection box, or above it when it would run past the screen bottom
    private fun initPopupPosition() {
        // All three sizes are in pixels, so the comparisons below mix the selection box's pixel
        // coordinates with dp converted through dpToPx.
        val screenHeight = context.resources.displayMetrics.heightPixels
        val noteBoxPadding = dpToPx(6)
        val noteBoxHeight = dpToPx(160)

        // The popup sits at top plus appbar height plus padding, unless a 160dp box would pass the
        // screen bottom. Then it is lifted so its bottom meets the lower of screenHeight and
        // top+appbar+padding+height. At density 2 with screenHeight 2000, top 1700, appbar 150 and
        // height 60, 1862+320 > 2000, so y = 1922-320 = 1602.
        changePopupPosition(
            offsetX,
            if (gridViewViewModel.mainSelectionBoxProperty.top.toInt() + zsToolbarViewModel.appbarHeightPX + noteBoxPadding + noteBoxHeight > screenHeight) {
                (if (gridViewViewModel.mainSelectionBoxProperty.top.toInt() + zsToolbarViewModel.appbarHeightPX + noteBoxPadding + gridViewViewModel.mainSelectionBoxProperty.height.toInt() < screenHeight) gridViewViewModel.mainSelectionBoxProperty.top.toInt() + zsToolbarViewModel.appbarHeightPX + noteBoxPadding + gridViewViewModel.mainSelectionBoxProperty.height.toInt() else screenHeight) - noteBoxHeight
            } else gridViewViewModel.mainSelectionBoxProperty.top.toInt() + zsToolbarViewModel.appbarHeightPX + noteBoxPadding
        )
        // Called after the offsets are set, so the content and title are filled once the position
        // is known.
        showNoteDialog()
    }

    // Horizontal popup offset beside the selection box, mirrored for right-to-left sheets
    private val offsetX get() : Int {
        val screenWidth = context.resources.displayMetrics.widthPixels
        val noteBoxWidth = dpToPx(240)
        val noteBoxPadding = dpToPx(2)
        val bottomToolbarPadding = dpToPx(54)
        // For right-to-left sheets the results are computed from screenWidth minus the bottom
        // toolbar margin, not from left directly.
        if (workbook.getActiveSheet()?.isRtl() == true)  {
            // With density 2, a 1080 wide screen and left 700, 700-4-480 = 216 is not below 0, so
            // x = 1080-108-700+4 = 276. With left 300 and width 200, 984 is not below 972, so x =
            // 500-108 = 392.
            return run {
                if (gridViewViewModel.mainSelectionBoxProperty.left.toInt() - noteBoxPadding - noteBoxWidth < 0) {
                    if (gridViewViewModel.mainSelectionBoxProperty.left.toInt() + gridViewViewModel.mainSelectionBoxProperty.width.toInt() + noteBoxPadding + noteBoxWidth < screenWidth - bottomToolbarPadding) screenWidth - (gridViewViewModel.mainSelectionBoxProperty.left.toInt() + gridViewViewModel.mainSelectionBoxProperty.width.toInt() + noteBoxPadding + noteBoxWidth) - bottomToolbarPadding
                    else gridViewViewModel.mainSelectionBoxProperty.left.toInt() + gridViewViewModel.mainSelectionBoxProperty.width.toInt() - bottomToolbarPadding
                } else screenWidth - bottomToolbarPadding - gridViewViewModel.mainSelectionBoxProperty.left.toInt() + noteBoxPadding
            }
        } else {
            return run {
                // The popup goes right of left+width when it fits before the toolbar margin, then
                // left of left, then at left+54dp. At density 2 on a 1080 screen with left 500 and
                // width 200, 1180 > 972, so x = 500-480-4 = 16.
                if (gridViewViewModel.mainSelectionBoxProperty.left.toInt() + gridViewViewModel.mainSelectionBoxProperty.width.toInt() + noteBoxWidth > screenWidth - bottomToolbarPadding) {
                    if (gridViewViewModel.mainSelectionBoxProperty.left.toInt() - noteBoxWidth - noteBoxPadding > 0) gridViewViewModel.mainSelectionBoxProperty.left.toInt() - noteBoxWidth - noteBoxPadding
                    else gridViewViewModel.mainSelectionBoxProperty.left.toInt() + bottomToolbarPadding
                } else gridViewViewModel.mainSelectionBoxProperty.left.toInt() + gridViewViewModel.mainSelectionBoxProperty.width.toInt() + noteBoxPadding
            }
        }
    }

    /**
     * Closes without calling setNoteDismissed, unlike a call that passes isDismissed true.
     */
    open fun handleBackPress() {
        if (noteVisibilityLiveData.value == true) {
            setNoteViewVisibility(false, false)
        }
    }

    @Inject
    fun injectStates() {
        noteVisibilityLiveData = zsNoteViewState.noteVisibilityData
        noteTitleLiveData = zsNoteViewState.noteTitleData
        noteContentLiveData = zsNoteViewState.noteContentData
        noteEditableLiveData = zsNoteViewState.noteEditableData
        doneEnabledLiveData = zsNoteViewState.doneEnabledData
        deleteEnabledLiveData = zsNoteViewState.deleteEnabledData
        doneVisibilityLiveData = zsNoteViewState.doneVisibilityData
        deleteVisibilityLiveData = zsNoteViewState.deleteVisibilityData
        doneClickedLiveData = zsNoteViewState.doneClickedData
        deleteClickedLiveData = zsNoteViewState.deleteClickedData
        noteDismissedLiveData = zsNoteViewState.noteDismissedData
        offsetXLiveData = zsNoteViewState.offsetXData
        offsetYLiveData = zsNoteViewState.offsetYData
    }

    private fun setDeleteVisibility(isVisible: Boolean) {
        zsNoteViewState.deleteVisibilityData.setValue(isVisible)
    }

    /**
     * The dismissed flag is set first. When showing, position and content are filled before
     * visibility turns true. When hiding, title and content are cleared only after visibility
     * turns false.
     */
    open fun setNoteViewVisibility(show: Boolean, isDismissed: Boolean, fromCommandSheet : Boolean = false) {
        if (isDismissed) setNoteDismissed()
        if (show) initPopupPosition()
        zsNoteViewState.noteVisibilityData.setValue(show)
        if(!show) setEditNote("", "")
    }

    fun setDoneVisibility(isVisible: Boolean) {
        zsNoteViewState.doneVisibilityData.setValue(isVisible)
    }

    /**
     * The selection is collapsed at the end of the text, so "abc" puts the cursor at offset 3.
     */
    open fun setEditNote(content: String, title: String) {
        setNoteContent(TextFieldValue(content, TextRange(content.length)))
        setNoteTitle(title)
    }

    fun setNoteContent(note: TextFieldValue?) {
        zsNoteViewState.noteContentData.setValue(note)
    }

    fun setNoteEditable(isEditable: Boolean) {
        zsNoteViewState.noteEditableData.setValue(isEditable)
    }


    fun setDoneEnabled(isEnabled: Boolean) {
        zsNoteViewState.doneEnabledData.setValue(isEnabled)
    }

    /**
     * Unlike the other setters, this one writes through postValueT rather than setValue.
     */
    fun setDeleteEnabled(isEnabled: Boolean) {
        zsNoteViewState.deleteEnabledData.postValueT(isEnabled)
    }

    /**
     * Never marks the popup as dismissed.
     */
    fun setNoteDialogVisibility(value: Boolean) {
        setNoteViewVisibility(value, false)
    }

    /**
     * Runs last in showNoteDialog, after title, content and delete visibility are set.
     */
    open fun updateVisibleOptionsOnShow() {

    }

    private fun setNoteTitle(cellReference: String) {
        zsNoteViewState.noteTitleData.setValue(cellReference)
    }

    private fun setNoteDismissed() {
        zsNoteViewState.noteDismissedData.setValue(true)
    }

    /**
     * Read again on every access, not cached.
     */
    val networkStatus
        get() = networkConnectionState.isConnected

    fun doneClicked(value : Boolean) {
        zsNoteViewState.doneClickedData.setValue(value)
    }

    fun deleteClicked(value : Boolean) {
        zsNoteViewState.deleteClickedData.setValue(value)
    }

    /**
     * Rounds the scaled value, so at density 1.5, dpToPx(6) gives 9 and dpToPx(54) gives 81.
     */
    fun dpToPx(dp: Int): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            context.resources.displayMetrics
        ).roundToInt()
    }

    /**
     * True only when the active sheet has protected ranges and they intersect the active cell
     * range. A null sheet or a null protected range list gives false.
     */
    fun isLockedCell(): Boolean {
        val sheet = workbook.getActiveSheet()
        val range = sheet?.getActiveInfo()?.getActiveCellRange()
        if (sheet != null) {
            val protectedRanges = sheet.getProtectedRanges()
            if (protectedRanges != null) {
                @Suppress("UNCHECKED_CAST")
                if (protectedRanges.isIntersects(range as Range<Protect>)) {
                    return true
                }
            }
        }
        return false
    }


    /**
     * A missing active sheet or a null associated name gives false without asking the workbook.
     */
    fun isLockedSheet() : Boolean {
        val sheet = workbook.getActiveSheet()
        if (sheet != null) {
            val name = sheet.getAssociatedName()
            if (name != null) {
                return workbook.isLocked(name)
            }
        }
        return false
    }


    fun getActiveSheet(): Sheet? {
        return workbook.getActiveSheet()
    }

    /**
     * Only the delete action is turned off; done is left as it is.
     */
    fun disableIcons() {
        setDeleteEnabled(false)
    }

    /**
     * The context menu is hidden before the note view is filled so the two never show together.
     */
    fun showNoteDialog() {
        contextMenuState.isVisible.setValue(false)
        setNoteView()
        updateVisibleOptionsOnShow()
    }

    /**
     * Does nothing when there is no active cell range, so the title and content keep their
     * previous values.
     */
    private fun setNoteView() {
        val sheet = workbook.getActiveSheet()
        val activeInfo = sheet?.getActiveInfo()
        val selectionData = activeInfo?.getActiveCellRange()
        var cellContent : CellContent? = null
        if(selectionData != null)
            // Only the top-left cell of the range is read, even when several cells are selected.
            cellContent = sheet?.getCellContent(selectionData.startRow, selectionData.startCol)
        // True only when that cell exists and reports a note; this picks both the fallback text
        // and whether delete is shown.
        val editableList = if(cellContent != null && cellContent.hasNote())
            true
        else
            false
        if (selectionData != null) {
            // The row part is 1-based, so startRow 4 gives a reference ending in 5.
            val cellReference =
                GridUtils.getColumnReference(selectionData.startCol).toString() + (selectionData.startRow + 1)
            if(editableList) {
                // Decoded before the choice below, so the stored note is decoded even when
                // tempNoteContent or unInsertedNote is shown instead.
                val noteContent : String = getNoteContent(cellContent)
                if(tempNoteContent.length > 0) {
                    setEditNote(tempNoteContent, cellReference)
                }else{
                    if(cellReference == unInsertedNote.first) {
                        setEditNote(unInsertedNote.second?.text ?: "", cellReference)
                    } else
                        setEditNote(noteContent, cellReference)
                }
                // Delete is shown only when editing is enabled and isEditable() returns 1.
                setDeleteVisibility(workbook.isEditEnabled() && workbook.isEditable() == 1)
            } else {
                if(tempNoteContent.length > 0) {
                    setEditNote(tempNoteContent, cellReference)
                }else{
                    if(cellReference == unInsertedNote.first) {
                        setEditNote(unInsertedNote.second?.text ?: "", cellReference)
                    } else
                        setEditNote("", cellReference)
                }
                // An empty cell has no stored note to delete, so the action stays hidden even when
                // restored text is shown.
                setDeleteVisibility(false)
            }
        }
    }

    /**
     * URLDecoder turns "+" into a space and each %XX escape into a byte read as UTF-8, so "a+b%21"
     * becomes "a b!".
     */
    fun getNoteContent(cellContent : CellContent?) : String {
        var noteContent : String
        val utf8 = "UTF-8"
        try{
            noteContent = URLDecoder.decode(cellContent?.getNote(), utf8)
        } catch (e : UnsupportedEncodingException) {
            ZSLogger.LOGD("NoteView", "getNoteContent $e")
            // The fixed message is returned as the note content and shown to the user in place of
            // the text.
            noteContent = "Error while decoding note"
        }
        return noteContent
    }

    /**
     * The two offsets are two separate LiveData updates, so an observer of one can fire before the
     * other is set.
     */
    fun changePopupPosition(x : Int, y : Int){
        zsNoteViewState.offsetXData.setValue(x)
        zsNoteViewState.offsetYData.setValue(y)
    }
}
