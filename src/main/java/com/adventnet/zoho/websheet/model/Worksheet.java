/*
 * Holds one sheet of a workbook as sparse, index-addressed lists of rows, Column objects and
 * column headers, where a null slot is either a gap or part of the run of a stored entry before
 * it, and lookups walk back to the nearest stored entry and test its repeat count. Creating a row
 * inside a run splits the run, and inserting or deleting rows and columns splices these lists and
 * renumbers what moves. Alongside the grid it keeps merges, conditional formats with an order of
 * ids, validations with their ranges, sparklines, protection, form controls and per-cell
 * bookkeeping sets and caches. Most mutators set the sheet's dirty flag, and nextId and the
 * getOrCreate methods for rows, columns and column headers synchronize on the sheet. copy builds a
 * new sheet that shares some of these collections with the original.
 */
package com.adventnet.zoho.websheet.model;

import app.sheet.format.CellStyle2;
import app.sheet.format.TableStyle2;
import com.adventnet.zoho.websheet.model.ConditionalStyleObject.CONDITIONALSTYLE_THEME;
import ast.StringNode;
import com.singularsys.jep.parser.Node;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.OptionalInt;
import java.util.Set;
import java.util.logging.Logger;

/**
 * One sheet of a workbook.
 * <p>
 * Rows are kept in a list by index. A stored row may repeat over the following rows (its repeat
 * count), and the slots it covers hold null; a row is split off when one of those rows is asked
 * for to be changed. Cells are kept by their rows in the same way (see Row). Column headers are
 * kept by column index like rows. Indices start at 0; the sheet holds at most 65536 rows and 256
 * columns.
 */
public class Worksheet implements Cloneable {

    public static final Logger LOGGER = Logger.getLogger(Worksheet.class.getName());

    /**
     * Inclusive bounds: getRowRange, getColumnRange and getCellInfo size a trailing gap up to
     * them, and inserted or deleted rows and columns are reported as ranges reaching them.
     */
    public static final int MAX_ROW_INDEX = 65535;
    public static final int MAX_COLUMN_INDEX = 255;

    private Workbook workbook;
    private String name;
    private String sheetKey;
    private String sheetId;
    private String sheetLabel;
    private String styleName;
    private String tableStyleName;
    private TableStyle2 tableStyle;
    private TableStyle2 tabStyle;
    private boolean visible = true;
    private boolean dirty;
    private boolean loading;
    private boolean autoRecalc;
    private boolean protectedView;
    private String printRanges;
    private String codeName;
    private String tabColor;
    /**
     * Besides the setters, shiftRows and shiftColumns move these by the inserted or deleted count,
     * never below 0; getUsedRowIndex and getUsedColumnIndex never report less than these.
     */
    private int rowCount;
    private int columnCount;
    /**
     * Explicit used extents from the setters; the getters return the larger of these and rowCount
     * or columnCount.
     */
    private int usedRowIndex;
    private int usedColumnIndex;
    /**
     * Read and bumped only by nextId; a copy made through super.clone starts from the same value,
     * so ids handed out by the copy and by the original can coincide.
     */
    private int idCounter;

    /**
     * Slot i holds the Row that starts at row i, or null; the list may end before the sheet's last
     * row. shiftRows replaces the whole list, so a list obtained from getRows earlier no longer
     * reflects the sheet after rows are inserted or deleted.
     */
    private List rows = new ArrayList();
    /**
     * Column objects by index with nulls for none; setColumnInfo links headers to these, and
     * shiftColumns renumbers them.
     */
    private List columns = new ArrayList();
    /**
     * ColumnHeader objects by index, using the same start-slot-plus-repeat-count scheme as rows.
     */
    private List columnHeaders = new ArrayList();

    private Protection protection;
    private AutoFilter autoFilter;
    // the sheet's form range, read for the response's form range part
    private Range2 printArea;
    private FormList formControls;
    private final List frames = new ArrayList();
    private final Map drawControls = new LinkedHashMap();

    /**
     * Keyed by the top-left anchor cell; mergeSpans holds the row and column spans for the same
     * anchors, and mergeCell, unmergeCell and unmergeRange update both maps together.
     */
    private Map<Cell, Range2> mergedRanges = new LinkedHashMap<>();
    private Map<Cell, int[]> mergeSpans = new HashMap<>();

    /**
     * Formats by id; sequence lists the same ids in application order, and each method here that
     * removes a format also drops its id from sequence.
     */
    private Map<Integer, ConditionalStyleObject> conditionalStyles = new LinkedHashMap<>();
    private List sequence = new ArrayList();
    /**
     * Keys are ContentValidation objects (getListValidatedCells casts them so) and values are
     * Lists of the Range2 areas each applies to.
     */
    private Map validations = new LinkedHashMap();
    private Set validationNames = new LinkedHashSet();
    private List sparklineGroups = new ArrayList();

    /**
     * List values of Range2 are trimmed by updateProtectedRanges, and isNameInUse checks names
     * against the keys.
     */
    private final Map protectedRanges = new LinkedHashMap();
    private final Map namedRanges = new LinkedHashMap();
    private final Map attributes = new HashMap();
    private final Map rangeMap = new HashMap();
    private final List ranges = new ArrayList();
    private final Map frozenCache = new HashMap();
    private final Map pendingCache = new HashMap();
    private final List pendingRanges = new ArrayList();
    /**
     * Insertion-ordered sets: adding a cell twice keeps one entry at its first position.
     */
    private final Set changedCells = new LinkedHashSet();
    private final Set dirtyCells = new LinkedHashSet();
    private final List queuedCells = new ArrayList();
    /**
     * Keyed by identity, so two equal cells still get separate entries; each value holds the row
     * and column index the cell had when first recorded.
     */
    private final Map originalSizes = new IdentityHashMap();
    private final Map cellMetadata = new HashMap();
    private final Map styleUsage = new HashMap();
    /**
     * Reference counts per sheet key, kept by adjustStyleUsage; a key is absent rather than mapped
     * to 0 or less.
     */
    private final Map sheetReferences = new HashMap();
    private final Set cellStyleNames = new HashSet();
    private final Set columnStyleNames = new HashSet();
    private final Set rowStyleNames = new HashSet();

    /**
     * Without a workbook getSheetIndex returns -1, and getTabStyle returns null when neither the
     * tab nor the table style is set.
     */
    public Worksheet() {
    }

    public Worksheet(Workbook workbook) {
        this.workbook = workbook;
    }

    // ---- identity

    public Workbook getWorkbook() {
        return workbook;
    }

    public void setWorkbook(Workbook workbook) {
        this.workbook = workbook;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSheetName() {
        return name;
    }

    public String getAssociatedName() {
        // Falls back to the display name while no sheet key is set.
        return sheetKey != null ? sheetKey : name;
    }

    public String getSheetKey() {
        return sheetKey;
    }

    public void setSheetKey(String sheetKey) {
        this.sheetKey = sheetKey;
    }

    public String getSheetId() {
        // Falls back to the sheet key, which may itself still be null.
        return sheetId != null ? sheetId : sheetKey;
    }

    /** The label macros use for the sheet's module. */
    public String getSheetLabel() {
        return sheetLabel != null ? sheetLabel : name;
    }

    public int getSheetIndex() {
        // Compares by identity, so an equal but distinct sheet object is not found; -1 means no
        // workbook or not listed in it.
        if (workbook == null) {
            return -1;
        }
        Worksheet[] sheets = workbook.getSheets();
        for (int i = 0; i < sheets.length; i++) {
            if (sheets[i] == this) {
                return i;
            }
        }
        return -1;
    }

    public int getIndex() {
        return getSheetIndex();
    }

    public int getPosition() {
        return getSheetIndex();
    }

    /** A number unique within the sheet. */
    public synchronized int nextId() {
        // Pre-increment: on a fresh sheet the first id is 1, and the synchronized method keeps ids
        // distinct across threads calling it on the same sheet.
        return ++idCounter;
    }

    /** Renames the sheet; notify marks the workbook's layout changed. */
    public void rename(String newName, boolean notify) {
        this.name = newName;
        // Only the workbook's layout flag is touched; this sheet's own dirty flag stays as it was.
        if (notify && workbook != null) {
            workbook.setLayoutDirty(true);
        }
    }

    /** Renames the sheet and returns the sparkline groups that must be rebuilt for it. */
    public List renameSheet(String newName) {
        rename(newName, true);
        // A new list holding the same group objects, so the caller may change the list without
        // altering the sheet's own list.
        return new ArrayList(sparklineGroups);
    }

    public boolean isHidden() {
        return !visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isDirty() {
        return dirty;
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public boolean isAutoRecalc() {
        return autoRecalc;
    }

    public boolean isProtectedView() {
        return protectedView;
    }

    /** Whether the sheet holds anything besides cells that a copy must carry. */
    public boolean hasFeatures() {
        // Named ranges, the protection object, form controls and the cell bookkeeping sets are not
        // checked.
        return !mergedRanges.isEmpty() || !conditionalStyles.isEmpty() || !validations.isEmpty()
                || !sparklineGroups.isEmpty() || autoFilter != null || !frames.isEmpty() || !drawControls.isEmpty()
                || !protectedRanges.isEmpty();
    }

    // ---- size

    /** The largest row index holding content. */
    public int getRowCount() {
        return rowCount;
    }

    public void setRowCount(int rowCount) {
        this.rowCount = rowCount;
    }

    /** The largest column index holding content. */
    public int getColumnCount() {
        return columnCount;
    }

    public void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
    }

    public int getMaxRow() {
        return MAX_ROW_INDEX;
    }

    public int getMaxCol() {
        return MAX_COLUMN_INDEX;
    }

    public int getMaxRowIndex() {
        return MAX_ROW_INDEX;
    }

    public int getMaxColumnIndex() {
        return MAX_COLUMN_INDEX;
    }

    /** One past the last row index the stored rows cover (callers loop ri < limit and clamp to limit - 1). */
    public int getRowLimit() {
        // Scans from the end to the last stored row; a row stored at 10 with repeat count 5 gives
        // 15. With no stored row the result is 0.
        for (int i = rows.size() - 1; i >= 0; i--) {
            Row row = (Row) rows.get(i);
            if (row != null) {
                return i + row.getRepeatCount();
            }
        }
        return 0;
    }

    /** One past the last column index that any stored row or column header covers, as getRowLimit. */
    public int getLastColumn() {
        // Takes the largest of columnCount, the last header slot and each stored row's last cell
        // slot, then adds 1: columnCount 3, four header slots and a longest row of six cells give
        // max(3, 3, 5) + 1 = 6. Header repeat counts and cell offsets are not added in.
        int last = Math.max(columnCount, columnHeaders.size() - 1);
        for (Object o : rows) {
            if (o != null) {
                last = Math.max(last, ((Row) o).getCellCount() - 1);
            }
        }
        return Math.max(last, 0) + 1;
    }

    public int getUsedRowIndex() {
        // Never below rowCount, so setting a smaller used index does not shrink the reported
        // extent.
        return Math.max(usedRowIndex, rowCount);
    }

    public void setUsedRowIndex(int usedRowIndex) {
        this.usedRowIndex = usedRowIndex;
    }

    public int getUsedColumnIndex() {
        return Math.max(usedColumnIndex, columnCount);
    }

    public void setUsedColumnIndex(int usedColumnIndex) {
        this.usedColumnIndex = usedColumnIndex;
    }

    public int getUsedRowCount() {
        return getUsedRowIndex() + 1;
    }

    public int getUsedColumnCount() {
        return getUsedColumnIndex() + 1;
    }

    // ---- rows

    /**
     * The sheets that formulas of this sheet refer to, by sheet key, each with the cells (one-cell
     * ranges) of this sheet whose formulas refer to it.
     */
    public Map<String, List<Range2>> getDependentSheetMap() {
        // Walks each stored row's cell list once; the rows a repeated row covers and null cell
        // slots are not visited separately.
        Map<String, List<Range2>> map = new LinkedHashMap<>();
        for (Object r : rows) {
            if (r == null) {
                continue;
            }
            for (Object c : ((Row) r).getCells()) {
                Cell cell = (Cell) c;
                Expression expression = cell != null ? cell.getExpression() : null;
                if (expression == null || expression.getNode() == null) {
                    continue;
                }
                Set<String> keys = new LinkedHashSet<>();
                // A set per cell: a formula referring to the same sheet twice still adds its cell
                // once under that key.
                collectReferredSheetKeys(expression.getNode(), keys);
                for (String key : keys) {
                    // References back into this sheet are left out, so the map lists only other
                    // sheets.
                    if (!key.equals(getSheetKey())) {
                        map.computeIfAbsent(key, k -> new ArrayList<>()).add(
                                new Range2(this, cell.getRowIndex(), cell.getColumnIndex(), cell.getRowIndex(), cell.getColumnIndex()));
                    }
                }
            }
        }
        return map;
    }

    private static void collectReferredSheetKeys(Node node, Set<String> keys) {
        // Depth-first over the whole parse tree; only StringNode references carrying a key
        // contribute, and keys arrive in the order first met.
        if (node instanceof StringNode && ((StringNode) node).isReference() && ((StringNode) node).getKey() != null) {
            keys.add(((StringNode) node).getKey());
        }
        for (int i = 0; i < node.jjtGetNumChildren(); i++) {
            collectReferredSheetKeys(node.jjtGetChild(i), keys);
        }
    }

    public List getRows() {
        return rows;
    }

    /** The row stored exactly at index, or null. */
    public Row getExistingRow(int index) {
        // Slots covered by another row's repeat count return null here; getRowAt finds the
        // covering row.
        return index >= 0 && index < rows.size() ? (Row) rows.get(index) : null;
    }

    /** The stored row that covers index, or null. */
    public Row getRowAt(int index) {
        // Starts at the last slot when index lies past the list, and a negative index returns
        // null. Example: a row stored at 4 with repeat count 3 covers 4 to 6, so index 6 returns
        // it and index 7 returns null.
        for (int i = Math.min(index, rows.size() - 1); i >= 0; i--) {
            Row row = (Row) rows.get(i);
            if (row != null) {
                return i + row.getRepeatCount() > index ? row : null;
            }
        }
        return null;
    }

    /** The run of rows that covers index: a stored row with its repeat, or a gap. */
    public RowPlacement getRowRange(int index) {
        // Covered case: the count is what remains of the run from index, so a row at 4 with repeat
        // count 3 asked for 5 gives a count of 2.
        for (int i = Math.min(index, rows.size() - 1); i >= 0; i--) {
            Row row = (Row) rows.get(i);
            if (row != null) {
                if (i + row.getRepeatCount() > index) {
                    return new RowPlacement(this, row, i, row.getRepeatCount() - (index - i));
                }
                // Only the nearest stored row is tested; if it does not cover index, index lies in
                // a gap.
                break;
            }
        }
        // Gap case: the gap runs to the next stored slot, or to MAX_ROW_INDEX when none follows;
        // index 7 with the next row stored at 10 gives 3, and index 7 past the end of the list
        // gives 65529.
        int next = index + 1;
        while (next < rows.size() && rows.get(next) == null) {
            next++;
        }
        int count = next < rows.size() ? next - index : MAX_ROW_INDEX - index + 1;
        // The minimum of 1 keeps the count positive for an index beyond MAX_ROW_INDEX.
        return new RowPlacement(this, null, index, Math.max(count, 1));
    }

    /**
     * The row stored at index, created when missing. A repeated row that covers index is split so
     * that a row of its own starts at index and covers the rest of the run.
     */
    public synchronized Row getOrCreateRow(int index) {
        // Pads with null slots so that set(index) below stays in bounds.
        while (rows.size() <= index) {
            rows.add(null);
        }
        Row row = (Row) rows.get(index);
        if (row != null) {
            return row;
        }
        Row cover = null;
        int start = -1;
        // Looks back for a run that covers index; the nearest stored row decides, as in getRowAt.
        for (int i = index - 1; i >= 0; i--) {
            Row r = (Row) rows.get(i);
            if (r != null) {
                if (i + r.getRepeatCount() > index) {
                    cover = r;
                    start = i;
                }
                break;
            }
        }
        // Split example: a row at 2 with repeat count 5 covers 2 to 6; for index 4 the clone
        // starts at 4 with 5 - 2 = 3 rows (4 to 6) and the original keeps 2 (rows 2 and 3), so
        // each row stays covered by exactly one run.
        if (cover != null) {
            int total = cover.getRepeatCount();
            row = cover.clone();
            row.setIndex(index);
            row.setRepeatCount(total - (index - start));
            cover.setRepeatCount(index - start);
        } else {
            // Not inside any run: a fresh row owned by this sheet.
            row = new Row(this, index);
        }
        rows.set(index, row);
        return row;
    }

    public void addRow(Row row) {
        // Stores the row at its own index, replacing any row there; repeat counts of an earlier
        // run that covers this index are left unchanged.
        int index = row.getIndex();
        while (rows.size() <= index) {
            rows.add(null);
        }
        row.setSheet(this);
        rows.set(index, row);
    }

    // ---- columns

    public List getColumns() {
        return columns;
    }

    public Column getColumn(int index) {
        // Null both for an index outside the list and for a slot holding no column.
        return index >= 0 && index < columns.size() ? (Column) columns.get(index) : null;
    }

    public synchronized Column getOrCreateColumn(int index) {
        // Pads with null slots as getOrCreateRow does; no runs are involved for Column objects.
        while (columns.size() <= index) {
            columns.add(null);
        }
        Column column = (Column) columns.get(index);
        if (column == null) {
            column = new Column(this, index);
            columns.set(index, column);
        }
        return column;
    }

    public List getColumnInfos() {
        return columnHeaders;
    }

    public ColumnHeader getExistingColumnHeader(int index) {
        return index >= 0 && index < columnHeaders.size() ? (ColumnHeader) columnHeaders.get(index) : null;
    }

    /** The column header that covers index, or null. */
    public ColumnHeader getColumnInfo(int index) {
        // Same backward walk as getRowAt, using the header's repeat count.
        for (int i = Math.min(index, columnHeaders.size() - 1); i >= 0; i--) {
            ColumnHeader header = (ColumnHeader) columnHeaders.get(i);
            if (header != null) {
                return i + header.getRepeatCount() > index ? header : null;
            }
        }
        return null;
    }

    /** The column header stored at index, created when missing. */
    public synchronized ColumnHeader getOrCreateColumnInfo(int index) {
        // Only the exact slot is checked, so a header inside another header's run gets a header of
        // its own without shortening that run.
        ColumnHeader header = getExistingColumnHeader(index);
        if (header == null) {
            header = new ColumnHeader(getOrCreateColumn(index));
            setColumnInfo(index, header);
        }
        return header;
    }

    public void setColumnInfo(int index, ColumnHeader header) {
        // Passing null clears the slot; a non-null header is linked to the Column at index, which
        // is created when missing.
        while (columnHeaders.size() <= index) {
            columnHeaders.add(null);
        }
        columnHeaders.set(index, header);
        if (header != null) {
            header.setColumn(getOrCreateColumn(index));
        }
    }

    /** The run of columns that covers index: a stored header with its repeat, or a gap. */
    public ColumnRange getColumnRange(int index) {
        // Mirrors getRowRange: inside a run the count is what remains of it, in a gap it runs to
        // the next stored header or to MAX_COLUMN_INDEX, and it is never below 1.
        for (int i = Math.min(index, columnHeaders.size() - 1); i >= 0; i--) {
            ColumnHeader header = (ColumnHeader) columnHeaders.get(i);
            if (header != null) {
                if (i + header.getRepeatCount() > index) {
                    return new ColumnRange(this, header, index, header.getRepeatCount() - (index - i));
                }
                break;
            }
        }
        int next = index + 1;
        while (next < columnHeaders.size() && columnHeaders.get(next) == null) {
            next++;
        }
        int count = next < columnHeaders.size() ? next - index : MAX_COLUMN_INDEX - index + 1;
        return new ColumnRange(this, null, index, Math.max(count, 1));
    }

    // ---- cells

    /** The cell at (row, column), created with its row when missing. */
    public Cell getOrCreateCell(int row, int column) {
        // May split a repeated row (see getOrCreateRow) before the cell is looked up or made in
        // it.
        return getOrCreateRow(row).getOrCreateCell(column);
    }

    /** The stored cell that covers (row, column), or null. */
    public Cell getExistingCell(int row, int column) {
        // Never creates rows or cells; finds the covering row first, then the covering cell in it.
        Row r = getRowAt(row);
        if (r == null) {
            return null;
        }
        List cells = r.getCells();
        // Same walk as getRowAt over the row's cells, treating getOffset() as the number of
        // columns a cell covers: a cell at column 2 with offset 3 answers for columns 2 to 4, and
        // column 5 gives null.
        for (int i = Math.min(column, cells.size() - 1); i >= 0; i--) {
            Cell cell = (Cell) cells.get(i);
            if (cell != null) {
                return i + cell.getOffset() > column ? cell : null;
            }
        }
        return null;
    }

    public Cell getCell(int row, int column) {
        return getExistingCell(row, column);
    }

    public Cell getCellAt(int row, int column) {
        return getExistingCell(row, column);
    }

    public Cell findCell(int row, int column) {
        return getExistingCell(row, column);
    }

    /** The cell for an A1 address such as "B3" (a sheet prefix is ignored). */
    public Cell getCellByRef(String ref) {
        // index[0] is taken as the row and index[1] as the column; unlike getCell this creates the
        // cell, and may split a run, when missing.
        int[] index = FormulaExpression.parseCellIndex(ref.substring(ref.lastIndexOf('.') + 1));
        return getOrCreateCell(index[0], index[1]);
    }

    public CellReference getCellReference(int row, int column) {
        // Creates the cell when missing, as getCellByRef does.
        return new CellReference(getOrCreateCell(row, column), true, true);
    }

    /** The cell covering (row, column) with the rows and columns it covers from there. */
    public CellLocation getCellInfo(int row, int column) {
        // The row count comes from getRowRange, the run that covers row.
        RowPlacement placement = getRowRange(row);
        Cell cell = getExistingCell(row, column);
        int columnSpan;
        if (cell != null) {
            // Columns left in the cell's coverage: a cell at column 2 with offset 3 asked for
            // column 3 gives 2 + 3 - 3 = 2.
            columnSpan = cell.getColumnIndex() + cell.getOffset() - column;
        } else {
            columnSpan = 1;
            Row r = placement.getRow();
            if (r != null) {
                List cells = r.getCells();
                // No covering cell: the span runs to the next stored cell of the row, or to the
                // last column when none follows or no row covers the index.
                int next = column + 1;
                while (next < cells.size() && cells.get(next) == null) {
                    next++;
                }
                columnSpan = next < cells.size() ? next - column : MAX_COLUMN_INDEX - column + 1;
            } else {
                columnSpan = MAX_COLUMN_INDEX - column + 1;
            }
        }
        // The span is kept at least 1, as in getRowRange.
        return new CellLocation(this, cell, row, column, placement.getCount(), Math.max(columnSpan, 1));
    }

    public CellLocation getReadOnlyCell(int row, int column) {
        return getCellInfo(row, column);
    }

    public CellStyle2 getCellStyle(int row, int column) {
        Cell cell = getExistingCell(row, column);
        // Uncovered positions get the shared empty style rather than null.
        return cell != null ? cell.getCellStyle() : CellStyle2.EMPTY_CELLSTYLE;
    }

    /** Stores a cell that a loader built for its row. */
    public void addCellToRow(Cell cell) {
        Row row = cell.getRow();
        // A loader-built row not yet stored at its index is stored first, replacing whatever
        // occupied that slot.
        if (row != null && getExistingRow(row.getIndex()) != row) {
            addRow(row);
        }
        // A cell with no row is not stored anywhere.
        if (row != null) {
            row.addCell(cell);
        }
    }

    /** A range of count rows and columns from (startRow, startColumn). */
    public Range2 getRange(int startRow, int startColumn, int rowCount, int columnCount, boolean autoFill, int autoRowType) {
        // Counts become inclusive ends: start row 3 with 2 rows gives rows 3 to 4.
        return new Range2(this, startRow, startColumn, startRow + rowCount - 1, startColumn + columnCount - 1);
    }

    // ---- cell bookkeeping

    /** The sheet's formula cells: a cell's expression adds it (addDirtyCell), resetContent removes it. */
    public Set getPendingCells() {
        return dirtyCells;
    }

    public void addQueuedCell(Cell cell) {
        queuedCells.add(cell);
    }

    public void addDirtyCell(Cell cell) {
        dirtyCells.add(cell);
    }

    public void removeDirtyCell(Cell cell) {
        dirtyCells.remove(cell);
    }

    public List getChangedCells() {
        // A copy in insertion order, so callers can iterate while cells are added or removed.
        return new ArrayList(changedCells);
    }

    public void addChangedCell(Cell cell) {
        changedCells.add(cell);
    }

    public void removeChangedCell(Cell cell) {
        changedCells.remove(cell);
    }

    public void recordOriginalSize(Cell cell) {
        // Only the first recording counts; later calls keep the indices from that time until
        // removeOriginalSize drops the entry.
        if (!originalSizes.containsKey(cell)) {
            originalSizes.put(cell, new int[] {cell.getRowIndex(), cell.getColumnIndex()});
        }
    }

    public void removeOriginalSize(Cell cell) {
        originalSizes.remove(cell);
    }

    public Map getCellMetadata() {
        return cellMetadata;
    }

    public List getPendingRanges() {
        return pendingRanges;
    }

    public void addPendingRange(Range2 range) {
        pendingRanges.add(range);
    }

    public Map getPendingCache() {
        return pendingCache;
    }

    public Map getFrozenCache() {
        return frozenCache;
    }

    public Map getAttributes() {
        return attributes;
    }

    public Map getRangeMap() {
        return rangeMap;
    }

    public List getRanges() {
        return ranges;
    }

    /** The sheet's cell ranges that overlap the given area. */
    public List getCellRanges(int startRow, int startCol, int endRow, int endCol) {
        List found = new ArrayList();
        for (Object o : ranges) {
            Range2 r = (Range2) o;
            // Inclusive overlap test: a range ending at row 5 overlaps an area starting at row 5.
            if (r.getStartRow() <= endRow && r.getEndRow() >= startRow
                    && r.getStartColumn() <= endCol && r.getEndColumn() >= startCol) {
                found.add(r.toCellRange());
            }
        }
        return found;
    }

    public void removeRanges(Range2 range) {
        for (Iterator it = ranges.iterator(); it.hasNext();) {
            Range2 r = (Range2) it.next();
            // Only ranges wholly inside are removed; ones that merely overlap stay.
            if (r.getStartRow() >= range.getStartRow() && r.getEndRow() <= range.getEndRow()
                    && r.getStartColumn() >= range.getStartColumn() && r.getEndColumn() <= range.getEndColumn()) {
                it.remove();
            }
        }
    }

    /** Marks the cells of range to be refreshed after a change of their contents or layout. */
    public void applyRangeChange(Range2 range, boolean layoutChanged, boolean notify) {
        // Queues the range for getPendingRanges; the workbook's layout flag is set only with
        // layoutChanged and a workbook, and this sheet's dirty flag only with notify.
        addPendingRange(range);
        if (layoutChanged && workbook != null) {
            workbook.setLayoutDirty(true);
        }
        if (notify) {
            setDirty(true);
        }
    }

    // ---- style names

    public String getStyleName() {
        return styleName;
    }

    public void addCellStyleName(String name) {
        cellStyleNames.add(name);
    }

    public void addColumnStyleName(String name) {
        columnStyleNames.add(name);
    }

    public void addRowStyleName(String name) {
        rowStyleNames.add(name);
    }

    /** Counts this sheet's formula references into the sheet with the given key, up or (remove) down. */
    public void adjustStyleUsage(String sheetKey, boolean remove) {
        Integer count = (Integer) sheetReferences.get(sheetKey);
        // A missing count counts as 0: removing with no entry gives -1, and any result of 0 or
        // less drops the key, so every stored count is positive.
        int next = (count == null ? 0 : count) + (remove ? -1 : 1);
        if (next > 0) {
            sheetReferences.put(sheetKey, next);
        } else {
            sheetReferences.remove(sheetKey);
        }
    }

    /** How many formula references of this sheet point into the sheet with the given key. */
    public int getSheetReferenceCount(String sheetKey) {
        Integer count = (Integer) sheetReferences.get(sheetKey);
        return count == null ? 0 : count;
    }

    public void putStyleUsage(String style, Integer count) {
        styleUsage.put(style, count);
    }

    /** Gives each listed cell the browser style its style rule maps to. */
    public void applyStyleGroups(Map ruleToStyle, List cells) {
        for (Object o : cells) {
            Cell cell = (Cell) o;
            // Cells whose style name maps to nothing or to a non-String value keep their style.
            Object style = ruleToStyle.get(cell.getStyleName());
            if (style instanceof String) {
                cell.setStyleName((String) style);
            }
        }
    }

    public TableStyle2 getTableStyle() {
        return tableStyle;
    }

    public void setTableStyle(TableStyle2 tableStyle) {
        this.tableStyle = tableStyle;
    }

    public void applyTableStyle(TableStyle2 style) {
        // Unlike setTableStyle, this also marks the sheet dirty.
        this.tableStyle = style;
        setDirty(true);
    }

    public void setTableStyleName(String tableStyleName) {
        this.tableStyleName = tableStyleName;
    }

    /** The sheet's table style, else the workbook's default sheet style. */
    public TableStyle2 getResolvedTableStyle() {
        // The workbook's sheet properties serve as the default; with neither the result is null.
        if (tableStyle != null) {
            return tableStyle;
        }
        return workbook != null ? workbook.getSheetProperties() : null;
    }

    /** The style of the sheet's tab (its colour). */
    public TableStyle2 getTabStyle() {
        return tabStyle != null ? tabStyle : getResolvedTableStyle();
    }

    // ---- merges

    public Map<Cell, Range2> getMergedRanges() {
        return mergedRanges;
    }

    /** Merges the cell with the cells next to it; the spans are kept as given. */
    public void mergeCell(Cell cell, int firstSpan, int secondSpan) {
        // Example: an anchor at row 3, column 2 with spans 2 and 4 gives rows 3 to 4 and columns 2
        // to 5; a second call for the same anchor replaces the earlier merge.
        mergeSpans.put(cell, new int[] {firstSpan, secondSpan});
        mergedRanges.put(cell, new Range2(this, cell.getRowIndex(), cell.getColumnIndex(),
                cell.getRowIndex() + firstSpan - 1, cell.getColumnIndex() + secondSpan - 1));
        setDirty(true);
    }

    public void unmergeCell(Cell cell) {
        // Only a merge anchored at this cell is removed; a merge that merely contains it stays.
        mergeSpans.remove(cell);
        mergedRanges.remove(cell);
        setDirty(true);
    }

    /** Unmerges every merge whose anchor lies in range. */
    public void unmergeRange(app.sheet.CellRange range) {
        for (Iterator<Map.Entry<Cell, Range2>> it = mergedRanges.entrySet().iterator(); it.hasNext();) {
            Cell anchor = it.next().getKey();
            // The range's own sheet name is passed, so only the anchor's position is tested;
            // merges anchored outside but reaching into range stay.
            if (range.contains(range.getSheetName(), anchor.getRowIndex(), anchor.getColumnIndex())) {
                // Removing through the iterator avoids a ConcurrentModificationException while
                // walking the map.
                it.remove();
                mergeSpans.remove(anchor);
            }
        }
        setDirty(true);
    }

    /** The spans the cell was merged with, {1, 1} for a cell that is not merged. */
    public int[] getMergeSpan(Cell cell) {
        int[] span = mergeSpans.get(cell);
        // A copy, so callers cannot change the stored spans through the returned array.
        return span != null ? span.clone() : new int[] {1, 1};
    }

    public Range2 getMergedRange(Cell cell) {
        // The anchor's own merge is found directly; otherwise a linear scan returns the first
        // merge, in insertion order, that contains the cell.
        Range2 own = mergedRanges.get(cell);
        if (own != null) {
            return own;
        }
        for (Range2 range : mergedRanges.values()) {
            if (cell.getRowIndex() >= range.getStartRow() && cell.getRowIndex() <= range.getEndRow()
                    && cell.getColumnIndex() >= range.getStartColumn() && cell.getColumnIndex() <= range.getEndColumn()) {
                return range;
            }
        }
        return null;
    }

    public boolean isInMergedRange(int row, int column) {
        // Linear scan with inclusive bounds on every merge.
        for (Range2 range : mergedRanges.values()) {
            if (row >= range.getStartRow() && row <= range.getEndRow() && column >= range.getStartColumn()
                    && column <= range.getEndColumn()) {
                return true;
            }
        }
        return false;
    }

    /** The merges that overlap the area, as cell ranges. */
    public List<app.sheet.CellRange> getMergedRanges(int startRow, int startColumn, int endRow, int endColumn) {
        List<app.sheet.CellRange> found = new ArrayList<>();
        for (Range2 range : mergedRanges.values()) {
            // Inclusive overlap test; results carry the sheet key and are new objects, not the
            // stored ranges.
            if (range.getStartRow() <= endRow && range.getEndRow() >= startRow && range.getStartColumn() <= endColumn
                    && range.getEndColumn() >= startColumn) {
                found.add(new app.sheet.CellRange(getSheetKey(), range.getStartRow(), range.getStartColumn(),
                        range.getEndRow(), range.getEndColumn()));
            }
        }
        return found;
    }

    // ---- conditional formats

    public Map<Integer, ConditionalStyleObject> getConditionalStyleMap() {
        return conditionalStyles;
    }

    public Map<Integer, ConditionalStyleObject> getConditionalStyleObjects() {
        return conditionalStyles;
    }

    public Collection<Integer> getConditionalStyleKeys() {
        return conditionalStyles.keySet();
    }

    /** The ids of the conditional formats, first applied first. */
    public List<Integer> getSequence() {
        return sequence;
    }

    /** Adds a conditional format over ranges and returns its id. */
    public int addConditionalStyle(List ranges, ConditionalStyle style, CONDITIONALSTYLE_THEME theme, boolean changeTextColor,
            boolean hideText) {
        // The id comes from nextId and the ranges are normalized.
        int id = nextId();
        putConditionalStyle(id, ranges, true, style, theme, changeTextColor, hideText);
        return id;
    }

    public void putConditionalStyle(int id, List ranges, boolean normalize, ConditionalStyle style, CONDITIONALSTYLE_THEME theme,
            boolean changeTextColor, boolean hideText) {
        ConditionalStyleObject object = new ConditionalStyleObject();
        // The ranges are copied into a new list before wrapping, so the caller's list is not held.
        object.setSpecialRange(new RangeList2(new ArrayList(ranges), normalize));
        object.setConditionalStyle(style);
        object.setThemeType(theme);
        object.setChangeTextColor(changeTextColor);
        object.setHideText(hideText);
        // An existing id is replaced but keeps its place in sequence.
        conditionalStyles.put(id, object);
        if (!sequence.contains(id)) {
            sequence.add(id);
        }
        setDirty(true);
    }

    public ConditionalStyleObject removeConditionalStyle(int id) {
        // Integer.valueOf makes this remove the id value; remove(int) would take it as a list
        // position.
        sequence.remove(Integer.valueOf(id));
        setDirty(true);
        // Returns the removed format, or null when no format had this id; sequence and the dirty
        // flag are updated either way.
        return conditionalStyles.remove(id);
    }

    /** Moves the format with id to position in the order. */
    public void moveSequenceEntry(int id, int position) {
        // Unknown ids leave the order unchanged. The position is clamped after removal: with
        // sequence [5, 7, 9], moving 9 to 0 gives [9, 5, 7] and moving 5 to 10 gives [7, 9, 5].
        if (sequence.remove(Integer.valueOf(id))) {
            sequence.add(Math.max(0, Math.min(position, sequence.size())), id);
        }
    }

    /** Removes the formats whose ranges all lie inside range. */
    public void removeConditionalStyles(Range2 range, boolean inside, boolean notify) {
        for (Iterator<Map.Entry<Integer, ConditionalStyleObject>> it = conditionalStyles.entrySet().iterator(); it.hasNext();) {
            Map.Entry<Integer, ConditionalStyleObject> entry = it.next();
            RangeList2 list = entry.getValue().getSpecialRange();
            // all is true only for a non-empty list whose every range lies inside range; formats
            // with no range list count as not inside.
            boolean all = list != null && !list.getRanges().isEmpty();
            if (list != null) {
                for (Object o : list.getRanges()) {
                    Range2 r = (Range2) o;
                    if (!(r.getStartRow() >= range.getStartRow() && r.getEndRow() <= range.getEndRow()
                            && r.getStartColumn() >= range.getStartColumn() && r.getEndColumn() <= range.getEndColumn())) {
                        all = false;
                    }
                }
            }
            // With inside true, formats wholly inside are removed; with inside false, every other
            // format is removed, including those with no ranges.
            if (all == inside) {
                it.remove();
                // The key is an Integer, so this removes the id value, not a position.
                sequence.remove(entry.getKey());
            }
        }
        if (notify) {
            setDirty(true);
        }
    }

    /** Removes the formats of the given kind over exactly these ranges. */
    public void removeMatchingCondition(List ranges, CONDITIONALSTYLE_THEME theme) {
        for (Iterator<Map.Entry<Integer, ConditionalStyleObject>> it = conditionalStyles.entrySet().iterator(); it.hasNext();) {
            Map.Entry<Integer, ConditionalStyleObject> entry = it.next();
            ConditionalStyleObject object = entry.getValue();
            // Themes compare by identity and ranges by List.equals, so the same ranges in another
            // order do not match.
            if (object.getThemeType() == theme && object.getSpecialRange() != null
                    && object.getSpecialRange().getRanges().equals(ranges)) {
                it.remove();
                sequence.remove(entry.getKey());
            }
        }
    }

    /** Marks every format to be evaluated again. */
    public void updateConditionalStyles() {
        for (ConditionalStyleObject object : conditionalStyles.values()) {
            // Only the calculated flag is reset; ranges, styles and the order stay.
            object.setCalculated(false);
        }
    }

    public void addStyleRule(List ranges, ConditionalStyle rule) {
        // Added with no theme, without changing text colour and without hiding text; the new id is
        // not returned here.
        addConditionalStyle(ranges, rule, CONDITIONALSTYLE_THEME.NO_THEME, false, false);
    }

    // ---- validations

    /** Validations with the ranges each applies to. */
    public Map getValidations() {
        return validations;
    }

    public Map getContentValidationRanges() {
        return validations;
    }

    public void addValidationName(String name) {
        validationNames.add(name);
    }

    /** Adds the validations of a map from validation to ranges. */
    public void applyValidationMap(Map map) {
        for (Object o : map.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            // Ranges are appended to any existing list for the same validation, so duplicates can
            // build up.
            List list = (List) validations.get(entry.getKey());
            if (list == null) {
                list = new ArrayList();
                validations.put(entry.getKey(), list);
            }
            Object value = entry.getValue();
            // A collection value is added element by element; any other value is added as one
            // element.
            if (value instanceof Collection) {
                list.addAll((Collection) value);
            } else {
                list.add(value);
            }
        }
        setDirty(true);
    }

    /** Re-registers ranges that were pasted with their validations. */
    public void applyValidations(List collectedRanges) {
        for (Object o : collectedRanges) {
            if (o instanceof Range2) {
                refreshValidationRange((Range2) o);
            }
        }
    }

    /** Drops the parts of validation ranges that range covers, and validations left empty. */
    public void refreshValidationRange(Range2 range) {
        // The area takes this sheet's key, so the cut depends only on positions within the sheet.
        app.sheet.CellRange area = new app.sheet.CellRange(getSheetKey(), range.getStartRow(), range.getStartColumn(),
                range.getEndRow(), range.getEndColumn());
        for (Iterator it = validations.entrySet().iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry) it.next();
            List list = (List) entry.getValue();
            // Each list is cut with excludeRange; a validation left with no range is removed.
            List kept = excludeRange(list, area);
            if (kept.isEmpty()) {
                it.remove();
            } else {
                entry.setValue(kept);
            }
        }
    }

    /** The cells that a list validation applies to. */
    public Collection getListValidatedCells() {
        List cells = new ArrayList();
        for (Object o : validations.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            ContentValidation cv = (ContentValidation) entry.getKey();
            // Only list-type validations are considered.
            if (cv.getConditionType() != com.adventnet.zoho.websheet.model.util.ConditionalFormatOperator.ConditionType.LIST) {
                continue;
            }
            for (Object r : (List) entry.getValue()) {
                Range2 range = (Range2) r;
                for (int i = range.getStartRow(); i <= range.getEndRow(); i++) {
                    for (int j = range.getStartColumn(); j <= range.getEndColumn(); j++) {
                        // Only existing covering cells are added; a cell with an offset, or one
                        // inside several ranges, can appear more than once.
                        Cell cell = getExistingCell(i, j);
                        if (cell != null) {
                            cells.add(cell);
                        }
                    }
                }
            }
        }
        return cells;
    }

    // ---- sparklines

    public List<SparklinesGroup> getSparklineGroups() {
        return sparklineGroups;
    }

    public List getSparklinesGroups() {
        return sparklineGroups;
    }

    public SparklinesGroup getSparklinesGroup(int index) {
        // Null for an index outside the list.
        return index >= 0 && index < sparklineGroups.size() ? (SparklinesGroup) sparklineGroups.get(index) : null;
    }

    public void setSparklineGroups(List groups) {
        // The given list is stored as is, so later addSparklineGroup calls append to the caller's
        // list.
        this.sparklineGroups = groups;
    }

    public void addSparklineGroup(SparklinesGroup group) {
        // Appends without checking for the same group already present.
        sparklineGroups.add(group);
        setDirty(true);
    }

    public void addSparklinesGroup(SparklinesGroup group) {
        addSparklineGroup(group);
    }

    // ---- filter, protection, controls, frames

    public Range2 getPrintArea() {
        return printArea;
    }

    public void setPrintArea(Range2 printArea) {
        this.printArea = printArea;
    }

    public AutoFilter getAutoFilter() {
        return autoFilter;
    }

    public void setAutoFilter(AutoFilter autoFilter) {
        this.autoFilter = autoFilter;
    }

    public void removeAutoFilter() {
        // Rows the filter hid are shown again before the filter is dropped, so none stay hidden by
        // a filter that is gone.
        clearVisibleFilter();
        this.autoFilter = null;
    }

    /** Shows again the rows the filter hid. */
    public void clearVisibleFilter() {
        for (Object o : rows) {
            Row row = (Row) o;
            // Only rows whose visibility is "filter" change; rows hidden any other way stay
            // hidden. The dirty flag is set even when nothing changed.
            if (row != null && "filter".equals(row.getVisibility())) {
                row.setVisibility("visible", false);
            }
        }
        setDirty(true);
    }

    public Protection getProtection() {
        return protection;
    }

    public void setProtection(Protection protection) {
        this.protection = protection;
    }

    public void protect(Protection protection) {
        // Unlike setProtection, this also marks the sheet dirty.
        this.protection = protection;
        setDirty(true);
    }

    /** Protected ranges by key. */
    public Map getProtectedRanges() {
        return protectedRanges;
    }

    /** Drops protected ranges that lie inside range. */
    public void updateProtectedRanges(Range2 range) {
        // Only List values are trimmed, and only ranges wholly inside range are removed; a list
        // that ends up empty stays under its key.
        for (Object o : protectedRanges.values()) {
            if (o instanceof List) {
                for (Iterator it = ((List) o).iterator(); it.hasNext();) {
                    Object r = it.next();
                    if (r instanceof Range2 && ((Range2) r).getStartRow() >= range.getStartRow()
                            && ((Range2) r).getEndRow() <= range.getEndRow()
                            && ((Range2) r).getStartColumn() >= range.getStartColumn()
                            && ((Range2) r).getEndColumn() <= range.getEndColumn()) {
                        it.remove();
                    }
                }
            }
        }
    }

    /** Who may write to the sheet. */
    public AccessSettings getAccessSettings() {
        // Any protection object, whatever its settings, gives "protected".
        return new AccessSettings(protection == null ? "write" : "protected");
    }

    /** The write mode of a sheet. */
    public static class AccessSettings {

        private final String writeMode;

        AccessSettings(String writeMode) {
            this.writeMode = writeMode;
        }

        public String getWriteMode() {
            return writeMode;
        }
    }

    public FormList getFormControls() {
        return formControls;
    }

    public void setFormControls(FormList formControls) {
        this.formControls = formControls;
    }

    public FormComponent findFormComponent(String name) {
        // A null name or no form list gives null.
        if (formControls == null || name == null) {
            return null;
        }
        for (Object o : formControls.getForms()) {
            FormComponent form = (FormComponent) o;
            if (name.equals(form.getName())) {
                return form;
            }
        }
        return null;
    }

    public void removeFormControl(String name) {
        // The draw control under name is removed even when no form of that name was found.
        FormComponent form = findFormComponent(name);
        if (form != null) {
            formControls.getForms().remove(form);
        }
        drawControls.remove(name);
    }

    /** Adds a form button with the shape that shows it. */
    public void addFormButton(FormComponent form, DrawControl control) {
        // The form list is made on first use; the draw control is stored under the form's name,
        // replacing any earlier one.
        if (formControls == null) {
            formControls = new FormList();
        }
        formControls.addForm(form);
        drawControls.put(form.getName(), control);
    }

    public void addDrawControl(DrawControl control) {
        drawControls.put(control.getName(), control);
    }

    /**
     * Null when no control is stored under name.
     */
    public DrawControl getDrawControl(String name) {
        return (DrawControl) drawControls.get(name);
    }

    public List getFrames() {
        return frames;
    }

    public void addFrame(Frame frame) {
        frames.add(frame);
    }

    // ---- names

    /** Names defined on this sheet, by name. */
    public Map getNamedRanges() {
        return namedRanges;
    }

    public boolean hasNamedReference(String name) {
        // Sheet-local names are checked first, then the workbook's names when there is a workbook.
        return name != null && (namedRanges.containsKey(name) || workbook != null && workbook.findNamedRange(name) != null);
    }

    /** Whether name is used by a sheet-local name or a protected range of the sheet. */
    public boolean isNameInUse(String name) {
        // Workbook-level names are not checked here, unlike hasNamedReference.
        return namedRanges.containsKey(name) || protectedRanges.containsKey(name);
    }

    // ---- structure

    /**
     * Inserts rows: count rows (endRow - startRow + 1) are inserted before targetRow. Returns the
     * ranges that were inserted.
     */
    public List insertRows(int startRow, int endRow, int targetRow) {
        // Example: rows 5 to 7 inserted before row 10 gives count 3; old rows from 10 on move down
        // by 3, and the returned range covers rows 10 to 12 across every column.
        int count = endRow - startRow + 1;
        shiftRows(targetRow, count);
        List inserted = new ArrayList();
        inserted.add(new Range2(this, targetRow, 0, targetRow + count - 1, MAX_COLUMN_INDEX));
        return inserted;
    }

    /** Deletes count rows from index and returns the rows removed. */
    public List deleteRows(int index, int count) {
        List removed = new ArrayList();
        // Only stored rows are collected, so a run counts once under its start row; slots past the
        // list are skipped.
        for (int i = index; i < index + count && i < rows.size(); i++) {
            if (rows.get(i) != null) {
                removed.add(rows.get(i));
            }
        }
        // Shifting everything from index + count up by count drops the deleted slots.
        shiftRows(index + count, -count);
        return removed;
    }

    private void shiftRows(int from, int delta) {
        // Inserting past the end of the list has nothing to move.
        if (from >= rows.size() && delta >= 0) {
            return;
        }
        // When from lies in the list or inside a run, a row is made to start exactly at from,
        // splitting any run across it, so the splice below cuts between runs.
        if (from < rows.size() || getRowAt(from) != null) {
            getOrCreateRow(from);
        }
        // head keeps the slots before from, or before from + delta when deleting; tail keeps slots
        // from from on. Deleting 3 rows at 2 gives from 5, head holds slots 0 to 1, and the old
        // row at 5 becomes row 2.
        List head = new ArrayList(rows.subList(0, Math.min(from + Math.min(delta, 0), rows.size())));
        List tail = new ArrayList(rows.subList(Math.min(from, rows.size()), rows.size()));
        // When inserting, delta null slots open the gap before the tail.
        for (int i = 0; i < delta; i++) {
            head.add(null);
        }
        head.addAll(tail);
        // Renumbers every stored row to its new slot.
        for (int i = 0; i < head.size(); i++) {
            Row row = (Row) head.get(i);
            if (row != null) {
                row.setIndex(i);
            }
        }
        // The list is replaced, not edited in place.
        rows = head;
        // rowCount moves with delta but not below 0.
        rowCount = Math.max(0, rowCount + delta);
        setDirty(true);
    }

    /** Inserts count columns before from; returns the column ranges that were inserted. */
    public List<app.sheet.CellRange> insertColumns(int from, int to, int count) {
        // Example: count 2 at from 4 moves cells and columns at 4 and after right by 2, and
        // reports columns 4 to 5 over every row.
        shiftColumns(from, count);
        List<app.sheet.CellRange> inserted = new ArrayList<>();
        inserted.add(new app.sheet.CellRange(getSheetKey(), 0, from, MAX_ROW_INDEX, from + count - 1));
        return inserted;
    }

    /** Deletes count columns from index; returns the column ranges removed. */
    public List deleteColumns(int index, int count) {
        List removed = new ArrayList();
        // The removed area is built before shifting, so it describes the columns as they were.
        removed.add(new app.sheet.CellRange(getSheetKey(), 0, index, MAX_ROW_INDEX, index + count - 1));
        shiftColumns(index + count, -count);
        return removed;
    }

    private void shiftColumns(int from, int delta) {
        for (Object o : rows) {
            Row row = (Row) o;
            // On insert, rows whose cell list ends before from have nothing to move.
            if (row == null || from >= row.getCells().size() && delta >= 0) {
                continue;
            }
            List cells = row.getCells();
            // Same splice as shiftRows: inserting 2 at 3 into [a, b, c, d] gives [a, b, c, null,
            // null, d]; deleting 1 at 1 (from 2, delta -1) gives [a, c, d].
            List head = new ArrayList(cells.subList(0, Math.min(from + Math.min(delta, 0), cells.size())));
            for (int i = 0; i < delta; i++) {
                head.add(null);
            }
            head.addAll(cells.subList(Math.min(from, cells.size()), cells.size()));
            // Each row gets a new list through setCells.
            row.setCells(head);
        }
        // Column objects are spliced the same way and renumbered to their new slots.
        List head = new ArrayList(columns.subList(0, Math.min(from + Math.min(delta, 0), columns.size())));
        for (int i = 0; i < delta; i++) {
            head.add(null);
        }
        if (from < columns.size()) {
            head.addAll(columns.subList(from, columns.size()));
        }
        for (int i = 0; i < head.size(); i++) {
            Column column = (Column) head.get(i);
            if (column != null) {
                column.setIndex(i);
            }
        }
        columns = head;
        // Headers are spliced likewise; they keep their links to the Column objects renumbered
        // above.
        List headers = new ArrayList(columnHeaders.subList(0, Math.min(from + Math.min(delta, 0), columnHeaders.size())));
        for (int i = 0; i < delta; i++) {
            headers.add(null);
        }
        if (from < columnHeaders.size()) {
            headers.addAll(columnHeaders.subList(from, columnHeaders.size()));
        }
        columnHeaders = headers;
        // columnCount moves with delta but not below 0.
        columnCount = Math.max(0, columnCount + delta);
        setDirty(true);
    }

    /**
     * The area (startRow, startCol)-(endRow, endCol) moved one row down (vertical) or one column
     * right, limited by the given bound when there is one.
     */
    public app.sheet.CellRange shiftRange(int startRow, int startCol, int endRow, int endCol, boolean horizontal,
            OptionalInt bound) {
        // Example: (2, 1)-(5, 3) moved down gives (3, 1)-(6, 3); with a bound of 5 the end row
        // stays 5.
        int dRow = horizontal ? 0 : 1;
        int dCol = horizontal ? 1 : 0;
        int newEndRow = endRow + dRow;
        int newEndCol = endCol + dCol;
        // The bound limits only the end edge along the shift; the start always moves by one.
        if (bound.isPresent()) {
            if (horizontal) {
                newEndCol = Math.min(newEndCol, bound.getAsInt());
            } else {
                newEndRow = Math.min(newEndRow, bound.getAsInt());
            }
        }
        return new app.sheet.CellRange(getSheetKey(), startRow + dRow, startCol + dCol, newEndRow, newEndCol);
    }

    /** A copy of the sheet in the same workbook, rows and cells included. */
    @Override
    public Worksheet clone() {
        return copy(workbook, true);
    }

    /** Drops the count of references from this sheet into the sheet with the given key. */
    public void removeSheetReferences(String sheetKey) {
        sheetReferences.remove(sheetKey);
    }

    /** A copy of the sheet for workbook; withCells copies the rows and their cells too. */
    public Worksheet copy(Workbook target, Boolean withCells) {
        Worksheet copy;
        try {
            // Object.clone copies every field, so final collections such as named ranges,
            // protected ranges, frames, draw controls and the caches stay shared between the two
            // sheets; only the collections reassigned below are separate.
            copy = (Worksheet) super.clone();
        } catch (CloneNotSupportedException e) {
            // Cannot occur while the class implements Cloneable; it is wrapped so callers need not
            // handle it.
            throw new IllegalStateException(e);
        }
        copy.workbook = target;
        // Starts empty; without withCells the copy has no rows at all.
        copy.rows = new ArrayList();
        copy.columns = new ArrayList(columns);
        copy.columnHeaders = new ArrayList(columnHeaders);
        copy.sparklineGroups = new ArrayList(sparklineGroups);
        // New maps and lists, but the Range2, Column, header, group and format objects in them are
        // shared with the original.
        copy.mergedRanges = new LinkedHashMap<>(mergedRanges);
        copy.mergeSpans = new HashMap<>(mergeSpans);
        copy.conditionalStyles = new LinkedHashMap<>(conditionalStyles);
        copy.sequence = new ArrayList(sequence);
        copy.validations = new LinkedHashMap(validations);
        // Each validation's range list is copied too, so trimming ranges on one sheet does not
        // change the other's lists.
        for (Object o : copy.validations.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            entry.setValue(new ArrayList((List) entry.getValue()));
        }
        copy.validationNames = new LinkedHashSet(validationNames);
        // Boolean.TRUE.equals treats null as false.
        if (Boolean.TRUE.equals(withCells)) {
            for (Object o : rows) {
                Row row = (Row) o;
                // Null slots are kept so that every cloned row stays at its index; each clone is
                // reattached to the copy.
                Row r = row == null ? null : row.clone();
                if (r != null) {
                    r.setSheet(copy);
                }
                copy.rows.add(r);
            }
        }
        return copy;
    }

    // ---- range helpers

    /** The cells whose formulas refer into source and must move with it to target. */
    public static Collection collectDependents(Range2 source, Range2 target) {
        // Scans every stored cell of source's sheet and adds each formula cell lying outside
        // target; the result keeps scan order without duplicates.
        Set dependents = new LinkedHashSet();
        Worksheet sheet = source.getSheet();
        for (Object o : sheet.rows) {
            Row row = (Row) o;
            if (row == null) {
                continue;
            }
            for (Object c : row.getCells()) {
                Cell cell = (Cell) c;
                if (cell != null && cell.getExpression() != null && !isInside(cell, target)) {
                    dependents.add(cell);
                }
            }
        }
        return dependents;
    }

    private static boolean isInside(Cell cell, Range2 range) {
        // Inclusive bounds on both axes.
        return cell.getRowIndex() >= range.getStartRow() && cell.getRowIndex() <= range.getEndRow()
                && cell.getColumnIndex() >= range.getStartColumn() && cell.getColumnIndex() <= range.getEndColumn();
    }

    /**
     * The parts of the ranges that lie outside area; each range is cut into up to four pieces
     * (above, below, left and right of area).
     */
    public static List excludeRange(List ranges, app.sheet.CellRange area) {
        List result = new ArrayList();
        for (Object o : ranges) {
            Range2 r = (Range2) o;
            int sr = r.getStartRow(), er = r.getEndRow(), sc = r.getStartColumn(), ec = r.getEndColumn();
            int ar = area.getStartRow(), aer = area.getEndRow(), ac = area.getStartColumn(), aec = area.getEndColumn();
            // Ranges that miss area entirely are kept as the same object.
            if (aer < sr || ar > er || aec < sc || ac > ec) {
                result.add(r);
                continue;
            }
            Worksheet s = r.getSheet();
            // Example: rows 0 to 9 and columns 0 to 9 minus rows 3 to 5 and columns 4 to 6 gives
            // rows 0 to 2 across, rows 6 to 9 across, then rows 3 to 5 at columns 0 to 3 and at
            // columns 7 to 9.
            if (ar > sr) {
                result.add(new Range2(s, sr, sc, ar - 1, ec));
            }
            if (aer < er) {
                result.add(new Range2(s, aer + 1, sc, er, ec));
            }
            // The left and right pieces use only the rows shared with area, so they do not overlap
            // the pieces above or below; an area covering the whole range leaves nothing.
            int top = Math.max(sr, ar), bottom = Math.min(er, aer);
            if (ac > sc) {
                result.add(new Range2(s, top, sc, bottom, ac - 1));
            }
            if (aec < ec) {
                result.add(new Range2(s, top, aec + 1, bottom, ec));
            }
        }
        return result;
    }

    public String toString() {
        // The display name, which is null until set.
        return name;
    }

    public void setStyleName(String styleName) {
        this.styleName = styleName;
    }

    /** A locked sheet opens in protected view. */
    public void setLocked(boolean locked) {
        // Only the protected-view flag changes; protection and the dirty flag are untouched.
        this.protectedView = locked;
    }

    public void setPrintRanges(String printRanges) {
        this.printRanges = printRanges;
    }

    public void setCodeName(String codeName) {
        this.codeName = codeName;
    }

    public void setTabColor(String tabColor) {
        this.tabColor = tabColor;
    }
}
