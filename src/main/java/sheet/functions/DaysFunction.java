/*
 * Computes the DAYS result as the difference between two dates' serial numbers, with the first
 * argument as the end date and the second as the start. The callback c evaluates both arguments,
 * turns text read from cell references into values, converts each to a Date and passes them to the
 * static daysBetween, while run only logs.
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
import ast.CellReferenceNode;
import functions.BaseFunction;
import app.formula.FormulaException;

import java.util.Date;
import java.util.Locale;
import java.util.Stack;
import java.util.logging.Logger;

/**
 * <p>
 * Implements the Days function.
 * <p>
 * 
 */
public class DaysFunction extends BaseFunction implements CallbackEvaluationI, ScalarFunctionI, DateTimeFunctionI
{
    public static Logger logger = Logger.getLogger(DaysFunction.class.getName());

    /**
     * Create a new DaysFunction, specifying the number of arguments.
     */
    public DaysFunction()
    {
        super();
        this.arity = 2;
    }

    /**
     * Subtracts date2's serial from date1's, so the sign follows argument order; for example
     * serials 45010 and 45000 give 10, and swapping them gives -10.
     */
    public static double daysBetween(java.util.Date date1, java.util.Date date2)
    {
        return DateUtil.toSerialNumber(date1).doubleValue() - DateUtil.toSerialNumber(date2).doubleValue();
    }

    @Override
    public void run(Stack inStack, Locale locale)
    {
        logger.info("DAYS : should not call run.");
    }

    @Override
    public Object c(Node node, Object arg1, Evaluator arg2) throws FormulaException
    {
        Node arg;
        Object obj;
        int argCnt = node.g();

        Object[] params = new Object[argCnt];

        for (int i = 0; i < argCnt; i++)
        {
            arg = node.b(i);
            // Each argument is evaluated as a scalar in the context of the current cell, and an
            // error comes back as a Throwable value that is rethrown with its own message.
            obj = ((ArrayFormulaEvaluator) arg2).evaluateNode(arg, (Cell) arg1, true, false);

            if (obj instanceof CellValue)
            {
                obj = ((CellValue) obj).getValue();
            }
            if (obj instanceof Throwable)
            {
                throw new FormulaException(((Throwable) obj).getMessage());
            }
            // Only text that came from a cell reference is parsed with the cell's locale; text
            // typed as a literal stays a String and falls through to the default date below.
            if (arg instanceof CellReferenceNode && obj instanceof String)
            {
                obj = CellValue.parse2((String) obj, ((Cell) arg1).getLocale()).getValue();
                if (obj == null || obj instanceof String || obj instanceof Throwable)
                {
                    throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.VALUE));
                }
            }
            params[i] = obj;
        }

        // Null or String values leave the serial-0 date in place, so a missing end date is
        // measured from serial 0.
        Date endDate = DateUtil.serialToDate(0);
        Object obj1 = params[0];
        if (obj1 != null && obj1 instanceof String == false)
        {
            endDate = FunctionUtil.toDate(obj1);
        }

        Date startDate = DateUtil.serialToDate(0);
        obj1 = params[1];
        if (obj1 != null && obj1 instanceof String == false)
        {
            startDate = FunctionUtil.toDate(obj1);
        }

        double result = DaysFunction.daysBetween(endDate, startDate);
        return CellValue.of(Cell.Type.FLOAT, result);
    }
}
