/*
 * Extracts the month number, 1 through 12, from a date argument through two paths: run for
 * stack-based evaluation and c for callback evaluation from the parse node. Both unwrap cell
 * values, default a missing value to the serial-0 date, parse text with a locale and hand the
 * resulting Date to month, which reads it through a Calendar.
 */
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
import app.sheet.CellReferenceUtils;
import functions.BaseFunction;
import app.formula.FormulaException;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Stack;
import java.util.logging.Logger;

/**
 * This class represents the Month function.
 * 
 */
public class MonthFunction extends BaseFunction implements ScalarFunctionI, DateTimeFunctionI, CallbackEvaluationI
{
    public static Logger logger = Logger.getLogger(MonthFunction.class.getName());

    /**
     * Create a new MonthFunction, specifying the number of arguments.
     */
    public MonthFunction()
    {
        super();
        this.arity = 1;
    }

    /**
     * Computes the month of the date on the stack and pushes the result on
     * the stack.
     * 
     * @param stack
     *            <b>i/o</b> The parameters are on the stack ready for use, the
     *            result is pushed on the stack.
     * @param locale
     *            <b>input</b> The current locale needed for acting on literals.
     */
    @Override
    public void run(Stack stack, Locale locale) throws FormulaException
    {

        // The count is checked before evaluateArgs runs, so a wrong count fails before any
        // argument is evaluated.
        if (argCount != 1)
        {
            throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.VALUE));
        }

        evaluateArgs(stack);

        Object obj = stack.pop();
        if (obj instanceof CellValue)
        {
            obj = ((CellValue) obj).getValue();
        }
        // On the stack path an error value is pushed back as the result instead of being thrown,
        // so it reaches the caller unchanged.
        if (obj instanceof Throwable)
        {
            stack.push(obj);
            return;
        }
        Date date = DateUtil.serialToDate(0);
        if (obj != null)
        {
            if (obj instanceof String)
            {
                // Text is parsed with the locale handed to run, and if it does not parse to a
                // non-text value the VALUE error text is thrown.
                obj = CellValue.parse2((String) obj, locale).getValue();
                if (obj == null || obj instanceof String || obj instanceof Throwable)
                {
                    throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.VALUE));
                }
            }
            date = FunctionUtil.toDate(obj);
        }
        int result = this.month(date);
        stack.push(CellValue.of(Cell.Type.FLOAT, result));
    }

    @Override
    public Object c(Node node, Object arg1, Evaluator arg2) throws FormulaException
    {

        if(node.g() != 1){
            throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.VALUE));
        }

        Node arg = node.b(0);
        Object obj = ((ArrayFormulaEvaluator) arg2).evaluateNode(arg, (Cell) arg1, true, false);
        if(obj instanceof CellValue){
            obj = ((CellValue) obj).getValue();
        }
        // As in run, an error value is returned as the result rather than thrown, while the
        // failures below still throw.
        if(obj instanceof Throwable){
            return obj;
        }

        Date date = DateUtil.serialToDate(0);

        if (obj != null)
        {
            if (obj instanceof String)
            {
                // Here the locale comes from the cell being evaluated rather than from a
                // parameter.
                obj = CellValue.parse2((String) obj, ((Cell) arg1).getLocale()).getValue();
                if (obj == null || obj instanceof String || obj instanceof Throwable)
                {
                    throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.VALUE));
                }
            }
            date = FunctionUtil.toDate(obj);
        }

        int result = this.month(date);
        return CellValue.of(Cell.Type.FLOAT, result);

    }

    public int month(Date date)
    {
        // Calendar.getInstance uses the default time zone and locale, and MONTH is zero-based, so
        // a March date reads 2 and the method returns 3.
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c.get(Calendar.MONTH) + 1;
    }
}
