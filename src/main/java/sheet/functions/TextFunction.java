/*
 * Implements a one-argument function through either the stack-based run or the node callback c. It
 * returns its argument as a STRING cell value when the argument is text, and an empty string
 * otherwise. Both paths unwrap a CellValue first and turn an error value into a FormulaException.
 */
package sheet.functions;

import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.CellValue;
import com.adventnet.zoho.websheet.model.ext.functions.Categories.TextFunctionI;
import com.adventnet.zoho.websheet.model.ext.functions.ScalarFunctionI;
import com.adventnet.zoho.websheet.model.ext.standard.ArrayFormulaEvaluator;
import com.singularsys.jep.Evaluator;
import com.singularsys.jep.functions.CallbackEvaluationI;
import com.singularsys.jep.parser.Node;
import app.formula.FormulaException;
import functions.BaseFunction;
import java.util.Locale;
import java.util.Stack;
import java.util.logging.Logger;
import app.sheet.CellReferenceUtils;

public class TextFunction extends BaseFunction implements ScalarFunctionI, TextFunctionI, CallbackEvaluationI {

    public static Logger logger = Logger.getLogger(TextFunction.class.getName());

    public TextFunction() {
        parameterCount = 1;
    }

    /**
     * Only a String passes through unchanged; a number such as 42, a boolean or null all give "".
     */
    public static String asText(Object arg) {
        if (arg instanceof java.lang.String) {
            return String.valueOf(arg);
        }
        return "";
    }

    @Override
    public void run(Stack paramStack, Locale paramLocale) throws FormulaException {
        // A count other than one gives the VALUE error text, checked before checkStack.
        if (this.argumentCount != 1) {
            String s = CellReferenceUtils.getErrorText(
                    Cell.Error.VALUE);
            throw new FormulaException(s);
        }

        checkStack(paramStack);
        Object obj = paramStack.pop();

        if (obj instanceof CellValue) {
            obj = ((CellValue) obj).getValue();
        }
        if (obj instanceof Throwable) {
            throw new FormulaException(((Throwable) obj).getMessage());
        }

        paramStack.push(CellValue.of(Cell.Type.STRING, asText(obj)));
    }

    @Override
    public Object c(Node paramNode, Object paramObject, Evaluator paramEvaluator) throws FormulaException {

        // Same count rule as run, read from the node's child count.
        if (paramNode.g() != 1) {
            String s = CellReferenceUtils.getErrorText(
                    Cell.Error.VALUE);
            throw new FormulaException(s);
        }
        Node node = paramNode.b(0);

        // The single child is evaluated in the caller's cell, and its result is handled exactly as
        // in run.
        Object obj = ((ArrayFormulaEvaluator) paramEvaluator).evaluateNode(node, (Cell) paramObject, true, false);
        if (obj instanceof CellValue) {
            obj = ((CellValue) obj).getValue();
        }
        if (obj instanceof Throwable) {
            throw new FormulaException(((Throwable) obj).getMessage());
        }

        return CellValue.of(Cell.Type.STRING, asText(obj));
    }

}
