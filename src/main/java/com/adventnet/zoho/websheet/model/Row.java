/*
 * One row of a Worksheet. It holds cells in a list indexed by column, where null marks a gap and a
 * cell's getOffset adds to the count of columns it accounts for, plus a style name, visibility and
 * repeat count. getOrCreateCell pads or splits entries so the requested column gets its own cell.
 * getCellCount, getOptimalHeight and getHeight derive sizes from cells, column info and row style.
 * The notifying setters call notifySheet before they store a value.
 */
package com.adventnet.zoho.websheet.model;

import com.adventnet.zoho.websheet.model.style.Pattern;
import com.adventnet.zoho.websheet.model.util.RangeUtil;
import com.adventnet.zoho.websheet.model.util.SheetUtils;

import app.sheet.format.CellStyle2;
import app.sheet.format.TableRowStyle;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

public class Row implements Cloneable {

	public static Logger LOGGER = Logger.getLogger(Row.class.getName());
	int repeatCount = 1; //1 is the default value
	String styleName;
        String defaultCellStyleName;
	String visibility;

	Worksheet sheet;

	List cells;

	int index;

	public Row(Worksheet sheet, int index) {
		setSheet(sheet);
		this.index = index;
		cells = new ArrayList();

	}

	/**
	 * Does nothing without a sheet. When the row repeats, the sheet is asked for the row at index
	 * + 1 before being marked dirty.
	 */
	private void notifySheet() {
		if ((sheet != null)) {
			if (getRepeatCount() > 1) {
				sheet.getOrCreateRow(getIndex() + 1);
			}
			sheet.setDirty(true);
		}
	}

	/**
	 * Shallow copy: the new row shares this row's cell list and only its sheet is changed. Use
	 * clone for a separate list.
	 */
	public Row cloneForSheet(Worksheet ws) {

		Row row = null;
		try {
			row = (Row) super.clone();
			row.sheet = ws;
		}
		catch (CloneNotSupportedException e) {
			LOGGER.severe("Row can't clone");
		}
		return row;

	}

	public void applyPattern(Pattern pattern) {
		int rowIndex = this.getIndex();
		RangeUtil.getCellsWithPattern(sheet, rowIndex, 0, rowIndex, 255, pattern);
	}

	/**
	 * Pads with nulls up to the cell's column index. Example: size 2 and column 5 add nulls at 2
	 * to 4 and the cell at 5. When the list already reaches that column, the cell is appended at
	 * the end.
	 */
	void addCell(Cell cell) {
		int size = cells.size();
		int columnIndex = cell.getColumnIndex();
		for (int i = size; i < columnIndex; i++) {
			cells.add(null);
		}
		cells.add(cell);
	}

	/**
	 * Each non-null cell is cloned and pointed at the new row, and null gaps are kept so column
	 * positions match the original.
	 */
	public Row clone() {
		Row row = null;
		try {
			row = (Row) super.clone();
			if (cells != null) {
				row.cells = new ArrayList();
				int size = cells.size();
				for (int i = 0; i < size; i++) {
					Cell cell = (Cell) cells.get(i);
					Cell cl = cell != null ? cell.clone() : null;
					if (cl != null) {
						cl.setRow(row);
					}
					row.cells.add(cl);
				}
			}
		}
		catch (CloneNotSupportedException e) {
			LOGGER.severe("Row can't clone");
		}
		return row;
	}

	/**
	 * Returns at once when the slot already holds a cell. Otherwise it appends cells or splits a
	 * preceding cell whose offset covers index, and stores the result at index.
	 */
	synchronized Cell getOrCreateCell(int index) {
		boolean createNewCell = true;
		Column column = sheet.getOrCreateColumn(index);
		Cell cell = null;
		// Example: 3 entries whose last getOffset is 1 give cellCount 3. Index 6 then adds a
		// filler CellImpl for column 3 with setDecimalPlaces(3), followed by the new cell. An
		// index inside the last cell's offset clears createNewCell so the split step runs.
		if (index >= cells.size()) {
			int cellCount = getCellCount();
			if (index > cellCount) {
				Cell cl = new CellImpl(this, sheet.getOrCreateColumn(cellCount));
				addCell(cl);
				cl.setDecimalPlaces(index - cellCount);
			}
			else {
				createNewCell = false;
			}
			cell = new CellImpl(this, column);
			addCell(cell);
		}
		else {
			cell = (Cell) cells.get(index);
		}

		if ((cell != null) && createNewCell) {
			return cell;
		}
		else {
			// split a preceding repeated cell that covers this index
			Cell cl = null;
			// Example: the nearest non-null cell on the left is at column 2 with offset 5, and
			// index is 4. Since 5 > 4 - 2, the clone gets setDecimalPlaces(3), and the original
			// gets setDecimalPlaces(5 minus the clone's getOffset()).
			for (int i = index - 1; i >= 0; i--) {
				cl = getCell(i);
				if (cl != null) {
					break;
				}
			}
			if ((cl != null) && (cl.getOffset() > (index - cl.getColumnIndex()))) {
				int offset = cl.getOffset();
				cell = cl.clone();
				cell.setColumn(column);
				cell.setDecimalPlaces(offset - (index - cl.getColumnIndex()));
				cl.setDecimalPlaces(offset - cell.getOffset());
			}
			else {
				if (cell == null) {
					cell = new CellImpl(this, column);
				}
			}
			cells.set(index, cell);
			return cell;
		}
	}

	/**
	 * List size plus the last entry's getOffset minus one. Example: 4 entries with a last offset
	 * of 3 give 6. An empty list or a null last entry gives the plain size.
	 */
	public int getCellCount() {
		int size = cells.size();
		if (size > 0) {
			Cell cell = ((Cell) cells.get(size - 1));
			if (cell != null) {
				int dc = cell.getOffset() - 1;
				size = size + dc;
			}
		}
		return size;
	}

	/**
	 * Steps through columns 0 to the sheet's last column by the span from getCellInfo, capping it
	 * at the column range's repeat count for unstyled or missing cells. The maximum is taken over
	 * each cell's getDecimalCount, or for a missing cell the header text style's line height, else
	 * the default style index. It returns the default when no value above 0 is found.
	 */
	public int getOptimalHeight() {
		int optimalHeight = getSheet().getWorkbook().getDefaultStyleIndex();
		int tOptimalHeight = 0;
		int foundMaxHeight = 0;

		int total_col_iteration = getSheet().getLastColumn();
		int curr_col_load = 0;

		while (curr_col_load < total_col_iteration) {
			CellRange cellRange = getSheet().getCellInfo(getIndex(), curr_col_load);
			Cell curr_cell = cellRange.getCell();

			int repeatCount = cellRange.getRowSpan();
			int rH, cVH;

			if (curr_cell != null) {
				cVH = curr_cell.getDecimalCount();
				if (curr_cell.getStyleName() == null) {
					// limit the span to the column range
					int maxRepZ = getSheet().getColumnRange(curr_col_load).getRepeatCount();
					if (repeatCount >= maxRepZ) {
						repeatCount = maxRepZ;
					}
				}
			}
			else {
				cVH = getSheet().getWorkbook().getDefaultStyleIndex();

				// Check if the column style nullify the hardcoded
				ColumnInfo2 info = getSheet().getColumnRange(curr_col_load);
				ColumnHeader header = info.getColumnHeader();
				if (header != null) {
					CellStyle2 style = header.getCellStyleCopy();
					if (style != null && style.getTextStyle() != null) {
						cVH = CellImpl.lineHeight(CellImpl.createPaint(getSheet().getWorkbook(), style));
					}
				}
				int maxRepZ = info.getRepeatCount();
				if (repeatCount >= maxRepZ) {
					repeatCount = maxRepZ;
				}
			}
			curr_col_load += repeatCount;
			rH = (cVH > tOptimalHeight) ? cVH : tOptimalHeight;
			tOptimalHeight = rH;
			if (foundMaxHeight < rH) {
				foundMaxHeight = rH;
			}
		}
		return (foundMaxHeight > 0) ? foundMaxHeight : optimalHeight;

	}

	public Cell getCell(int index) {

		// Null when the sheet has no column at index or the list is shorter than index.
		if ((getSheet().getColumn(index) != null) && (index < getCells().size())) {
			return (Cell) getCells().get(index);
		}

		return null;
	}

	public List getCells() {
		return this.cells;
	}

	/**
	 * A "collapse" row has height 0. A row style with a height is converted by
	 * SheetUtils.toPixels(height, 100) and raised to at least the default when optimal height is
	 * on. Otherwise the workbook's default style index is returned.
	 */
	public int getHeight() {
		if ("collapse".equals(getVisibility())) {
			return 0;
		}

		int defaultStyleHeight = getSheet().getWorkbook().getDefaultStyleIndex();

		int fh = defaultStyleHeight;
		TableRowStyle rowStyle = this.getRowStyle();
		if ((rowStyle != null) && (rowStyle.getRowHeight() != null)) {
			int rhpx = SheetUtils.toPixels(rowStyle.getRowHeight(), 100);
			if (rowStyle.isUseOptimalRowHeight()) {
				rhpx = Math.max(rhpx, defaultStyleHeight);
			}
			fh = rhpx;
		}
		return fh;

	}

	public String getStyleName() {
		return (this.styleName != null) ? this.styleName : "default_ro";
	}

	public TableRowStyle getRowStyleCopy() {
		TableRowStyle columnStyle = getRowStyle();
		return (columnStyle != null) ? columnStyle.clone() : columnStyle;
	}

	/**
	 * When the workbook has no style of this name, the default row style is given this name and
	 * passed to addColumnCellStyle before being returned.
	 */
	public TableRowStyle getRowStyle() {
		String styleName = getStyleName();
		Workbook wb = getSheet().getWorkbook();
		TableRowStyle columnStyle = wb.getRowStyle(styleName);

		if (columnStyle == null) {
			LOGGER.log(Level.INFO, "Engine : RowStyle found null. StyleName : {0}", styleName);
			columnStyle = getSheet().getWorkbook().getDefaultRowStyle();
			columnStyle.setStyleName(styleName);
			wb.addColumnCellStyle(columnStyle);
		}

		return columnStyle;
	}

	public int getRepeatCount() {
		return this.repeatCount;
	}

	public Worksheet getSheet() {
		return sheet;
	}

	public String getVisibility() {
		return (this.visibility != null) ? this.visibility : "visible";
	}

	void setCells(List cells) {
		this.cells = cells;
	}

	public void setDefaultCellStyleName(String defaultCellStyleName) {
		notifySheet();
		this.defaultCellStyleName = defaultCellStyleName;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public void setRowStyle(TableRowStyle rowStyle) {
		applyRowStyle(rowStyle, true);
	}

	/** Reads this row's index again from its place in the sheet's row list, which shifts when rows are inserted or deleted. */
	public void refresh() {
		if (sheet != null) {
			int i = sheet.getRows().indexOf(this);
			if (i >= 0) {
				index = i;
			}
		}
	}

	public int getIndex() {
		return this.index;
	}

	/**
	 * Each call renames the passed style in place to "temp" plus a random UUID and registers it,
	 * so the row gets a style entry of its own.
	 */
	public void applyRowStyle(TableRowStyle rowStyle, boolean notify) {
		if (notify) {
			notifySheet();
		}
		rowStyle.setStyleName("temp" + UUID.randomUUID());
		getSheet().getWorkbook().addColumnCellStyle(rowStyle);
		styleName = rowStyle.getStyleName();
	}

	public void setRepeatCount(int repeatCount) {
		// Counts below 1 are stored as 1, which keeps notifySheet from treating the row as
		// repeated.
		this.repeatCount = (repeatCount < 1) ? 1 : repeatCount;
	}

	public void setSheet(Worksheet sheet) {
		this.sheet = sheet;
	}

	public void setStyleName(String styleName) {
		notifySheet();
		this.styleName = styleName;
	}

	public String toString() {
		return "Row : " + index + " : repeated : " + repeatCount;
	}

	/**
	 * Unlike setStyleName, skips notifySheet, so the sheet is not marked dirty.
	 */
	public void setStyleNameSilently(String styleName) {
		this.styleName = styleName;
	}

	public void setVisibilityAndNotify(String visibility) {
		setVisibility(visibility, true);
	}

	public void setVisibility(String visibility, boolean notify) {
		if (notify) {
			notifySheet();
		}
		this.visibility = visibility;
	}

	/**
	 * Has no sheet and index 0, so notifySheet does nothing until setSheet is called.
	 */
	public Row() {
		cells = new ArrayList();
	}
}
