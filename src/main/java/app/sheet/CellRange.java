/*
 * Represents a rectangular block on a named sheet as a sheet name plus four inclusive bounds. It
 * offers value equality, overlap and containment tests, and conversion to the workbook's Range2
 * model. The col fields carry row positions and the row fields carry column positions, so contains
 * and the alias getters near the end read them crosswise. Instances can be changed through the
 * setters, and clone gives a separate copy of the five fields.
 */
package app.sheet;

import com.adventnet.zoho.websheet.model.Range2;
import com.adventnet.zoho.websheet.model.Workbook;
import com.adventnet.zoho.websheet.model.Worksheet;

import java.util.logging.Level;
import java.util.logging.Logger;

public class CellRange implements Cloneable {

    public static Logger logger = Logger.getLogger(CellRange.class.getName());

    private String sheetName;

    /**
     * firstCol to lastCol and firstRow to lastRow are inclusive bounds; nothing here checks that
     * first is not greater than last, so firstCol 5 with lastCol 3 makes getColumnCount return -1.
     */
    private int firstCol;

    private int firstRow;

    private int lastCol;

    private int lastRow;


    /**
     * Arguments come in the field order sheetName, firstCol, firstRow, lastCol, lastRow and are
     * stored unchanged through the setters; CellSorter passes the row span as the col pair.
     */
    public CellRange(String sheetName, int firstCol, int firstRow, int lastCol, int lastRow)
    {
        setSheetName( sheetName );

        setFirstCol(firstCol);
        setFirstRow(firstRow);

        setLastCol( lastCol );

        setLastRow(lastRow);

    }

    @Override
    public CellRange clone() {
        try {
            // Object.clone copies the five fields, which are primitives or an immutable String, so
            // the copy shares nothing mutable with this range; on the catch path it logs, prints
            // the trace and returns null.
            CellRange clone = (CellRange)super.clone();

            return clone;
        } catch(Exception e) {
            logger.log(Level.WARNING, "Error while cloning", e);
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Compares the same five fields as equals but returns false for a null argument; this range's
     * own sheetName must be non-null or the call throws.
     */
    public boolean matchesExactly(CellRange range) {
        return (range != null) && (sheetName.equals(range.sheetName)) &&
                (firstCol == range.firstCol) &&
                (firstRow== range.firstRow) && (lastCol == range.lastCol) &&
                (lastRow == range.lastRow);
    }

    public String getSheetName() {
        return sheetName;
    }

    /**
     * Inclusive span of the row fields: firstRow 2 and lastRow 5 give 4; under the crosswise
     * layout this is the number of columns covered, the same value as getColSize.
     */
    public int getRowCount() {
        return getLastRow()-getFirstRow()+1;
    }

    public int getLastRow() {
        return lastRow;
    }

    /**
     * Checks the four bounds first and the sheet name last, treating two null names as equal;
     * hashCode folds in the same five fields, so equal ranges hash alike.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (obj == null)
        {
            return false;
        }
        if (getClass() != obj.getClass())
        {
            return false;
        }
        final CellRange other = (CellRange) obj;
        if (this.firstCol != other.firstCol)
        {
            return false;
        }
        if (this.firstRow!= other.firstRow)
        {
            return false;
        }
        if (this.lastCol != other.lastCol)
        {
            return false;
        }
        if (this.lastRow != other.lastRow)
        {
            return false;
        }
        if ((this.sheetName == null) ? (other.sheetName != null) : !this.sheetName.equals(other.sheetName))
        {
            return false;
        }
        return true;
    }

    public int getLastCol() {
        return lastCol;
    }

    /**
     * Inclusive span of the col fields, e.g. 10 to 11 gives 2; buildCellGrid in CellSorter uses it
     * as the number of records a range contributes.
     */
    public int getColumnCount() {
        return getLastCol()-firstCol+1;
    }

    public int getFirstRow() {
        return firstRow;
    }

    @Override
    public int hashCode()
    {
        // Starts from 7 and multiplies by 17 before adding each field in the order firstCol,
        // firstRow, lastCol, lastRow, name hash; a null name adds 0.
        int hash = 7;
        hash = 17 * hash + this.firstCol;
        hash = 17 * hash + this.firstRow;
        hash = 17 * hash + this.lastCol;
        hash = 17 * hash + this.lastRow;
        hash = 17 * hash + (this.sheetName != null ? this.sheetName.hashCode() : 0);
        return hash;
    }

    public int getFirstCol() {
        return firstCol;
    }

    public boolean isSingleCell()
    {
        return (firstCol == lastCol) && (firstRow == lastRow);
    }

    /**
     * True only when the col pair is exactly 0 to 65535; isFullColumn forwards here.
     */
    public boolean coversAllColumns()
    {
        return firstCol == 0 && lastCol == 65535;
    }

    /**
     * True only when the row pair is exactly 0 to 255.
     */
    public boolean coversAllRows()
    {
        return firstRow == 0 && lastRow == 255;
    }

    /**
     * Closed-interval test on both axes, so ranges sharing just an edge index overlap: cols 0 to 4
     * and 4 to 9 do; names must match by equals and the argument must be non-null.
     */
    public boolean overlaps(CellRange range)
    {
        return sheetName.equals(range.getSheetName()) &&
                firstCol <= range.lastCol && lastCol >= range.firstCol &&
                firstRow <= range.lastRow && lastRow >= range.firstRow;
    }


    /**
     * row is checked against the col pair and column against the row pair, matching the crosswise
     * layout; all bounds are inclusive.
     */
    public boolean contains(String sheetName, int row, int column) {
        return (sheetName.equals(getSheetName() ) && (
                row >= getFirstCol() && row <= getLastCol()) && (
                column >= getFirstRow() && column <= getLastRow()));
    }

    public void setSheetName(String sheetName) {
        this.sheetName = sheetName;
    }


    public void setLastRow(int lastRow) {
        this.lastRow = lastRow;
    }

    public void setLastCol(int lastCol) {
        this.lastCol = lastCol;
    }

    public void setFirstRow(int firstRow) {
        this.firstRow = firstRow;
    }

    public void setFirstCol(int firstCol) {
        this.firstCol = firstCol;
    }

    /**
     * Resolves the sheet by the stored name through getSheetByRef and hands the four bounds to
     * Range2 in field order, without swapping them.
     */
    public Range2 toRangeModel(Workbook workbook) {
        Worksheet sheet = workbook.getSheetByRef(this.sheetName);
        Range2 range = new Range2(sheet, this.firstCol, this.firstRow, this.lastCol, this.lastRow);
        return range;
    }

    // The same bounds under the names other callers use. As the constructor and contains show,
    // the col fields hold the rows and the row fields the columns.

    public String getAssociationName() { return sheetName; }

    public String getAssociatedSheetName() { return sheetName; }

    public int getStartRow() { return firstCol; }

    public int getStartRowIndex() { return firstCol; }

    public int getEndRow() { return lastCol; }

    public int getEndRowIndex() { return lastCol; }

    public int getStartColumn() { return firstRow; }

    public int getStartCol() { return firstRow; }

    public int getStartColIndex() { return firstRow; }

    public int getEndColumn() { return lastRow; }

    public int getEndCol() { return lastRow; }

    public int getEndColIndex() { return lastRow; }

    /**
     * Returns the same value as getColumnCount, and getColSize below returns the same value as
     * getRowCount, under the crosswise naming.
     */
    public int getRowSize() { return lastCol - firstCol + 1; }

    public int getColSize() { return lastRow - firstRow + 1; }

    public void setStartRowIndex(int row) { setFirstCol(row); }

    public void setStartColIndex(int col) { setFirstRow(col); }

    public void setEndColIndex(int col) { setLastRow(col); }

    public boolean isFullColumn() { return coversAllColumns(); }

    public Range2 toRange(Workbook workbook) { return toRangeModel(workbook); }

    @Override
    public String toString() {
        // Prints the name and the four bounds in field order, e.g. Sheet1 : 0 : 2 : 3 : 5.
        return sheetName +" : "+firstCol+ " : "+firstRow+ " : "+lastCol+ " : "+lastRow;
    }
}
