/*
 * Parses spreadsheet labels such as "B3", "A:C" or "A1:C5" into zero-based row and column bounds
 * and derives how many rows and columns they span. forLabel splits the label on ':' and passes
 * each side to RangePart.formRangePart, which reads leading letters as the column and trailing
 * digits as the row, leaving -1 for any part that is absent. The constructor then checks each
 * axis: -1 at both ends means the axis has no bounds and its count becomes -1, while a single -1
 * or an end before its start throws. forLabel1 instead takes four colon-separated integers as they
 * are, and Testing logs a readable form of a parsed label.
 */
package com.zoho.sheet.parse;

import java.util.logging.Level;
import java.util.logging.Logger;

public class RangeAddress {

  public static Logger logger = Logger.getLogger(RangeAddress.class.getName());

  public final int startRow,
          endRow,
          startCol,
          endCol;
  public final int noOfRows;
  public final int noOfCols;

  public RangeAddress(int startRow, int startCol, int endRow, int endCol) {
    this.startRow = startRow;
    this.startCol = startCol;
    this.endRow = endRow;
    this.endCol = endCol;

    // Both ends at -1 is the only accepted way to leave an axis open, and the count then also
    // becomes -1 rather than a size.
    if (endRow == -1 && startRow == -1) {
      noOfRows = -1;
    } else if (endRow == -1 || startRow == -1) {
      throw new IllegalArgumentException("Not possible to have only one of startRow or endRow as -1");
    } else if ((noOfRows = endRow - startRow + 1) < 1) {
      throw new IllegalArgumentException("startRow " + ((startRow) + 1) + " is less than endRow " + (endRow + 1));
    }

    if (endCol == -1 && startCol == -1) {
      noOfCols = -1;
    } else if (endCol == -1 || startCol == -1) {
      throw new IllegalArgumentException("Not possible to have only one of startCol or endCol as -1");
    } else if ((noOfCols = endCol - startCol + 1) < 1) {
      throw new IllegalArgumentException("startCol " + ((startCol) + 1) + " is less than endCol " + (endCol + 1));
    }
  }

  public static RangeAddress forLabel(String s) {
    String[] range = s.split(":");
    // A single label such as "B3" becomes a one-cell range, rows 2 to 2 and columns 1 to 1; a bare
    // "B" keeps rows at -1 on both ends, so noOfRows is -1.
    if (range.length == 1) {
      RangePart rPart = RangePart.formRangePart(s);
      return new RangeAddress(rPart.row, rPart.col, rPart.row, rPart.col);
    } else if (range.length == 2) {
      int
              startRow,
              endRow,
              startCol,
              endCol;
      // Sides are compared ignoring case, so "C:c" parses once to row -1 and column 2 and becomes
      // rows 0 to 65535 and columns 2 to 2.
      if (range[0].equalsIgnoreCase(range[1])) {
        RangePart rPart = RangePart.formRangePart(range[0]);
        // a missing row or column widens the range to the whole sheet along that axis
        return new RangeAddress(
                ((startRow = rPart.row) == -1 ? 0 : startRow),
                (startCol = rPart.col) == -1 ? 0 : startCol,
                ((endRow = rPart.row) == -1 ? 65535 : endRow),
                ((endCol = rPart.col) == -1 ? 255 : endCol)
        );
      } 
      RangePart startPart = RangePart.formRangePart(range[0]),
              endPart = RangePart.formRangePart(range[1]);
      startRow = startPart.row;
      startCol = startPart.col;
      endRow = endPart.row;
      endCol = endPart.col;
      // For "A:C" neither side has digits, so both rows are -1 and the range covers rows 0 to
      // 65535 over columns 0 to 2.
      if (startRow == -1 && endRow == -1) {
        return new RangeAddress(
                0,
                startCol,
                65535,
                endCol
        );
      }
      // For "3:5" neither side has letters, so the columns become 0 to 255 over rows 2 to 4.
      if (startCol == -1 && endCol == -1) {
        return new RangeAddress(
                startRow,
                0,
                endRow,
                255
        );
      }
      // Mixed sides such as "A1:5" reach here with one column at -1, and the constructor rejects
      // them.
      return new RangeAddress(
              startRow,
              startCol,
              endRow,
              endCol
      );
    } else {
      throw new IllegalArgumentException("Invalid Range address " + s);
    }
  }
  /**
   * Expects "startRow:startCol:endRow:endCol" as plain integers in constructor order; fewer than
   * four parts throws ArrayIndexOutOfBoundsException, and a non-numeric part throws
   * NumberFormatException.
   */
  public static RangeAddress forLabel1(String s) {
    String[] range = s.split(":");
      return new RangeAddress(
              Integer.parseInt(range[0]),
              Integer.parseInt(range[1]),
              Integer.parseInt(range[2]),
              Integer.parseInt(range[3])
      );
  }
  
  /**
   * verbose renders a range as "[startRow,startCol] to [endRow,endCol] -> rows X cols matrix", and
   * main logs it for the label given as the first argument.
   */
  public static class Testing {

    public static void main(String... args) {
      logger.info(verbose(RangeAddress.forLabel(args[0])));
    }

    public static String verbose(RangeAddress rAddr) {
      return new StringBuilder(128)
              .append("[").append(rAddr.startRow).append(",").append(rAddr.startCol).append("]")
              .append(" to ").append("[").append(rAddr.endRow).append(",").append(rAddr.endCol).append("]")
              .append(" -> ").append(rAddr.noOfRows).append(" X ").append(rAddr.noOfCols).append(" matrix")
              .append("\n( NOTE : row first followed by col ! )")
              .toString();
    }
  }

  private static class RangePart {

    public final int row,
            col;

    public RangePart(int startRow, int startCol) {
      this.row = startRow;
      this.col = startCol;
    }

    // leading letters give the zero-based column, the following digits the one-based row
    private static RangePart formRangePart(String part) {
      int col = -1;
      int i = 0;
      for (; i < part.length(); i++) {
        if (part.charAt(i) >= 'A' && part.charAt(i) <= 'Z') {
          // Letters build a base-26 number in which "A" is 0, so "Z" is 25 and "AB" is (0 + 1) *
          // 26 + 1 = 27; the i == 0 case ignores the starting -1.
          col = (i == 0 ? 0 : col + 1) * 26 + (part.charAt(i) - 'A');
        } else if (part.charAt(i) >= 'a' && part.charAt(i) <= 'z') {
          col = (i == 0 ? 0 : col + 1) * 26 + (part.charAt(i) - 'a');
        } else if (part.charAt(i) >= '0' && part.charAt(i) <= '9') {
          // The first digit ends the column scan; if the label starts with a digit, the column
          // stays -1.
          break;
        } else {
          throw new IllegalArgumentException("Wrong address String " + part);
        }
      }
      // With no digits left the row stays -1, which makes a letters-only part an open row axis.
      int startRow = -1;
      if (i < part.length()) {
        try {
          // "10" gives row 9, while "0" gives -1 and is rejected; trailing text such as "3A" fails
          // to parse and is rethrown as IllegalArgumentException.
          startRow = Integer.parseInt(part.substring(i)) - 1;
          if (startRow < 0) {
            throw new IllegalArgumentException("Wrong address String " + part);
          }
        } catch (NumberFormatException ex) {
          logger.log(Level.WARNING, null, ex);
          throw new IllegalArgumentException("Wrong address String " + part);
        }
      }
      return new RangePart(startRow, col);
    }
  }
}
