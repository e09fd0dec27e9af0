/*
 * Divides a single argument by 100 and returns it as a FLOAT cell value, through either the
 * stack-based run or the callback c. Both paths treat an empty value as 0, parse text with a
 * locale into a number, and turn error values into a thrown FormulaException carrying the error's
 * message.
 */
package sheet.functions;

import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.CellValue;
import com.adventnet.zoho.websheet.model.ext.functions.ScalarFunctionI;
import com.adventnet.zoho.websheet.model.ext.standard.ArrayFormulaEvaluator;
import com.singularsys.jep.Evaluator;
import com.singularsys.jep.functions.CallbackEvaluationI;
import com.singularsys.jep.parser.Node;
import app.sheet.CellReferenceUtils;
import functions.BaseFunction;
import app.formula.FormulaException;

import java.util.Locale;
import java.util.Stack;

/**
 * Divides its single argument by 100.
 * <p>
 * 
 */
public class PercentFunction extends BaseFunction implements ScalarFunctionI,CallbackEvaluationI
{

    public PercentFunction()
    {
        super();
        this.arity = 1;
    }

    /**
     * Divides the value on the stack by 100 and pushes the result on the
     * stack.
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

        // Arguments are evaluated before the count is checked, the reverse of the order used in
        // MonthFunction.run.
        evaluateArgs(stack);

        if (argCount != 1)
        {
            throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.VALUE));
        }

        Object obj = stack.pop();
        if(obj instanceof CellValue){
            obj = ((CellValue)obj).getValue();
        }
        if(obj instanceof Throwable){
            throw new FormulaException(((Throwable)obj).getMessage());
        }
        // An empty argument counts as zero, so the result is 0.0 rather than an error.
        if(obj == null){
            obj = 0;
        } else if(obj instanceof String){
            // Text must parse to a non-text value under the given locale, or the VALUE error text
            // is thrown.
            obj = CellValue.parse2((String) obj, locale).getValue();
            if (obj == null || obj instanceof String || obj instanceof Throwable)
            {
                throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.VALUE));
            }
        }
        // The value is divided as a double, so for example 25 gives 0.25 and 7 gives 0.07.
        Double result = FunctionUtil.toNumber(obj).doubleValue() / 100;
        stack.push(CellValue.of(Cell.Type.FLOAT,result));
    }

    @Override
    public Object c(Node node, Object arg1, Evaluator arg2) throws FormulaException{

        // Exactly one argument is required, and any other count gives the VALUE error text, not
        // NAME.
        if(node.g() != 1){
            throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.VALUE));
        }

        Node arg = node.b(0);
        Object obj = ((ArrayFormulaEvaluator) arg2).evaluateNode(arg, (Cell) arg1, true, false);
        if(obj instanceof CellValue){
            obj = ((CellValue)obj).getValue();
        }
        if(obj instanceof Throwable){
            throw new FormulaException(((Throwable)obj).getMessage());
        }
        if(obj == null){
            obj = 0;
        } else if(obj instanceof String){
            // The callback path parses text with the locale of the cell being evaluated.
            obj = CellValue.parse2((String) obj, ((Cell)arg1).getLocale()).getValue();
            if (obj == null || obj instanceof String || obj instanceof Throwable)
            {
                throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.VALUE));
            }
        }
        Double result = FunctionUtil.toNumber(obj).doubleValue() / 100;
        return CellValue.of(Cell.Type.FLOAT,result);
    }

}
