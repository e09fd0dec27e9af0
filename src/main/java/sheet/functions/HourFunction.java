/*
 * Returns the hour of day of a date-time value. The stack path run and the callback c apply the
 * same steps. Each unwraps CellValue and returns an error value unchanged as the result. An empty
 * input is treated as serial 0, and text is parsed in a locale and rejected unless it yields a
 * non-text, non-error value. The value is then converted with FunctionUtil.toDate, and getHour
 * reads the hour from a Calendar.
 */
package sheet.functions;

import app.formula.FormulaException;
import app.sheet.CellReferenceUtils;
import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.CellValue;
import com.adventnet.zoho.websheet.model.ext.functions.Categories.DateTimeFunctionI;
import com.adventnet.zoho.websheet.model.ext.functions.ScalarFunctionI;
import com.adventnet.zoho.websheet.model.ext.standard.ArrayFormulaEvaluator;
import com.adventnet.zoho.websheet.model.util.DateUtil;
import com.singularsys.jep.Evaluator;
import com.singularsys.jep.functions.CallbackEvaluationI;
import com.singularsys.jep.parser.Node;
import functions.BaseFunction;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Stack;
import java.util.logging.Logger;

public class HourFunction extends BaseFunction implements ScalarFunctionI, DateTimeFunctionI, CallbackEvaluationI
{
  public static Logger logger = Logger.getLogger(HourFunction.class.getName());
  
  public HourFunction()
  {
    numberOfParameters = 1;
  }
  

  @Override
  public void run(Stack it, Locale lc)     throws FormulaException
  {
    // The stack path accepts exactly one parameter; any other count gives the VALUE error text.
    if (curNumberOfParameters != 1)
    {
      throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.VALUE));
    }
    // Checks the stack before popping the single operand.
    checkStack(it);
    
    Object obj = it.pop();
    if ((obj instanceof CellValue)) {
      obj = ((CellValue)obj).getValue();
    }
    // An error value is pushed back unchanged so that it becomes this function's result.
    if ((obj instanceof Throwable))
    {
      it.push(obj);
      return;
    }
    
    // An empty operand keeps the date for serial 0, so its hour is read instead of failing.
    java.util.Date dt = DateUtil.serialToDate(0);
    if (obj != null) {
      if ((obj instanceof String))
      {
        // Text is parsed with the locale passed to run.
        obj = CellValue.parse2((String)obj, lc).getValue();
        if ((obj == null) || ((obj instanceof String)) || ((obj instanceof Throwable))) {
          throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.VALUE));
        }
      }
      dt = FunctionUtil.toDate(obj);
    }
    it.push(CellValue.of(Cell.Type.FLOAT, Integer.valueOf(getHour(dt))));
  }
  
  @Override
  public Object c(Node node, Object c, Evaluator eval)  throws FormulaException 
  {
    if (!isValidArgCount(node.g())) {
      throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.VALUE));
    }
    Node node1 = node.b(0);
    Object val = ((ArrayFormulaEvaluator)eval).evaluateNode(node1, (Cell)c, true, false);
    if ((val instanceof CellValue)) {
      val = ((CellValue)val).getValue();
    }
    if ((val instanceof Throwable)) {
      // Error values are returned as the result, while text that fails to parse is thrown as a
      // VALUE error.
      return val;
    }
    Date cDate = DateUtil.serialToDate(0);
    if (val != null) {
      if ((val instanceof String))
      {
        // Text is parsed in the evaluating cell's locale.
        val = CellValue.parse2((String)val, ((Cell)c).getLocale()).getValue();
        if ((val == null) || ((val instanceof String)) || ((val instanceof Throwable))) {
          throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.VALUE));
        }
      }
      cDate = FunctionUtil.toDate(val);
    }
    return CellValue.of(Cell.Type.FLOAT, getHour(cDate));

  }
  /**
   * Calendar field 11 is HOUR_OF_DAY, so the result runs from 0 to 23 in the default time zone.
   * For example, 14:30 gives 14.
   */
  public int getHour(Date d)
  {
    Calendar cal = Calendar.getInstance();
    cal.setTime(d);
    return cal.get(11);
  }
  
}
