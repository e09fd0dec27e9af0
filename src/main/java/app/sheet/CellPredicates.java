package app.sheet;

import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.CellValue;

import java.util.function.Predicate;

/**
 * General purpose methods to check whether a {@link Cell} fulfills a specific criteria or not.
 */
public abstract class CellPredicates {
  
  /**
   * Returns {@code true} if and only if the Cell is empty.
   */
  public static final Predicate<Cell> emptyCell = (Cell cell) -> cell.isEmpty();
  
  /**
   * Returns {@code true} if and only if the Cell does not have a value.
   */
  public static final Predicate<Cell> noValueCell = (Cell cell) -> CellValue.undefinedValue.equals(cell.getValue());
}
