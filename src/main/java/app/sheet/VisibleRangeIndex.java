package app.sheet;

import com.adventnet.zoho.websheet.model.RangeIterator;
import com.adventnet.zoho.websheet.model.Worksheet;
import com.adventnet.zoho.websheet.model.ext.IntegralRange;
import com.adventnet.zoho.websheet.model.ext.IntegralSet;
import com.adventnet.zoho.websheet.model.ext.SparseIntegralSet;
import com.adventnet.zoho.websheet.model.RowPlacement;
import com.adventnet.zoho.websheet.model.Row;

import java.util.List;
import java.util.OptionalInt;
import java.util.logging.Logger;
import java.util.stream.Collectors;

/**
 * Models all the visible rows/columns in a {@link Worksheet}. Basically is just a set of
 * {@code Integer} and provides utility methods for the operations they intend over it.
 */
public class VisibleRangeIndex {
  
  private static final Logger LOGGER = Logger.getLogger(VisibleRangeIndex.class.getName());

  private final IntegralSet visibleSet;

  private VisibleRangeIndex(IntegralSet visibleSet) {
    this.visibleSet = visibleSet;
  }

  /**
   * Scans rows 0 to 65535 one placement run at a time. A whole run is kept or skipped based on its
   * row object. A null row or null visibility counts as visible, and any other visibility than
   * "visible" leaves the run out.
   */
  public static VisibleRangeIndex forSheet(Worksheet sheet) {
    IntegralSet visibleSet = new SparseIntegralSet();
    RowPlacement placement;

    // Moves ahead by the run's count, so each run is visited once. getCount() must be at least 1,
    // or the loop never moves on.
    for (int row = 0; row < 65536; row += placement.getCount() - 1 + 1 /* next row */) {
      placement = RangeIterator.getRowPlacement(sheet, row);
      Row rowObj = placement.getRow();
      if (rowObj == null || rowObj.getVisibility() == null // assume default visible 
          || "visible".equals(rowObj.getVisibility())) {
        visibleSet.addRange(row, placement.getCount());
      }
    }
    return new VisibleRangeIndex(visibleSet);
  }

  /**
   * Function to analyze the set of visible rows/columns and return the actual row/column number
   * that corresponds to a particular visible row/column number
   * 
   * @param index
   *                visible row/column number to find the actual row/column number for
   * @return actual row/column number corresponding to the provided visible row/column number
   */
  public int visibleToActual(int context, int index) {

    List<IntegralRange> sorted = visibleSet.subSet(context, 65536)
        .toRanges().stream().sorted((i1, i2) -> Integer.compare(i1.getLow(), i2.getLow()))
        .collect(Collectors.toList());

    int sum = 0;
    for (int i = 0, sl = sorted.size(); i < sl; i++) {
      IntegralRange r = sorted.get(i);

      int newSum = r.length() + sum;
      if (newSum == index) {
        return r.getHigh();
      }
      else if (newSum < index) {
        sum = newSum;
      }
      else { // newSum > index
        return r.getLow() + (index - sum) - 1;
      }
    }
    return sorted.isEmpty() ? 65535 : sorted.get(sorted.size() - 1).getHigh(); // anything is a
                                                    // mistake here, so just return the last row,
                                                    // or the sheet's last row when none is visible.
  }

  /**
   * Function to analyze the set of visible rows/columns and return the visible row/column number
   * that corresponds to a particular actual row/column number
   * 
   * @param index
   *                actual row/column number to find the visible row/column number for
   * @return visible row/column number corresponding to the provided actual row/column number
   */
  public OptionalInt visibleIndexOf(int context, int index) {
    try {
      return OptionalInt.of(
          SparseIntegralSet.advance((SparseIntegralSet) visibleSet, context, index));
    }
    catch (IndexOutOfBoundsException e) {
      return OptionalInt.empty();
    }
  }

  /**
   * Function to analyze the set of visible rows/columns and return the number of visible
   * rows/columns between a particular range of rows/columns
   * 
   * @param startIndex
   *                   starting row/column number of the range
   * @param endIndex
   *                 ending row/column number of the range
   * @return number of visible rows/columns in the range
   */
  public int visibleCountInRange(int startIndex, int endIndex) {
    // endIndex is included, so endIndex + 1 is passed as the upper bound. Rows 2 to 4 all visible
    // gives 3.
    return visibleSet.subSet(startIndex, endIndex + 1).size();
  }
}
