package engine;

/**
 * A block of cells on one sheet, named by the sheet's id and its first and last row and column
 * (0-based, inclusive).
 */
public class RangeAddress {

    private final String sheetId;
    private final int startRow;
    private final int startColumn;
    private final int endRow;
    private final int endColumn;

    public RangeAddress(String sheetId, int startRow, int startColumn, int endRow, int endColumn) {
        this.sheetId = sheetId;
        this.startRow = startRow;
        this.startColumn = startColumn;
        this.endRow = endRow;
        this.endColumn = endColumn;
    }

    public String getSheetId() {
        return sheetId;
    }

    public int getStartRow() {
        return startRow;
    }

    public int getStartColumn() {
        return startColumn;
    }

    public int getEndRow() {
        return endRow;
    }

    public int getEndColumn() {
        return endColumn;
    }
}
