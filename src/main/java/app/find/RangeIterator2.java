package app.find;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

//A list of ranges implementation for efficiently walking thru the search range forward as well as backward.
// Call the add method inserting ranges in the required order using
// addRange(rowSize, columnSize). Call advance to get to the next valid
// position.
//
// For walking forward(default), the mechanism is simple - append the range in the required order
// and call advance()
// <code>
//      RangeIterator2 iterator2 = new RangeIterator2();
//      iterator2.addRange(5,6);
//      iterator2.advance()
//</code>
// For walking backward, the mechanism is more involved. In this case, call setForward(false)
// and further use seek(range,row,col) to go to the position from where we wish to iterate.
// <code>
//      RangeIterator2 iterator2 = new RangeIterator2();
//      iterator2.addRange(5,6);
//      iterator2.setForward(false); // for backward advancing
//      iterator2.seek(0,2,2)
//      iterator2.advance()
//      iterator2.advance()
//</code>
class RangeIterator2 {
	//[rangeIndex, rowIndex, columnIndex] 
	private int[] position = new int[] {0, 0, 0};

	/**
	 * Position returned by the latest successful advance(); null until then, and the getLast
	 * getters and skipSegment throw NoSuchElementException while it is null.
	 */
	private int[] last = null;
	// [rangeIndex, rowIndex, columnIndex]
	private int[] anchor = position.clone();

	// [rowSize,columnSize] of ranges
	private List<int[]> ranges = new ArrayList<int[]>();

	// iterate forward or backward
	private boolean forward = true;

	// progress is at end 
	private boolean atEnd = false;

	// progress has wrapped from end to beginning
	private boolean wrapped = false;

	//cell count of ranges
	private int cellCount;

	// number of steps from anchor, a step == advance()
	private int steps = 0;

	RangeIterator2() {

	}

	private void ensureLast() {
		if (last == null) {
			throw new NoSuchElementException();
		}
	}

	/**
	 * 
	 * Appends a range
	 * 
	 * @param rowSize
	 *            inclusive row size of range
	 * @param colSize
	 *            inclusive columns size of range
	 */
	void addRange(int rowSize, int colSize) {
		// Sizes are inclusive last-index offsets, so zero is valid and means a single row or
		// column.
		if (rowSize < 0 || colSize < 0) {
			throw new IllegalArgumentException("[rowSize, colSize] : " + "[" + rowSize + "," + colSize + "]");
		}
		ranges.add(new int[] {rowSize, colSize});
		// Example: addRange(2, 3) adds (2+1)*(3+1) = 12 cells.
		this.cellCount += (rowSize+1)*(colSize+1);
	}

	/**
	 *
	 * Skips the remaining cells of the row of the most recent successful
	 * call to advance().
	 *
	 */
	void skipSegment() {
		// Valid only after a successful advance().
		ensureLast();

		//offset anchor
		if (last[0] == anchor[0] && last[1] == anchor[1]) {
			if (forward) {
				// offset anchor if offest inside or at edge last
				//   last    anchor
				// x-----i----a
				//   last    anchor
				// x---a----i
				if (anchor[2] <= last[2]) { steps+=anchor[2]; }
			} else {
				if (anchor[2] >= last[2]) { steps+=ranges.get(anchor[0])[1]-anchor[2];}
			}
		}

		//advance position
		if (last[0] == position[0] && last[1] == position[1]) {
			if (forward) {
				int[] range = ranges.get(position[0]);
				// Forward jumps to the row's final column, counting the skipped cells, and
				// advance() then moves to the next row. Example: columnSize 5 at column 2 adds 3
				// steps plus 1 from advance(). Backward mirrors this toward column 0.
				steps += range[1] - position[2];
				position[2] = range[1];
				advance();
			} else {
				steps+=position[2];
				position[2] = 0;
				advance();
			}
		}
	}

	/**
	 *
	 * gets the column index of most recent successful call to
	 * advance()
	 */

	int getLastOffset() {
		ensureLast();
		return last[2];
	}

	/**
	 *
	 * the range index of most recent successful call to advance(), index of
	 * range corresponding to order in which they were added.
	 */

	int getLastRange() {
		ensureLast();
		return last[0];
	}

	/**
	 *
	 * the row index of most recent successful call to advance()
	 */

	int getLastRow() {
		ensureLast();
		return last[1];
	}

	/**
	 *
	 * gets whether the last successful call to advance() resulted in a
	 * wrap around.
	 */
	boolean isWrapped() {
		return wrapped;
	}

	/**
	 *
	 * Advances to the next cell of the ranges added via addRange(int, int),
	 * forward or backward.
	 * 
	 * @return true if the progress was advanced
	 */
	boolean advance() {
		//do not step further when all positions are traversed
		if (this.steps >= this.cellCount) {
			// steps counts from the seek anchor; at cellCount every cell has been returned once,
			// so this returns false and last stays as it was.
			return false;
		}

		//if at end wraparound
		if (atEnd) {
			// atEnd was set when the previous call moved off the final cell, so this call returns
			// the first cell after wrapping.
			wrapped = true;
		}

		//the current position is the last position
		last = position.clone();

		//[rangeIndex, rowIndex, columnIndex]
		int rangeIndex = position[0];
		int rowIndex = position[1];
		int columnIndex = position[2];
		int rowSize = ranges.get(rangeIndex)[0];
		int columnSize = ranges.get(rangeIndex)[1];

		if (forward) {
			if (columnIndex == columnSize) {
				position[2] = 0;
				if (rowIndex == rowSize) {
					position[1] = 0;
					if (rangeIndex == ranges.size() - 1) {
						position[0] = 0;
						atEnd = true;
					} else {
						position[0]++;
					}
				} else {
					position[1]++;
				}
			} else {
				position[2]++;
			}
		} else {
			if (columnIndex == 0) {
				position[2] = columnSize;
				if (rowIndex == 0) {
					position[1] = rowSize;
					if (rangeIndex == 0) {
						// Moving backward past the first cell wraps to the final cell of the final
						// range.
						position[0] = ranges.size() - 1;
						position[1] = ranges.get(position[0])[0];
						position[2] = ranges.get(position[0])[1];
						atEnd = true;
					} else {
						position[0]--;
						position[1] = ranges.get(position[0])[0];
						position[2] = ranges.get(position[0])[1];
					}
				} else {
					position[1]--;
				}
			} else {
				position[2]--;
			}
		}
		steps++;
		return true;
	}

	/**
	 * Resets the step count and the end and wrap flags.
	 */
	void reset() {
		// Position and anchor are kept; only the step budget and flags restart.
		this.steps = 0;
		this.atEnd = false;
		this.wrapped = false;
	}

	/**
	 *
	 * Sets the direction for iteration
	 * 
	 * @param forward
	 *            - true if forward, false otherwise
	 */
	void setForward(boolean forward) {
		this.forward = forward;
	}

	/**
	 * Sets the starting position of search
	 * 
	 * @param row
	 *            the starting row
	 * @param columnIndex
	 *            the starting column
	 */
	void seek(int rangeIndex, int row, int columnIndex) {
		if (rangeIndex < 0 || row < 0 || columnIndex < 0) {
			throw new IllegalArgumentException("[rangeIndex, rowIndex, colIndex] : " + "[" + rangeIndex + "," + row + "," + columnIndex + "]");
		}
		// Indexes are inclusive, so row may equal the range's rowSize.
		if (rangeIndex >= ranges.size() || row > ranges.get(rangeIndex)[0] || columnIndex > ranges.get(rangeIndex)[1]) {
			int index1=ranges.size()-1;
			int row1=ranges.get(index1)[0];
			int col1=ranges.get(index1)[1];
			if(rangeIndex < ranges.size()){
				row1=ranges.get(rangeIndex)[0];
				col1=ranges.get(rangeIndex)[1];
			}
			throw new IllegalArgumentException("[rangeIndex, rowIndex, colIndex] : " + " ["+rangeIndex+","+row+","+columnIndex
					+"]" + " limit : [" + index1+","+row1+","+col1+"]");
		}
		// Seeking moves the anchor and clears steps; atEnd and wrapped keep their values.
		position = new int[] {rangeIndex, row, columnIndex};
		anchor = position.clone();
		steps = 0;
	}
}
