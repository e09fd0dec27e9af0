/*
 * Computes the TBILLYIELD result from a settlement date, a maturity date and a price. The callback
 * c evaluates the three arguments, rejects empty ones, parses text into values, converts them to
 * two Dates and a number, and passes them to the static tBillYield, whose IllegalArgumentException
 * is rethrown as a FormulaException with the same error text.
 */
package sheet.functions;

import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.CellValue;
import com.adventnet.zoho.websheet.model.ext.functions.Categories.FinancialFunctionI;
import com.adventnet.zoho.websheet.model.ext.functions.Categories.PartiallyExclusiveFunctionI;
import com.adventnet.zoho.websheet.model.ext.functions.ScalarFunctionI;
import com.adventnet.zoho.websheet.model.ext.standard.ArrayFormulaEvaluator;
import com.singularsys.jep.Evaluator;
import com.singularsys.jep.functions.CallbackEvaluationI;
import com.singularsys.jep.parser.Node;
import app.formula.ast.BlankValue;
import app.sheet.CellReferenceUtils;
import functions.BaseFunction;
import app.formula.FormulaException;

import java.util.Date;
import java.util.Locale;
import java.util.Stack;
import java.util.logging.Logger;

/**
 * <p>
 * Implements the TBILLYIELD function.
 * <p>
 * 
 */
public class TbillYieldFunction extends BaseFunction implements CallbackEvaluationI, ScalarFunctionI, FinancialFunctionI, PartiallyExclusiveFunctionI
{
    public static Logger logger = Logger.getLogger(TbillYieldFunction.class.getName());

    /**
     * Create a new TbillYieldFunction, specifying the number of arguments.
     */
    public TbillYieldFunction()
    {
        super();
        this.arity = 3;
    }

    public static double tBillYield(Date from, Date to, double pr)
    {

        // Settlement must be strictly before maturity and the price positive, so equal dates or a
        // price of 0 give the NUM error text.
        if (from.before(to) == false || pr <= 0)
            throw new IllegalArgumentException(CellReferenceUtils.getErrorText(Cell.Error.NUM));

        // YearsFunction.yearsBetween with a third argument of 0 must report zero for the span,
        // otherwise the NUM error text is thrown.
        int years = YearsFunction.yearsBetween(from, to, 0);
        if (years != 0)
            throw new IllegalArgumentException(CellReferenceUtils.getErrorText(Cell.Error.NUM));

        // Yield is (100 - pr) / pr scaled by 360 over the day count; for example a price of 98
        // over 90 days gives (2 / 98) * 4, about 0.0816.
        return ((100 - pr) / pr) * (360 / DaysFunction.daysBetween(to, from));
    }

    @Override
    public void run(Stack inStack, Locale locale)
    {
        logger.info("TBILLYIELD : Should not call run.");
    }

    @Override
    public boolean accepts(int argumentNumber, int arity)
    {
        // param 3 accepts reference.
        return argumentNumber == 2;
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
            obj = ((ArrayFormulaEvaluator) arg2).evaluateNode(arg, (Cell) arg1, true, false);

            if (obj instanceof CellValue)
            {
                obj = ((CellValue) obj).getValue();
            }
            if (obj instanceof Throwable)
            {
                throw new FormulaException(((Throwable) obj).getMessage());
            }
            // Any missing or blank argument is a NUM error rather than being treated as zero.
            if (obj == null || obj instanceof BlankValue)
            {
                throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.NUM));
            }
            // Text is parsed with the cell's locale and must yield a non-text value, otherwise the
            // VALUE error text is thrown.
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

        // Arguments are read by position: settlement, then maturity, then price.
        Date settlement = FunctionUtil.toDate(params[0]);
        Date maturity = FunctionUtil.toDate(params[1]);
        double pr = FunctionUtil.toNumber(params[2]).doubleValue();

        try
        {
            double result = TbillYieldFunction.tBillYield(settlement, maturity, pr);
            return CellValue.of(Cell.Type.FLOAT, result);
        }
        catch (IllegalArgumentException e)
        {
            throw new FormulaException(e.getMessage());
        }
    }
}
