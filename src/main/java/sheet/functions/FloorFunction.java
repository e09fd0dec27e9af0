/*
 * Computes the floor of one value and returns it as a FLOAT cell value, through two paths that
 * convert the argument the same way. C pops the single argument from an evaluation stack, while c
 * evaluates the argument node through an ArrayFormulaEvaluator. Both unwrap a CellValue, rethrow
 * error values as FormulaException, parse text with a locale, treat an empty argument as 0 and
 * round with floorValue.
 */
package sheet.functions;

import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.CellValue;
import com.adventnet.zoho.websheet.model.ext.functions.Categories.MathematicsFunctionI;
import com.adventnet.zoho.websheet.model.ext.functions.Categories.NonExclusiveFunctionI;
import com.adventnet.zoho.websheet.model.ext.functions.ScalarFunctionI;
import com.adventnet.zoho.websheet.model.ext.standard.ArrayFormulaEvaluator;
import app.sheet.CellReferenceUtils;
import functions.BaseFunction;
import app.formula.FormulaException;
import com.singularsys.jep.Evaluator;
import com.singularsys.jep.functions.CallbackEvaluationI;
import com.singularsys.jep.parser.Node;

import java.util.Locale;
import java.util.Stack;
import java.util.logging.Logger;

public class FloorFunction extends BaseFunction implements ScalarFunctionI, MathematicsFunctionI, NonExclusiveFunctionI, CallbackEvaluationI {

    public static Logger logger = Logger.getLogger(FloorFunction.class.getName());

    public FloorFunction() {
        this.arity = 1;
    }

    /**
     * Math.floor rounds toward negative infinity, so 2.7 gives 2.0 and -2.5 gives -3.0.
     */
    public static double floorValue(double number) {
        return Math.floor(number);
    }

    @Override
    public void C(Stack stack, Locale locale) throws FormulaException {
        // collectArguments has to run before argCount is read, since the count check depends on
        // it; any count other than one gives the VALUE error.
        collectArguments(stack);
        if (argCount != 1) {
            throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.VALUE));
        }
        Object value = stack.pop();
        if (value instanceof CellValue) {
            value = ((CellValue) value).getValue();
        }
        if (value instanceof Throwable) {
            throw new FormulaException(((Throwable) value).getMessage());
        }
        double number = 0.0d;
        // A null value, such as an empty cell, skips conversion and leaves number at 0.0, so the
        // result is 0.0.
        if (value != null) {
            if (value instanceof String) {
                // Text like "3.9" is parsed with the caller's locale and floors to 3.0; text that
                // still parses to null, text or an error gives the VALUE error.
                value = CellValue.parse2((String) value, locale).getValue();
                if (value == null || value instanceof String || value instanceof Throwable) {
                    throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.VALUE));
                }
            }
            number = FunctionUtil.toNumber(value).doubleValue();
        }
        stack.push(CellValue.of(Cell.Type.FLOAT, new Double(floorValue(number))));
    }

    @Override
    public Object c(Node paramNode, Object paramContext, Evaluator paramEvaluator) throws FormulaException {
        if (!m(paramNode.g())) {
            throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.VALUE));
        }
        double value = 0.0;
        Node node = paramNode.b(0);
        ArrayFormulaEvaluator callBackEvaluator = (ArrayFormulaEvaluator) paramEvaluator;
        Cell refCell = (Cell) paramContext;
        // Unlike C, this path parses text with the reference cell's locale; an error carried in
        // the value is rethrown with its own message.
        Object params = callBackEvaluator.evaluateNode(node, refCell, true, false);
        if (params instanceof CellValue) {
            params = ((CellValue) params).getValue();
        }

        if (params instanceof Throwable) {
            throw new FormulaException(((Throwable) params).getMessage());
        }

        if (params != null) {
            if (params instanceof String) {
                params = CellValue.parse2((String) params, refCell.getLocale()).getValue();
                if (params == null || params instanceof String || params instanceof Throwable) {
                    throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.VALUE));
                }
            }

            value = FunctionUtil.toNumber(params).doubleValue();
        }
        return CellValue.of(Cell.Type.FLOAT, new Double(floorValue(value)));
    }
}
