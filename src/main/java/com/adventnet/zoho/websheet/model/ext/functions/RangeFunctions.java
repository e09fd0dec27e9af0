/*
 * Gives static range implementations of the spreadsheet aggregates: sums, sum of squares, counts,
 * blank counts, min and max, product, GCD and LCM, complex sums and products, and a status-bar
 * summary. Callers use dispatchFunction or minMax, which resolve a Range2 and call its
 * re-evaluator, while evaluate maps a RangeValType to one of the private workers. Each worker
 * clamps the range's end row and column to the sheet's row and column counts, returns an empty
 * result when the start lies past the clamped end, and then scans cells with findCell, where a
 * null result means no cell is stored at that position.
 */
package com.adventnet.zoho.websheet.model.ext.functions;

import functions.AddOperator;
import functions.CriteriaComparer;
import functions.MultiplyOperator;

import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.CellImpl;
import com.adventnet.zoho.websheet.model.CellLocation;
import com.adventnet.zoho.websheet.model.CellValue;
import com.adventnet.zoho.websheet.model.FragmentRange;
import com.adventnet.zoho.websheet.model.Range2;
import com.adventnet.zoho.websheet.model.Row;
import com.adventnet.zoho.websheet.model.Worksheet;
import com.adventnet.zoho.websheet.model.style.Pattern;

import sheet.functions.FunctionUtil;

import app.formula.FormulaException;

import java.util.List;
import java.util.Locale;

import net.sf.json.JSONObject;

import org.apache.commons.math.complex.Complex;
import org.apache.commons.math.complex.ComplexFormat;

/**
 * Class that implements the implementation for functions in Sheet.Function that operate on a range
 */
public abstract class RangeFunctions {

    /**
     * Take in a sheet instance and a range and give the value derived by applying the function of a given type on this range
     */
    public static Object evaluate(Worksheet sheet, FragmentRange range, RangeValType type) throws FormulaException {

        // All twelve RangeValType constants have a case; the default null is reached only for a
        // type not listed here. MIN and MINA share CriteriaComparer mode 0 and MAX and MAXA share
        // mode 1; the boolean chooses whether strings are skipped or read as zero.
        switch(type){
            case SUM:
                return sumRange(sheet, range);
            case SUMOFSQ:
                return sumOfSquares(sheet,range);
            case COUNT:
                return countNumericRange(sheet, range);
            case COUNTA:
                return countNonEmptyRange(sheet, range);
            case COUNTBLANK:
                return countBlankRange(sheet, range);
            case MIN:
                return minMaxCells(sheet, range, new CriteriaComparer(0), true);
            case MAX:
                return minMaxCells(sheet, range, new CriteriaComparer(1), true);
            case MINA:
                return minMaxCells(sheet, range, new CriteriaComparer(0), false);
            case MAXA:
                return minMaxCells(sheet, range, new CriteriaComparer(1), false);
            case PRODUCT:
                return productRange(sheet,range);
            case GCD:
                return gcdOrLcm(sheet, range, true);
            case LCM:
                return gcdOrLcm(sheet, range, false);
            default:
                return null;
        }

    }

    /**
     * Count the number of cells within the range given that has a number value
     * @return numeric integer value of the count
     */
    private static int countNumericCells(Worksheet sheet, int rangeStartRow, int rangeStartCol, int rangeEndRow,
                                         int rangeEndCol) {
        // The end is clamped so the scan never runs past the sheet's row and column counts. For
        // rows 0 to 1000 on a sheet whose row count is 50, end_row becomes 50 and rows 0 to 50 are
        // visited.
        int sheetRowCount = sheet.getRowCount();
        int sheetColCount = sheet.getColumnCount();
        final int end_row = Math.min(sheetRowCount, rangeEndRow);
        final int end_col = Math.min(sheetColCount, rangeEndCol);

        int matchCount = 0;
        // A range starting beyond the clamped end holds no stored cells, so it contains no
        // numbers.
        if(rangeStartRow > end_row || rangeStartCol > end_col){
            return matchCount;
        }
        for(int rowIdx = rangeStartRow;rowIdx<=end_row;rowIdx++){
            for( int colIdx = rangeStartCol;colIdx<=end_col; colIdx++){
                Cell cell = sheet.findCell(rowIdx,colIdx);
                if( cell != null ){
                    Object value = cell.getValue().getValue();
                    // Only Number and Date values count; strings, booleans, errors and missing
                    // cells do not.
                    if( value instanceof java.lang.Number || value instanceof java.util.Date) {
                        matchCount++;
                    }
                }
            }
        }
        return matchCount;
    }
    /**
     * Unpacks the fragment's bounds and counts its numeric cells.
     */
    private static Object countNumericRange( Worksheet sheet, FragmentRange range ){
        final int rangeStartRow = range.getStartRow();
        final int rangeStartCol = range.getStartCol();
        final int rangeEndRow = range.getEndRow();
        final int rangeEndCol = range.getEndCol();
        return countNumericCells(sheet, rangeStartRow, rangeStartCol, rangeEndRow, rangeEndCol);
    }

    /**
     * Count the number of cells within the range given that has a value or error
     * @return numeric integer value of the count
     */
    private static int countNonEmptyCells(Worksheet sheet, int rangeStartRow, int rangeStartCol, int rangeEndRow,
                                          int rangeEndCol) {
        int sheetRowCount = sheet.getRowCount();
        int sheetColCount = sheet.getColumnCount();
        final int end_row = Math.min(sheetRowCount, rangeEndRow);
        final int end_col = Math.min(sheetColCount, rangeEndCol);

        int nonBlankCount = 0;
        if(rangeStartRow > end_row || rangeStartCol > end_col){
            return nonBlankCount;
        }
        for(int rowIdx = rangeStartRow;rowIdx<=end_row;rowIdx++){
            for( int colIdx = rangeStartCol;colIdx<=end_col; colIdx++){
                Cell cell = sheet.findCell(rowIdx,colIdx);
                // Any stored cell whose value type is not UNDEFINED counts, so text, booleans and
                // error values are all included.
                if( cell != null && !cell.getValue().getType().equals(Cell.Type.UNDEFINED)) {
                    nonBlankCount++;
                }
            }
        }
        return nonBlankCount;
    }
    /**
     * Unpacks the fragment's bounds and counts its non-empty cells.
     */
    private static Object countNonEmptyRange(Worksheet sheet, FragmentRange range){
        final int rangeStartRow = range.getStartRow();
        final int rangeStartCol = range.getStartCol();
        final int rangeEndRow = range.getEndRow();
        final int rangeEndCol = range.getEndCol();
        return countNonEmptyCells(sheet, rangeStartRow, rangeStartCol, rangeEndRow, rangeEndCol);
    }
    /**
     * Count the number of cells within the range given that does not have a value
     * @return numeric integer value of the count
     */
    private static int countBlankCells(Worksheet sheet, int rangeStartRow, int rangeStartCol, int rangeEndRow, int rangeEndCol) {
        int sheetRowCount = sheet.getRowCount();
        int sheetColCount = sheet.getColumnCount();
        // Same clamping as the other workers, written with conditionals.
        final int end_row = rangeEndRow > sheetRowCount ? sheetRowCount : rangeEndRow;
        final int end_col = rangeEndCol > sheetColCount ? sheetColCount : rangeEndCol;

        // Unlike the other counts, a range lying wholly past the sheet is all blank, so its full
        // area is returned. Rows 20 to 25 by columns 0 to 1 gives 6 * 2 = 12.
        if(rangeStartRow > end_row || rangeStartCol > end_col){
            return ((rangeEndRow - rangeStartRow) + 1) *
                    ((rangeEndCol - rangeStartCol) + 1);
        }

        int blankCount = 0;
        // These hold how far the range reaches past the sheet. The loops stop at the row and
        // column counts, and the cells beyond them are added after the scan.
        int out_of_bound_row_c = rangeEndRow > sheetRowCount? rangeEndRow - sheetRowCount:0;
        int out_of_bound_col_c = rangeEndCol > sheetColCount? rangeEndCol - sheetColCount:0;
        for(int rowIdx = rangeStartRow;rowIdx<=end_row;rowIdx++){
            for(int colIdx = rangeStartCol; colIdx<=end_col; colIdx++){
                Cell cell = sheet.findCell(rowIdx,colIdx);
                // A position counts as blank when no cell is stored there, when its type is
                // UNDEFINED, or when its value is the empty string.
                if(cell == null || cell.getValue().getType().equals(Cell.Type.UNDEFINED) || "".equals(cell.getValue().getValue()))
                {
                    blankCount++;
                }
            }
        }
        // Example: for rows 0 to 9 by columns 0 to 9 on a sheet with row and column counts of 7,
        // the loops cover 8 * 8 = 64 cells. The out-of-bound part is 10 * 2 + 10 * 2 - 2 * 2 = 36,
        // so the 100 cells of the range are all accounted for.
        if(out_of_bound_row_c > 0 || out_of_bound_col_c > 0){
            // cells beyond the sheet bounds are blank: the extra rows and extra columns, minus their overlap
            int outerBoundCells = ((rangeEndCol - rangeStartCol) + 1) * out_of_bound_row_c
                    + ((rangeEndRow - rangeStartRow) + 1) * out_of_bound_col_c
                    - out_of_bound_row_c * out_of_bound_col_c;

            blankCount += outerBoundCells;
        }
        return blankCount;
    }
    private static Object countBlankRange( Worksheet sheet, FragmentRange range ){
        final int rangeStartRow = range.getStartRow();
        final int rangeStartCol = range.getStartCol();
        final int rangeEndRow = range.getEndRow();
        final int rangeEndCol = range.getEndCol();
        return countBlankCells(sheet, rangeStartRow, rangeStartCol, rangeEndRow, rangeEndCol);
    }
    /**
     * Combines the values of every stored cell in the range through a GcdLcmFunction. An empty or
     * out-of-sheet range gives null.
     */
    private static Object gcdOrLcm(Worksheet sheet, FragmentRange range, boolean isGcd) throws FormulaException{
        final int rangeStartRow = range.getStartRow();
        final int rangeStartCol = range.getStartCol();
        final int rangeEndRow = range.getEndRow();
        final int rangeEndCol = range.getEndCol();

        int sheetRowCount = sheet.getRowCount();
        int sheetColCount = sheet.getColumnCount();
        final int end_row = Math.min(sheetRowCount, rangeEndRow);
        final int end_col = Math.min(sheetColCount, rangeEndCol);


        if(rangeStartRow > end_row || rangeStartCol > end_col){
            return null;
        }

        Object value = null;
        // The constructor argument is 1 for GCD and 2 for LCM.
        GcdLcmFunction function = new GcdLcmFunction(isGcd ? 1 : 2);
        for(int rowIdx = rangeStartRow; rowIdx<=end_row;rowIdx++){
            for(int colIdx = rangeStartCol ; colIdx <=end_col;colIdx++){
                Cell cell = sheet.findCell(rowIdx, colIdx);
                if(cell != null) {
                    // The start cell's value, when that cell exists, seeds the running value.
                    // Every stored cell, the start cell included, is then passed to combine with
                    // the running value and the workbook locale.
                    if ((rowIdx == rangeStartRow) && (colIdx == rangeStartCol)) {
                        value = cell.getValue();
                    }
                    {
                        value = function.combine(value, cell.getValue(), sheet.getWorkbook().getLocale());
                    }
                }
            }
        }
        return value;
    }

    /**
     * Multiplies the range's non-empty cell values as complex numbers through
     * FunctionUtil.toComplex. It also records the imaginary-unit letter of the first string value
     * ending in 'i' or 'j' on the caller's ComplexFormat, so the caller can format the result the
     * same way.
     */
    public static Complex complexProduct(Range2 range, ComplexFormat mPrevSuffixs) throws FormulaException{
        final int rangeStartRow = range.getStartRow();
        final int rangeStartCol = range.getStartCol();
        final int rangeEndRow = range.getEndRow();
        final int rangeEndCol = range.getEndColumn();
        Worksheet sheet = range.getSheet();

        int sheetRowCount = sheet.getRowCount();
        int sheetColCount = sheet.getColumnCount();
        final int end_row = Math.min(sheetRowCount, rangeEndRow);
        final int end_col = Math.min(sheetColCount, rangeEndCol);
        boolean isSuffixFilled = false;

        Complex product = null;
        // A range wholly outside the sheet yields 0 + 0i rather than the multiplicative identity.
        if(rangeStartRow > end_row || rangeStartCol > end_col){
            return new Complex(0.0, 0.0);
        }
        for(int rowIdx = rangeStartRow; rowIdx <= end_row; rowIdx++){
            for(int colIdx = rangeStartCol; colIdx<=end_col;colIdx++){
                Cell cell = sheet.findCell(rowIdx, colIdx);
                if(cell != null){
                    Object value = cell.getValue().getValue();
                    if(value == null){
                        continue;
                    }
                    // Skipping the empty string here also keeps the charAt below from reading
                    // index -1.
                    if("".equals(value)){
                        continue;
                    }
                    if(value instanceof String){
                        // Only the first string whose last character is 'i' or 'j' sets the unit
                        // letter; later strings never change it, even if they use the other
                        // letter.
                        if(!isSuffixFilled)
                        {
                            char suffix = ((String) value).charAt(((String) value).length() - 1);
                            if (suffix == 'j' || suffix == 'i') {
                                mPrevSuffixs.setImaginaryCharacter(String.valueOf(suffix));
                                isSuffixFilled = true;
                            }
                        }
                    }

                    // The product starts at 1 + 0i only when the first value arrives, so a range
                    // with no values returns 0 + 0i below instead of 1.
                    if(product == null){
                        product = new Complex(1.0,0.0);
                    }
                    Complex complex = FunctionUtil.toComplex(value);
                    product = product.multiply(complex);

                }
            }
        }
        // With no suffix found the holder keeps ComplexFormat's default "i".
        return product == null ? new Complex(0.0, 0.0) : product;
    }

    /**
     * Adds the range's non-empty cell values as complex numbers, starting from 0 + 0i, and records
     * the unit letter of the first string ending in 'i' or 'j' on the caller's ComplexFormat,
     * exactly as complexProduct does.
     */
    public static Complex complexSum(Range2 range, ComplexFormat mPrevSuffixs) throws FormulaException{
        final int rangeStartRow = range.getStartRow();
        final int rangeStartCol = range.getStartCol();
        final int rangeEndRow = range.getEndRow();
        final int rangeEndCol = range.getEndColumn();
        Worksheet sheet = range.getSheet();

        int sheetRowCount = sheet.getRowCount();
        int sheetColCount = sheet.getColumnCount();
        final int end_row = rangeEndRow > sheetRowCount ? sheetRowCount : rangeEndRow;
        final int end_col = rangeEndCol > sheetColCount ? sheetColCount : rangeEndCol;
        boolean isSuffixFilled = false;

        Complex sum = new Complex(0.0,0.0);
        if(rangeStartRow > end_row || rangeStartCol > end_col){
            return sum;
        }
        for(int rowIdx = rangeStartRow; rowIdx <= end_row; rowIdx++){
            for(int colIdx = rangeStartCol; colIdx<=end_col;colIdx++){
                Cell cell = sheet.findCell(rowIdx, colIdx);
                if(cell != null){
                    Object value = cell.getValue().getValue();
                    if(value == null){
                        continue;
                    }
                    if("".equals(value)){
                        continue;
                    }
                    if(value instanceof String)
                    {
                        if(!isSuffixFilled){
                            char suffix = ((String) value).charAt(((String) value).length() - 1);
                            if (suffix == 'j' || suffix == 'i') {
                                mPrevSuffixs.setImaginaryCharacter(String.valueOf(suffix));
                                isSuffixFilled = true;
                            }
                        }
                    }
                    Complex complex = FunctionUtil.toComplex(value);
                    sum = sum.add(complex);
                }
            }
        }

        // With no suffix found the holder keeps ComplexFormat's default "i".
        return sum;
    }

    /**
     * Maps the comparer's mode and the flag to a RangeValType and dispatches it: mode 0 gives MIN
     * or MINA, and any other mode gives MAX or MAXA. The flag set to true picks the variant
     * without the A suffix, matching the cases in evaluate.
     */
    public static Object minMax(Range2 range, CriteriaComparer ordering, boolean ignoreNonNumbers) throws FormulaException {
        RangeValType type;
        if(ordering.getMode() == 0){
            type = ignoreNonNumbers ? RangeValType.MIN : RangeValType.MINA;
        }else {
            type = ignoreNonNumbers ? RangeValType.MAX : RangeValType.MAXA;
        }
        return dispatchFunction(range, type);
    }

    /**
     * Finds the value of the range that wins the given ordering; strings are skipped
     * when non numbers are ignored and taken as zero otherwise.
     * @return the selected value, or null when the range has no values
     */
    private static Object minMaxCells(Worksheet sheet, FragmentRange range, CriteriaComparer ordering,
                                      boolean ignoreNonNumbers) throws FormulaException {

        final int rangeStartRow = range.getStartRow();
        final int rangeStartCol = range.getStartCol();
        final int rangeEndRow = range.getEndRow();
        final int rangeEndCol = range.getEndCol();

        int sheetRowCount = sheet.getRowCount();
        int sheetColCount = sheet.getColumnCount();
        final int end_row = Math.min(sheetRowCount, rangeEndRow);
        final int end_col = Math.min(sheetColCount, rangeEndCol);
        Object retVal = null;
        Object val = null;

        // A range outside the sheet, like one with no values, returns null.
        if(rangeStartRow > end_row || rangeStartCol > end_col){
            return retVal;
        }
        for(int rowIdx = rangeStartRow; rowIdx <= end_row;rowIdx++){
            for(int colIdx = rangeStartCol; colIdx<=end_col;colIdx++){
                Cell cell = sheet.findCell(rowIdx, colIdx);
                if(cell != null){
                    val = cell.getValue().getValue();
                    if(val != null) {
                        // The first error value met in scan order aborts the whole search with
                        // that error's message.
                        if (val instanceof Throwable) {
                            throw new FormulaException(((Throwable) val).getMessage());
                        }
                        if (val instanceof String) {
                            if (ignoreNonNumbers) {
                                continue;
                            } else {
                                // In the A variants a string is compared as the integer 0, so a
                                // string cell can be returned as 0 when it wins the comparison.
                                val = 0;
                            }
                        }
                        // The first non-null value seeds the result; after that, a value replaces
                        // it only when ordering.compare(val, retVal) is true. The cell's own value
                        // object is returned, so a Date or Boolean winner keeps its type.
                        if (retVal == null || ordering.compare(val, retVal)) {
                            retVal = val;
                        }
                    }
                }
            }
        }
        return retVal;
    }

    /**
     * Multiplies the non-null, non-string values of the range with MultiplyOperator under the
     * workbook locale.
     */
    private static Object productRange(Worksheet sheet, FragmentRange range) throws FormulaException{
        final int rangeStartRow = range.getStartRow();
        final int rangeStartCol = range.getStartCol();
        final int rangeEndRow = range.getEndRow();
        final int rangeEndCol = range.getEndCol();

        int sheetRowCount = sheet.getRowCount();
        int sheetColCount = sheet.getColumnCount();
        final int end_row = Math.min(sheetRowCount, rangeEndRow);
        final int end_col = Math.min(sheetColCount, rangeEndCol);
        Object retVal = null;
        if(rangeStartRow > end_row || rangeStartCol > end_col){
            return retVal;
        }
        MultiplyOperator mulOperator = new MultiplyOperator();
        for(int rowIdx = rangeStartRow; rowIdx <= end_row;rowIdx++){
            for(int colIdx = rangeStartCol; colIdx<=end_col;colIdx++){
                Cell cell = sheet.findCell(rowIdx, colIdx);
                if(cell != null) {
                    Object value = cell.getValue().getValue();
                    if(value != null && !(value instanceof String)) {
                        // The accumulator starts at 1 only when the first usable value is found,
                        // so a range with no such values gives null instead of 1.
                        if(retVal == null){
                            retVal = 1;
                        }
                        retVal = mulOperator.multiply(value, retVal, sheet.getWorkbook().getLocale());
                    }
                }
            }
        }
        return retVal;
    }

    /**
     * Adds every non-null, non-string cell value with AddOperator, starting from a null running
     * value. It returns null when the range lies outside the sheet or, as far as this method goes,
     * when no value is added; sumRange turns that null into 0.
     */
    public static Object sumCells(Worksheet sheet, int rangeStartRow, int rangeStartCol, int rangeEndRow, int rangeEndCol, boolean filterHidden) throws FormulaException {
        int sheetRowCount = sheet.getRowCount();
        int sheetColCount = sheet.getColumnCount();
        final int end_row = Math.min(sheetRowCount, rangeEndRow);
        final int end_col = Math.min(sheetColCount, rangeEndCol);

        Object number = null;
        if (rangeStartRow > end_row || rangeStartCol > end_col) {
            return number;
        }
        AddOperator aOp = new AddOperator();
        for (int rowIdx = rangeStartRow; rowIdx <= end_row; rowIdx++) {
            Row rowRange;
            // With filterHidden set, a row is skipped when its Row object exists and its
            // visibility is anything other than "visible". Rows without a Row object are always
            // summed.
            if(!(filterHidden && (rowRange = sheet.getRowRange(rowIdx).getRow()) != null && !"visible".equals(rowRange.getVisibility()))){
                for (int colIdx = rangeStartCol; colIdx <= end_col; colIdx++) {
                    final Cell cell = sheet.findCell(rowIdx, colIdx);
                    if (cell != null) {
                        Object cellValue = cell.getValue().getValue();
                        if (cellValue != null && !(cellValue instanceof String)) {
                            number = aOp.add(cellValue, number, sheet.getWorkbook().getLocale());
                        }
                    }
                }
            }
        }
        return number;
    }

    /**
     * Take in a range and get the sum of the squares of the numeric values represented in the given range
     * @return The sum of square of the values
     */
    private static Object sumOfSquares(Worksheet sheet, FragmentRange range) throws FormulaException {
        // Squares each usable value as a double and adds the squares with AddOperator, starting
        // from 0, so an empty range gives 0. Strings and booleans are skipped, while an error
        // value aborts with its message.
        final int rangeStartRow = range.getStartRow();
        final int rangeStartCol = range.getStartCol();
        final int rangeEndRow = range.getEndRow();
        final int rangeEndCol = range.getEndCol();

        int sheetRowCount = sheet.getRowCount();
        int sheetColCount = sheet.getColumnCount();
        final int end_row = Math.min(sheetRowCount, rangeEndRow);
        final int end_col = Math.min(sheetColCount, rangeEndCol);
        Object sumsq = 0;
        if(rangeStartRow > end_row || rangeStartCol > end_col){
            return sumsq;
        }
        AddOperator aOp = new AddOperator();
        for(int rowIdx = rangeStartRow; rowIdx <= end_row;rowIdx++){
            for(int colIdx = rangeStartCol; colIdx<=end_col;colIdx++){
                Cell cell = sheet.findCell(rowIdx, colIdx);
                if(cell != null) {
                    Object value = cell.getValue().getValue();
                    if(value != null && !(value instanceof String) && !(value instanceof Boolean)) {
                        if (value instanceof Throwable) {
                            throw new FormulaException(((Throwable) value).getMessage());
                        }
                        // Values go through FunctionUtil.toNumber, so cells holding 3 and -2
                        // contribute 9 and 4, for a total of 13.0.
                        double d = FunctionUtil.toNumber(value).doubleValue();
                        sumsq = aOp.add(d * d, sumsq, sheet.getWorkbook().getLocale());
                    }
                }
            }
        }
        return sumsq;
    }

    private static Object sumRange(Worksheet sheet, FragmentRange range) throws FormulaException {
        final int rangeStartRow = range.getStartRow();
        final int rangeStartCol = range.getStartCol();
        final int rangeEndRow = range.getEndRow();
        final int rangeEndCol = range.getEndCol();
        Object value = sumCells(sheet, rangeStartRow, rangeStartCol, rangeEndRow, rangeEndCol, false);
        // An empty range sums to 0 rather than null.
        return value == null ? 0 : value;
    }

    /**
     * Evaluates the function on the range stored in the sheet's attributes under the range's bounds key,
     * if there is one, else on the given range itself.
     */
    public static Object dispatchFunction(Range2 range, RangeValType type) throws FormulaException {
        // The sheet comes from the range passed in, and its attribute map is looked up with that
        // range's bounds key.
        Worksheet sheet = range.getSheet();

        String key = range.getBoundsKey();
        Range2 forwarder = (Range2) sheet.getAttributes().get(key);
        // When the sheet stores a Range2 under that key, the stored range is the one asked to
        // re-evaluate, and it is also passed as the range to evaluate; otherwise the given range
        // evaluates itself.
        return ((forwarder != null) ? forwarder : range).getReEvaluator().evaluate((forwarder != null) ? forwarder : range, type);
    }

    /**
     * Names the aggregates that evaluate and dispatchFunction can compute over a range.
     */
    public static enum RangeValType{
        SUM,SUMOFSQ,COUNT,COUNTA,COUNTBLANK,MIN,MAX,MINA,MAXA,PRODUCT,GCD,LCM
    }

    /**
     * Get the sum, average, count, min and max for a given list of complete ranges.
     *
     * @param ranges list of range2
     * @param filterHidden skip the hidden rows
     * @return JSONObject of {@link JSONObject}[statusFunc] with statistical details
     * @throws FormulaException error in range evaluation
     */
    public static JSONObject statusSummary(List ranges, boolean filterHidden, Locale locale) throws FormulaException {
        // Only three running totals are kept, while min and max are held separately in doubles
        // that are meaningful once stats[1] is above zero.
        final double[] stats = new double[3]; //0 for cells count and 1 for numeric count and 2 for sum
         Pattern columnPattern =  null;
         double min = 0, max = 0;
         AddOperator addOperator = new AddOperator();

         CriteriaComparer comparer = new CriteriaComparer(0);

         for(Object range : ranges) {
             Number num;
             Range2 aRange = (Range2) range;
             final Worksheet sheet = aRange.getSheet();
             final int rangeStartRow = aRange.getStartRow();
             final int rangeStartCol = aRange.getStartCol();
             final int rangeEndRow = aRange.getEndRow();
             final int rangeEndCol = aRange.getEndColumn();

             final int sheetRowCount = sheet.getRowCount();
             final int sheetColCount = sheet.getColumnCount();
             final int startrow = rangeStartRow;
             final int startcol = rangeStartCol;
             final int end_row = Math.min(sheetRowCount, rangeEndRow);
             final int end_col = Math.min(sheetColCount, rangeEndCol);
             // If any listed range lies wholly outside its sheet, the whole summary is null, even
             // when other ranges have values.
             if (startrow <= end_row && startcol <= end_col) {
                 for (int rowIdx = startrow; rowIdx <= end_row; rowIdx++) {
                     Row rowRange;
                     // Hidden rows are skipped under the same rule as sumCells: a Row object
                     // exists and its visibility is not "visible".
                     boolean isAggFunc = filterHidden && (rowRange = sheet.getRowRange(rowIdx).getRow()) != null && !"visible".equals(rowRange.getVisibility());
                     if (!isAggFunc) {
                         for (int colIdx = startcol; colIdx <= end_col; ) {
                             CellLocation cellInfo = sheet.getCellInfo(rowIdx, colIdx);

                             // A cell covering several columns is read once and weighted by its
                             // span, cut at the range end. A span of 4 starting at column 2 with
                             // end_col 3 gives width 2, so it adds 2 to the counts and twice its
                             // value to the sum, and the scan then jumps past those columns.
                             int width = Math.min(cellInfo.getColumnSpan(), end_col - colIdx + 1);
                             Cell cell = cellInfo.getCell();
                             if (cell != null) {
                                 Object value = cell.getValue().getValue();
                                 if (value != null) {
                                     // Any non-null value counts toward "count", including text
                                     // and booleans; only numbers and dates feed the numeric
                                     // statistics.
                                     stats[0] += width;
                                     if (value instanceof java.lang.Number || value instanceof java.util.Date) {
                                         num = FunctionUtil.toNumber(value);
                                         double numVal = num.doubleValue();
                                         // The first numeric value, found while the numeric count
                                         // is still zero, seeds both min and max. Later values are
                                         // then compared against them.
                                         if (stats[1] == 0) {
                                             min = numVal;
                                             max = min;
                                         } else if (comparer.compare(value, min)) {
                                             min = numVal;
                                         } else if (comparer.compare(max, value)) {
                                             max = numVal;
                                         }
                                         // The sum adds the value times its width, so it matches
                                         // the weighted numeric count and the average below is a
                                         // per-cell average.
                                         stats[2] = FunctionUtil.toNumber(addOperator.addReal(numVal * width, stats[2])).doubleValue();
                                         stats[1] += width;

                                     }
                                 }
                             }
                             colIdx += width;
                         }
                     }
                 }
             } else {
                 return null;
             }
         }

         // Nothing is returned unless at least one non-null value was seen. "count" is always
         // present, and the numeric keys are added only when some value was a number or date.
         if(stats[0] > 0) {
             JSONObject statsObj = new JSONObject();
             statsObj.put("count", stats[0]);

             if(stats[1] > 0) {
                 // Display formatting uses the pattern of the first range's start cell, read
                 // through getPattern(2), or the locale's FLOAT pattern when that cell is missing
                 // or has none. Sum, average, min and max are all formatted with it.
                 Range2 aRange = (Range2) ranges.get(0);
                 Worksheet sheet = aRange.getSheet();
                 int startRow = aRange.getStartRow();
                 int startCol = aRange.getStartCol();
                 Cell startCell = sheet.getCellInfo(startRow, startCol).getCell();

                 if(startCell != null) {
                     columnPattern = ((CellImpl) startCell).getPattern(2);
                 }

                 if(columnPattern == null) {
                     columnPattern = Pattern.forType(Cell.Type.FLOAT, locale, locale);
                 }
                 statsObj.put("cn", stats[1]);
                 statsObj.put("sum", columnPattern.formatCell(sheet.getWorkbook(), CellValue.of(Cell.Type.FLOAT, stats[2])).getDisplayText());

                 // Average is the weighted sum over the weighted numeric count; cells holding 2
                 // and 4 give sum 6, cn 2 and avg 3.
                 statsObj.put("avg", columnPattern.formatCell(sheet.getWorkbook(), CellValue.of(Cell.Type.FLOAT, stats[2]/stats[1])).getDisplayText());

                 statsObj.put("min", columnPattern.formatCell(sheet.getWorkbook(), CellValue.of(Cell.Type.FLOAT, min)).getDisplayText());
                 statsObj.put("max", columnPattern.formatCell(sheet.getWorkbook(), CellValue.of(Cell.Type.FLOAT, max)).getDisplayText());

             }
             JSONObject feedObj = new JSONObject();
             // The statistics are wrapped under the single key "statusFunc".
             feedObj.put("statusFunc", statsObj);
             return feedObj;
         }
         else{
             return null;
         }
    }
}
