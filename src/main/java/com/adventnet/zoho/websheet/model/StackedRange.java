/*
 * Presents a list of 2-D arrays as one array by stacking them top to bottom or side by side. The
 * size along the stacking axis is the sum of the parts, and the size across it is the largest
 * part. getValueAt finds the part that holds a position by subtracting each part's extent in turn.
 * Positions inside the bounding box but past a shorter part read as the undefined value; positions
 * outside it read as the VALUE error.
 */
package com.adventnet.zoho.websheet.model;

import java.util.Iterator;
import java.util.List;

import app.sheet.CellReferenceUtils;

/**
 * This class represents a stacked range.<br>
 * An instance of this class is formed by combining a list of ranges stacked either vertically or horizontally
 */
public class StackedRange implements ZArrayI {

	/**
	 * Elements must implement ZArrayI, since every method casts them. The list must not be empty,
	 * because max().getAsInt() throws on an empty stream.
	 */
	protected final List ranges;
	private final StackDirection direction;
	public StackedRange(List ranges, StackDirection direction) {
		this.ranges = ranges;
		this.direction = direction;
	}
	@Override
	public int getColumnCount() {
		switch (direction) {
		case VERTICAL:
			return ranges.stream().mapToInt(i -> ((ZArrayI) i).getColumnCount()).max().getAsInt();
		case HORIZONTAL:
			return ranges.stream().mapToInt(i -> ((ZArrayI) i).getColumnCount()).sum();
		}
		return 0;
	}
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null) {
			return false;
		}
		if (getClass() != o.getClass()) {
			return false;
		}
		StackedRange other = (StackedRange)o;
		if (ranges == null) {
			if (other.ranges != null) {
				return false;
			}
		}
		else if (!ranges.equals(other.ranges)) {
			return false;
		}
		if (direction != other.direction) {
			return false;
		}
		return true;
	}
	@Override
	public int getRowCount() {
		switch (direction) {
		case VERTICAL:
			return ranges.stream().mapToInt(i -> ((ZArrayI) i).getRowCount()).sum();
		case HORIZONTAL:
			return ranges.stream().mapToInt(i -> ((ZArrayI) i).getRowCount()).max().getAsInt();
		}
		return 0;
	}
	public List getRanges() {
		// Returns an immutable copy, so callers can't change this range through it; Guava's copyOf
		// rejects null elements.
		return com.google.common.collect.ImmutableList.copyOf(ranges);
	}
	@Override
	public int getSize() {
		return getRowCount() * getColumnCount();
	}
	@Override
	public Object getValueAt(int row, int column) {
		
		if(!isInBounds(row, column)) {
			return CellValue.of(Cell.Type.ERROR, new Throwable(CellReferenceUtils.getErrorText(Cell.Error.VALUE)));
		}
		switch (direction) {
		case VERTICAL: {
			// Trace: take parts of 2 and 3 rows, with 4 and 2 columns. For row 3 the first part
			// fails (3 >= 2) and offSet becomes 2, so the second part gives local row 1. Column 1
			// reads that part at (1,1); column 3 is past its 2 columns and returns the undefined
			// value.
			int offSet = 0;
			for (int i = 0; i < ranges.size(); i++) {
				ZArrayI arr = (ZArrayI) ranges.get(i);
				int rowSize = arr.getRowCount();
				if (row - offSet < rowSize) {
					if (column < arr.getColumnCount()) {
						return arr.getValueAt(row - offSet, column);
					}
					else {
						return CellValue.undefinedValue;
					}
				}
				else if (row - (offSet = offSet + rowSize) < 0) {
					break;
				}
			}
			break;
		}
		case HORIZONTAL: {
			// The same walk along columns: offSet grows by each part's column count until the
			// column falls inside a part, then the row is checked against that part's row count.
			int offSet = 0;
			for (Iterator iterator = ranges.iterator(); iterator.hasNext(); ) {
				ZArrayI arr = (ZArrayI) iterator.next();
				int columnSize = arr.getColumnCount();
				if (column - offSet < columnSize) {
					if (row < arr.getRowCount()) {
						return arr.getValueAt(row, column - offSet);
					}
					return CellValue.undefinedValue;
				}
				else if (column - (offSet = offSet + columnSize) < 0) {
					break;
				}
			}
		}
		}
		return CellValue.of(Cell.Type.ERROR, new Throwable(CellReferenceUtils.getErrorText(Cell.Error.VALUE)));
	}
	@Override
	public int hashCode() {
		// Sums the parts' hashes, then mixes in the direction. Equal lists give equal sums, which
		// keeps this consistent with equals.
		int result = 1;
		for (Iterator iterator = ranges.iterator(); iterator.hasNext(); ) {
			ZArrayI arr = (ZArrayI) iterator.next();
			result += arr.hashCode();
		}
		result = 31 * result + ((direction == null) ? 0 : direction.hashCode());
		return result;
	}
	public StackDirection getDirection() {
		return direction;
	}
	@Override
	public boolean isInBounds(int row, int column) {
		// Compares against the stacked counts, so a cell inside the bounding box is in bounds even
		// where its own part is shorter.
		return getRowCount() > row && getColumnCount() > column;
	}
	public boolean containsCell(Worksheet sheet, int row, int column) {
		// Searches the parts, recursing through nested stacks; parts of any other ZArrayI type
		// never match.
		for(ZArrayI range : (List<ZArrayI>)ranges) {
			if(range instanceof Range2) {
				if(((Range2)range).containsCellAt(sheet, row, column)) {
					return true;
				}
			}
			else if(range instanceof StackedRange) {
				if(((StackedRange)range).containsCell(sheet, row, column)) {
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public String toString()
	{
		return ranges.toString() +" "+direction;
	}

	public enum StackDirection {
		VERTICAL, HORIZONTAL;
	}

}
