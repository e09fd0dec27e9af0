package app.find;

import com.adventnet.zoho.websheet.model.CellLocation;
import com.adventnet.zoho.websheet.model.Workbook;
import com.adventnet.zoho.websheet.model.Worksheet;
import com.adventnet.zoho.websheet.model.actions.findAndReplace.FindScope;
import com.adventnet.zoho.websheet.model.util.Utility;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import app.sheet.CellRange;

/**
 * Search settings. Value and formula matching are on by default, annotation matching off.
 */
public class SearchOptions {

	/** Reverse */
	private boolean reverse = false;

	/** case sensitive **/
	private boolean caseSensitive = false;

	private boolean matchEntireCell = false;

	private boolean searchValues = false;

	/** find in hidden rows/cols? */
	private boolean searchHidden = false;

	/** flag to mark if the ranges are searched in parallel */
	private boolean parallel = false;

	private boolean matchValue = true;
	private boolean matchFormula = true;
	private boolean matchAnnotation = false;

	private final String searchText;
	private CellLocation activeCell;
	private FindScope scope;

	/**
	 * Options for find/search
	 * 
	 * @param searchText
	 *            The String to be searched
	 * @param activeCell
	 *            The Cell from where the search should begin
	 * @param scope
	 *            The scope of search
	 */
	public SearchOptions(String searchText, CellLocation activeCell, FindScope scope) {
		// All three arguments are required; empty text, a null cell or a null scope throws
		// IllegalArgumentException.
		if (searchText == null || searchText.length() == 0) {
			throw new IllegalArgumentException("search text can not be empty");
		} else if (activeCell == null) {
			throw new IllegalArgumentException("active cell can not be null");
		} else if (scope == null) {
			throw new IllegalArgumentException("find-scope can not be null");
		}
		this.searchText = searchText;
		this.activeCell = activeCell;
		this.scope = scope;
	}

	/**
	 * Starts at 0, 0 and passes the sheet's row count and then its column count as the end bounds.
	 */
	private static CellRange sheetRange(Worksheet sheet) {
		int lastRow = sheet.getRowCount();
		int lastCol = sheet.getColumnCount();
		
		CellRange range = new CellRange(sheet.getSheetKey(), 0, 0, lastRow, lastCol);
		return range;
		
	}

	/**
	 * Hidden sheets are left out, so a list index can differ from a sheet index once any sheet is
	 * hidden.
	 */
	private static List<CellRange> workbookRanges(Workbook wb) {
		List<CellRange> result = new ArrayList<>();
		for (Worksheet sheet : wb.getSheets()) {
			if (!sheet.isHidden()) {
				CellRange range = sheetRange(sheet);
				result.add(range);
			}
		}
		return result;
	}

	/**
	 * Creates and returns Non null SearchOptions object
	 * 
	 * @param sheet
	 *            The sheet in which to search
	 * @param row
	 *            The activeCell row index
	 * @param column
	 *            The activeCell column index
	 * @param traverseMode
	 *            The traverseMode from where the search should begin
	 * @param searchString
	 *            The String to be searched
	 * @param isCaseSensitive
	 *            true for a case sensitive search, false for a non
	 *            case-sensitive search
	 * @return SearchOptions object
	 * @throws IllegalArgumentException
	 *             if strings are empty or null
	 */
	public static SearchOptions create(Worksheet sheet, int row, int column, int traverseMode, String searchString, boolean isCaseSensitive, boolean entireCellContentMatch, boolean forward) {
		// Only -1 is rejected here; any other mode goes to getZSFindScopeForAction.
		if (traverseMode == -1) {
			throw new IllegalArgumentException("traverse mode can not be null");
		}

		FindScope zsMode = FindScope.getZSFindScopeForAction(traverseMode);

		// Negative coordinates are clamped to 0 before the active cell is looked up.
		if (row < 0) {
			row = 0;
		}
		if (column < 0) {
			column = 0;
		}
		CellLocation ref = sheet.getCellInfo(row, column);
		// The search string is URL-decoded before the constructor checks it for emptiness.
		String temp = Utility.urlDecode(searchString);
		SearchOptions so = new SearchOptions(temp, ref, zsMode);
		so.setCaseSensitive(isCaseSensitive);
		so.setMatchEntireCell(entireCellContentMatch);
		// forward is stored inverted as reverse.
		so.setReverse(!forward);
		return so;
	}

	/** Applies and returns search scope */
	public static List<CellRange> restrictToScope(FindScope scope, List<CellRange> ranges, CellLocation activeCell) {
		List<CellRange> result = new ArrayList<>();
		switch (scope) {
		// Ranges are clamped in place, so the caller's CellRange objects change. Null or empty
		// ranges give an empty list.
		case RANGE:
			if (ranges != null && !ranges.isEmpty()) {
				result.addAll(ranges);
				// clamp range
				result.forEach(range -> clampRange(range, activeCell));
			}
			break;
		case ROW: {
			// find and replace in row

			int lastCols = activeCell.getSheet().getColumnCount();
			int lastRows = activeCell.getSheet().getRowCount();

			// ranges must be non-null here. With none, one band is built at activeCell.getColumn()
			// spanning 0 to getColumnCount(); a value past getRowCount() gives an empty list.
			if (ranges.isEmpty()) {
				if (activeCell.getColumn() > lastRows)
					break;
				else result.add(
						new CellRange(activeCell.getSheet().getSheetKey(), activeCell.getColumn(), 0, activeCell.getColumn(), lastCols));
				return result;
			}
			// Each band keeps getFirstCol()..getLastCol() capped at getRowCount() and is widened
			// to 0..getColumnCount(); bands starting past getRowCount() are dropped. Example: with
			// 100 rows, 90..120 becomes 90..100.
			result = ranges.stream().filter(r -> r.getFirstCol() <= lastRows)
					.map(r -> new CellRange(r.getSheetName(), r.getFirstCol(), 0, Math.min(r.getLastCol(), lastRows), lastCols))
					.collect(Collectors.toList());
			return result;
		}
		case COLUMN: {
			// find and replace in column
			List<CellRange> colRanges = new ArrayList<>();
			int lastCols = activeCell.getSheet().getColumnCount();
			int lastRows = activeCell.getSheet().getRowCount();

			// Mirrors ROW using getRow(), getFirstRow() and getLastRow(), capped at
			// getColumnCount(); ranges must be non-null here too.
			if (ranges.isEmpty()) {
				if (activeCell.getRow() > lastCols)
					return colRanges;
				else colRanges.add(new CellRange(activeCell.getSheet().getSheetKey(), 0, activeCell.getRow(), lastRows, activeCell.getRow()));
				return colRanges;
			}
			ranges.stream().filter(r -> r.getFirstRow() <= lastCols).forEach(r -> {
				// A band ending past getColumnCount() is cut to getColumnCount().
				if (r.getLastRow() > lastCols) colRanges
						.add(new CellRange(r.getSheetName(), 0, r.getFirstRow(), lastRows, lastCols));
				else
					colRanges.add(new CellRange(r.getSheetName(), 0, r.getFirstRow(), lastRows, r.getLastRow()));
			});
			return colRanges;
		}
		case SHEET:
			// find and replace in sheet
			result.add(sheetRange(activeCell.getSheet()));
			break;
		case WORKBOOK:
			// find and/or replace in workbook
			result.addAll(workbookRanges(activeCell.getSheet().getWorkbook()));
			break;
		default:
			throw new IllegalArgumentException();
		}
		return result;
	}

	/**
	 * Caps each bound in place at the count of the sheet the range names. Example: with
	 * getRowCount() 50, getFirstCol() 60 becomes 50.
	 */
	private static void clampRange(CellRange range, CellLocation cellInfo) {
		Worksheet sheet = cellInfo.getSheet().getWorkbook().getSheetByRef(range.getSheetName());

		int lastRow = sheet.getRowCount();
		int lastCol = sheet.getColumnCount();

		int firstCol = range.getFirstCol();
		int firstRow = range.getFirstRow();

		int lastColumn = range.getLastCol();
		int lastRow1 = range.getLastRow();

		if (firstCol > lastRow) { range.setFirstCol(lastRow);	}
		if (firstRow > lastCol) { range.setFirstRow(lastCol); }

		if (lastColumn > lastRow) { range.setLastCol(lastRow); }
		if (lastRow1 > lastCol) { range.setLastRow(lastCol); }
	}

	public CellLocation getActiveCell() { return activeCell; }

	public FindScope getScope() { return scope; }

	public String getSearchText() { return searchText; }

	boolean isReverse() { return reverse; }

	boolean isParallel() { return parallel; }

	boolean isMatchAnnotation() { return matchAnnotation; }

	boolean isMatchValue() { return matchValue;	}

	boolean isMatchFormula() { return matchFormula;	}

	public boolean isCaseSensitive() { return caseSensitive; }

	boolean isMatchEntireCell() { return matchEntireCell; }

	public void setReverse(boolean reverse) { this.reverse = reverse; }

	public void setParallel(boolean parallel) { this.parallel = parallel; }

	public void setSearchHidden(boolean searchHidden) { this.searchHidden = searchHidden; }

	public void setCaseSensitive(boolean caseSensitive) { this.caseSensitive = caseSensitive; }

	public void setMatchEntireCell(boolean matchEntireCell) { this.matchEntireCell = matchEntireCell; }
}
