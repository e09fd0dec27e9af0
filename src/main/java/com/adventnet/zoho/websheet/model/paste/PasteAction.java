/*
 * Copies one or more source ranges into target ranges by tiling each source across its target, and
 * the paste mode decides which parts are copied: cell contents, row and column styles, or style
 * clones. execute() opens the paste on the source workbook and copies styles first when the mode
 * includes them. It then works out how many whole source copies fit in each target's visible rows
 * and its columns, and calls pasteRangeTree once per tile. pasteRangeTree breaks a tile into
 * pieces that do not overlap their own destination. pasteRowRange walks each piece cell by cell
 * and row by row, and pasteCellRange and pasteColumnStyles carry column-header styles.
 * currentSource and currentTarget are set per tile, cellSizes is reset per tile, and renamedStyles
 * caches style clones for the whole action.
 */
package com.adventnet.zoho.websheet.model.paste;

import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.CellImpl;
import com.adventnet.zoho.websheet.model.CellLocation;
import com.adventnet.zoho.websheet.model.ColumnHeader;
import com.adventnet.zoho.websheet.model.ColumnRange;
import com.adventnet.zoho.websheet.model.ContentValidation;
import com.adventnet.zoho.websheet.model.Range2;
import com.adventnet.zoho.websheet.model.RangeIterator;
import com.adventnet.zoho.websheet.model.Row;
import com.adventnet.zoho.websheet.model.RowPlacement;
import com.adventnet.zoho.websheet.model.Workbook;
import com.adventnet.zoho.websheet.model.Worksheet;
import com.adventnet.zoho.websheet.model.paste.pastetype.Paste;
import com.adventnet.zoho.websheet.model.paste.pastetype.PasteAll;
import com.adventnet.zoho.websheet.model.paste.pastetype.PasteComment;
import com.adventnet.zoho.websheet.model.paste.pastetype.PasteExceptBorder;
import com.adventnet.zoho.websheet.model.paste.pastetype.PasteExceptComment;
import com.adventnet.zoho.websheet.model.paste.pastetype.PasteExceptFormatAndContent;
import com.adventnet.zoho.websheet.model.paste.pastetype.PasteExceptFormulaAndValue;
import com.adventnet.zoho.websheet.model.paste.pastetype.PasteFormula;
import com.adventnet.zoho.websheet.model.paste.pastetype.PasteFormulaAndPattern;
import com.adventnet.zoho.websheet.model.paste.pastetype.PasteStyleAndValidation;
import com.adventnet.zoho.websheet.model.paste.pastetype.PasteStyleOnly;
import com.adventnet.zoho.websheet.model.paste.pastetype.PasteValidation;
import com.adventnet.zoho.websheet.model.paste.pastetype.PasteValue;
import com.adventnet.zoho.websheet.model.paste.pastetype.PasteValueAndPattern;
import com.adventnet.zoho.websheet.model.util.RangeUtil;

import app.paste.ClipboardColumnPaste;
import app.paste.ClipboardCellPaste;
import clipboard.ColumnStylePasteAction;
import app.paste.PasteAction2;
import app.paste.RowStylePasteAction;

import app.sheet.CellRange;
import app.sheet.VisibleRangeIndex;

import app.sheet.format.CellStyle2;
import app.sheet.format.ColumnStyle;
import app.sheet.format.TableRowStyle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;
import java.util.UUID;
import java.util.logging.Logger;

public abstract class PasteAction {

    public static final Logger logger = Logger.getLogger(PasteAction.class.getName());
    /**
     * Paste mode that createPaste turns into a Paste strategy at every cell, row and column step;
     * execute also reads it to decide whether partial edge tiles are pasted.
     */
    PasteSpecialEnum pasteSpecialType;
    /**
     * Range2 sources; the source for the i-th expanded target range is sources.get(i % size), and
     * sources.get(0) supplies the sheet and workbook used elsewhere.
     */
    List sources;
    /**
     * Range2 targets; targets.get(0) supplies the target sheet for column styles and the target
     * workbook for cloned styles.
     */
    List targets;
    /**
     * Set by execute before each expanded target range is tiled, and read by nearly every index
     * hook below.
     */
    Range2 currentSource;
    Range2 currentTarget;
    List collectedRanges;
    /**
     * Maps a target Cell to an int[2] recorded by recordFillSizes. pasteRangeTree replaces it with
     * a new map on every call, and applyCellSizes writes the pairs back.
     */
    Map cellSizes;
    /**
     * Passed to every RangeUtil row count or row offset made on the source sheet.
     */
    VisibleRangeIndex sourceIndex;
    /**
     * Passed to every RangeUtil row count or row offset made on the target sheet.
     */
    VisibleRangeIndex targetIndex;
    /**
     * Cache from source style name to clone name, kept for the whole action so each name is cloned
     * at most once; a cached null makes cloneStyleName hand back the original name.
     */
    Map renamedStyles = new HashMap();

    protected PasteAction() {
        
    }

    /**
     * FORMATS and FOR_FILL_FORMATS_PASTE both map to PasteStyleOnly, and any other value falls
     * back to PasteAll. execute calls this with a null pa only to ask isEntityPasted. The mode
     * must not be null, because a switch on a null enum throws NullPointerException.
     */
    static Paste createPaste(PasteSpecialEnum pasteSpecialType, PasteAction2 pa) {
        switch (pasteSpecialType) {
            case ALL:
                return new PasteAll(pa);
            case ALL_EXCEPT_COMMENTS:
                return new PasteExceptComment(pa);
            case ALL_EXCEPT_BORDERS:
                return new PasteExceptBorder(pa);
            case FORMULAS_AND_NUMBERFORMATS:
                return new PasteFormulaAndPattern(pa);
            case VALUES_AND_NUMBERFORMATS:
                return new PasteValueAndPattern(pa);
            case FORMULAS:
                return new PasteFormula(pa);
            case VALUES:
                return new PasteValue(pa);
            case FORMATS:
                return new PasteStyleOnly(pa);
            case COMMENTS:
                return new PasteComment(pa);
            case VALIDATION:
                return new PasteValidation(pa);
            case FORMATS_AND_VALIDATION:
                return new PasteStyleAndValidation(pa);
            case FOR_FILL_PASTE:
                return new PasteExceptFormulaAndValue(pa);
            case FOR_FILL_FORMATS_PASTE:
                return new PasteStyleOnly(pa);
            case FILL_EXCEPT_FORMATS_PASTE:
                return new PasteExceptFormatAndContent(pa);
            default:
                return new PasteAll(pa);
        }
    }

    /**
     * Handles a spanned source cell. It finds the tile that target cell t falls in, works out
     * where the span's merged origin cell lands in that tile, and acts only if t is that landing
     * cell. In that case it pastes the formula when t is unlocked and records the span sizes,
     * clipped to the tile.
     */
    void recordFillSizes(CellLocation s, Cell t) {
        Cell src = s.getCell();
        if (src == null) {
            return;
        }
        if (!((CellImpl) src).isSpanned()) {
            return;
        }
        Cell src1 = ((CellImpl) src).getMergedCell() != null ? ((CellImpl) src).getMergedCell() : src;
        // sx and sy are t's tile row and tile column; ix and iy are the target row and column
        // where that tile starts.
        int sx = this.columnIndexOf(this.getWidthOf(this.currentSource), t.getRowIndex());
        int sy = this.computeRowIndex(this.getHeightOf(this.currentSource), t.getColumnIndex());
        int ix = this.offsetColumn(sx, this.getWidthOf(this.currentSource));
        int iy = this.rowOffset(sy, this.getHeightOf(this.currentSource));
        // x and y are the tile's last row and last column, clipped to the target range's end.
        int x = Math.min(this.currentTarget.getEndRow(), RangeUtil.getRowEnd(this.currentTarget.getSheet(), ix, this.getWidthOf(this.currentSource), this.targetIndex));
        int y = Math.min(this.currentTarget.getEndColumn(), iy + this.getHeightOf(this.currentSource) - 1);
        // In the last tile row only the leftover rows count. For example, with 10 visible target
        // rows and 4 source rows, sx is 2 for the last tile, so x = 10 % 4 + ix - 1 = ix + 1,
        // which covers two rows.
        x = sx == RangeUtil.countVisibleRowsWith(this.currentTarget.getSheet(), this.currentTarget.getStartRow(), this.currentTarget.getEndRow(), this.targetIndex) / this.getWidthOf(this.currentSource) ? RangeUtil.countVisibleRowsWith(this.currentTarget.getSheet(), this.currentTarget.getStartRow(), this.currentTarget.getEndRow(), this.targetIndex) % this.getWidthOf(this.currentSource) + ix - 1 : x;
        y = sy == this.currentTarget.getColumnCount() / this.getHeightOf(this.currentSource) ? this.currentTarget.getColumnCount() % this.getHeightOf(this.currentSource) + iy - 1 : y;
        // With the default hooks the clip origin is the source's start row and start column.
        int lastCol = this.startColumnOf(ix, x);
        int lastRow = this.startRowOf(iy, y);
        // spanX returns its first argument and spanY its second. If the merged origin lies before
        // the clip origin, the offset is 0; otherwise it is the origin's visible-row or column
        // distance from that point.
        int lastIndex = this.spanX(src1.getRowIndex(), src1.getColumnIndex()) < this.spanX(lastCol, lastRow) ? 0 : this.lastIndexOf(src1.getRowIndex(), src1.getColumnIndex(), this.currentSource.getSheet(), lastCol, lastRow);
        int endOfRow = this.spanY(src1.getRowIndex(), src1.getColumnIndex()) < this.spanY(lastCol, lastRow) ? 0 : this.columnOffset(src1.getRowIndex(), src1.getColumnIndex(), this.currentSource.getSheet(), lastCol, lastRow);
        int rowNumber = RangeUtil.getRowEnd(this.currentTarget.getSheet(), ix, lastIndex + 1, this.targetIndex);
        int colIndex = iy + endOfRow;
        Cell target = this.currentTarget.getSheet().getOrCreateCell(rowNumber, colIndex);
        // Only the cell the origin maps to gets the formula and a size entry; other cells of the
        // span are left alone here.
        if (target == t) {
            if (!target.isLocked()) {
                PasteFormula pf = new PasteFormula(new ClipboardCellPaste(new CellLocation(this.currentSource.getSheet(), src1, src1.getRowIndex(), src1.getColumnIndex(), 1, 1), t));
                pf.apply();
            }
            int[] sizes = new int[2];
            // Both values are reduced by how far the clip origin lies past the merged cell's
            // origin, never by less than zero, so a span cut by the source edge shrinks.
            int offset = src1.getContentLength() - Math.max(0, lastCol - src1.getRowIndex());
            int columnlength = src1.getSheetIndex() - Math.max(0, lastRow - src1.getColumnIndex());
            // Each size is the smaller of what remains of the tile after the landing cell and the
            // reduced span value.
            sizes[0] = Math.min(x - rowNumber + 1, this.spanX(offset, columnlength));
            sizes[1] = Math.min(y - colIndex + 1, this.spanY(offset, columnlength));
            this.cellSizes.put(t, sizes);
        }
    }

    public List getTargets() {
        return this.targets;
    }

    /**
     * Writes each recorded pair through setPosition; the order across cells follows HashMap
     * iteration and is unspecified.
     */
    void applyCellSizes() {
        for (Object obj : this.cellSizes.entrySet()) {
            Map.Entry entry = (Map.Entry) obj;
            ((Cell) entry.getKey()).setPosition(((int[]) entry.getValue())[0], ((int[]) entry.getValue())[1]);
        }
    }

    /**
     * Axis hooks: spanY returns size and spanX returns currentIndex, so recordFillSizes reads row
     * and column parts from argument position; subclasses can override them to swap axes.
     */
    int spanY(int currentIndex, int size) {
        return size;
    }

    int spanX(int currentIndex, int size) {
        return currentIndex;
    }

    /**
     * Nulls column-info entries from columnIndex+1 through columnIndex+repeatCount-1, capped at
     * the list's last index, so the header at columnIndex covers them alone. For example,
     * columnIndex 3 with repeatCount 4 clears 4, 5 and 6; a repeatCount of 1 or less clears
     * nothing.
     */
    static void clearSpannedCells(Worksheet sheet, int columnIndex, int repeatCount) {
        for (int ideal = columnIndex + 1; ideal <= Math.min(columnIndex + repeatCount - 1, sheet.getColumnInfos().size() - 1); ideal++) {
            sheet.getColumnInfos().set(ideal, null);
        }
    }

    /**
     * The row parameter is a column index. The call to getOrCreateCell at that column happens only
     * when the cell at s still reaches it (column index + offset > row); callers use this to bound
     * the part they are about to overwrite. A null cell, or one that ends first, is a no-op.
     */
    static void splitCellAt(CellLocation s, int row) {
        Worksheet sheet = s.getSheet();
        if (s.getCell() == null || s.getCell().getColumnIndex() + s.getCell().getOffset() <= row) {
            return;
        }
        sheet.getOrCreateCell(s.getRowIndex(), row);
    }

    /**
     * Same bounding for columns: getOrCreateColumnInfo runs only when the range's start + count
     * goes past columnIndex.
     */
    static void splitColumnAt(Worksheet sheet, ColumnRange range, int columnIndex) {
        if (range.getStartIndex() + range.getCount() <= columnIndex) {
            return;
        }
        sheet.getOrCreateColumnInfo(columnIndex);
    }

    /**
     * Same bounding for rows; a null row, or a row whose index + repeat count does not go past
     * rowIndex, is a no-op.
     */
    static void splitRowAt(RowPlacement rr, int rowIndex) {
        Worksheet sheet = rr.getSheet();
        if (rr.getRow() == null || rr.getRow().getIndex() + rr.getRow().getRepeatCount() <= rowIndex) {
            return;
        }
        sheet.getOrCreateRow(rowIndex);
    }

    /**
     * When this returns false, any pasted style or border is swapped for a renamed clone through
     * cloneStyleName, and pasteRangeTree skips its overlap splitting.
     */
    protected boolean shouldCopyStyles() {
        return true;
    }

    /**
     * Runs only when the source cell is null or lacks a style name or a pattern. It walks the
     * source column headers under the target cell's span and pastes each header's style into the
     * matching target piece.
     */
    private void pasteCellRange(CellLocation location, Cell target) {
        Worksheet sheet = location.getSheet();
        Worksheet targetSheet = target.getRow().getSheet();
        Cell template = location.getCell();
        if (template == null || (template.getStyleName() == null || ((CellImpl) template).getPattern(1) == null)) {
            // end is the last column covered by the target cell's offset.
            int end = target.getColumnIndex() + target.getOffset() - 1;
            int src = location.getColumnIndex();
            int dest = target.getColumnIndex();
            Cell targetCell = target;
            while (dest <= end) {
                ColumnRange sc = RangeIterator.columnRangeAt(sheet, src);
                ColumnHeader ch = sc.getColumnHeader();
                // Each step advances by the smaller of the current target cell's offset and the
                // source column range's count, so neither run is overshot.
                int len = Math.min(targetCell.getOffset(), sc.getCount());
                // Columns whose header has no cell style and no pattern are skipped without
                // touching the target.
                if (ch == null || (ch.getCellStyleName() == null && ch.resolvePattern() == null)) {
                    src += len;
                    dest += len;
                    targetCell = target.getRow().getSheet().getOrCreateCell(target.getRowIndex(), dest);
                    continue;
                }
                int next = dest + len;
                CellLocation destLoc = new CellLocation(targetSheet, targetCell, targetCell.getRowIndex(), dest, targetCell.getRow().getRepeatCount(), targetCell.getOffset());
                // Bounds the target cell at next so that only len columns receive this header's
                // style.
                splitCellAt(destLoc, next);
                // setDecimalPlaces(1) before the paste and setDecimalPlaces(len) after it bracket
                // the Paste call, the same bracketing pasteRowRange uses.
                targetCell.setDecimalPlaces(1);
                PasteAction2 pa = new ClipboardColumnPaste(sc, targetCell, template);
                Paste pe = PasteAction.createPaste(this.pasteSpecialType, pa);
                pe.apply();
                if (!this.shouldCopyStyles() && (pe.isEntityPasted(Paste.PasteEntitiesEnum.STYLE_EXCEPT_BORDER) || pe.isEntityPasted(Paste.PasteEntitiesEnum.BORDER))) {
                    String sn = this.cloneStyleName(targetCell.getStyleName(), PasteAction.StyleTypeEnum.CELL, new HashSet());
                    ((CellImpl) targetCell).setStyleNameInternal(sn, false);
                }
                targetCell.setDecimalPlaces(len);
                src += len;
                dest = next;
                // Fetches the cell at the new dest for the next step.
                targetCell = target.getRow().getSheet().getOrCreateCell(target.getRowIndex(), dest);
            }
        }
    }

    /**
     * Pastes one piece of the source into target, starting at startRow and startColumn. For every
     * source cell it works out the target row and column through the index hooks, then walks the
     * target row ranges the cell's row span covers.
     */
    private void pasteRowRange(Range2 range, Worksheet target, int startRow, int startColumn) {
        Worksheet sheet = range.getSheet();
        int sourceStartRow = range.getStartRow();
        int sourceStartColumn = range.getStartColumn();
        boolean isWholeRow = this.isWholeRow(range);
        boolean isWholeColumn = this.isWholeColumn(range);
        RangeIterator.IterationStartPositionEnum ips = this.startPosition(range, startRow, startColumn);
        RangeIterator iter = new RangeIterator(range, ips, true, false, false, false, false);
        while (iter.hasNext()) {
            CellLocation next = iter.next();
            // For the first source row lastIndex is 0, so getRowEnd is given a count of 1 from
            // startRow.
            int lastIndex = this.lastIndexOf(next.getRowIndex(), next.getColumnIndex(), sheet, sourceStartRow, sourceStartColumn);
            int endRow = this.columnOffset(next.getRowIndex(), next.getColumnIndex(), sheet, sourceStartRow, sourceStartColumn);
            int endCol = RangeUtil.getRowEnd(target, startRow, lastIndex + 1, this.targetIndex);
            int beginRow = startColumn + endRow;
            // rowIdx is the last target row reached by the cell's row span, and idx is its last
            // target column.
            int rowIdx = RangeUtil.getRowEnd(target, endCol, this.rangeSpan(next), this.targetIndex);
            int idx = this.rangeLength(next) + beginRow - 1;
            while (endCol <= rowIdx) {
                RowPlacement rr = target.getRowRange(endCol);
                // repeat is limited both by the target row range's count and by the source cell's
                // row span.
                int repeat = Math.min(rr.getCount(), this.rangeSpan(next));
                // When both the source cell and the target row are empty, nothing is written;
                // control goes straight to advancing the row.
                if (next.getCell() != null || rr.getRow() != null) {
                    splitRowAt(rr, endCol + repeat);
                    Row row = target.getOrCreateRow(endCol);
                    int col = beginRow;
                    while (col <= idx) {
                        CellLocation top = RangeIterator.cellLocationAt(target, endCol, col, false);
                        // Each column step is limited by the existing target cell's span, so a
                        // repeated target cell is cut before it is written.
                        int len = Math.min(idx - col + 1, top.getColumnSpan());
                        // In a whole-column paste, empty source over empty target is skipped so
                        // that blank cells are not created.
                        if (next.getCell() == null && top.getCell() == null && isWholeColumn) {
                            col += len;
                            continue;
                        }
                        splitCellAt(top, col + len);
                        Cell targetCell = target.getOrCreateCell(endCol, col);
                        targetCell.setDecimalPlaces(1);
                        // The row is held at repeat count 1 while its cells change, and set back
                        // to repeat at the end of the block.
                        row.setRepeatCount(1);
                        this.pasteCell(next, targetCell);
                        int srcCol = next.getColumnIndex();
                        // currentColumn is how far into the source cell's span this piece starts;
                        // srcLoc moves the start right by that amount and shortens the span by the
                        // same amount.
                        int currentColumn = col - beginRow;
                        targetCell.setDecimalPlaces(len);
                        CellLocation srcLoc = new CellLocation(sheet, next.getCell(), next.getRowIndex(), srcCol + currentColumn, next.getRowSpan(), next.getColumnSpan() - currentColumn);
                        this.pasteCellRange(srcLoc, targetCell);
                        col += len;
                    }
                    // For a whole-row source, the source row's style is also pasted onto the
                    // target row.
                    if (isWholeRow) {
                        RowPlacement rr1 = sheet.getRowRange(next.getRowIndex());
                        RowStylePasteAction pa = new RowStylePasteAction(rr1, row);
                        Paste pe = PasteAction.createPaste(this.pasteSpecialType, pa);
                        pe.apply();
                        if (!this.shouldCopyStyles() && (pe.isEntityPasted(Paste.PasteEntitiesEnum.STYLE_EXCEPT_BORDER) || pe.isEntityPasted(Paste.PasteEntitiesEnum.BORDER))) {
                            String sn = this.cloneStyleName(row.getStyleName(), StyleTypeEnum.ROW, new HashSet());
                            row.setStyleName(sn);
                        }
                    }
                    row.setRepeatCount(repeat);
                }
                // If advancing by repeat + 1 gives back the same row, no progress is possible, so
                // the loop stops.
                if (RangeUtil.getRowEnd(target, endCol, repeat + 1, this.targetIndex) == endCol) {
                    break;
                }
                endCol = RangeUtil.getRowEnd(target, endCol, repeat + 1, this.targetIndex);
            }
        }
        // For a whole-column source, column header styles are pasted from the source columns onto
        // target columns that start at startColumn.
        if (isWholeColumn) {
            this.pasteColumnStyles(range.getStartColumn(), range.getEndColumn(), startColumn);
        }
    }

    /**
     * Subclass hook that pastes one source cell into one target cell piece; pasteRowRange calls it
     * before pasteCellRange overlays column styles.
     */
    protected abstract void pasteCell(CellLocation location, Cell target);

    /**
     * Pastes one tile. When shouldCopyStyles is true, it repeatedly finds where the remaining
     * source rectangle lands (bounding). It pushes the parts that lie outside that landing area
     * and narrows remaining to the overlap, and it keeps looping while intersectRanges returns a
     * range.
     */
    private void pasteRangeTree(Range2 range, Worksheet target, int startRow, int startColumn) {
        this.collectedRanges = new ArrayList();
        this.cellSizes = new HashMap();
        Worksheet sheet = range.getSheet();
        int sourceStartRow = range.getStartRow();
        int sourceStartColumn = range.getStartColumn();
        Stack pending = new Stack();
        CellRange rectangle = range.toReference();
        CellRange remaining = rectangle;
        if (this.shouldCopyStyles()) {
            while (remaining != null) {
                Range2 currentRange = remaining.toRangeModel(sheet.getWorkbook());
                int lastIndex = this.lastIndexOf(currentRange.getStartRow(), currentRange.getStartColumn(), sheet, sourceStartRow, sourceStartColumn);
                int endRow = this.columnOffset(currentRange.getStartRow(), currentRange.getStartColumn(), sheet, sourceStartRow, sourceStartColumn);
                int endCol = RangeUtil.getRowEnd(target, startRow, lastIndex + 1, this.targetIndex);
                int beginRow = startColumn + endRow;
                int rowIdx = RangeUtil.getRowEnd(target, endCol, this.getWidthOf(currentRange), this.targetIndex);
                int idx = this.getHeightOf(currentRange) + beginRow - 1;
                // The bounding rectangle uses the target sheet's key, so it can overlap remaining
                // only when source and target share a sheet.
                CellRange bounding = new CellRange(target.getSheetKey(), endCol, beginRow, rowIdx, idx);
                // If a piece lands exactly on itself, ALL pastes nothing for the tile; other modes
                // still paste it, since they may change the cells.
                if (remaining.matchesExactly(bounding)) {
                    if (this.pasteSpecialType == PasteSpecialEnum.ALL) {
                        return;
                    }
                    pending.add(currentRange);
                    break;
                }
                List exclusions = Worksheet.excludeRange(Arrays.asList(new Range2[]{currentRange}), bounding);
                pending.addAll(exclusions);
                remaining = RangeUtil.intersectRanges(remaining, bounding);
            }
        } else {
            pending.add(range);
        }
        // Because pending is a stack, pieces found in later rounds, which lie inside the overlap,
        // are pasted before pieces found earlier.
        while (!pending.isEmpty()) {
            Range2 currentRange = (Range2) pending.pop();
            // Each piece's target origin is measured from the whole tile's source start, so pieces
            // keep their relative position.
            int lastIndex = this.lastIndexOf(currentRange.getStartRow(), currentRange.getStartColumn(), range.getSheet(), range.getStartRow(), range.getStartColumn());
            int endRow = this.columnOffset(currentRange.getStartRow(), currentRange.getStartColumn(), range.getSheet(), range.getStartRow(), range.getStartColumn());
            int endCol = RangeUtil.getRowEnd(target, startRow, lastIndex + 1, this.targetIndex);
            int beginRow = startColumn + endRow;
            this.pasteRowRange(currentRange, target, endCol, beginRow);
        }
        // Runs after every piece, with the whole tile and its origin.
        this.pasteRangeContent(range, target, startRow, startColumn);
    }

    /**
     * Subclass hook for content that is pasted once per tile after the cell pieces.
     */
    protected abstract void pasteRangeContent(Range2 range, Worksheet target, int startRow, int startColumn);

    /**
     * Walks source column ranges from src through end and copies each header's style onto target
     * columns from dest onward. Runs are skipped when neither side has a header.
     */
    private void pasteColumnStyles(int src, int end, int dest) {
        Worksheet srcSheet = ((Range2) this.sources.get(0)).getSheet();
        Worksheet targetSheet = ((Range2) this.targets.get(0)).getSheet();
        while (src <= end) {
            ColumnRange srcRange = srcSheet.getColumnRange(src);
            ColumnRange target = targetSheet.getColumnRange(dest);
            // span stops at end even when the source column range runs past it.
            int span = Math.min(srcRange.getCount(), end - srcRange.getStartIndex() + 1);
            if (srcRange.getColumnHeader() != null || target.getColumnHeader() != null) {
                splitColumnAt(targetSheet, target, dest + span);
                ColumnHeader targetHeader = targetSheet.getOrCreateColumnInfo(dest);
                // The header is held at repeat count 1 during the paste, then set to span, and
                // clearSpannedCells drops the column infos it now covers.
                targetHeader.setRepeatCount(1);
                PasteAction2 srcHeader = new ColumnStylePasteAction(srcRange, targetHeader);
                Paste pe = PasteAction.createPaste(this.pasteSpecialType, srcHeader);
                pe.apply();
                if (!this.shouldCopyStyles() && (pe.isEntityPasted(Paste.PasteEntitiesEnum.STYLE_EXCEPT_BORDER) || pe.isEntityPasted(Paste.PasteEntitiesEnum.BORDER))) {
                    String cn = this.cloneStyleName(targetHeader.getStyleName(), StyleTypeEnum.COLUMN, new HashSet());
                    targetHeader.applyStyleName(cn, false);
                    // A header with no cell style is cloned from "Default" so that it still gets a
                    // cell style of its own.
                    if ((cn = targetHeader.getCellStyleName()) == null) {
                        cn = "Default";
                    }
                    cn = this.cloneStyleName(cn, StyleTypeEnum.CELL, new HashSet());
                    targetHeader.setCellStyleNameChecked(cn);
                }
                targetHeader.setRepeatCount(span);
                PasteAction.clearSpannedCells(targetSheet, dest, span);
            }
            src += span;
            dest += span;
        }
    }

    public void execute() {
        int repeat;
        this.prepareTargetWorkbook();
        Paste pe = PasteAction.createPaste(this.pasteSpecialType, null);
        if (pe.isEntityPasted(Paste.PasteEntitiesEnum.STYLE_EXCEPT_BORDER)) {
            this.copyStyles(this.sources, this.targets);
        }
        // Visible row count and column width across all sources; the default expandSourceRanges
        // ignores them.
        int sourceRows = RangeUtil.countVisibleRowsIn(((Range2) this.sources.get(0)).getSheet(), this.sources);
        int sc = RangeUtil.countColumnWidth(this.sources);
        for (Object t : this.targets) {
            List<Range2> ranges = this.expandSourceRanges((Range2) t, sourceRows, sc);
            for (int i = 0; i < ranges.size(); ++i) {
                this.currentTarget = ranges.get(i);
                this.currentSource = (Range2) this.sources.get(i % this.sources.size());
                int sourceTargetRepeatRow = RangeUtil.countVisibleRowsWith(this.currentTarget.getSheet(), this.currentTarget.getStartRow(), this.currentTarget.getEndRow(), this.targetIndex);
                int targetRepeatColumn = this.currentTarget.getColumnCount();
                int repeatType = this.getWidthOf(this.currentSource);
                int sizeType = this.getHeightOf(this.currentSource);
                // For example, a target of 10 visible rows by 7 columns with a 4 by 3 source gives
                // repeatRow 2, repeatColumn 2, and leftovers of 2 rows and 1 column.
                int repeatRow = sourceTargetRepeatRow / repeatType;
                int repeatColumn = targetRepeatColumn / sizeType;
                int remainingRowCount = RangeUtil.countVisibleRowsWith(this.currentTarget.getSheet(), this.currentTarget.getStartRow(), this.currentTarget.getEndRow(), this.targetIndex) % repeatType;
                int remainingColumnCount = this.currentTarget.getColumnCount() % sizeType;
                // Only fill-style pastes keep a partial copy of the source at the edges
                if (this.pasteSpecialType != PasteSpecialEnum.FILL_EXCEPT_FORMATS_PASTE && this.pasteSpecialType != PasteSpecialEnum.FORMATS && this.pasteSpecialType != PasteSpecialEnum.FOR_FILL_PASTE && this.pasteSpecialType != PasteSpecialEnum.FOR_FILL_FORMATS_PASTE) {
                    // With the leftovers zeroed, the edge tiles are skipped, so in the example
                    // above only the full 8 by 6 block is pasted.
                    remainingRowCount = 0;
                    remainingColumnCount = 0;
                }
                boolean singleRow = false;
                // The bounds are inclusive so that the partial edge tiles at index repeatRow or
                // repeatColumn can be reached.
                for (int row = 0; row <= repeatRow; ++row) {
                    for (repeat = 0; repeat <= repeatColumn; ++repeat) {
                        int targetRowIndex = this.offsetColumn(row, repeatType);
                        int targetColumnIndex = this.rowOffset(repeat, sizeType);
                        Range2 patternRange = this.currentSource;
                        if (row == repeatRow || repeat == repeatColumn) {
                            // An edge tile is skipped when its axis has no leftover.
                            if (row == repeatRow && remainingRowCount == 0 || repeat == repeatColumn && remainingColumnCount == 0) {
                                continue;
                            }
                            boolean whbS = row == repeatRow;
                            boolean whbE = repeat == repeatColumn;
                            int srcStartColumn = this.startColumnFor(whbS, whbE, remainingRowCount, remainingColumnCount);
                            int srcStartRow = this.startRowFor(whbS, whbE, remainingRowCount, remainingColumnCount);
                            int srcEndColumn = this.endColumnFor(whbS, whbE, remainingRowCount, remainingColumnCount);
                            int srcEndRow = this.endRowFor(whbS, whbE, remainingRowCount, remainingColumnCount);
                            // The edge tile's source is the leading part of currentSource that the
                            // four hooks give, for example 2 rows by 1 column in the example
                            // above.
                            patternRange = new Range2(this.currentSource.getSheet(), srcStartColumn, srcStartRow, srcEndColumn, srcEndRow);
                        }
                        this.pasteRangeTree(patternRange, this.currentTarget.getSheet(), targetRowIndex, targetColumnIndex);
                        // singleRow is reset for each expanded range, so beforeCopy runs once per
                        // range, after its first pasted tile.
                        if (singleRow) continue;
                        singleRow = true;
                        this.beforeCopy();
                    }
                }
            }
        }
        // Runs once, after every target has been tiled.
        this.finishPaste();
    }

    protected void beforeCopy() {
    }

    /**
     * Closes the paste opened by prepareTargetWorkbook's PasteAction2.begin.
     */
    protected void finishPaste() {
        PasteAction2.finish();
    }

    /**
     * Despite its name, returns a column: the source's last column, or on a right-edge tile the
     * start column + remainingColumnCount - 1; for example, start 5 with a leftover of 1 gives 5.
     */
    protected int endRowFor(boolean whbS, boolean whbE, int remainingRowCount, int remainingColumnCount) {
        if (whbE) {
            return this.currentSource.getStartColumn() + remainingColumnCount - 1;
        }
        return this.currentSource.getEndColumn();
    }

    /**
     * Despite its name, returns a row: the source's end row, or on a bottom-edge tile the row
     * getRowEnd reaches after remainingRowCount visible rows from the start row.
     */
    protected int endColumnFor(boolean whbS, boolean whbE, int remainingRowCount, int remainingColumnCount) {
        if (whbS) {
            return RangeUtil.getRowEnd(this.currentSource.getSheet(), this.currentSource.getStartRow(), remainingRowCount, this.sourceIndex);
        }
        return this.currentSource.getEndRow();
    }

    /**
     * A partial tile starts where the full source starts; only its end is cut.
     */
    protected int startRowFor(boolean whbS, boolean whbE, int remainingRowCount, int remainingColumnCount) {
        return this.currentSource.getStartColumn();
    }

    protected int startColumnFor(boolean whbS, boolean whbE, int remainingRowCount, int remainingColumnCount) {
        return this.currentSource.getStartRow();
    }

    /**
     * Tile row that rowIndex falls in. For example, the 6th visible target row with 4-row tiles
     * gives (6 - 1) / 4 = 1.
     */
    protected int columnIndexOf(int widthOfSource, int rowIndex) {
        return (RangeUtil.countVisibleRowsWith(this.currentTarget.getSheet(), this.currentTarget.getStartRow(), rowIndex, this.targetIndex) - 1) / widthOfSource;
    }

    /**
     * Tile column that columnIndex falls in. For example, target start column 2, column 8 and
     * 3-column tiles give 2.
     */
    protected int computeRowIndex(int widthOfSource, int columnIndex) {
        return (columnIndex - this.currentTarget.getStartColumn()) / widthOfSource;
    }

    /**
     * Column distance from the source start; lastIndexOf gives the matching visible-row distance,
     * which is 0 for the start row.
     */
    protected int columnOffset(int rowIndex, int columnIndex, Worksheet sourceSheet, int srcRow, int srcColumn) {
        return columnIndex - srcColumn;
    }

    /**
     * Number of target columns a source cell piece covers; rangeSpan gives its number of rows.
     */
    protected int rangeLength(CellLocation next) {
        return next.getColumnSpan();
    }

    protected int lastIndexOf(int rowIndex, int columnIndex, Worksheet sheet, int srcRow, int endOfColumn) {
        return RangeUtil.countVisibleRowsWith(sheet, srcRow, rowIndex, this.sourceIndex) - 1;
    }

    protected int rangeSpan(CellLocation next) {
        return next.getRowSpan();
    }

    /**
     * Default iteration starts at the top left; subclasses may pick another corner based on where
     * the target lies.
     */
    protected RangeIterator.IterationStartPositionEnum startPosition(Range2 range, int startRow, int startColumn) {
        return RangeIterator.IterationStartPositionEnum.TOP_LEFT;
    }

    /**
     * A range counts as a whole column only at exactly 65536 rows, and as a whole row only at
     * exactly 256 columns.
     */
    protected boolean isWholeColumn(Range2 range) {
        return range.getRowCount() == 65536;
    }

    protected boolean isWholeRow(Range2 range) {
        return range.getColumnCount() == 256;
    }

    /**
     * Called once by execute, before any tiling, only when the mode pastes STYLE_EXCEPT_BORDER.
     */
    protected abstract void copyStyles(List sources, List targets);

    /**
     * Opens the paste on the source workbook, not on the target workbook.
     */
    protected void prepareTargetWorkbook() {
        PasteAction2.begin(((Range2) this.sources.get(0)).getSheet().getWorkbook());
    }

    /**
     * Despite the names, getHeightOf is the tile's column count and getWidthOf is its visible row
     * count.
     */
    protected int getHeightOf(Range2 range) {
        return range.getColumnCount();
    }

    protected int getWidthOf(Range2 range) {
        return RangeUtil.countVisibleRowsWith(range.getSheet(), range.getStartRow(), range.getEndRow(), this.sourceIndex);
    }

    /**
     * Start column of a tile. For example, target start 2, tile 2 and 3 columns per tile give 2 +
     * 2 * 3 = 8.
     */
    protected int rowOffset(int patternRowIndex, int targetColumnIndex) {
        return this.currentTarget.getStartColumn() + patternRowIndex * targetColumnIndex;
    }

    /**
     * Start row of a tile, found by counting row * tile rows + 1 visible rows from the target
     * start. For example, tile 1 with 4 rows counts 5.
     */
    protected int offsetColumn(int row, int patternRowIndex) {
        return RangeUtil.getRowEnd(this.currentTarget.getSheet(), this.currentTarget.getStartRow(), row * patternRowIndex + 1, this.targetIndex);
    }

    protected int startRowOf(int row1, int targetRow) {
        return this.currentSource.getStartColumn();
    }

    protected int startColumnOf(int col1, int targetEndCol) {
        return this.currentSource.getStartRow();
    }

    /**
     * By default each target is tiled as one range, so it is always paired with sources.get(0).
     */
    protected List expandSourceRanges(Range2 target, int sourceRows, int sourceColumns) {
        ArrayList<Range2> nsrc = new ArrayList<Range2>();
        nsrc.add(target);
        return nsrc;
    }

    /**
     * Clones a style from the source workbook into the target workbook under a "temp" + random
     * UUID name and caches the result. Cell styles also clone their parent chain; fixed holds
     * names already being cloned higher up the chain, and a name met again there returns
     * "Default", which stops parent cycles.
     */
    protected String cloneStyleName(String styleName, StyleTypeEnum styleType, Set fixed) {
        String replacement = (String) this.renamedStyles.get(styleName);
        if (replacement == null) {
            Workbook ssbook = ((Range2) this.sources.get(0)).getSheet().getWorkbook();
            Workbook tsbook = ((Range2) this.targets.get(0)).getSheet().getWorkbook();
            switch (styleType) {
                case CELL: {
                    if (fixed.contains(styleName)) {
                        return "Default";
                    }
                    CellStyle2 ss = ssbook.getCellStyle(styleName);
                    if (ss != null) {
                        fixed.add(styleName);
                        CellStyle2 ts = ss.clone();
                        // The parent is cleared before the clone is added, then set to the
                        // parent's own clone once that recursion returns.
                        ts.setModified(false);
                        ts.setParentStyleName(null);
                        replacement = "temp" + UUID.randomUUID();
                        ts.setStyleName(replacement);
                        tsbook.addCellStyleEntry(ts);
                        String pn = this.cloneStyleName(ss.getParentStyleName(), StyleTypeEnum.CELL, fixed);
                        ts.setParentStyleName(pn);
                        fixed.remove(styleName);
                    }
                    break;
                }
                case ROW: {
                    TableRowStyle sr = ssbook.getRowStyle(styleName);
                    if (sr != null) {
                        TableRowStyle tr = sr.clone();
                        replacement = "temp" + UUID.randomUUID();
                        tr.setStyleName(replacement);
                        tsbook.addRowStyle(tr);
                    }
                    break;
                }
                case COLUMN: {
                    ColumnStyle sc = ssbook.getColumnStyle(styleName);
                    if (sc != null) {
                        ColumnStyle tc = sc.clone();
                        replacement = "temp" + UUID.randomUUID();
                        tc.setStyleName(replacement);
                        tsbook.addColumnStyle(tc);
                    }
                    break;
                }
                // NUMBER clones nothing, so null is cached and the original name is returned from
                // then on.
                case NUMBER: {
                    break;
                }
                case CONTENT_VALIDATION: {
                    ContentValidation sv = ssbook.getValidation(styleName);
                    if (sv != null) {
                        String sl = sv.toDisplayString(ssbook);
                        // The validation is rebuilt from its display string with commas replaced
                        // by semicolons, anchored at row 0, column 0 of the first target sheet.
                        ContentValidation tv = new ContentValidation(((Range2) this.targets.get(0)).getSheet(), 0, 0, sv.getValidationType(), sv.getOperatorValue(), sl.replace(",", ";"));
                        replacement = "temp" + UUID.randomUUID();
                        tv.setName(replacement);
                        tv.setAllowEmpty(sv.isAllowEmpty());
                        tv.setListDisplayType(sv.getListDisplayType());
                        tv.setCondition(sv.getCondition());
                        tv.setInputMessage(sv.getInputMessage());
                        tsbook.addValidation(tv);
                    }
                    break;
                }
                default:
                    break;
            }
            // Null is cached as well when the source has no such style, so the lookup is not
            // repeated.
            this.renamedStyles.put(styleName, replacement);
        }
        if (replacement == null) {
            return styleName;
        }
        return replacement;
    }

    /**
     * Selects which workbook collection cloneStyleName reads and writes.
     */
    protected static enum StyleTypeEnum {
        CELL,
        ROW,
        COLUMN,
        NUMBER,
        CONTENT_VALIDATION;

    }

}
