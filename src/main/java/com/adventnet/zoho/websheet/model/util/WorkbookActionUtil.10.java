package com.adventnet.zoho.websheet.model.util;

import com.adventnet.zoho.websheet.model.AutoFilter;
import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.CellImpl;
import com.adventnet.zoho.websheet.model.CellLocation;
import com.adventnet.zoho.websheet.model.CellValue;
import com.adventnet.zoho.websheet.model.Link;
import com.adventnet.zoho.websheet.model.Range2;
import com.adventnet.zoho.websheet.model.RowPlacement;
import com.adventnet.zoho.websheet.model.SheetRange;
import com.adventnet.zoho.websheet.model.Workbook;
import com.adventnet.zoho.websheet.model.WorkbookContainer;
import com.adventnet.zoho.websheet.model.Worksheet;
import com.adventnet.zoho.websheet.model.ext.IntegralRange;
import com.adventnet.zoho.websheet.model.ext.SpecialFormat;
import com.adventnet.zoho.websheet.model.style.Pattern;
import java.text.DecimalFormat;
import java.text.Format;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.OptionalInt;
import java.util.Set;
import java.util.stream.Collectors;
import net.sf.json.JSONArray;
import net.sf.json.JSONObject;
import sheetutil.CellRange;
import app.sheet.CellReferenceUtils;
import app.sheet.CellSorter;

public abstract class WorkbookActionUtil {

    public static final HashMap cache = new HashMap<>();

    public static void applyBorderFormat(Worksheet sheet, int x1, int y1, int x2, int y2, int styleData, boolean isWholeP) {
        // The low two bits of styleData pick the horizontal alignment; 0 yields null. The
        // remaining bits go to the vertical name. For example, styleData 6 (binary 110) gives
        // "center" and passes 1.
        String horizontalAlign = getAlignmentName(styleData & 0x03);
        String verticalAlign = toVerticalAlignName(styleData >> 2);

        String[] horAlignKeypair = getStyleKeyPair(6);
        String[] verAlignKeypair = getStyleKeyPair(5);
        List keysList = new ArrayList();
        List valuesList = new ArrayList();
        List valueList = new ArrayList();
        // The three lists are parallel, so an entry's key, value and alignment must share one
        // index. Vertical is added first.
        keysList.add(verAlignKeypair[0]);
        valuesList.add(verAlignKeypair[1]);
        valueList.add(verticalAlign);
        keysList.add(horAlignKeypair[0]);
        valuesList.add(horAlignKeypair[1]);
        valueList.add(horizontalAlign);
        RangeUtil.applyStyleProperties(sheet, x1, y1, x2, y2, keysList, valuesList, valueList);
    }
    
    public static List sortCellRanges(Workbook wb,List<CellRange> ranges,boolean sortHorz,OptionalInt row){
        List sortedRanges = new ArrayList<>();
        // Ranges are handled in descending order of first column when sortHorz is set, otherwise
        // of first row. The negated compare reverses the natural order. Equal keys keep their
        // input order because a sort on an ordered stream is stable.
        for(CellRange cellRange : ranges.stream().sorted((r1,r2) -> -Integer.compare(sortHorz? r1.getFirstCol() : r1.getFirstRow(),sortHorz ? r2.getFirstCol() : r2.getFirstRow()) ).collect(Collectors.toList())){
            sortedRanges.add(wb.getSheetByRef(cellRange.getSheetName()).shiftRange(cellRange.getFirstCol(),cellRange.getFirstRow(),cellRange.getLastCol(),cellRange.getLastRow(),sortHorz,row));
        }
        return sortedRanges;
    }
	
	
    /**
     * These are SUBTOTAL's 10x codes, which skip hidden rows. An unrecognised name falls back to
     * 109, the same code as SUM.
     */
    private static int getFunctionCode(String functionName) {
        switch (functionName) {
            case "SUM":
                return 109;
            case "COUNT":
                return 102;
            case "COUNTA":
                return 103;
            case "AVERAGE":
                return 101;
            case "MAX":
                return 104;
            case "MIN":
                return 105;
            default:
                return 109;
        }
    }
    
    /**
     * Each element must be an array with at least two entries. An empty array gives 0, and the int
     * sum wraps on overflow.
     */
    public static Integer sumSecondElements(JSONArray array) {
        int sum = 0;
        for(int i=0;i<array.length();i++){
            JSONArray innerArray = (JSONArray)array.get(i);
            sum+=innerArray.getInt(1);
        }
        return sum;
    }
    
    /**
     * With no pattern or formatter, the default FLOAT pattern for the cell's locale is used. A
     * null cell, a non-decimal formatter, or no separator in the output all give 0.
     */
    private static int getDecimalPlaces(Cell cell, Locale locale) {
        if(cell != null) {
            Pattern cellPattern = ((CellImpl)cell).getPattern(2);
            if(cellPattern == null || cellPattern.getFormatter() == null) {
                Locale sheetLocale = cell.getLocale();
                cellPattern = Pattern.forType(Cell.Type.FLOAT, sheetLocale, sheetLocale);
            }
            Format format = cellPattern.getFormatter();
            if(format instanceof DecimalFormat || format instanceof SpecialFormat) {
                DecimalFormat df = format instanceof SpecialFormat ? ((SpecialFormat)format).getDecimalFormat() : (DecimalFormat)format;
                // A fixed digit count, or a non-number cell, returns the minimum directly.
                if(df.getMinimumFractionDigits() == df.getMaximumFractionDigits() || !cell.getType().isNumberType()) {
                    return df.getMinimumFractionDigits();
                }
                // Otherwise the displayed digits are counted. For example, "1,234.50" has its
                // separator at index 5, giving 8 - 5 - 1 = 2.
                String displayValue = df.format(cell.getValue().getValue());
                int index = displayValue.indexOf(df.getDecimalFormatSymbols().getDecimalSeparator());
                if(index != -1) {
                    return displayValue.length() - index - 1;
                }
            }
        }
        return 0;
    }
    
    /**
     * This uses the same fallback pattern as getDecimalPlaces. A null cell or a non-decimal
     * formatter gives false.
     */
    private static boolean isGroupingEnabled(Cell cell, Locale locale) {
        if(cell != null) {
            Pattern cellPattern = ((CellImpl)cell).getPattern(2);
            if(cellPattern == null || cellPattern.getFormatter() == null) {
                Locale sheetLocale = cell.getLocale();
                cellPattern = Pattern.forType(Cell.Type.FLOAT, sheetLocale, sheetLocale);
            }
            Format format = cellPattern.getFormatter();
            if(format instanceof DecimalFormat || format instanceof SpecialFormat) {
                return (format instanceof SpecialFormat ? ((SpecialFormat)format).getDecimalFormat() : (DecimalFormat)format).isGroupingUsed();
            }
        }
        return false;
    }
    
    /**
     * Each row's cell in column x is compared with at most the next two columns, since xLen is
     * capped at x+2. A row counts as mixed when none of them has the same type. Every visited cell
     * is created if absent.
     */
    public static boolean hasMixedTypes(Worksheet sheet, int x, int y, int xLen, int yLen) {
        int mergeCount = x + 2;
        if(mergeCount <= xLen) {
            xLen = mergeCount;
        }
        boolean hasMixed = false;
        boolean isErr = false;
        for (int i = y; i <= yLen; i++) {
            Cell cell = sheet.getOrCreateCell(x, i);
            int j = x + 1;
            while (j <= xLen) {
                Cell iCell = sheet.getOrCreateCell(j, i);
                if (cell.getType() == iCell.getType()) {
                    isErr = false;
                    break;
                }
                j++;
                isErr = true;
            }
            if (isErr) {
                hasMixed = true;
            }
        }
        return hasMixed;
    }
    
    /**
     * xLen is capped at x+1, so the outer loop runs at most once. With x 3 and xLen 10, only index
     * 3 is checked; with xLen at or below x, nothing is checked and the result is true.
     */
    public static boolean isRowBreakable(Worksheet sheet, int x, int y, int xLen, int yLen) {
        int mergeCount = x + 1;
        if(mergeCount <= xLen) {
            xLen = mergeCount;
        }
        int count = xLen;
        
        for (int rowIndex = x; rowIndex < count; rowIndex++) {
            boolean isDataTypeErr = false;
            boolean isEsty = false;
            boolean isWholeEmpty = false;
            for (int colIndex = y; colIndex <= yLen; colIndex++) {
                Cell tempRowCell = sheet.getCellInfo(rowIndex, colIndex).getCell();
                Cell belowRowCell = sheet.getCellInfo(rowIndex + 1, colIndex).getCell();
                if(belowRowCell == null || belowRowCell.getValue().getType()==Cell.Type.UNDEFINED){
                    isWholeEmpty = true;
                }
                if (tempRowCell == null || tempRowCell.getValue().getType()==Cell.Type.UNDEFINED) {
                    isEsty = true;
                }else{
                    if (belowRowCell != null && tempRowCell.getType() != belowRowCell.getType()) {
                        isDataTypeErr = true;
                    }
                }
                
            }
            // The result is false only when the scanned line has an empty cell, no typed mismatch
            // with the next line, and no empty cell in the next line.
            if (isDataTypeErr == false && isEsty == true && isWholeEmpty==false) {
                return false;
            }
        }
        return true;
    }
    
    /**
     * indexStr and styleData are parallel comma lists. styleData needs at least as many entries,
     * and every index must parse as an int. An empty crList throws on get(0).
     */
    public static List buildRangeFormats(Worksheet sheet, List crList, String indexStr, String styleData, boolean isGroupingData, boolean isLocked, boolean isHidden, ArrayList everyCellsList) {
            List cellObjList = new ArrayList();
            List keyList = new ArrayList();
            List stymulationList = new ArrayList();
            String[] indexArr = indexStr.split(",");
            String[] styleArr = styleData.split(",");
            for (int index = 0; index < indexArr.length; index++) {
                keyList.add(Integer.parseInt(indexArr[index]));
                stymulationList.add(Boolean.parseBoolean(styleArr[index]));
                cellObjList.add(false);
            }
            // Several ranges are converted as they are, without sorting.
            if(crList.size() > 1){
                return SheetRange.fromCellRanges(sheet.getWorkbook(), crList);
            }
            CellRange cr = (CellRange) crList.get(0);
            return applyToRanges(sheet, RangeUtil.getVisibleRangeGroups(sheet, cr.getFirstCol(), cr.getFirstRow(), Math.min(cr.getLastCol(),Math.max(cr.getFirstCol(),sheet.getRowCount())), Math.min(cr.getLastRow(),Math.max(cr.getFirstRow(),sheet.getColumnCount())), isGroupingData), stymulationList, keyList, cellObjList, isGroupingData, isLocked, isHidden, everyCellsList);
    }
    
    private static List applyToRanges(Worksheet sheet, List rangeObjs, List lineCellsList, List selectedCellsList, List isLockedCellsList, boolean isGroupingData, boolean isLocked, boolean isHidden, ArrayList everyCellsList) {
        CellSorter.sort(sheet, rangeObjs, lineCellsList, selectedCellsList, isLockedCellsList, !isGroupingData, 0, isHidden, everyCellsList);
        List retList = SheetRange.fromCellRanges(sheet.getWorkbook(), rangeObjs);
        return retList;
    }
    
    public static void applyBorderEdge(Worksheet sheet, int x1, int y1, int x2, int y2, String borderStyle) {
        String[] bottomKey = getStyleKeyPair(38);
        // A null or "-1" style passes null to the style value.
        RangeUtil.applyCellStyleValue(sheet, x1, y1, x2, y2, bottomKey[0], bottomKey[1], borderStyle == null ||borderStyle.equals("-1") ?  null :borderStyle );
    }
    
    /**
     * Only 1, 2 and 3 map to a name; every other value returns null.
     */
    public static String getAlignmentName(int hor) {
        String align = null;
        if (hor == 1) {
            align = "start";
        } else if (hor == 2) {
            align = "center";
        } else if (hor == 3) {
            align = "end";
        }
        return align;
    }
    
    /**
     * This checks whether the workbook's sheet properties contain this sheet's own name.
     */
    public static boolean isNameInUse(Worksheet sheet) {
        String sheetName = sheet.getName();
        return sheet.getWorkbook().getSheetProps().contains(sheetName);
    }
    
    public static void mergeCells(Worksheet sheet, int x, int y, int xLen, int yLen, int operationToPerform) {
        applyMergeStyle(sheet, x, y, xLen, yLen, operationToPerform, false);
    }
    
    public static void clearCellStatesInRanges(Workbook wb, List<CellRange> orgSelectedCellRanges) {
        for(CellRange selRange : orgSelectedCellRanges){
            int startX = selRange.getFirstCol();
            int startY = selRange.getFirstRow();
            int endX = selRange.getLastCol();
            int endY = selRange.getLastRow();
            clearCellStates(wb.getSheetByRef(selRange.getSheetName()),startX,startY,endX,endY);
        }
    }
    
    public static List getCellsList(Worksheet sheetObj, int startRow, int startCol) {
        return sheetObj.deleteColumns(startRow, startCol);
    }
    
    /**
     * Ranges are grouped by sheet name, keeping only their row spans.
     */
    public static List collectColumnRangeValues(Workbook wb, List selCellRanges) {
        return collectRangeValues(wb, ((List<CellRange>) selCellRanges).stream()
                .collect(Collectors.groupingBy(CellRange::getSheetName,
                        Collectors.mapping(range -> new IntegralRange(range.getFirstRow(), range.getLastRow()), Collectors.toList())))
                .entrySet().stream()
                .collect(Collectors.toMap(entry -> entry.getKey(), entry -> toRangeMap(entry.getValue()))));
    }
    
    public static void refreshRanges(Worksheet sheet, List<CellRange> rangeList) {
        for (CellRange rg : rangeList) {
            RangeUtil.clearRowState(sheet, rg.getFirstRow(), rg.getLastRow());
        }
    }
    
    public static void refreshColumnRanges(Worksheet sheet, List<CellRange> rangeList) {
        for (CellRange rg : rangeList) {
            RangeUtil.clearColumnState(sheet, rg.getFirstCol(), rg.getLastCol());
        }
    }
    
    public static void bindCellLinksToRanges(Workbook wb, String operationToPerform, List<CellRange> orgSelectedCellRanges, JSONArray jSONArray_url, JSONArray jSONArray_content, JSONArray jSONArray_attach,String value) {
        for(CellRange selRange : orgSelectedCellRanges){
            int startX = selRange.getFirstCol();
            int startY = selRange.getFirstRow();
            int endX = selRange.getLastCol();
            int endY = selRange.getLastRow();
            bindCellLinks(wb.getSheetByRef(selRange.getSheetName()), operationToPerform, startX, startY, endX, endY, jSONArray_url, jSONArray_content, jSONArray_attach,value);
        }
    }
    
    /**
     * The "rows" loop runs startX..sizeX and the inner loop runs startY..sizeY. Both bounds are
     * clamped to one below the row limit and the last column. Each step advances by the span of
     * the current block, so a count or span below 1 would stop the loop from advancing.
     */
    public static void clearCellStates(Worksheet sheet, int startX, int startY, int sizeX, int sizeY) {
        int maxRow = sheet.getRowLimit();
        sizeX = Math.min(sizeX, maxRow - 1);
        sizeY = Math.min(sizeY, sheet.getLastColumn() - 1);

        for (int i = startX; i <= sizeX;) { // rows

            RowPlacement rp = sheet.getRowRange(i);
            if (rp.getRow() != null) { // cells
                for (int j = startY; j <= sizeY;) {
                    CellLocation cellLoc = sheet.getCellInfo(i, j);
                    Cell c = cellLoc.getCell();
                    if (c != null) {
                        // The merged range is read before unmerging, so the columns skipped are
                        // those of the merge being removed.
                        Range2 range = sheet.getMergedRange(c);
                        sheet.unmergeCell(c);
                        if (range != null) {
                            j += range.getColumnSpan() - 1;
                        }
                    }
                    j += cellLoc.getRowSpan() - 1 + 1;
                }
            }
            i += rp.getCount() - 1 + 1;
        }
    }
    
    /**
     * Every visited cell is created if absent. A non-null userEnterValue is written before any
     * link is bound. The url, content and attach arrays are read in parallel up to the url length,
     * so the shorter content and attach arrays throw.
     */
    public static void bindCellLinks(Worksheet sheetObj, String operationToPerform, int oldCol, int oldRow, int lastCol, int lastRow, JSONArray jSONArray_url, JSONArray jSONArray_content, JSONArray jSONArray_attach,String userEnterValue) {
        for (int currCol = oldCol; currCol <= lastCol; currCol++) {
            for (int currRow = oldRow; currRow <= lastRow; currRow++) {
                Cell cSourceCell = sheetObj.getOrCreateCell(currCol, currRow);
                if(userEnterValue != null) {
                    setCellValue(cSourceCell, userEnterValue);
                }
                if ("remove".equalsIgnoreCase(operationToPerform)) {
                    cSourceCell.refresh();
                } else {
                    cSourceCell.refresh();
                    //update the association
                    int length = jSONArray_url.length();
                    
                    for (int i = 0; i < length; i++) {
                        String merged_doc_content = Utility.urlDecode(jSONArray_content.getString(i));
                        String url = Utility.urlDecode(jSONArray_url.getString(i));
                        int att = jSONArray_attach.getInt(i);
                        // The cell is overwritten from the link content only for a single link
                        // with no user value, and only when that content is non-empty and differs
                        // from the cell.
                        if (length == 1 && userEnterValue == null && merged_doc_content != null && merged_doc_content.length() > 0 && !merged_doc_content.equals(cSourceCell.getContent())) {
                            CellValue cValue = CellValue.parse2(merged_doc_content, sheetObj.getWorkbook().getLocale());
                            cSourceCell.setValue(cValue);
                            cSourceCell.refresh();
                        }
                        // For a non-string cell the link text becomes the cell's own content,
                        // which makes the binding below CELL.
                        if (cSourceCell.getValue().getType() != Cell.Type.STRING) {
                            merged_doc_content = cSourceCell.getContent();
                        }
                        Link.BindingType attachBy;
                        // Link text equal to the cell content binds by CELL; anything else,
                        // including null, binds by CONTENT.
                        if ((merged_doc_content != null) && merged_doc_content.equals(cSourceCell.getContent())) {
                            attachBy = Link.BindingType.CELL;
                        } else {
                            attachBy = Link.BindingType.CONTENT;
                        }
                        String link = SheetUtils.toValidLink(url, sheetObj.getWorkbook());
                        // Links that toValidLink rejects with null are skipped without error.
                        if (link != null) {
                            Link linkObj = new Link(link, merged_doc_content, att, attachBy);
                            cSourceCell.setLink(linkObj);
                        }
                    }
                }
                
            }
        }
    }
    
    /**
     * A single-cell range (both sizes at most 1) returns before applyConditionOperations runs.
     * Sizes are inclusive: startX 2 and xLen 4 give columnSize 3.
     */
    public static void applyMergeStyle(Worksheet sheet, int startX, int startY, int xLen, int yLen, int mergeType, boolean b) {
        Cell mergingCell = sheet.getOrCreateCell(startX, startY);
        int columnSize = (xLen) - startX + 1;
        int rowSize = (yLen) - startY + 1;

        if (columnSize <= 1 && rowSize <= 1) {
            return;

        } else {

            RangeUtil.applyConditionOperations(sheet, startX, startY, xLen, yLen, mergeType, b);

            // 149 merges the whole block into the top-left cell, and 152 does the same and also
            // centers that cell. 150 merges each row across all columns, and 151 merges each
            // column down all rows. Any other value runs only applyConditionOperations.
            switch (mergeType) {
                case 149:
                    sheet.mergeCell(mergingCell, columnSize, rowSize);
                    if (columnSize > 1) {
                        // The two calls together cover every cell except the anchor. For
                        // (2,5)-(4,7), the first call covers columns 3-4 in rows 5-7 and the
                        // second covers column 2 in rows 6-7.
                        getRangeListOrNull(sheet, new CellRange(sheet.getSheetKey(), startX + 1, startY, xLen, yLen));
                    }
                    if (rowSize > 1) {
                        getRangeListOrNull(sheet, new CellRange(sheet.getSheetKey(), startX, startY + 1, startX, yLen));
                    }
                    break;
                case 150:
                    for (int k = startY; k <= yLen; k++) {
                        Cell colMergingCell = sheet.getOrCreateCell(startX, k);
                        sheet.mergeCell(colMergingCell, columnSize, 1);
                    }
                    getRangeListOrNull(sheet, new CellRange(sheet.getSheetKey(), startX + 1, startY, xLen, yLen));
                    break;
                case 151:
                    for (int k = startX; k <= xLen; k++) {
                        Cell colMergingCell = sheet.getOrCreateCell(k, startY);
                        sheet.mergeCell(colMergingCell, 1, rowSize);
                    }
                    getRangeListOrNull(sheet, new CellRange(sheet.getSheetKey(), startX, startY + 1, xLen, yLen));
                    break;
                case 152:
                    sheet.mergeCell(mergingCell, columnSize, rowSize);
                    applyRangeValue(sheet, startX, startY, startX, startY, "center", false);
                    if (columnSize > 1) {
                        getRangeListOrNull(sheet, new CellRange(sheet.getSheetKey(), startX + 1, startY, xLen, yLen));
                    }
                    if (rowSize > 1) {
                        getRangeListOrNull(sheet, new CellRange(sheet.getSheetKey(), startX, startY + 1, startX, yLen));
                    }
                    break;
                default:
                    break;
            }
        }
    }
    
    public static void applyBorderToRanges(Workbook wb, List<CellRange> selCellRanges, int styleData) {
        for(CellRange cellRange : selCellRanges) {
            int endX = cellRange.getFirstCol(); // column in start
            int endY = cellRange.getFirstRow(); // row in start
            int xLen = cellRange.getLastCol(); // column in end
            int yLen = cellRange.getLastRow(); // row in end
            boolean isWholeP=false;
            // A span from column 0 to 65535 is flagged as whole.
            if(endX==0 && xLen==65535){
                isWholeP=true;
            }
            applyBorderFormat(wb.getSheetByRef(cellRange.getSheetName()),endX, endY, xLen, yLen, styleData,isWholeP);
        }
    }
    
    public static void applyBorderToAllRanges(Workbook wb, List<CellRange> selCellRanges, int styleData){
        for(CellRange cellRange : selCellRanges) {
            int endX = cellRange.getFirstCol(); // column in start
            int endY = cellRange.getFirstRow(); // row in start
            int xLen = cellRange.getLastCol(); // column in end
            int yLen = cellRange.getLastRow(); // row in end
            boolean isWholeP=false;
            if(endX==0 && xLen==65535){
                isWholeP=true;
            }
            applyBorderWithStyle(wb.getSheetByRef(cellRange.getSheetName()),endX, endY, xLen, yLen, styleData,isWholeP);
        }
    }
    
    public static void applyBorderWithStyle(Worksheet sheet, int x1, int y1, int x2, int y2, int styleData, boolean isWholeP) {
        String borderStyle = toBorderStyle(styleData);
        // The coordinates are re-checked here because direct callers may pass false. A full
        // 0-65535 span goes to applyColumnBorder, which uses only rows y1..y2.
        if (!isWholeP && (x1 != 0 || x2 != 65535)) {
            applyBorderEdge(sheet, x1, y1, x2, y2, borderStyle);
            return;
        }
        applyColumnBorder(sheet, y1, y2, borderStyle);
    }
    
    /**
     * For each column, the result goes in the first cell below lastRow whose content is null or
     * blank. Every cell scanned is created on the way. A protected target throws, and the entries
     * built so far are discarded with it.
     */
    public static JSONArray buildRowFormulas(Workbook wb, List<CellRange> selCellRanges, String operationToPerform, String functionName) throws Exception{
        JSONArray ret = new JSONArray();
        for(CellRange selRange : selCellRanges){
            int fColindx =  selRange.getFirstCol();
            int sRowIndx=  selRange.getFirstRow();
            int lastColIndx =  selRange.getLastCol();
            int lastRowIndx=  selRange.getLastRow();
            Worksheet sheet = wb.getSheetByRef(selRange.getSheetName());
            for (int countIndx = fColindx; countIndx <= lastColIndx; countIndx++) {
                JSONObject jSONObject1 = new JSONObject();

                String col1 = CellReferenceUtils.toA1Address(sRowIndx, countIndx);
                String lastcol1 = CellReferenceUtils.toA1Address(lastRowIndx, countIndx);
                // first empty cell after the range holds the result
                int nextIndx = lastRowIndx + 1;
                while(true){
                    Cell nullcell = sheet.getOrCreateCell(countIndx, nextIndx);
                    if(nullcell == null || nullcell.getContent() == null || "".equals(nullcell.getContent().trim())){
                        break;
                    }
                    nextIndx++;
                }
                if (RangeUtil.isActionBlocked(sheet, new CellRange(sheet.getSheetKey(), countIndx, nextIndx, countIndx, nextIndx), operationToPerform, -1)) {
                    throw new Exception("ProtectedRange.alert.ProtectRangeMessage");
                }
                
                // For example, "=SUM(B2:B9)". With an active filter this becomes
                // "=SUBTOTAL(109;B2:B9)", using ';' as the separator.
                String formula = "=" + functionName + "(" + col1 + ":" + lastcol1 + ")";
                AutoFilter af = sheet.getAutoFilter();
                if(af != null && af.getFilter() != null) {
                    formula = "=SUBTOTAL(" + getFunctionCode(functionName) + ";" + col1 + ":" + lastcol1 + ")";
                }
                jSONObject1.put("f", formula);
                jSONObject1.put("r", countIndx);
                jSONObject1.put("c", nextIndx);
                ret.put(jSONObject1);
            }
        }
        return ret;
    }
    
    /**
     * This is the row-wise counterpart: each row's result goes in the first blank cell to the
     * right of lastCol.
     */
    public static JSONArray buildColumnFormulas(Workbook wb, List<CellRange> selCellRanges, String operationToPerform, String functionName) throws Exception{
        JSONArray ret = new JSONArray();
        for(CellRange selRange : selCellRanges){ 
            int fColindx =  selRange.getFirstCol();
            int sRowIndx=  selRange.getFirstRow();
            int lastColIndx =  selRange.getLastCol();
            int lastRowIndx=  selRange.getLastRow();
            Worksheet sheet = wb.getSheetByRef(selRange.getSheetName());
            for (int countIndx = sRowIndx; countIndx <= lastRowIndx; countIndx++) {
                JSONObject jSONObject1 = new JSONObject();

                String col1 = CellReferenceUtils.toA1Address(countIndx, fColindx);
                String lastcol1 = CellReferenceUtils.toA1Address(countIndx, lastColIndx);
                // first empty cell after the range holds the result
                int nextIndx = lastColIndx + 1;
                while(true){
                    Cell nullcell = sheet.getOrCreateCell(nextIndx, countIndx);
                    if(nullcell == null || nullcell.getContent() == null || "".equals(nullcell.getContent().trim())){
                        break;
                    }
                    nextIndx++;
                }
                if (RangeUtil.isActionBlocked(sheet, new CellRange(sheet.getSheetKey(), nextIndx, countIndx, nextIndx, countIndx), operationToPerform, -1)) {
                    throw new Exception("ProtectedRange.alert.ProtectRangeMessage");
                }
                
                String formula = "=" + functionName + "(" + col1 + ":" + lastcol1 + ")";
                AutoFilter af = sheet.getAutoFilter();
                if(af != null && af.getFilter() != null) {
                    formula = "=SUBTOTAL(" + getFunctionCode(functionName) + ";" + col1 + ":" + lastcol1 + ")";
                }
                jSONObject1.put("f", formula);
                jSONObject1.put("r", nextIndx);
                jSONObject1.put("c", countIndx);
                
                ret.put(jSONObject1);
            }
        }
        return ret;        
    }
    
    public static void restoreContainerProperties(WorkbookContainer wms, JSONObject resultontainer){
    }
    
    public static List collectRangeValues(Workbook wb, Map sheetRangeMap){
        List ranges = new ArrayList<>();
        for(Map.Entry sheetRangeEnt : (Set<Map.Entry>) sheetRangeMap.entrySet()){
            Worksheet ws = wb.getSheetByRef((String) sheetRangeEnt.getKey());
            // Within a sheet, entries are handled in descending key order.
            for(Map.Entry<Integer,Integer> ranget :  ((Map<Integer,Integer>) sheetRangeEnt.getValue()).entrySet().stream().sorted(Comparator.comparingInt(dt -> -dt.getKey())).collect(Collectors.toList())){
                ranges.addAll(getCellsList(ws, ranget.getKey(), ranget.getValue()));
            }
        }
        return ranges;
    }
    
    /**
     * Type 12 replaces the borders of the whole range with type 25 "none".
     */
    public static void applyBorder(Worksheet sheet, int x1, int y1, int x2, int y2, int borderType, String borderStyle) {
        // type 12 clears the borders of the whole range
        if (borderType != 12) {
            switch (borderType) {
                case 26:
                    // Types 26 and 29 touch only column x2. A null style falls back to a default.
                    RangeUtil.setBorder(sheet, x2, y1, x2, y2, 17, borderStyle == null ? "0.0555in double #000000" : borderStyle);
                    return;
                case 27:
                    // Types 27 and 28 set columns x1 and x2 with fixed styles and ignore
                    // borderStyle.
                    RangeUtil.setBorder(sheet, x1, y1, x1, y2, 16, "0.0138in solid #000000");
                    RangeUtil.setBorder(sheet, x2, y1, x2, y2, 17, "0.0555in double #000000");
                    return;
                case 28:
                    RangeUtil.setBorder(sheet, x1, y1, x1, y2, 16, "0.0138in solid #000000");
                    RangeUtil.setBorder(sheet, x2, y1, x2, y2, 17, "0.0346in solid #000000");
                    return;
                case 29:
                    RangeUtil.setBorder(sheet, x2, y1, x2, y2, 17, borderStyle == null ? "0.0346in solid #000000" : borderStyle);
                    return;
                default:
                    // Any other type applies to the whole range, using the thin solid style when
                    // borderStyle is null.
                    RangeUtil.setBorder(sheet, x1, y1, x2, y2, borderType, borderStyle == null ? "0.0138in solid #000000" : borderStyle);
                    return;
            }
        }
        RangeUtil.setBorder(sheet, x1, y1, x2, y2, 25, "none");
    }
}
