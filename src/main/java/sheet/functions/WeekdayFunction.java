/*
 * Returns the day of the week for a date as a number whose range depends on an optional
 * return-type argument. The callback c evaluates one or two arguments, converts the first to a
 * Date and the second to an integer, and passes both to the static weekday, which reads the day
 * from a Calendar, while run only logs.
 */
package sheet.functions;

import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.CellValue;
import com.adventnet.zoho.websheet.model.ext.functions.Categories.DateTimeFunctionI;
import com.adventnet.zoho.websheet.model.ext.functions.ScalarFunctionI;
import com.adventnet.zoho.websheet.model.ext.standard.ArrayFormulaEvaluator;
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

public class WeekdayFunction extends BaseFunction implements CallbackEvaluationI, ScalarFunctionI, DateTimeFunctionI
{
    public static Logger logger = Logger.getLogger(WeekdayFunction.class.getName());

    /**
     * Create a new WeekdayFunction.
     * <p>
     * <code>-1</code> means a variable number of arguments.
     */
    public WeekdayFunction()
    {
        super();
        this.arity = -1;
    }

    public static int weekday(java.util.Date date, int returnType)
    {
        // Calendar.getInstance uses the default time zone, and DAY_OF_WEEK numbers Sunday as 1
        // through Saturday as 7.
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        switch (returnType)
        {
            // return number 1(sunday) - 7(saturday)
            case 1:
                return c.get(Calendar.DAY_OF_WEEK);
            // return number 1(monday) - 7(sunday)
            case 2:
                // Shifts so that Monday is 1: Wednesday's 4 becomes 3, while Sunday's 1 wraps to
                // 7.
                int n = c.get(Calendar.DAY_OF_WEEK);
                if (n > 1)
                {
                    n--;
                }
                else
                {
                    n = 7;
                }
                return n;
            // any other type: return number 0(monday) - 6(sunday)
            default:
                // Reuses the Monday-first numbering and subtracts one, so Sunday's 7 becomes 6;
                // return types such as 0 or 3 also land here.
                return weekday(date, 2) - 1;
        }
    }

    /**
     * Not used; evaluation goes through {@link #c(Node, Object, Evaluator)}.
     */
    @Override
    public void run(Stack inStack, Locale locale)
    {
        logger.info("WEEKDAY : should not call run.");
    }

    @Override
    public Object c(Node node, Object arg1, Evaluator arg2) throws FormulaException
    {
        Node arg;
        Object obj;
        int argCnt = node.g();
        // Defaults to Sunday-first numbering when the second argument is absent.
        int returnType = 1;
        // Only one or two arguments are allowed, and any other count gives the NAME error text.
        if (argCnt < 1 || argCnt > 2)
        {
            throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.NAME));
        }
        Object[] params = new Object[argCnt];
        for (int i = 0; i < argCnt; i++)
        {
            arg = node.b(i);
            obj = ((ArrayFormulaEvaluator) arg2).evaluateNode(arg, (Cell) arg1, true, false);

            if (obj instanceof CellValue)
            {
                obj = ((CellValue) obj).getValue();
            }
            // An empty argument becomes 0 before the checks below, so an empty date reads as
            // serial 0 and an empty return type as 0, which falls to the default branch.
            if (obj == null)
            {
                obj = 0;
            }
            if (obj instanceof Throwable)
            {
                throw new FormulaException(((Throwable) obj).getMessage());
            }
            if (obj instanceof String)
            {
                obj = CellValue.parse2((String) obj, ((Cell) arg1).getLocale()).getValue();
                if (obj == null || obj instanceof String || obj instanceof Throwable)
                {
                    throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.VALUE));
                }
            }
            params[i] = obj;
        }

        Date date = FunctionUtil.toDate(params[0]);

        if (argCnt == 2)
        {
            // intValue truncates, so a return type of 2.9 is used as 2.
            returnType = FunctionUtil.toNumber(params[1]).intValue();
        }

        try
        {
            int value = WeekdayFunction.weekday(date, returnType);
            return CellValue.of(Cell.Type.FLOAT, value);
        }
        catch (IllegalArgumentException e)
        {
            throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.NUM));
        }
    }
}
