/*
 * Finds cells whose value, locked or spanned display text, or annotation contains or equals the
 * search text inside a list of ranges. search turns the scope and active cell into a start
 * position. searchRanges then loads the ranges into a RangeIterator2, seeks to that start and
 * walks the cells forward or backward, skipping hidden rows and collapsed columns, and stops at
 * the first hit. collectCell applies whichever match checks the options enable. When the options
 * ask for parallel search, every cell of every range is scanned with streams and all hits are
 * returned instead.
 */
package app.find;

import com.adventnet.zoho.websheet.model.AnnotationData;
import com.adventnet.zoho.websheet.model.CellImpl;
import com.adventnet.zoho.websheet.model.CellLocation;
import com.adventnet.zoho.websheet.model.ColumnHeader;
import com.adventnet.zoho.websheet.model.RowPlacement;
import com.adventnet.zoho.websheet.model.Worksheet;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.IntStream;

import app.sheet.CellRange;

public class CellFinder {

	/** The search options */
	private SearchOptions options;

	/** flag to mark if all the ranges are traversed */
	private boolean wrapped = false;

	public CellFinder(SearchOptions options) {
		this.options = options;
	}

	/**
	 * Returns an empty list for a null cell or a cell with no match, otherwise one result
	 * recording which checks matched, so callers can always addAll the outcome.
	 */
	private List<SearchResult2> collectCell(CellLocation cellInfo) {
		List<SearchResult2> result = new ArrayList<>();
		if (cellInfo.getCell() != null) {
			SearchResult2 temp = new SearchResult2();
			temp.setCellLocation(cellInfo);
			if (options.isMatchValue()) {
				matchValue(temp);
			}
			if (options.isMatchFormula()) {
				matchFormula(temp);
			}
			if (options.isMatchAnnotation()) {
				matchAnnotation(temp);
			}
			if (temp.isValueMatched() || temp.isFormulaMatched() || temp.isAnnotationMatched()) {
				result.add(temp);
			}
		}
		return result;
	}

	/**
	 * position holds a range index, then a row and a column in sheet coordinates. The row is
	 * compared with the range's getFirstCol/getLastCol and the column with getFirstRow/getLastRow,
	 * matching how the iterator is sized below.
	 */
	private List<SearchResult2> searchRanges(List<CellRange> blockList, int[] position) {
		// The parallel path ignores position and direction and leaves wrapped unchanged.
		if (options.isParallel()) {
			return searchParallel(blockList);
		}

		List<SearchResult2> result = new ArrayList<>();
		RangeIterator2 iter = new RangeIterator2();
		blockList.stream().forEach(range -> {
			// addRange takes inclusive sizes, so last minus first is passed: bounds 10..20 give
			// size 10, i.e. 11 positions.
			iter.addRange(range.getLastCol() - range.getFirstCol(), range.getLastRow() - range.getFirstRow());
		});

		// [rangeIndex,rowIndex,columnIndex]
		int rangeIndex = 0;

		int rowIndex = position[1];
		int columnIndex = position[2];

		// When true, the start cell is consumed by one advance before the loop, so searching
		// begins at the next cell and reaches the start cell last.
		boolean step = false;

		// A range index past the list starts at the first cell of range 0; in reverse the extra
		// advance wraps from there to the last cell of the last range.
		if (position[0] >= blockList.size()) {
			if (!options.isReverse()) {
				rangeIndex = 0;
				rowIndex = 0;
				columnIndex = 0;
				step = false;
			} else {
				rangeIndex = 0;
				rowIndex = 0;
				columnIndex = 0;
				step = true;
			}
		} else {
			// clamp the start position to the end of its range
			if (rowIndex > blockList.get(position[0]).getLastCol()) {
				// A row beyond the range is clamped to the range's last cell; forward then steps
				// past it (wrapping), while reverse searches that clamped cell first.
				rangeIndex = rangeIndex + position[0];
				rowIndex = blockList.get(position[0]).getLastCol();
				columnIndex = blockList.get(position[0]).getLastRow();
				if (!options.isReverse()) {
					step = true;
				} else {
					step = false;
				}
			} else {
				if (columnIndex > blockList.get(position[0]).getLastRow()) {
					rangeIndex = rangeIndex + position[0];
					columnIndex = blockList.get(position[0]).getLastRow();
					if (!options.isReverse()) {
						step = true;
					} else {
						step = false;
					}
				} else {
					rangeIndex = rangeIndex + position[0];
					step = true;
				}
			}
			// convert to offsets relative to the start of the range
			if (rowIndex < blockList.get(position[0]).getFirstCol()) {
				if (!options.isReverse()) {
					rowIndex = 0;
					columnIndex = 0;
					step = false;
				} else {
					rowIndex = 0;
					columnIndex = 0;
				}
			} else {
				if (columnIndex < blockList.get(position[0]).getFirstRow()) {
					rowIndex = rowIndex - blockList.get(position[0]).getFirstCol();
					if (!options.isReverse()) {
						columnIndex = 0;
						step = false;
					} else {
						columnIndex = 0;
					}
				} else {
					// Example: range rows 10..20, columns 2..5, start (12,3) gives offsets (2,1);
					// with step set, forward begins at (12,4) and reverse at (12,2).
					rowIndex = rowIndex - blockList.get(position[0]).getFirstCol();
					columnIndex = columnIndex - blockList.get(position[0]).getFirstRow();
				}
			}

		}

		// seek throws if an offset exceeds the range sizes, and it also resets the anchor and step
		// count.
		iter.seek(rangeIndex, rowIndex, columnIndex);

		iter.setForward(!options.isReverse());

		if (step) {
			// reset after the extra advance zeroes steps and clears the end and wrap flags, so the
			// full cell count is still available to the loop.
			iter.advance();
			iter.reset();
		}
		// advance returns false once steps reach the total cell count, so a search without a hit
		// visits the whole list once, wrapping past the end.
		while (iter.advance()) {
			int range = iter.getLastRange();
			int row = iter.getLastRow();
			int col = iter.getLastOffset();

			CellRange r = blockList.get(range);
			int absRow = r.getFirstCol() + row;
			// The sheet is looked up by the range's sheet name through the active cell's workbook,
			// so ranges may span several sheets.
			Worksheet sheet = options.getActiveCell().getSheet().getWorkbook().getSheetByRef(r.getSheetName());

			RowPlacement loc = sheet.getRowRange(absRow);
			if (loc.getRow() == null) {
				continue;
			}
			// skipSegment counts the rest of a hidden row as steps and moves past it, so such a
			// row costs one iteration instead of one per cell.
			if ("collapse".equals(loc.getRow().getVisibility())
					|| "filter".equals(loc.getRow().getVisibility())) {
				iter.skipSegment();
				continue;
			}

			int absCol = r.getFirstRow() + col;
			ColumnHeader column = sheet.getColumnInfo(absCol);
			// Only a collapsed column is skipped, and only its single cell.
			if (column != null && "collapse".equals(column.getVisibility())) {
				continue;
			}

			CellLocation cellInfo = sheet.getCellInfo(absRow, absCol);
			if (cellInfo != null) {
				result.addAll(collectCell(cellInfo));
			}
			if (!options.isParallel()) {
				// In the sequential walk the loop stops at the first cell that yields a result, so
				// at most one result is returned.
				if (!result.isEmpty()) {
					break;
				}
			}

		}

		// Records whether the walk passed from the end of the last range back to the beginning.
		wrapped = iter.isWrapped();
		return result;
	}

	/**
	 * Annotations are only tested with containsText; the entire-cell option does not apply to
	 * them.
	 */
	private void matchAnnotation(SearchResult2 temp) {
		AnnotationData annotationData = temp.getCellLocation().getCell().getAnnotation();
		if (annotationData != null) {
			String value = annotationData.getContent();
			if (value != null && value.length() != 0) {
				if (containsText(value)) {
					temp.setAnnotationMatched(true);
				}
			}
		}
	}

	private void matchValue(SearchResult2 temp) {
		// The value is rendered with the cell's own locale before matching; an empty rendering
		// never matches.
		String value = temp.getCellLocation().getCell().getValue().getValueString(temp.getCellLocation().getCell().getLocale());
		if (value == null || value.length() == 0) {
			return;
		}
		boolean match = options.isMatchEntireCell() ? equalsText(value) : containsText(value);
		if (match) {
			temp.setValueMatched(true);
		}
	}

	private void matchFormula(SearchResult2 temp) {
		// Only locked or spanned cells are tested, using their display string; for spanned cells
		// the first and last characters are dropped first.
		boolean isSpanned = ((CellImpl) temp.getCellLocation().getCell()).isSpanned();
		boolean isLocked = temp.getCellLocation().getCell().isLocked();
		if (isLocked || isSpanned) {
			String value = temp.getCellLocation().getCell().getDisplayString();
			if (value == null || value.length() == 0) {
				return;
			}
			if (((CellImpl) temp.getCellLocation().getCell()).isSpanned()) {
				value = value.substring(1, value.length() - 1);
			}
			boolean matchFormula = options.isMatchEntireCell() ? equalsText(value) : containsText(value);
			if (matchFormula) {
				temp.setFormulaMatched(true);
			}
		}
	}

	/**
	 * Scans every visible cell of every range regardless of the active cell, flattening per-row
	 * and per-range lists into one list of all hits.
	 */
	private List<SearchResult2> searchParallel(List<CellRange> blocks) {

		return blocks.parallelStream().map(r -> {
			Worksheet sheet = options.getActiveCell().getSheet().getWorkbook().getSheetByRef(r.getSheetName());
			return IntStream.rangeClosed(r.getFirstCol(), r.getLastCol()).parallel()
					.filter(row -> {
						RowPlacement loc = sheet.getRowRange(row);
						// Rows without a row object are dropped here just as the sequential walk
						// skips them.
						boolean collapsed = loc.getRow() == null
								|| "collapse".equals(loc.getRow().getVisibility())
								|| "filter".equals(loc.getRow().getVisibility());

						return !collapsed;
					}).mapToObj(row -> IntStream.rangeClosed(r.getFirstRow(), r.getLastRow()).filter(col -> {
						ColumnHeader header = sheet.getColumnInfo(col);
						boolean collapsed = header != null && "collapse".equals(header.getVisibility());
						return !collapsed;
					}).mapToObj(col -> sheet.getCellInfo(row, col)).filter(cellInfo -> cellInfo != null)
							.map(cellInfo -> {
								List<SearchResult2> result = new ArrayList<>();
								if (cellInfo != null) {
									List<SearchResult2> body = collectCell(cellInfo);
									return body;
								}
								return result;
							}).filter(temp -> !temp.isEmpty()).collect(ArrayList<SearchResult2>::new, List::addAll, List::addAll))
					.filter(temp -> !temp.isEmpty()).collect(ArrayList<SearchResult2>::new, List::addAll, List::addAll);
		}).parallel().filter(temp -> !temp.isEmpty()).collect(ArrayList<SearchResult2>::new, List::addAll, List::addAll);

	}

	private boolean equalsText(String text) {
		// Non-breaking spaces in the cell text become plain spaces; the search text itself is not
		// normalized.
		text = normalizeSpaces(text);
		if (options.isCaseSensitive())
			return options.getSearchText().equals(text);
		else
			return options.getSearchText().equalsIgnoreCase(text);

	}

	private boolean containsText(String text) {
		// The case-insensitive path lowercases both strings with the default locale before the
		// substring test.
		text = normalizeSpaces(text);
		if (options.isCaseSensitive())
			return text.contains(options.getSearchText());
		else
			return text.toLowerCase().contains(options.getSearchText().toLowerCase());
	}

	static String normalizeSpaces(String text) {
		return text.replaceAll(Character.toString('\u00A0'), Character.toString(' '));
	}

	/**
	 * Walks thru the ranges and executes search based on the scope
	 * 
	 * @return list of SearchResult2 objects
	 */
	public List<SearchResult2> search(List<CellRange> ranges) {
		// Every scope passes the active cell's getColumn and getRow as slots 1 and 2; only
		// WORKBOOK uses a nonzero range index, and an unknown scope throws.
		switch (options.getScope()) {
		case RANGE:
			return searchRanges(ranges, new int[] { 0, options.getActiveCell().getColumn(), options.getActiveCell().getRow() });
		case WORKBOOK:
			// The active sheet's index is used as the range index; if it is at or past the list
			// size, searchRanges starts from the first cell.
			return searchRanges(ranges, new int[] { options.getActiveCell().getSheet().getSheetIndex(), options.getActiveCell().getColumn(), options.getActiveCell().getRow() });
		case ROW:
			return searchRanges(ranges, new int[] { 0, options.getActiveCell().getColumn(), options.getActiveCell().getRow() });
		case SHEET:
			return searchRanges(ranges, new int[] { 0, options.getActiveCell().getColumn(), options.getActiveCell().getRow() });
		case COLUMN:
			return searchRanges(ranges, new int[] { 0, options.getActiveCell().getColumn(), options.getActiveCell().getRow() });
		default:
			throw new IllegalArgumentException();
		}
	}

	/**
	 * Searches every sheet of the active cell's workbook, whole, from its first cell.
	 */
	public List<SearchResult2> searchAll() {
		// One range per sheet, bounded by the worksheet maximum indices.
		List<CellRange> ranges = new ArrayList<>();
		for (Worksheet sheet : options.getActiveCell().getSheet().getWorkbook().getSheets()) {
			ranges.add(new CellRange(sheet.getName(), 0, 0, Worksheet.MAX_COLUMN_INDEX, Worksheet.MAX_ROW_INDEX));
		}
		// Start [0,0,0] lies inside the first range, so step is set and the very first cell is
		// searched last.
		return searchRanges(ranges, new int[] { 0, 0, 0 });
	}

	public List<SearchResult2> searchActiveCell() {
		// Checks only the active cell, with no visibility checks, giving zero or one result.
		return collectCell(options.getActiveCell());
	}

}
