package sheet.functions;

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
import app.sheet.CellReferenceUtils;
import app.formula.FormulaException;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Stack;
import java.util.logging.Logger;

/**
 * This class implements the calculation of DAY Function. Syntax : DAY(number)
 */
public class DayFunction extends BaseFunction implements ScalarFunctionI,  DateTimeFunctionI,CallbackEvaluationI{
    /**
     * Logger variable to generate log file
     */
    public static Logger logger = Logger.getLogger(DayFunction.class.getName());

    /**
     * A contructor for DAY Function Expected Arguments is set to 1
     */

    public DayFunction() {
        expectedArgs = 1;
    }

    /**
     * Evaluates the DAY formula with arguments and set the result.
     *
     * @param stack Stack to store the arguments for calculating DAY
     * @param locale Locale to use in parsing2
     * @throws FormulaException FormulaException
     */
    @Override
    public void evaluate(Stack stack, Locale locale) throws FormulaException {
        // The count is checked before evaluateArguments, so a wrong count throws with the
        // arguments still on the stack.
        if (argCount != 1 ) throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.VALUE));
        evaluateArguments(stack);
        Object obj = stack.pop();
        if(obj instanceof CellValue){
            Object tmp = ((CellValue) obj).getValue();
            obj=tmp;
        }
        if(obj instanceof Throwable){
            Throwable arg = (Throwable) obj;
            // Unlike CODE, an error argument is pushed back as the result, so the error passes
            // through instead of being thrown.
            stack.push(arg);
            return;
        }
        // A null (empty) argument falls back to the date for serial 0.
        Date date= DateUtil.serialToDate(0);
        if(obj!=null){
            if(obj instanceof String){
                // Text is parsed with the given locale, and the parse2 result is cast to
                // CellValue.
                Object oj= CellValue.parse2((String) obj,locale);
                obj=((CellValue) oj).getValue();
            }
            // Text that parses to nothing, to text or to an error is a VALUE error; only other
            // values reach toDate.
            if(obj==null || obj instanceof String || obj instanceof Throwable) throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.VALUE));
            //DAY must be the date
            date=FunctionUtil.toDate(obj);
        }
        stack.push(CellValue.of(Cell.Type.FLOAT,dayOfMonth(date)));
    }

    /**
     * Evaluates the DAY formula with arguments and set the result.
     *
     * @param data cell on which the funcion was present
     * @param node for calculating DAY
     * @param calculator instance of @see com.adventnet.zoho.websheet.model.ext.standard.ArrayFormulaEvaluator
     *
     * @throws FormulaException FormulaException
     */
    @Override
    public Object c(Node node, Object data, Evaluator calculator) throws FormulaException{
        if(node.g() != 1 ) throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.VALUE));
        Node child = node.b(0);
        ArrayFormulaEvaluator evaluator = (ArrayFormulaEvaluator) calculator;
        Cell cell = (Cell) data;
        Object obj = evaluator.evaluateNode(child, cell, true, false);
        if(obj instanceof CellValue){
            Object tmp = ((CellValue) obj).getValue();
            obj=tmp;
        }
        if(obj instanceof Throwable){
            Throwable arg = (Throwable) obj;
            // Error values are returned unchanged, matching evaluate.
            return arg;
        }
        Date date= DateUtil.serialToDate(0);
        if(obj!=null){
            if(obj instanceof String){
                // Here text is parsed with the cell's own locale, not a passed one.
                Object oj= CellValue.parse2((String) obj,cell.getLocale());
                obj=((CellValue) oj).getValue();
            }
            if(obj==null || obj instanceof String || obj instanceof Throwable) throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.VALUE));
            //DAY must be the date
            date=FunctionUtil.toDate(obj);
        }
        return CellValue.of(Cell.Type.FLOAT,dayOfMonth(date));
    }

    /**
     * Get day of the month from the given date
     *
     * @param date date from which compute the day of the month
     *
     * @return day of month
     */
    public int dayOfMonth(Date date) {
        // Calendar.getInstance uses the JVM default time zone, so the day returned for a given
        // Date depends on that zone.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        return day;
    }
}
