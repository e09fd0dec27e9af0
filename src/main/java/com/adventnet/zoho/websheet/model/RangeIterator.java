/*
 * Builds a lazy iterator over a rectangle of a sheet: the constructor fixes the bounds and walk
 * order, advance steps two counters and turns each step into a cell position, and hasNext and next
 * hand out one CellLocation at a time through a one-slot buffer. Static helpers look up row runs,
 * column runs and single places, and test a row for content.
 */
package com.adventnet.zoho.websheet.model;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks the cells of a block of a sheet one CellLocation a step: row by row, or column by column
 * when goDownWard is set, from the corner that the start position names. Empty places are handed
 * out only when includeEmpty is set; hidden rows and columns are passed over when skipHidden is set.
 */
public class RangeIterator implements Iterator<CellLocation> {

    /** The corner an iteration starts from. */
    public enum IterationStartPositionEnum {
        TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT
    }

    private final Worksheet sheet;
    private final int startRow;
    private final int startColumn;
    private final int endRow;
    private final int endColumn;
    private final boolean rowsDown;
    private final boolean columnsRight;
    private final boolean goDownWard;
    private final boolean includeEmpty;
    private final boolean skipHidden;

    /**
     * outer counts rows, or columns when goDownWard is set, and inner counts places within it;
     * both are offsets from the starting corner, not sheet indexes.
     */
    private int outer;
    private int inner;
    /**
     * The next place found by hasNext and not yet handed out by next; null means none is buffered.
     */
    private CellLocation pending;

    public RangeIterator(Range2 range, IterationStartPositionEnum startPosition, boolean goDownWard, boolean reserved1,
            boolean reserved2, boolean includeEmpty, boolean skipHidden) {
        this(range.getSheet(), range.getStartRow(), range.getStartColumn(), range.getEndRow(), range.getEndColumn(),
                startPosition, goDownWard, reserved1, reserved2, includeEmpty, skipHidden);
    }

    public RangeIterator(Worksheet sheet, int startRow, int startColumn, int endRow, int endColumn,
            IterationStartPositionEnum startPosition, boolean goDownWard, boolean reserved1, boolean reserved2,
            boolean includeEmpty, boolean skipHidden) {
        this.sheet = sheet;
        // Taking min and max lets the corners be given in either order, so rows 5 to 2 walk the
        // same block as 2 to 5.
        this.startRow = Math.min(startRow, endRow);
        this.startColumn = Math.min(startColumn, endColumn);
        // Without empty places nothing lies past the used area.
        int lastRow = Math.max(startRow, endRow);
        int lastColumn = Math.max(startColumn, endColumn);
        this.endRow = includeEmpty ? lastRow : Math.min(lastRow, sheet.getUsedRowIndex());
        this.endColumn = includeEmpty ? lastColumn : Math.min(lastColumn, sheet.getUsedColumnIndex());
        // A null start position walks from the top-left corner.
        IterationStartPositionEnum position = startPosition == null ? IterationStartPositionEnum.TOP_LEFT : startPosition;
        // Top corners walk rows up in index from startRow, bottom corners down from endRow; left
        // and right corners do the same for columns.
        this.rowsDown = position == IterationStartPositionEnum.TOP_LEFT || position == IterationStartPositionEnum.TOP_RIGHT;
        this.columnsRight = position == IterationStartPositionEnum.TOP_LEFT || position == IterationStartPositionEnum.BOTTOM_LEFT;
        this.goDownWard = goDownWard;
        this.includeEmpty = includeEmpty;
        this.skipHidden = skipHidden;
        this.outer = 0;
        this.inner = 0;
    }

    private int rowCount() {
        return endRow - startRow + 1;
    }

    private int columnCount() {
        return endColumn - startColumn + 1;
    }

    private boolean isHiddenRow(int row) {
        Row r = sheet.getRowAt(row);
        // A row or column with no visibility set counts as shown; any value other than "visible"
        // hides it.
        return r != null && r.getVisibility() != null && !"visible".equals(r.getVisibility());
    }

    private boolean isHiddenColumn(int column) {
        ColumnHeader header = sheet.getColumnRange(column).getHeader();
        return header != null && header.getVisibility() != null && !"visible".equals(header.getVisibility());
    }

    private CellLocation advance() {
        int outerCount = goDownWard ? columnCount() : rowCount();
        int innerCount = goDownWard ? rowCount() : columnCount();
        // If clamping to the used area left endRow or endColumn below the start, a count is zero
        // or less and the loop ends at once, so the iterator is empty.
        while (outerCount > 0 && innerCount > 0 && outer < outerCount) {
            int o = outer;
            int i = inner;
            // The counters move on before the place is checked, so a hidden or empty place that is
            // skipped is still left behind for good.
            if (++inner == innerCount) {
                inner = 0;
                outer++;
            }
            int rowStep = goDownWard ? i : o;
            int columnStep = goDownWard ? o : i;
            // For example TOP_RIGHT over rows 2 to 3 and columns 5 to 6, row by row, gives (2,6),
            // (2,5), (3,6), (3,5).
            int row = rowsDown ? startRow + rowStep : endRow - rowStep;
            int column = columnsRight ? startColumn + columnStep : endColumn - columnStep;
            if (skipHidden && (isHiddenRow(row) || isHiddenColumn(column))) {
                continue;
            }
            Cell cell = sheet.getCell(row, column);
            if (cell == null && !includeEmpty) {
                continue;
            }
            return new CellLocation(sheet, cell, row, column, 1, 1);
        }
        return null;
    }

    @Override
    public boolean hasNext() {
        // Buffering the found place keeps repeated hasNext calls from skipping cells; next clears
        // the buffer after taking it.
        if (pending == null) {
            pending = advance();
        }
        return pending != null;
    }

    @Override
    public CellLocation next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        CellLocation next = pending;
        pending = null;
        return next;
    }

    /** The run of rows that covers row. */
    public static RowPlacement rowPlacementAt(Worksheet sheet, int row) {
        return sheet.getRowRange(row);
    }

    public static RowPlacement getRowPlacement(Worksheet sheet, int row) {
        return sheet.getRowRange(row);
    }

    public static RowInfo getRowInfo(Worksheet sheet, int row) {
        return sheet.getRowRange(row);
    }

    /** The run of columns that covers column. */
    public static ColumnRange columnRangeAt(Worksheet sheet, int column) {
        return sheet.getColumnRange(column);
    }

    /** The place at row and column, with its cell (created when create is set). */
    public static CellLocation cellLocationAt(Worksheet sheet, int row, int column, boolean create) {
        // With create unset the CellLocation may carry a null cell for an empty place.
        Cell cell = create ? sheet.getOrCreateCell(row, column) : sheet.getCell(row, column);
        return new CellLocation(sheet, cell, row, column, 1, 1);
    }

    /** Whether the row holds no content from startColumn to endColumn. */
    public static boolean isEmptyRow(Row row, int startColumn, int endColumn) {
        if (row == null) {
            return true;
        }
        // Both column bounds are inclusive; a cell whose content is null or empty counts as blank,
        // and startColumn past endColumn gives true.
        for (int column = startColumn; column <= endColumn; column++) {
            Cell cell = row.getCell(column);
            if (cell != null && cell.getContent() != null && !cell.getContent().isEmpty()) {
                return false;
            }
        }
        return true;
    }
}
