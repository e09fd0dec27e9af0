/*
 * Converts spreadsheet addresses between text and zero-based row and column indices, in A1 form
 * (letters plus a one-based row) and R1C1 form (bracketed offsets or one-based absolute indices),
 * optionally qualified by a sheet name. Formula range nodes are walked recursively, by
 * collectRangeParts for formatting or by collectRangeBounds for resolution. The gathered entries
 * are then sorted and turned into a range string by buildRangeStringFromParts and
 * formatRangeEndpoint, into StringNode references by buildReferenceList, or into a Range2 by
 * resolveRange. Parsing helpers report bad input as -1, while formatting helpers either throw
 * IllegalArgumentException or write the REF error text. The class also reads a cell's
 * number-format settings into a map keyed by numeric codes.
 */
package app.sheet;

import ast.ArgumentNode;
import ast.CellReferenceNode;
import ast.StringNode;

import app.formula.FormulaException;
import app.formula.NameToken;
import app.formula.ast.ArrayNode;
import app.formula.ast.RangeNode;
import app.range.InvalidRangeException;

import com.adventnet.zoho.websheet.model.ArrayValue;
import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.CellLocation;
import com.adventnet.zoho.websheet.model.CellReference;
import com.adventnet.zoho.websheet.model.Range2;
import com.adventnet.zoho.websheet.model.Workbook;
import com.adventnet.zoho.websheet.model.Worksheet;
import com.singularsys.jep.parser.Node;
import com.zoho.sheet.util.ClientUtils;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Pattern;

import lombok.SneakyThrows;

/**
 * Has only static members and nested types; being abstract it cannot be instantiated, so callers
 * use its methods directly.
 */
public abstract class CellReferenceUtils
{
    
    public static final Logger
            logger = Logger.getLogger(CellReferenceUtils.class.getName());
    
    /**
     * quoteSheetName leaves names matching this pattern bare, so Sheet1 or data_2 stay as they
     * are, while names with spaces, punctuation or a leading digit, such as "Team Data" or "1st",
     * get wrapped in apostrophes.
     */
    static final Pattern sheetNamePattern=Pattern.compile
            ("^[a-zA-Z_][\\w]*$");
    
    private static List cachedList = null;
    private static List cachedListAlt = null;
    
    /**
     * Picks one of three shapes. Rows spanning 0..MAX_ROW_INDEX give whole columns such as "A:C".
     * Columns spanning 0..MAX_COLUMN_INDEX give whole rows such as "1:5". Anything else gives a
     * cell pair such as "A1:C5". Passing pAbsolute as true turns off both short forms. Each false
     * relative flag puts a "$" before that part.
     */
    public static String formatRangeAddress(int pStartRow, int pStartCol, int pEndRow, int pEndCol,
            boolean pAbsolute,
            boolean pStartRowRel, boolean pStartColRel,
            boolean pEndRowRel, boolean pEndColRel)
    {
        StringBuilder rangeBuff = new StringBuilder();
        
        // The whole-column test runs first, so a range covering the entire sheet is written in
        // column form, from "A" to the last column's letters.
        if( !pAbsolute && pStartRow == 0 && pEndRow == Worksheet.MAX_ROW_INDEX )
        {
            rangeBuff.append(formatColumn(pStartCol, pStartColRel));
            rangeBuff.append(":");
            rangeBuff.append(formatColumn(pEndCol, pEndColRel));
        }
        else if( !pAbsolute && pStartCol == 0 && pEndCol == Worksheet.MAX_COLUMN_INDEX )
        {
            rangeBuff.append(formatRowRef(pStartRow, pStartRowRel));
            rangeBuff.append(":");
            rangeBuff.append(formatRowRef(pEndRow, pEndRowRel));
        }
        else
        {
            rangeBuff.append(formatColumnAndRow(pStartRow, pStartCol, pStartRowRel, pStartColRel));
            rangeBuff.append(":");
            rangeBuff.append(formatColumnAndRow(pEndRow, pEndCol, pEndRowRel, pEndColRel));
        }
        
        return rangeBuff.toString();
    }
    
    public static String formatQualifiedRange(String pSheetName, int pStartRow, int pStartCol,
            int pEndRow, int pEndCol, boolean pAbsolute,
            boolean pStartRowRel, boolean pStartColRel,
            boolean pEndRowRel, boolean pEndColRel)
    {
        StringBuilder rangeBuff = new StringBuilder();
        
        String range = formatRangeAddress(pStartRow, pStartCol, pEndRow, pEndCol,
                pAbsolute, pStartRowRel, pStartColRel, pEndRowRel, pEndColRel);
        
        // Apostrophes are doubled before quoting, so a sheet named "Team's Data" is written as
        // 'Team''s Data' and followed by "." and the address.
        rangeBuff.append(quoteSheetName(pSheetName.replace("'", "''"))).append(".").append(range);
        
        return rangeBuff.toString();
    }
    
    /**
     * pRow and pCol are the anchor cell of the formula; R1C1 output writes relative parts as
     * offsets from it. Nodes not flagged by isUseIdentity skip index resolution and return their
     * raw reference text.
     */
    public static String buildRangeString(RangeNode pRangeNode, Worksheet pSheet,
            int pRow, int pCol, boolean pForceAbsolute, boolean pIsR1C1)
    {
        if( !pRangeNode.isUseIdentity() )
        {
            return CellReferenceUtils.getReferenceText(pRangeNode);
        }
        List rows = new ArrayList(), cols = new ArrayList();
        String sheetName = CellReferenceUtils.collectRangeParts(pRangeNode, pSheet, pRow, pCol, rows, cols);
        return buildRangeStringFromParts(sheetName, rows, cols, pForceAbsolute,
                pIsR1C1, pRow, pCol);
    }
    
    /**
     * Takes the row and column entries collected from a range node and writes them out pairwise as
     * start:end. pRows and pCols must be non-empty and of equal length, because index 0 is read
     * unconditionally and entry i of each list forms one endpoint.
     */
    private static String buildRangeStringFromParts(String pSheetName, List pRows, List pCols,
            boolean pAbsolute, boolean pIsR1C1, int pRow, int pCol)
    {
        // Rows and columns are sorted separately, so an endpoint pairs the i-th smallest row with
        // the i-th smallest column; written text such as B5:A1 comes out as A1:B5.
        Collections.sort(pCols, new ColumnIndexComparator());
        Collections.sort(pRows, new RowIndexComparator());
        // isWholeRow is true when the sorted rows run from the first to the last row of the sheet.
        // omitRow then drops the row numbers, so the output shows only columns, such as A:C.
        // isWholeColumn is tested only when isWholeRow is false.
        boolean isWholeRow = ((RowIndex)pRows.get(0))
                .getRowIndex() == 0 && ((RowIndex)pRows.get(pRows.size() - 1))
                .getRowIndex() == Worksheet.MAX_ROW_INDEX;
        boolean isWholeColumn = !isWholeRow && (((ColumnIndex)pCols.get(0))
                .getColumnIndex() == 0 && ((ColumnIndex)pCols.get(pCols.size() - 1))
                .getColumnIndex() == Worksheet.MAX_COLUMN_INDEX);
        // These two flags apply only to forced-absolute R1C1 output. In that case the range keeps
        // both of its parts instead of dropping one, and the limit values are rewritten as
        // described below.
        boolean aColIsAll = pAbsolute && pIsR1C1 && isWholeColumn;
        boolean aRowIsAll = pAbsolute && pIsR1C1 && isWholeRow;
        // Omission happens only when output is not forced absolute; forced output always writes
        // both parts.
        boolean omitCol = !pAbsolute && isWholeColumn;
        boolean omitRow = !pAbsolute && isWholeRow;
        StringBuilder rangeBuff = new StringBuilder();
        // A sheet prefix is written only when collectRangeParts found a qualified child.
        // Forced-absolute output adds a leading "$" before the quoted name.
        if( pSheetName != null )
        {
            if( pAbsolute )
            {
                rangeBuff.append("$");
            }
            String quoteSheetName = quoteSheetName(pSheetName.replace("'", "''"));
            rangeBuff.append(quoteSheetName).append(".");
        }
        // Entries are consumed two at a time as start and end; an odd final entry is written on
        // its own, and each further pair is joined with ":".
        for( int i = 0; i < pRows.size(); i += 2 )
        {
            int startRow, startCol;
            boolean isRowAbsolute, isColumnAbsolute;
            if( i > 0 )
            {
                rangeBuff.append(":");
            }
            startRow = ((RowIndex)pRows.get(i)).getRowIndex();
            // With a forced absolute R1C1 range whose columns span 0..255, a row of 65535 is written as
            // 1048575. Likewise a column of 255 becomes 1023 when the rows span 0..65535.
            if( aColIsAll && startRow == Worksheet.MAX_ROW_INDEX )
            {
                startRow = 1048575;
            }
            startCol = ((ColumnIndex)pCols.get(i)).getColumnIndex();
            if( aRowIsAll && startCol == Worksheet.MAX_COLUMN_INDEX )
            {
                startCol = 1023;
            }
            // collectRangeParts stores the node's row-relative and column-relative flags in these
            // entries, so despite the getter names true means relative here, and the values go to
            // formatRangeEndpoint as its relative arguments.
            isRowAbsolute = ((RowIndex)pRows.get(i)).isRowAbsolute();
            isColumnAbsolute = ((ColumnIndex)pCols.get(i)).isColumnAbsolute();
            // This branch handles a lone last entry when the list has an odd size.
            if( i + 1 >= pRows.size() )
            {
                rangeBuff.append(
                        formatRangeEndpoint(startRow, startCol, pRow, pCol, omitCol,
                                omitRow, isRowAbsolute, isColumnAbsolute, pIsR1C1, pAbsolute));
            }
            else
            {
                int endRow = ((RowIndex)pRows.get(i + 1)).getRowIndex();
                if( aColIsAll && endRow == Worksheet.MAX_ROW_INDEX )
                {
                    endRow = 1048575;
                }
                int endCol = ((ColumnIndex)pCols.get(i + 1)).getColumnIndex();
                if( aRowIsAll && endCol == Worksheet.MAX_COLUMN_INDEX )
                {
                    endCol = 1023;
                }
                boolean isEndRowAbsolute = ((RowIndex)pRows.get(i + 1)).isRowAbsolute();
                boolean isEndColumnAbsolute = ((ColumnIndex)pCols.get(i + 1)).isColumnAbsolute();
                // If start and end disagree on relativity, the short form is dropped and both
                // parts are written. The flags are not reset, so later pairs also keep both parts.
                if( isRowAbsolute != isEndRowAbsolute || isColumnAbsolute != isEndColumnAbsolute )
                {
                    omitRow = omitCol = false;
                }
                String start_str = formatRangeEndpoint(startRow, startCol, pRow, pCol, omitCol,
                        omitRow, isRowAbsolute, isColumnAbsolute, pIsR1C1, pAbsolute);
                String end_str = formatRangeEndpoint(endRow, endCol, pRow, pCol, omitCol, omitRow,
                        isEndRowAbsolute, isEndColumnAbsolute, pIsR1C1, pAbsolute);
                
                rangeBuff.append(start_str);
                // A1 output always writes the end. R1C1 output with an omitted part writes the end
                // only when it differs. For example, whole columns B..B with anchor column B give
                // "C" for both ends and so just "C", while columns A..C with anchor column A give
                // "C:C[2]".
                if( !pIsR1C1 || !omitCol && !omitRow || !start_str.equals(end_str) )
                {
                    rangeBuff.append(":");
                    rangeBuff.append(end_str);
                }
            }
        }
        return rangeBuff.toString();
    }
    
    /**
     * Parses R1C1 text such as "Sheet1.R[2]C3" or "RC[-1]" into a sheet name plus row and column
     * entries. A part missing from the text stays null. On failure it throws FormulaException
     * carrying the NAME error text.
     */
    public static ParsedReference parseCellReference(String pRef) throws FormulaException
    {
        int rowPos, colPos;
        String quotedSheetName, uRef;
        String sheetName = null;
        RowIndex row = null;
        ColumnIndex col = null;
        // The sheet name is everything before the first "."; every "$" and apostrophe is removed
        // from it.
        if( pRef.contains(".") )
        {
            quotedSheetName = pRef.substring(0, pRef.indexOf("."));
            //Removing '' from sheet name
            sheetName = quotedSheetName.replaceAll("\\$", "").replaceAll("'", "");
        }
        // Without a ".", indexOf gives -1, so substring(0) keeps the whole text; the address part
        // is uppercased so lowercase r and c are accepted.
        uRef = pRef.substring(pRef.indexOf(".") + 1).toUpperCase();
        rowPos = uRef.indexOf('R');
        colPos = uRef.indexOf('C');
        // Rejects input with neither a sheet nor any R or C, input with C before R, and input with
        // any text before the R.
        if( sheetName == null && rowPos == -1 && colPos == -1 || (colPos != -1 && colPos < rowPos) || rowPos > 0 )
        {
            throw new FormulaException(getErrorText(Cell.Error.NAME));
        }
        try
        {
            // The row text runs from after R to the C, or to the end when there is no C. For
            // "R[2]C3", "[2]" gives a relative offset of 2 and "3" gives absolute column index 2.
            if( rowPos != -1 )
            {
                RefIndex tmpRow = CellReferenceUtils.parseAddressPart(uRef
                        .substring(rowPos + 1, colPos == -1 ? uRef.length() : colPos));
                row = new RowIndex(tmpRow.getIndex(), tmpRow.isAbsolute());
            }
            if( colPos != -1 )
            {
                RefIndex tmpCol = CellReferenceUtils.parseAddressPart(uRef.substring(colPos + 1));
                col = new ColumnIndex(tmpCol.getIndex(), tmpCol.isAbsolute());
            }
        }
        catch( NumberFormatException e )
        {
            // A non-numeric part such as "R[x]" makes parseAddressPart's Integer.parseInt fail,
            // and that failure is reported as a NAME error rather than passed up.
            throw new FormulaException(getErrorText(Cell.Error.NAME));
        }
        return new ParsedReference(sheetName, row, col);
    }
    
    public static int parseRow(String pRow)
    {
        return parseRowIndex(pRow, false);
    }
    
    /**
     * Reads the digits starting at findNumberStart as a one-based row and returns it zero-based.
     * "Sheet1.$B$12" gives 11. Text with no digits, or with trailing non-digits such as "12A",
     * fails parseInt and returns -1. Rows past MAX_ROW_INDEX return MAX_ROW_INDEX when pCap is
     * true and -1 otherwise.
     */
    public static int parseRowIndex(String pRow, boolean pCap)
    {
        int row;
        int numStart = findNumberStart(pRow);
        try
        {
            row = Integer.parseInt(pRow.substring(numStart)) - 1;
        }
        catch( NumberFormatException e )
        {
            return -1;
        }
        if( row > Worksheet.MAX_ROW_INDEX )
        {
            if( pCap )
            {
                return Worksheet.MAX_ROW_INDEX;
            }
            else
            {
                return -1;
            }
        }
        return row;
    }
    
    /**
     * Negative indices, such as the -1 produced by failed resolution, become the REF error text
     * instead of a number.
     */
    public static String formatRow(int pRowIndex)
    {
        if( pRowIndex < 0 )
        {
            return getErrorText(Cell.Error.REF);
        }
        return String.valueOf(pRowIndex + 1);
    }
    
    /**
     * Throws IllegalArgumentException outside 0..MAX_ROW_INDEX. For example, (4, false) gives
     * "$5".
     */
    public static String formatRowRef(int pRowIndex, boolean pIsRelRef)
    {
        if( !isValidRow(pRowIndex) )
        {
            throw new IllegalArgumentException("Row Index Out of Bound: " + pRowIndex);
        }
        StringBuilder refBuff = new StringBuilder();
        if( !pIsRelRef )
        {
            refBuff.append("$");
        }
        refBuff.append(pRowIndex + 1);
        return refBuff.toString();
    }
    
    /**
     * Lombok's SneakyThrows lets this method throw InvalidRangeException without declaring it.
     * Splits text such as "'Team''s Data'.$A$1:B2" into {"Team's Data", "A1:B2"}. The sheet name
     * is null when no piece is qualified.
     */
    @SneakyThrows
    public static String[] splitSheetAndRange(String pRange)
    {
        if( pRange == null )
        {
            throw new InvalidRangeException("rangeString cannot be null");
        }
        try
        {
            String sheetName = null, rangeString = null;
            // Each ":"-separated piece may carry its own qualifier, found at its last ".". Input
            // made only of colons splits into no pieces, so rangeString stays null and the
            // resulting NullPointerException is wrapped below.
            String[] tmp = pRange.split(":");
            for( String temp : tmp )
            {
                // Holds the address text gathered so far plus ":", or nothing before the first
                // piece, so pieces are rejoined in order.
                String string_ = rangeString == null ? "" : (rangeString + ":");
                int index = temp.lastIndexOf(".");
                if( index != -1 )
                {
                    String quotedSheetName = temp.substring(0, index).trim();
                    String start;
                    // A leading "$" marks an absolute sheet; it is dropped before the quote
                    // checks.
                    if( quotedSheetName.startsWith("$") )
                    {
                        quotedSheetName = quotedSheetName.replaceFirst("[$]", "").trim();
                    }
                    if( quotedSheetName.length() > 1 &&
                            quotedSheetName.startsWith("'") && quotedSheetName.endsWith("'") )
                    {
                        quotedSheetName = quotedSheetName.substring(1, quotedSheetName.length() - 1);
                        // Inside the quotes every apostrophe must be doubled, so 'a''b' passes and
                        // 'a'b' is rejected.
                        if( !quotedSheetName.matches("([^']|'')*") )
                        {
                            throw new InvalidRangeException(
                                    "Cannot create range from rangeString >>> " + pRange);
                        }
                    }
                    else if( !quotedSheetName.matches("[A-Za-z0-9_ ]*") )
                    {
                        // Unquoted names may hold only letters, digits, underscores and spaces.
                        throw new InvalidRangeException(
                                "SheetName should be enclosed with apostrophe " + pRange);
                    }
                    // Doubled apostrophes collapse to one, so names compare in their plain form.
                    String currentSheet = quotedSheetName.replace("''", "'");
                    // An empty qualifier, as in ".A1", sets no sheet. Every non-empty qualifier
                    // must match the first one, so "S1.A1:S2.B2" is rejected.
                    if( !currentSheet.isEmpty() )
                    {
                        if( sheetName == null )
                        {
                            sheetName = currentSheet;
                        }
                        else
                        {
                            if( !sheetName.equals(currentSheet) )
                            {
                                throw new InvalidRangeException(
                                        "Expecting Same Sheet-Name in Reference " + pRange);
                            }
                        }
                    }
                    start = temp.substring(index + 1);
                    rangeString = string_ + start;
                }
                else
                {
                    rangeString = string_ + temp;
                }
            }
            // Absolute markers and spaces are stripped from the address, so "$A$1 : B2" becomes
            // "A1:B2".
            rangeString = rangeString.replaceAll("[$ ]", "");
            return new String[] {sheetName, rangeString};
        }
        catch( InvalidRangeException ex )
        {
            throw ex;
        }
        catch( Exception ex )
        {
            // Any other failure is wrapped with the input text, so callers see only
            // InvalidRangeException.
            throw new InvalidRangeException("Cannot create range from rangeString >>> " + pRange,
                    ex);
        }
    }
    
    /**
     * Expects apostrophes in the name to be doubled already; every caller in this class does that
     * before calling.
     */
    public static String quoteSheetName(String sheetName)
    {
        String quoteSheetName;
        if( !sheetNamePattern.matcher(sheetName).matches() )
        {
            quoteSheetName = "'" + sheetName + "'";
        }
        else
        {
            quoteSheetName = sheetName;
        }
        return quoteSheetName;
    }
    
    /**
     * Builds one StringNode per collected endpoint, sorted as in buildRangeStringFromParts. A
     * relative part is stored as an offset from the anchor, so row 7 with anchor row 5 becomes 2,
     * while an absolute part keeps its index. Nodes not flagged by isUseIdentity give an empty
     * list.
     */
    public static List buildReferenceList(RangeNode pRangeNode, Worksheet pSheet, int pRow,
            int pCol)
    {
        if( !pRangeNode.isUseIdentity() )
        {
            return new ArrayList();
        }
        List rows = new ArrayList(), cols = new ArrayList();
        String sheetName = CellReferenceUtils.collectRangeParts(pRangeNode, pSheet, pRow, pCol, rows, cols);
        boolean isSingleCell = pRangeNode.isSingleCell();
        Collections.sort(cols, new ColumnIndexComparator());
        Collections.sort(rows, new RowIndexComparator());
        List refs = new ArrayList();
        String sheetKey = null;
        // The sheet name is turned into the workbook's sheet key; a name with no matching sheet
        // stores the REF error text as the key.
        if( sheetName != null )
        {
            Worksheet sheet = pSheet.getWorkbook().getSheet(sheetName);
            sheetKey = sheet != null ? sheet.getSheetKey() :
                    getErrorText(Cell.Error.REF);
        }
        for( int i = 0; i < rows.size(); ++i )
        {
            int r = ((RowIndex)rows.get(i)).getRowIndex(), c = ((ColumnIndex)cols.get(i))
                    .getColumnIndex();
            // isRel holds the node's row-relative flag, as collected by collectRangeParts, so true
            // selects the offset form below.
            boolean isRel = ((RowIndex)rows.get(i)).isRowAbsolute(), isColAbs =
                    ((ColumnIndex)cols.get(i)).isColumnAbsolute();
            StringNode node = new StringNode(3);
            node.setReference(sheetKey, (isRel ? r - pRow : r), (isColAbs ? c - pCol : c), isRel,
                    isColAbs, isSingleCell);
            refs.add(node);
        }
        return refs;
    }
    
    /**
     * Both the row and the column must parse within the sheet's bounds. "AB12" passes, while "A0"
     * yields row -1 and fails.
     */
    public static boolean isValidCellAddress(String pCellAddress)
    {
        int row = parseRow(pCellAddress);
        if( row > Worksheet.MAX_ROW_INDEX || row < 0 )
        {
            return false;
        }
        int col = parseColumn(pCellAddress);
        if( col > Worksheet.MAX_COLUMN_INDEX || col < 0 )
        {
            return false;
        }
        return true;
    }
    
    /**
     * A StringNode counts as simple when its row and column both resolve against anchor 0 without
     * throwing FormulaException; every other node type gives false.
     */
    public static boolean isSimpleReference(Node pNode)
    {
        if( pNode instanceof StringNode )
        {
            try
            {
                ((StringNode)pNode).resolveRow(0);
                ((StringNode)pNode).resolveColumn(0);
                return true;
            }
            catch( FormulaException e )
            {
                return false;
            }
        }
        return false;
    }
    
    /**
     * Scans the sheet's pending ranges in order and returns true at the first one that contains
     * the cell.
     */
    public static boolean isInMergedRange(Worksheet pSheet, int pRow, int pColumn)
    {
        for( Range2 currRange : (List<Range2>)pSheet.getPendingRanges() )
        {
            if( currRange.isInRange(pRow, pColumn) )
            {
                return true;
            }
        }
        return false;
    }
    
    public static boolean isValidColumn(int pColumnIndex)
    {
        return pColumnIndex <= Worksheet.MAX_COLUMN_INDEX && pColumnIndex >= 0;
    }
    
    /**
     * Looks at the first character after the last "." (index 0 when unqualified) for "$", so
     * "Sheet1.$A1" gives false. An empty address, or one ending in ".", throws
     * StringIndexOutOfBoundsException.
     */
    public static boolean isColumnRelative(String pCellAddress)
    {
        int colSt = pCellAddress.lastIndexOf('.');
        int index = colSt + 1;
        
        return pCellAddress.charAt(index) != '$';
    }
    
    /**
     * True only for a RangeNode whose g() equals 2 and whose b(0) and b(1) both pass
     * isSimpleReference.
     */
    public static boolean isSimpleRange(Node pNode)
    {
        if( pNode instanceof RangeNode )
        {
            ArgumentNode rangeNode = (RangeNode)pNode;
            if( rangeNode.g() != 2 )
            {
                return false;
            }
            
            if( isSimpleReference(rangeNode.b(0)) &&
                    isSimpleReference(rangeNode.b(1)) )
            {
                return true;
            }
        }
        return false;
    }
    
    public static boolean isValidRow(int pRowIndex)
    {
        return pRowIndex <= Worksheet.MAX_ROW_INDEX && pRowIndex >= 0;
    }
    
    /**
     * Checks the character just before the first digit, so "A$5" gives false. An address whose
     * digits start at index 0, such as "5", reads index -1 and throws.
     */
    public static boolean isRowRelative(String pCellAddress)
    {
        int row = findNumberStart(pCellAddress);
        return pCellAddress.charAt(row - 1) != '$';
    }
    
    /**
     * Builds a one-cell range at the cell's position, identified by its sheet's key.
     */
    public static CellRange getCellBounds(Cell pCell)
    {
        return new CellRange(pCell.getRow().getSheet().getSheetKey(), pCell.getRowIndex(), pCell.getColumnIndex(), pCell.getRowIndex(), pCell.getColumnIndex());
    }
    
    /**
     * Writes the column and then the row. An out-of-range index becomes the REF error text instead
     * of throwing. Note the flag order: the row's relative flag comes before the column's. For
     * example, (4, 1, false, false, true, false) gives "$B5".
     */
    private static String formatCellAddress(int pRow, int pColumn, boolean pIsXAll, boolean pIsYAll,
            boolean pIsYrel, boolean pIsXrel)
    {
        /*
        Omitting column according to pIsXAll.
        Omitting row according to pIsYAll.
        */
        StringBuilder cellAddressBuff = new StringBuilder();
        if( !pIsXAll )
        {
            if( isValidColumn(pColumn) )
            {
                if( !pIsXrel )
                {
                    cellAddressBuff.append("$");
                }
                cellAddressBuff.append(formatColumnOrRef(pColumn));
            }
            else
            {
                cellAddressBuff.append(getErrorText(Cell.Error.REF));
            }
        }
        if( !pIsYAll )
        {
            if( isValidRow(pRow) )
            {
                if( !pIsYrel )
                {
                    cellAddressBuff.append("$");
                }
                cellAddressBuff.append(formatRow(pRow));
            }
            else
            {
                cellAddressBuff.append(getErrorText(Cell.Error.REF));
            }
        }
        return cellAddressBuff.toString();
    }
    
    /**
     * Scans backward from the cell just before the given one: upward in the column when pCol is
     * true, otherwise leftward in the row. Returns null if no FLOAT, PERCENTAGE, CURRENCY or
     * FRACTION cell is found, including when the start is index 0.
     */
    public static Range2 findDataRange(Worksheet pSheet, int pRow, int pColumn, boolean pCol)
    {
        int start = pCol ? pRow : pColumn;
        
        boolean valueFound = false;
        CellLocation col = null;
        // Empty and non-numeric cells are passed over until a number appears. After that, the
        // first empty or non-numeric cell ends the scan. col tracks the farthest cell kept. For
        // example, with pRow 10 and pCol true, rows 8 and 9 empty, rows 4 to 7 numeric and row 3
        // text, the result covers rows 4 to 9 of the column.
        for( int i = start - 1; i >= 0; --i )
        {
            CellLocation cloc = pCol ? pSheet.getCellInfo(i, pColumn) : pSheet.getCellInfo(pRow, i);
            Cell cell = cloc.getCell();
            if( cell != null )
            {
                Cell.Type type = cell.getType();
                if( type == Cell.Type.FLOAT || type == Cell.Type.PERCENTAGE ||
                        type == Cell.Type.CURRENCY || type == Cell.Type.FRACTION )
                {
                    valueFound = true;
                }
                else if( valueFound )
                {
                    break;
                }
                col = cloc;
                continue;
            }
            if( valueFound )
            {
                break;
            }
            col = cloc;
        }
        
        // The range ends one cell before the starting position, along the direction scanned.
        if( valueFound )
        {
            return new Range2(pSheet,
                    col.getRow(), col.getColumn(),
                    pCol ? pRow - 1 : pRow, !pCol ? pColumn - 1 : pColumn);
        }
        return null;
    }
    
    /**
     * Wraps the node's element list in an ArrayValue with the node's row and column counts.
     */
    public static ArrayValue toBoundedRange(ArrayNode pArrayNode)
    {
        int rows = pArrayNode.getRows();
        int columns = pArrayNode.getColumns();
        List elements = pArrayNode.getElements();
        return new ArrayValue(elements, rows, columns);
    }
    
    /**
     * Reads the cell's format through ClientUtils and fills a map keyed by numeric codes written
     * as strings. Nothing is added when the format type is empty or "UNDEFINED". Any exception is
     * logged at INFO and the map built so far is returned, so callers may get an empty or partly
     * filled map.
     */
    public static HashMap getCellFormatProperties(Workbook pWorkbook, Worksheet pSheet,
            int pRow, int pColumn)
    {
        HashMap cellFormatAttrs = new HashMap();
        try
        {
            HashMap formatInfo = ClientUtils.extractCellFormatInFo(pWorkbook, pSheet, pRow, pColumn);
            String formatType = (String)formatInfo.get(ClientUtils.FormatProps.FORMATTYPE);
            if( !"".equals(formatType) && !"UNDEFINED".equals(formatType) )
            {
                cellFormatAttrs.put(Integer.toString(147), formatType);
                cellFormatAttrs.put(Integer.toString(154), formatInfo.get(ClientUtils.FormatProps.ISCUSTOM));
                // The format string is URL-encoded as UTF-8. URLEncoder turns spaces into "+", so
                // these are then replaced with "%20".
                String pattern =
                        URLEncoder.encode((String)formatInfo.get(ClientUtils.FormatProps.FORMATSTRING),
                                "UTF-8");
                pattern = pattern.replace("+", "%20");
                cellFormatAttrs.put(Integer.toString(148), pattern);
                switch( formatType )
                {
                    case "SCIENTIFIC":
                        cellFormatAttrs.put(Integer.toString(150), formatInfo.get(ClientUtils.FormatProps.DECIMALS));
                        break;
                    // CURRENCY has no break, so it continues into FLOAT and also gets the negative
                    // format, decimals, leading zeroes and grouping entries. The negative-format
                    // entry is written twice with the same value.
                    case "CURRENCY":
                        cellFormatAttrs.put(Integer.toString(155), formatInfo.get(ClientUtils.FormatProps.NEGATIVEFORMAT));
                        cellFormatAttrs.put(Integer.toString(156), formatInfo.get(ClientUtils.FormatProps.SYMBOL));
                    case "FLOAT":
                        cellFormatAttrs.put(Integer.toString(155), formatInfo.get(ClientUtils.FormatProps.NEGATIVEFORMAT));
                        cellFormatAttrs.put(Integer.toString(150), formatInfo.get(ClientUtils.FormatProps.DECIMALS));
                        cellFormatAttrs.put(Integer.toString(151), formatInfo.get(ClientUtils.FormatProps.LEADINGZEROES));
                        cellFormatAttrs.put(Integer.toString(152), formatInfo.get(ClientUtils.FormatProps.ISGROUPINGUSED));
                        break;
                    case "PERCENTAGE":
                        cellFormatAttrs.put(Integer.toString(150), formatInfo.get(ClientUtils.FormatProps.DECIMALS));
                        break;
                    case "FRACTION":
                        cellFormatAttrs.put(Integer.toString(157), formatInfo.get(ClientUtils.FormatProps.FRACTIONDIGITS));
                        break;
                    case "DATETIME":
                        pattern = URLEncoder.encode((String)formatInfo.get(ClientUtils.FormatProps.DATEFORMAT),
                                "UTF-8");
                        String pattern1 = URLEncoder.encode((String)formatInfo.get(ClientUtils.FormatProps.TIMEFORMAT),
                                "UTF-8");
                        cellFormatAttrs.put(Integer.toString(153), pattern);
                        cellFormatAttrs.put(Integer.toString(158), pattern1);
                        break;
                    case "DATE":
                        cellFormatAttrs.put(Integer.toString(153), pattern);
                        break;
                    case "TIME":
                    case "DURATION":
                        cellFormatAttrs.put(Integer.toString(158), pattern);
                        break;
                    case "REGIONAL":
                        cellFormatAttrs.put(Integer.toString(149), formatInfo.get(ClientUtils.FormatProps.REGIONALTYPE));
                        cellFormatAttrs.put(Integer.toString(146), formatInfo.get(ClientUtils.FormatProps.COUNTRY));
                        cellFormatAttrs.put(Integer.toString(145), formatInfo.get(ClientUtils.FormatProps.LANGUAGE));
                        break;
                    // ACCOUNTING has no break, so it continues into CUSTOM and also gets the two
                    // repeat entries.
                    case "ACCOUNTING":
                        cellFormatAttrs.put(Integer.toString(156), formatInfo.get(ClientUtils.FormatProps.SYMBOL));
                        cellFormatAttrs.put(Integer.toString(150), formatInfo.get(ClientUtils.FormatProps.DECIMALS));
                        cellFormatAttrs.put(Integer.toString(151), formatInfo.get(ClientUtils.FormatProps.LEADINGZEROES));
                        cellFormatAttrs.put(Integer.toString(152), formatInfo.get(ClientUtils.FormatProps.ISGROUPINGUSED));
                    case "CUSTOM":
                        cellFormatAttrs.put(Integer.toString(288), formatInfo.get(ClientUtils.FormatProps.REPEATINDEX));
                        cellFormatAttrs.put(Integer.toString(290), formatInfo.get(ClientUtils.FormatProps.REPEATCHAR));
                        break;
                    default:
                        break;
                }
            }
        }
        catch( Exception ex )
        {
            logger.log(Level.INFO,
                    "Exception while getting cell pattern returning empty pattern", ex);
        }
        return cellFormatAttrs;
    }
    
    /**
     * A reference is converted only when its name token is not local and the workbook has no named
     * range by that name; every other case throws FormulaException with the REF error text.
     */
    public static CellReference resolveCellReference(StringNode pNode, Worksheet pSheet,
            int pRow, int pColumn) throws FormulaException
    {
        NameToken nameToken = pNode.getNameToken();
        if( !nameToken.isLocal() )
        {
            String identifier = nameToken.getName();
            if( pSheet.getWorkbook().findNamedRange(identifier) == null )
            {
                return pNode.toCellReference(pSheet, pRow, pColumn);
            }
        }
        logger.log(Level.INFO, "Cell reference is beyond sheet size");
        throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.REF));
    }
    
    /**
     * Joins column letters with the one-based row; (27, 9) gives "AB10".
     */
    public static String toA1Address(int pColumnIndex, int pRowIndex)
    {
        return toColumnLetters(pColumnIndex) + String.valueOf(pRowIndex + 1);
    }
    
    /**
     * Here the flags mean absolute, unlike in formatColumn and formatRowRef. A -1 for either index
     * omits that part, so (-1, 2, false, true) gives "$C".
     */
    public static String formatAddressPart(int pRow, int pColumn, boolean pRowAbs, boolean pColAbs)
    {
        StringBuilder addressBuff = new StringBuilder();
        if( pColumn != -1 )
        {
            if( pColAbs )
            {
                addressBuff.append("$");
            }
            addressBuff.append(toColumnLetters(pColumn));
        }
        if( pRow != -1 )
        {
            if( pRowAbs )
            {
                addressBuff.append("$");
            }
            addressBuff.append(pRow + 1);
        }
        
        return addressBuff.toString();
    }
    
    public static String formatAddressOnSheet(Worksheet pSheet, int pRow, int pColumn,
            boolean pSheetAbs, boolean pRowAbs, boolean pColAbs)
    {
        return formatSheetQualifiedAddress(pSheet.getName(), pRow, pColumn, pSheetAbs, pRowAbs, pColAbs);
    }
    
    /**
     * The sheet is written only when pSheetAbs is true, with a leading "$". When it is false, the
     * address is not qualified at all. For example, ("Team Data", 0, 0, true, true, true) gives
     * "$'Team Data'.$A$1".
     */
    public static String formatSheetQualifiedAddress(String pSheetName, int pRow, int pColumn,
            boolean pSheetAbs, boolean pRowAbs, boolean pColAbs)
    {
        StringBuilder addressBuf = new StringBuilder();
        
        if( pSheetAbs )
        {
            addressBuf.append("$");
            pSheetName = quoteSheetName(pSheetName.replace("'", "''"));
            addressBuf.append(pSheetName).append(".");
        }
        addressBuf.append(CellReferenceUtils.formatAddressPart(pRow, pColumn, pRowAbs, pColAbs));
        return addressBuf.toString();
    }
    
    /**
     * For R1C1, relative parts become offsets from the anchor (row - pRow) and absolute parts keep
     * their index. For A1, indices pass through unchanged to formatCellAddress.
     */
    private static String formatRangeEndpoint(int row, int col, int pRow, int pCol, boolean isXAll,
            boolean isYAll, boolean isYrel, boolean isXrel, boolean pIsR1C1, boolean pForceAbsolute)
    {
        return pIsR1C1 ? formatRelativeNotation(isYrel ? row - pRow : row, isXrel ? col - pCol : col, isXAll,
                isYAll, isYrel, isXrel, pForceAbsolute) : CellReferenceUtils
                .formatCellAddress(row, col, isXAll, isYAll, isYrel, isXrel);
    }
    
    /**
     * pRefNode must be a StringNode, because of the cast. Nodes that are not references return
     * their text unchanged.
     */
    public static String formatReferenceNode(Node pRefNode, int pRow, int pColumn,
            Worksheet pSheet, boolean pIsR1C1, boolean pForceAbsolute)
    {
        StringBuilder ref = new StringBuilder();
        StringNode node = (StringNode)pRefNode;
        if( !node.isReference() )
        {
            return getReferenceText(pRefNode);
        }
        boolean isRowRelative = node.isRowRelative();
        boolean isColumnRelative = node.isColumnRelative();
        //change sheetName to actual sheetName
        if( !node.isSheetless() )
        {
            try
            {
                // A sheet name that fails to resolve is written as the REF error text, still
                // followed by ".".
                if( pForceAbsolute )
                {
                    ref.append("$");
                }
                String sheetName = node.getSheetNameOn(pSheet);
                sheetName = quoteSheetName(sheetName.replace("'", "''"));
                ref.append(sheetName);
            }
            catch( FormulaException fe )
            {
                ref.append(getErrorText(Cell.Error.REF));
            }
            ref.append(".");
        }
        // R1C1 uses the node's stored indices directly, without resolving them against the anchor.
        if( pIsR1C1 )
        {
            ref.append(formatRelativeNotation(node.getRowIndex(), node.getColumnIndex(), false, false, isRowRelative,
                    isColumnRelative, pForceAbsolute));
            
        }
        else
        {
            // A part that fails to resolve stays -1, and formatCellAddress then writes the REF
            // error text for it.
            int resolvedRow = -1;
            int resolvedCol = -1;
            try
            {
                resolvedRow = node.resolveRow(pRow);
            }
            catch( FormulaException ignore )
            {
            }
            try
            {
                resolvedCol = node.resolveColumn(pColumn);
            }
            catch( FormulaException ignore )
            {
            }
            ref.append(CellReferenceUtils.formatCellAddress(resolvedRow, resolvedCol, false, false, isRowRelative,
                    isColumnRelative));
        }
        return ref.toString();
    }
    
    /**
     * Throws IllegalArgumentException if either index is outside the sheet.
     */
    public static String formatColumnAndRow(int pRowIndex, int pColumnIndex, boolean pIsRowRelRef,
            boolean pIsColRelRef)
    {
        String columnStr = formatColumn(pColumnIndex, pIsColRelRef);
        String rowStr = formatRowRef(pRowIndex, pIsRowRelRef);
        return columnStr + rowStr;
    }
    
    /**
     * Throws outside 0..MAX_COLUMN_INDEX and puts "$" before the letters when pIsRelRef is false;
     * (2, false) gives "$C".
     */
    public static String formatColumn(int pColumnIndex, boolean pIsRelRef)
    {
        if( !isValidColumn(pColumnIndex) )
        {
            throw new IllegalArgumentException("Col Index Out of Bound: " + pColumnIndex);
        }
        StringBuilder refBuff = new StringBuilder();
        if( !pIsRelRef )
        {
            refBuff.append("$");
        }
        refBuff.append(toColumnLetters(pColumnIndex));
        return refBuff.toString();
    }
    
    public static int parseColumn(String pCol)
    {
        return parseColumnIndex(pCol, false);
    }
    
    /**
     * Reads the letters between an optional qualifier plus "$" and the row digits as bijective
     * base 26. Invalid text gives -1. Columns past MAX_COLUMN_INDEX give MAX_COLUMN_INDEX when
     * pCap is true and -1 otherwise.
     */
    public static int parseColumnIndex(String pCol, boolean pCap)
    {
        int column = 0;
        int maxIndex;
        try
        {
            maxIndex = findNumberStart(pCol);
            String ref = pCol.toUpperCase();
            int last = pCol.lastIndexOf('.');
            // address may be qualified with sheet name.
            int ii = last >= 0 ? last + 1 : 0;
            // A "$" right after the qualifier marks an absolute column and is skipped.
            if( pCol.charAt(ii) == '$' )
            {
                ii++;
            }
            // ignore absolute row marker.
            if( pCol.charAt(maxIndex - 1) == '$' )
            {
                // A "$" just before the digits belongs to the row and is excluded from the
                // letters.
                maxIndex--;
            }
            // An address with no letters, such as "$5", gives -1.
            if( ii >= maxIndex )
            {
                return -1;
            }
            // Each further letter shifts by one and multiplies by 26. For "AB12", A gives 0, then
            // (0+1)*26 + 1 gives 27, which matches toColumnLetters(27).
            for( int i = ii; i < maxIndex; i++ )
            {
                if( i != ii )
                {
                    column += 1;
                    column *= 26;
                }
                int value = (int)ref.charAt(i);
                // Any character other than A..Z after uppercasing gives -1.
                if( value < 65 || value > 90 )
                {
                    return -1;
                }
                column += (value - 65);
            }
            if( column > Worksheet.MAX_COLUMN_INDEX )
            {
                if( pCap )
                {
                    return Worksheet.MAX_COLUMN_INDEX;
                }
                else
                {
                    return -1;
                }
            }
            return column;
        }
        catch( StringIndexOutOfBoundsException e )
        {
            // Ignore
        }
        // Reached when a character index is out of range, for example with an empty string, where
        // charAt(0) throws.
        return -1;
    }
    
    /**
     * Inverse of parseColumnIndex. It builds the letters least-significant first, then reverses
     * them. For 26: firstLetter 1 and secondLetter 0 give "A"; then (1 % 26) - 1 = 0 gives another
     * "A", so the result is "AA". 25 gives "Z".
     */
    public static String toColumnLetters(int colAddress)
    {
        int firstLetter = colAddress / 26;
        int secondLetter = colAddress % 26;
        StringBuilder ch = new StringBuilder();
        StringBuilder tmp = new StringBuilder();
        // Subtracting one at each higher digit is what makes the base-26 scheme bijective, with no
        // zero digit: "Z" is 25 and "AA" is 26.
        while( firstLetter != 0 )
        {
            secondLetter += 65;
            ch.append(((char)secondLetter));
            secondLetter = (firstLetter % 26) - 1;
            firstLetter /= 26;
        }
        secondLetter += 65;
        ch.append((char)secondLetter);
        for( int i = ch.length() - 1; i >= 0; i-- )
        {
            tmp.append(ch.charAt(i));
        }
        return tmp.toString();
    }
    
    /**
     * Negative indices become the REF error text instead of letters.
     */
    public static String formatColumnOrRef(int pCol)
    {
        if( pCol < 0 )
        {
            return getErrorText(Cell.Error.REF);
        }
        return toColumnLetters(pCol);
    }
    
    /**
     * A null error falls back to UNKNOWN_ERROR, so a string is always returned.
     */
    public static String getErrorText(Cell.Error pError)
    {
        if( pError == null )
        {
            pError = Cell.Error.UNKNOWN_ERROR;
        }
        return pError.getErrorString();
    }
    
    /**
     * StringNodes give their text. CellReferenceNodes give their reference text up to the first
     * ".", which throws if there is none. RangeNodes are walked recursively and their parts joined
     * with ":". Any other node gives an empty string.
     */
    public static String getReferenceText(Node pRef)
    {
        StringBuilder refText = new StringBuilder();
        if( pRef instanceof StringNode )
        {
            refText.append(((StringNode)pRef).getText());
        }
        else if( pRef instanceof CellReferenceNode )
        {
            String text = ((CellReferenceNode)pRef).getCellReference().toString();
            refText.append(text.substring(0, text.indexOf(".")));
        }
        else if( pRef instanceof RangeNode )
        {
            for( int ii = 0; ii < pRef.g(); ii++ )
            {
                if( ii > 0 )
                {
                    refText.append(":");
                }
                String str=getReferenceText(pRef.b(ii));
                refText.append(str);
            }
        }
        return refText.toString();
    }
    
    /**
     * Parses one R1C1 part. A bracketed or empty part is an offset kept as-is and flagged true. A
     * plain number is one-based, converted to zero-based and flagged false. "[-2]" gives (-2,
     * true), "" gives (0, true) and "5" gives (4, false). Non-numeric text throws
     * NumberFormatException.
     */
    private static RefIndex parseAddressPart(String pStr)
    {
        int value;
        boolean isAbsolute;
        if( pStr.startsWith("[") && pStr.endsWith("]") )
        {
            final int len = pStr.length();
            pStr = pStr.substring(1, len - 1);
            isAbsolute = true;
        }
        else if( "".equals(pStr) )
        {
            isAbsolute = true;
        }
        else
        {
            isAbsolute = false;
        }
        if( "".equals(pStr) )
        {
            value = 0;
        }
        else
        {
            value = Integer.parseInt(pStr);
        }
        return new RefIndex(value - (isAbsolute ? 0 : 1), isAbsolute);
    }
    
    /**
     * Returns the index of the first digit after the last ".", so digits in the sheet name are
     * ignored. "Sheet1.$B$12" gives 10. An address without digits gives its length.
     */
    public static int findNumberStart(String pCellAddress)
    {
        int numStart = pCellAddress.lastIndexOf('.') + 1;
        boolean numFound = false;
        while(!numFound && numStart < pCellAddress.length())
        {
            char colChar = pCellAddress.charAt(numStart);
            
            if(colChar >= '0' && colChar <= '9')
            {
                numFound = true;
            }
            else
            {
                numStart++;
            }
        }
        return numStart;
    }
    
    private static String formatRelativeNotation(int pRowIndex, int pColumnIndex, boolean pIsXAll,
            boolean pIsYAll, boolean pIsRowRel, boolean pIsColRel, boolean pForceAbsolute)
    {
        /*
        Omitting column according to pIsXAll.
        Omitting row according to pIsYAll.
        */
        StringBuilder cellAddressBuff = new StringBuilder();
        // For example, offsets (2, -1), both relative and not forced, give "R[2]C[-1]".
        if( !pIsYAll )
        {
            cellAddressBuff.append("R");
            cellAddressBuff.append(formatR1C1Index(pRowIndex, pIsRowRel, pForceAbsolute));
        }
        if( !pIsXAll )
        {
            cellAddressBuff.append("C");
            cellAddressBuff.append(formatR1C1Index(pColumnIndex, pIsColRel, pForceAbsolute));
        }
        return cellAddressBuff.toString();
    }
    
    /**
     * A relative index prints as a bracketed offset, and an absolute one prints one-based. (0,
     * true, false) gives "", (0, true, true) gives "[0]" and (4, false, any) gives "5".
     */
    private static String formatR1C1Index(int pIndex, boolean pIsRelRef, boolean pForceAbsolute)
    {
        StringBuilder refBuff = new StringBuilder();
        if( pIsRelRef )
        {
            //If index is 0 and pForceAbsolute is false, we omit this part.
            if( pIndex != 0 || pForceAbsolute )
            {
                refBuff.append("[");
                refBuff.append(pIndex);
                refBuff.append("]");
            }
        }
        else
        {
            refBuff.append(pIndex + 1);
        }
        return refBuff.toString();
    }
    
    /**
     * Sorts all resolved endpoint rows and columns, then builds the range from the smallest to the
     * largest. If every child is sheetless, the anchor sheet is used. Resolution failures
     * propagate as FormulaException.
     */
    public static Range2 resolveRange(RangeNode pAreaNode, Worksheet pSheet, int pRow, int pColumn) throws FormulaException
    {
        List rows = new ArrayList(),
                columns = new ArrayList();
        Worksheet sheet = CellReferenceUtils.collectRangeBounds(pAreaNode, pSheet, pRow, pColumn,
                rows, columns);
        Collections.sort(rows);
        Collections.sort(columns);
        Range2 range = new Range2((sheet == null ? pSheet : sheet),
                ((Integer)rows.get(0)).intValue(),
                ((Integer)columns.get(0)).intValue(),
                ((Integer)rows.get(rows.size() - 1)).intValue(),
                ((Integer)columns.get(columns.size() - 1)).intValue());
        // If the sheet already holds a range with the same bounds key, that instance is returned
        // instead of the new one.
        Range2 attachedRange = (Range2)range.getSheet()
                .getRangeMap().get(range.getBoundsKey());
        if( attachedRange == null )
        {
            return range;
        }
        return attachedRange;
    }
    
    //To get the rowIndex and columnIndex list of start and end coordinate of range.
    @SneakyThrows
    private static Worksheet collectRangeBounds(RangeNode pAreaNode, Worksheet pSheet,
            int pRow, int pColumn, List pRowList, List pColumnList)
    {
        // Any g() other than 2 is a NAME error. Nested RangeNode children are resolved recursively
        // into the same lists; any other child type is a VALUE error.
        int count = pAreaNode.g();
        if( count != 2 )
        {
            throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.NAME));
        }
        Worksheet expectedSheet = null;
        for( int i = 0; i < count; i++ )
        {
            Worksheet sheet;
            Node child = pAreaNode.b(i);
            if( child instanceof StringNode )
            {
                StringNode node = (StringNode)child;
                // Sheetless children resolve to no sheet and so do not constrain the sheet check
                // below.
                if( !node.isSheetless() )
                {
                    sheet = node.getSheetOn(pSheet);
                }
                else
                {
                    sheet = null;
                }
                pRowList.add(Integer.valueOf(node.resolveRow(pRow)));
                pColumnList.add(Integer.valueOf(node.resolveColumn(pColumn)));
            }
            else if( child instanceof RangeNode )
            {
                sheet = CellReferenceUtils.collectRangeBounds((RangeNode)child, pSheet, pRow, pColumn, pRowList, pColumnList);
            }
            else
            {
                throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.VALUE));
            }
            // All qualified children must name the same Worksheet instance, or a NAME error is
            // thrown. The first one found is returned, or null if none is qualified.
            if( sheet != null )
            {
                if( expectedSheet == null )
                {
                    expectedSheet = sheet;
                }
                else if( expectedSheet != sheet )
                {
                    logger.log(Level.INFO, "Exception as start and end node of range has different sheet names.");
                    throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.NAME));
                }
            }
        }
        return expectedSheet;
    }
    
    /**
     * Appends one RowIndex and one ColumnIndex per StringNode leaf, in tree order, and returns the
     * first sheet name it can resolve, or null.
     */
    private static String collectRangeParts(RangeNode pAreaNode, Worksheet pSheet, int pRow, int pColumn, List pRowList, List pColumnList)
    {
        String sheetName = null;
        for( int ii = 0; ii < pAreaNode.g(); ii++ )
        {
            Node child = pAreaNode.b(ii);
            if( child instanceof StringNode )
            {
                StringNode node = (StringNode)child;
                if( sheetName == null )
                {
                    try
                    {
                        if( !node.isSheetless() )
                        {
                            sheetName = node.getSheetNameOn(pSheet);
                        }
                    }
                    catch( FormulaException fe )
                    {
                        // Only a REF failure fixes the sheet name, to the REF error text. Other
                        // failures leave it null, so a later child can still supply it.
                        if( CellReferenceUtils.getErrorText(Cell.Error.REF).equals(fe.getMessage()) )
                        {
                            sheetName = CellReferenceUtils.getErrorText(Cell.Error.REF);
                        }
                    }
                }
                boolean isRowRel = node.isRowRelative();
                boolean isColRel = node.isColumnRelative();
                // Indices that fail to resolve are recorded as -1, which the formatters render as
                // the REF error text.
                int row = -1, column = -1;
                try
                {
                    row = node.resolveRowIndex(pRow);
                }
                catch( FormulaException e )
                {
                }
                try
                {
                    column = node.resolveColumnIndex(pColumn);
                }
                catch( FormulaException e )
                {
                }
                // The stored flag is the node's relative flag, which callers read through
                // isRowAbsolute and isColumnAbsolute.
                pRowList.add(new RowIndex(row, isRowRel));
                pColumnList.add(new ColumnIndex(column, isColRel));
            }
            else if( child instanceof RangeNode )
            {
                // the nested range only contributes its indices; its sheet name is not used
                CellReferenceUtils.collectRangeParts((RangeNode)child, pSheet, pRow, pColumn, pRowList, pColumnList);
            }
        }
        return sheetName;
    }
    
    /**
     * Orders ColumnIndex entries by ascending index, ignoring the flag.
     */
    private static class ColumnIndexComparator implements Comparator
    {
        
        public int compareColumnIndex(ColumnIndex pRow,
                ColumnIndex pOtherRow)
        {
            int oIndex = pOtherRow.getColumnIndex();
            int ownIndex = pRow.getColumnIndex();
            return ownIndex > oIndex ? 1 : ownIndex < oIndex ? -1 : 0;
        }
        
        @Override
        public int compare(Object pO1, Object pO2)
        {
            return compareColumnIndex((ColumnIndex)pO1, (ColumnIndex)pO2);
        }
    }
    
    /**
     * Orders RowIndex entries by ascending index, ignoring the flag.
     */
    private static class RowIndexComparator implements Comparator
    {
        
        public int compareRowIndex(RowIndex pRow, RowIndex pOtherRow)
        {
            int oIndex = pOtherRow.getRowIndex(), ownIndex = pRow.getRowIndex();
            return ownIndex > oIndex ? 1 : ownIndex < oIndex ? -1 : 0;
        }
        
        @Override
        public int compare(Object pO1, Object pO2)
        {
            return compareRowIndex((RowIndex)pO1, (RowIndex)pO2);
        }
    }
    
    /**
     * Holds an index and a flag. In every producer in this class the flag is true for relative
     * parts: bracketed or empty R1C1 parts, or a node's relative flag. Every consumer here treats
     * it the same way, despite the name absolute.
     */
    public static class RefIndex
    {
        
        private int index;
        
        private boolean absolute;
        
        public RefIndex(int pIndex, boolean pAbsolute)
        {
            index = pIndex;
            absolute = pAbsolute;
        }
        
        public int getIndex()
        {
            return index;
        }
        
        public boolean isAbsolute()
        {
            return absolute;
        }
    }
    
    /**
     * Row view of RefIndex; the getters return the inherited values unchanged.
     */
    public static class RowIndex extends RefIndex
    {
        
        public RowIndex(int pIndex, boolean pAbsolute)
        {
            super(pIndex, pAbsolute);
        }
        
        public int getRowIndex()
        {
            return super.getIndex();
        }
        
        public boolean isRowAbsolute()
        {
            return super.isAbsolute();
        }
    }
    
    /**
     * Column view of RefIndex; the getters return the inherited values unchanged.
     */
    public static class ColumnIndex extends RefIndex
    {
        
        public ColumnIndex(int pIndex, boolean pAbsolute)
        {
            super(pIndex, pAbsolute);
        }
        
        public int getColumnIndex()
        {
            return super.getIndex();
        }
        
        public boolean isColumnAbsolute()
        {
            return super.isAbsolute();
        }
    }
    
    /**
     * Result of parseCellReference. The sheet name is null when unqualified, and the row or column
     * is null when its R or C part is absent.
     */
    public static class ParsedReference
    {
        
        private String sheetName;
        
        private RowIndex row;
        
        private ColumnIndex column;
        
        public ParsedReference(String pSheetName, RowIndex pRow, ColumnIndex pColumn)
        {
            sheetName = pSheetName;
            row = pRow;
            column = pColumn;
        }
        
        public ColumnIndex getColumn()
        {
            return column;
        }
        
        public RowIndex getRow()
        {
            return row;
        }
        
        public String getSheetName()
        {
            return sheetName;
        }
    }
    
    /**
     * Orders ranges by start row, then by start column when the start rows are equal; end bounds
     * are not compared.
     */
    public static class RangeComparator implements Comparator
    {
        
        public int compareRanges(Range2 pRange, Range2 pO)
        {
            int oIndex, ownIndex;
            oIndex = pO.getStartRow();
            ownIndex = pRange.getStartRow();
            // The column comparison replaces the row comparison only on a tie, so ranges starting
            // in row 2 come before those starting in row 3 whatever their columns.
            if( oIndex == ownIndex )
            {
                oIndex = pO.getStartColumn();
                ownIndex = pRange.getStartColumn();
            }
            return ownIndex > oIndex ? 1 : ownIndex < oIndex ? -1 : 0;
        }
        
        @Override
        public int compare(Object pO1, Object pO2)
        {
            return compareRanges((Range2)pO1, (Range2)pO2);
        }
    }
}
