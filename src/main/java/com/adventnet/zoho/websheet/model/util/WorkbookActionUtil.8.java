package com.adventnet.zoho.websheet.model.util;

import com.adventnet.zoho.websheet.model.AutoFilter;
import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.CellLocation;
import com.adventnet.zoho.websheet.model.CellValue;
import com.adventnet.zoho.websheet.model.Range2;
import com.adventnet.zoho.websheet.model.RangeIterator;
import com.adventnet.zoho.websheet.model.ReEvaluate;
import com.adventnet.zoho.websheet.model.SparklinesGroup;
import com.adventnet.zoho.websheet.model.Workbook;
import com.adventnet.zoho.websheet.model.WorkbookContainer;
import com.adventnet.zoho.websheet.model.Worksheet;
import com.adventnet.zoho.websheet.model.ext.IntegralRange;
import com.adventnet.zoho.websheet.model.ext.IntegralSet;
import com.adventnet.zoho.websheet.model.ext.SparseIntegralSet;
import com.adventnet.zoho.websheet.model.paste.PasteAction;
import com.adventnet.zoho.websheet.model.paste.RangePasteAction;
import com.adventnet.zoho.websheet.model.style.Pattern;
import com.zoho.sheet.parse.HTMLParser;
import com.zoho.sheet.util.FilterBean;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;
import net.sf.json.JSONObject;
import exceptions.InvalidRangeException;
import references.CellRange;
import app.sheet.format.TableStyle2;

/**
 * Static helpers used by workbook actions on ranges, styles, pasting and sparklines.
 */
public  abstract  class WorkbookActionUtil{

	public static final HashMap cache = new HashMap<>();

public static List<SparklinesGroup> mergeSparklineGroups(Worksheet ws, List<CellRange> affectedRanges, CellRange range)
{
	List<SparklinesGroup> sparklineGroups = ws.getSparklineGroups();
	List<SparklinesGroup> newSparklineGroups = new ArrayList<>();

	List<SparklinesGroup.SparklineEntry> sparklinesToMerge = new ArrayList<>();
	SparklinesGroup groupToMergeWith = null;

	for(CellRange crange: affectedRanges)
	{
		// A new iterator runs per affected range. A group removed for an earlier range is no
		// longer in the list and is not counted twice.
		Iterator<SparklinesGroup> itr = sparklineGroups.iterator();
		while (itr.hasNext())
		{
			SparklinesGroup sparklinesGroup = itr.next();
			List<SparklinesGroup.SparklineEntry> sparklines = sparklinesGroup.getSparklines();

			for (SparklinesGroup.SparklineEntry entry : sparklines)
			{
				Range2 entryRange2 = entry.getRange();

				if (RangeUtil.intersectRanges(entryRange2.toReference(), crange) != null)
				{
					// If several removed groups intersect range, the last one found supplies the
					// options and min/max values of the merged group.
					if (RangeUtil.intersectRanges(entryRange2.toReference(), range) != null) {
						groupToMergeWith = sparklinesGroup;
					}
					// Once one entry matches, the whole group moves into the merge and the scan
					// leaves that group. Without the break, a second matching entry would call
					// remove again and add the sparklines twice.
					sparklinesToMerge.addAll(sparklinesGroup.getSparklines());
					itr.remove();
					break;
				}
			}
		}
	}

	if (groupToMergeWith != null)
	{
		// The merged group holds every sparkline from every removed group. It is added back to the
		// sheet and returned as the only element.
		SparklinesGroup newGroup = new SparklinesGroup(sparklinesToMerge, groupToMergeWith.getOptions(), groupToMergeWith.getMinValue(), groupToMergeWith.getMaxValue());
		newSparklineGroups.add(newGroup);
		ws.addSparklineGroup(newGroup);
		updateSparklineGroups(newSparklineGroups);
	}
	return newSparklineGroups;
}

public static void applyFontStyle(Worksheet worksheet, int col, int row, String val) {
        String[] keys = WorkbookActionUtil.getStyleKeyPair(1);
        // "-1" is handled like null and clears the property. The same rule holds in each apply*
        // method.
        if (val == null || val.equals("-1")) {
            val = null;
        }
        WorkbookActionUtil.setRangeProperties(worksheet, col, row, keys[0], keys[1], val);
    }

	public static void applyCellFormatting(Workbook workbook, List<CellRange> range, String val, String height, String optimalRowHeight) {
        String rs = val;
        String heights = height;

        for (CellRange cellRange : range) {
            Worksheet worksheet = workbook.getSheetByRef(cellRange.getSheetName());
            int startRow = cellRange.getFirstRow();
            int endRow = cellRange.getLastRow();
            // The row state is applied before heights, and only when one was given.
            if (rs != null) {
                RangeUtil.setRowState(worksheet, startRow, endRow, rs);
            }

            // Three cases apply. Null height resets with the optimal flag set, "-1" goes to
            // getRangeRanges, and any other value is applied as the row height.
            if (heights != null) {
                if (!"-1".equals(heights)) {
                    WorkbookActionUtil.setRowHeight(worksheet, startRow, endRow, heights, false, optimalRowHeight);
                } else {
                    WorkbookActionUtil.getRangeRanges(worksheet, startRow, endRow, true);
                }
            } else {
                WorkbookActionUtil.setRowHeight(worksheet, startRow, endRow, null, true, optimalRowHeight);
            }
			
        }
    }
public static List<Range2> pasteRanges(boolean includeHeader, Workbook clipBoardWb, List<CellRange> from, Workbook copyToWb, List<CellRange> to, ActionConstants.PasteSpecialEnum pasteSpecialEnum, boolean isCut, boolean removeSourceRef) {
        List<Range2> sourceRanges = new ArrayList<>();
        List<Range2> destinationRanges = new ArrayList<>();
        from.forEach(range -> {
            sourceRanges.add(range.toRangeModel(clipBoardWb));
        });
        to.forEach(range -> {
            destinationRanges.add(range.toRangeModel(copyToWb));
        });
        PasteAction rangePasteAction = new RangePasteAction(includeHeader, sourceRanges, destinationRanges, pasteSpecialEnum, removeSourceRef, isCut);
        // Filter ranges are extended only after the paste has run, so they cover the actual
        // targets. A null target list skips this step and is returned as null.
        rangePasteAction.execute();
        List<Range2> updatedRanges = rangePasteAction.getTargets();
        if (updatedRanges != null) {
            for (Range2 range : updatedRanges) {
                WorkbookActionUtil.extendFilterRange(range.getSheet(), range.getStartRow(), range.getStartColumn(), range.getEndRow(), range.getEndColumn());
            }
        }
        return updatedRanges;
    }

	public static String toWrapFlag(String value) {
        // Only the exact string "wrap" gives "1". null and any other value give "0".
        return "wrap".equals(value) ? "1" : "0";
    }

public static void resetRanges(Worksheet worksheet, List<CellRange> ranges) {
        for (CellRange cellRange : ranges) {
            RangeUtil.collapseColumns(worksheet, cellRange.getFirstCol(), cellRange.getLastCol());
        }
    }

	public static void applyTextAlign(Worksheet worksheet, int col, int row, String val) {
        String[] keys = WorkbookActionUtil.getStyleKeyPair(77);
        if (val == null || val.equals("-1")) {
            val = null;
        }
        WorkbookActionUtil.setRangeProperties(worksheet, col, row, keys[0], keys[1], val);
    }

	public static void processJsonSegment(String json, JSONObject addJson, int index) {
    }

public static Range2 parseHtmlRange(Workbook workbook, List<CellRange> ranges, List<List<String>> values, Locale locale, Map<String, List<Integer>> map, int sheetType, boolean skipBlanks, boolean isIsolated) {
        // Only the first range and the first value row are read. Empty lists throw
        // IndexOutOfBoundsException. If the parser reports no range, the result is the anchor cell
        // alone.
        CellRange range = ranges.get(0);
        int row = range.getFirstRow();
        int col = range.getFirstCol();
        Worksheet ws = workbook.getSheetByRef(range.getSheetName());
        List<String> rangeValue = values.get(0);
        String string = rangeValue.get(0);
        HTMLParser parser = new HTMLParser(string, ws, row, col, rangeValue, locale, map, sheetType, skipBlanks, isIsolated);
        Range2 actualRange = parser.getUpdatedRange();
        if (actualRange != null) {
            return actualRange;
        } else {
            return new Range2(ws, row, col, row, col);
        }
    }

    public static int noIndex() {
		//No Index
        return -1;
    }

	public static void clearRangeLinks(Worksheet worksheet, List<CellRange> ranges) {
        for (CellRange cellRange : ranges) {
            RangeUtil.collapseVisibleRows(worksheet, cellRange.getFirstRow(), cellRange.getLastRow());
        }
    }

public static void applyBorderStyle(Worksheet worksheet, int col, int row, String val) {
        String[] keys = WorkbookActionUtil.getStyleKeyPair(8);
        if (val == null || val.equals("-1")) {
            val = null;
        }
        WorkbookActionUtil.setRangeProperties(worksheet, col, row, keys[0], keys[1], val);
    }

public static void setWritingDirection(WorkbookContainer workbookContainer, String sheetName, String wd) {
        Workbook workbook = workbookContainer.getWorkbook(null);
        Worksheet worksheet = workbook.getSheetByRef(sheetName);
        TableStyle2 style = worksheet.getTableStyle();
        // Any value other than "true", ignoring case, selects left-to-right. A null value throws
        // NullPointerException.
        if (wd.equalsIgnoreCase("true")) {
            style.setWritingMode("rl-tb");
        } else {
            style.setWritingMode("lr-tb");
        }
        worksheet.applyTableStyle(style);
    }
	public static void ignoreContainerJson(WorkbookContainer container, JSONObject docs)
    {
		//Dumy Function
    }

    public static int unsetIndex(String wdgid)
    {
		//Unset index
        return -1;
    }

	public static void removeNamedRange(Worksheet worksheet) {
        String name = worksheet.getName();
        worksheet.getWorkbook().getSheetProps().setSelected(name, false);
    }

	public static void applyBackgroundColor(Worksheet worksheet, int col, int row, String val) {
        String[] keys = WorkbookActionUtil.getStyleKeyPair(2);
        if (val == null || val.equals("-1")) {
            val = null;
        }
        WorkbookActionUtil.setRangeProperties(worksheet, col, row, keys[0], keys[1], val);
    }

	public static void setTextDirection(WorkbookContainer workbookContainer, String sheetName, String tabColor) {
        Workbook workbook = workbookContainer.getWorkbook(null);
        Worksheet worksheet = workbook.getSheetByRef(sheetName);
        TableStyle2 tableStyle = worksheet.getTableStyle();
        tableStyle.setTabColor(tabColor);
        worksheet.applyTableStyle(tableStyle);
    }

public static Range2 pasteValues(Workbook workbook, List<CellRange> ranges, List<List<String>> values) {
        // Uses the workbook's own locale, with no date tags, sheet type -1 and no HTML, and does
        // not skip blanks.
        Range2 actualRange = WorkbookActionUtil.pasteParsedValues(workbook, ranges, values, workbook.getLocale(), null, -1, false, false, false);
        return actualRange;
    }

	// Converts "rgb(...)"-style values to a hex color; "#..." values are returned as they are
	public static String normalizeColor(String color) {
        // null, "-1" and "default" all mean no color and return null. A value with neither "#" nor
        // "(" comes back unchanged.
        if (color != null && !color.equals("-1") && !color.equals("default")) {
            if (!color.startsWith("#")) {
                int start = color.indexOf("(");
                if (start >= 0) {
                    start++;
                    // Passes only the text between the parentheses, for example "rgb(1,2,3)" gives
                    // "1,2,3". A closing parenthesis is required after the opening one.
                    color = ColorUtil.toHexColor(color.substring(start, color.indexOf(")")));
                }
            }
            return color;
        }
        return null;
    }

	public static Range2 getRangeFromBounds(Worksheet worksheet, int startRow, int startCol, int endRow, int endCol, boolean autoFill, int autoRowType) {
        // Inclusive bounds become counts, so rows 2 to 5 give 4 rows and columns 3 to 3 give 1
        // column.
        return worksheet.getRange(startRow, startCol, endRow - startRow + 1, endCol - startCol + 1, autoFill, autoRowType);
    }

	public static void applyNumberFormat(Worksheet worksheet, int col, int row, String val) {
        String[] keys = WorkbookActionUtil.getStyleKeyPair(5);
        if (val == null || val.equals("-1")) {
            val = null;
        }
        WorkbookActionUtil.setRangeProperties(worksheet, col, row, keys[0], keys[1], val);
    }

public static void setViewState(Workbook workbook, String sheetName, Workbook.View view) {
        workbook.getSheetProps().setView(sheetName, view);
    }

	public static Range2 pasteParsedValues(Workbook workbook, List<CellRange> ranges, List<List<String>> values, Locale locale, Map<String, List<Integer>> map, int sheetType, boolean skipBlanks, boolean isHtml, boolean isIsolated) {
        CellRange firstRange = ranges.get(0);
        int startRow = firstRange.getFirstRow();
        int startCol = firstRange.getFirstCol();
        Worksheet worksheet = workbook.getSheetByRef(firstRange.getSheetName());
		int numRows = values.size();
		IntegralSet rows = RangeUtil.getVisibleRowSet(worksheet, 0, 65535);
		IntegralSet cols = RangeUtil.getVisibleColumnSet(worksheet, 0, 255);
        List<Cell> cellsWithPotentiallyChangedValue = new ArrayList<>();
		// Maps a column offset in the pasted block to a tag. The keys are filled in the order DMY,
		// MDY, YMD, Hide, Text, so an offset listed under several tags keeps the last one, for
		// example Text over DMY.
		Map<Integer, String> dateFormat = new HashMap<>();
        if (map != null) {
            if(map.containsKey(DateUtil.DateFormatType.DMY.toString())){
                List<Integer> list = map.get(DateUtil.DateFormatType.DMY.toString());
                for(int i = 0;i<list.size();i++){
                    dateFormat.put(list.get(i), DateUtil.DateFormatType.DMY.toString());
                }
            }
            if(map.containsKey(DateUtil.DateFormatType.MDY.toString())){
                List<Integer> list = map.get(DateUtil.DateFormatType.MDY.toString());
                for(int i = 0;i<list.size();i++){
                    dateFormat.put(list.get(i), DateUtil.DateFormatType.MDY.toString());
                }
            }
            if(map.containsKey(DateUtil.DateFormatType.YMD.toString())){
                List<Integer> list = map.get(DateUtil.DateFormatType.YMD.toString());
                for(int i = 0;i<list.size();i++){
                    dateFormat.put(list.get(i), DateUtil.DateFormatType.YMD.toString());
                }
            }
            if(map.containsKey("Hide")){
                List<Integer> list = map.get("Hide");
                for(int i = 0;i<list.size();i++){
                    dateFormat.put(list.get(i), "Hide");
                }
            }
			if(map.containsKey("Text")){
                List<Integer> list = map.get("Text");
                for(int i = 0;i<list.size();i++){
                    dateFormat.put(list.get(i), "Text");
                }
            }
        }

       
		// Only the first string of the first row is handed to the HTML parser. If it reports no
		// range, the method carries on and pastes the same values as plain text.
		if (isHtml && values.size() > 0)
        {
            List<String> htmlStringList = values.get(0);
            String string = htmlStringList.get(0);
            HTMLParser html = new HTMLParser(string, worksheet, startRow, startCol, htmlStringList, locale, map, sheetType, skipBlanks, isIsolated);
                Range2 updatedRowRange = html.getUpdatedRange();
            if (updatedRowRange != null) {
                return updatedRowRange;
            }
        }
		int maxCol = -1;
        int row = startRow;
        int col = startCol;
        for (int i = 0; i < numRows; ++i) {
            // Positions come from advancing over the visible row and column sets from the anchor,
            // not from startRow + i and startCol + j.
            row = SparseIntegralSet.advance((SparseIntegralSet) rows, startRow, i);
            List<String> rowValues = values.get(i);
			int numCols = rowValues.size();
            maxCol = Math.max(maxCol, numCols);
            for (int j = 0; j < numCols; ++j) {
                // The column advances before any skip below, so a hidden or skipped value still
                // uses up its column.
                col = SparseIntegralSet.advance((SparseIntegralSet) cols, startCol, j);
                String cellValue = rowValues.get(j);
                String format = dateFormat.get(j);
                DateUtil.DateFormatType type = null;
                if(format != null)
                {
                   String dateFormat1 = dateFormat.get(j); 
                   // A "Hide" column is never written. A "Text" column gets a leading apostrophe
                   // before decoding.
                   if(dateFormat1.equals("Hide"))
                   {
                       continue;
                   }
				   else if(dateFormat1.equals("Text")) {
						cellValue = "'"+cellValue;
					}
                   else {
                       type = DateUtil.DateFormatType.valueOf(dateFormat1);
                   }
                } 
                if (cellValue != null) 
                {
                    String dec_cellData = Utility.urlDecode(cellValue);
                    // The blank test runs on the decoded value before trimming, so a value made
                    // only of spaces is still written, as an empty string.
                    if (skipBlanks && dec_cellData.equals("")) {
                        continue;
                        
                    }
                    cellValue = dec_cellData.trim();
                }  
                Cell cell = worksheet.getOrCreateCell(row, col);
                WorkbookActionUtil.parseAndSetCellValue(cell, cellValue, locale, type);
            }
        } 
		// maxCol only decides whether anything was pasted. The end corner is wherever the loops
		// last stood. With no rows, or only empty rows, the result is the single anchor cell.
		Range2 actualRange = (numRows > 0 && maxCol > 0) ?
            new Range2(worksheet, startRow, startCol, row, col) :
            new Range2(worksheet, startRow, startCol, startRow, startCol);
            
        return actualRange;
    }

	public static int getDateSeparator(Locale locale) {
	    Date now = new Date();
	    DateFormat df = DateFormat.getDateInstance(DateFormat.SHORT, locale);
	    String date = df.format(now);
	   // Returns the first character that is neither an ASCII digit nor a Devanagari digit, such
	   // as the slash in a slash-separated short date. Returns 0 when the formatted date is all
	   // digits.
	   for(int i=0;i<date.length();i++) {
		   if(date.charAt(i) > '9' || date.charAt(i) < '0')
		   {
			   // Devanagari digits are not separators either
			   if(date.charAt(i) < '\u0966' || date.charAt(i) > '\u096F')
			{
				    return date.charAt(i);
				}
			}
		}
	    return 0;
	}

public static List<Range2> toRangeList(Workbook workbook, List<CellRange> ranges, boolean autoFill, int autoRowType) {
        List<Range2> newlist = new ArrayList<>();
        // Returns one Range2 per CellRange, in the same order, each looked up on its own sheet.
        ranges.forEach(range -> {
            Worksheet ws = workbook.getSheetByRef(range.getSheetName());
            Range2 range2 = getRangeFromBounds(ws, range.getFirstRow(),range.getFirstCol(),range.getLastRow(),range.getLastCol(),autoFill,autoRowType);
            newlist.add(range2);
        });
        return newlist;
    }

public static void applyProtection(Worksheet worksheet, int col, int row, String val) {
        String[] keys = WorkbookActionUtil.getStyleKeyPair(9);
        if (val == null || val.equals("-1")) {
            val = null;
        }
        WorkbookActionUtil.setRangeProperties(worksheet, col, row, keys[0], keys[1], val);
    }

public static void touchViewState(Workbook workbook, String sheetName, int fallbackState) {
        workbook.getSheetProps();
    }

public static Range2 pasteValuesSkipBlanks(Workbook workbook, List<CellRange> ranges, List<List<String>> values, boolean isPasteSkipBlanks) {
        Range2 actualRowRange = WorkbookActionUtil.pasteParsedValues(workbook, ranges, values, workbook.getLocale(), null, -1, isPasteSkipBlanks, false, false);
        return actualRowRange;
    }

public static HashSet<Cell> collectReevaluatedCells(int row, List<Cell> cellsToReEvaluate, List<Cell> newFormulaCells, boolean unmerge) {
        HashSet<Cell> allCellsToReEvaluate = new HashSet<Cell>();
        // The HashSet drops cells that appear more than once in the re-evaluation result.
        allCellsToReEvaluate.addAll(ReEvaluate.reEvaluate(newFormulaCells, cellsToReEvaluate, unmerge));
        return allCellsToReEvaluate;
    }

public static List<CellRange> getCellsInRange(Worksheet sheet, int from, int to, int count) throws InvalidRangeException {
        return sheet.insertColumns(from, to, count);
    }

public static void setColumnWidth(Worksheet ws, int pos, int count, String width, boolean useOptimalTemplate, String optimalColumnWidth) {
        List<String> p = new ArrayList<>();
        List<String> v = new ArrayList<>();
        p.add("columnWidth");
        v.add(width);
        // The two lists are parallel by index, so a property name and its value must be added
        // together.
        if (!useOptimalTemplate) {
            p.add("useOptimalColumnWidth");
            v.add(optimalColumnWidth);
        }
        RangeUtil.replaceColumnStyles(ws, pos, count, p, v);
    }
    
	public static List<SparklinesGroup> findAffectedSparklines(Workbook workbook, List<Cell> deletedCells, HashSet<Cell> insertedCells, List<Range2> affectedRanges) {
        List<SparklinesGroup> affectedGroups = new ArrayList<>();
        List<CellRange> editedRanges = new ArrayList<>();
        // Every deleted or inserted cell becomes a one-cell range on its own sheet. These are
        // checked together with the affected ranges against every sparkline source range.
        if(deletedCells != null){	
            for (Cell cell : deletedCells) {	
                editedRanges.add(new CellRange(cell.getRow().getSheet().getSheetKey(), cell.getRowIndex(), cell.getColumnIndex(), cell.getRowIndex(), cell.getColumnIndex()));	
            }
        }
        if(insertedCells != null){
            Iterator<Cell> itr = insertedCells.iterator();
            while (itr.hasNext()) {
                Cell cell = itr.next();
                editedRanges.add(new CellRange(cell.getRow().getSheet().getSheetKey(), cell.getRowIndex(), cell.getColumnIndex(), cell.getRowIndex(), cell.getColumnIndex()));
            }
        }
		if(affectedRanges != null){
			editedRanges.addAll(affectedRanges.stream()
					.map(Range2::toReference).collect(Collectors.toList()));
		}
		for (CellRange editedCrange : editedRanges) {
			Worksheet sheet = workbook.getSheetByRef(editedCrange.getSheetName());
			List<SparklinesGroup> sparklineGroups = sheet.getSparklineGroups();
			for (SparklinesGroup group : sparklineGroups)
			{
				List<SparklinesGroup.SparklineEntry> sparklines = group.getSparklines();
				for (SparklinesGroup.SparklineEntry sparkline : sparklines) {
					Range2 sourceRange = sparkline.resolveSourceRange();
					if (sourceRange == null) {
						continue;
					}
					CellRange intersectingRange = RangeUtil.intersectRanges(editedCrange, sourceRange.toReference());

					if (intersectingRange != null) {
						// The new bounds are stored here. A later call for the same group over
						// unchanged data finds nothing to move, so each group is usually listed
						// once.
						if (updateSparklineAxes(group)) {
							affectedGroups.add(group);
						}
						SparklinesGroup.SparklineOrientation orientation = sparkline.getOrientation();

						int startRow = intersectingRange.getFirstRow(), startCol = intersectingRange.getFirstCol(), endRow = intersectingRange.getLastRow(), endCol = intersectingRange.getLastCol();
						while(startRow <= endRow && startCol <= endCol)
						{
							if(orientation == SparklinesGroup.SparklineOrientation.HORIZONTAL) {
								startRow++;
							}
							else {
								startCol++;
							}
						}
					}
				}
			}
		}
        return affectedGroups;
    }

	public static String getUnusedResult(Workbook workbook, WorkbookContainer wbc, String param1, boolean flag1, String param2) {
        return null;
    }

	public static SparklinesGroup.SparklineOrientation getSparklineOrientation(Range2 sourceRange) {
		int startRowIndex = sourceRange.getStartRow();
		int endRowIndex = sourceRange.getEndRow();
		int startColIndex = sourceRange.getStartColumn();
		int endColIndex = sourceRange.getEndColumn();
		// A single row of two or more cells is horizontal. A single cell, a single column and a
		// block of several rows and columns all count as vertical.
		if (startRowIndex == endRowIndex && sourceRange.getSize() > 1) {
			return SparklinesGroup.SparklineOrientation.HORIZONTAL;
		} else if (startColIndex == endColIndex && sourceRange.getSize() > 1) {
			return SparklinesGroup.SparklineOrientation.VERTICAL;
		} else {
			return SparklinesGroup.SparklineOrientation.VERTICAL;
		}
	}

	public static List<CellRange> pasteGroupedRanges(Workbook wb, List<CellRange> clipboardDataRanges, int paste)
			throws InvalidRangeException {
		// Keeps only each range's column span, grouped by sheet name. The rows of the clipboard
		// ranges are not used.
		Map<String, List<IntegralRange>> groupedBySheet = clipboardDataRanges.stream().collect(
				Collectors.groupingBy(CellRange::getSheetName, Collectors.mapping(
						range -> new IntegralRange(range.getFirstCol(), range.getLastCol()), Collectors.toList())));
		Map<String, Map<Integer, Integer>> sheetToAxes = groupedBySheet.entrySet().stream()
				.collect(Collectors.toMap(entry -> entry.getKey(),
						entry -> WorkbookActionUtil.maxPerKey(entry.getValue())));

		List<CellRange> newColumnRanges = collectRangesSorted(wb, sheetToAxes, paste);
        return newColumnRanges;
	}

	public static void setColumnWidths(Workbook workbook, List<CellRange> ranges, String width, String optimalColumnWidth) {
        for (CellRange cellRange : ranges) {
            Worksheet worksheet = workbook.getSheetByRef(cellRange.getSheetName());
            int col = cellRange.getFirstCol();
            int pos = cellRange.getLastCol();
            if (width != null) {
                if (!"-1".equals(width)) {
                    WorkbookActionUtil.setColumnWidth(worksheet, col, pos, width, false, optimalColumnWidth);
                } else {
                    WorkbookActionUtil.getOptimalColumnWidths(worksheet, col, pos);
                }
            } else {
                WorkbookActionUtil.setColumnWidth(worksheet, col, pos, null, false, optimalColumnWidth);
            }
            
        }
    }

	public static boolean updateSparklineAxes(SparklinesGroup group) {

		List<SparklinesGroup.SparklineEntry> sparklines = group.getSparklines();
		SparklinesGroup.SparklineOptions groupOptions = group.getOptions();
		double maxVal = group.getMaxValue();
		double minVal = group.getMinValue();
		// These sentinels are the starting bounds. Any numeric cell replaces them, but a group
		// with no numeric cells ends with -10000 and 10000 on its shared axes.
		double newGroupMaxVal = -10000;
		double newGroupMinVal = 10000;
		for (SparklinesGroup.SparklineEntry entry : sparklines)
		{
			Range2 reference = entry.resolveSourceRange();
			if(reference == null){ continue; }
			Iterator<CellLocation> rangeIter = new RangeIterator(reference.getSheet(), reference.getStartRow(), reference.getStartColumn(), reference.getEndRow(), reference.getEndColumn(), RangeIterator.IterationStartPositionEnum.TOP_LEFT, groupOptions.isHidden(), false, false, false, true);
			while (rangeIter.hasNext())
			{
				CellLocation ls = rangeIter.next();
				if( ls == null || ls.getCell() == null) { continue; }
				CellValue cellValue = ls.getCell().getValue();
				Object val = cellValue.getValue();
				if(val != null && val instanceof Number)
				{
					Double cellStatValue = ((Number) val).doubleValue();
					// A percentage is scaled to its displayed number, so a stored 0.25 counts as
					// 25.
					if(cellValue.getType() == Cell.Type.PERCENTAGE) {
						cellStatValue = (Double) val * 100;
					}
					newGroupMaxVal = Math.max(cellStatValue, newGroupMaxVal);
					newGroupMinVal = Math.min(cellStatValue, newGroupMinVal);
				}
			}
		}
		// Axes not shared across the group keep their current bounds
		if(groupOptions.getVerticalAxisMinimum() != SparklinesGroup.VerticalAxesValue.SAME) {
			newGroupMinVal = minVal;
		}
		if (groupOptions.getVerticalAxisMaximum() != SparklinesGroup.VerticalAxesValue.SAME) {
			newGroupMaxVal = maxVal;
		}
		group.setValueBounds(newGroupMinVal, newGroupMaxVal);
		// Reports true when either bound moved. This is the signal findAffectedSparklines uses to
		// collect the group.
		return maxVal != newGroupMaxVal || minVal != newGroupMinVal;
	}

	public static Map createFilterMap(Worksheet ws, int row, int col, int endRow, int endCol) {
        // Returns null for a null sheet. Otherwise the map holds one active filter bean keyed by
        // the sheet key.
        if(ws != null) {
        createCellRangeView(ws, row, col, endRow, endCol, true, true);
        FilterBean filterBean = new FilterBean(true, false, false, false, null);
        Map<String, FilterBean> appliedFilterMap = new HashMap<String, FilterBean>();
        appliedFilterMap.put(ws.getSheetKey(), filterBean);
        return appliedFilterMap;
        }
        return null;
    }

	public static List<List<Integer>> sortIntegerLists(Collection<List<Integer>> integerLists)
	{
		// Each list is copied before sorting, so the caller's lists stay in their order. The
		// output follows the iteration order of the collection, and a null element makes the sort
		// throw.
		List<List<Integer>> sortedIntegerLists = new LinkedList<>();
		integerLists.forEach((List<Integer> intList) -> {
	        List<Integer> temp = new LinkedList<>();
	        intList.forEach((Integer num) -> {
	            temp.add(num);
	        });
	        Collections.sort(temp);
	        sortedIntegerLists.add(temp);
	    });
		return sortedIntegerLists;
	}

	/**
	 * Each sheet's spans are applied from the highest start column down. Inserting at a higher
	 * position first leaves the lower start positions still pointing at the same columns, so no
	 * later entry needs shifting.
	 */
	public static List<CellRange> collectRangesSorted(Workbook wb, Map<String, Map<Integer, Integer>> sheetToAxisMap, int axis)
			throws InvalidRangeException {
		List<CellRange> axesToBeCombined = new ArrayList<>();
		for (Map.Entry<String, Map<Integer, Integer>> axesBySheet : sheetToAxisMap.entrySet()) {
			String sheetName = axesBySheet.getKey();
			Worksheet ws = wb.getSheetByRef(sheetName);
			List<Map.Entry<Integer, Integer>> sortedAxis = axesBySheet.getValue().entrySet().stream()
					.sorted(java.util.Map.Entry.comparingByKey(Comparator
							.<Integer>comparingInt(num -> -num))) // Sort descending
					.collect(Collectors.toList());
			for (Map.Entry<Integer, Integer> range : sortedAxis) {
				List<CellRange> newRanges = getCellsInRange(ws, range.getKey(), range.getValue(), axis);
				axesToBeCombined.addAll(newRanges);
			}
		}
		return axesToBeCombined;
	}

	public static String applyPatternToRanges(Workbook workbook, List<CellRange> ranges, String decimal, String minInteger, String groupSep, String notationParam, String negativeParam, String currencyParam) 
	{
		Pattern pattern = buildPattern(workbook, decimal, minInteger, groupSep, notationParam, negativeParam, currencyParam);
		for (CellRange range : ranges) {
			Worksheet worksheet = workbook.getSheetByRef(range.getSheetName());
			int ifr =  range.getFirstRow();
			int ifc =  range.getFirstCol();
			int ilr =  range.getLastRow();
			int ilc =  range.getLastCol();
			boolean isFullColumnSelected =  false;
			// A range counts as a full column only when it spans exactly rows 0 to 65535.
			if(ifr == 0 && ilr == 65535) {
				isFullColumnSelected = true ;
			}

			WorkbookActionUtil.getRangeByPattern(worksheet, ifr, ifc, ilr, ilc, pattern, isFullColumnSelected);
		}
		// One pattern is built and shared by all ranges, so its single format code stands for
		// every range.
		return pattern.getFormatCode();
	}

public static void pasteTextGrid(Range2 range, String str) {
        int row = range.getStartRow();
        // The limit keeps the paste inside the range: with 2 rows, "a\nb\nc" splits into "a" and
        // "b\nc", so surplus text lands in the last row instead of being dropped. A positive limit
        // also keeps trailing empty strings. Input with fewer lines than rows fills only those
        // rows.
        for (String line : str.split("\n", range.getRowCount())) {
            int col = range.getStartColumn();
            // The same limit applies to columns: with 2 columns, "x\ty\tz" gives "x" and "y\tz".
            String[] separated = line.split("\t", range.getColumnCount());
            for (String data : separated) {
                range.getSheet().getOrCreateCell(row, col).setValue(CellValue.parse2(data, range.getSheet().getWorkbook().getLocale()));
                col++;
            }
            row++;
        }
    }

    public static AutoFilter createCellRangeView(Worksheet worksheet, int row, int col, int endRow, int endCol, boolean active, boolean readyForExportFormat) {
        // Both corner cells are created if missing, so the filter always has real cells at its
        // ends.
        Cell from = worksheet.getOrCreateCell(row, col);
        Cell to = worksheet.getOrCreateCell(endRow, endCol);
        return new AutoFilter(worksheet, from, to, active, readyForExportFormat);
    }



}
