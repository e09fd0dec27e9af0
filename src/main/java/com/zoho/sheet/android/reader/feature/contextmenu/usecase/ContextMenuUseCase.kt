/*
 * Decides which context menu items to show for the current selection. Callers implement
 * ContextMenuUseCaseInput to expose document, selection, permission and connectivity facts, then
 * pass it to determineVisibleOptionsForRange, which returns items built from string resources.
 * Exactly one branch is chosen, by document state, whole-sheet selection, edit rights, and
 * protected or pivot ranges, and each candidate item also needs a matching entry in
 * permittedActions(). determineOptionsForDeleteCell returns an empty list whatever it is given.
 */
package com.zoho.sheet.android.reader.feature.contextmenu.usecase

import com.zoho.sheet.android.data.workbook.range.Range
import com.zoho.sheet.android.data.workbook.range.RangeImpl
import com.zoho.sheet.android.data.workbook.sheet.data.CellContent
import com.zoho.sheet.android.di.ViewModelScope
import com.zoho.sheet.android.integration.SheetReaderMenu
import com.zoho.sheet.android.utils.ZSLogger
import com.zoho.sheet.android.viewer.R
import com.zoho.sheet.selectionmenu.ZSContextMenuItem

import javax.inject.Inject

@ViewModelScope
open class ContextMenuUseCase @Inject constructor() {

    /**
     * Supplies every fact the decision reads; the use case only reads from it and never assigns
     * its mutable properties.
     */
    abstract class ContextMenuUseCaseInput {
        /**
         * The value 0 selects the network-connection-lost branch; any other value falls through to
         * the sheet, read-only, protected and editable checks in that order.
         */
        abstract var documentState: Int
        abstract val isShareable: Boolean
        abstract val isTable: String?
        abstract var isInMultiSelectionMode: Boolean
        abstract val isEditEnabled: Boolean
        abstract var hasPrimaryClip: Boolean
        abstract var hasRangeServerClip: Boolean
        abstract var visibleColsCount: Int
        abstract var visibleRowsCount: Int
        abstract var maxRows: Int
        abstract var maxCols: Int
        abstract var lastClickedMenuItem: Int

        abstract val isExternalPaste: Boolean

        abstract val isPublishedDoc: Boolean
        abstract fun getNextVisibleColumn(idx: Int): Int
        abstract fun getNextVisibleRow(idx: Int): Int
        abstract fun getPrevVisibleRow(idx: Int): Int
        abstract fun getPrevVisibleCol(idx: Int): Int

        abstract val publishedType: Int
        /**
         * A null result means neither a note nor a hyperlink is considered for the selection.
         */
        abstract fun getCellContent(row: Int, col: Int): CellContent?
        abstract val isSheetLocked: Boolean

        abstract fun isMergeCell(row: Int, col: Int): Boolean
        /**
         * Either this or isPivotRange returning true sends an editable selection into the
         * protected branch, which still offers note, copy and share.
         */
        abstract fun isProtected(range: Range<*>): Boolean
        abstract fun isPivotRange(range: Range<*>): Boolean
        abstract val isOffline: Boolean
        /**
         * When null, determineVisibleOptionsForRange returns an empty list without consulting any
         * other member.
         */
        abstract val activeRange: Range<*>?
        abstract val activeCell: Range<*>?

        abstract val isEditable: Boolean

        abstract val isCommentable: Boolean

        abstract val isCol: Boolean
        abstract val isRow: Boolean
        abstract val isRemote: Boolean

        /**
         * Called anew for every candidate item; a null list hides every item, because the
         * safe-call contains yields null rather than true.
         */
        abstract fun permittedActions(): ArrayList<SheetReaderMenu>?

        abstract val isSheet: Boolean

        abstract fun isRowHidden(range: Range<*>): Boolean

        abstract fun isColHidden(range: Range<*>): Boolean

        abstract val isCompact: Boolean

        /**
         * Returning false yields an empty list even when an active range exists.
         */
        abstract fun showContextMenu(): Boolean

        /**
         * Must return true for Share to be offered, together with a selection that is neither a
         * row, a column nor the whole sheet.
         */
        abstract fun shareRestricted(): Boolean
    }

    open fun determineVisibleOptionsForRange(
        input: ContextMenuUseCaseInput,
    ): ArrayList<ZSContextMenuItem> {
        // Set only when the selection is one cell, or starts on a merged cell, and that top-left
        // cell's content has a note.
        var hasCommentes = false
        val visibleOptions = arrayListOf<ZSContextMenuItem>()

        // The property is read again below with !!, so an implementation must return the same
        // non-null range on repeated reads or the call throws.
        val rowf: Range<*>? = input.activeRange
        if (rowf != null) {
            val visibleColumn: Int = rowf.startCol
            val visibleRow: Int = rowf.startRow
            val tl = input.activeCell ?: RangeImpl<Any>(visibleRow, visibleColumn, visibleRow, visibleColumn)
            if (input.showContextMenu()) {
                // Only the top-left cell is inspected, so a multi-cell selection counts only when
                // that cell is merged; selecting B2:D4 with B2 merged checks B2's note alone.
                if (input.activeRange!!.isSingleCell() || (input.isMergeCell(
                        rowf.startRow,
                        rowf.startCol
                    ))
                ) {
                    val cellContent = input.getCellContent(rowf.startRow, rowf.startCol)
                    if (cellContent != null && cellContent.hasNote()) {
                        hasCommentes = true
                    }

                    if (cellContent?.getHyperLink() != null && cellContent.getHyperLink()!!
                            .isNotEmpty()
                    ) {
                        if (!input.isCol && !input.isRow && !rowf.isSingleCell() && input.isMergeCell(
                                rowf.startRow,
                                rowf.startCol
                            )
                        ) {
                        }
                    }
                }

                // Document state 0: network connection lost
                if (input.documentState == 0) {
                    ZSLogger.LOGD(
                        "ReaderContextMenuUseCase",
                        "determineVisibleOptionsForRange input.documentState == DocLoadView.DOCUMENT_STATE_NETWORK_CONNECTION_LOST"
                    )
                    // In this state only Show note and Share can appear; Copy is never offered
                    // here.
                    if (hasCommentes) {
                        if(input.permittedActions()?.contains(SheetReaderMenu.SHOW_NOTE) == true)
                            visibleOptions.add(ZSContextMenuItem(R.string.show_note_label))
                    }

                    if (!input.isCol && !input.isRow && !input.isSheet && input.shareRestricted()) {
                        if(input.permittedActions()?.contains(SheetReaderMenu.SHARE) == true)
                            visibleOptions.add(ZSContextMenuItem(R.string.share_as_label))
                    }
                } else if ((input.isSheet)) {
                    // Whole-sheet selection offers only Copy, and only with editing enabled while
                    // online; notes and share are skipped entirely.
                    if (input.isEditEnabled) {
                        if (!input.isOffline) {
                            if(input.permittedActions()?.contains(SheetReaderMenu.COPY) == true)
                                visibleOptions.add(ZSContextMenuItem(R.string.copy_label))
                        }
                    }
                } else if (!input.isEditable || input.isSheetLocked || !input.isEditEnabled
                ) {
                    // Read-only, locked or edit-disabled selections get Copy when online, then
                    // Show note, then Share; the order of the adds sets the menu order.
                    ZSLogger.LOGD(
                        "ReaderContextMenuUseCase",
                        "determineVisibleOptionsForRange readOnlyDoc || lockedSheet || edit disabled"
                    )
                    if (!input.isOffline) {
                        if(input.permittedActions()?.contains(SheetReaderMenu.COPY) == true)
                            visibleOptions.add(ZSContextMenuItem(R.string.copy_label))
                    }

                    if (hasCommentes) {
                        if (input.permittedActions()?.contains(SheetReaderMenu.SHOW_NOTE) == true)
                        visibleOptions.add(ZSContextMenuItem(R.string.show_note_label))
                    }

                    if (!input.isCol && !input.isRow && !input.isSheet && input.shareRestricted()) {
                        if (input.permittedActions()?.contains(SheetReaderMenu.SHARE) == true)
                        visibleOptions.add(ZSContextMenuItem(R.string.share_as_label))
                    }
                } else if ((input.isProtected(input.activeRange!!) || input.isPivotRange(rowf))) {
                    if (hasCommentes) {
                        if (input.permittedActions()?.contains(SheetReaderMenu.SHOW_NOTE) == true)
                        visibleOptions.add(ZSContextMenuItem(R.string.show_note_label))
                    }
                    if (!input.isOffline) {
                        if(input.permittedActions()?.contains(SheetReaderMenu.COPY) == true)
                        visibleOptions.add(ZSContextMenuItem(R.string.copy_label))
                    }

                    if (!input.isCol && !input.isRow && !input.isSheet && input.shareRestricted()) {
                        if (input.permittedActions()?.contains(SheetReaderMenu.SHARE) == true)
                        visibleOptions.add(ZSContextMenuItem(R.string.share_as_label))
                    }
                } else {
                    // A fully editable range gets the same items as the protected case, but Copy
                    // is also withheld while multi-selection mode is on.
                    if (hasCommentes) {
                        if (input.permittedActions()?.contains(SheetReaderMenu.SHOW_NOTE) == true)
                        visibleOptions.add(ZSContextMenuItem(R.string.show_note_label))
                    }
                    if (!input.isInMultiSelectionMode && !input.isOffline) {
                        if(input.permittedActions()?.contains(SheetReaderMenu.COPY) == true)
                        visibleOptions.add(ZSContextMenuItem(R.string.copy_label))
                    }

                    if (!input.isRow && !input.isCol && !input.isSheet && input.shareRestricted()) {
                        if (input.permittedActions()?.contains(SheetReaderMenu.SHARE) == true)
                        visibleOptions.add(ZSContextMenuItem(R.string.share_as_label))
                    }
                }
            }
        }
        // Empty when there is no active range, showContextMenu() is false, or no permitted item
        // applies in the chosen branch.
        return visibleOptions
    }

    /**
     * Both arguments are ignored and a new empty list is returned on each call.
     */
    open fun determineOptionsForDeleteCell(
        useCaseInput: ContextMenuUseCaseInput,
        menuOption: Int
    ): ArrayList<ZSContextMenuItem> {
        val optionItems = arrayListOf<ZSContextMenuItem>()

        return optionItems
    }
}
