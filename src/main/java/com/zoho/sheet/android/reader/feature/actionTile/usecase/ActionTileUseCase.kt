/*
 * Decides what a grid tap should trigger and returns the result as a list of integer codes from
 * the companion object. The caller implements ActionTileUseCaseInput with the current tap,
 * selection, cell and mode state. determineOnTapVisibleOptions reads that state once and checks
 * cases in a fixed order. First it handles a repeated cell tap on the previous range, then header
 * or sheet taps, then a tap on a new cell, where the cell's type or format adds at most one extra
 * tile. checkForFormatType is its date/time format helper, and an empty list means the tap
 * triggers nothing.
 */
package com.zoho.sheet.android.reader.feature.actionTile.usecase

import com.zoho.sheet.android.common.ZSheetConstants
import com.zoho.sheet.android.data.workbook.range.Range
import com.zoho.sheet.android.data.workbook.sheet.data.CellContent
import com.zoho.sheet.android.di.ViewModelScope
import com.zoho.sheet.android.reader.GridUtils
import com.zoho.sheet.android.utils.ZSLogger
import javax.inject.Inject
import org.json.JSONException
import org.json.JSONObject

@ViewModelScope
class ActionTileUseCase @Inject constructor(){

    /**
     * Codes placed in the returned list; one result can hold several, e.g. RESET_TAP_COUNT
     * followed by SHOW_HYPERLINK.
     */
    companion object{
        const val SHOW_CALL_OPTION = 0
        const val SHOW_DATE_TIME_PICKER = 1
        const val SHOW_LOCATION_TILE = 2
        const val SHOW_HYPERLINK = 3
        const val INCR_TAP_COUNT = 4
        const val SHOW_CONTEXT_MENU = 5
        const val RESET_TAP_COUNT = 6
        const val CELL_IMAGE_PREVIEW = 7
    }

    /**
     * State snapshot the decision reads; the use case only reads these properties and calls these
     * queries, it never assigns any of them.
     */
    abstract class ActionTileUseCaseInput{
        abstract fun containsCheckBox(rng: Range<out Any>): Boolean
        abstract var cellContent: CellContent?
        abstract var tapCount: Int
        abstract fun showMenu(): Boolean
        abstract var tapType : Int
        abstract var range: Range<out Any>?
        abstract var prevRange : Range<Any>?
        abstract fun getCellContent(row: Int, col: Int): CellContent?
        abstract var isInEditMode: Boolean
        abstract var isInRangeSelMode: Boolean
        abstract var isUnderOcrMode : Boolean
        abstract var activeCell: Range<out Any>?
        abstract var isUserGeneratedTap: Boolean
        abstract fun isMergeCell(row: Int, col: Int): Boolean
        abstract var zoom: Float
        abstract var isLockedCell: Boolean
        abstract fun hasPickList(row: Int, col: Int): Boolean
        abstract var documentState: Int
    }


    /**
     * True only when GridUtils reports one of the four date/time format type names; a null format
     * type, e.g. for a null cell, gives false.
     */
    fun checkForFormatType(cellContent: CellContent?): Boolean {
        val formatType = GridUtils.getCellFormatType(cellContent)
        formatType?.let {type->
            return when(type){
                "DATETIME",
                "DURATION",
                "DATE",
                "TIME"-> true
                else -> false
            }
        } ?: return false
    }

    /**
     * Returns an empty list unless the tap is user-generated, not in edit mode, has an active cell
     * without a checkbox, showMenu() is true and range is set.
     */
    fun determineOnTapVisibleOptions(input: ActionTileUseCaseInput): ArrayList<Int>{
        val optionsList = arrayListOf<Int>()
        var isPhone = false
        var showContextMenu = false
        if (input.isUserGeneratedTap && !input.isInEditMode && input.activeCell != null && !input.containsCheckBox(input.activeCell!!)) {
            if(input.showMenu()) {
                val cellContent = input.cellContent
                // A cell counts as a hyperlink if its stored link is non-empty or parsing its
                // content finds at least one link.
                val isHyperLink = (cellContent?.getHyperLink()?.length ?: 0) > 0 || cellContent?.parseForHyperlink()?.isNotEmpty() == true
                if ((cellContent?.getHyperLink() != null && cellContent.getHyperLink()!!.contains("tel:"))) {
                    isPhone = true
                }
                if (input.range != null) {
                    ZSLogger.LOGD("ActionTilePresenter", "show context menu " + input.tapType)
                    // Second tap on the same range as before with a plain cell-select tap; the
                    // cast lets isEquals compare the wildcard-typed range.
                    if (input.prevRange != null && input.prevRange!!.isEquals(input.range!! as Range<Any>) && input.tapType == ZSheetConstants.CELL_SELECT) {
                        // Even counts (0, 2, …) give reset plus hyperlink or increment; odd counts
                        // give the context menu, so repeated taps alternate between the two.
                        if (input.tapCount % 2 == 0) {
                            optionsList.add(RESET_TAP_COUNT)
                            if (isHyperLink && cellContent != null) {
                                val cellDisplayValue = cellContent.getDisplayValue()
                                if (cellDisplayValue != null && cellDisplayValue.isNotEmpty()) {
                                    // In OCR mode this returns just [RESET_TAP_COUNT]: the early
                                    // return also skips INCR_TAP_COUNT.
                                    showContextMenu = !input.isUnderOcrMode
                                    if(showContextMenu){
                                        ZSLogger.LOGD("ActionTileUseCase", "calling show hyper link : 648 ")
                                        optionsList.add(SHOW_HYPERLINK)
                                    }
                                    return optionsList
                                }
                            }

                            // Unlike the odd-count case below, range-selection mode is not checked
                            // here.
                            showContextMenu = !input.isUnderOcrMode

                            if(showContextMenu) {
                                optionsList.add(INCR_TAP_COUNT)
                                return optionsList
                            }
                            return optionsList
                        }

                        // Odd tap count: context menu unless OCR or range-selection mode is on.
                        showContextMenu = !input.isUnderOcrMode && !input.isInRangeSelMode

                        if(showContextMenu) {
                            optionsList.add(SHOW_CONTEXT_MENU)
                            return optionsList
                        }
                        return optionsList
                    }

                    // Header and whole-sheet taps only ever yield the context menu, with no
                    // tap-count reset.
                    if (input.tapType == ZSheetConstants.ROW_HEADER || input.tapType == ZSheetConstants.COLUMN_HEADER || input.tapType == ZSheetConstants.SHEET_SELECT) {
                        showContextMenu = !input.isUnderOcrMode && !input.isInRangeSelMode
                        if(showContextMenu) optionsList.add(SHOW_CONTEXT_MENU)
                    } else {
                        // Any other tap, e.g. on a cell different from the previous range, starts
                        // by resetting the tap count.
                        optionsList.add(RESET_TAP_COUNT)
                        if (isHyperLink && cellContent != null) {
                            val cellDisplayValue = cellContent.getDisplayValue()
                            // No OCR check on this path: a linked cell with non-empty display text
                            // returns [RESET_TAP_COUNT, SHOW_HYPERLINK].
                            showContextMenu = cellDisplayValue != null && cellDisplayValue.isNotEmpty()
                            if(showContextMenu) {
                                optionsList.add(SHOW_HYPERLINK)
                                return optionsList
                            }
                        }

                        // When OCR or range-selection mode blocks the menu, the result stays
                        // [RESET_TAP_COUNT] and no extra tile is checked.
                        showContextMenu = !input.isUnderOcrMode && !input.isInRangeSelMode
                        if(showContextMenu){
                            optionsList.add(INCR_TAP_COUNT)
                        }else return optionsList

                        // Extra tiles need a single cell or a range starting on a merged cell;
                        // otherwise the result is [RESET_TAP_COUNT, INCR_TAP_COUNT].
                        if(!(input.range!!.isSingleCell() || input.isMergeCell(input.range!!.startRow,input.range!!.startCol))){
                            return optionsList
                        }

                        val cellContent = input.cellContent
                        // the number format name is stored under pattern key "149"
                        var format = " "
                        // Malformed pattern JSON is swallowed, leaving format as a single space so
                        // the phone check falls back to the cell type alone.
                        try {
                            format =
                                if (cellContent?.getPattern() != null && JSONObject(cellContent.getPattern().toString()).has("149")) {
                                    JSONObject(
                                        cellContent.getPattern().toString()
                                    ).getString(149.toString())
                                } else " "
                        } catch (e: JSONException) {
                        }
                        // A cell is treated as a phone number by its content type or by its number
                        // format name.
                        val isPhoneNumber =
                            cellContent != null && (cellContent.getType() == CellContent.Type.PHONE_NUMBER || format == "PhoneNumber")
                        val containsPickList = input.hasPickList(input.range!!.startRow, input.range!!.startCol)

                        // Phone numbers win even when the cell has a pick list; every later tile
                        // requires that there is none.
                        if (isPhoneNumber) {
                            optionsList.add(SHOW_CALL_OPTION)
                        } else if (!containsPickList && ((input.documentState == 2 || input.documentState == 7)
                                    && cellContent != null && (cellContent.getType() == CellContent.Type.DATE || cellContent.getType() == CellContent.Type.DATETIME || cellContent.getType() == CellContent.Type.TIME) || checkForFormatType(
                                cellContent
                            ))
                        ) {
                            // A locked date cell gets no picker and also does not fall through to
                            // the zip code or image checks.
                            if (!input.isLockedCell)
                                optionsList.add(SHOW_DATE_TIME_PICKER)
                        } else if (!containsPickList && cellContent != null && (cellContent.getType() == CellContent.Type.ZIPCODE || cellContent.getType() == CellContent.Type.ZIPCODE4)) {
                            // Both zip code types show the location tile.
                            optionsList.add(SHOW_LOCATION_TILE)
                        } else if(!containsPickList && cellContent != null && cellContent.getCellImage().first!=null){
                            // The preview is added only when the cell image pair has a non-null
                            // first element.
                            optionsList.add(CELL_IMAGE_PREVIEW)
                        }
                    }
                }
            }
        }
        // Reached both when the early guards fail (empty list) and after the tile checks above.
        return optionsList
    }
}
