package sheet.functions;

import app.formula.FormulaException;

import java.util.Locale;
import java.util.Stack;

/**
 * TopMarker function: a marker function whose run method is never expected to be called.
 */
public class TopMarkerFunction extends SortByFunction {
  
  public TopMarkerFunction() {
    order = 1;
    numberOfParameters = -1;
  }
  
  /**
   * Always fails, so TOP must never be evaluated through the stack path.
   */
  @Override
  public void run(Stack stack, Locale locale) throws FormulaException {
    throw new FormulaException("TOP: run method should not be called");
  }
}
