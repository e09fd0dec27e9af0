package ast;

import app.formula.FormulaException;
import app.formula.NameToken;
import app.formula.ast.RangeNode;
import app.sheet.CellReferenceUtils;
import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.CellReference;
import com.adventnet.zoho.websheet.model.NamedFormulaRange;
import com.adventnet.zoho.websheet.model.Workbook;
import com.adventnet.zoho.websheet.model.Worksheet;
import com.singularsys.jep.ParserVisitor;

/**
 * A name in a formula: a cell reference such as Sheet1.$A$1, one end of a range, a named range
 * or a constant such as TRUE.
 * <p>
 * Once resolved, a reference keeps a row and a column. A relative part stores the offset from
 * the cell that holds the formula, an absolute part the index itself. The sheet is kept by name
 * and key; a reference without a sheet means the sheet of the formula.
 */
public class StringNode extends ArgumentNode {

    public static final int MAX_ROW = 65535;
    public static final int MAX_COLUMN = 255;

    private NameToken token;
    private String text;
    private String name;
    private String key;
    private boolean sheetAbsolute;
    private boolean resolved;
    private boolean error;
    private int row;
    private int column;
    private boolean rowRelative;
    private boolean columnRelative;
    private boolean singleCell = true;
    private boolean marked;
    private boolean swappable = true;
    private int firstIndex;
    private int secondIndex;

    public StringNode(int id) {
        super(id);
    }

    public Object e(ParserVisitor visitor, Object data) {
        return visitor.g(this, data);
    }

    public void setVariable(NameToken token) {
        this.token = token;
        this.text = token == null ? null : token.getName();
    }

    public NameToken getNameToken() {
        return token;
    }

    public NameToken getToken() {
        return token;
    }

    /** The text as written. */
    public String getText() {
        return text;
    }

    public String getLabel() {
        return text;
    }

    public String getValue() {
        return text;
    }

    /** The sheet name the reference is qualified with, or null. */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSheetName() {
        return name;
    }

    public void setSheetName(String name) {
        this.name = name;
    }

    /** The key of the sheet the reference is qualified with, or null. */
    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public boolean isSheetless() {
        return name == null && key == null;
    }

    public boolean isSheetImplicit() {
        return isSheetless();
    }

    public boolean isUnnamed() {
        return name == null;
    }

    /** References point into this workbook only. */
    public boolean isSheetLocal() {
        return true;
    }

    public boolean isSheetAbsolute() {
        return sheetAbsolute;
    }

    public boolean isSheetRelative() {
        return !sheetAbsolute;
    }

    public boolean isResolved() {
        return resolved;
    }

    public boolean isReference() {
        return resolved;
    }

    public boolean hasError() {
        return error;
    }

    public boolean isValid() {
        return !error;
    }

    public int getRow() {
        return row;
    }

    public void setRow(int row) {
        this.row = row;
    }

    public int getColumn() {
        return column;
    }

    public void setColumn(int column) {
        this.column = column;
    }

    public int getRowIndex() {
        return row;
    }

    public int getColumnIndex() {
        return column;
    }

    public boolean isRowRelative() {
        return rowRelative;
    }

    public boolean isColumnRelative() {
        return columnRelative;
    }

    public boolean isRowAbsolute() {
        return !rowRelative;
    }

    public boolean isColumnAbsolute() {
        return !columnRelative;
    }

    public boolean isSingleCell() {
        return singleCell;
    }

    public boolean isCellRef() {
        return resolved;
    }

    /** Whether this is one end of a range. */
    public boolean isRangeRef() {
        return d() instanceof RangeNode;
    }

    public boolean isSwappable() {
        return swappable;
    }

    public int getFirstIndex() {
        return firstIndex;
    }

    public void setFirstIndex(int firstIndex) {
        this.firstIndex = firstIndex;
    }

    public int getSecondIndex() {
        return secondIndex;
    }

    public void setSecondIndex(int secondIndex) {
        this.secondIndex = secondIndex;
    }

    public boolean isMarked() {
        return marked;
    }

    public void setMarked(boolean marked) {
        this.marked = marked;
    }

    /**
     * Sets the reference: relative parts are offsets from the formula's cell.
     */
    public void setReference(String sheetKey, int row, int column, boolean rowRelative, boolean columnRelative,
            boolean singleCell) {
        this.key = sheetKey;
        this.name = sheetKey;
        this.row = row;
        this.column = column;
        this.rowRelative = rowRelative;
        this.columnRelative = columnRelative;
        this.singleCell = singleCell;
        this.resolved = true;
        this.error = sheetKey != null && sheetKey.equals(refError());
        this.text = null;
    }

    /** Takes over the reference of other. */
    public void setReference(StringNode other) {
        copyFrom(other);
    }

    public void copyFrom(StringNode other) {
        this.token = other.token;
        this.text = other.text;
        this.name = other.name;
        this.key = other.key;
        this.sheetAbsolute = other.sheetAbsolute;
        this.resolved = other.resolved;
        this.error = other.error;
        this.row = other.row;
        this.column = other.column;
        this.rowRelative = other.rowRelative;
        this.columnRelative = other.columnRelative;
        this.singleCell = other.singleCell;
        this.marked = other.marked;
        this.swappable = other.swappable;
        this.firstIndex = other.firstIndex;
        this.secondIndex = other.secondIndex;
    }

    /** The sheet the reference points to, seen from sheet; a missing sheet is #REF!. */
    public Worksheet resolve(Worksheet sheet) throws FormulaException {
        if (isSheetless()) {
            return sheet;
        }
        Workbook workbook = sheet.getWorkbook();
        Worksheet target = key != null ? workbook.getSheetByRef(key) : null;
        if (target == null && name != null) {
            target = workbook.getSheetByName(name);
        }
        if (target == null) {
            throw new FormulaException(refError());
        }
        return target;
    }

    public Worksheet resolveSheet(Worksheet sheet) throws FormulaException {
        return resolve(sheet);
    }

    public Worksheet getSheetOn(Worksheet sheet) throws FormulaException {
        return resolve(sheet);
    }

    public String getSheetNameOn(Worksheet sheet) throws FormulaException {
        return resolve(sheet).getName();
    }

    /** The row, seen from row origin; #NAME? for a name, #REF! outside the sheet. */
    public int resolveRow(int origin) throws FormulaException {
        if (!resolved) {
            throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.NAME));
        }
        int r = rowRelative ? origin + row : row;
        if (error || r < 0 || r > MAX_ROW) {
            throw new FormulaException(refError());
        }
        return r;
    }

    public int resolveColumn(int origin) throws FormulaException {
        if (!resolved) {
            throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.NAME));
        }
        int c = columnRelative ? origin + column : column;
        if (error || c < 0 || c > MAX_COLUMN) {
            throw new FormulaException(refError());
        }
        return c;
    }

    public int resolveRowIndex(int origin) throws FormulaException {
        return resolveRow(origin);
    }

    public int resolveColumnIndex(int origin) throws FormulaException {
        return resolveColumn(origin);
    }

    /** The row seen from an origin delta rows away, without range checks. */
    public int rowFrom(int delta) {
        return rowRelative ? delta + row : row;
    }

    public int columnFrom(int delta) {
        return columnRelative ? delta + column : column;
    }

    /**
     * Moves the reference by rows and columns. Relative parts move when moveRelative is set,
     * absolute parts when moveAbsolute is set.
     */
    public void shift(int rows, int columns, boolean moveRelative, boolean moveAbsolute) {
        if (rowRelative ? moveRelative : moveAbsolute) {
            row += rows;
        }
        if (columnRelative ? moveRelative : moveAbsolute) {
            column += columns;
        }
    }

    /**
     * Completes a column-only or row-only end of a range: a column such as "B" gets startRow
     * (first end) or endRow (last end), a row such as "3" gets startCol or endCol.
     */
    public void applyRange(String startCol, String endCol, int startRow, int endRow, boolean isFirstCol, boolean lastRow) {
        if (resolved || text == null) {
            return;
        }
        String plain = text.substring(text.lastIndexOf('.') + 1);
        String prefix = text.substring(0, text.lastIndexOf('.') + 1);
        if (plain.matches("[$]?[A-Za-z]+")) {
            text = prefix + plain + "$" + ((lastRow ? endRow : startRow) + 1);
        } else if (plain.matches("[$]?[0-9]+")) {
            text = prefix + "$" + (isFirstCol ? startCol : endCol) + plain;
        }
        if (token != null && !token.isLiteral()) {
            token = new NameToken(text);
        }
    }

    /**
     * Reads the text as an A1 reference, [sheet.][$]COL[$]ROW, seen from (originRow,
     * originColumn). Text that is no cell address stays a name. A sheet the workbook does not
     * hold marks the reference #REF!, unless disallowRefErrors is set.
     */
    public void resolveA1(Workbook workbook, int originRow, int originColumn, boolean alreadyPrefixed,
            boolean disallowRefErrors) throws FormulaException {
        if (text == null || (token != null && token.isLiteral())) {
            return;
        }
        String sheetPart = null;
        String address = text;
        int dot = lastDotOutsideQuotes(text);
        if (dot >= 0) {
            sheetPart = text.substring(0, dot);
            address = text.substring(dot + 1);
        }
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(\\$?)([A-Za-z]{1,3})(\\$?)([0-9]{1,7})").matcher(address);
        if (!m.matches()) {
            return;
        }
        int c = CellReferenceUtils.parseColumn(m.group(2).toUpperCase() + "1");
        int r = Integer.parseInt(m.group(4)) - 1;
        if (c < 0 || c > MAX_COLUMN || r < 0 || r > MAX_ROW) {
            return;
        }
        applySheet(workbook, sheetPart, disallowRefErrors);
        columnRelative = m.group(1).isEmpty();
        rowRelative = m.group(3).isEmpty();
        column = columnRelative ? c - originColumn : c;
        row = rowRelative ? r - originRow : r;
        singleCell = !isRangeRef();
        resolved = true;
    }

    /**
     * Reads the text as an R1C1 reference: R2C3 is absolute, R[1]C[-1] relative to the formula's
     * cell.
     */
    public void resolveR1C1(Workbook workbook, boolean alreadyPrefixed) throws FormulaException {
        if (text == null || (token != null && token.isLiteral())) {
            return;
        }
        CellReferenceUtils.ParsedReference parsed;
        try {
            parsed = CellReferenceUtils.parseCellReference(text);
        } catch (FormulaException notAReference) {
            return;
        }
        if (parsed.getRow() == null || parsed.getColumn() == null) {
            return;
        }
        int dot = lastDotOutsideQuotes(text);
        applySheet(workbook, dot >= 0 ? text.substring(0, dot) : null, false);
        rowRelative = parsed.getRow().isRowAbsolute();
        columnRelative = parsed.getColumn().isColumnAbsolute();
        row = parsed.getRow().getRowIndex();
        column = parsed.getColumn().getColumnIndex();
        singleCell = !isRangeRef();
        resolved = true;
    }

    private void applySheet(Workbook workbook, String sheetPart, boolean disallowRefErrors) {
        if (sheetPart == null) {
            name = null;
            key = null;
            return;
        }
        sheetAbsolute = sheetPart.startsWith("$");
        String sheetName = sheetPart.replace("$", "");
        if (sheetName.startsWith("'") && sheetName.endsWith("'") && sheetName.length() > 1) {
            sheetName = sheetName.substring(1, sheetName.length() - 1).replace("''", "'");
        }
        name = sheetName;
        Worksheet sheet = workbook == null ? null : workbook.getSheetByName(sheetName);
        if (sheet != null) {
            key = sheet.getSheetKey();
        } else {
            key = null;
            error = !disallowRefErrors;
        }
    }

    private static int lastDotOutsideQuotes(String s) {
        boolean quoted = false;
        int dot = -1;
        for (int i = 0; i < s.length(); i++) {
            char ch = s.charAt(i);
            if (ch == '\'') {
                quoted = !quoted;
            } else if (ch == '.' && !quoted) {
                dot = i;
            }
        }
        return dot;
    }

    /** The cell the reference points to, seen from (originRow, originColumn) on sheet. */
    public CellReference resolveReference(Worksheet sheet, int originRow, int originColumn) throws FormulaException {
        Worksheet target = resolve(sheet);
        Cell cell = target.getOrCreateCell(resolveRow(originRow), resolveColumn(originColumn));
        return new CellReference(cell, columnRelative, rowRelative);
    }

    public CellReference toCellReference(Worksheet sheet, int originRow, int originColumn) throws FormulaException {
        return resolveReference(sheet, originRow, originColumn);
    }

    public CellReference toReference(Worksheet sheet, int originRow, int originColumn) throws FormulaException {
        return resolveReference(sheet, originRow, originColumn);
    }

    /** The named range this name stands for, or null. */
    public NamedFormulaRange getNamedExpression(Workbook workbook) {
        return resolved || text == null ? null : workbook.findNamedRange(text);
    }

    private static String refError() {
        return CellReferenceUtils.getErrorText(Cell.Error.REF);
    }

    public String toString() {
        return "Variable: " + text;
    }
}
