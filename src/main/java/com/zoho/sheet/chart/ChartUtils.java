/*
 * Static helpers for the workbook's charts, which the workbook keeps as a map from sheet key to a
 * map from chart id to Chart. Most workbook-wide methods walk getSheets(), look up each sheet's
 * key in getChartMap(), and then expand ranges, set the modified, save-required or regeneration
 * flags, rewrite sheet names, or remove charts. A second group turns grids of CellProperties, read
 * by numbered slot, into merged ranges, category trees, legends, series and currency symbols for
 * the chart options. A third group detects label rows, label columns and series direction, feeds
 * ChartRecommendation (whose static flags getChartRecommendation resets and
 * getChartOptionsWithData reads), and builds the response objects returned by getChartResponseJson
 * and readChartDetails.
 */
package com.zoho.sheet.chart;

import android.os.Build;

import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.CellLocation;
import com.adventnet.zoho.websheet.model.CellReference;
import com.adventnet.zoho.websheet.model.CellValue;
import com.adventnet.zoho.websheet.model.NamedFormulaRange;
import com.adventnet.zoho.websheet.model.Range2;
import com.adventnet.zoho.websheet.model.Workbook;
import com.adventnet.zoho.websheet.model.WorkbookContainer;
import com.adventnet.zoho.websheet.model.Worksheet;
import com.adventnet.zoho.websheet.model.pivot.PivotTable;
import com.adventnet.zoho.websheet.model.pivot.PivotTableLookup;
import com.adventnet.zoho.websheet.model.util.DateUtil;

import app.range.InvalidRangeException;

import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.sf.json.JSONArray;
import net.sf.json.JSONNull;
import net.sf.json.JSONObject;

import app.sheet.CellRange;
import app.sheet.CellReferenceUtils;

public class ChartUtils{	
	/**
	 * Shared by every method here for info and warning logs; it is named after this class.
	 */
	public static final Logger LOGGER = Logger.getLogger(ChartUtils.class.getName());
	
	/**
	 * Offers the cell to every non-pivot chart in the cell's workbook, on all sheets, not just the
	 * cell's own sheet. Each chart's checkAndExpandChartRange decides whether the cell extends its
	 * range. A null chart map, a sheet with no charts or a null chart entry is skipped.
	 */
	public static void ExpandChartRange(Cell cell) {
		
		// The workbook is reached through the cell's row and sheet, so a cell whose getRow() is
		// null throws before the null check on the workbook is reached.
		Workbook workbook = cell.getRow().getSheet().getWorkbook();
		LOGGER.info("[VIRTUAL_CHART]>>>>>>>>>>>In ExpandChartRange ");
		if(workbook!=null) {
			Map<String, Map<String, Chart>> allCharts = workbook.getChartMap();
			if(allCharts!=null) {
				Worksheet[] worksheets = workbook.getSheets();
				for(Worksheet sheet:worksheets) {
					// Sheets that have never held a chart have no entry, so get returns null and
					// the sheet is skipped.
					Map<String, Chart> charts = allCharts.get(sheet.getSheetKey());
					if(charts!=null) {
						for(Chart chart:charts.values()) {
							if(chart!=null && !chart.isPivotChart()) {
		    					chart.checkAndExpandChartRange(cell);
		    				}
						}
					}
				}
			}
		}
	}
	/**
	 * Appends one range's cell grid to masterValueList, which getFinalChartDataArray builds up
	 * range by range. With "HORIZONTAL" the range is placed to the right: row r of the range is
	 * appended to master row r, after padding that row with nulls up to lastRowSize, the width
	 * already placed, so that columns stay aligned. Otherwise the range's rows are appended below
	 * the existing rows. The grid lists are mutated in place and nothing is returned.
	 */
	private static void addRangeValues(List<List<Object>> includedRangeValueList, List<List<Object>> masterValueList, int lastRowSize, String seriesIn) {
		int totalRows= includedRangeValueList.size();
		int totalCols = 0;
		// The first row of the range decides its width, so every row is expected to be at least as
		// wide; an empty includedRangeValueList would throw here, which is why the caller checks
		// size() > 0 first.
		if(includedRangeValueList.get(0)!=null) {
			totalCols= includedRangeValueList.get(0).size();
		}
		// Example: master holds 3 rows of width 2 from an earlier range, lastRowSize is 2, and
		// this range is 4 rows by 1 column. Rows 0 to 2 gain the new cell at index 2. Row 3 is
		// new, is padded to [null, null] and then receives the cell, giving width 3.
		if(seriesIn.equals("HORIZONTAL")) {
			for(int r = 0;  r< totalRows; r++) {
				List<Object> rowList =null;
				// An existing master row is reused and mutated; a new row is created only when
				// this range is taller than all earlier ones.
				if(masterValueList.size() > r && masterValueList.get(r)!=null) {
					rowList = masterValueList.get(r);
				} else {
					rowList = new ArrayList<>();
				}	
				List<Object> includedRangeRowList = null;
				if(includedRangeValueList.get(r)!=null) {
					includedRangeRowList = includedRangeValueList.get(r);
				}
				if(includedRangeRowList!=null) {
					// Padding is skipped for the first range (lastRowSize 0), and a row that is
					// already at least lastRowSize wide is not padded.
					if(lastRowSize > 0) {
						if(rowList.size()< lastRowSize) {
							for(int d = rowList.size(); d< lastRowSize; d++) {
								rowList.add(null);
							}
						}
					}
					rowList.addAll(includedRangeRowList);
				}
				// Only rows created above are added; a reused row is already in the list, so
				// adding it again would duplicate it.
				if(masterValueList.size() <= r) {
					masterValueList.add(rowList);
				}
			}
		} else {
			// Vertical case: existing master rows shorter than this range's width are padded with
			// nulls so that the final array is rectangular; rows wider than the range are left
			// unchanged.
			if(lastRowSize > 0) {
				for(int l = 0; l< masterValueList.size(); l++) {
					List<Object> rowList= masterValueList.get(l);
					if(rowList!=null) {
						if(rowList.size()<totalCols) {
							int diff = totalCols - rowList.size();
							if(diff > 0) {
								for(int d =0; d<diff; d++) {
									rowList.add(null);
								}
							}
						}
					}
				}
			}
			// Each row of the range is copied into a new list of exactly totalCols cells and
			// appended below; a null range row contributes no master row at all.
			for(int r =0; r< totalRows; r++) {
				List<Object> rowList = new ArrayList<Object>();
				List<Object> includedRangeRowList = null;
				if(includedRangeValueList.get(r)!=null) {
					includedRangeRowList = includedRangeValueList.get(r);
				}
				if(includedRangeRowList!=null) {		
					// A range row shorter than the first row throws IndexOutOfBoundsException
					// here.
					for(int l =0; l<totalCols; l++) {
						rowList.add(includedRangeRowList.get(l));
					}
					masterValueList.add(rowList);
				}
			}
		}
		
	}
	
	/**
	 * Returns true as soon as any sheet has a non-empty chart map and false when none does. Any
	 * exception while walking the maps is logged as a warning and also yields false.
	 */
	public static boolean isChartAvailableInWorkbook(Workbook workbook) {
		if(workbook!=null) {
			try {
				Map<String, Map<String, Chart>> allChartsMap = workbook.getChartMap();
				if(allChartsMap!=null) {
					Worksheet[] worksheets = workbook.getSheets();
					for(Worksheet sheet:worksheets) {
						Map<String, Chart> chartMap = allChartsMap.get(sheet.getSheetKey());
						if(chartMap!=null && !chartMap.isEmpty()) {
							return true;
						}
					}
				}
			} catch(Exception excep) {
				LOGGER.log(Level.WARNING," >>>>> [CHART] ERROR while traversing Charts in workbook", excep);
			}
		}
		return false;
	}
	
	/**
	 * Joins the sheet-qualified address of each non-null range with ";". An empty list, or a list
	 * of nulls only, gives "".
	 */
	public static String dataRange(List<Range2> ranges) {
		StringBuilder builder = new StringBuilder();
		for(Range2 range:ranges) {
			if(range!=null) {
				builder.append(range.getSheetAddress() + ";");
			}
			
		}
		
		// Drops the trailing separator, so [A1:B2 on Sheet1, C1 on Sheet1] yields
		// "Sheet1.A1:B2;Sheet1.C1" without a final ";". An empty builder is returned as "".
		return builder.length()>1?builder.substring(0, builder.length()-1):builder.toString();
	}
	
	public static void changeChartType(Worksheet sheet, Chart destChart, String srcChartStyle, boolean isClonning) throws Exception {}
	
	/**
	 * Joins each range's sheet-qualified address with ";" and drops the trailing separator, like
	 * dataRange; unlike dataRange, a null entry in ranges throws.
	 */
	public static String changeDataRanges(WorkbookContainer workbookContainer, List<Range2> ranges , String prevSheetName, String changedSheetName) throws Exception {
		
		StringBuilder builder = new StringBuilder();
    	for (Range2 range : ranges) {
    		if (range.getSheet() != workbookContainer.getWorkbook(null).getSheetCount(prevSheetName)) {
    			range.getSheet().getName();
    		}
    		builder.append(range.getSheetAddress() +";");
    	}
    	if(builder.length()>1) {
    	 return builder.substring(0, builder.length() - 1);
    	}
		return builder.toString();
	}
	/**
	 * Rewrites every range onto its mapped destination sheet: result maps a source sheet name to a
	 * destination sheet name. A range on sheet "Sheet1" with result {"Sheet1": "Copy"} keeps its
	 * rows and columns but is formatted as a range on "Copy". Ranges whose sheet name is not a key
	 * of result are left out of the joined string.
	 */
	private static String changeEntireDataRanges(WorkbookContainer workbookContainer, List<Range2> ranges , JSONObject result) throws Exception {
		StringBuilder builder = new StringBuilder();
    	for (Range2 range : ranges) {
    		Worksheet srcsheet= range.getSheet();
    		// Lookup is by the sheet's exact name; a range whose sheet name is not a key is
    		// dropped rather than kept with its old sheet.
    		if(result.has(srcsheet.getName())) {
    			String destSheetName = result.getString(srcsheet.getName());
    			// The row and column bounds come straight from the source range, so the box is
    			// identical on the destination sheet.
    			String Address = CellReferenceUtils.formatQualifiedRange(destSheetName,
							 range.getStartRow(), range.getStartColumn(),
							 range.getEndRow(), range.getEndColumn(),
							 false, true, true, true,
							 true);
    			
    			builder.append(Address +";");
    		}
    	}
		if(builder.length()>1) {
		 return builder.substring(0, builder.length() - 1);
		}
		return builder.toString();
	}
	/**
	 * Matching uses contains, so any type with "COL" or "BAR" anywhere qualifies, for example
	 * "STACKEDCOL" or "STACKEDBAR_PERCENT"; "XYLINE", "XYAREA" and "XYSTACKEDAREA" qualify too. A
	 * null type gives false. createDummyChart with isSkipConstruction and getChartOptionsWithData
	 * both use this test.
	 */
	public static boolean checkToSkipChartSeriesConstruction(String chartType) {
		boolean isNeededToSkipConstruction = false;
		if(chartType != null && (chartType.contains("COL") ||
			       				 chartType.contains("BAR_Y") ||
			       				 chartType.contains("BAR3D_Y") ||
			       				 chartType.contains("STACKEDBAR_PERCENT_Y") ||
			       				 chartType.contains("STACKEDBAR3D_PERCENT_Y") ||
			       				 chartType.contains("BAR") ||
			       				 chartType.contains("STACKEDBAR_PERCENT_X") ||
			       				 chartType.contains("XYLINE") ||
			       				 chartType.contains("XYAREA") ||
			       				 chartType.contains("XYSTACKEDAREA") )) {
			isNeededToSkipConstruction = true;
		}
		return isNeededToSkipConstruction;
	}
	
	/**
	 * Majority vote over the header cells: the value is true only when Date objects strictly
	 * outnumber other values, so a tie such as 3 dates and 3 others gives false. Which cells are
	 * header cells depends on both seriesIn and mode, as the four branches below show.
	 */
	private static boolean checkdataRanges(List<Range2> ranges, String seriesIn, String mode, boolean frl, boolean fcl) {
		boolean isDate = false;
		
		// "HORIZONTAL" with "rows" counts the first row of every range together; "HORIZONTAL"
		// otherwise, and the vertical case with "rows", look only at the first column of the first
		// range.
		if (seriesIn.equals("HORIZONTAL")) {
			if (mode.equals("rows")) {
				int dateCells = 0;
				int notDateCells = 0;
				for (int i = 0; i < ranges.size(); i++) {
					 List<List<Object>> cellObjGrid = ranges.get(i).getCellPropertiesGrid(frl, fcl);
					 for (int j = 0; j < ranges.get(i).getNumberOfColumns(); j++) {
						 if (cellObjGrid.get(0).get(j) instanceof Date) {
							dateCells += 1;
						} else {
							notDateCells += 1;
						}
					}
				}
				// Counts accumulate across all ranges before comparing, so one long range can
				// outvote several short ones.
				isDate = dateCells > notDateCells;
			} else {
				 // Only ranges.get(0) is examined here; an empty ranges list throws.
				 List<List<Object>> cellObjGrid = ranges.get(0).getCellPropertiesGrid(frl, fcl);
				 int dateCells = 0;
				 int notDateCells = 0;
				 for (int i = 0; i < ranges.get(0).getNumberOfRows(); i++) {
					 if (cellObjGrid.get(i).get(0) instanceof Date) {
						dateCells += 1;
					} else {
						notDateCells += 1;
					}
				}
				isDate = dateCells > notDateCells;
			} 
		} else {
			if (mode.equals("rows")) {
				List<List<Object>> cellObjGrid = ranges.get(0).getCellPropertiesGrid(frl, fcl);
				 int dateCells = 0;
				 int notDateCells = 0;
				 for (int i = 0; i < ranges.get(0).getNumberOfRows(); i++) {
					 if (cellObjGrid.get(i).get(0) instanceof Date) {
						dateCells += 1;
					} else {
						notDateCells += 1;
					}
				}
				isDate = dateCells > notDateCells;
			} else {
				int dateCells = 0;
				int notDateCells = 0;
				for (int i = 0; i < ranges.size(); i++) {
					 List<List<Object>> cellObjGrid = ranges.get(i).getCellPropertiesGrid(frl, fcl);
					 for (int j = 0; j < ranges.get(i).getNumberOfRows(); j++) {
						 if (cellObjGrid.get(j).get(0) instanceof Date) {
							dateCells += 1;
						} else {
							notDateCells += 1;
						}
					}
				}
				isDate = dateCells > notDateCells;
			}
		}
		
		return isDate;
	}
	
	/**
	 * Builds the x-axis categories from a label grid. With more than one label column (totalCols >
	 * 1) each top-level label becomes {"name", "categories"}, where categories holds the labels of
	 * the following columns over the rows that the top label spans, built by
	 * constructSubCategoryObject. With a single label column the labels are added as a flat list.
	 * Example, row-wise, rows [East,Q1], [blank,Q2], [West,Q1]: East spans 2 rows, giving
	 * {"name":"East","categories":["Q1","Q2"]} followed by {"name":"West","categories":["Q1"]}.
	 */
	public static JSONArray constructGroupedCategory(Object[][] dataArray, int totalRows, int totalCols, int startColForFindingCategories, boolean isNeededToIncludeCategoryHeader, boolean isRowWise) {
		JSONArray categoryValuesForAxis = new JSONArray();
		
		// An empty first entry keeps the category list aligned with data that has a header row or
		// column.
		if(isNeededToIncludeCategoryHeader) {
			categoryValuesForAxis.put("");
		}
		
		// Despite its name, the start index walks rows when isRowWise is true and columns
		// otherwise; the loop has no increment because i advances by each group's span at the end.
		for(int i = startColForFindingCategories; i < totalRows;) {
			JSONObject categoriesRoot = new JSONObject();
			CellProperties properties = null;
			if(isRowWise) {
				properties = (CellProperties)dataArray[i][0];
			} else {
				properties = (CellProperties)dataArray[0][i];
			}
			
			Object category = "  ";
			int categoryRow = 1;
			
			if (totalCols > 1) {
				// Slot 3 is unboxed as a Boolean, so a present cell whose slot 3 is null throws
				// NullPointerException; when it is true, slot 4 supplies the span directly instead
				// of scanning neighbouring cells.
				if (properties != null && (Boolean)properties.get(3)) {
					categoryRow = (Integer)properties.get(4);
				} else {
					// Without a stored span the span is counted from blank or repeated cells
					// below, via getGroupedRowSpan, limited by totalRows.
					categoryRow = getGroupedRowSpan(dataArray, totalRows, i, 0, totalRows, isRowWise);
				}
				if (properties != null && properties.get(1) != null) {
					category = properties.get(1);
				}
				// The sub-tree covers categoryRow rows, starts at column 1 and has totalCols - 1
				// label levels left.
				JSONArray categories = constructSubCategoryObject(dataArray, categoryRow, totalCols - 1, i, 1, totalRows, isRowWise);
				
				categoriesRoot.put("name",category);
				categoriesRoot.put("categories",categories);
				categoryValuesForAxis.put(categoriesRoot);
			} else {
				if (properties != null && properties.get(1) != null) {
					category = properties.get(1);
				}
				categoryValuesForAxis.put(category);
			}
			
			// The span must be at least 1 for the loop to advance; getGroupedRowSpan never returns
			// less than 1, so only a stored slot-4 span can break this.
			i += categoryRow;
			
		}
		
		return categoryValuesForAxis;
		
	}
	/**
	 * Returns the row just after the first merged-header row found in column seriesstart, as
	 * getMergedHeaderData reports it, or 0 when there is none. The chart argument plays no part in
	 * the result.
	 */
	public static int getCategoryRowLastIndex(Chart chart, Object[][] cellObjGrid, int seriesstart) {
		int catstart = getMergedHeaderData(cellObjGrid,seriesstart);
		if(catstart>0) {
			return catstart;
		}
		seriesstart = 0;
		return seriesstart;
	}
	
	/**
	 * Scans columns from iStart up to and including minRowDiff and returns the first column that
	 * is not a text category according to isNeededToIncludeInGroupCategory. Example: iStart 0,
	 * first column set as labels, columns 1 and 2 mostly text and column 3 mostly numbers gives 3.
	 * If every column in the limit is text, the result is 0.
	 */
	public static int getCategoryLastIndex(Chart chart, Object[][] cellObjGrid, int iStart, int minRowDiff) {
		
		boolean isStopped = false;
		for( ; iStart<=minRowDiff ; iStart++) {
			// Column 0 is skipped without testing when the chart's first column is already a label
			// column; only a log line marks it.
			if(chart.isFirstColAsLabel() && iStart==0) {
				LOGGER.log(Level.INFO, "[CHART] Detecting Category {0}", chart.getChartId());
			}
			else if(!isNeededToIncludeInGroupCategory(cellObjGrid,iStart,0,cellObjGrid.length)) {
				// Each column test covers every row of the grid, from 0 to cellObjGrid.length.
				isStopped = true;
				break;
			}
		}
		// no non-category column found within the limit
		if(!isStopped) {
			// Falling off the end of the limit resets the index to 0, so "all categories" and
			// "stopped at column 0" both give 0.
			iStart = 0;
		}
		if(iStart>0) {
			return iStart;
		} else {
			return 0;
		}
	}
	
	/**
	 * Builds a nested category tree for aggregation from several category levels, listed in
	 * colIndexes. Row-wise, the entries are column indexes and i walks rows from categoryRow to
	 * lastRowSize - 1; otherwise they are row indexes and i walks columns. The first level is
	 * added without duplicates through insertIfNotAlreadyThere, and each deeper value is placed
	 * under its matching ancestors by constructJSONTree. The array passed in is not changed; a new
	 * array is built and returned.
	 */
	public static JSONArray constructGroupedCategoryForAggregation(Object[][] dataArray, int categoryRow ,boolean isNeededToIncludeCategoryHeader, boolean isRowWise, List<Integer> colIndexes, int lastRowSize) {
		JSONArray categoryValuesForAxis = new JSONArray();
		
		if(isNeededToIncludeCategoryHeader) {
			categoryValuesForAxis.put("");
		}
		int col;
		// Without explicit levels, a single level at index 0 is used, which makes every value a
		// plain leaf.
		if(colIndexes == null) {
			colIndexes= new ArrayList<Integer>();
			colIndexes.add(0);
		}
		// Example, row-wise with levels [0, 1] and rows [East, Q1], [East, Q2]: the first row
		// creates {"name":"East","categories":["Q1"]}; the second row finds East already present
		// and appends "Q2" under it.
		if(isRowWise) {
			for(int i = categoryRow; i < lastRowSize; i++) {
				col = colIndexes.size() > 0? colIndexes.get(0) : 0;
				CellProperties firstCellProperty = (CellProperties)dataArray[i][col];
					Object temp = null;
					if (firstCellProperty != null && firstCellProperty.get(1) != null) {
						temp = firstCellProperty.get(1);
					} 
					// With exactly one level each value is appended as a leaf, duplicates
					// included; with more levels it is added once as a named node with an empty
					// "categories" array.
					categoryValuesForAxis = insertIfNotAlreadyThere(temp, categoryValuesForAxis,i, colIndexes.size()==1, isNeededToIncludeCategoryHeader);
					// Deeper levels start at k = 1 because level 0 was inserted just above; a
					// missing cell value becomes "".
					for(int k =1; k< colIndexes.size() ; k++) {
						Object t =null;
						col = colIndexes.get(k);
						CellProperties properties = (CellProperties)dataArray[i][col];
						if (properties != null && properties.get(1) != null) {
							t = properties.get(1);
						}else{
							t = "";
						}
						categoryValuesForAxis =constructJSONTree(categoryValuesForAxis,i,k,dataArray,t,k,colIndexes,isRowWise, isNeededToIncludeCategoryHeader);
					}
					
				}
			} else {
				// Column-wise mirror of the loop above: the levels are rows and each column i
				// contributes one path through the tree.
				for(int i = categoryRow; i < lastRowSize; i++) {
					int row = colIndexes.size() > 0? colIndexes.get(0) : 0;
					CellProperties firstCellProperty = (CellProperties)dataArray[row][i];
					Object temp = null;
					if (firstCellProperty != null && firstCellProperty.get(1) != null) {
						temp = firstCellProperty.get(1);
					} 
					// In this branch the first-level row index, not the column, is passed as the
					// row position; insertIfNotAlreadyThere does not use that argument to choose
					// where to insert.
					categoryValuesForAxis = insertIfNotAlreadyThere(temp, categoryValuesForAxis,row,  colIndexes.size()==1, isNeededToIncludeCategoryHeader);
					for(int k =0; k< colIndexes.size() ; k++) {
						Object t =null;
						row = colIndexes.get(k);
						CellProperties properties = (CellProperties)dataArray[row][i];
						if (properties != null && properties.get(1) != null) {
							t = properties.get(1);
						}else{
							t = "";
						}
						// Here k is passed as rowIndex and i as colIndex, which matches the
						// column-wise branch of constructJSONTree, whose loop walks levels 0 to
						// rowIndex - 1.
						categoryValuesForAxis =constructJSONTree(categoryValuesForAxis,k,i,dataArray,t,i,colIndexes,isRowWise, isNeededToIncludeCategoryHeader);
					}
				}
			}
		
		return categoryValuesForAxis;		
	}
	/**
	 * Builds one legend label per row from start to totalRows - 1 by joining all of its cells with
	 * a space after each. A blank cell inherits the value that the previous row had in the same
	 * column, via getPreviousCategoryName, so grouped rows repeat their parent label. Example:
	 * rows ["East","Q1"] and [blank,"Q2"] give "East Q1 " and "East Q2 ".
	 */
	public static JSONArray constructRowGroupedCategory(Object[][] dataArray, int totalRows, int totalCols, int startColForFindingCategories) {
		JSONArray legendValuesForAxis = new JSONArray();
				
		String prevLegend = "";
		// prevLegend carries the previous row's values as a comma-terminated list such as
		// "East,Q1,", which getPreviousCategoryName tokenizes.
		for(int i = startColForFindingCategories; i < totalRows; i++) {
			
			String currLegend = "";
			String category = "";
			for(int j = 0; j < totalCols; j++) {			
				
				CellProperties properties = (CellProperties) ((dataArray[i][j] != null)?dataArray[i][j]:null);
				String temp = null;
				// A value whose text is "null" or empty counts as blank, just as a missing cell or
				// missing slot 1 does.
				if (properties != null && properties.get(1) != null && (!String.valueOf(properties.get(1)).equals("null")) && String.valueOf(properties.get(1)).length() != 0) {
					temp = (properties.get(1)!=null? String.valueOf(properties.get(1)):" ");
					
					category += temp;
					currLegend += (temp+",");
				} else {
					// currLegend is passed so that the value is inherited only while this row's
					// earlier columns still match the previous row's.
					temp = (prevLegend!=null) ? getPreviousCategoryName(prevLegend, j, currLegend) : " ";
					category += temp;
					currLegend += (temp+",");
				}
				// Every part, including the last one, is followed by a space, so labels end in a
				// trailing space.
				category += " ";
				
			}
			
			legendValuesForAxis.put(category);
			
			prevLegend = currLegend;
			
		}
		
		 return legendValuesForAxis;
		
	}
	
	/**
	 * Same label joining as constructRowGroupedCategory, but transposed: the outer loop walks
	 * columns from seriesstart to rowCount - 1, and each label joins rows 0 to minColDiff - 1 of
	 * that column (cellObjGrid[j][i]). Blank cells inherit from the previous column's label at the
	 * same depth.
	 */
	public static JSONArray constructGroupedLegends(Object[][] cellObjGrid, int minColDiff, int rowCount,int seriesstart) {
		// At least one header row is always read, so a depth of 0 or less still yields one-part
		// labels.
		if (minColDiff <= 0) {
			minColDiff =1;
		}
		String prevCategoryData = "";
		JSONArray categoryValuesForAxis = new JSONArray();
		for (int i = seriesstart; i < rowCount; i++) {

			String currCategoryData = "";
			String categoryData = "";
			for (int j = 0; j < minColDiff; j++) {
				// The grid is indexed [row][column], so j picks the header row and i the column
				// whose legend is being built.
				CellProperties firstCellProperty = (CellProperties) ((cellObjGrid[j][i] != null) ? cellObjGrid[j][i] : null);
				String temp = null;
				if (firstCellProperty != null && firstCellProperty.get(1) != null
						&& (!String.valueOf(firstCellProperty.get(1)).equals("null")) && String.valueOf(firstCellProperty.get(1)).length() != 0) {
					temp = (firstCellProperty.get(1) != null ? String.valueOf(firstCellProperty.get(1)) : " ");
					categoryData += temp;
					currCategoryData += (temp + ",");
				} else {
					temp = (prevCategoryData != null) ? getPreviousCategoryName(prevCategoryData, j, currCategoryData) : " ";
					categoryData += temp;
					currCategoryData += (temp + ",");
				}
				categoryData += " ";

			}

			categoryValuesForAxis.put(categoryData);

			prevCategoryData = currCategoryData;
		}
		return categoryValuesForAxis;
	}

	/**
	 * Places the value hierarchy under the nodes that match this row's ancestors. For each
	 * ancestor level i below colIndex (row-wise) or rowIndex (column-wise), it reads that level's
	 * value in the current row or column and looks for a node with that name in the current level.
	 * At the last ancestor level the value is inserted under the matching node, as a leaf when
	 * this is the deepest level (i == colIndexes.size() - 2) and as a named node otherwise.
	 * Earlier matches descend into the node's categories. The root array is mutated in place and
	 * returned.
	 */
	private static JSONArray constructJSONTree(JSONArray categoryValuesForAxis, int rowIndex, int colIndex, Object[][] dataArray, Object hierarchy, int k,List<Integer> colIndexes, boolean isRowWise, boolean isNeededToIncludeCategoryHeader) {
		// currentLevel starts at the root and is moved down one level each time an ancestor node
		// matches.
		JSONArray currentLevel = categoryValuesForAxis;
		if(isRowWise) {
			// Example with levels [0, 1, 2] and row [East, Q1, Jan]: for k = 2, level 0 finds East
			// and descends; level 1 finds Q1 under East, and since i == 1 == levels - 2, "Jan" is
			// appended as a leaf.
			for(int i=0 ; i < colIndex ; i++) {
				int col_Index = colIndexes.get(i);
				CellProperties properties = (CellProperties)dataArray[rowIndex][col_Index];
				Object temp = null;
				if(properties != null && properties.get(1) != null) {
					temp = properties.get(1);
				}
				if(currentLevel != null) {
					for(int j=0 ; j<currentLevel.length(); j++) {
						JSONObject hierObj = null;
						if(currentLevel.get(j) instanceof JSONObject ) {
							 hierObj = currentLevel.getJSONObject(j);
						}
						
						if(hierObj != null) {
							Object hierobjName = null;
							if(hierObj.has("name")) hierobjName = hierObj.get("name");
							
							JSONArray tArray = null;
							// Nodes created by insertIfNotAlreadyThere always carry "categories",
							// so this array is normally the node's own list and inserts into it
							// change the tree.
							if(hierObj.has("categories"))tArray = hierObj.getJSONArray("categories");
							else
								tArray = new JSONArray();
							// Names are compared with equals, so the numbers 1.0 and the text "1"
							// do not match; a node without "name" would throw here, but the nodes
							// built here always have one.
							if(hierobjName.equals(temp)) {
								// Only at the deepest ancestor is the value inserted; higher
								// levels only move currentLevel down.
								if (i == colIndex-1) {
									// The value is a leaf only when no further level follows it.
									if (i == colIndexes.size()-2) {
										insertIfNotAlreadyThere(hierarchy,tArray,rowIndex, true, isNeededToIncludeCategoryHeader);
									} else {
										insertIfNotAlreadyThere(hierarchy,tArray,rowIndex, false, isNeededToIncludeCategoryHeader);
									}
								} else {
									currentLevel = tArray;
								}
							}
						}
					}
				}
			}
		} else {
			// Column-wise mirror: the ancestor levels are rows taken from colIndexes, and the
			// column stays fixed at colIndex.
			for(int i=0 ; i < rowIndex ; i++) {
				int row_Index = colIndexes.get(i);
				CellProperties properties = (CellProperties)dataArray[row_Index][colIndex];
				Object temp = null;
				if(properties != null && properties.get(1) != null) {
					temp = properties.get(1);
				}
				if(currentLevel != null) {
					for(int j=0 ; j<currentLevel.length(); j++) {
						JSONObject hierObj = null;
						if(currentLevel.get(j) instanceof JSONObject ) {
							 hierObj = currentLevel.getJSONObject(j);
						}
						
						if(hierObj != null) {
							Object hierobjName = null;
							if(hierObj.has("name")) hierobjName = hierObj.get("name");
							
							JSONArray tArray = null;
							if(hierObj.has("categories"))tArray = hierObj.getJSONArray("categories");
							else
								tArray = new JSONArray();
							if(hierobjName.equals(temp)) {
								if (i == rowIndex-1) {
									if (i == colIndexes.size()-2) {
										insertIfNotAlreadyThere(hierarchy,tArray,rowIndex, true, isNeededToIncludeCategoryHeader);
									} else {
										insertIfNotAlreadyThere(hierarchy,tArray,rowIndex, false, isNeededToIncludeCategoryHeader);
									}
								} else {
									currentLevel = tArray;
								}
							}
						}
					}
				}
			}
		}
		return categoryValuesForAxis;
	}
	/**
	 * Adds hierarchy to subArray and returns the same array. Leaves are appended every time, so
	 * repeated values appear twice. A named node is added only if no node with an equal name
	 * exists yet, as {"name": hierarchy, "categories": []}. Example: with "East" already present,
	 * inserting "East" as a node changes nothing, while "West" is appended.
	 */
	private static JSONArray insertIfNotAlreadyThere(Object hierarchy, JSONArray subArray, int row_Index,boolean isLastHierarchy, boolean isNeededToIncludeCategoryHeader) {
		if(hierarchy == null) hierarchy ="";//Checking hierarchy data is null or not.
		if(isLastHierarchy) {//if hierarchy is last its should be present inside categories object
			subArray.put(hierarchy);
		} else {
			// The scan starts at 1 when a header entry is present, because that entry at index 0
			// is a plain "" string, not an object.
			int index= 0;
			if(isNeededToIncludeCategoryHeader) {// the header entry at index 0 is skipped
				index = 1;
			} 
			// Every entry scanned must be an object; a plain leaf in a level that also gets named
			// nodes would make getJSONObject throw.
			for(int i=index ; i<subArray.length(); i++) {
				JSONObject hier = subArray.getJSONObject(i);
				Object hierobj = hier.has("name") ? hier.get("name") : null;
				if(hierobj.equals(hierarchy)) return subArray;
			}
			JSONObject hierchyObj = new JSONObject();
			hierchyObj.put("name",hierarchy);
			hierchyObj.put("categories", new JSONArray());
			subArray.put(hierchyObj);
		}
		return subArray;
	}
	/**
	 * Looks down column seriesstart for the first row whose cell has a slot-0 value and a slot-6
	 * value that parses to 1, and returns the row after it. Example: a match at row 2 gives 3. No
	 * match and a match at row 0 both give 0, so callers cannot tell those apart.
	 */
	private static int getMergedHeaderData(Object[][] cellObjGrid, int seriesstart) {
		int headerRow = 0;
		for(int i=0;i<cellObjGrid.length;i++) {
			CellProperties properties = (CellProperties)cellObjGrid[i][seriesstart];
			if (properties != null && properties.get(0)!=null) {
				// Slot 6 is parsed from its text, so a value that does not read as an integer
				// throws NumberFormatException.
				if(properties.get(6) != null && Integer.parseInt(properties.get(6).toString()) ==1) {
					headerRow=i;
					break;
				}
			}
		}
		if(headerRow ==0) {
			return 0;
		}else {
			return headerRow+1;
		}
	}
	/**
	 * Counts the rows from k to minRowDiff - 1 in column iStart and returns true only when text
	 * cells strictly outnumber number cells. Example: 3 text and 2 number cells gives true; 2 and
	 * 2 gives false. Blank cells count for neither side.
	 */
	public static boolean isNeededToIncludeInGroupCategory(Object[][] cellObjGrid, int iStart, int k, int minRowDiff) {
		int countStringCellData = 0, countNumberCellData = 0;
		for(int i=k;i<minRowDiff;i++) {
			 CellProperties properties = (CellProperties) ((cellObjGrid[i][iStart]!=null)?cellObjGrid[i][iStart]:null);
			 // A number cell needs a slot-0 value, a numeric type and a slot 5 that is not
			 // Cell.Type.STRING; comparing enum constants with != is exact.
			 if(properties != null && properties.get(0)!=null 
					 && properties.isTypeNumber() && ((properties.get(5)==null) || properties.get(5) != Cell.Type.STRING)) {
				countNumberCellData++;
			} else if(properties != null && properties.get(1)!=null && !(properties.get(1) instanceof Number)) {
				countStringCellData++;
			}
		}
		// Ties, including a column with no counted cells at all, are not treated as category
		// columns.
		if(countStringCellData > countNumberCellData) {
			return true;
		} else {
			return false;
		}
	}
	/**
	 * Returns the previous row's value at position colIndex from its comma list, but only when
	 * colIndex is 0 or when this row's values so far equal the previous row's first colIndex
	 * values; otherwise it returns " ". Example: prev "East,Q1,", current "East,", colIndex 1
	 * gives "Q1"; with current "West," it gives " ". An empty previous list or a negative index
	 * gives " ".
	 */
	public static String getPreviousCategoryName(String prevCategoryData, int colIndex, String currCategoryData) {
		int i =0;
		String temp = "";
		// StringTokenizer skips empty tokens, and a value that itself contains a comma splits into
		// two tokens, shifting every later position.
		if(!"".equals(prevCategoryData) && colIndex >= 0) {
			StringTokenizer stringTokenizer = new StringTokenizer(prevCategoryData,",");
			while(i <= colIndex) {
				if(i == colIndex) {
					// Column 0 has no prefix to check, so it always inherits.
					if(currCategoryData.equals(temp) || colIndex ==0) return stringTokenizer.nextToken();
					else
						return " ";
					
				}
				// Builds the previous row's prefix with the same comma format that the callers use
				// for currCategoryData, so that the equals test can succeed.
				temp += stringTokenizer.nextToken()+",";
				i++;
			}
		}
		return " ";
	}
		
	/**
	 * Recursive part of constructGroupedCategory. Despite the names, maxColDiff is the number of
	 * rows to cover and maxRowDiff the number of label columns left, counted from startCol. With
	 * more than one column left, each group spans some rows and recurses one column to the right
	 * over those rows; with one column left each row becomes a leaf. maxCol bounds the row index
	 * when spans are counted.
	 */
	public static JSONArray constructSubCategoryObject(Object[][] gridData, int maxColDiff, int maxRowDiff, int startRow, int startCol, int maxCol, boolean isRowWise) {
		
		JSONArray categoryValuesForAxis = new JSONArray();
		
		// i counts rows covered and startRow moves with it, so each group's recursive call starts
		// at the group's first row.
		for(int i = 0; i < maxColDiff;) {
			
			JSONObject categoriesRoot = new JSONObject();
			
			CellProperties properties = null;
			if(isRowWise) {
				properties = (CellProperties)gridData[startRow][startCol];
			} else {
				properties = (CellProperties)gridData[startCol][startRow];
			}
			
			Object category = "  ";
			int categoryRow = 1;
			
			// Deeper levels remain, so the cell here labels a group, not a leaf.
			if (maxRowDiff > 1) {
				
				if (properties != null && (Boolean)properties.get(3)) {
					categoryRow = (Integer)properties.get(4);
				} else {
					// The span is limited to the rows still left in this parent group (maxColDiff
					// - i), so a child group never runs past its parent.
					categoryRow = getGroupedRowSpan(gridData, maxColDiff - i , startRow, startCol, maxCol, isRowWise);
				}
				if (properties != null && properties.get(1) != null) {
					category = properties.get(1);
				}
				// Example: a parent group spanning 2 rows with one column left gives two leaves,
				// taken from the next column of those 2 rows.
				JSONArray categories = constructSubCategoryObject(gridData, categoryRow, maxRowDiff - 1, startRow, startCol + 1, maxCol, isRowWise);
				
				categoriesRoot.put("name",category);
				categoriesRoot.put("categories",categories);
				categoryValuesForAxis.put(categoriesRoot);
			} else {
				if (properties != null && properties.get(1) != null) {
					category = properties.get(1);
				}
				categoryValuesForAxis.put(category);
			}
			
			// Leaves use a span of 1; group spans come from slot 4 or from getGroupedRowSpan, both
			// at least 1 in normal data.
			i += categoryRow;
			startRow += categoryRow;
			
		}
		
		return categoryValuesForAxis;
		
	}
	
	/**
	 * Counts how many cells a label covers along one row: the parameter names are swapped, so
	 * gridData[startCol] is the row and the loop walks columns from startRow. The first cell
	 * always counts once, and each following blank cell (slot 1 reading "null" or empty) adds one
	 * until a non-blank or missing cell is met. At most totalRows cells are examined, and the
	 * column index stays below totalCols.
	 */
	public static int getGroupedColSpan(Object[][] gridData, int totalRows, int startCol, int startRow, int totalCols) {
		int i = 0;
		int colCountOfCategory = 1;
		for (int col = startRow; i < totalRows && col < totalCols; col++, i++) {			
				
			CellProperties current = (CellProperties)gridData[startCol][col];
			// A missing cell is not blank here, so it ends the span.
			boolean bool = current != null && ((String.valueOf(current.get(1)).equals("null")) || String.valueOf(current.get(1)).length() == 0);
			
			// The first cell is never counted twice, since the count already starts at 1.
			if (bool) {
				if(col > startRow) colCountOfCategory++;
			} else {
				if (col > startRow) {
					break;
				}
			}
			
		}
					
		return colCountOfCategory;
	}
	
	/**
	 * Counts how many rows (or, when not row-wise, columns) a label spans in one column, starting
	 * at 1. Each following cell extends the span if it is blank or equals the value of the cell
	 * just before it; the first other non-blank cell, or a missing cell, stops it. Example: East,
	 * blank, West gives 2; East, East, blank, West gives 3. totalRows limits how many cells are
	 * examined and totalCols is the exclusive bound on the index.
	 */
	public static int getGroupedRowSpan(Object[][] gridData, int totalRows, int startRow, int startCol, int totalCols, boolean isRowWise) {
		int i = 0;
		int rowCountOfCategory = 1;
		String colCat = null;
		// colCat holds the previous cell's value, not the group's first value, so after a blank it
		// becomes "" and a later repeat of the first label no longer matches.
		for (int row = startRow; i < totalRows && row < totalCols; row++, i++) {			
				
			CellProperties current = null;
			if(isRowWise) {
				current = (CellProperties)gridData[row][startCol];
			} else {
				current = (CellProperties)gridData[startCol][row];
			}

			if(current != null) {
				String commonVal = String.valueOf(current.get(1));
				boolean isNull = false;
				// String.valueOf turns a null value into "null", so a missing value and the text
				// "null" are both treated as blank.
				if ((String.valueOf(current.get(1)).equals("null")) || String.valueOf(current.get(1)).length() == 0) {
					isNull = true;
				}
				
				boolean equalWithColCat = false;
				// A blank cell never counts as equal; it extends the span through isNull instead.
				if (colCat != null && (!isNull)) {
					if (colCat.equals(commonVal)) {
						equalWithColCat = true;
					}
				}
				
				// The first cell (row == startRow) can neither extend nor stop the span, so a
				// blank first cell still yields a span of at least 1.
				boolean isNeedToUpdateRow = isNull || equalWithColCat;
				boolean isColNeedToStop = row > startRow;
				
				if (isNeedToUpdateRow && isColNeedToStop) {
					rowCountOfCategory++;
					
				} else {
					if (isColNeedToStop) {
						break;
					}
				}
				
				// Updated after every present cell, blank ones included.
				colCat = commonVal;
				
			} else {
				// A missing cell after the first ends the span; a missing first cell is skipped.
				if (row > startRow) {
					break;
				}
			}
		}
					
		return rowCountOfCategory;
	}
	
	/**
	 * Copies the chart's prettify settings onto the chart when it reports dirty: background and
	 * plot colours, chart, axis, title, subtitle and legend styles, per-axis y styles and grid
	 * colours, and finally the colour object. When it is not dirty,
	 * ChartPrettify.constuctChartPrettity builds the styling from chartCustomJSON instead. A null
	 * prettify object leaves the chart unchanged.
	 */
	public static void applyChartCustomization(Chart chart, JSONObject chartCustomJSON) {
		
		ChartPrettify chartPretify = chart.checkAndCreateChartPretiffyObject();
		
		// Background colours are always set in the dirty case, even when a style lookup below
		// finds nothing.
		if (chartPretify != null && chartPretify.isDirty()) {
			chart.setChartBackgroundColor(new JSONObject().put("cbc", chartPretify.getBackgroundColor()));
			chart.setChartPlotBackgroundColor(new JSONObject().put("pbc", chartPretify.getPlotBackgroundColor()));
			
			if (chartPretify.isStylesAvailableFor("chart", null, false)) {
				chart.setChartLevelStyle(new JSONObject().put("style", chartPretify.getStylesFor("chart", null, false)));				
			}
			
			if (chartPretify.isStylesAvailableFor("xAxis", null, false)) {
				chart.updateXAXISTitleStyle(new JSONObject().put("style", chartPretify.getStylesFor("xAxis", null, false)));
			}
			
			if (chartPretify.isStylesAvailableFor("xAxisLabels", null, false)) {
				chart.updateXAxisLabelsStyle(new JSONObject().put("style", chartPretify.getStylesFor("xAxisLabels", null, false)));
			}
			
			for (int i =0; i < chart.getTotalMultipleAxis(); i++) {
				// One index object is reused for the three setters of axis i, so later calls also
				// see keys put by earlier ones, such as "style" left over from the title step.
				JSONObject index = new JSONObject();
				
				if (chartPretify.isStylesAvailableFor("yAxis", String.valueOf(i), true)) {
					index.put("index", String.valueOf(i));
					index.put("style", chartPretify.getStylesFor("yAxis", String.valueOf(i), true));
					chart.updateYAXISTitleStyle(index);
				}
				
				if (chartPretify.isStylesAvailableFor("yAxisLabels", String.valueOf(i), true)) {
					index.put("index", String.valueOf(i));
					index.put("style", chartPretify.getStylesFor("yAxisLabels", String.valueOf(i), true));
					chart.updateYAXISLabelStyle(index);
				}
				
				// getGridStyle is called twice with the same index, once to test for null and once
				// for the value.
				if (chartPretify.getGridStyle(String.valueOf(i)) != null) {
					index.put("index", String.valueOf(i));
					index.put("glColor", chartPretify.getGridStyle(String.valueOf(i)));
					chart.setChartGridColor(index);
				}
				
			}
			
			if (chartPretify.isStylesAvailableFor("chartTitle", null, false)) {
				chart.updateChartTitleStyle(new JSONObject().put("style", chartPretify.getStylesFor("chartTitle", null, false)));
			}
			
			if (chartPretify.isStylesAvailableFor("chartSubTitle", null, false)) {
				chart.updateChartSubtitleStyle(new JSONObject().put("style", chartPretify.getStylesFor("chartSubTitle", null, false)));
			}
			
			if (chartPretify.isStylesAvailableFor("chartLegend", null, false)) {
				chart.updateChartLegendStyle(new JSONObject().put("style", chartPretify.getStylesFor("chartLegend", null, false)));
			}
			
			chart.setColorObject(chartPretify.getColorObject());
			
		} else if (chartPretify != null) {
			// Reached only when the prettify object exists but is not dirty.
			ChartPrettify.constuctChartPrettity(chart, chartCustomJSON);
		}
	}
	
	/**
	 * Builds date-based series: each series pairs the date in the first column ("COLS") or first
	 * row (otherwise) with the value in the series column or row. A category cell that is not a
	 * date drops that point. Numeric dates are converted with
	 * DateUtil.serialToDate(...).getTime(), and Date values are added as they are. Each series is
	 * then sorted by date and the result is {"series": [...], "isStockChart": true}.
	 */
	private static JSONObject dateChartConstruction(Object[][] cellObjGrid, boolean isMultipledata, boolean frl, String seriesIn, int rowCount, int colCount) {
		JSONArray seriesValues = new JSONArray();
		
		// With isMultipledata the first row names each series; otherwise series get no name and
		// every row, the first included, can become a point.
		if(seriesIn.equals("COLS")) {
			if(isMultipledata) {
				for(int i=1; i<colCount; i++) {
					JSONArray data = new JSONArray();
					JSONObject series = new JSONObject();
					for(int j=0; j<rowCount; j++) {
						JSONArray row = new JSONArray();
						CellProperties k = (CellProperties) ((cellObjGrid[j][0] != null)?cellObjGrid[j][0]:null);

						CellProperties m = (CellProperties) ((cellObjGrid[j][i] != null)?cellObjGrid[j][i]:null);
						
						// Row 0 supplies the name and never a data point in this branch.
						if(j == 0) {
							String seriesName = m!=null && m.get(1)!=null?removeSpecialChar(String.valueOf(m.get(1))):"";
							series.put("name", seriesName);
						} else if(j > 0) {
							// A point needs a category cell with a slot-0 value and a date type; a
							// missing value cell still adds [date, null].
							if(k!=null && k.get(0)!=null && k.isTypeDate()) {		
								// Serial numbers are converted to time values so that
								// sortDataSeries can compare first elements as longs.
								row.put(k.get(0)instanceof Date? k.get(0): DateUtil.serialToDate((Number)k.get(0)).getTime());						
								row.put(m!=null? m.get(0):null);
							}
						}
						
						if(row.length()!=0)
							data.put(row);
					}
					series.put("data", data);
					seriesValues.put(series);
				}
			} else {
				for(int i=1; i<colCount; i++) {
					JSONArray data = new JSONArray();
					JSONObject series = new JSONObject();
					for(int j=0; j<rowCount; j++) {
						JSONArray row = new JSONArray();
						CellProperties k = (CellProperties) ((cellObjGrid[j][0] != null)?cellObjGrid[j][0]:null);

						CellProperties m = (CellProperties) ((cellObjGrid[j][i] != null)?cellObjGrid[j][i]:null);
						
						if(k!=null && k.get(0)!=null && k.isTypeDate()) {
							row.put(k.get(0)instanceof Date? k.get(0): DateUtil.serialToDate((Number)k.get(0)).getTime());						
							row.put(m!=null? m.get(0):null);
						}
						
						if(row.length()!=0)
							data.put(row);
					}
					series.put("data", data);
					series.put("data", data);
					seriesValues.put(series);
				}
			}
		} else{
			
			// With frl, column 0 of each row names the series; series run along rows from row 1,
			// and row 0 holds the dates.
			if(frl) {
				for(int i=1; i<rowCount; i++) {
					JSONArray data = new JSONArray();
					JSONObject series = new JSONObject();
					for(int j=0; j<colCount; j++) {
						JSONArray row = new JSONArray();
						CellProperties k = (CellProperties) ((cellObjGrid[0][j] != null)?cellObjGrid[0][j]:null);

						CellProperties m = (CellProperties) ((cellObjGrid[i][j] != null)?cellObjGrid[i][j]:null);
						
						if(j == 0) {
							String seriesName = m!=null && m.get(1)!=null?removeSpecialChar(String.valueOf(m.get(1))):"";
							series.put("name", seriesName);
						} else if(j > 0) {
							if(k!=null && k.get(0)!=null && k.isTypeDate()) {
								row.put(k.get(0)instanceof Date? k.get(0): DateUtil.serialToDate((Number)k.get(0)).getTime());						
								row.put(m!=null? m.get(0):null);
							}
						}
						
						if(row.length()!=0)
							data.put(row);
					}
					series.put("data", data);
					series.put("data", data);
					seriesValues.put(series);
				}
			} else {
				for(int i=1; i<rowCount; i++) {
					JSONArray data = new JSONArray();
					JSONObject series = new JSONObject();
					for(int j=0; j<colCount; j++) {
						JSONArray row = new JSONArray();
						CellProperties k = (CellProperties) ((cellObjGrid[0][j] != null)?cellObjGrid[0][j]:null);

						CellProperties m = (CellProperties) ((cellObjGrid[i][j] != null)?cellObjGrid[i][j]:null);
						
						if(k!=null && k.get(0)!=null && k.isTypeDate()) {
							row.put(k.get(0)instanceof Date? k.get(0): DateUtil.serialToDate((Number)k.get(0)).getTime());						
							row.put(m!=null? m.get(0):null);
						}
						
						
						if(row.length()!=0)
							data.put(row);
					}
					series.put("data", data);
					series.put("data", data);
					seriesValues.put(series);
				}
			}

		}	
		// Sorting happens after every series is built, in place, on each series' data array.
		JSONObject jsonObject = new JSONObject();
		for(int i=0; i<seriesValues.length(); i++) {
			JSONArray dataArray = seriesValues.getJSONObject(i).getJSONArray("data");		
			// Each point's first element must be readable as a long for the sort.
			sortDataSeries(dataArray);
		}
		jsonObject.put("series",seriesValues);
		jsonObject.put("isStockChart", true);		
		return jsonObject;
		
	}
	
	/**
	 * Response for a virtual chart: its sheet name, id and integration flag, plus a map from each
	 * data range's address text to the raw values in that range, from getValueFromRange.
	 */
	private static JSONObject getChartRangeData(Worksheet sheet, Chart chart) {

		JSONObject jsonObject = new JSONObject();
		jsonObject.put("asn", chart.getSheetName());
		jsonObject.put("id", chart.getChartId());

		jsonObject.put("vci", chart.isVirtualChartIntegration());
		
		JSONObject allDataRanges = new JSONObject();
		for(Range2 sRange:chart.getDataRange()) {
			allDataRanges.put(sRange.toAddressString(), getValueFromRange(sRange));
			
		}		
		jsonObject.put("rangeData", allDataRanges);
		return jsonObject;
	}
	
	/**
	 * Reads the range row by row into nested arrays of raw values; a missing cell or a cell
	 * without a value becomes "". Example: B2:C3 gives [[B2, C2], [B3, C3]].
	 */
	private static JSONArray getValueFromRange(Range2 range) {
		JSONArray rows = new JSONArray();
		int startRow = range.getStartRow(); int endRow = range.getEndRow();
		int startColumn = range.getStartColumn(); int endColumn = range.getEndColumn();
		while (startRow<=endRow) {
			JSONArray cols = new JSONArray();
			for (int col=startColumn; col<=endColumn;col++) {
				// getCellInfo is expected to return a location for every cell in the range, even
				// an empty one, since getCell() is called on it without a null check.
				Cell cell = range.getSheet().getCellInfo(startRow, col).getCell();
				CellValue cellValue = cell == null ? null: cell.getValue();
				cols.put(cellValue != null ? cellValue.getValue() : "");
			}
			rows.put(cols);
			startRow++;
		}
		
		return rows;
	}
	
	/**
	 * Returns "NONE" regardless of the map or the range; getAggregatedChart uses it to fill each
	 * depth operation.
	 */
	public static String getDateValueFromMap(Map<Range2, Integer> changedDepthsMap,Range2 range) {
		String dateOperation = "NONE";
		return dateOperation;
	}
	/**
	 * Returns range1 when it encloses range2, and range2 in every other case, including when
	 * neither encloses the other; merge calls it only after isRangeCompletelyIntersect is true.
	 */
	public static Range2 getParentRange(Range2 range1, Range2 range2) {
		return (isCompleteInside(range1,range2)? range1: range2) ;
	}
	/**
	 * True when both ranges are on the same sheet key and range1's box encloses range2's; equal
	 * boxes count as inside.
	 */
	public static boolean isCompleteInside(Range2 range1, Range2 range2) {
		return	(range1.getSheet().getSheetKey().equals(range2.getSheet().getSheetKey())
				&& range1.getStartRow() <= range2.getStartRow()
				&& range1.getStartColumn() <= range2.getStartColumn()
				&& range1.getEndColumn() >= range2.getEndColumn()
				&& range1.getEndRow() >= range2.getEndRow());	
	}
	/**
	 * True when either range lies wholly inside the other; partial overlaps give false.
	 */
	public static boolean isRangeCompletelyIntersect(Range2 range1, Range2 range2) {
		return isCompleteInside(range1,range2) || isCompleteInside(range2,range1);
	}
	
	/**
	 * True when both ranges are on the same sheet key and at least one edge differs. A null rangeA
	 * counts as changed only if rangeB is non-null. Ranges on different sheets are reported as
	 * unchanged, which keeps merge from joining ranges across sheets. A null rangeB with a
	 * non-null rangeA throws.
	 */
	public static boolean isRangeChanged(Range2 rangeA, Range2 rangeB) {
		if(rangeA == null) {
			return rangeB != null;
		}
		// The sheet key test comes first, so different sheets give false without comparing
		// coordinates.
		return	rangeA.getSheet().getSheetKey().equals(rangeB.getSheet().getSheetKey())	&&	(
				(rangeA.getStartColumn() != rangeB.getStartColumn() || 
				rangeA.getEndColumn() != rangeB.getEndColumn()) ||
				(rangeA.getStartRow() != rangeB.getStartRow() ||
				rangeA.getEndRow() != rangeB.getEndRow()));
	}
	/**
	 * Joins two ranges that sit side by side with identical rows and touching columns; otherwise
	 * rangeA is returned unchanged, and a null rangeA gives rangeB. Example: C1:D5 with A1:B5
	 * gives A1:D5.
	 */
	public static Range2 mergeHorizontally(Range2 rangeA, Range2 rangeB) {
		if(rangeA!=null) {
			int aStartRow = rangeA.getStartRow();		int aStartCol = rangeA.getStartColumn();
			int aEndRow = rangeA.getEndRow();			int aEndCol = rangeA.getEndColumn();
			
			int bEndCol = rangeB.getEndColumn();

			int bStartCol = rangeB.getStartColumn();
			// The gap is measured from whichever range starts further left: when A starts at or
			// right of B it is A's start minus B's end, so C1:D5 against A1:B5 gives 3 - 2 = 1.
			// Overlapping or separated ranges give other values and are not joined.
			int colDiff = aStartCol>=bStartCol? aStartCol-bEndCol : bStartCol-aEndCol;
			// Touching columns alone are not enough; both ranges must cover exactly the same rows.
			boolean isContinuousCol = colDiff==1 && aStartRow == rangeB.getStartRow() && aEndRow == rangeB.getEndRow();
			
			// Sheet keys are compared ignoring case here, unlike the case-sensitive equals in
			// isCompleteInside.
			boolean isFromSameSheet = rangeA.getSheet().getSheetKey().equalsIgnoreCase(rangeB.getSheet().getSheetKey());
			
			if(isContinuousCol && isFromSameSheet) {
				
				int startCol = Math.min(aStartCol, bStartCol);
				int endCol = Math.max(aEndCol,bEndCol);
				return new Range2(rangeA.getSheet() , aStartRow, startCol, aEndRow, endCol);
			}
			return rangeA;
		}
		return rangeB;
	} 
	/**
	 * Joins two stacked ranges with identical columns and touching rows; otherwise rangeA is
	 * returned unchanged, and a null rangeA gives rangeB. Example: A1:B3 with A4:B6 gives A1:B6.
	 */
	public static Range2 mergeVertically(Range2 rangeA, Range2 rangeB) {
		if(rangeA!=null) {
			int aStartRow = rangeA.getStartRow();		int aStartCol = rangeA.getStartColumn();
			int aEndRow = rangeA.getEndRow();			int aEndCol = rangeA.getEndColumn();
			
			int bStartRow = rangeB.getStartRow();		int bStartCol = rangeB.getStartColumn();
			int bEndRow = rangeB.getEndRow();			int bEndCol = rangeB.getEndColumn();
			
			// Same gap rule as mergeHorizontally, on rows: 4 - 3 = 1 for A1:B3 and A4:B6.
			int rowDiff = aStartRow>=bStartRow? aStartRow-bEndRow : bStartRow-aEndRow;
			
			boolean isContinuousCol = aStartCol == bStartCol && aEndCol == bEndCol;
			boolean isFromSameSheet = rangeA.getSheet().getSheetKey().equalsIgnoreCase(rangeB.getSheet().getSheetKey());
			
			// Despite its name, isContinuousCol here only checks that both ranges cover the same
			// columns; adjacency comes from rowDiff.
			if(isContinuousCol && isFromSameSheet && rowDiff==1) {
				
		 		int startRow = Math.min(aStartRow, bStartRow);
				int endRow = Math.max(aEndRow,bEndRow);
				return new Range2(rangeA.getSheet() , startRow, aStartCol, endRow, aEndCol);
			}
			return rangeA;
		}
		return rangeB;
	}
	/**
	 * Repeatedly fuses pairs until no pair changes. For each pair (i, j) it tries a vertical and
	 * then a horizontal join; if that changes range i, the joined range replaces i, j is removed
	 * and the whole list is merged again. Otherwise, if one range encloses the other, the outer
	 * one is kept. Example: [A1:A3, A4:A6, B1:B6] becomes [A1:A6, B1:B6] and then [A1:B6]. Null
	 * entries are skipped and kept.
	 */
	public static List<Range2> merge(List<Range2> rangeList) {
		// Works on a copy, so the caller's list is left unchanged.
		List<Range2> mergedRangeList= new ArrayList<>(rangeList);
		int listSize= mergedRangeList.size();
		int i=0;
		while(i<listSize) {
			Range2 current = mergedRangeList.get(i);
			if(current!=null) {
				int j=i+1;
				while(j<listSize) {
					Range2 test = mergedRangeList.get(j);
					if(test!=null) {
						// The horizontal join is tried against the original test range, applied to
						// the result of the vertical join.
						Range2 merged = mergeHorizontally(mergeVertically(current, test), test);
						
						if(isRangeChanged(current, merged)) {				// only add merged range if the new range has changes.
							// The stale listSize does not matter after a removal, because the
							// method restarts recursively right away; recursion depth grows with
							// the number of joins made.
							mergedRangeList.remove(j);
							mergedRangeList.set(i,merged);
							return merge(mergedRangeList);	
						}
						if(isRangeCompletelyIntersect(current,test)) { //check if one range is completely inside the other.
							Range2 parent =  getParentRange(current,test);
							mergedRangeList.remove(j);
							mergedRangeList.set(i,parent);
							return merge(mergedRangeList);	
						}
					}
					j++;
				}
			}
			i++;
		}
		return mergedRangeList;
	}
	public static List<Range2> mergeRange(List<Range2> rangeList) {
		return merge(rangeList);
	}
		
	/**
	 * Flags for regeneration every chart, pivot charts included, whose data ranges contain the
	 * cell. Unlike the sibling methods, this one needs getChartMap() to be non-null.
	 */
	public static void updateChartReGenStatus(Cell cell) {
		Workbook workBook = cell.getRow().getSheet().getWorkbook();
		if(workBook!=null) {			
			// Every sheet is visited, because a chart on one sheet may read data from another.
			Map<String, Map<String, Chart>> allCharts = workBook.getChartMap();
			Worksheet[] worksheets = workBook.getSheets();
			for(Worksheet sheet:worksheets) {
				Map<String, Chart> charts = allCharts.get(sheet.getSheetKey());
				if(charts!=null) {
					for(Chart chart:charts.values()) {
		    			if(chart.isCellInDataRanges(cell)) {
		    				chart.setReGenRequired(true);
		    			}
		    		}
				}
			}
		}	
	}
	
	/**
	 * Called with a row band and a column span on viewSheet. Non-pivot charts are told which rows
	 * of viewSheet changed through isRowInDataRanges, and every chart, pivot or not and on any
	 * sheet, is asked to update its position with lastCol, toRow and firstCol.
	 */
	public static void updateChartDetails(int toRow, int fromRow, Worksheet viewSheet, int lastCol, int firstCol) {
		Workbook workbook = viewSheet.getWorkbook();
		if(workbook != null) {
			Map<String, Map<String, Chart>> allCharts = workbook.getChartMap();
			if(allCharts != null) {
				Worksheet[] worksheets = workbook.getSheets();
				for(Worksheet sheet:worksheets) {
					Map<String, Chart> charts = allCharts.get(sheet.getSheetKey());
					if(charts != null) {
						for(Chart chart:charts.values()) {
							if(!chart.isPivotChart()) {
								// The return value is not used here; any effect happens inside the
								// chart.
								chart.isRowInDataRanges(viewSheet.getSheetKey(), toRow, fromRow, lastCol); 
							}
							// Runs for pivot charts too, so their placement follows the same row
							// and column change.
							chart.updatePosition(lastCol, toRow, firstCol);
						}
					}
				}
		  }
		}
	}
	
	/**
	 * Range version of ExpandChartRange(Cell): every non-pivot chart on every sheet is offered the
	 * range through checkAndExpandChartRange.
	 */
	public static void ExpandChartRange(Workbook workBook, CellRange range) {
		if(workBook!=null) {			
			Map<String, Map<String, Chart>> allCharts = workBook.getChartMap();
			if(allCharts!=null) {
				Worksheet[] worksheets = workBook.getSheets();
				for(Worksheet sheet:worksheets) {
					Map<String, Chart> charts = allCharts.get(sheet.getSheetKey());
					if(charts!=null) {
						for(Chart chart:charts.values()) {
							if(chart!=null && !chart.isPivotChart()) {
								chart.checkAndExpandChartRange(range);
							}
						}
					}
				}
			}
		}	
	}
	
	/**
	 * Called with the key and name of one sheet. Charts with data on that sheet are marked
	 * modified unless they are pivot charts or already awaiting regeneration. Title, subtitle and
	 * axis-title ranges are rewritten with sheetName for every chart that has them. Range2 headers
	 * and the filter column are rewritten only when the first data range lies on that sheet, and
	 * getDataRange() must then be non-empty.
	 */
	public static void updateChartStatus(Worksheet worksheet, String sheetKey, String sheetName) throws Exception {
		
		// The workbook comes from the worksheet argument, but the target sheet is looked up by
		// sheetKey with getSheetByRef, which is compared with each range's sheet through equals.
		Workbook workbook = worksheet.getWorkbook();
		if(workbook!=null) {
			Map<String, Map<String, Chart>> allCharts = workbook.getChartMap();
			if(allCharts!=null) {
				Worksheet[] worksheets = workbook.getSheets();
				for(Worksheet sheet:worksheets) {
					Map<String, Chart> charts = allCharts.get(sheet.getSheetKey());
					if(charts!=null) {
						for(Chart chart:charts.values()) {
							// The loop over ranges keeps running after a match; setModified(true)
							// is simply repeated for each range on the sheet.
							if(!chart.isPivotChart() && !chart.isReGenRequired()) {
								List<Range2> dataRange = chart.getDataRange();
								for(Range2 range:dataRange) {
									if(range.getSheet().equals(workbook.getSheetByRef(sheetKey) ) ) {
										chart.setModified(true);	
									}
								}
							}
							if(chart.getTitleRange() != null) {
								chart.setTitleRangeJSON(sheetName, chart.getTitleRange());
								chart.setSaveRequired(true); 
								chart.setModified(true);	
							}
							if(chart.getSubtitleRange() != null) {
								chart.setSubTitleRangeJSON(sheetName, chart.getSubtitleRange());
								chart.setSaveRequired(true);
								chart.setModified(true);
							}
							if(chart.getXTitleRange() != null) {
								chart.setXTitleRangeJSON(sheetName, chart.getXTitleRange());
								chart.setSaveRequired(true);
								chart.setModified(true);
							}
							for(int i =0;i< chart.getNoOfAxis() ; i++) {
								if(chart.getYTitleRange(i) != null) {
									chart.setYTitleRangeJSON(sheetName, chart.getYTitleRange(i), i);
									chart.setSaveRequired(true);
									chart.setModified(true);
								}
							}
							// The first data range alone decides whether headers and the filter
							// column belong to the renamed sheet.
							if(chart.getDataRange()!=null && chart.getDataRange().get(0)!=null && chart.getDataRange().get(0).getSheet().equals(workbook.getSheetByRef(sheetKey))) {
								if(chart.getRangeHeaders() != null) {
									for(int i =0;i< chart.getRangeHeaders().size(); i++) {
										if(chart.getRangeHeaders().get(i) != null) {
											chart.setRangeHeaders(chart.getRangeHeaders().get(i), sheetName);
											chart.setSaveRequired(true);
											chart.setModified(true);
										}
									}
									// Depth headers are updated once, after all range headers have
									// been rewritten.
									chart.updateDepthHeaders();
								}
								
							}
							if(chart.getDataRange()!=null && chart.getDataRange().get(0)!=null && chart.getDataRange().get(0).getSheet().equals(workbook.getSheetByRef(sheetKey))) {
								if(chart.getFilterColumn() != null) {
									chart.setFilterColumn(chart.getFilterColumn(), sheetName);
									chart.setSaveRequired(true);
									chart.setModified(true);
								}
							}
						}
					}
				}
			}
		}
	}
	
	public static void updateChartReGenStatus(Workbook workbook, JSONObject operation, Range2 srcRange) {
		// A missing "a" gives -1, which falls to the default and changes nothing.
		int	action = operation.has("a") ? operation.getInt("a") : -1;
		switch(action) {
		case 680:
		case 681:
		case 682:
		case 683:
		case 684:
		case 687:
			// Only the listed action codes read "id"; for them it is required, and a missing key
			// throws.
			String id=operation.getString("id");
			if(workbook!=null) {
				Map<String, Map<String, Chart>> allCharts = workbook.getChartMap();
				if(allCharts!=null) {
					Worksheet[] worksheets = workbook.getSheets();
					for(Worksheet sheet:worksheets) {
						Map<String, Chart> charts = allCharts.get(sheet.getSheetKey());
						if(charts!=null) {
							for(Chart chart:charts.values()) {
								// A chart is flagged when its data ranges touch srcRange, or when
								// it is a pivot chart not yet flagged whose pivot matches the
								// operation's id.
								if(chart.isInDataRanges(srcRange.toCellRange()) || (chart.isPivotChart() && !chart.isReGenRequired() && chart.isThisPivotChart(id))) {
									chart.setReGenRequired(true);
								}
							}
						}
					}
				}	
			}
			break;
		default:
			break;
		}
		
	}
	
	/**
	 * Runs label and direction detection on preparedJSON's "dataRange" and writes "seriesIn",
	 * "fcl" and "frl" back into preparedJSON, which is also returned. A missing "dataRange"
	 * returns the object untouched.
	 */
	public static JSONObject applyDefaultIntelligence(Worksheet sheet, JSONObject preparedJSON) throws InvalidRangeException {
		
		JSONObject intelligenceCheck =null ;
		// Only a single range is parsed here; it is read in A1 mode relative to this sheet's A1
		// address.
		String  range = preparedJSON.has("dataRange")? preparedJSON.getString("dataRange") : null;
		if(range!=null) {
			// Parsing happens relative to the sheet's first cell, so an address without a sheet
			// name resolves on this sheet.
			Range2 rangeObj= new Range2(sheet.getWorkbook(),range, CellReferenceUtils.formatAddressOnSheet(sheet, 0, 0, true, false, false), CellReference.ReferenceMode.A1,false);
			int startCol = rangeObj.getStartColumn();
			int startRow = rangeObj.getStartRow();
			int endRow = rangeObj.getEndRow();
			int endCol = rangeObj.getEndColumn();
			// Clamping to the sheet's row and column counts keeps the scan from reading past used
			// cells, but never above the start. Example: rows 1 to 1000 on a sheet of 50 rows
			// gives an end of 50; a start of 60 keeps 60.
			endRow = Math.max(startRow, Math.min(sheet.getRowCount(), endRow));
			endCol = Math.max(startCol, Math.min(sheet.getColumnCount(), endCol));
			
			intelligenceCheck = applyDefaultIntelligence(sheet, startRow, startCol, endRow, endCol, false, false, "COLS", "HORIZONTAL", range);
			
			if(intelligenceCheck != null) {
				// The detection result always carries "fcl", "frl" and "seriesIn", so the
				// fallbacks to preparedJSON are not reached in practice. Each key is written back
				// under the same key it was read from.
				Boolean isFirstRowAsLabel = intelligenceCheck.has("fcl")? intelligenceCheck.getBoolean("fcl") : preparedJSON.has("fcl")? preparedJSON.getBoolean("fcl") : null;
				Boolean isFirstColAsLabel = intelligenceCheck.has("frl")? intelligenceCheck.getBoolean("frl") : preparedJSON.has("frl")? preparedJSON.getBoolean("frl") : null;
				String _seriesIn = intelligenceCheck.has("seriesIn")? intelligenceCheck.getString("seriesIn") : preparedJSON.has("seriesIn")? preparedJSON.getString("seriesIn") : null;
				//explicitly adding data in preparedJSON obj.
				preparedJSON.put("seriesIn", _seriesIn);
				preparedJSON.put("fcl", isFirstRowAsLabel);
				preparedJSON.put("frl", isFirstColAsLabel);
			}
		}
		return preparedJSON;
	}
	 
	/**
	 * Detects whether the first row and column hold labels and in which direction the series run.
	 */
	public static JSONObject applyDefaultIntelligence(Worksheet sheet, int startRow, int startCol, int endRow, int endCol, boolean frl, boolean fcl, String seriesIn, String combineRange, String dataRange) throws InvalidRangeException {
		// Detection runs in three steps: the header row decides frl, the first column decides fcl,
		// and the label combination plus the shape decides the direction. The result also reports
		// whether the first column looks like years or dates (isContainsTime) and whether the
		// range is a single row or a single column.
		JSONObject jsonObject = new JSONObject();
		
		int rowDiff = endRow - startRow;
		int rowCount = rowDiff + 1;
		int colDiff = endCol - startCol;
		int colCount = colDiff + 1;
		
		boolean singleColData = false;
		// A one-column or one-row range whose first cell exists and is not numeric is flagged,
		// which forces frl below.
		if (startCol == endCol || startRow == endRow) {	//single column or single row
			CellLocation cellLocation = sheet.getCellInfo(startRow, startCol);
			if (cellLocation != null && cellLocation.getCell() != null && isCellTypeNotNumber(cellLocation)) {
				singleColData = true;
			}
		}
		
		int numberOfYearCells = 0;
		int cellsCountContainString = 0;
		int numberOfNumber = 0;
		// Scans the first row to the right of the corner cell, counting text cells and numeric
		// cells and noting the numbers that look like years.
		for (int i = startCol + 1; i <= endCol; i++) {
			if (sheet.getCellInfo(startRow, i).getCell() != null) {
				CellLocation cellLocation = sheet.getCellInfo(startRow, i);
				//cell value is present and not a number
				if (cellLocation.getCell().getValue().getValue() != null && isCellTypeNotNumber(cellLocation)) {
					cellsCountContainString++;
					// Early exit: once the text cells reach half the column count, rounded down,
					// the row is labels. Example: 5 columns need 2 text cells. colCount / 2 is
					// integer division before floor is applied.
					if (cellsCountContainString >= Math.floor(colCount / 2)) {
						frl = true;
						break;
					}
				//cell value is present and typed Number
				} else if (cellLocation.getCell().getValue().getValue() != null && !isCellTypeNotNumber(cellLocation)) {
					// The raw value is cast to Double, so a numeric cell that holds another number
					// type throws ClassCastException.
					String str = String.valueOf(((Double) cellLocation.getCell().getValue().getValue()).intValue());
					// A year is a whole part with exactly four digits that matches 19xx or 20xx;
					// 2021.7 counts as 2021. Zero and negative values fail the digit count.
					if (Double.valueOf(Math.floor(Math.log10(Double.valueOf(str).doubleValue()))).intValue() + 1 == 4
							&& str.matches("((19|20)\\d\\d)")) {
						numberOfYearCells++;
					}
					numberOfNumber++;
				}
			}
		}
		
		// Without the early exit, frl is still set when text cells are at least as many as numbers
		// (with at least one text cell), when year cells are at least as many as all numbers (true
		// when both are 0, as in a row of blanks), or when the range is single-column text.
		if (!frl && ((cellsCountContainString >= numberOfNumber && cellsCountContainString != 0) 
				|| numberOfYearCells >= numberOfNumber || singleColData)) {
			frl = true;
		}
		
		// Same scan down the first column for fcl, from the row below the corner; with only one
		// row, singleRowData is true and the loop does not run.
		int row = startRow + 1;
		boolean singleRowData = row > endRow;
		int cellsCountContainsString = 0;
		int otherCells = 0;
		int yearCells = 0;
		// Unlike the row scan, numbers here are split into year cells and other numbers, so years
		// do not count against the text cells.
		for (; row <= endRow; row++) {
			if (sheet.getCellInfo(row, startCol).getCell() != null) {
				CellLocation cellLocation = sheet.getCellInfo(row, startCol);
				//cell value is present and not a number
				if (cellLocation.getCell().getValue().getValue() != null && isCellTypeNotNumber(cellLocation)) {
					cellsCountContainsString++;
					if (cellsCountContainsString >= Math.floor(rowCount / 2)) {
						fcl = true;
						break;
					}
				//cell value is present and typed Number
				} else if (cellLocation.getCell().getValue().getValue() != null && !isCellTypeNotNumber(cellLocation)) {
					// Same year test as for the header row: four digits in the range 1900 to 2099.
					String str = String.valueOf(((Double) cellLocation.getCell().getValue().getValue()).intValue());
					if (Double.valueOf(Math.floor(Math.log10(Double.valueOf(str).doubleValue()))).intValue() + 1 == 4
							&& str.matches("((19|20)\\d\\d)")) {
						yearCells++;
					} else {
						otherCells++;
					}
				}
			}
		}
		
		// Also true when the column holds no numbers at all, since 0 >= 0.
		boolean isContainsTime = yearCells >= otherCells;
		// The comparison is text against non-year numbers, so a column of text and years also
		// becomes labels.
		if (!fcl && ((cellsCountContainsString >= otherCells && cellsCountContainsString != 0) || isContainsTime || singleRowData)) {
			fcl = true;
		}
		
		String seriesInValue;
		// The test depends on the labels found: with both labels, rowDiff <= colDiff; with frl
		// only, rowDiff < colCount; with fcl only, rowCount < colDiff; with neither, rowCount <
		// colCount. True gives "ROWS", otherwise the seriesIn passed in is kept. Example: A1:E3
		// with both labels gives 2 <= 4, so "ROWS".
		if (frl && fcl ? rowDiff <= colDiff : frl && !fcl ? rowDiff < colCount : !frl && fcl ? rowCount < colDiff : rowCount < colCount) {
			seriesInValue = "ROWS";
		} else {
			seriesInValue = seriesIn;
		}
		
		jsonObject.put("seriesIn", seriesInValue);
		jsonObject.put("fcl", fcl);
		jsonObject.put("frl", frl);
		jsonObject.put("isContainsTime", isContainsTime);
		jsonObject.put("singleRowData", singleRowData);
		jsonObject.put("singleColData", singleColData);
		
		if (isContainsTime) {
			if (seriesInValue.equals("ROWS") ) {
				
			} else if (seriesInValue.equals("COLS")) {
				
			}
		}
		return jsonObject;
	}
	
	/**
	 * True for any content type other than SCIENTIFIC, PERCENTAGE, FRACTION, CURRENCY and FLOAT,
	 * so dates, text and every other type count as not a number. A null location or a null cell
	 * gives false.
	 */
	private static boolean isCellTypeNotNumber(CellLocation cellLocation) {
		
		boolean isNotNumber = false;
		
		if (cellLocation != null && cellLocation.getCell() != null) {
			Cell.Type cellValueType = cellLocation.getCell().getContentType();
			// getContentType must not return null, since equals is called on its result.
			if (!(cellValueType.equals(Cell.Type.SCIENTIFIC) ||
			 cellValueType.equals(Cell.Type.PERCENTAGE) ||
			 cellValueType.equals(Cell.Type.FRACTION) ||
			 cellValueType.equals(Cell.Type.CURRENCY) ||
			 cellValueType.equals(Cell.Type.FLOAT))) {
				isNotNumber = true;
			}
		}
		
		return isNotNumber;

	}
	
	/**
	 * Flattens several ranges into one rectangular grid of the cell property objects that
	 * getCellPropertiesGrid returns. seriesIn is the combine direction: "HORIZONTAL" places ranges
	 * side by side, anything else stacks them. Each range is first rebuilt on the workbook sheet
	 * found by its key, with its end clamped to that sheet's row and column counts. The result is
	 * null when the combined size is zero or no rows were gathered.
	 */
	public static Object[][] getFinalChartDataArray(Worksheet sheet, List<Range2> ranges, String seriesIn, boolean isFiltered) {
		
		int totalCols = 0, totalRows = 0;
		List<List<Object>> masterValueList= new ArrayList<>();
		Object[][] rangeDataArray = null;
		int limit=0;
		List<Range2> includedRangeList= new ArrayList<>();
		int empTotalRows[] = new int[ranges.size()];
		// First pass: clamps each range and sums the combined size; the cell values are read only
		// in the second pass.
		for(int t = 0; t < ranges.size(); ++t) {
		
			String sheetKey = ranges.get(t).getSheet().getSheetKey();
			Worksheet entireDataSheet = sheet.getWorkbook().getSheetByRef(sheetKey);
			
			int startRow = ranges.get(t).getStartRow();
			int startCol = ranges.get(t).getStartColumn();
			int endRow = ranges.get(t).getEndRow();
			int endCol = ranges.get(t).getEndColumn();
			// The end is clamped to the sheet's counts but never moved above the start.
			endRow = Math.max(startRow, Math.min(entireDataSheet.getRowCount(), endRow));
			endCol = Math.max(startCol, Math.min(entireDataSheet.getColumnCount(), endCol));
			
			int empRows = 0;
			// When isFiltered is false, only rows whose visibility is not "filter" are counted,
			// and that count is used as the range's height.
			if(!isFiltered) {
				for(int i=startRow;i<=endRow;i++){
					if (!("filter").equals(entireDataSheet.getRowRange(i).getRow().getVisibility())) {
						empRows++;
					}
				}
			}
			Range2 rangeObj= new Range2(entireDataSheet, startRow, startCol, endRow, endCol);
			includedRangeList.add(rangeObj);
			// The per-range height is kept for the vertical offsets in the second pass.
			empTotalRows[t] = isFiltered ? rangeObj.getNumberOfRows() : empRows;
			if(isFiltered) {
				empRows = rangeObj.getNumberOfRows();
			}
			// Side by side, the height is the tallest range and the widths add up; stacked, the
			// width is the widest range and the heights add up.
			if(seriesIn.equals("HORIZONTAL")) {
				totalRows = Math.max(totalRows, empRows);
				totalCols += rangeObj.getNumberOfColumns();
			} else {
				totalCols = Math.max(totalCols, rangeObj.getNumberOfColumns());
				totalRows += empRows;
			}
			
		}
		// A zero size in either direction returns null without reading any cells.
		if(totalRows != 0 && totalCols != 0 ) {
			limit=0;
			int rangeIndex = 0;
			for(Range2 rangeObj:includedRangeList) {
				// isFiltered is passed through to the grid read, so the rows it returns match the
				// counts used above.
				List<List<Object>> includedRangeValueList = rangeObj.getCellPropertiesGrid(isFiltered, true);
						
				if(seriesIn.equals("HORIZONTAL")) {
					if(includedRangeValueList!=null && includedRangeValueList.size()>0) {
					addRangeValues(includedRangeValueList, masterValueList, limit, "HORIZONTAL");
					}
					
					// For side-by-side ranges, limit is the width already placed, which
					// addRangeValues uses to pad shorter rows.
					limit +=rangeObj.getNumberOfColumns();
				} else {
					if(includedRangeValueList!=null && includedRangeValueList.size()>0) {
						addRangeValues(includedRangeValueList, masterValueList, limit, "VERTICAL");
					}		
					// For stacked ranges, limit counts the rows placed so far; addRangeValues only
					// checks whether it is positive.
					limit +=empTotalRows[rangeIndex];
				}
				rangeIndex++;
			}
			if(masterValueList.size()>0) {
				// The array width is the length of the first master row; a shorter row leaves
				// trailing nulls in its array row.
				rangeDataArray = new Object[masterValueList.size()][masterValueList.get(0).size()];
				for(int j =0; j<masterValueList.size();j++) {
					List<Object> rowList = masterValueList.get(j);
					if(rowList!=null) {
					for(int k = 0; k<rowList.size(); k++) {
						rangeDataArray[j][k] = rowList.get(k);
					}
					}
				}
			}
		}
		
		return rangeDataArray;
	}
	
	/**
	 * True only when the sheet has a named reference whose name equals dataRange; a null sheet or
	 * range gives false.
	 */
	private static boolean isDestinationLocked(Worksheet sheet, String dataRange) {
		if (dataRange != null && sheet != null && sheet.hasNamedReference(dataRange)) {
			return true;
		}
		return false;
	}
	
	/**
	 * Checks whether a line of cells mostly holds dates: the cells of column temp from row
	 * minRowDiff to lastColDiff when row-wise, otherwise the cells of row temp over those columns.
	 * DATE and DATETIME cells count, as do whole numbers that read as a four-digit year from 1900
	 * to 2099. The result is true when the count exceeds half the distance between the bounds,
	 * using integer division.
	 */
	private static boolean isRangeContainsTimestamp(Worksheet viewSheet, int minRowDiff, int lastColDiff, boolean isRowWise, int temp) {
		int dateCellsCount = 0;
		// Both bounds are included, so the loop visits lastColDiff - minRowDiff + 1 cells.
		for(int i=minRowDiff;i<=lastColDiff;i++) {
			CellLocation cellLocation = null;
			
			if(isRowWise) {
				cellLocation = viewSheet.getCellInfo(i,temp);
			} else {
				cellLocation = viewSheet.getCellInfo(temp,i);
			}
			if(cellLocation.getCell()!=null) {
				
				// Date-typed cells skip the numeric test and are counted below; a missing cell
				// counts for nothing.
				if(cellLocation.getCell().getContentType() != Cell.Type.DATE && cellLocation.getCell().getContentType() != Cell.Type.DATETIME) {
					if(cellLocation.getCell().getValue().getValue()!=null && !isCellTypeNotNumber(cellLocation)) {	
						
						Double data = (Double)cellLocation.getCell().getValue().getValue();
						double digits = (Math.floor(Math.log10(data))) + 1;
						Integer _digits = ((Double)digits).intValue();
						
						// Values with a fractional part are skipped, so 2020.5 is not treated as a
						// year.
						if(ChartRecommendation.isDecimalValue(data)) {
							continue;
						}
						// Formatted with no decimals, so 1999.0 becomes "1999" before the year
						// pattern is applied.
						String _str = String.format("%.0f", data);
						
							
						if(_str.matches("((19|20)\\d\\d)") && (_digits == 4)) {
							++dateCellsCount;
						}
					}
					continue;
				}
				
				++dateCellsCount;
			}
		}
		// Example: bounds 0 and 4 give length 4, ceil of 4 / 2 is 2, so at least 3 date cells are
		// needed. Because 4 / 2 is already an integer division, ceil changes nothing.
		int length = (lastColDiff-minRowDiff);
		if(dateCellsCount>(int)Math.ceil((length/2))) {
			return true;
		} else {
		return false;
		}
	}
	/**
	 * Sorts the points in place by their first element read as a long, with repeated swaps of
	 * neighbours; it is quadratic in the number of points. Equal keys keep their order.
	 */
	private static void sortDataSeries(JSONArray dataSeries) {
		for(int i=0; i<dataSeries.length(); i++) {
			for(int j=1; j<dataSeries.length()-i; j++) {
				if(dataSeries.getJSONArray(j-1).getLong(0) > dataSeries.getJSONArray(j).getLong(0)) {
					JSONArray temp = dataSeries.getJSONArray(j-1);
					dataSeries.put(j-1, dataSeries.getJSONArray(j));
					dataSeries.put(j, temp);
				}
			}
		}
	}
	
	/**
	 * Rebuilds the options of the chart named by "chartId" on this sheet from chartDetailsJson and
	 * marks the chart modified. A missing "chartId" key throws; an unknown id or a sheet without
	 * charts changes nothing.
	 */
	public static void updateChartChange(Worksheet sheet, JSONObject chartDetailsJson) throws Exception {
		
		Workbook workBook = sheet.getWorkbook();
		Map<String, Chart> charts = workBook.getChartsFor(sheet.getSheetKey());
		
		if(charts != null) {
			Chart chart = charts.get(chartDetailsJson.getString("chartId"));
			if(chart != null) {
				chart.constructChartOptions(sheet, chartDetailsJson);
				chart.setModified(true);
			}
		}
	}
	
	/**
	 * A null dataRange gives null; otherwise the range string is parsed against the sheet and a
	 * new empty array is returned.
	 */
	public static JSONArray fetchDeclarativeTable(Worksheet sheet, String dataRange, boolean frl) {
		JSONArray rowArray = new JSONArray();
		if(dataRange == null ) {
			return null;
		}
		Chart.getRangesFromString(sheet, dataRange);
		return rowArray;
	}

	/**
	 * Picks a sheet name not already used, comparing case-insensitively: first sheetName + "1",
	 * then sheetName + "2", and so on. Example: "Chart" with sheets "chart1" and "Chart2" gives
	 * "Chart3".
	 */
	public static String getChartSheetName(Workbook workbook, String sheetName) throws Exception {

		String chartSheetName = sheetName;
		String[] sheetNames = workbook.getSheetIds(true);
		
		// More than 255 sheets is refused. Since at most 255 names exist and the loop tries up to
		// 256 candidates, a free name is always found before it ends.
		if(sheetNames.length > 255) {
			throw new Exception("Error.Sheet.Limit.Exceed");
		}
		
		// String concatenation, so "Chart" becomes "Chart1".
		chartSheetName = chartSheetName + 1;
		boolean status = true;
		int nextCount = 1;
		
		// After a clash the next candidate is built from the original name, not by appending to
		// the last candidate.
		while(status && nextCount <= 256) {
			
			boolean isNameExists = false;
			
			for(int index = 0;  index < sheetNames.length ;  index++) {
				if(chartSheetName.equalsIgnoreCase(sheetNames[index])) {
					isNameExists = true;
					break;
				}
			}
			
			if(isNameExists) {
				nextCount = nextCount + 1;
				chartSheetName = sheetName + nextCount;
			} else {
				status = false;
			}
			
		}
		
		return chartSheetName;
	}
	
	public static String getAndSetNewChartSheetInfo(WorkbookContainer workbookContainer, JSONObject jsonObject, 
			boolean isChart, boolean isCopySheet) throws Exception {
		return null;
	}
	
	/**
	 * Reads every address in "cellRangeArray" through getCellValueByRange and returns the answers
	 * in the same order. Addresses on unknown sheets give empty objects.
	 */
	public static JSONArray getAllCellValueByRange(Workbook workbook, JSONObject payloadJson) throws InvalidRangeException {

		JSONArray allCellValueObj = new JSONArray();
		JSONArray cellRangeArray = payloadJson.getJSONArray("cellRangeArray");
		for(int index = 0; index < cellRangeArray.length(); index++) {
			allCellValueObj.put(ChartUtils.getCellValueByRange(workbook, new JSONObject().put("cellRange", cellRangeArray.get(index))));
		}
		return allCellValueObj;
	}
	
	/**
	 * Returns {"ra": address, "rv": content of the address's top-left cell} for an address of the
	 * form sheet.range. An address without a value, or one whose sheet is not found, gives an
	 * empty object. Example: "'My Sheet'.B2:C4" reads sheet "My Sheet" and returns the content of
	 * B2.
	 */
	public static JSONObject getCellValueByRange(Workbook workbook, JSONObject payloadJson) throws InvalidRangeException {

		JSONObject cellObj = new JSONObject();

		String cellRange = payloadJson.has("cellRange") ? payloadJson.getString("cellRange") : null;
		
		if(cellRange!=null) {
			// The sheet name is everything before the first ".", so a name that itself contains a
			// dot is cut short.
			String sheetName = new StringTokenizer(cellRange, ".").nextToken();
			sheetName = (sheetName.startsWith("'") && sheetName.endsWith("'")) 
						? sheetName.substring(1, sheetName.length()-1) 
						: sheetName;
			
			// Only one pair of surrounding single quotes is removed before the name lookup.
			Worksheet sheet = workbook.getSheetCount(sheetName);
			if(sheet!=null) {
				String sheetRef = CellReferenceUtils.formatAddressOnSheet(sheet, 0, 0, true, false, false);
				
				// The full address, sheet part included, is parsed relative to that sheet's first
				// cell.
				Range2 rangeObj = new Range2(workbook, cellRange, sheetRef, CellReference.ReferenceMode.A1, false);
			
				cellObj.put("ra", cellRange);
				cellObj.put("rv", sheet.getOrCreateCell(rangeObj.getStartRow(), rangeObj.getStartColumn()).getContent());
			}
		}

		return cellObj;
	}
	
	public static void removeChartsGodown(String chartId, JSONObject rsp) throws Exception {}

	public static void updateChartsGodown(String docId, String sheetName, String chartId, String publicChartName) throws Exception {}

	/**
	 * For every non-pivot chart on prevSheetName, builds a chart description whose "dataRange" is
	 * remapped onto the destination sheets through changeEntireDataRanges with result. Any
	 * exception, including an unknown prevSheetName, is logged as a warning and not thrown.
	 */
	public static void copyChartsToDestinationWorkbook(WorkbookContainer workbookContainer,  Workbook workbook, String prevSheetName, String changedSheetName,
			JSONObject result) throws Exception {	
		
		if (workbook != null) {
			
			try {
				// getSheetCount(prevSheetName) is used as a lookup by name; a null answer throws
				// inside the try and is logged.
				Map<String,Chart> chartsMap=workbook.getChartsFor(workbook.getSheetCount(prevSheetName).getSheetKey());
			    workbookContainer.getWorkbook(null);
			    if (chartsMap != null) {
					Object[] allCharts = chartsMap.values().toArray();
				
			        for (int i = 0; i < allCharts.length; i++) {
					    Chart chart = (Chart)allCharts[i];
					    if (chart!=null && !chart.isPivotChart()) {
					    		JSONObject chartDetails = new JSONObject();
					    		// Ranges on sheets missing from result are left out of the
					    		// remapped address.
					    		chartDetails.put("dataRange", changeEntireDataRanges(workbookContainer, chart.getDataRange(), result));
					    		chartDetails.put("chartId", "");
					    	}
					    }
		        }
			} catch(Exception excep) {
				LOGGER.log(Level.WARNING, "copyChartsToDestinationWorkbook exception ::", excep);
			}
		} 
	}
	
	/**
	 * For each source sheet in mappings, finds its pivot charts whose pivot table writes to that
	 * sheet and looks up the matching pivot in the container's workbook by the old target address
	 * and the new sheet name. Exceptions are logged as warnings.
	 */
	public static void copyPivotChartsToDestinationWorkbook(WorkbookContainer workbookContainer,  Workbook workbook, Map<String, String> mappings) throws Exception {		           
    	if (workbook != null) {
    	    try {
    	    	for (String prevSheetName : mappings.keySet()) {
	    	    	Map<String,Chart> chartsMap = workbook.getChartsFor(workbook.getSheetCount(prevSheetName).getSheetKey());
	    			Workbook destinationWorkBook = workbookContainer.getWorkbook(null); 
	    			String changedSheetName = mappings.get(prevSheetName);
	        		    
	        		if (chartsMap != null) {
	        			Object[] allCharts = chartsMap.values().toArray();
	        			for (int i = 0; i < allCharts.length; i++) {
	        				Chart chart = (Chart)allCharts[i];
	        				if (chart != null && chart.isPivotChart()) {
	        					PivotTable pivotTable = workbook.getPivotTable(chart.getPivotId());
	        					// Pivot charts whose pivot table targets another sheet are
	        					// skipped.
	        					if (pivotTable != null && pivotTable.targetRef().getSheet().getName().equals(prevSheetName)) {
	        						String actualRange = PivotTableLookup.findPivotTableId(destinationWorkBook, pivotTable.targetRef().toAddressString(), changedSheetName);
	        						if (actualRange != null) {
	        							new JSONObject().put("pivotId", actualRange);
	        						}
	        					}
	        				}
	        			}
	        		}
	       		} 
	    	} catch (Exception exception) {
	    		LOGGER.log(Level.WARNING, "copyChartsToDestinationWorkbook exception ::", exception);
	    	}		    		
		}	
	}
	
	/**
	 * For each chart on prevSheetName, prepares its description for the copied sheet: pivot charts
	 * look up the pivot id matching their target on newSheetName, and other charts take the joined
	 * addresses of their ranges from changeDataRanges.
	 */
	public static void copySheetCharts(WorkbookContainer workbookContainer, final String prevSheetName, final String newSheetName) throws Exception {
		Worksheet sheet = workbookContainer.getWorkbook(null).getSheetCount(prevSheetName);
		Map<String, Chart> charts = sheet.getWorkbook().getChartsFor(sheet.getSheetKey());
		if (charts != null) {
			for (Map.Entry<String, Chart> enty : charts.entrySet()) {
				Chart chart = enty.getValue();
				if (chart != null) {
					JSONObject advancedEditChartJSON = new JSONObject();
					// A pivot chart whose pivot lookup finds no match leaves the description
					// without "pivotId".
					if (chart.isPivotChart()) {
						PivotTable pivotTable = workbookContainer.getWorkbook(null).getPivotTable(chart.getPivotId());
						if (pivotTable != null && pivotTable.targetRef().getSheet().getName().equals(prevSheetName)) {
							String actualRange = PivotTableLookup.findPivotTableId(workbookContainer.getWorkbook(null), pivotTable.targetRef().toAddressString(), newSheetName);
							if (actualRange != null) {
								advancedEditChartJSON.put("pivotId", actualRange);
							}
						}
					} else {
						// The ranges come from the chart's current data range list, in order.
						advancedEditChartJSON.put("dataRange", changeDataRanges(workbookContainer, 
				    			chart.getDataRange(), prevSheetName, newSheetName));
					}
				}
			}
		}
	}
	
	/**
	 * Pivot-only version of copySheetCharts: other charts on the sheet are not visited beyond the
	 * type check.
	 */
	public static void copySheetPivotCharts(WorkbookContainer workbookContainer, final String prevSheetName, final String newSheetName) throws Exception {
		Worksheet sheet = workbookContainer.getWorkbook(null).getSheetCount(prevSheetName);
		Map<String, Chart> charts = sheet.getWorkbook().getChartsFor(sheet.getSheetKey());
		if (charts != null) {
			for (Map.Entry<String, Chart> enty : charts.entrySet()) {
				Chart chart = enty.getValue();
				if (chart != null) {
					JSONObject advancedEditChartJSON = new JSONObject();
					if (chart.isPivotChart()) {
						PivotTable pivotTable = workbookContainer.getWorkbook(null).getPivotTable(chart.getPivotId());
						if (pivotTable != null && pivotTable.targetRef().getSheet().getName().equals(prevSheetName)) {
							String actualRange = PivotTableLookup.findPivotTableId(workbookContainer.getWorkbook(null), pivotTable.targetRef().toAddressString(), newSheetName);
							if (actualRange != null) {
								advancedEditChartJSON.put("pivotId", actualRange);
							}
						}
					}
				}
			}
		}
	}
	
	public static boolean isChartPublished(String chartId) {
		return false;
	}

	/**
	 * Maps an internal chart code to a lower-case chart name by exact match; any other code,
	 * including "LINE" itself, gives "line". A null code throws, because switch on a null String
	 * does.
	 */
	public static String getChartNameFromChartCode(String chartCode) {
		switch(chartCode) {
		case "SPLINE": return "spline";
		case "STACKEDBAR" : return "stackedbar";
		case "STACKEDCOL": return "stackedcol";
		case "XYAREA" : return "area";
		case "SCATTER" : return "scatter";
		case "SEMIDOUGHNUT" : return "semidoughnut";
		case "XYSTACKEDAREA" : return "stackedarea";
		case "STACKEDBAR_PERCENT" : return "stackedbarpercent";
		case "STEPCHART" : return "stepline";
		case "BAR" : return "bar";
		case "COL": return "column";
		case "PIE": return "pie";
		case "STACKEDCOL_PERCENT" : return "stackedcolpercent";
		case "DOUGHNUT" : return "doughnut";
		default : return "line";
		}
	}

	
	/**
	 * Creates a VirtualChartImpl and registers it under the sheet's key. The map key used here is
	 * docId, not chartId, so a second virtual chart for the same docId on the same sheet is stored
	 * under the same key. A null sheet gives null.
	 */
	public static Chart createVirtualChart(Worksheet sheet, String docId, String chartId, String status) throws Exception {
		if (sheet != null) {
			VirtualChartImpl virtualChart = new VirtualChartImpl(sheet , docId , status, chartId);
			// Registration happens before the chart is returned, so the workbook already holds it
			// when the caller configures it.
			sheet.getWorkbook().addChart(sheet.getSheetKey() , docId ,virtualChart);
			return virtualChart;
		}
		return null;
	}
	/**
	 * Creates the virtual chart on the sheet with key sheetKey and configures it: its ranges are
	 * merged so that touching or enclosed ranges become one watched range; auto-expand and
	 * integration are on, and it is saved but neither modified nor queued for regeneration.
	 */
	public static void setVirtualChartsInfoInWorkbook(Workbook workbook, String sheetKey, String docId, String chartId, String status, String combineRange) throws Exception {
		 if(workbook !=null) {
			Chart chart =createVirtualChart(workbook.getSheetByRef(sheetKey), docId, chartId, status);
			if(chart !=null) { 
				// Merging first means fewer, larger ranges are later checked by
				// checkAndExpandChartRange.
				chart.setDataRange(mergeRange(chart.getDataRange()));
				LOGGER.log(Level.INFO, "[VIRTUAL_CHART] Merged Range to watch {0}. ", chart.getDataRange());
				chart.setAutoExpand(true);
				chart.setVirtualChartIntegration(true); 
				chart.setCombineRange(combineRange);
				chart.setModified(false);
				chart.setSaveRequired(true);
				chart.setReGenRequired(false);
				
			}
		}
	}
	public static void setVirtualChartsInfoInWorkbook(WorkbookContainer workbookContainer) throws Exception {}

	public static void setVirtualChartsInfoInWorkbook(WorkbookContainer workbookContainer, Workbook workbook, JSONObject chartsInfo) throws Exception {}

	public static void updateXYAxis(long branchName, String chartid, String docId, String payload) throws Exception {}
	
	public static void setLastChartNameIndex(int updatedChartIndex, Long spreadSheetId, String chartSortingColumn) {}
	
	/**
	 * Loads the data grid into the recommendation and sets its bounds from (0, 0) to the last
	 * index of each grid dimension, then stores the ranges. The returned array is
	 * changeRecommendedJson as passed in.
	 */
	private static JSONArray recommendedChartsList(Worksheet currentSheet, Object[][] dataArray, ChartRecommendation recommendation, String requestedChart, List<Range2> ranges , String seriesIn, boolean frl, boolean fcl, String cR, JSONArray changeRecommendedJson, boolean isNeededToSkipConstruction, boolean isIncludeHiddenCells, boolean include) throws Exception {

		recommendation.initalizeChartData(dataArray);
		// dataArray.length counts the grid's first dimension; an empty grid makes dataArray[0]
		// throw on the next line.
		int dataRangeEndColIndex = dataArray.length - 1;
		int dataRangeEndRowIndex = dataArray[0].length - 1;
				
		recommendation.updateConstraints(0, 0, dataRangeEndColIndex, dataRangeEndRowIndex);
		recommendation.setDataRange(ranges);
				
        return changeRecommendedJson;
	}
	
	/**
	 * Normalises an external range string to this module's syntax: brackets become spaces, "!"
	 * becomes ".", "," becomes ";", and "$" and double quotes are dropped, then the ends are
	 * trimmed. Example: "[Sheet1!$A$1:$B$2,Sheet1!C1]" gives "Sheet1.A1:B2;Sheet1.C1". Null stays
	 * null.
	 */
	public static String parseDataRange(String dataRange) {
		return dataRange!=null?dataRange.replace('[', ' ').replace(']', ' ').replaceAll("!", ".").replaceAll(",", ";").replaceAll("\\$", "").replace("\"", "").trim() : dataRange;
	}

	/**
	 * Builds one response per id in publishedChartIds that names a chart on sheetName; unknown ids
	 * are skipped. A null workbook or id list gives null instead of an empty array.
	 */
	public static JSONArray getChartDetails(Workbook workBook, String sheetName, JSONArray publishedChartIds, int action) throws Exception{
		JSONArray chartArray = null;
		if(workBook != null && publishedChartIds != null) {
			chartArray = new JSONArray();
			for(int i=0; i < publishedChartIds.length(); i++) {
				Chart chart = workBook.getChart(sheetName, publishedChartIds.getString(i));
				if(chart!= null) {
					// action is the parameter itself, so once a virtual chart is met, 695 is used
					// for that chart and for every later id as well.
					if(chart.isVirtualChartIntegration()) {
						action = 695; 
					}
					chartArray.put(getChartResponseJson(workBook.getSheetByRef(sheetName), chart, action, false, action, null, null, null, null));
				}
			}
		}	
		return chartArray;
	}
	
	/**
	 * Adds up getSize() of every ";"-separated range in address, each parsed relative to this
	 * sheet.
	 */
	public static int getChartCellCount(Worksheet sheet, String address) throws Exception {
		int cellCount = 0;
		
		// Only ";" separates ranges here; commas are not treated as separators.
		String[] seperateRanges = address.split(";");
		
		String finalRangeAddress = CellReferenceUtils.formatAddressOnSheet(sheet, 0, 0, true, false, false);
		
		for (int index = 0; index < seperateRanges.length; index++) {
			Range2 range = new Range2(sheet.getWorkbook(), seperateRanges[index], finalRangeAddress , CellReference.ReferenceMode.A1, false);
			cellCount += range.getSize();
		}
		return cellCount;
	}
	
	
	public static JSONObject getChartStyleClip(String chartId, String dataRange) throws Exception {
		JSONObject chartStyleClip = new JSONObject();
		
		return chartStyleClip;
	}
	
	/**
	 * Collects the "id" of each entry in "chartdetails" into "chartIdList", and adds "itr" true
	 * and a copy of "osc". Any missing key throws.
	 */
	public static JSONObject getAffectedChartIdList(JSONObject content) {
		JSONArray payloadArray = content.getJSONArray("chartdetails");
		JSONArray chartIdList = new JSONArray();
		for (int i = 0; i < payloadArray.length(); i++) {
			JSONObject obj = payloadArray.getJSONObject(i);
			String id = obj.getString("id");
			chartIdList.put(id);
		}
		
		JSONObject payload = new JSONObject();
		payload.put("itr", true);
		payload.put("osc", content.getString("osc"));
		payload.put("chartIdList", chartIdList);
		return payload;
	}
	
	/**
	 * When isTrendLine is set, turns on regression for every series that is not a pie and adds its
	 * settings: the lower-cased trend type, the order, a dotted line, a colour index and a name.
	 * The series objects are changed in place. A null trendLineType throws when a trend line is
	 * requested.
	 */
	public static void applyRegressionOnScatter(JSONArray series, boolean isTrendLine, String trendLineType, int order) {
		if(isTrendLine && series != null) {
			for(int i = 0; i < series.length(); i++) {
				JSONObject regressionSettings = new JSONObject();
				JSONObject currentSeries = series.getJSONObject(i);
				// Series without a "type" are included, so only explicit pie series are left out.
				if(!currentSeries.has("type") || !currentSeries.getString("type").equals("pie")) {
					currentSeries.put("regression", true);
					regressionSettings.put("type", trendLineType.toLowerCase());
					// Example: an unnamed third series, or one named "null", gets "Series3", so
					// the trend line is named "Series3 Trendline".
					String seriesName = currentSeries.has("name") && !"null".equals(currentSeries.getString("name"))
							? currentSeries.getString("name") : "Series" + String.valueOf(i + 1);
					// Without "_colorIndex" the series position is used, so the trend line takes
					// the colour of its own series.
					int colorIndex = currentSeries.has("_colorIndex") ? currentSeries.getInt("_colorIndex") : i;
					regressionSettings.put("order", order);
					regressionSettings.put("dashStyle", "ShortDot");
					regressionSettings.put("_colorIndex", colorIndex);
					regressionSettings.put("name", seriesName + " Trendline");
					currentSeries.put("regressionSettings", regressionSettings);
				}
			}
		}
	}
	
	/**
	 * Marks modified every non-pivot chart, on any sheet, that reads at least one range from the
	 * named sheet.
	 */
	public static void changeAffectedChartsRange(Workbook workbook, String sheetName) {
		if(workbook != null) {
			Map<String, Map<String, Chart>> allCharts = workbook.getChartMap();
			if(allCharts != null) {
				Worksheet[] worksheets = workbook.getSheets();
				for(Worksheet sheet : worksheets) {
					Map<String, Chart> charts = allCharts.get(sheet.getSheetKey());
					if(charts != null) {
						for(Chart chart : charts.values()) {
							if(!chart.isPivotChart()) {
								for(Range2 range : chart.getDataRange()) {
									// The first matching range is enough, so the loop breaks right
									// after it.
									if(range.getSheet().equals(workbook.getSheetCount(sheetName))) {
										chart.setModified(true);
										break;
									}
								}
							}
						}
					}
				}
			}
		}
	}
	
	public static String createChart(WorkbookContainer workbookContainer, Worksheet sheet, JSONObject chartJSON) throws Exception {
		return null;
	}
	
	public static JSONObject createDummyChart(Worksheet sheet, JSONObject chartJSON, boolean isPreview) throws Exception {
		return null;
	}
	
	/**
	 * Returns the "chartId" of chartJSON, or null when it is ""; a missing key throws.
	 */
	public static String createNewChart(WorkbookContainer workbookContainer, Worksheet sheet, JSONObject chartJSON, boolean isAdvancedEdit, boolean isModified, boolean isChart) throws Exception {
		if("".equals(chartJSON.getString("chartId"))) {
			return null;
		}
		return chartJSON.getString("chartId");
	}
	
	/**
	 * The chart must exist on this sheet; an unknown id makes the next line throw. A published
	 * chart's copy is refreshed before the edit, and the current name is put into chartJSON so
	 * that createNewChart keeps it.
	 */
	public static String doAdvancedEdit(WorkbookContainer workbookContainer, Workbook workbook, Worksheet sheet, JSONObject chartJSON) throws Exception {
		Chart chart = workbook.getChart(sheet.getSheetKey(), chartJSON.getString("chartId"));
		if(chart.getPublicChartName() != null) {
			updateChartsGodown(chart.getDocumentId(), chart.getSheetName(), chart.getChartId(), chart.getPublicChartName());
		}
		// The name is read before createNewChart is called and is returned to the caller.
		chartJSON.put("name", chart.getName());
		createNewChart(workbookContainer, sheet, chartJSON, true, true, false);
		return chart.getName();
	}
	
	/**
	 * Applies one quick edit selected by "subAction" to the chart named by "chartId", using the
	 * text in "value"; "value" is required even for sub-actions that do not read it. For codes 101
	 * to 106 the chart is marked modified. A published chart's copy is refreshed after any code,
	 * unknown codes included.
	 */
	public static void doQuickEditAction(WorkbookContainer workbookContainer, Worksheet sheet, JSONObject jsonObject) throws Exception {
		String chartId = jsonObject.getString("chartId");
		int subAction = jsonObject.getInt("subAction");
		String value = jsonObject.getString("value");
		Chart chart = sheet.getWorkbook().getChart(sheet.getSheetKey(), chartId);
		if(chart != null) {
			switch(subAction) {
			case 101:
				// Legend position is parsed as an integer, so a non-numeric value throws
				// NumberFormatException; the floating-legend flag is kept as it was.
				chart.setLegend(Integer.parseInt(value), chart.isFloatLegend());
				chart.setModified(true);
				break;
			case 102:
				chart.setDataLabel(value);
				chart.setModified(true);
				break;
			case 103:
				// Boolean.valueOf yields true only for "true" in any letter case; every other
				// text, including "1", gives false.
				chart.setMajorGridline(Boolean.valueOf(value));
				chart.setModified(true);
				break;
			case 104:
				chart.setMinorGridline(Boolean.valueOf(value));
				chart.setModified(true);
				break;
			case 105:
				chart.setAnimation(Boolean.valueOf(value));
				chart.setModified(true);
				break;
			case 106:
				chart.setTooltip(Boolean.valueOf(value));
				chart.setModified(true);
				break;
			case 107:
				if(jsonObject.has("zuid")) {
					jsonObject.getString("zuid");
				}
				if(jsonObject.has("rsid")) {
					jsonObject.getString("rsid");
				}
				break;
			default:
				break;
			}
			// Runs whether or not the switch changed anything.
			if(chart.getPublicChartName() != null) {
				updateChartsGodown(chart.getDocumentId(), chart.getSheetName(), chart.getChartId(), chart.getPublicChartName());
			}
		}
	}
	
	/**
	 * Passes the first entry of "actionList" to the chart setter selected by "subAction". For
	 * every code, unknown ones included, the chart is then marked modified and the sheet dirty,
	 * and a published chart's copy is refreshed.
	 */
	public static void doQuickStyleAction(WorkbookContainer workbookContainer, Worksheet sheet, JSONObject jsonObject) throws Exception {
		String chartId = jsonObject.getString("chartId");
		int subAction = jsonObject.getInt("subAction");
		// actionList must contain at least one object, or getJSONObject(0) throws.
		JSONObject actionlist = jsonObject.getJSONArray("actionList").getJSONObject(0);
		Chart chart = sheet.getWorkbook().getChart(sheet.getSheetKey(), chartId);
		if(chart != null) {
			switch(subAction) {
			case 108:
				chart.setChartBackgroundColor(actionlist);
				break;
			case 109:
				chart.setChartPlotBackgroundColor(actionlist);
				break;
			case 112:
				chart.updateSeriesColor(actionlist);
				break;
			case 114:
				chart.setChartLevelStyle(actionlist);
				break;
			case 117:
				chart.updateXAXISTitleStyle(actionlist);
				break;
			case 118:
				chart.updateYAXISTitleStyle(actionlist);
				break;
			case 119:
				chart.updateChartTitleStyle(actionlist);
				break;
			case 120:
				chart.updateChartSubtitleStyle(actionlist);
				break;
			case 121:
				chart.updateLineStyle(actionlist);
				break;
			case 124:
				chart.setChartGridColor(actionlist);
				break;
			case 125:
				chart.updateChartLegendStyle(actionlist);
				break;
			case 126:
				chart.updateYAXISLabelStyle(actionlist);
				break;
			case 127:
				chart.updateXAxisLabelsStyle(actionlist);
				break;
			case 128:
				chart.Reset();
				break;
			case 129:
				chart.updateSlant(actionlist);
				break;
			case 130:
				chart.updateMin(actionlist);
				break;
			case 131:
				chart.updateMax(actionlist);
				break;
			case 132:
				chart.updateInterval(actionlist);
				break;
			case 133:
				chart.updateChartPallate(actionlist);
				break;
			case 134:
				chart.updateplotLineTitle(actionlist);
				break;
			case 135:
				chart.updateplotLineLabelStyle(actionlist);
				break;
			case 136:
				chart.updateplotLineTitleStyle(actionlist);
				break;
			default:
				break;
			}
			// Both flags are set after the switch, so even an unknown code, or reset (128), marks
			// the chart modified and the sheet dirty.
			chart.setModified(true);
			sheet.setDirty(true);
			if(chart.getPublicChartName() != null) {
				updateChartsGodown(chart.getDocumentId(), chart.getSheetName(), chart.getChartId(), chart.getPublicChartName());
			}
		}
	}
	
	/**
	 * Checks whether the category labels are mostly dates. The grid must have at least two rows,
	 * since colCount is read from dataArray[1].
	 */
	private static boolean findChartType(Object[][] dataArray, boolean frl, boolean fcl, String seriesIn) {
		int rowCount = dataArray.length;
		int colCount = dataArray[1].length;
		// COLS with a label column: counts Date objects in the first column over all rows and
		// compares the count with half the column count. Example: 10 rows and 4 columns need 3
		// dates.
		if(seriesIn.equals("COLS") && fcl) {
			int dateCells = 0;
			for(int i = 0; i < rowCount; i++) {
				if(dataArray[i][0] instanceof Date) {
					dateCells++;
				}
			}
			if(dateCells > colCount / 2) {
				return true;
			}
		} else if(seriesIn.equals("ROWS") && frl) {
			int dateCells = 0;
			for(int i = 0; i < colCount; i++) {
				if(dataArray[0][i] instanceof Date) {
					dateCells = 1;
				}
			}
			if(dateCells > rowCount / 2) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Returns, per sheet key, the ids of charts flagged for regeneration; sheets with none are
	 * left out. When isRegenerated is true the flags are cleared as they are read; otherwise they
	 * stay set.
	 */
	public static JSONObject getAffectedChartsList(Workbook workbook, boolean isRegenerated) {
		JSONObject affectedCharts = new JSONObject();
		LOGGER.log(Level.INFO, "[VIRTUAL_CHART] >>>>>> getAffectedChartsList >>> ");
		if(workbook != null) {
			Map<String, Map<String, Chart>> allCharts = workbook.getChartMap();
			if(allCharts != null) {
				for(Worksheet sheet : workbook.getSheets()) {
					Map<String, Chart> charts = allCharts.get(sheet.getSheetKey());
					if(charts != null) {
						JSONArray chartIds = new JSONArray();
						for(Chart chart : charts.values()) {
							if(chart.isReGenRequired()) {
								chartIds.put(chart.getChartId());
								// Setting the flag to !isRegenerated clears it only when the
								// caller reports the charts as regenerated.
								chart.setReGenRequired(!isRegenerated);
							}
						}
						// Only sheets with at least one flagged chart appear, so an empty result
						// means nothing is pending.
						if(!chartIds.isEmpty()) {
							affectedCharts.put(sheet.getSheetKey(), chartIds);
						}
					}
				}
			}
		}
		LOGGER.log(Level.INFO, "[VIRTUAL_CHART] >>>>>> getAffectedChartsList >>> {0}", affectedCharts);
		return affectedCharts;
	}
	
	/**
	 * Builds an aggregated preview chart from category and data ranges. The combined address lists
	 * categories first; the chart type is the first recommended type, or "COL" when there is none
	 * or recommendation fails. The chart is built with id "preview" and is not added to the
	 * workbook. Its options are returned when isAllowToDraw permits drawing, otherwise a reason
	 * object. Null category or data ranges give null.
	 */
	public static JSONObject getAggregatedChart(List<Range2> categoryRanges, List<Range2> valueRanges, List<Range2> dataRanges, String aggregationOperation,
			String seriesInValue, Map<String, Object> filterOptions) {
		String seriesIn;
		if(seriesInValue == null) {
			seriesIn = "COLS";
		} else {
			seriesIn = seriesInValue;
		}
		JSONObject chartProperties = new JSONObject();
		JSONObject chartResponse = new JSONObject();
		chartProperties.put("ae", true);
		chartProperties.put("tooltip", true);
		chartProperties.put("ae", true);
		chartProperties.put("xLabel", true);
		chartProperties.put("slant", "auto");
		chartProperties.put("isSingleYAxis", false);
		// Later puts replace earlier ones, so "slant" ends as 0 and "ae" stays true.
		chartProperties.put("slant", 0);
		chartProperties.put("animation", true);
		chartProperties.put("ihc", true);
		if(categoryRanges != null && dataRanges != null) {
			Worksheet sheet = categoryRanges.get(0).getSheet();
			// Category ranges come first, so they form the leading columns or rows of the combined
			// grid.
			String dataRange = dataRange(categoryRanges) + ";" + dataRange(dataRanges);
			String chartType = "COL";
			// The combine direction is the opposite of the series direction: "ROWS" stacks ranges
			// vertically, anything else places them side by side.
			String combineRange = seriesIn.equals("ROWS") ? "VERTICAL" : "HORIZONTAL";
			try {
				// Both label flags are forced on, because the category ranges supply the labels
				// and the data ranges supply the headers.
				JSONObject chartRecommendationDetails = getChartRecommendationDetails(sheet, dataRange, seriesIn, combineRange, true, true, true,
						true, false, false, true, null);
				if(chartRecommendationDetails != null) {
					JSONArray recommendedCharts;
					if(chartRecommendationDetails.has("co")) {
						recommendedCharts = chartRecommendationDetails.getJSONArray("co");
					} else {
						recommendedCharts = null;
					}
					if(recommendedCharts != null && !recommendedCharts.isEmpty()) {
						chartType = recommendedCharts.getString(0);
					}
				}
			} catch(Exception e) {
				LOGGER.log(Level.INFO, "[CHART] Exception occured in performing Recommendation on Explore Report {0}", e);
			}
			try {
				chartProperties.put("lf", chartType.contains("PIE") ? "L_P" : "V");
				chartProperties.put("lpos", chartType.contains("PIE") ? 1 : 0);
				// Pie types get legend format "L_P" and legend position 1; all other types get "V"
				// and 0.
				Chart chart = getChartObject(sheet.getWorkbook(), "preview", sheet.getSheetKey(), chartType, dataRange, seriesIn, true, true, null, false, null);
				if(chart != null) {
					chart.setisSingleYAxis(chartProperties.getBoolean("isSingleYAxis"));
					chart.setIsIncludeHiddenCells(chartProperties.getBoolean("ihc"));
					chart.setCombineRange(combineRange);
					chart.setAggregationEnabled(true);
					chart.setAggregationOperation(aggregationOperation);
					chart.setIsFromExplore(true);
					chart.setDataLabel(chartProperties.getString("lf"));
					// Category ranges become column headers for COLS and row headers otherwise.
					if(seriesIn.equals("COLS")) {
						chart.setColHeaders(dataRange(categoryRanges));
					} else {
						chart.setRowHeaders(dataRange(categoryRanges));
					}
					Map<Range2, Integer> dateFilters;
					Set<Range2> dateFilterRanges;
					if(filterOptions != null) {
						dateFilters = (Map<Range2, Integer>) filterOptions.get("dateFilters");
						if(dateFilters != null) {
							dateFilterRanges = dateFilters.keySet();
						} else {
							dateFilterRanges = null;
						}
					} else {
						dateFilters = null;
						dateFilterRanges = null;
					}
					String[] depthOperations = new String[categoryRanges.size()];
					for(int i = 0; i < categoryRanges.size(); i++) {
						String dateOperation = "NONE";
						// Each category range gets one depth operation; ranges not in the date
						// filter map get "NONE".
						if(dateFilterRanges != null && dateFilterRanges.contains(categoryRanges.get(i))) {
							if(dateFilters != null && dateFilters.get(categoryRanges.get(i)) != null) {
								dateOperation = getDateValueFromMap(dateFilters, categoryRanges.get(i));
							}
							depthOperations[i] = dateOperation;
						} else {
							depthOperations[i] = "NONE";
						}
					}
					if(filterOptions != null) {
						JSONObject filter = new JSONObject();
						filter.put("type", filterOptions.get("filterType"));
						// Without a "limit" option the limit is 5; a non-numeric limit throws, and
						// the exception is logged by the catch below.
						filter.put("limit", Integer.parseInt(filterOptions.get("limit") != null ? filterOptions.get("limit").toString() : "5"));
						filter.put("limitBy", filterOptions.get("limitBy"));
						chart.setFilterOptions(filter);
					}
					chart.setDepthOperations(depthOperations);
					chart.constructChartOptions(sheet, chartProperties);
					applyChartCustomization(chart, chartProperties);
					// Drawing is checked against the chart's own type, series and label flags
					// after options are built.
					boolean allowToDraw = isAllowToDraw(sheet, chart.getType(), dataRange, chart.getSeries(),
							chart.isFirstRowAsLabel(), chart.isFirstColAsLabel(), chart.isPivotChart());
					if(allowToDraw) {
						chartResponse.put("co", getChartOptionsWithData(sheet, chart));
						chartResponse.put("dataRange", !chart.isPivotChart() ? dataRange(chart.getDataRange()) : null);
						chartResponse.put("currency", chart.getCurrencySymbol());
						chartResponse.put("xAxisSymbol", chart.getXAxisSymbol());
						chartResponse.put("zAxisSymbol", chart.getZAxisSymbol());
						chartResponse.put("secYAxisSymbol", chart.getSecYAxisSybol());
						chartResponse.put("isSingleYaxis", chart.isSingleYAxis());
						chartResponse.put("type", chart.getMajorType());
						chartResponse.put("grouping", chart.isGropuing());
						chartResponse.put("isPivotChart", chart.isPivotChart());
						chartResponse.put("pivotId", chart.getPivotId());
						chartResponse.put("seriesIn", chart.getSeries());
						chartResponse.put("frl", chart.isFirstRowAsLabel());
						chartResponse.put("fcl", chart.isFirstColAsLabel());
						chartResponse.put("cR", chart.getCombineRange());
						JSONObject aggregation = new JSONObject();
						aggregation.put("enabled", chart.isAggregationEnabled());
						aggregation.put("type", chart.getAggregationOperation());
						chartResponse.put("aggregation", aggregation);
						chartResponse.put("lf", chart.getDataLabel());
						return chartResponse;
					}
					// The reason carries the data ranges themselves and iad false, so the caller
					// can tell why nothing was drawn.
					JSONObject reason = new JSONObject();
					reason.put("type", chart.getMajorType());
					reason.put("iad", allowToDraw);
					reason.put("dataRange", dataRanges);
					reason.put("isPivotChart", chart.isPivotChart());
					chartResponse.put("co", JSONNull.getInstance());
					chartResponse.put("isPivotChart", chart.isPivotChart());
					chartResponse.put("reason", reason);
					return chartResponse;
				}
			} catch(Exception e) {
				LOGGER.log(Level.INFO, "[CHART] Exception occured in createAggregatedDummyChart", e);
			}
			return chartResponse;
		}
		return null;
	}
	
	/**
	 * Suggests a chart for a rectangle of cells. When the cell count is within the limit, the
	 * rectangle is normalised, clamped and run through label and direction detection, and then
	 * offered to the recommendation. A non-null "co" from it is returned as it stands; otherwise a
	 * default COL chart with the detected settings is built. Over the limit, "co" holds a null
	 * "co" and a reason with "ice" true.
	 */
	public static JSONObject getChartDetails(Worksheet sheet, int startRow, int startCol, int endRow, int endCol) throws Exception {
		JSONObject chartDetails = new JSONObject();
		// The limit check takes the rectangle's sheet-qualified address.
		if(!isCellCountExceeded(sheet, new Range2(sheet, startRow, startCol, endRow, endCol).getSheetAddress(), null, null, false)) {
			Range2 range = new Range2(sheet, startRow, startCol, endRow, endCol);
			String address = range.toAddressString();
			// Only a single-range address is parsed again; commas are read as separators for the
			// count.
			if((address != null && !"".equals(address)) && new StringTokenizer(address.replace(",", ";"), ";").countTokens() == 1) {
				range = new Range2(sheet.getWorkbook(), address, CellReferenceUtils.formatAddressOnSheet(sheet, 0, 0, true, false, false), CellReference.ReferenceMode.A1,
						false);
				startCol = range.getStartColumn();
				startRow = range.getStartRow();
			}
			// Ends are clamped to the sheet's counts but kept at or after the start, as in
			// applyDefaultIntelligence.
			int lastRow = Math.max(startRow, Math.min(sheet.getRowCount(), range.getEndRow()));
			int lastCol = Math.max(startCol, Math.min(sheet.getColumnCount(), range.getEndColumn()));
			String dataRange = new Range2(sheet, startRow, startCol, lastRow, lastCol).getSheetAddress();
			JSONObject intelligence = applyDefaultIntelligence(sheet, startRow, startCol, lastRow, lastCol, false, false, "COLS", "HORIZONTAL", dataRange);
			boolean frl = intelligence.getBoolean("frl");
			boolean fcl = intelligence.getBoolean("fcl");
			chartDetails.put("frl", frl);
			chartDetails.put("fcl", fcl);
			chartDetails.put("si", intelligence.getString("seriesIn"));
			String seriesIn = intelligence.getString("seriesIn");
			// The single-data flag follows the detected direction: the single-column flag for
			// COLS, the single-row flag otherwise.
			boolean isSingleData;
			if(seriesIn.equals("COLS")) {
				if(intelligence.has("singleColData")) {
					isSingleData = intelligence.getBoolean("singleColData");
				} else {
					isSingleData = false;
				}
			} else if(intelligence.has("singleRowData")) {
				isSingleData = intelligence.getBoolean("singleRowData");
			} else {
				isSingleData = false;
			}
			// "isContainsTime" from detection is passed on to the recommendation through its
			// optional parameters.
			JSONObject chartRecommendationDetails = getChartRecommendationDetails(sheet, dataRange, seriesIn, "HORIZONTAL", frl, fcl,
					true, isSingleData, true, true, false, new JSONObject().put("isContainsTime", intelligence.get("isContainsTime")));
			// A response holding a JSONNull "co" counts as no recommendation, so the default chart
			// is used instead.
			if(!chartRecommendationDetails.isEmpty() && chartRecommendationDetails.has("co")
					&& !(chartRecommendationDetails.get("co") instanceof JSONNull)) {
				return chartRecommendationDetails;
			}
			JSONObject defaultChartOptions = getDefaultChartOptions();
			defaultChartOptions.put("dataRange", dataRange);
			defaultChartOptions.put("frl", frl);
			defaultChartOptions.put("fcl", fcl);
			defaultChartOptions.put("seriesIn", seriesIn);
			defaultChartOptions.put("chartType", "COL");
			// With both label flags and exactly two columns, the header cell of the second column
			// becomes the title; that cell must exist.
			if(frl && fcl && lastCol - startCol == 1) {
				String content = sheet.getCellInfo(startRow, lastCol).getCell().getContent();
				defaultChartOptions.put("title", content);
				chartDetails.put("title", content);
			}
			chartDetails.put("co", createDummyChart(sheet, defaultChartOptions, false));
			return chartDetails;
		}
		// Over-limit answer: the same nested shape as in getChartRecommendationDetails, plus the
		// address and "COLS".
		JSONObject chartOptions = new JSONObject();
		chartOptions.put("co", JSONNull.getInstance());
		JSONObject reason = new JSONObject();
		reason.put("ice", true);
		reason.put("dataRange", new Range2(sheet, startRow, startCol, endRow, endCol).getSheetAddress());
		reason.put("seriesIn", "COLS");
		chartOptions.put("reason", reason);
		chartDetails.put("co", chartOptions);
		return chartDetails;
	}
	
	/**
	 * Chooses the chart class from the type code by substring tests, first match wins; a null or
	 * unmatched type gives null.
	 */
	private static Chart getChartObject(Workbook workbook, String chartId, String sheetKey, String chartType, String dataRange, String seriesIn,
			boolean frl, boolean fcl, JSONObject chartJSON, boolean isPivotChart, String pivotId) throws Exception {
		if(chartType != null) {
			// Bullet types are tested before "COL" and "BAR", which they also contain.
			if(chartType.contains("BULLETCOL")) {
				return new HBulletChart(workbook, chartId, chartType, sheetKey, dataRange, seriesIn, frl, fcl, chartJSON, isPivotChart, pivotId);
			}
			if(chartType.contains("BULLETBAR")) {
				return new VBulletChart(workbook, chartId, chartType, sheetKey, dataRange, seriesIn, frl, fcl, chartJSON, isPivotChart, pivotId);
			}
			// "STACKEDBAR_PERCENT_Y" and "STACKEDBAR3D_PERCENT_Y" contain "BAR" but reach
			// ColumnChart because this test comes before the bar test; "STACKEDCOL" types land
			// here too.
			if(chartType.contains("COL") || chartType.contains("BAR_Y") || chartType.contains("BAR3D_Y")
					|| chartType.contains("STACKEDBAR_PERCENT_Y") || chartType.contains("STACKEDBAR3D_PERCENT_Y")) {
				return new ColumnChart(workbook, chartId, chartType, sheetKey, dataRange, seriesIn, frl, fcl, chartJSON, isPivotChart, pivotId);
			}
			// Remaining types containing "BAR", such as "STACKEDBAR_PERCENT_X", become bar charts.
			if(chartType.contains("BAR") || chartType.contains("STACKEDBAR_PERCENT_X")) {
				return new BarChart(workbook, chartId, chartType, sheetKey, chartType, dataRange, seriesIn, frl, fcl, chartJSON, isPivotChart, pivotId);
			}
			if(chartType.contains("SCATTER")) {
				return new ScatterChart(workbook, chartId, chartType, sheetKey, dataRange, seriesIn, frl, fcl, chartJSON, isPivotChart, pivotId);
			}
			if(chartType.contains("SPLINE")) {
				return new SplineChart(workbook, chartId, chartType, sheetKey, dataRange, seriesIn, frl, fcl, chartJSON, isPivotChart, pivotId);
			}
			// "SPLINE" is tested first, so spline types never reach this branch.
			if(chartType.contains("XYLINE") || chartType.contains("STEPCHART") || chartType.contains("TIMELINE")) {
				return new LineChart(workbook, chartId, chartType, sheetKey, dataRange, seriesIn, frl, fcl, chartJSON, isPivotChart, pivotId);
			}
			if(chartType.contains("COMBOCHART")) {
				return new ComboChart(workbook, chartId, chartType, sheetKey, dataRange, seriesIn, frl, fcl, chartJSON, isPivotChart, pivotId);
			}
			if(chartType.contains("XYAREA") || chartType.contains("XYSTACKEDAREA") || chartType.contains("TIMEAREA")) {
				return new AreaChart(workbook, chartId, chartType, sheetKey, chartType, dataRange, seriesIn, frl, fcl, chartJSON, isPivotChart, pivotId);
			}
			if(chartType.contains("PIE") || chartType.contains("DOUGHNUT") || chartType.contains("SEMIDOUGHNUT")) {
				return new PieChart(workbook, chartId, chartType, sheetKey, dataRange, seriesIn, frl, fcl, chartJSON, isPivotChart, pivotId);
			}
			if(chartType.contains("BUBBLE")) {
				return new BubbleChart(workbook, chartId, chartType, sheetKey, chartType, dataRange, seriesIn, frl, fcl, chartJSON, isPivotChart, pivotId);
			}
			if(chartType.contains("CANDLESTICK")) {
				return new CandleStickChart(workbook, chartId, chartType, sheetKey, chartType, dataRange, seriesIn, frl, fcl, chartJSON, isPivotChart, pivotId);
			}
			if(chartType.contains("OHLCCHART")) {
				return new OHLCChart(workbook, chartId, chartType, sheetKey, dataRange, seriesIn, frl, fcl, chartJSON, isPivotChart, pivotId);
			}
			if(chartType.contains("SPIDERWEB")) {
				return new RadarChart(workbook, chartId, chartType, sheetKey, dataRange, seriesIn, frl, fcl, chartJSON, isPivotChart, pivotId);
			}
			// Only the exact code "WATERFALL" matches, unlike the substring tests around it.
			if(chartType.equals("WATERFALL")) {
				return new WaterfallChart(workbook, chartId, chartType, sheetKey, dataRange, seriesIn, frl, fcl, chartJSON, isPivotChart, pivotId);
			}
			if(chartType.contains("POLAR")) {
				return new PolarChart(workbook, chartId, chartType, sheetKey, dataRange, seriesIn, frl, fcl, chartJSON, isPivotChart, pivotId);
			}
			if(chartType.contains("FUNNEL")) {
				return new FunnelChart(workbook, chartId, chartType, sheetKey, dataRange, seriesIn, frl, fcl, chartJSON, isPivotChart, pivotId);
			}
		}
		return null;
	}
	
	/**
	 * Series data come from the static ChartRecommendation state in skip-construction mode and
	 * for types that qualify; otherwise they are read from the chart's cells (a pivot chart's are
	 * empty). A null chart gives null.
	 */
	public static JSONObject getChartOptionsWithData(Worksheet sheet, Chart chart) throws Exception {
		// Null charts fall through to the final return null.
		if(chart != null) {
			String majorType = chart.getMajorType();
			chart.getisIncludeHiddenCells();
			JSONObject seriesData;
			// Both conditions are needed: the static skip flag and a type accepted by
			// checkToSkipChartSeriesConstruction; then the data and currency symbol prepared by
			// the recommendation are used.
			if(ChartRecommendation.isNeededToSkipConstruction() && checkToSkipChartSeriesConstruction(majorType)) {
				seriesData = ChartRecommendation.getSeriesData();
				chart.setCurrencySymbol(ChartRecommendation.getCurrencySymbol());
			} else {
				seriesData = chart.isPivotChart() ? null : getSeriesFromCells(chart);
			}
			// The stock flag comes only from the series data; without "isStockChart" it is false.
			boolean isStock = seriesData != null && seriesData.has("isStockChart") ? seriesData.getBoolean("isStockChart") : false;
			if((seriesData != null && seriesData.has("series") ? seriesData.getJSONArray("series").length() : -1) != -1) {
				chart.isSingleYAxis();
			}
			chart.updateXAxisTickMarkPlacementForGrouping();
			JSONObject chartOptions = chart.getChartOptions();
			JSONObject updatedChartOptions = chart.applyAdvanceRangeOptions(sheet,
					chart.getStylesObject().updateColorObjectWithColorTheme(chartOptions));
			// Category-axis types: series and categories go into the options separately.
			// DOUGHNUT3D is excluded here and handled with the pie types below.
			if(majorType.contains("BAR")
					|| (majorType.contains("DOUGHNUT") && !majorType.equalsIgnoreCase("DOUGHNUT3D"))
					|| majorType.contains("COL") || majorType.contains("LINE") || majorType.equals("SPLINE")
					|| majorType.equals("STEPCHART") || majorType.contains("AREA") || majorType.contains("OHLCCHART")
					|| majorType.contains("CANDLESTICK") || majorType.contains("COMBOCHART")
					|| majorType.contains("SCATTER") || majorType.contains("BUBBLE")
					|| majorType.contains("SPIDERWEB") || majorType.contains("POLAR")
					|| majorType.contains("WATERFALL") || majorType.equals("COMBOCHART")) {
				JSONArray categories;
				if(seriesData != null && seriesData.has("categories")) {
					categories = seriesData.getJSONArray("categories");
				} else {
					categories = new JSONArray();
				}
				// More than 200 categories get a tick interval, 10 for bar types and 5 for the
				// rest, so that labels do not crowd the axis.
				if(categories != null && categories.length() > 200) {
					updatedChartOptions.getJSONObject("xAxis").put("tickInterval", majorType.contains("BAR") ? 10 : 5);
				}
				// Trend lines are applied only to these types and only when series data exist;
				// seriesData must then contain "series".
				if((majorType.contains("SCATTER") || majorType.contains("BAR") || majorType.contains("AREA")
						|| majorType.contains("COL") || majorType.contains("LINE") || majorType.contains("SPLINE")
						|| majorType.contains("STEPCHART")) && seriesData != null) {
					applyRegressionOnScatter(seriesData.getJSONArray("series"), chart.isTrendLine(),
							chart.getTrendLineType(), chart.getTrendlineDegree());
				}
				String xAxisType = seriesData != null && seriesData.has("xAxisType") ? seriesData.getString("xAxisType") : null;
				setSeriesData(updatedChartOptions,
						seriesData != null && seriesData.has("series") ? seriesData.getJSONArray("series") : new JSONArray());
				setXAxisCategories(updatedChartOptions, categories);
				setXAxisType(updatedChartOptions, xAxisType);
				if(seriesData != null && seriesData.has("groupPadding")) {
					updatedChartOptions = setGroupPadding(updatedChartOptions, seriesData.getDouble("groupPadding"));
				}
			} else if(majorType.contains("FUNNEL") || majorType.contains("PIE") || majorType.equalsIgnoreCase("DOUGHNUT3D")) {
				JSONArray data = new JSONArray();
				if(seriesData != null) {
					data.put(seriesData);
				}
				setSeriesDataForPie(updatedChartOptions, data);
			}
			setIsStockChart(updatedChartOptions, isStock);
			return updatedChartOptions;
		}
		return null;
	}
	
	/**
	 * The series in the cells of the chart's first data range: with "COLS" each column is a series
	 * (named by its first cell when the first row is labels) and the first column holds the
	 * categories when it is labels; with "ROWS" the other way round. A point that is not a number
	 * is null. Pie-like charts take the first series alone, each point [category, value].
	 */
	private static JSONObject getSeriesFromCells(Chart chart) {
		// An empty range list gives null, which getChartOptionsWithData treats as no data.
		if(chart.getDataRange().isEmpty()) {
			return null;
		}
		Range2 range = chart.getDataRange().get(0);
		// Any value other than "ROWS", null included, is treated as COLS.
		boolean cols = !"ROWS".equals(chart.getSeries());
		boolean named = cols ? chart.isFirstRowAsLabel() : chart.isFirstColAsLabel();
		boolean labelled = cols ? chart.isFirstColAsLabel() : chart.isFirstRowAsLabel();
		int lines = cols ? range.getNumberOfColumns() : range.getNumberOfRows();
		int points = cols ? range.getNumberOfRows() : range.getNumberOfColumns();
		// Cells are copied into a line-by-point array so that both directions share the loops
		// below. Example, COLS on A1:C4: 3 lines (columns) of 4 points (rows); with both labels,
		// categories come from A2:A4 and series B and C are named by B1 and C1.
		Cell[][] cells = new Cell[lines][points];
		for(int line = 0; line < lines; line++) {
			for(int point = 0; point < points; point++) {
				CellLocation at = range.getSheet().getCellInfo(range.getStartRow() + (cols ? point : line), range.getStartColumn() + (cols ? line : point));
				cells[line][point] = at == null ? null : at.getCell();
			}
		}
		JSONArray categories = new JSONArray();
		// Categories exist only when the first line is labels; the naming cell, if any, is
		// skipped.
		for(int point = named ? 1 : 0; labelled && point < points; point++) {
			categories.put(cells[0][point] == null || cells[0][point].getContent() == null ? "" : cells[0][point].getContent());
		}
		JSONArray series = new JSONArray();
		for(int line = labelled ? 1 : 0; line < lines; line++) {
			JSONArray data = new JSONArray();
			for(int point = named ? 1 : 0; point < points; point++) {
				// A present cell must have a non-null getValue(), since getValue() is called on it
				// directly.
				Object value = cells[line][point] == null ? null : cells[line][point].getValue().getValue();
				data.put(value instanceof Number ? value : JSONNull.getInstance());
			}
			// A series without a name cell is called "SeriesN", numbered by its position among the
			// series built so far.
			String name = named && cells[line][0] != null && cells[line][0].getContent() != null ? cells[line][0].getContent() : "Series" + (series.length() + 1);
			series.put(new JSONObject().put("name", name).put("data", data));
		}
		String type = chart.getMajorType();
		// Pie, doughnut and funnel types return the first series alone, with its data replaced by
		// category and value pairs.
		if(type.contains("PIE") || type.contains("DOUGHNUT") || type.contains("FUNNEL")) {
			JSONObject first = series.isEmpty() ? new JSONObject() : series.getJSONObject(0);
			JSONArray pairs = new JSONArray();
			for(int i = 0; i < (series.isEmpty() ? 0 : first.getJSONArray("data").length()); i++) {
				// A point without a category is labelled with its 1-based position as text.
				pairs.put(new JSONArray().put(i < categories.length() ? categories.get(i) : String.valueOf(i + 1)).put(first.getJSONArray("data").get(i)));
			}
			return first.put("data", pairs);
		}
		return new JSONObject().put("series", series).put("categories", categories);
	}

	/**
	 * Runs a recommendation over the ranges. The static saved chart object is cleared first; when
	 * a data grid was built, the process flag, skip flag and saved object are reset again
	 * afterwards. When getFinalChartDataArray returns null, the empty array is returned and only
	 * the first reset has happened.
	 */
	public static JSONArray getChartRecommendation(Worksheet sheet, int startRow, int startCol, int endRow, int endCol, boolean fcl, boolean frl,
			String seriesIn, String combineRange, String dataRange, boolean isIncludeHiddenCells, List<Range2> ranges, boolean isSingleData,
			boolean isDefault, boolean isExplore, JSONObject optionalParameters) throws Exception {
		JSONArray recommendedCharts = new JSONArray();
		// The reset comes before the new ChartRecommendation is made, so a previous run's saved
		// object never leaks into this one.
		ChartRecommendation.savedChartObject(null);
		ChartRecommendation recommendation = new ChartRecommendation(sheet, startRow, startCol, endRow, endCol, frl, fcl, seriesIn, isExplore);
		recommendation.setOptionalParameters(optionalParameters);
		// combineRange decides whether ranges are placed side by side or stacked;
		// isIncludeHiddenCells is passed as the grid's filter flag.
		Object[][] finalChartDataArray = getFinalChartDataArray(sheet, ranges, combineRange, isIncludeHiddenCells);
		if(finalChartDataArray != null) {
			JSONArray chartsList = recommendedChartsList(sheet, finalChartDataArray, recommendation, seriesIn, ranges, dataRange, frl, fcl, combineRange,
					recommendedCharts, false, isSingleData, isDefault);
			// These resets run after the list is built, so getChartOptionsWithData calls made
			// while the list is built still see the skip flag.
			ChartRecommendation.isChartRecommendationProcess(false);
			ChartRecommendation.skipConstruction(false);
			ChartRecommendation.savedChartObject(null);
			return chartsList;
		}
		return recommendedCharts;
	}
	
	/**
	 * Parses dataRange, checks the cell limit and returns {"co": recommendations} when there are
	 * any. With none and isDefault, a default dummy chart is built under "co"; with none
	 * otherwise, the result is null. Over the limit, "co" holds an object whose own "co" is null
	 * and whose reason has "ice" true.
	 */
	public static JSONObject getChartRecommendationDetails(Worksheet sheet, String dataRange, String seriesIn, String combineRange, boolean frl,
			boolean fcl, boolean isIncludeHiddenCells, boolean isSingleData, boolean isDefault, boolean isDummyNeeded, boolean isExplore,
			JSONObject optionalParameters) throws Exception {
		JSONObject recommendationDetails = new JSONObject();
		// At least one range must parse, since the first one supplies the rectangle passed to the
		// recommendation.
		List<Range2> rangesFromString = Chart.getRangesFromString(sheet, dataRange);
		Range2 firstRange = rangesFromString.get(0);
		// The limit check covers the whole range string, while the recommendation reads the first
		// range's bounds and all ranges for its data.
		if(!isCellCountExceeded(sheet, dataRange, seriesIn, null, false)) {
			JSONArray chartRecommendation = getChartRecommendation(sheet, firstRange.getStartRow(), firstRange.getStartColumn(),
					firstRange.getEndRow(), firstRange.getEndColumn(), fcl, frl, seriesIn, combineRange, dataRange, isIncludeHiddenCells,
					rangesFromString, isSingleData, isDefault, isExplore, optionalParameters);
			if(chartRecommendation != null && !chartRecommendation.isEmpty()) {
				recommendationDetails.put("co", chartRecommendation);
				return recommendationDetails;
			}
			// Default options are the shared defaults with this range and the caller's label
			// flags.
			if(isDefault) {
				JSONObject defaultChartOptions = getDefaultChartOptions();
				defaultChartOptions.put("dataRange", dataRange);
				defaultChartOptions.put("frl", frl);
				defaultChartOptions.put("fcl", fcl);
				recommendationDetails.put("co", createDummyChart(sheet, defaultChartOptions, false));
				return recommendationDetails;
			}
			return null;
		}
		// The nested "co" inside "co" differs from the top-level shape returned above.
		JSONObject chartOptions = new JSONObject();
		chartOptions.put("co", JSONNull.getInstance());
		JSONObject reason = new JSONObject();
		reason.put("ice", true);
		chartOptions.put("reason", reason);
		recommendationDetails.put("co", chartOptions);
		return recommendationDetails;
	}
	
	/**
	 * Virtual charts always answer with raw range data from getChartRangeData, whatever the
	 * action; other charts are answered by the six-argument version.
	 */
	public static JSONObject getChartResponseJson(Worksheet sheet, Chart chart, int action, boolean isRegenerate, int subAction, String value,
			HashSet<Cell> affectedCells, Range2 srcRange, HashSet<Cell> affectedDestCells) throws Exception {
		Logger logger = LOGGER;
		logger.info("[VIRTUAL_CHART] :: >>>>>>>VIRTUAL CHART RESPONSE >>>>>>: ");
		// The extra affected-cell arguments are not passed on to the shorter version.
		if(chart.isVirtualChartIntegration()) {
			JSONObject chartRangeData = getChartRangeData(sheet, chart);
			logger.log(Level.INFO, "[VIRTUAL_CHART] :: >>>>>>>VIRTUAL CHART RESPONSE >>>>>> {0}: ", new Object[]{chartRangeData});
			return chartRangeData;
		}
		return getChartResponseJson(sheet, chart, action, isRegenerate, subAction, value);
	}
	
	/**
	 * The action code chooses which parts of getChartsInfo are included: 74 position only; 650
	 * size and position, plus options and public name when regenerating; 42 to 45 options only;
	 * 653 and 654 public name only; any other code everything. 1122 answers a quick edit instead.
	 */
	public static JSONObject getChartResponseJson(Worksheet sheet, Chart chart, int action, boolean isRegenerate, int subAction, String value)
			throws Exception {
		// Example: action 650 without regeneration gives id, sheet name, size and position, and no
		// chart options, unless the chart is published.
		switch(action) {
		case 74:
			return getChartsInfo(sheet, chart, false, true, false, false);
		case 650:
			if(isRegenerate) {
				return getChartsInfo(sheet, chart, true, true, true, true);
			}
			return getChartsInfo(sheet, chart, true, true, false, false);
		// The quick edit response echoes the sub-action with the chart's new value, read back from
		// the chart rather than from the request for 101 and 102.
		case 1122:
			JSONObject quickEditResponse = new JSONObject();
			quickEditResponse.put("chartId", chart.getChartId());
			quickEditResponse.put("asn", chart.getSheetName());
			switch(subAction) {
			case 101:
				quickEditResponse.put("subAction", subAction);
				quickEditResponse.put("value", chart.getLegendPosition());
				break;
			case 102:
				quickEditResponse.put("subAction", subAction);
				quickEditResponse.put("value", chart.getDataLabel());
				break;
			case 103:
			case 104:
			case 105:
			case 106:
				// For 103 to 106 the request's text is echoed as a boolean, so "TRUE" comes back
				// as true.
				quickEditResponse.put("subAction", subAction);
				quickEditResponse.put("value", Boolean.valueOf(value));
				break;
			case 107:
				quickEditResponse.put("subAction", subAction);
				quickEditResponse.put("value", getChartsInfo(sheet, chart, true, true, true, true));
				break;
			default:
				break;
			}
			// A published chart has its options rebuilt and its publish info written, using the
			// workbook locale's separators.
			if(chart.getPublicChartName() != null) {
				JSONObject chartOptionsWithData = getChartOptionsWithData(sheet, chart);
				DecimalFormatSymbols symbols = new DecimalFormatSymbols(sheet.getWorkbook().getLocale());
				writePublishChartInfoInRedis(chart.getChartId(), chartOptionsWithData, chart.getSize(),
						chart.getLegendPosition(), chart.getDataLabel(), chart.isFirstRowAsLabel(),
						chart.isFirstColAsLabel(), chart.getCurrencySymbol().toString(),
						String.valueOf(symbols.getGroupingSeparator()),
						String.valueOf(symbols.getDecimalSeparator()), chart.getXAxisSymbol(),
						chart.getZAxisSymbol(), chart.getSecYAxisSybol(), chart.getMajorType(),
						chart.isSingleYAxis());
			}
			return quickEditResponse;
		// These codes want options without size or position.
		case 42:
		case 43:
		case 44:
		case 45:
			return getChartsInfo(sheet, chart, false, false, true, false);
		case 653:
		case 654:
			return getChartsInfo(sheet, chart, false, false, false, true);
		default:
			return getChartsInfo(sheet, chart, true, true, true, true);
		}
	}
	
	/**
	 * Builds the chart info object: "asn" and "id" always, then size, position, options and public
	 * name as the flags ask. A null chart gives null.
	 */
	private static JSONObject getChartsInfo(Worksheet sheet, Chart chart, boolean isSizeNeeded, boolean isPositionNeeded, boolean isOptionsNeeded,
			boolean isPublicNameNeeded) throws Exception {
		JSONObject chartInfo = new JSONObject();
		JSONObject chartOptions = null;
		// The null check comes after the object is created, but before any chart access.
		if(chart == null) {
			return null;
		}
		chartInfo.put("asn", chart.getSheetName());
		chartInfo.put("id", chart.getChartId());
		if(isSizeNeeded) {
			JSONObject size = chart.getSize();
			// A missing width or height is sent as "" rather than left out.
			chartInfo.put("wd", size.has("wd") ? (Object) Long.valueOf(size.getLong("wd")) : "");
			chartInfo.put("ht", size.has("ht") ? (Object) Long.valueOf(size.getLong("ht")) : "");
		}
		if(isPositionNeeded) {
			// Position keys are required, since getString and getLong throw when a key is missing.
			JSONObject position = chart.getPosition();
			chartInfo.put("sr", position.getString("sr"));
			chartInfo.put("sc", position.getString("sc"));
			chartInfo.put("srd", position.getString("srd"));
			chartInfo.put("scd", position.getString("scd"));
			chartInfo.put("left", position.getLong("left"));
			chartInfo.put("top", position.getLong("top"));
		}
		// Published charts always have their options computed and their publish info written, even
		// when options are not part of this response.
		if(isOptionsNeeded || chart.getPublicChartName() != null) {
			chartOptions = getChartOptionsWithData(sheet, chart);
			chartOptions.put("cellRef", chart.getRangeJSON());
			DecimalFormatSymbols symbols = new DecimalFormatSymbols(sheet.getWorkbook().getLocale());
			writePublishChartInfoInRedis(chart.getChartId(), chartOptions, chart.getSize(), chart.getLegendPosition(),
					chart.getDataLabel(), chart.isFirstRowAsLabel(), chart.isFirstColAsLabel(),
					chart.getCurrencySymbol().toString(), String.valueOf(symbols.getGroupingSeparator()),
					String.valueOf(symbols.getDecimalSeparator()), chart.getXAxisSymbol(), chart.getZAxisSymbol(),
					chart.getSecYAxisSybol(), chart.getMajorType(), chart.isSingleYAxis());
		}
		if(isOptionsNeeded) {
			if(!chart.isPivotChart()) {
				chartInfo.put("dataRange", dataRange(chart.getDataRange()));
			}
			chartInfo.put("co", chartOptions);
			chartInfo.put("seriesIn", chart.getSeries());
			chartInfo.put("frl", chart.isFirstRowAsLabel());
			chartInfo.put("fcl", chart.isFirstColAsLabel());
			chartInfo.put("legendPos", chart.getLegendPosition());
			chartInfo.put("lf", chart.getDataLabel());
			chartInfo.put("isSingleYaxis", chart.isSingleYAxis());
			chartInfo.put("cR", chart.getCombineRange());
			chartInfo.put("ihc", chart.getisIncludeHiddenCells());
			chartInfo.put("type", chart.getMajorType());
			chartInfo.put("ae", chart.isAutoExpand());
			chartInfo.put("currency", chart.getCurrencySymbol());
			// The x-axis symbol is sent only for scatter and bubble types, the z-axis symbol only
			// for bubble and the secondary y-axis symbol only for combo charts.
			if(chart.getMajorType().contains("SCATTER") || chart.getMajorType().contains("BUBBLE")) {
				chartInfo.put("xAxisSymbol", chart.getXAxisSymbol());
			}
			if(chart.getMajorType().contains("COMBOCHART") || chart.getMajorType().contains("SCATTER")
					|| chart.getMajorType().contains("BAR") || chart.getMajorType().contains("COL")
					|| chart.getMajorType().contains("LINE") || chart.getMajorType().contains("SPLINE")
					|| chart.getMajorType().contains("AREA")) {
				chartInfo.put("tlType", chart.getTrendLineType());
				chartInfo.put("tl", chart.isTrendLine());
				chartInfo.put("order", chart.getTrendlineDegree());
			}
			if(chart.isGropuing()) {
				chartInfo.put("grouping", true);
			}
			if(chart.getMajorType().contains("BUBBLE")) {
				chartInfo.put("zAxisSymbol", chart.getZAxisSymbol());
			}
			if(chart.getMajorType().contains("COMBOCHART")) {
				chartInfo.put("secYAxisSymbol", chart.getSecYAxisSybol());
			}
			chartInfo.put("isPivotChart", chart.isPivotChart());
			chartInfo.put("pivotId", chart.getPivotId());
			chartInfo.put("lf", chart.getDataLabel());
			chartInfo.put("legendPos", chart.getLegendPosition());
			chartInfo.put("frl", chart.isFirstRowAsLabel());
			chartInfo.put("fcl", chart.isFirstColAsLabel());
			chartInfo.put("currency", chart.getCurrencySymbol());
			DecimalFormatSymbols symbols = new DecimalFormatSymbols(sheet.getWorkbook().getLocale());
			chartInfo.put("ts", String.valueOf(symbols.getGroupingSeparator()));
			chartInfo.put("ds", String.valueOf(symbols.getDecimalSeparator()));
			JSONObject aggregation = new JSONObject();
			aggregation.put("enabled", chart.isAggregationEnabled());
			aggregation.put("type", chart.getAggregationOperation());
			// String.join exists only from Android API level 26, so date operations are left out
			// on older platforms.
			if(chart.getDepthOperations() != null && Build.VERSION.SDK_INT >= 26) {
				aggregation.put("dateOperations", String.join(",", chart.getDepthOperations()));
			}
			chartInfo.put("aggregation", aggregation);
		}
		if(isPublicNameNeeded) {
			chartInfo.put("pcn", chart.getPublicChartName());
		}
		return chartInfo;
	}
	
	/**
	 * Finds, for each series, the first non-empty currency symbol in slot 2 along that series.
	 * With "COLS" a series is a column, scanned down its rows; otherwise it is a row. A series
	 * with no symbol gets JSONNull. Example, COLS: column 1 with an empty first cell and "$" in
	 * the second gives {"1": "$"}.
	 */
	private static JSONObject getCurrencySymbol(Object[][] dataArray, String seriesIn) {
		int rowCount = dataArray.length;
		int colCount;
		if(rowCount > 0) {
			colCount = dataArray[0].length;
		} else {
			colCount = 0;
		}
		JSONObject currencySymbols = new JSONObject();
		// contains is used, so any seriesIn text containing "COLS" counts as columns.
		if(!seriesIn.contains("COLS")) {
			for(int i = 0; i < rowCount; i++) {
				for(int j = 0; j < colCount; j++) {
					try {
						Object cellData = dataArray[i][j];
						if(cellData != null && ((CellProperties) cellData).get(2) != null
								&& !((CellProperties) dataArray[i][j]).get(2).toString().equals("")) {
							// The first symbol found ends the scan of that series; a null is put
							// only when no symbol has been stored yet.
							currencySymbols.put(String.valueOf(i), ((CellProperties) dataArray[i][j]).get(2).toString());
							break;
						}
						if(!currencySymbols.has(String.valueOf(i))) {
							currencySymbols.put(String.valueOf(i), JSONNull.getInstance());
						}
					} catch(Exception e) {
						// A cell that is not a CellProperties throws and is recorded as null, but
						// a symbol found later in the same series still replaces it.
						LOGGER.log(Level.INFO, "[CHART] Exception caught while constructing currency symbol {0}", e);
						currencySymbols.put(String.valueOf(i), JSONNull.getInstance());
					}
				}
			}
		} else {
			// Column mode mirrors the row mode, with a series index i taken from the column.
			for(int i = 0; i < colCount; i++) {
				for(int j = 0; j < rowCount; j++) {
					try {
						Object cellData = dataArray[j][i];
						if(cellData != null && ((CellProperties) cellData).get(2) != null
								&& !((CellProperties) dataArray[j][i]).get(2).toString().equals("")) {
							currencySymbols.put(String.valueOf(i), ((CellProperties) dataArray[j][i]).get(2).toString());
							break;
						}
						if(!currencySymbols.has(String.valueOf(i))) {
							currencySymbols.put(String.valueOf(i), JSONNull.getInstance());
						}
					} catch(Exception e) {
						LOGGER.log(Level.INFO, "[CHART] Exception caught while constructing currency symbol {0}", e);
						currencySymbols.put(String.valueOf(i), JSONNull.getInstance());
					}
				}
			}
		}
		return currencySymbols;
	}
	
	/**
	 * Returns a new object on each call, so callers can add keys without affecting other callers.
	 */
	public static JSONObject getDefaultChartOptions() {
		JSONObject defaultOptions = new JSONObject();
		defaultOptions.put("chartType", "COL");
		defaultOptions.put("seriesIn", "COLS");
		defaultOptions.put("zoom", "xy");
		defaultOptions.put("tooltip", true);
		defaultOptions.put("lf", "N");
		defaultOptions.put("isSingleYAxis", false);
		defaultOptions.put("ihc", true);
		defaultOptions.put("cR", "HORIZONTAL");
		return defaultOptions;
	}
	
	/**
	 * Offers a default chart for a pivot table. An unknown pivot id gives an empty object. Within
	 * the cell limit, the default options are marked as a pivot chart with this id, a dummy chart
	 * is built, and the label flags are sent as the strings "true" with series "COLS". Over the
	 * limit, "co" holds a null "co" and a reason with "ice" true.
	 */
	public static JSONObject getPivotChartDetails(Worksheet sheet, String pivotId) throws Exception {
		JSONObject chartDetails = new JSONObject();
		PivotTable pivotTable = sheet.getWorkbook().getPivotTable(pivotId);
		if(pivotTable != null) {
			// The limit is checked on the pivot's target range, qualified with its quoted sheet
			// name.
			if(!isCellCountExceeded(sheet, CellReferenceUtils.quoteSheetName(pivotTable.targetRef().getSheet().getName()) + "." + pivotTable.targetRef(), null, null, false)) {
				JSONObject defaultChartOptions = getDefaultChartOptions();
				defaultChartOptions.put("isPivotChart", true);
				defaultChartOptions.put("pivotId", pivotId);
				JSONObject dummyChart = createDummyChart(sheet, defaultChartOptions, false);
				dummyChart.put("dataRange", pivotId);
				// These flags are strings, not booleans like elsewhere in the responses.
				chartDetails.put("frl", "true");
				chartDetails.put("fcl", "true");
				chartDetails.put("si", "COLS");
				chartDetails.put("co", dummyChart);
				return chartDetails;
			}
			JSONObject chartOptions = new JSONObject();
			chartOptions.put("co", JSONNull.getInstance());
			JSONObject reason = new JSONObject();
			reason.put("ice", true);
			chartOptions.put("reason", reason);
			chartDetails.put("co", chartOptions);
		}
		return chartDetails;
	}
	
	/**
	 * Decides whether the type can be drawn from the ranges. Pivot charts exclude candlestick,
	 * OHLC, scatter, bubble, waterfall and time types. Column-like, pie, step and the plain BAR,
	 * LINE, SPLINE and AREA types are always allowed. Otherwise the combined size is computed and
	 * candlestick or OHLC needs more than 3 series and bubble more than 1. A null sheet gives
	 * true.
	 */
	public static boolean isAllowToDraw(Worksheet sheet, String type, String dataRange, String seriesIn, boolean frl, boolean fcl, boolean isPivotChart)
			throws Exception {
		if(sheet != null) {
			// Pivot charts are judged by type alone, so dataRange is not parsed for them.
			if(isPivotChart) {
				return !type.contains("CANDLESTICK") && !type.contains("OHLCCHART") && !type.contains("SCATTER")
						&& !type.contains("BUBBLE") && !type.equals("WATERFALL") && !type.contains("TIME");
			}
			// Exact matches here, so "STACKEDBAR" is not covered by this early return unless it
			// contains "COL" or "PIE".
			if(type.contains("COL") || type.equals("BAR") || type.equals("LINE") || type.equals("SPLINE")
					|| type.contains("STEPCHART") || type.contains("PIE") || type.equals("AREA")) {
				return true;
			}
			// Ranges are separated by ";" only.
			String[] arrayOfRanges = dataRange.split(";");
			int totalRows = 0;
			int totalCols = 0;
			for(String eachRange : arrayOfRanges) {
				// A named range is resolved first; only when no such name exists is the text
				// parsed as an address.
				NamedFormulaRange workbookRange = sheet.getWorkbook().findNamedRange(eachRange);
				Range2 rangeObj;
				if(workbookRange == null) {
					rangeObj = new Range2(sheet.getWorkbook(), eachRange, CellReferenceUtils.formatAddressOnSheet(sheet, 0, 0, true, false, false),
							CellReference.ReferenceMode.A1, false);
				} else {
					rangeObj = NamedFormulaRange.createListRange(workbookRange, sheet, 0, 0);
				}
				int ttRows;
				int ttCols;
				// ROWS stacks ranges, so their heights add up and the width is the widest; other
				// directions place ranges side by side, so widths add up and the height is the
				// tallest. Example, ROWS with A1:C2 and A5:D6: 4 rows by 4 columns.
				if(seriesIn.equals("ROWS")) {
					ttRows = rangeObj.getEndRow() - rangeObj.getStartRow() + 1 + totalRows;
					ttCols = rangeObj.getEndColumn() - rangeObj.getStartColumn() + 1;
					if(ttCols <= totalCols) {
						ttCols = totalCols;
					}
				} else {
					ttCols = rangeObj.getEndColumn() - rangeObj.getStartColumn() + 1 + totalCols;
					ttRows = rangeObj.getEndRow() - rangeObj.getStartRow() + 1;
					if(ttRows <= totalRows) {
						ttRows = totalRows;
					}
				}
				totalRows = ttRows;
				totalCols = ttCols;
			}
			// A label row is not data, except for bubble charts.
			if(frl && !type.contains("BUBBLE")) {
				totalRows--;
			}
			// A label column is not a series, except for bubble charts.
			int seriesCount = fcl && !type.contains("BUBBLE") ? totalCols - 1 : totalCols;
			// For column series, the series count replaces the row count in the checks below.
			// Example: CANDLESTICK over A1:E10 with both labels gives 4 series, which is more than
			// 3, so drawing is allowed.
			if(!seriesIn.equals("ROWS")) {
				totalRows = seriesCount;
			}
			// Candlestick and OHLC need more than 3 series.
			if((type.contains("CANDLESTICK") || type.contains("OHLCCHART")) && totalRows <= 3) {
				return false;
			}
			if(type.contains("BUBBLE") && totalRows <= 1) {
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Stores the new anchor and offsets, all as text, and marks the chart modified; an unknown id
	 * or a sheet without charts changes nothing.
	 */
	public static void moveChart(Worksheet sheet, String chartId, String startRow, String startCol, String startRowDiff, String startColDiff,
			String left, String top) {
		Map<String, Chart> charts = sheet.getWorkbook().getChartsFor(sheet.getSheetKey());
		if(charts != null) {
			Chart chart = charts.get(chartId);
			if(chart != null) {
				chart.setPosition(startRow, startCol, startRowDiff, startColDiff, left, top);
				chart.setModified(true);
			}
		}
	}
	
	/**
	 * Returns the symbol stored for the series index, or defaultSymbol when it is missing or
	 * JSONNull. Any error while reading is logged and also gives the default.
	 */
	public static String pick(JSONObject currencySymbols, String defaultSymbol, int seriesIndex) {
		try {
			String symbol;
			if(currencySymbols.has(String.valueOf(seriesIndex))) {
				// JSONNull is checked before getString, so a series recorded without a symbol
				// falls back to the default.
				symbol = currencySymbols.get(String.valueOf(seriesIndex)) instanceof JSONNull ? null : currencySymbols.getString(String.valueOf(seriesIndex));
			} else {
				symbol = null;
			}
			if(symbol != null && !symbol.equals(JSONNull.getInstance())) {
				return symbol;
			}
		} catch(Exception e) {
			LOGGER.log(Level.INFO, "[CHART] Does Not have Currency of series {0}", Integer.valueOf(seriesIndex));
		}
		return defaultSymbol;
	}
	
	/**
	 * Returns the stored text for the series index, or "" when the index is missing or the read
	 * throws; the exception is ignored.
	 */
	public static String pick(JSONObject currencySymbols, int seriesIndex) {
		try {
			if(currencySymbols.has(String.valueOf(seriesIndex))) {
				return currencySymbols.getString(String.valueOf(seriesIndex));
			}
		} catch(Exception e) {}
		return "";
	}
	
	/**
	 * Detects label rows and columns for the first range of dataRange and encodes them: 3 for
	 * both, 2 for fcl only, 1 for frl only, 0 for neither or when no sheet or range can be
	 * resolved.
	 */
	public static int reEvaluateProperty(Workbook workbook, String dataRange, String combineRange, String seriesIn) throws InvalidRangeException {
		StringTokenizer tokenizer = new StringTokenizer(dataRange.replace(",", ";"), ";");
		JSONObject intelligence;
		if(tokenizer.hasMoreTokens()) {
			String firstRange = tokenizer.nextToken();
			// With a ".", the sheet is the text before it with all single quotes removed; without
			// one, the first sheet is used. Example: "'Q1'.A1:D9;B1" reads sheet Q1.
			Worksheet sheet = firstRange != null && firstRange.contains(".")
					? workbook.getSheetCount(new StringTokenizer(firstRange, ".").nextToken().replace("'", "")) : workbook.getSheetByIndex(0);
			if(firstRange != null && sheet != null) {
				Range2 rangeObj = new Range2(sheet.getWorkbook(), firstRange, CellReferenceUtils.formatAddressOnSheet(sheet, 0, 0, true, false, false),
						CellReference.ReferenceMode.A1, false);
				int startCol = rangeObj.getStartColumn();
				int startRow = rangeObj.getStartRow();
				intelligence = applyDefaultIntelligence(sheet, startRow, startCol, Math.max(startRow, Math.min(sheet.getRowCount(), rangeObj.getEndRow())),
						Math.max(startCol, Math.min(sheet.getColumnCount(), rangeObj.getEndColumn())), false, false, seriesIn, combineRange, firstRange);
			} else {
				intelligence = null;
			}
		} else {
			intelligence = null;
		}
		// Detection always returns both flags, so only a missing sheet or range reaches the final
		// 0.
		if(intelligence != null) {
			boolean fcl = intelligence.getBoolean("fcl");
			boolean frl = intelligence.getBoolean("frl");
			if(fcl) {
				if(frl) {
					return 3;
				}
				return 2;
			}
			if(frl) {
				return 1;
			}
		}
		return 0;
	}
	
	/**
	 * Only a chart with a public id is refreshed: its published copy is removed, and then an image
	 * is saved again with regeneration on.
	 */
	public static void reGeneratePublicChart(Worksheet sheet, String chartId) throws Exception {
		String publicChartId = getPublicChartId(chartId);
		LOGGER.log(Level.INFO, "[chart]regenrating public chart {0} >>> {1}", new Object[]{chartId, publicChartId});
		if(publicChartId != null) {
			removeChartsGodown(chartId, null);
			saveAsImage(sheet, chartId, publicChartId, true);
		}
	}
	
	/**
	 * Returns full info for each chart on sheetName whose id appears in the comma-separated
	 * chartIds, under key "70" with action "a"; an id listed twice adds the chart twice. When
	 * nothing matches, the result is an empty object.
	 */
	public static JSONObject readAffectedCharts(Workbook workbook, String sheetName, int action, String chartIds) throws Exception {
		JSONObject response = new JSONObject();
		JSONArray chartDetails = new JSONArray();
		if(workbook != null) {
			Worksheet sheet = workbook.getSheetCount(sheetName);
			if(sheet != null) {
				Map<String, Chart> charts = sheet.getWorkbook().getChartsFor(sheet.getSheetKey());
				if(charts != null) {
					for(Map.Entry<String, Chart> entry : charts.entrySet()) {
						Chart chart = entry.getValue();
						// The id list is split again for each chart; ids are compared exactly, so
						// spaces after commas keep an id from matching.
						String[] ids = chartIds.split(",");
						for(String id : ids) {
							if(id.equals(chart.getChartId())) {
								chartDetails.put(getChartsInfo(sheet, chart, true, true, true, true));
							}
						}
					}
				}
			}
		}
		if(!chartDetails.isEmpty()) {
			JSONObject actionDetails = new JSONObject();
			actionDetails.put("a", action);
			actionDetails.put("chartdetails", chartDetails);
			JSONObject sheetResponse = new JSONObject();
			sheetResponse.put("sn", sheetName);
			// Details go under the key "70" with the sheet name beside them.
			sheetResponse.put(String.valueOf(70), actionDetails);
			return sheetResponse;
		}
		return response;
	}
	
	/**
	 * Returns info for every chart on the sheet under key "70", with the locale's grouping and
	 * decimal separators. A chart that fails is logged and left out. When none are read,
	 * "isChartReaded" false and the sheet name are added inside the details. Any other failure,
	 * such as a null workbook, is logged and gives null.
	 */
	public static JSONObject readChartDetails(Workbook workbook, String sheetName, int action) throws Exception {
		try {
			DecimalFormatSymbols symbols = new DecimalFormatSymbols(workbook.getLocale());
			JSONArray chartDetails = new JSONArray();
			Worksheet sheet = workbook.getSheetCount(sheetName);
			if(sheet != null) {
				Map<String, Chart> charts = sheet.getWorkbook().getChartsFor(sheet.getSheetKey());
				if(charts != null) {
					Iterator<Map.Entry<String, Chart>> iterator = charts.entrySet().iterator();
					while(iterator.hasNext()) {
						try {
							chartDetails.put(getChartsInfo(sheet, iterator.next().getValue(), true, true, true, true));
						} catch(Exception e) {
							// Catching per chart keeps one broken chart from hiding the others.
							LOGGER.log(Level.WARNING, "[CHART] >>>> error occured while reading particular chart details ", e);
						}
					}
				}
			}
			JSONObject response;
			// Both branches use the same response shape; the empty one only adds the unread flag
			// and the sheet name.
			if(!chartDetails.isEmpty()) {
				JSONObject actionDetails = new JSONObject();
				actionDetails.put("a", action);
				actionDetails.put("chartdetails", chartDetails);
				actionDetails.put("ts", String.valueOf(symbols.getGroupingSeparator()));
				actionDetails.put("ds", String.valueOf(symbols.getDecimalSeparator()));
				response = new JSONObject();
				response.put("sn", sheetName);
				response.put(String.valueOf(70), actionDetails);
			} else {
				JSONObject actionDetails = new JSONObject();
				actionDetails.put("a", action);
				actionDetails.put("chartdetails", chartDetails);
				actionDetails.put("isChartReaded", false);
				actionDetails.put("sn", sheetName);
				actionDetails.put("ts", String.valueOf(symbols.getGroupingSeparator()));
				actionDetails.put("ds", String.valueOf(symbols.getDecimalSeparator()));
				response = new JSONObject();
				response.put("sn", sheetName);
				response.put(String.valueOf(70), actionDetails);
			}
			return response;
		} catch(Exception e) {
			// The broad catch also covers the locale lookup, which runs before any chart is read.
			LOGGER.log(Level.WARNING, "[CHART] >>>> error occured while reading chart details ", e);
			return null;
		}
	}
	
	/**
	 * Flattens the chart's settings into one object of position, size, titles, axis settings,
	 * flags, aggregation and full options. It reads the chart's public option fields directly, so
	 * the y-axis array must be non-null with at least one entry, and xAxis, toolTip, chart and
	 * plotOptions must be set. Position and size values are read with getString, so each key must
	 * be present.
	 */
	private static JSONObject readChartProperties(Chart chart) {
		JSONObject properties = new JSONObject();
		properties.put("chartId", chart.getChartId());
		properties.put("chartType", chart.getMajorType());
		boolean pivotChart = chart.isPivotChart();
		String dateOperations = null;
		properties.put("dataRange", pivotChart ? null : dataRange(chart.getDataRange()));
		properties.put("isPivotChart", chart.isPivotChart());
		properties.put("pivotId", chart.getPivotId());
		properties.put("seriesIn", chart.getSeries());
		properties.put("frl", chart.isFirstRowAsLabel());
		properties.put("fcl", chart.isFirstColAsLabel());
		properties.put("lpos", chart.getLegendPosition());
		JSONObject position = chart.getPosition();
		properties.put("sr", position.getString("sr"));
		properties.put("sc", position.getString("sc"));
		properties.put("srd", position.getString("srd"));
		properties.put("scd", position.getString("scd"));
		properties.put("left", position.getString("left"));
		properties.put("top", position.getString("top"));
		JSONObject size = chart.getSize();
		properties.put("ht", size.getString("ht"));
		properties.put("wd", size.getString("wd"));
		properties.put("lf", chart.getDataLabel());
		// Missing title or subtitle text becomes "".
		JSONObject title = chart.title;
		properties.put("title", title != null && title.has("text") ? chart.title.getString("text") : "");
		JSONObject subTitle = chart.subTitle;
		properties.put("subTitle", subTitle != null && subTitle.has("text") ? chart.subTitle.getString("text") : "");
		JSONObject xAxis = chart.xAxis;
		properties.put("xAxisTitle", xAxis != null ? xAxis.getJSONObject("title").getString("text") : "");
		JSONArray yAxis = chart.yAxis;
		properties.put("yAxisTitle", yAxis != null ? yAxis.getJSONObject(0).getJSONObject("title").getString("text") : "");
		// Only the first plot line of the first y-axis is read.
		properties.put("plotLineValue",
				chart.yAxis.getJSONObject(0).has("plotLines")
				? chart.yAxis.getJSONObject(0).getJSONArray("plotLines").getJSONObject(0).getString("value") : null);
		properties.put("min",
				chart.yAxis.getJSONObject(0).has("min") ? chart.yAxis.getJSONObject(0).getString("min") : null);
		properties.put("max",
				chart.yAxis.getJSONObject(0).has("max") ? chart.yAxis.getJSONObject(0).getString("max") : null);
		properties.put("interval",
				chart.yAxis.getJSONObject(0).has("tickInterval")
				? chart.yAxis.getJSONObject(0).getString("tickInterval") : null);
		// toolTip needs "enabled" and chart needs "zoomType"; a missing key throws.
		properties.put("tooltip", chart.toolTip.getBoolean("enabled"));
		properties.put("zoom", chart.chart.getString("zoomType"));
		properties.put("animation", chart.plotOptions.getJSONObject("series").getBoolean("animation"));
		properties.put("isFloat", chart.isFloatLegend());
		properties.put("majorGridLineWidth",
				chart.yAxis.getJSONObject(0).has("gridLineWidth")
				? Integer.valueOf(chart.yAxis.getJSONObject(0).getInt("gridLineWidth")) : null);
		properties.put("minorTickInterval",
				chart.yAxis.getJSONObject(0).has("minorTickInterval")
				? chart.yAxis.getJSONObject(0).getString("minorTickInterval") : null);
		// Without an explicit "enabled", x labels count as shown; missing rotation gives 0 and
		// missing stagger gives 1.
		properties.put("xLabel",
				chart.xAxis.getJSONObject("labels").has("enabled")
				? chart.xAxis.getJSONObject("labels").getBoolean("enabled") : true);
		properties.put("xPlotLines", chart.xAxis.has("plotLines") ? chart.xAxis.getJSONArray("plotLines") : null);
		properties.put("slant",
				chart.xAxis.getJSONObject("labels").has("rotation")
				? chart.xAxis.getJSONObject("labels").getInt("rotation") : 0);
		properties.put("lf", chart.getDataLabel());
		properties.put("sline",
				chart.xAxis.getJSONObject("labels").has("staggerLines")
				? chart.xAxis.getJSONObject("labels").getInt("staggerLines") : 1);
		properties.put("isSingleYAxis", chart.isSingleYAxis());
		properties.put("ihc", chart.getisIncludeHiddenCells());
		properties.put("cR", chart.getCombineRange());
		properties.put("name", chart.getName());
		properties.put("docId", chart.getDocumentId());
		properties.put("pubName", chart.getPublicChartName());
		properties.put("isMarker", chart.getMarker());
		properties.put("tl", chart.isTrendLine());
		properties.put("tlType", chart.getTrendLineType());
		properties.put("order", chart.getTrendlineDegree());
		properties.put("ae", chart.isAutoExpand());
		properties.put("cellRef", chart.getRangeJSON());
		properties.put("colorOptions", chart.getColorObject());
		properties.put("styleObj", chart.getAppliedCustomization());
		JSONObject aggregation = new JSONObject();
		aggregation.put("enabled", chart.isAggregationEnabled());
		aggregation.put("type", chart.getAggregationOperation());
		aggregation.put("colheaders", chart.getColHeaders());
		aggregation.put("rowheaders", chart.getRowHeaders());
		// Date operations are joined with "," only on API level 26 and later, where String.join
		// exists.
		if(chart.getDepthOperations() != null && Build.VERSION.SDK_INT >= 26) {
			dateOperations = String.join(",", chart.getDepthOperations());
		}
		if(dateOperations != null) {
			aggregation.put("dateOperations", dateOperations);
		}
		properties.put("filter", chart.getFilterOptions());
		properties.put("aggregation", aggregation);
		properties.put("co", chart.getChartOptions());
		properties.put("yAxis", chart.yAxis);
		return properties;
	}
	
	/**
	 * Lists {id, asn} for each chart on this sheet with action 695; a sheet without charts, or one
	 * whose lookup fails, gives null.
	 */
	public static JSONObject regenerateAllChartAvailableInSheet(Worksheet sheet) {
		JSONArray chartDetails = new JSONArray();
		Workbook workbook = sheet.getWorkbook();
		if(workbook != null) {
			try {
				Map<String, Map<String, Chart>> allCharts = workbook.getChartMap();
				if(allCharts != null) {
					Map<String, Chart> charts = allCharts.get(sheet.getSheetKey());
					if(charts != null) {
						for(Chart chart : charts.values()) {
							JSONObject chartInfo = new JSONObject();
							chartInfo.put("id", chart.getChartId());
							chartInfo.put("asn", chart.getSheetName());
							chartDetails.put(chartInfo);
						}
					}
				}
			} catch(Exception e) {
				LOGGER.log(Level.WARNING, " >>>>> [CHART] ERROR while regenrating all Charts in workbook", e);
			}
		}
		JSONObject response;
		// An empty list gives null rather than an empty response.
		if(!chartDetails.isEmpty()) {
			response = new JSONObject();
			response.put("chartdetails", chartDetails);
			response.put("a", 695);
		} else {
			response = null;
		}
		return response;
	}
	
	/**
	 * Removes every chart on every sheet through removeChart, passing the container's id and
	 * owner. An exception stops the whole walk and is logged as a warning.
	 */
	public static void removeAll(Workbook workbook, WorkbookContainer workbookContainer) {
		if(workbook != null) {
			try {
				Map<String, Map<String, Chart>> allCharts = workbook.getChartMap();
				if(allCharts != null) {
					for(Worksheet sheet : workbook.getSheets()) {
						Map<String, Chart> charts = allCharts.get(sheet.getSheetKey());
						if(charts != null) {
							// The values are copied to an array first, because removeChart removes
							// entries from the map being walked.
							Object[] chartArray = charts.values().toArray();
							for(Object chart : chartArray) {
								removeChart(sheet, ((Chart) chart).getChartId(), workbookContainer.getId(), workbookContainer.getOwner(), null);
							}
						}
					}
				}
			} catch(Exception e) {
				LOGGER.log(Level.WARNING, " >>>>> [CHART] ERROR while deleting Charts", e);
			}
		}
	}
	
	/**
	 * deleteChart runs before the chart leaves the workbook, so a failure there keeps the chart in
	 * the workbook.
	 */
	public static void removeChart(Worksheet sheet, String chartId, String resourceId, String ownerId, JSONObject response) throws Exception {
		deleteChart(resourceId, chartId, response);
		sheet.getWorkbook().removeChart(sheet.getSheetKey(), chartId);
	}
	
	/**
	 * Removes the first chart with this id found on any sheet and returns that sheet's key; no
	 * match gives null. Exceptions are logged and also give null.
	 */
	public static String removeChartById(Workbook workbook, String chartId) throws Exception {
		if(workbook != null) {
			try {
				Map<String, Map<String, Chart>> allCharts = workbook.getChartMap();
				if(allCharts != null) {
					for(Worksheet sheet : workbook.getSheets()) {
						Map<String, Chart> charts = allCharts.get(sheet.getSheetKey());
						if(charts != null) {
							for(Chart chart : charts.values()) {
								if(chart.getChartId().equals(chartId)) {
									// Returning right after the removal keeps the loop from
									// walking the map it just changed.
									workbook.removeChart(sheet.getSheetKey(), chartId);
									return sheet.getSheetKey();
								}
							}
						}
					}
				}
			} catch(Exception e) {
				LOGGER.log(Level.INFO, "[chart] gegenrating Exception while deleting chart by Id");
			}
		}
		return null;
	}
	
	/**
	 * Cleans up the charts when a sheet is deleted. The sheet's own chart entry is dropped, pivot
	 * charts whose pivot writes to that sheet are removed, and other charts lose their ranges on
	 * that sheet and are flagged for regeneration and saving. Charts already both save-required
	 * and regeneration-required are left as they are. Exceptions are logged.
	 */
	public static void removeDataRange(WorkbookContainer workbookContainer, String sheetName) throws Exception {
		Workbook workbook = workbookContainer.getWorkbook(null);
		if(workbook != null) {
			try {
				Map<String, Map<String, Chart>> allCharts = workbook.getChartMap();
				if(allCharts != null) {
					Worksheet[] worksheets = workbook.getSheets();
					boolean isRangeRemoved = false;
					for(Worksheet sheet : worksheets) {
						// The sheet's own entry is removed before the lookup below, so its charts
						// are not processed one by one.
						if(sheet.getName().equals(sheetName)) {
							allCharts.remove(sheet.getSheetKey());
						}
						Map<String, Chart> charts = allCharts.get(sheet.getSheetKey());
						if(charts != null) {
							// A copy of the values is walked, because removeChart changes the map.
							for(Chart chart : new ArrayList<>(charts.values())) {
								if(chart.isPivotChart()) {
									PivotTable pivotTable = workbook.getPivotTable(chart.getPivotId());
									if(pivotTable != null && pivotTable.targetRef().getSheet().getName().equals(sheetName)) {
										removeChart(workbook.getSheetByRef(chart.getSheetName()), chart.getChartId(),
												workbookContainer.getId(), workbookContainer.getOwner(), null);
									}
									continue;
								}
								// Both flags already set means the chart is already queued, so its
								// ranges are not touched again.
								if(chart.getIsSaveRequired() && chart.isReGenRequired()) {
									continue;
								}
								List<Range2> dataRange = chart.getDataRange();
								Iterator<Range2> iterator = dataRange.iterator();
								isRangeRemoved = false;
								// Ranges are removed through the iterator while walking the
								// chart's own list.
								while(iterator.hasNext()) {
									if(iterator.next().getSheet().getName().equals(sheetName)) {
										iterator.remove();
										isRangeRemoved = true;
									}
								}
								// Only charts that actually lost a range are flagged and get the
								// trimmed list set back.
								if(isRangeRemoved) {
									chart.setReGenRequired(true);
									chart.setSaveRequired(true);
									chart.setDataRange(dataRange);
								}
							}
						}
					}
				}
			} catch(Exception e) {
				LOGGER.log(Level.INFO, ">>>> [CHART] >>>> Error while changing the dataranges of charts >>>", e);
			}
		}
	}
	
	/**
	 * Escapes only '<' and '>'; '&' is untouched. Example: "a<b" becomes "a&lt;b". A null value
	 * throws.
	 */
	public static String removeSpecialChar(String value) {
		// Returns the same string when there is nothing to escape.
		if(!value.contains("<") && !value.contains(">")) {
			return value;
		}
		return value.replaceAll("<", "&lt;").replaceAll(">", "&gt;");
	}
	
	/**
	 * Stores the new width and height as given and marks the chart modified; a published copy is
	 * refreshed. An unknown id changes nothing.
	 */
	public static void resizeChart(Worksheet sheet, String chartId, String width, String height) throws Exception {
		Map<String, Chart> charts = sheet.getWorkbook().getChartsFor(sheet.getSheetKey());
		if(charts != null) {
			Chart chart = charts.get(chartId);
			if(chart != null) {
				chart.setSize(width, height);
				chart.setModified(true);
				if(chart.getPublicChartName() != null) {
					updateChartsGodown(chart.getDocumentId(), chart.getSheetName(), chart.getChartId(), chart.getPublicChartName());
				}
			}
		}
	}
	
	/**
	 * Persists modified charts: a non-virtual chart is saved through updateChart, its published
	 * copy refreshed and its modified flag cleared. A modified virtual chart instead reports its
	 * joined data ranges through updateVirtualChartInfo, and its modified flag stays set.
	 */
	public static void saveCharts(Workbook workbook, String docId) throws Exception {
		if(workbook != null) {
			Map<String, Map<String, Chart>> allCharts = workbook.getChartMap();
			if(allCharts != null) {
				Worksheet[] worksheets = workbook.getSheets();
				for(Worksheet sheet : worksheets) {
					Map<String, Chart> charts = allCharts.get(sheet.getSheetKey());
					if(charts != null) {
						for(Chart chart : charts.values()) {
							// Null charts and unmodified charts are skipped by both checks.
							if(chart != null && chart.isModified() && !chart.isVirtualChartIntegration()) {
								updateChart(chart, docId);
								if(chart.getPublicChartName() != null) {
									updateChartsGodown(chart.getDocumentId(), chart.getSheetName(), chart.getChartId(), chart.getPublicChartName());
								}
								chart.setModified(false);
								// The continue keeps a saved non-virtual chart from reaching the
								// virtual check below.
								continue;
							}
							// The chart id is parsed as a long, so a non-numeric id throws
							// NumberFormatException and stops the save of later charts.
							if(chart != null && chart.isModified() && chart.isVirtualChartIntegration()) {
								updateVirtualChartInfo(Long.parseLong(chart.getChartId()), docId, dataRange(chart.getDataRange()));
							}
						}
					}
				}
			}
		}
	}
	
	/**
	 * Copies an advanced-edit payload onto the chart. "sr", "sc", "wd", "ht", "srd", "scd",
	 * "left", "top" and "cR" are required, and a missing one throws; the other settings are
	 * applied only when present. The filter options are always replaced, with null when "filter"
	 * is absent.
	 */
	public static void setAdvancedProperties(WorkbookContainer workbookContainer, Chart chart, JSONObject chartJSON) {
		String startRow = chartJSON.getString("sr");
		String startCol = chartJSON.getString("sc");
		String width = chartJSON.getString("wd");
		String height = chartJSON.getString("ht");
		String startRowDiff = chartJSON.getString("srd");
		String startColDiff = chartJSON.getString("scd");
		String left = chartJSON.getString("left");
		String top = chartJSON.getString("top");
		chart.setSize(width, height);
		chart.setPosition(startRow, startCol, startRowDiff, startColDiff, left, top);
		// Name order: the payload's "name"; otherwise, with a document id, one more than
		// getLastChartNameIndex for that document, as text; otherwise "".
		chart.setName(chartJSON.has("name") ? chartJSON.getString("name")
				: chart.getDocumentId() != null
				? String.valueOf(getLastChartNameIndex(Long.valueOf(chart.getDocumentId()), workbookContainer.getId()) + 1) : "");
		chart.setCombineRange(chartJSON.getString("cR"));
		if(chartJSON.has("isSingleYAxis")) {
			chart.setisSingleYAxis(chartJSON.getBoolean("isSingleYAxis"));
		} else {
			chart.setisSingleYAxis(false);
		}
		if(chartJSON.has("lf")) {
			chart.setDataLabel(chartJSON.getString("lf"));
		}
		if(chartJSON.has("title")) {
			chart.setChartTitle(chartJSON.getString("title"));
		}
		if(chartJSON.has("ihc")) {
			chart.setIsIncludeHiddenCells(chartJSON.getBoolean("ihc"));
		}
		if(chartJSON.has("isMarker")) {
			chart.setMarker(chartJSON.getBoolean("isMarker"));
		}
		// Trend line details are set only when all three keys are present.
		if(chartJSON.has("tlType") && chartJSON.has("tl") && chartJSON.has("order")) {
			chart.setTrendLineDetails(chartJSON.getBoolean("tl"), chartJSON.getString("tlType"), chartJSON.getInt("order"));
		}
		if(chartJSON.has("cellRef")) {
			chart.updateRangeJson(chartJSON.has("cellRef") ? chartJSON.getJSONObject("cellRef") : new JSONObject());
		}
		JSONObject aggregation;
		// Aggregation keys are applied one by one, so an absent key keeps the chart's current
		// value.
		if(chartJSON.has("aggregation")) {
			aggregation = chartJSON.getJSONObject("aggregation");
		} else {
			aggregation = null;
		}
		if(aggregation != null) {
			if(aggregation.has("enabled")) {
				chart.setAggregationEnabled(aggregation.getBoolean("enabled"));
			}
			if(aggregation.has("type")) {
				chart.setAggregationOperation(aggregation.getString("type"));
			}
			if(aggregation.has("colheaders")) {
				chart.setColHeaders(aggregation.getString("colheaders"));
			}
			if(aggregation.has("rowheaders")) {
				chart.setRowHeaders(aggregation.getString("rowheaders"));
			}
			if(aggregation.has("dateOperations")) {
				String dateOperations;
				if(aggregation.has("dateOperations")) {
					dateOperations = aggregation.getString("dateOperations");
				} else {
					dateOperations = null;
				}
				String[] depthOperations;
				if(dateOperations != null) {
					// Example: "NONE,MONTH" becomes a two-entry array, one operation per category
					// depth.
					depthOperations = dateOperations.split(",");
				} else {
					depthOperations = null;
				}
				if(depthOperations != null) {
					chart.setDepthOperations(depthOperations);
				}
			}
		}
		// An absent "filter" clears any filter options the chart had.
		chart.setFilterOptions(chartJSON.has("filter") ? chartJSON.getJSONObject("filter") : null);
		if(chartJSON.has("lineStyles")) {
			chartJSON.getJSONObject("lineStyles");
		}
	}
	
	/**
	 * For pie, doughnut and semidoughnut, sets the series type, size and centre and returns the
	 * next centre so that several small pies can be laid out in a grid of percentages; other names
	 * only get a series type, and their centre is returned unchanged. The first pie at (10, 10)
	 * moves to (85, 10) when not laid out left to right.
	 */
	private static int[] setChartSpecificProperties(JSONObject series, String chartName, int centerX, int centerY, boolean isLeftToRight, boolean isWide) {
		if(chartName.equals("pie")) {
			series.put("type", "pie");
			series.put("size", "30%");
			// The right-to-left start applies only to the very first position.
			if(centerX == 10 && centerY == 10 && !isLeftToRight) {
				centerX = 85;
				centerY = 10;
			}
			series.put("center", new String[]{String.valueOf(centerX) + "%", String.valueOf(centerY) + "%"});
			// Narrow left to right: x grows by 40 and wraps past 100 to 10 with y growing by 40,
			// so 10, 50, 90 are followed by (10, 50). Narrow right to left: x shrinks by 40 and
			// wraps below 0 to 85 with y growing by 40. Wide: x grows by 30 and wraps past 100 to
			// 20 with y growing by 60, so 100 is still used before the wrap.
			if(!isWide) {
				if(isLeftToRight) {
					centerX += 40;
					if(centerX > 100) {
						centerX = 10;
					}
					if(centerX == 10) {
						centerY += 40;
					}
				} else {
					centerX -= 40;
					if(centerX < 0) {
						centerX = 85;
					}
					if(centerX == 85) {
						centerY += 40;
					}
				}
			} else {
				// Wide layout ignores direction, so right-to-left charts also move rightwards.
				centerX += 30;
				if(centerX > 100) {
					centerX = 20;
				}
				if(centerX == 20) {
					centerY += 60;
				}
			}
		} else if(chartName.equals("doughnut")) {
			series.put("type", "pie");
			series.put("major", "doughnut");
			series.put("size", "30%");
			series.put("innerSize", "50%");
			if(centerX == 10 && centerY == 10 && !isLeftToRight) {
				centerY = 10;
				centerX = 85;
			}
			series.put("center", new String[]{String.valueOf(centerX) + "%", String.valueOf(centerY) + "%"});
			if(!isWide) {
				if(isLeftToRight) {
					centerX += 40;
					if(centerX > 100) {
						centerX = 10;
					}
					if(centerX == 10) {
						centerY += 40;
					}
				} else {
					centerX -= 40;
					if(centerX < 0) {
						centerX = 85;
					}
					if(centerX == 85) {
						centerY += 40;
					}
				}
			} else {
				centerX += 30;
				if(centerX > 100) {
					centerX = 20;
				}
				if(centerX == 20) {
					centerY += 60;
				}
			}
		} else if(!chartName.equals("semidoughnut")) {
			// Stacked and step names map to the base chart type; step lines add "step" true.
			if(chartName.equals("stackedcol")) {
				series.put("type", "column");
			} else if(chartName.equals("stackedbar")) {
				series.put("type", "bar");
			} else if(chartName.equals("stackedarea")) {
				series.put("type", "area");
			} else if(chartName.equals("stepline")) {
				series.put("step", true);
				series.put("type", "line");
			} else {
				series.put("type", chartName);
			}
		} else {
			// Semidoughnut draws half a ring, from -90 to 90 degrees, and uses the same grid
			// layout as the other pie types.
			series.put("type", "pie");
			series.put("major", "semidoughnut");
			series.put("startAngle", "-90");
			series.put("endAngle", "90");
			series.put("size", "30%");
			series.put("innerSize", "50%");
			if(centerX == 10 && centerY == 10 && !isLeftToRight) {
				centerY = 10;
				centerX = 85;
			}
			series.put("center", new String[]{String.valueOf(centerX) + "%", String.valueOf(centerY) + "%"});
			if(!isWide) {
				if(isLeftToRight) {
					centerX += 40;
					if(centerX > 100) {
						centerX = 10;
					}
					if(centerX == 10) {
						centerY += 40;
					}
				} else {
					centerX -= 40;
					if(centerX < 0) {
						centerX = 85;
					}
					if(centerX == 85) {
						centerY += 40;
					}
				}
			} else {
				centerX += 30;
				if(centerX > 100) {
					centerX = 20;
				}
				if(centerX == 20) {
					centerY += 60;
				}
			}
		}
		return new int[]{centerX, centerY};
	}
	
	/**
	 * Copies the chart's height and width into the options' exporting settings; the size object
	 * must have both keys as text.
	 */
	public static void setExportingSize(JSONObject chartOptions, Chart chart) {
		JSONObject exporting = new JSONObject();
		JSONObject size = chart.getSize();
		exporting.put("sourceHeight", size.getString("ht"));
		exporting.put("sourceWidth", size.getString("wd"));
		chartOptions.put("exporting", exporting);
	}
	
	/**
	 * The options must already contain plotOptions with a series object, or getJSONObject throws.
	 */
	public static JSONObject setGroupPadding(JSONObject chartOptions, double groupPadding) {
		chartOptions.getJSONObject("plotOptions").getJSONObject("series").put("groupPadding", groupPadding);
		return chartOptions;
	}
	
	public static void setIsStockChart(JSONObject chartOptions, boolean isStockChart) {
		chartOptions.put("isStockChart", isStockChart);
	}
	
	public static void setSeriesData(JSONObject chartOptions, JSONArray series) {
		chartOptions.put("series", series);
	}
	
	private static void setSeriesDataForPie(JSONObject chartOptions, JSONArray series) {
		chartOptions.put("series", series);
	}
	
	/**
	 * Builds an xAxis object from the existing one, or a new one, sets its categories and stores
	 * it back under "xAxis".
	 */
	public static void setXAxisCategories(JSONObject chartOptions, JSONArray categories) {
		JSONObject xAxis;
		if(chartOptions.has("xAxis")) {
			xAxis = new JSONObject(chartOptions.getJSONObject("xAxis"));
		} else {
			xAxis = new JSONObject();
		}
		xAxis.put("categories", categories);
		chartOptions.put("xAxis", xAxis);
	}
	
	/**
	 * Same pattern as setXAxisCategories for the axis type; a null type is passed to put as it is.
	 */
	public static void setXAxisType(JSONObject chartOptions, String xAxisType) {
		JSONObject xAxis;
		if(chartOptions.has("xAxis")) {
			xAxis = new JSONObject(chartOptions.getJSONObject("xAxis"));
		} else {
			xAxis = new JSONObject();
		}
		xAxis.put("type", xAxisType);
		chartOptions.put("xAxis", xAxis);
	}
	
	/**
	 * Assembles the publish info for a chart (options, size, legend, labels, currency, separators,
	 * x-axis symbol) and logs the byte length of its JSON text in the platform's default charset.
	 * size must hold "wd" and "ht" as text.
	 */
	public static void writePublishChartInfoInRedis(String chartId, JSONObject chartOptions, JSONObject size, int legendPosition, String dataLabel,
			boolean frl, boolean fcl, String currencySymbol, String groupingSeparator, String decimalSeparator, String xAxisSymbol,
			String zAxisSymbol, String secYAxisSymbol, String majorType, boolean isSingleYAxis) throws Exception {
		JSONObject chartInfo = new JSONObject();
		chartInfo.put("id", chartId);
		chartInfo.put("co", chartOptions);
		chartInfo.put("wd", size.getString("wd"));
		chartInfo.put("ht", size.getString("ht"));
		chartInfo.put("lp", legendPosition);
		chartInfo.put("lf", dataLabel);
		chartInfo.put("frl", frl);
		chartInfo.put("fcl", fcl);
		chartInfo.put("cs", currencySymbol);
		chartInfo.put("ts", groupingSeparator);
		chartInfo.put("ds", decimalSeparator);
		chartInfo.put("xAxisSymbol", xAxisSymbol);
		// Only the length is logged, not the content.
		LOGGER.log(Level.INFO, "[CHART] writing publish chart info in redis. size of charts Info {0} bytes",
				new Object[]{chartInfo.toString().getBytes().length});
	}
	
	/**
	 * Creates a chart and registers it under the sheet's key and chartId, after setting its size
	 * and position. An unknown type or a null sheet gives null and registers nothing.
	 */
	public static Chart createChart(Worksheet sheet, String chartId, String chartType, String dataRange, String seriesIn, boolean frl, boolean fcl,
			JSONObject chartJSON, String width, String height, String startRow, String startCol, String startRowDiff, String startColDiff,
			String left, String top, boolean isPivotChart, String pivotId) throws Exception {
		if(sheet != null) {
			String actualPivotId;
			// A range starting with "DataPilot" or "PivotTable" is a pivot reference: it becomes
			// the pivot id and the chart is forced to be a pivot chart.
			if(!dataRange.startsWith("DataPilot") && !dataRange.startsWith("PivotTable")) {
				actualPivotId = pivotId;
			} else {
				actualPivotId = dataRange;
				isPivotChart = true;
			}
			Chart chart = getChartObject(sheet.getWorkbook(), chartId, sheet.getSheetKey(), chartType, dataRange, seriesIn, frl, fcl, chartJSON,
					isPivotChart, actualPivotId);
			if(chart != null) {
				chart.setSize(width, height);
				chart.setPosition(startRow, startCol, startRowDiff, startColDiff, left, top);
				// Registration happens after size and position are set, so the registered chart is
				// already placed.
				sheet.getWorkbook().addChart(sheet.getSheetKey(), chartId, chart);
				if(isPivotChart) {
					chart.setPivotChart(true);
				}
				return chart;
			}
		}
		return null;
	}
	
	/**
	 * Sets the static skip-construction flag from the payload's chart type before delegating;
	 * without isSkipConstruction the flag keeps whatever value it already had.
	 */
	public static JSONObject createDummyChart(Worksheet sheet, JSONObject chartJSON, boolean isPreview, boolean isSkipConstruction) throws Exception {
		if(isSkipConstruction) {
			ChartRecommendation.skipConstruction(checkToSkipChartSeriesConstruction(chartJSON.has("chartType")
					? chartJSON.getString("chartType") : null));
		}
		return createDummyChart(sheet, chartJSON, isPreview);
	}
	
	/**
	 * Moves a chart to the sheet with key sheetKey: it is added under the new key before it is
	 * removed from the previous key, so the workbook holds it at every point. It is then read back
	 * from the new sheet, flagged, and its name returned. Missing arguments give null.
	 */
	public static String getAndSetNewChartSheetInfo(WorkbookContainer workbookContainer, String sheetKey, String previousSheetKey,
			boolean isChartAsSheet, Chart chart) throws Exception {
		Workbook workBook = workbookContainer.getWorkbook(null);
		Worksheet newSheet = workBook.getSheetByRef(sheetKey);
		if(sheetKey != null && chart != null && previousSheetKey != null) {
			String chartId = chart.getChartId();
			// Adding under the new key first means that a failed removal still leaves the chart
			// registered on the new sheet.
			workBook.addChart(newSheet.getSheetKey(), chartId, chart);
			workBook.removeChart(previousSheetKey, chartId);
			Chart movedChart = workBook.getChart(newSheet.getSheetKey(), chartId);
			if(isChartAsSheet) {
				movedChart.setIsChartAsSheet(isChartAsSheet);
			}
			movedChart.setModified(true);
			newSheet.setDirty(true);
			movedChart.setPreviousSheetName(previousSheetKey, newSheet.getSheetKey());
			return movedChart.getName();
		}
		return null;
	}
	
	public static boolean clearInstance() {
		return false;
	}
	
	public static void deleteChart(String resourceId, String chartId, JSONObject response) throws Exception {}
	
	public static void deleteOrphanVirtualChartsInfo(String docId, String sheetName) throws Exception {}
	
	public static void deletePublishedChart(String chartId, JSONObject response) throws Exception {}
	
	public static void deleteXYXAxis(long branchName, String chartId) throws Exception {}
	
	private static JSONObject getAffectedCellData(Worksheet sheet, Chart chart, HashSet<Cell> affectedCells, Range2 srcRange,
			HashSet<Cell> affectedDestCells) {
		return null;
	}
	
	public static Object[][] getAggregatedSeriesData(List<Range2> ranges, String seriesIn, boolean frl, boolean fcl, boolean isIncludeHiddenCells,
			Map<String, String> dateFilters, String aggregationOperation) {
		return null;
	}
	
	public static void getAndSetNewChartSheetInfoInDB(WorkbookContainer workbookContainer, String chartId, String previousSheetName) throws Exception {}
	
	public static int getLastChartNameIndex(Long spreadSheetId, String chartSortingColumn) {
		return -1;
	}
	
	public static String getPublicChartId(String chartId) throws Exception {
		return null;
	}
	
	/**
	 * Returns false for every input as written, so getChartDetails, getChartRecommendationDetails
	 * and getPivotChartDetails always take their within-limit branch.
	 */
	public static boolean isCellCountExceeded(Worksheet sheet, String dataRange, String seriesIn, JSONObject chartJSON, boolean isPivotChart)
			throws Exception {
		return false;
	}
	
	public static void notifyActionClientForServerClip(long branchName, String chartId) throws Exception {}
	
	public static void publishChart(Worksheet sheet, String chartId, String publicChartName, JSONObject response) throws Exception {}
	
	public static void publishChartForUndoRedo(WorkbookContainer workbookContainer, Worksheet sheet, String chartId, JSONObject response)
			throws Exception {}
	
	public static void saveAsImage(Worksheet sheet, String chartId, String publicChartName, boolean isRegenerate) throws Exception {}
	
	public static void setChartsInfoInWorkBook(Workbook workbook, String sheetKey, String chartId, String dataRange, String docId)
			throws Exception {}
	
	public static void setCloneChartStyle(Workbook workbook, JSONObject chartStyle) throws Exception {}
	
	public static void unPublishChart(Worksheet sheet, String chartId, String publicChartName, JSONObject response) throws Exception {}
	
	public static void updateChart(Chart chart, String docId) throws Exception {}
	
	public static void updateChartPosition(Worksheet sheet, String chartId, JSONObject position) throws Exception {}
	
	public static void updateVirtualChartInfo(long chartId, String docId, String dataRange) throws Exception {}
	
	public static void writeChartStyleInfoIntoRedis(long branchName, String chartId, JSONObject chartStyle) throws Exception {}
}
