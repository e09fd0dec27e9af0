/*
 * Keeps the workbook's named expressions in a map keyed by name, a dot and scope, and rewrites
 * their absolute row and column bounds when rows, columns or cells are inserted, deleted or
 * shifted, or when sheets are renamed or deleted. Each edit method first takes a name-sorted
 * snapshot from getNamedExpList and walks every range of every expression. Index edits only touch
 * ranges that resolve to the workbook's active sheet, while the sheet-level methods match on the
 * range's own sheet id. Relative bounds are read as null and never moved, so only absolute bounds
 * change. In most methods, each visited range then has its expression regenerated from the updated
 * range and the range text captured before the change, and the result is stored in generatedExp.
 */
package com.zoho.sheet.android.data.workbook.range.type.namedRange

import com.zoho.sheet.android.data.workbook.Workbook
import com.zoho.sheet.android.data.workbook.range.Range
import com.zoho.sheet.android.data.workbook.range.selection.SelectionProps
import java.util.TreeMap

/**
 * Holds the workbook only to read the active sheet id when deciding which ranges an index edit
 * applies to.
 */
class NamedRangeManagerImpl(wb: Workbook) : NamedRangeManager {

    var workbook: Workbook = wb
    /**
     * Expression text from the latest genNamedExpWithRange call. Every range processed overwrites
     * it, so after a loop it reflects only the last range visited in name order.
     */
    var generatedExp: String? = ""
    private val TAG = NamedRangeManagerImpl::class.java.simpleName
    /**
     * Backing store keyed by expression name + "." + scope, so the same name under different
     * scopes coexists, while a second add with the same name and scope replaces the first. Every
     * access goes through ?., so a null map reads as empty.
     */
    var expMap: HashMap<String, NamedExpression>? = HashMap()

    private fun displayAllNR(expList: MutableList<NamedExpression?>, currentRange: Range<SelectionProps>) {
        for (exp in expList) {
            for (wRange in exp?.getExpRangesList().orEmpty()) {
            }
        }

    }

    /**
     * The key is built from the name and scope at the moment of the call; if either changes later,
     * the entry stays under its old key.
     */
    override fun addRangeOrExp(namedExpression: NamedExpression) {
        expMap?.put(namedExpression.getExpressionName() + "." + namedExpression.getScope(), namedExpression)
    }

    override fun changeSheetNameUponDeletion(sheetId: String?) {// clears the sheet reference of named ranges that point to the given sheet
        var expList = getNamedExpList()
        if (expList != null) {
            for (exp in expList) {
                for (range in exp?.getExpRangesList().orEmpty()) {
                    // exp!! is only reached for a non-null exp, because a null exp yields an empty
                    // list through orEmpty. Only expressions still flagged as named ranges are
                    // touched.
                    if (exp!!.isNamedRange() && (range.sheetId == sheetId)) {
                        range?.sheetId = ""
                        // The returned expression is discarded here, so generatedExp is not
                        // updated, and an empty string is passed as the old range text.
                        exp.genNamedExpWithRange(range, "")
                    }
                }
            }
        }
    }

    /**
     * Deletes the half-open window [currColIdx, currColIdx + count) and adjusts absolute column
     * bounds of active-sheet ranges in three cases: the start lies inside the window, the deletion
     * begins inside the range, or the range lies wholly to the right. Ranges left of the window,
     * or with a relative start column, keep their indices.
     */
    override fun deleteCol(currColIdx: Int, count: Int, currentRange: Range<SelectionProps>) {
        var namedExpList = getNamedExpList()
        if (namedExpList != null) {
            displayAllNR(namedExpList, currentRange)
            for (exp in namedExpList!!) {
                for (range in exp?.getExpRangesList().orEmpty()) {
                    // Captured before any index changes, so genNamedExpWithRange below receives
                    // the range's old text together with the updated range.
                    var strRange = range.genRangeStringWithSheetName(currentRange)
                    if (range.getNamedRange(currentRange)?.sheetId == workbook.getActiveSheetId()) {
                        // A relative bound becomes null here, which makes every comparison below
                        // skip it.
                        var startColIndex = if (!range.isStartColRelative) range?.startCol else null
                        var endColIndex = if (!range.isEndColRelative) range?.endCol else null

                        // With currColIdx 4 and count 3 the window is columns 4..6, so a start of
                        // 4, 5 or 6 lands in this branch.
                        if ((startColIndex != null && currColIdx <= startColIndex) && (startColIndex!! < (currColIdx + count))) {
                            // The start lies inside the deleted window. If the end is also
                            // before currColIdx + count, the whole range is treated as deleted.
                            // Any absolute bound then turns the expression into a plain
                            // expression, and its indices are left as they were.
                            if ((endColIndex != null) && endColIndex < (currColIdx + count)) {
                                if (!range.isStartRowRelative || !range.isEndRowRelative || !range.isStartColRelative || !range.isEndColRelative) {
                                    exp?.setNamedRange(false)
                                }
                                if (range.isStartRowRelative && range.isEndRowRelative) {
                                    if (!range.isStartColRelative && range.isEndColRelative) {
                                        exp?.setNamedRange(false)
                                    }
                                }
                            } else if (range.isStartRowRelative && range.isEndRowRelative && !range.isStartColRelative && range.isEndColRelative) {
                                // Reached when the end column is relative or lies past the window.
                                // With both rows relative and only the start column absolute, the
                                // expression is made plain rather than moved.
                                exp?.setNamedRange(false)
                            } else {
                                // The end survives, so the start snaps to currColIdx, where the
                                // first surviving column now sits, and an absolute end moves left
                                // by count. Range 3..10 with two columns deleted at 2 becomes
                                // 2..8.
                                if (!range.isStartColRelative) {
                                    range?.startCol = currColIdx
                                }
                                if (!range.isEndColRelative) {
                                    range?.endCol = endColIndex?.minus(count)
                                }
                            }
                        } else if (startColIndex != null && endColIndex != null && currColIdx > startColIndex && currColIdx <= endColIndex) {
                            // The deletion begins after the start and no later than the end. If it
                            // also swallows the end, the end is clipped to the column before the
                            // window: range 2..5 with three columns deleted at 4 becomes 2..3.
                            if (endColIndex < currColIdx + count) {
                                if (!range.isEndColRelative) {
                                    range?.endCol = currColIdx - 1
                                }
                            } else if (range.isStartRowRelative && range.isEndRowRelative && !range.isStartColRelative && range.isEndColRelative) {
                                exp?.setNamedRange(false)
                            } else {
                                // The window lies inside the range, so only the end shrinks by
                                // count: range 2..10 with two columns deleted at 4 becomes 2..8.
                                if (!range.isEndColRelative) {
                                    range?.endCol = endColIndex?.minus(count)
                                }
                            }
                        } else if (startColIndex != null && currColIdx + count <= startColIndex) {
                            // The whole range lies right of the window and slides left by count:
                            // range 6..9 with two columns deleted at 2 becomes 4..7.
                            if (!range.isStartColRelative) {
                                range?.startCol = startColIndex?.minus(count)
                            }
                            if (!range.isEndColRelative) {
                                range?.endCol = endColIndex?.minus(count)
                            }
                        }
                    }
                    // Runs for every range, including ranges on other sheets and ranges left
                    // unchanged.
                    generatedExp = exp?.genNamedExpWithRange(range, strRange)
                }
            }
            displayAllNR(namedExpList, currentRange)
        }
    }

    /**
     * Applies deleteCol's three cases to rows: the start lies inside [currRowIdx, currRowIdx +
     * count), the deletion begins inside the range, or the range lies wholly below the window.
     * Rows above the window, or a relative start row, are left alone.
     */
    override fun deleteRow(currRowIdx: Int, count: Int, currentRange: Range<SelectionProps>) {
        var namedExpList = getNamedExpList()
        if (namedExpList != null) {
            displayAllNR(namedExpList, currentRange)
            for (exp in namedExpList!!) {
                for (range in exp?.getExpRangesList().orEmpty()) {
                    var strRange = range.genRangeStringWithSheetName(currentRange)
                    if (range.getNamedRange(currentRange)?.sheetId == workbook.getActiveSheetId()) {
                        var startRowIndex = if (!range.isStartRowRelative) range?.startRow else null
                        var endRowIndex = if (!range.isEndRowRelative) range?.endRow else null
                        // With currRowIdx 10 and count 2, only a start row of 10 or 11 lands here.
                        if ((startRowIndex != null && currRowIdx <= startRowIndex) && startRowIndex!! < currRowIdx + count) {
                            if ((endRowIndex != null) && (currRowIdx + count) > endRowIndex) {
                                if (!range.isStartRowRelative || !range.isEndRowRelative || !range.isStartColRelative || !range.isEndColRelative) {
                                    exp?.setNamedRange(false)
                                }
                                if (range.isStartColRelative && range.isEndColRelative) {
                                    if (!range.isStartRowRelative && range.isEndRowRelative) {
                                        exp?.setNamedRange(false)
                                    }
                                }
                            } else if (range.isStartColRelative && range.isEndColRelative && !range.isStartRowRelative && range.isEndRowRelative) {
                                exp?.setNamedRange(false)
                            } else {
                                if (!range.isStartRowRelative) {
                                    // Range 10..20 with two rows deleted at 9 becomes 9..18: row
                                    // 10 is lost and rows 11..20 move up by two.
                                    range?.startRow = currRowIdx
                                }
                                if (!range.isEndRowRelative) {
                                    range?.endRow = endRowIndex?.minus(count)
                                }
                            }

                        } else if (startRowIndex != null && endRowIndex != null && currRowIdx > startRowIndex && currRowIdx <= endRowIndex) {
                            if (endRowIndex < currRowIdx + count) {
                                if (!range.isEndRowRelative) {
                                    // Range 5..8 with four rows deleted at 7 keeps rows 5..6.
                                    range?.endRow = currRowIdx - 1
                                }
                            } else if (range.isStartColRelative && range.isEndColRelative && range.isStartRowRelative && !range.isEndRowRelative) {
                                exp?.setNamedRange(false)
                            } else {
                                if (!range.isEndRowRelative) {
                                    range?.endRow = endRowIndex?.minus(count)
                                }
                            }
                        } else if (startRowIndex != null && currRowIdx + count <= startRowIndex) {
                            if (!range.isStartRowRelative) {
                                // Range 12..15 with three rows deleted at 2 becomes 9..12.
                                range?.startRow = startRowIndex.minus(count)
                            }
                            if (!range.isEndRowRelative) {
                                range?.endRow = endRowIndex?.minus(count)
                            }
                        }
                    }
                    generatedExp = exp?.genNamedExpWithRange(range, strRange)
                }
            }
            displayAllNR(namedExpList, currentRange)
        }
    }

    /**
     * @return list order by Name Ascending
     */
    override fun getNamedExpList(): MutableList<NamedExpression?>? {
        // Rebuilds a TreeMap on every call, so order follows String comparison of the full name +
        // "." + scope key, and each expression is re-keyed by its current name and scope. Two
        // values that now give the same key collapse to one. Never returns null; the list is
        // fresh, but its elements are the objects held in expMap, so edits to their ranges land on
        // the stored expressions.
        var sortedMap = TreeMap<String, NamedExpression?>()
        for (namedExp in expMap?.values ?: emptyList()) {
            if (namedExp != null)
                sortedMap.put(namedExp?.getExpressionName() + "." + namedExp?.getScope(), namedExp)

        }

        var list = sortedMap.values
        return list.toMutableList()
    }

    override fun getNamedExpListSize(): Int {
        // Counts the rebuilt sorted list, so it can be smaller than expMap's size when two stored
        // expressions now share a name and scope.
        return getNamedExpList()?.size ?: 0
    }

    override fun getNamedExpMap(): HashMap<String, NamedExpression>? {
        // Returns the live map rather than a copy, so entries put through it need not follow
        // addRangeOrExp's key format.
        return expMap
    }

    override fun getNamedExpNameList(): MutableList<String>? {
        // Yields the composite name.scope keys in HashMap iteration order, not bare names and not
        // sorted; null when expMap is null.
        return expMap?.keys?.toMutableList()
    }

    /**
     * Opens count columns at currColIdx. A range whose absolute start is at or right of currColIdx
     * slides right by count; otherwise an absolute end at or past currColIdx grows alone. Range
     * 3..6 with two columns inserted at 4 becomes 3..8; inserted at 3 it becomes 5..8.
     */
    override fun insertCol(currColIdx: Int, count: Int, currentRange: Range<SelectionProps>) {
        var namedExpList = getNamedExpList()
        if (namedExpList != null) {
            displayAllNR(namedExpList, currentRange)
            for (exp in namedExpList!!) {
                for (range in exp?.getExpRangesList().orEmpty()) {
                    var strRange = range.genRangeStringWithSheetName(currentRange)
                    if (range.getNamedRange(currentRange)?.sheetId == workbook.getActiveSheetId()) {
                        var startColIndex = if (!range.isStartColRelative) range?.startCol else null
                        var endColIndex = if (!range.isEndColRelative) range?.endCol else null
                        if ((startColIndex != null && currColIdx <= startColIndex)) {
                            if (!range.isStartColRelative) {
                                range?.startCol = range?.startCol?.plus(count)
                            }
                            if (!range.isEndColRelative) {
                                range?.endCol = range?.endCol?.plus(count)
                            }
                        } else if ((endColIndex != null && currColIdx <= endColIndex)) {
                            // Reached when the start is left of currColIdx or relative, so only
                            // the end is pushed right.
                            if (!range.isEndColRelative) {
                                range?.endCol = range?.endCol?.plus(count)
                            }
                        }
                    }
                    generatedExp = exp?.genNamedExpWithRange(range, strRange)
                }
            }
            displayAllNR(namedExpList, currentRange)
        }
    }

    /**
     * Row counterpart of insertCol: range rows 4..9 with three rows inserted at 4 become 7..12,
     * and inserted at 6 become 4..12.
     */
    override fun insertRow(currRowIdx: Int, count: Int, currentRange: Range<SelectionProps>) {
        var namedExpList = getNamedExpList()
        if (namedExpList != null) {
            displayAllNR(namedExpList, currentRange)
            for (exp in namedExpList!!) {
                for (range in exp?.getExpRangesList().orEmpty()) {
                    var strRange = range.genRangeStringWithSheetName(currentRange)
                    if (range.getNamedRange(currentRange)?.sheetId == workbook.getActiveSheetId()) {
                        var startRowIndex = if (!range.isStartRowRelative) range?.startRow else null
                        var endRowIndex = if (!range.isEndRowRelative) range?.endRow else null
                        if ((startRowIndex != null && currRowIdx <= startRowIndex)) {
                            if (!range.isStartRowRelative) {
                                range?.startRow = range?.startRow?.plus(count)
                            }
                            if (!range.isEndRowRelative) {
                                range?.endRow = range?.endRow?.plus(count)
                            }
                        } else if ((endRowIndex != null && currRowIdx <= endRowIndex)) {
                            if (!range.isEndRowRelative) {
                                range?.endRow = range?.endRow?.plus(count)
                            }
                        }
                    }
                    generatedExp = exp?.genNamedExpWithRange(range, strRange)
                }
            }
            displayAllNR(namedExpList, currentRange)
        }
    }

    /**
     * Checks every range of every expression, on any sheet and whether absolute or relative, and
     * returns true at the first range for which isIntersect(range) holds. Returns false when there
     * are no expressions or none overlap.
     */
    override fun isIntersects(range: Range<SelectionProps>, currentRange: Range<SelectionProps>): Boolean {
        var namedExpList = getNamedExpList()
        if (namedExpList != null) {
            for (namedExp in namedExpList) {
                for (nameRange in namedExp?.getExpRangesList().orEmpty()) {
                    if (nameRange.isIntersect(range))
                        return true
                }
            }
        }
        return false
    }

    /**
     * Ranges are matched by their own sheetId rather than the active sheet, and no row or column
     * index changes.
     */
    override fun onSheetDelete(deletedSheetId: String, activeCellRange: Range<SelectionProps>) {
        var namedExpList = getNamedExpList()
        if (namedExpList != null) {
            for (namedExp in namedExpList) {
                // Null entries are skipped explicitly here; elsewhere orEmpty has the same effect.
                if (namedExp != null) {
                    for (range in namedExp?.getExpRangesList().orEmpty()) {
                        var strRange = range.genRangeStringWithSheetName(activeCellRange)
                        var rangeSheetId = range.sheetId
                        // The "#REF!" guard means a range already marked is never renamed again,
                        // even when deletedSheetId is itself "#REF!".
                        if (rangeSheetId != "#REF!" && rangeSheetId == deletedSheetId) {
                            // Renames first, then overwrites sheetId with the same marker.
                            // setAsExpression demotes the whole expression, so one range on the
                            // deleted sheet demotes it even if its other ranges still point at
                            // live sheets.
                            range.onSheetRename("#REF!")
                            range.sheetId = "#REF!"
                            namedExp.setAsExpression()
                        }
                        generatedExp = namedExp?.genNamedExpWithRange(range, strRange)
                    }
                }
            }
            displayAllNR(namedExpList, activeCellRange)
        }
    }

    override fun removeRangeOrExp(namedExpression: NamedExpression, currentRange: Range<SelectionProps>) {
        // The key is rebuilt from the current name and scope. If either changed since
        // addRangeOrExp, no entry matches and nothing is removed; a missing key is a no-op.
        expMap?.remove(namedExpression.getExpressionName() + "." + namedExpression.getScope())
    }

    /**
     * Matches ranges by sheetId against renamedSheetId on any sheet and hands the new name to
     * onSheetRename; indices are untouched. generatedExp is refreshed for every range, whether or
     * not it matched.
     */
    override fun renameSheet(renamedSheetId: String, newName: String, activeCellRange: Range<SelectionProps>) {
        var namedExpList = getNamedExpList()
        if (namedExpList != null) {
            for (namedExp in namedExpList) {
                for (range in namedExp?.getExpRangesList().orEmpty()) {
                    var strRange = range.genRangeStringWithSheetName(activeCellRange)
                    var rangeSheetId = range?.sheetId
                    if (rangeSheetId == renamedSheetId) {
                        range?.onSheetRename(newName)
                    }
                    generatedExp = namedExp?.genNamedExpWithRange(range, strRange)
                }
            }
            displayAllNR(namedExpList, activeCellRange)
        }
    }

    /**
     * Pushes the selection's columns down by its height h = endRow - startRow + 1. Only ranges
     * with all four bounds absolute are moved, and only when the selection spans both the range's
     * start and end columns and starts no lower than the range's end row.
     */
    override fun shiftCellsDown(selectedRange: Range<SelectionProps>, currentRange: Range<SelectionProps>) {
        var namedExpList = getNamedExpList()
        if (namedExpList != null) {
            for (namedExp in namedExpList) {
                for (range in namedExp?.getExpRangesList().orEmpty()) {
                    var strRange = range.genRangeStringWithSheetName(currentRange)
                    if (range.getNamedRange(currentRange)?.sheetId == workbook.getActiveSheetId()) {
                        var startRowIndex = if (!range.isStartRowRelative) range?.startRow else null
                        var endRowIndex = if (!range.isEndRowRelative) range?.endRow else null
                        var startColIndex = if (!range.isStartColRelative) range?.startCol else null
                        var endColIndex = if (!range.isEndColRelative) range?.endCol else null

                        if (startRowIndex != null && endRowIndex != null && endColIndex != null && startColIndex != null) {
                            if (selectedRange.containsColumn(startColIndex) && selectedRange.containsColumn(endColIndex) &&
                                    (selectedRange.startRow <= endRowIndex)) {
                                // The selection starts at or above the range, so the whole range
                                // moves down by h. Range rows 5..8 with rows 2..3 selected (h = 2)
                                // become 7..10.
                                if (selectedRange.startRow <= startRowIndex) {
                                    range?.startRow = startRowIndex?.plus((selectedRange.endRow - selectedRange.startRow + 1))
                                    range?.endRow = endRowIndex?.plus((selectedRange.endRow - selectedRange.startRow + 1))
                                } else if (selectedRange.startRow > startRowIndex) {
                                    // The selection starts inside the range, so only the end
                                    // grows. Range 5..8 with rows 6..7 selected becomes 5..10.
                                    range?.endRow = endRowIndex?.plus((selectedRange.endRow - selectedRange.startRow + 1))
                                }

                            }
                            // Sits inside the all-absolute check, so a range with any relative
                            // bound, or off the active sheet, is not regenerated and generatedExp
                            // keeps its prior value.
                            generatedExp = namedExp?.genNamedExpWithRange(range, strRange)
                        }
                    }
                }
            }
        }
    }

    /**
     * Removes the selected cells and pulls the cells to their right leftward by the selection
     * width w = endCol - startCol + 1. It applies to all-absolute ranges whose start and end rows
     * fall in the selection's rows and whose end column is not left of the selection's start.
     */
    override fun shiftCellsLeft(selectedRange: Range<SelectionProps>, currentRange: Range<SelectionProps>) {
        var namedExpList = getNamedExpList()
        if (namedExpList != null) {
            for (namedExp in namedExpList) {
                for (range in namedExp?.getExpRangesList().orEmpty()) {
                    var strRange = range.genRangeStringWithSheetName(currentRange)
                    if (range.getNamedRange(currentRange)?.sheetId == workbook.getActiveSheetId()) {
                        var startRowIndex = if (!range.isStartRowRelative) range?.startRow else null
                        var endRowIndex = if (!range.isEndRowRelative) range?.endRow else null
                        var startColIndex = if (!range.isStartColRelative) range?.startCol else null
                        var endColIndex = if (!range.isEndColRelative) range?.endCol else null

                        if (startRowIndex != null && endRowIndex != null && endColIndex != null && startColIndex != null && selectedRange.containsRow(startRowIndex)
                                && selectedRange.containsRow(endRowIndex) && (selectedRange.startCol <= endColIndex)) {
                            if (selectedRange.startCol <= startColIndex) {
                                if (selectedRange.endCol >= endColIndex) {
                                    // The selection covers the whole column span, so the
                                    // expression is made plain and its indices stay as they were.
                                    namedExp?.setNamedRange(false)
                                } else if (selectedRange.endCol < endColIndex &&
                                        selectedRange.endCol >= startColIndex) {
                                    // The selection cuts off the left part, so the start moves to
                                    // the selection's start and the end shifts by w. Range 5..10
                                    // with columns 3..6 selected (w = 4) becomes 3..6.
                                    range?.startCol = selectedRange.startCol
                                            range?.endCol = endColIndex - (selectedRange.endCol - selectedRange.startCol + 1)

                                } else if (selectedRange.endCol <= startColIndex) {
                                    // The selection ends before the start. For example, range
                                    // 5..8 with 2..3 selected becomes 3..6.
                                    range?.startCol = startColIndex - (selectedRange.endCol - selectedRange.startCol + 1)

                                    range?.endCol = endColIndex - (selectedRange.endCol - selectedRange.startCol + 1)
                                }
                            } else if (selectedRange.startCol > startColIndex && selectedRange.startCol <= endColIndex) {
                                // The selection starts inside the range. If it also ends inside,
                                // the range shrinks by w: range 2..9 with 4..5 selected becomes
                                // 2..7.
                                if (selectedRange.endCol <= endColIndex) {

                                        range?.endCol = endColIndex - (selectedRange.endCol - selectedRange.startCol + 1)
                                } else if (selectedRange.endCol > endColIndex) {
                                        // The selection runs past the end, so the end is clipped
                                        // to the column before the selection: range 2..6 with 5..8
                                        // selected becomes 2..4.
                                        range?.endCol = selectedRange.startCol - 1
                                }
                            }
                        }
                    }
                    // Regenerated for every range, including ranges with relative bounds or on
                    // other sheets.
                    generatedExp = namedExp?.genNamedExpWithRange(range, strRange)
                }
            }
        }
    }

    /**
     * Column mirror of shiftCellsDown, with the selection's rows required to cover the range's
     * rows and w the selection width. A selection starting at or left of the range start moves the
     * whole range right by w, and one starting inside it extends only the end. Range 4..6 with
     * 2..3 selected becomes 6..8; with 5..7 selected it becomes 4..9.
     */
    override fun shiftCellsRight(selectedRange: Range<SelectionProps>, currentRange: Range<SelectionProps>) {
        var namedExpList = getNamedExpList()
        if (namedExpList != null) {
            for (namedExp in namedExpList) {
                for (range in namedExp?.getExpRangesList().orEmpty()) {
                    var strRange = range.genRangeStringWithSheetName(currentRange)
                    if (range.getNamedRange(currentRange)?.sheetId == workbook.getActiveSheetId()) {
                        var startRowIndex = if (!range.isStartRowRelative) range?.startRow else null
                        var endRowIndex = if (!range.isEndRowRelative) range?.endRow else null
                        var startColIndex = if (!range.isStartColRelative) range?.startCol else null
                        var endColIndex = if (!range.isEndColRelative) range?.endCol else null

                        if (startRowIndex != null && endRowIndex != null && endColIndex != null && startColIndex != null
                                && selectedRange.containsRow(startRowIndex) && selectedRange.containsRow(endRowIndex) && (selectedRange.startCol <= endColIndex)) {
                            if (selectedRange.startCol <= startColIndex) {
                                    range?.startCol = startColIndex?.plus((selectedRange.endCol - selectedRange.startCol + 1))
                                    range?.endCol = endColIndex?.plus((selectedRange.endCol - selectedRange.startCol + 1))

                            } else if (selectedRange.startCol > startColIndex) {
                                    range?.endCol = endColIndex?.plus((selectedRange.endCol - selectedRange.startCol + 1))

                            }
                        }
                    }
                    // Unlike shiftCellsDown, regeneration here runs for every range, whatever its
                    // bounds.
                    generatedExp = namedExp?.genNamedExpWithRange(range, strRange)
                }
            }
        }
    }

    /**
     * Row mirror of shiftCellsLeft, with h the selection height and the selection's columns
     * required to cover the range's columns.
     */
    override fun shiftCellsUp(selectedRange: Range<SelectionProps>, currentRange: Range<SelectionProps>) {
        var namedExpList = getNamedExpList()
        if (namedExpList != null) {
            for (namedExp in namedExpList) {
                for (range in namedExp?.getExpRangesList().orEmpty()) {
                    var strRange = range.genRangeStringWithSheetName(currentRange)
                    if (range.getNamedRange(currentRange)?.sheetId == workbook.getActiveSheetId()) {
                        var startRowIndex = if (!range.isStartRowRelative) range?.startRow else null
                        var endRowIndex = if (!range.isEndRowRelative) range?.endRow else null
                        var startColIndex = if (!range.isStartColRelative) range?.startCol else null
                        var endColIndex = if (!range.isEndColRelative) range?.endCol else null
                        if (startRowIndex != null && endRowIndex != null && endColIndex != null && startColIndex != null && selectedRange.containsColumn(startColIndex)
                                && selectedRange.containsColumn(endColIndex) && (selectedRange.startRow <= endRowIndex)) {
                            if (selectedRange.startRow <= startRowIndex) {
                                if (selectedRange.endRow >= endRowIndex) {
                                    // The selection covers all rows of the range, so the
                                    // expression is made plain rather than moved.
                                    namedExp?.setNamedRange(false)
                                } else if (selectedRange.endRow < endRowIndex && selectedRange.endRow >= startRowIndex) {
                                    // Range 5..10 with rows 3..6 selected (h = 4) becomes 3..6.
                                    range?.startRow = selectedRange.startRow
                                    range?.endRow = endRowIndex - (selectedRange.endRow - selectedRange.startRow + 1)


                                } else if (selectedRange.endRow <= startRowIndex) {
                                    // The selection lies wholly above the range: range 8..12 with
                                    // rows 2..4 selected moves to 5..9.
                                    range?.startRow = startRowIndex - (selectedRange.endRow - selectedRange.startRow + 1)
                                    range?.endRow = endRowIndex - (selectedRange.endRow - selectedRange.startRow + 1)

                                }
                            } else if (selectedRange.startRow > startRowIndex && selectedRange.startRow <= endRowIndex) {
                                if (selectedRange.endRow <= endRowIndex) {
                                    // Range 2..9 with rows 4..5 selected becomes 2..7.
                                    range?.endRow = endRowIndex - (selectedRange.endRow - selectedRange.startRow + 1)
                                } else if (selectedRange.endRow > endRowIndex) {
                                    // The selection runs past the end: range 2..6 with rows 5..8
                                    // selected keeps rows 2..4.
                                    range?.endRow = selectedRange.startRow - 1

                                }
                            }
                        }
                    }
                    generatedExp = namedExp?.genNamedExpWithRange(range, strRange)
                }
            }
        }
    }

    override fun updateAllNamedExpressions() {
        TODO("Update all the named expression in the list with respect to active_cell_range when onTap is called")
    }

}
