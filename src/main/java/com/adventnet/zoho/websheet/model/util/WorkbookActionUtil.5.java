package com.adventnet.zoho.websheet.model.util;

import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.CellImpl;
import com.adventnet.zoho.websheet.model.ColumnHeader;
import com.adventnet.zoho.websheet.model.Expression;
import com.adventnet.zoho.websheet.model.Range2;
import com.adventnet.zoho.websheet.model.CellLocation;
import com.adventnet.zoho.websheet.model.RowPlacement;
import com.adventnet.zoho.websheet.model.Row;
import com.adventnet.zoho.websheet.model.SparklinesGroup;
import com.adventnet.zoho.websheet.model.SparklinesGroup.SparklineOrientation;
import com.adventnet.zoho.websheet.model.SparklinesGroup.SparklineSource;
import com.adventnet.zoho.websheet.model.Workbook;
import com.adventnet.zoho.websheet.model.WorkbookContainer;
import com.adventnet.zoho.websheet.model.Worksheet;
import com.adventnet.zoho.websheet.model.AutoFilter;
import com.adventnet.zoho.websheet.model.ext.SpecialFormat;
import com.adventnet.zoho.websheet.model.style.Pattern;
import com.zoho.sheet.util.FilterBean;

import errors.InvalidRangeException;
import app.find.CellFinder;
import app.find.CellReplacer;
import app.find.SearchOptions;
import app.find.SearchResult;
import app.find.SearchResult2;
import sheet.CellRange;
import app.sheet.ListUtil;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

public abstract class WorkbookActionUtil {

    public static final Logger logger = Logger.getLogger(WorkbookActionUtil.class.getName());
    
    /**
     * For each key cell, compares its old size with its new one and returns the existing cells
     * that fall outside the new area. Both maps hold int[]{rows, columns} counted from the cell
     * itself, and a key absent from setNewOffsets is treated as 1x1. Cells are only looked up,
     * never created. Example: a cell at row 5, column 2 with old {3,2} and new {1,2} has an old
     * area of rows 5..7 and a new area of row 5, so existing cells in rows 6..7 are collected.
     */
    public static List collectChangedCells(Map setNewRangeSizes , Map setNewOffsets){
        
        List changecells = new ArrayList <>();
        
        for(Iterator rangesdata = setNewRangeSizes.keySet().iterator() ; rangesdata.hasNext() ;){
            
            Cell formulaentry = (Cell) rangesdata.next();
            
            int[] sizedata = (int[]) setNewRangeSizes.get(formulaentry);
            
            int prerowoffset = sizedata[0];
            int precolumnoffset = sizedata[1];
            
            int presentrow = formulaentry.getRowIndex();
            int presentcolumn = formulaentry.getColumnIndex();
            
            int preoffsetrow = presentrow + prerowoffset - 1 ;
            int preoffsetcol = presentcolumn + precolumnoffset - 1 ;
            
            int offsetrow = presentrow ;
            int offsetcol = presentcolumn ;
            
            
            if(setNewOffsets.containsKey(formulaentry)){

                int[] curoffset = (int[]) setNewOffsets.get(formulaentry) ;
                
                offsetrow = presentrow + curoffset[0] - 1 ;
                offsetcol = presentcolumn + curoffset[1] - 1 ;
                
            }
            
            // Only a shrink in either direction yields cells; growth or an equal size adds
            // nothing.
            if(offsetrow < preoffsetrow || offsetcol < preoffsetcol){
                
            for(int row = presentrow ; row <= preoffsetrow ; row++ ){

                for(int column = presentcolumn ; column <= preoffsetcol ; column++){
                    
                    // Cells still inside the new area are skipped.
                    if(row <= offsetrow && column <= offsetcol){
                        
                        continue;
                    }
                    
                    Cell fillcell = formulaentry.getRow().getSheet().getExistingCell(row, column);
                    
                    if(fillcell != null){
                        
                    changecells.add(fillcell);
                    
                    }
                }

            }
        
        }
        
      }
        
        return changecells;
    
    }
    
    
    public static List fetchSheetData(WorkbookContainer container, String sheetKey , String sheetName ) {
        
        Workbook sheets = container.getWorkbook(null);
                
        Worksheet worksheet = sheets.getSheetByRef(sheetKey);
        
        // The old name is read before renameSheet and handed to renameMapping together with the
        // new one.
        String contextId = worksheet.getName();
        
        List sparklinereset = worksheet.renameSheet(sheetName);
        
        container.renameMapping(contextId, sheetName);

        return sparklinereset;
    
    
    }
    
   public static void applyStyleToRanges(final Workbook source, final List ranges, final int styleId) {
        for (Iterator rangeIt = ranges.iterator(); rangeIt.hasNext();) {
            final CellRange rangeData = (CellRange) rangeIt.next();
            int colStart = rangeData.getFirstCol(), rowStart = rangeData.getFirstRow();
            int colEnd = rangeData.getLastCol(), rowEnd = rangeData.getLastRow();
            // A span of columns 0 through 65535 is treated as a whole-column range.
            boolean isColumnRange = colStart == 0 && colEnd == 65535;
            Worksheet sheet = source.getSheetByRef(rangeData.getSheetName());
            applyTextToRange(sheet, colStart, rowStart, colEnd, rowEnd, styleId, isColumnRange);
           
        }
        
    }
    
    
    public static Collection collectIndexedRows(Workbook workbook ,Worksheet sheetkey , int fcol ,int frow ,int lcol ,int lrow , String index , boolean bindex , boolean collapse , boolean expand )throws InvalidRangeException {
        
        CellRange sumrange = new CellRange(sheetkey.getSheetKey() ,fcol, frow, lcol, lrow ) ;
        
        // index must be a comma-separated list of integers. An empty piece or one with spaces
        // makes parseInt throw NumberFormatException.
        String[] sources2 = index.split(",");
        
        Collection indexs = new ArrayList() ;
        
        for( String index2 : sources2){
                        
            indexs.add(Integer.parseInt(index2));
        }
        
        return collectMatchingRowGroups( workbook, sumrange, indexs,  bindex ,collapse, true , !expand, 1) ;
        
    }
    
    /**
     * Turns on parallel and hidden searching in the caller's options object, which stays changed
     * after the call. Results without a location are dropped, and cells that are found are created
     * if absent.
     */
    public static List collectCellValues(final SearchOptions cells, final List sheetNames) {
        cells.setParallel(true);
        cells.setSearchHidden(true);
        CellFinder dbfinder = new CellFinder(cells);
        
        List searchResult = dbfinder.search(sheetNames);
        
             List applycells = new ArrayList();
                
                for(java.util.Iterator sr = searchResult.iterator() ; sr.hasNext(); ){

                    SearchResult2 sr2 = (SearchResult2) sr.next();
                    
                    CellLocation cl = sr2.getLocation();
                    
                    if(cl == null){
                        continue;
                    }
                   
                    Cell cell = cl.getSheet().getOrCreateCell(cl.getColumn(), cl.getRow());
                    
                    applycells.add(cell) ;
                
                }
                
              return applycells ;
      
    }
    
    /**
     * When range or its filter is null, the bean gets a null filterrow and isfilterexists false.
     * filterrow carries only the start and end rows, and isfiltered stays false in every case.
     */
    public static FilterBean createFilterBean(AutoFilter range, boolean setFilter) {
        boolean isfilterexists = false;
        boolean isfiltered = false;
        JSONObject filterrow = null;
        if (range != null && range.getFilter() != null) {
            final Range2 rangeobj = range.getRange();
            final Worksheet sheet = rangeobj.getSheet();
            final int sr = rangeobj.getStartRow();
            final int sc = rangeobj.getStartColumn();
            final int er = rangeobj.getEndRow();
            final int ec = rangeobj.getEndColumn();
            filterrow = new JSONObject();
            filterrow.put("sr", sr);
            filterrow.put("er", er);
            isfilterexists = true;
            // Charts are updated only when a filter exists and setFilter is true.
            if (setFilter) {
                rangeobj.updateCharts(true);
            }
        }
        return new FilterBean(isfiltered, true, isfilterexists, isfiltered, filterrow);
    }

    public static SearchResult replaceInAllSheets(SearchOptions searchOptions, String replacement, List sheetNames) {
        List cells = new CellFinder(searchOptions).searchAll();
        CellReplacer replacer = new CellReplacer(searchOptions.getSearchText(), replacement, null);
        replacer.setUseRegex(searchOptions.isCaseSensitive());
        return replacer.replaceAll(cells);
    }

     public static void applyCellStyle(final Worksheet source, final int colStart, final int rowStart, final int colEnd, final int rowEnd, final int styleId, final boolean isColumnRange) {
        final String styleValue = getPatternFillName(styleId);
        // Either the flag or a span of columns 0 through 65535 routes to applyTextAlign over the
        // rows; any narrower range is styled cell by cell.
        if (!isColumnRange && (colStart != 0 || colEnd != 65535)) {
            applyRangeFormat2(source, colStart, rowStart, colEnd, rowEnd, styleValue);
        }
        else {
            applyTextAlign(source, rowStart, rowEnd, styleValue);
        }
    }
     
    /**
     * Only the two locales are compared.
     */
    public static boolean hasSameSettings(final Workbook workbook1, final Workbook workbook2) {
        return workbook1.getLocale().equals(workbook2.getLocale());
    }
    
    /**
     * sheetRefId: "At First" means the first position; "At End" means the last position;
     * "BeforeCurrentSheet" means before the current sheet; "AfterCurrentSheet" means after the current sheet;
     * "After" means after the sheet "sheetId". Returns -1 otherwise.
     */
    public static int getSheetIndex(final WorkbookContainer container, final String currentSheetId, final String sheetRefId, final String sheetId) {
        final Workbook workbook = container.getWorkbook(null);
        final String[] sheetKeys = workbook.getSheetIds(false);
        // The null check must come before the switch, since switching on a null String throws
        // NullPointerException.
        if (sheetRefId == null) {
            return -1;
        }
        switch (sheetRefId) {
            case "At First":
                return 0;
            case "At End":
                // Returns the sheet count, one past the last index. Example: with sheets [a,b,c]
                // and current sheet b, "BeforeCurrentSheet" gives 1, "AfterCurrentSheet" gives 2
                // and "At End" gives 3; an id that is not found gives -1.
                return sheetKeys.length;
        }
        for (int i = 0; i < sheetKeys.length; i++) {
            if ("BeforeCurrentSheet".equals(sheetRefId) && currentSheetId.equals(sheetKeys[i])) {
                return i;
            } else if ("AfterCurrentSheet".equals(sheetRefId) && currentSheetId.equals(sheetKeys[i])) {
                return i + 1;
            } else if ("After".equals(sheetRefId) && sheetId.equals(sheetKeys[i])) {
                return i + 1;
            }
        }

        return -1;
    }

    public static JSONObject getColumnFormulas(final Worksheet source, final int rowIndex) {
        int offset;
        int mergeRowSpan;
        String formula;
        Cell cell;
        int maxSpan;
        final JSONObject formulas = new JSONObject();
        final RowPlacement placement = source.getRowRange(rowIndex);
        // Returns an empty object for a missing row, a row with no visibility, or a "visible" row;
        // only rows with other visibility values are read.
        if (placement.getRow()==null||placement.getRow().getVisibility()==null||"visible".equals(placement.getRow().getVisibility())) {
            return formulas;
        }
        final List<Cell> completecells = ((List<Cell>)placement.getRow().getCells());
        // Steps by the larger of the cell's offset and its merge span, so each run or merge is
        // read once; a null entry steps by 1.
        for (int cellIndex = 0; cellIndex < completecells.size(); cellIndex += maxSpan) {
            cell = completecells.get(cellIndex);
            offset = 1;
            mergeRowSpan = 1;
            formula = null;
            if (cell != null) {
                offset = cell.getOffset();
                mergeRowSpan = source.getMergeSpan(cell)[1];
                formula = Utility.urlEncode(cell.getFormula());
            }
            if (formula == null || "".equals(formula)) {
                maxSpan = Math.max(mergeRowSpan, offset);
            } else {
                // The encoded formula is repeated under every index its run covers. Example: a
                // formula at index 3 with offset 2 gives keys "3" and "4".
                for (int i = 0; i < offset; ++i) {
                    formulas.put(String.valueOf(cellIndex + i), formula);
                }
                maxSpan = Math.max(mergeRowSpan, offset);
            }
        }
        return formulas;
    }
    
    /**
     * Also turns on hidden and parallel searching in the caller's options object.
     */
    public static SearchResult createSheetSerializer(SearchOptions searchOptions, List sheetNames, String searchTerm, String replacement) {
        searchOptions.setSearchHidden(true);
        searchOptions.setParallel(true);
        CellFinder cellFinder = new CellFinder(searchOptions);
        List cells = cellFinder.search(sheetNames);
        CellReplacer replacer = new CellReplacer(searchOptions.getSearchText(), searchTerm, replacement);
        replacer.setUseRegex(searchOptions.isCaseSensitive());
        SearchResult searchResult = replacer.replaceAll(cells);
        return searchResult;
    }
    
    public static void applyRangeFormat2(final Worksheet source, final int colStart, final int rowStart, final int colEnd, final int rowEnd, final String styleValue) {
        final String[] style = getStyleKeyPair(77);
        // Both null and "-1" are passed on as null.
        RangeUtil.applyCellStyleValue(source, colStart, rowStart, colEnd, rowEnd, style[0], style[1], (styleValue == null || styleValue.equals("-1") ? null : styleValue));
    }
    
    /**
     * Returns true only when a rectangle built from a changed cell intersects the given range yet
     * extends past at least one of its edges. Rectangles fully inside or fully outside the range
     * do not count, and no changed cells gives false. Logs at INFO for every changed cell.
     */
    public static Boolean isInDataRange(Worksheet worksheet, int firstCol, int firstRow, int lastCol, int lastRow) {
        Collection changedCells = worksheet.getChangedCells();
        if(!changedCells.isEmpty()) {
            CellRange inDataRange = new CellRange(worksheet.getSheetKey(), firstCol, firstRow, lastCol, lastRow);
            logger.log(Level.INFO, "inDataRange {0}", inDataRange);
            for(Iterator it = changedCells.iterator(); it.hasNext();) {
                Cell cell = (Cell) it.next();
                int startColumn = cell.getRowIndex();
                int startRow = cell.getColumnIndex();
                int lastColumn = startColumn +cell.getContentLength()-1;
                int lastRowNo = startRow +cell.getSheetIndex()-1;
                CellRange arrayDataRange = new CellRange(worksheet.getSheetKey(), startColumn, startRow, lastColumn, lastRowNo);
                logger.log(Level.INFO, "arrayDataRange{0}", arrayDataRange);
                logger.log(Level.INFO, "RangeUtil.intersection(arrayDataRange, inDataRange) {0}", RangeUtil.intersectRanges(arrayDataRange, inDataRange));
                if(RangeUtil.intersectRanges(arrayDataRange, inDataRange) != null) {
                    if(startColumn<firstCol || lastColumn>lastCol || startRow <firstRow || lastRowNo>lastRow) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
    
    public static String getNumberFormat(Workbook wb,List cellRanges, final Worksheet sheet, int currentrow, int currentcolumn, String type, String countrycode, String languagecode) {

        Locale docLocale;
        Locale editedLocale = new Locale(languagecode, countrycode);
        docLocale = mergeLocale(wb.getLocale(), editedLocale);
        final Cell firstCell = sheet.getExistingCell(currentrow, currentcolumn);
        int decimalPlaces = 0;
        boolean grouping = false;
        // Only "comma" reads grouping, and only "decimalInc" or "decimalDec" read decimal places,
        // both from the cell at currentrow, currentcolumn. A null or any other type keeps false
        // and 0.
        if (type != null) {
            switch (type) {
                case "comma":
                    grouping = isGroupingEnabled(firstCell, docLocale);
                    break;
                case "decimalInc":
                case "decimalDec":
                    decimalPlaces = getDecimalPlaces(firstCell, docLocale);
                    break;
            }
        }

        final Map patternMap = new HashMap();
        boolean isColumnRange;
        int colStart, rowStart, colEnd, rowEnd;

        for(Iterator rangeIt = cellRanges.iterator(); rangeIt.hasNext();) {
            final CellRange rangeData = (CellRange) rangeIt.next();
            final Worksheet csheet = wb.getSheetByRef(rangeData.getSheetName());
            colStart = rangeData.getFirstCol();  rowStart = rangeData.getFirstRow(); colEnd  = rangeData.getLastCol(); rowEnd = rangeData.getLastRow();
            isColumnRange = colStart == 0 && colEnd == 65535;
            applyNumberFormats(csheet, docLocale, wb.getLocale(), colStart, rowStart, colEnd, rowEnd, grouping, decimalPlaces, type, isColumnRange, patternMap);
        }

        // The format code is read after the change is applied, and is returned only when the
        // formatter is a DecimalFormat or SpecialFormat; otherwise the method returns null.
        if (firstCell != null) {
            Pattern pattern = ((CellImpl)firstCell).getPattern(2);
            if (pattern != null && pattern.getFormatter() != null && (pattern.getFormatter() instanceof DecimalFormat || pattern.getFormatter() instanceof SpecialFormat)) {
                return pattern.getFormatCode();
            }
        }
        return null;
    }
    
    /**
     * Applies the number-format change cell by cell on the run-length model, where one Row stands
     * for getRepeatCount() rows and one Cell for getOffset() columns. getNumberFormat passes
     * column bounds first, so rowStart here receives its colStart, colStart its rowStart, and
     * likewise for the two ends. patternMap is shared across the caller's ranges, so each distinct
     * source pattern is adjusted once.
     */
    private static void applyNumberFormats(final Worksheet worksheet, final Locale primaryDocLocale, final Locale secondaryDocLocale, final int rowStart, final int colStart, final int rowEnd, final int colEnd, final boolean grouping, final int decimalPlaces, final String type, final boolean isColumnRange, final Map patternMap) {
        if(isColumnRange) {
            int end = worksheet.getRowLimit();
            for (int rowIndex = 0; rowIndex < end; rowIndex++){
                Row row = worksheet.getRowAt(rowIndex);
                if(row != null){
                    final int lastColumnIndex =Math.min(colEnd, Math.max(colStart, row.getCellCount()-1));
                    for (int columnIndex = colStart; columnIndex <= lastColumnIndex;) {
                        Cell cell = worksheet.getExistingCell(rowIndex, columnIndex);
                        if(cell == null) {
                            Cell prevCell = null;
                            for(int prevColumnIndex=columnIndex-1; prevColumnIndex>=0; prevColumnIndex--) {
                                prevCell = worksheet.getExistingCell(rowIndex, prevColumnIndex);
                                if(prevCell != null) {
                                    break;
                                }
                            }
                            // A missing cell that lies inside an earlier cell's run is split out
                            // of that run by getOrCreateCell. Otherwise it lies in a gap: the new
                            // cell is given the count that ListUtil.countLeadingNulls returns from
                            // columnIndex up to colEnd, through setDecimalPlaces.
                            if(prevCell != null && prevCell.getOffset() > columnIndex-prevCell.getColumnIndex()) {
                                cell = worksheet.getOrCreateCell(rowIndex, columnIndex);
                            }
                            else {
                                final int nullIncrement = ListUtil.countLeadingNulls(row.getCells(), columnIndex, colEnd);
                                cell = worksheet.getOrCreateCell(rowIndex, columnIndex);
                                cell.setDecimalPlaces(nullIncrement);
                            }
                        }
                        // A run that reaches past colEnd is first cut at colEnd+1 so the change
                        // stays inside the range. Example: a cell at column 8 with offset 5 and
                        // colEnd 10 gives 5 > 3, so a cell is made at 11 and the cell at 8 then
                        // covers only 8..10.
                        if(cell.getOffset() > colEnd-columnIndex+1) {
                            worksheet.getOrCreateCell(rowIndex,colEnd+1);
                        }
                        // In a whole-column range, every cell of a row whose visibility is set and
                        // not "visible" gets its own current pattern, or UNDEFINED_PATTERN when it
                        // has none, applied to it directly. This happens before the column headers
                        // below are changed.
                        if(row.getVisibility() != null && !"visible".equals(row.getVisibility())) {
                            CellImpl cellImpl = (CellImpl) cell;
                            Pattern pattern = cellImpl.getPattern(2);
                            cellImpl.applyPattern((pattern != null)? pattern : Pattern.UNDEFINED_PATTERN, false, false);
                        }
                        columnIndex += (cell.getOffset()-1)+1;
                    }
                    // Skips the rest of a repeated row; the loop's ++ supplies the final step.
                    rowIndex += row.getRepeatCount()-1;
                }
            }
            List<ColumnHeader> colHeadersInRange = RangeUtil.getColumnsInRange(worksheet, colStart, colEnd);
            for(ColumnHeader colHeader : colHeadersInRange){
                Pattern colPattern = colHeader.resolvePattern();
                // Adjusted patterns are cached in patternMap by source pattern. A null adjustment
                // leaves that header unchanged and is not cached, so it is recomputed for the next
                // header with the same pattern.
                Pattern _pattern = (Pattern)patternMap.get(colPattern);
                if(_pattern == null){
                    _pattern = adjustPatternDecimals(colPattern, primaryDocLocale, secondaryDocLocale, decimalPlaces, grouping, type);
                    if(_pattern == null){
                        continue;
                    }
                    patternMap.put(colPattern, _pattern);
                }
                colHeader.setPattern(_pattern, false);
            }
        }

        final List<CellRange> contiguousVisibleRanges = RangeUtil.getVisibleRangeGroups(worksheet, rowStart, colStart, rowEnd, colEnd, false);
        for(Iterator contRangesIt = contiguousVisibleRanges.iterator(); contRangesIt.hasNext();) {
            final CellRange rowRange = (CellRange) contRangesIt.next();
            int rowIndex = rowRange.getFirstCol();
            int lastRow = rowRange.getLastCol();
            // Rows at or beyond getRowLimit() are not walked one by one; the single block after
            // the loop covers them.
            int lastRowIndex = Math.min(lastRow, Math.max(rowIndex, worksheet.getRowLimit() -1));
            while (rowIndex <= lastRowIndex) {
                Row row = worksheet.getRowAt(rowIndex);
                if(row == null) {
                    Row prevRow = null;
                    for(int prevRowIndex=rowIndex-1; prevRowIndex>=0; prevRowIndex--) {
                        prevRow = worksheet.getRowAt(prevRowIndex);
                        if(prevRow != null) {
                            break;
                        }
                    }
                    // Rows follow the same rule as cells. A missing row inside an earlier row's
                    // repeat is split out of it; in a gap, the new row takes the null count up to
                    // lastRow as its repeat count.
                    if(prevRow != null && prevRow.getRepeatCount() > rowIndex-prevRow.getIndex()) {
                        row = worksheet.getOrCreateRow(rowIndex);
                    }
                    else {
                        final int nullIncrement = ListUtil.countLeadingNulls(worksheet.getRows(), rowIndex, lastRow);
                        row = worksheet.getOrCreateRow(rowIndex);
                        row.setRepeatCount(nullIncrement);
                    }
                }
                // A repeated row that runs past lastRow is split at lastRow+1 before its cells are
                // changed.
                if(row.getRepeatCount() > lastRow-rowIndex+1) {
                    worksheet.getOrCreateRow(lastRow+1);
                }
                final int lastColumnIndex = Math.min(colEnd, Math.max(colStart, row.getCellCount()-1));
                int columnIndex = colStart;
                while (columnIndex <= lastColumnIndex){
                    Cell cell = worksheet.getExistingCell(rowIndex, columnIndex);
                    if(cell == null) {
                        Cell prevCell = null;
                        for(int prevColumnIndex=columnIndex-1; prevColumnIndex>=0; prevColumnIndex--) {
                            prevCell = worksheet.getExistingCell(rowIndex, prevColumnIndex);
                            if(prevCell != null) {
                                break;
                            }
                        }
                        // Same split-or-gap rule as in the whole-column branch above.
                        if(prevCell != null && prevCell.getOffset() > columnIndex-prevCell.getColumnIndex()) {
                            cell = worksheet.getOrCreateCell(rowIndex, columnIndex);
                        }
                        else {
                            final int nullIncrement = ListUtil.countLeadingNulls(row.getCells(), columnIndex, colEnd);
                            cell = worksheet.getOrCreateCell(rowIndex, columnIndex);
                            cell.setDecimalPlaces(nullIncrement);
                        }
                    }
                    // Same cut at colEnd+1; it must happen before applyPatternStyle.
                    if(cell.getOffset() > colEnd-columnIndex+1) {
                        worksheet.getOrCreateCell(rowIndex,colEnd+1);
                    }
                    applyPatternStyle(cell, primaryDocLocale, decimalPlaces, grouping, type, patternMap, isColumnRange);
                    columnIndex += (cell.getOffset() -1) + 1; 
                    
                }
                // Columns beyond the row's stored cells get one new cell covering
                // lastColumnIndex+1 through colEnd. Example: with 4 stored cells and colEnd 9, the
                // cell at column 4 gets setDecimalPlaces(6).
                if(colEnd > lastColumnIndex) {
                    Cell cell = worksheet.getOrCreateCell(rowIndex,lastColumnIndex+1);
                    cell.setDecimalPlaces(colEnd - lastColumnIndex);
                    applyPatternStyle(cell, primaryDocLocale, decimalPlaces, grouping, type, patternMap, isColumnRange);
                }
                rowIndex += (row.getRepeatCount() -1) + 1;
            }
            // One row at lastRowIndex+1 stands for all remaining rows. Example: with a row limit
            // of 100 and lastRow 199, the cell at row 100 spans colEnd-colStart+1 columns and its
            // row is repeated 100 times.
            if(lastRow > lastRowIndex) {
                Cell cell = worksheet.getOrCreateCell(lastRowIndex+1,colStart);
                cell.setDecimalPlaces(colEnd - colStart + 1);
                applyPatternStyle(cell, primaryDocLocale, decimalPlaces, grouping, type, patternMap, isColumnRange);
                cell.getRow().setRepeatCount(lastRow - lastRowIndex);
            }
        }
        // The sheet is marked dirty even when no cell was changed.
        worksheet.setDirty(true);
    }

    /**
     * Run-length encodes row heights from rowStart into {sr, er, v} entries and merges neighbours
     * with equal v. Rows whose visibility is "collapse" or "filter" count as 0; absent rows count
     * as one row valued getDefaultStyleIndex(). Example: one Row repeated over rows 0..2 at height
     * 20, then a collapsed row 3, gives [{sr:0,er:2,v:20},{sr:3,er:3,v:0}].
     */
    public static JSONArray getRowGroups(final Worksheet sheet, int rowStart, final int rowEnd) {
        final JSONArray result = new JSONArray();
        final List<Integer> siblingCount = new ArrayList<>();
        final List<Integer> rowHeights = new ArrayList<>();
        final List<Boolean> rowVisible = new ArrayList<>();
        // Steps by each Row's repeat count, so the last entry can end past rowEnd when a repeat
        // straddles it. A repeat count below 1 would stop the loop from advancing.
        for (int i = rowStart; i <= rowEnd; i += siblingCount.get(siblingCount.size() - 1)) {
            boolean isVisible = true;
            int numberOfSiblings = 1;
            int data = sheet.getWorkbook().getDefaultStyleIndex();
            final Row row = sheet.getRowAt(i);
            if (row != null) {
                numberOfSiblings = row.getRepeatCount();
                if ("collapse".equals(row.getVisibility()) || "filter".equals(row.getVisibility())) {
                    isVisible = false;
                }
                data = (isVisible ? row.getHeight() : 0);
            }
            siblingCount.add(numberOfSiblings);
            rowHeights.add(data);
            rowVisible.add(isVisible);
        }
        int prevData = sheet.getWorkbook().getDefaultStyleIndex();
        int prevCnt = 0;
        // With rowStart > rowEnd nothing is collected, and one entry with er = rowStart-1 and the
        // default value is returned.
        if (!siblingCount.isEmpty()) {
            prevData = rowHeights.get(0);
            prevCnt = siblingCount.get(0);
        }
        for (int v = 1, l = siblingCount.size(); v < l; ++v) {
            final int d = rowVisible.get(v) ? (int) rowHeights.get(v) : 0;
            final int cnt = siblingCount.get(v);
            if (prevData != d) {
                final JSONObject entry = new JSONObject();
                entry.put("sr", rowStart);
                // rowStart is reused as the running start of the next entry.
                final int er = (rowStart += prevCnt) - 1;
                entry.put("er", er);
                entry.put("v", (long) prevData);
                result.put(entry);
                prevData = d;
                prevCnt = cnt;
            } else {
                prevCnt += cnt;
            }
        }
        final JSONObject aggregate = new JSONObject();
        aggregate.put("sr", rowStart);
        final int er = rowStart + prevCnt - 1;
        aggregate.put("er", er);
        aggregate.put("v", (long) prevData);
        result.put(aggregate);
        return result;
    }
    
    public static void noOp(final WorkbookContainer container, final JSONObject data) {
    }
    
    public static void applyCellStylesToRanges(final Workbook source, final List ranges, final int styleId) {
        for (Iterator rangeIt = ranges.iterator(); rangeIt.hasNext();) {
            final CellRange  rangeStr = (CellRange ) rangeIt.next();
            int colStart = rangeStr.getFirstCol();
            int rowStart = rangeStr.getFirstRow();
            int colEnd = rangeStr.getLastCol();
            int rowEnd = rangeStr.getLastRow();
            boolean isColumnRange = colStart == 0 && colEnd == 65535;
            Worksheet sheet = source.getSheetByRef(rangeStr.getSheetName());
            applyCellStyle(sheet, colStart, rowStart, colEnd, rowEnd, styleId, isColumnRange);
        }
    }
    
    
    /**
     * Returns the sparkline groups on the ranges' sheets that this change touches, and edits their
     * sources in place when override is false. With shiftCells false, the first group whose
     * resolveSourceRanges is non-empty is returned alone at once. Groups collected so far are
     * dropped from the result but keep any edits already made.
     */
    public static List getSparklineGroups(final Workbook workbook, final boolean shiftCells, final boolean override, final List cellRanges) {
        List<SparklinesGroup> sparkInfos = new ArrayList();
        for (Iterator rangeIt = cellRanges.iterator(); rangeIt.hasNext();) {
            final CellRange rangeStr = (CellRange) rangeIt.next();
            Worksheet sheet = workbook.getSheetByRef(rangeStr.getSheetName());
            for (Iterator sparkIt = sheet.getSparklineGroups().iterator(); sparkIt.hasNext();) {
                SparklinesGroup group = (SparklinesGroup) sparkIt.next();
                if(!shiftCells) {
                    List sourceRanges = group.resolveSourceRanges(rangeStr);
                    if(!sourceRanges.isEmpty()) {
                        return (List<SparklinesGroup>) Arrays.asList(group);
                    }
                }
                // With override true, a group is reported without edits unless it has no
                // sparklines.
                boolean isRefreshed = override;
                if (!override) {
                    final List sparklines = group.getSparklines();
                    final List<SparklineSource> newSparklines = new ArrayList<SparklineSource>();
                    for (final Iterator sparkIt1 = sparklines.iterator(); sparkIt1.hasNext();) {
                        final SparklineSource sparkLine = (SparklineSource) sparkIt1.next();
                        final Expression sparkLineExpression = sparkLine.getExpression();
                        final Range2 sparkLineRange = sparkLine.getRange();
                        final SparklineOrientation sparklineOrientation = sparkLine.getCrossOrientation();
                        // A source that intersects the range always marks the group refreshed; in
                        // shift mode that source is kept as it is and gets no shifted copy.
                        if (RangeUtil.intersectRanges(rangeStr, sparkLine.getRange().toReference()) != null) {
                            isRefreshed = true;
                            if (shiftCells) {
                                continue;
                            }
                        }
                        // Lines are counted along columns when the range covers all rows,
                        // otherwise along rows.
                        int iterCount;
                        if (rangeStr.coversAllRows()) {
                            iterCount = rangeStr.getColumnCount();
                        }
                        else {
                            iterCount = rangeStr.getRowCount();
                        }
                        for (int iterationData = 0; iterationData < iterCount; ++iterationData) {
                            // Non-shift mode walks the range's lines from the last one backwards.
                            // A source whose end lines up with the current line is removed. It is
                            // replaced by a copy ending just before the range's first line when
                            // enough of the source lies before it.
                            if (!shiftCells) {
                                CellRange shiftRange = null;
                                if (rangeStr.coversAllRows()) {
                                    shiftRange = new CellRange(rangeStr.getSheetName(), rangeStr.getLastCol() - iterationData, rangeStr.getFirstRow(), rangeStr.getLastCol() - iterationData, rangeStr.getLastRow());
                                }
                                else {
                                    shiftRange = new CellRange(rangeStr.getSheetName(), rangeStr.getFirstCol(), rangeStr.getLastRow() - iterationData, rangeStr.getLastCol(), rangeStr.getLastRow() - iterationData);
                                }
                                if ((shiftRange.getLastCol() == sparkLineRange.getEndRow() && shiftRange.coversAllRows()) || (shiftRange.getLastRow() == sparkLineRange.getEndColumn() && shiftRange.coversAllColumns())) {
                                    if ((shiftRange.getFirstCol() - 1 - iterationData >= sparkLineRange.getStartRow() && sparkLine.getCrossOrientation() == SparklineOrientation.VERTICAL) || (shiftRange.getFirstRow() - 1 - iterationData >= sparkLineRange.getStartColumn() && sparkLine.getCrossOrientation() == SparklineOrientation.HORIZONTAL)) {
                                        Range2 newRange = null;
                                        if (sparkLine.getCrossOrientation() == SparklineOrientation.VERTICAL) {
                                            newRange = new Range2(sparkLineRange.getSheet(), sparkLineRange.getStartRow(), sparkLineRange.getStartColumn(), shiftRange.getFirstCol() - 1, sparkLineRange.getEndColumn());
                                        }
                                        else {
                                            newRange = new Range2(sparkLineRange.getSheet(), sparkLineRange.getStartRow(), sparkLineRange.getStartColumn(), sparkLineRange.getEndRow(), shiftRange.getFirstRow() - 1);
                                        }
                                        newSparklines.add(new SparklineSource(sparkLineExpression, newRange, sparkLine.getOrientation(), getSparklineOrientation(newRange)));
                                    }
                                    sparkIt1.remove();
                                }
                            }
                            else {
                                // Shift mode: shiftRange2 always works out to the line just before
                                // the range, since +iterationData and -iterationData cancel. A
                                // source crossing that line gets a copy placed on line
                                // iterationData of the range.
                                CellRange shiftRange = null;
                                CellRange shiftRange2 = null;
                                CellRange coRange = null;
                                if (rangeStr.coversAllRows()) {
                                    shiftRange = new CellRange(rangeStr.getSheetName(), rangeStr.getFirstCol() + iterationData, rangeStr.getFirstRow(), rangeStr.getFirstCol() + iterationData, rangeStr.getLastRow());
                                }
                                else {
                                    shiftRange = new CellRange(rangeStr.getSheetName(), rangeStr.getFirstCol(), rangeStr.getFirstRow() + iterationData, rangeStr.getLastCol(), rangeStr.getFirstRow() + iterationData);
                                }
                                if (rangeStr.coversAllColumns()) {
                                    shiftRange2 = new CellRange(shiftRange.getSheetName(), shiftRange.getFirstCol(), shiftRange.getFirstRow() - 1 - iterationData, shiftRange.getLastCol(), shiftRange.getFirstRow() - 1 - iterationData);
                                }
                                else {
                                    shiftRange2 = new CellRange(shiftRange.getSheetName(), shiftRange.getFirstCol() - 1 - iterationData, shiftRange.getFirstRow(), shiftRange.getFirstCol() - 1 - iterationData, shiftRange.getLastRow());
                                }
                                coRange = RangeUtil.intersectRanges(sparkLineRange.toReference(), shiftRange2);
                                if (coRange != null) {
                                    Range2 newRange = null;
                                    if (rangeStr.coversAllColumns()) {
                                        newRange = new Range2(sparkLineRange.getSheet(), coRange.getFirstCol(), coRange.getFirstRow() + 1 + iterationData, coRange.getLastCol(), coRange.getFirstRow() + 1 + iterationData);
                                    }
                                    else {
                                        newRange = new Range2(sparkLineRange.getSheet(), coRange.getFirstCol() + 1 + iterationData, coRange.getFirstRow(), coRange.getFirstCol() + 1 + iterationData, coRange.getLastRow());
                                    }
                                    newSparklines.add(new SparklineSource(sparkLineExpression, newRange, sparkLine.getOrientation(), getSparklineOrientation(newRange)));
                                    isRefreshed = true;
                                }
                            }
                        }
                    }
                    // New sources are appended only after the iteration, and removals go through
                    // the iterator, because changing the list directly during iteration breaks its
                    // iterator.
                    sparklines.addAll(newSparklines);
                }
                // A group left with no sparklines is removed from the sheet's list and is not
                // reported.
                if (group.getSparklines().isEmpty()) {
                    sparkIt.remove();
                    isRefreshed = false;
                }
                if (isRefreshed) {
                    sparkInfos.add(group);
                }
            }
        }
        return sparkInfos;
    }
}
