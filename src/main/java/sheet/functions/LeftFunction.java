/*
 * Evaluates LEFT for one cell by reading the text and the optional length through the array
 * evaluator and returning the leading characters as a string value; errors in either argument
 * become FormulaExceptions.
 */
package sheet.functions;

import app.formula.FormulaException;
import app.sheet.CellReferenceUtils;
import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.CellValue;
import com.adventnet.zoho.websheet.model.ext.functions.Categories.TextFunctionI;
import com.adventnet.zoho.websheet.model.ext.functions.ScalarFunctionI;
import com.adventnet.zoho.websheet.model.ext.standard.ArrayFormulaEvaluator;
import com.singularsys.jep.Evaluator;
import com.singularsys.jep.functions.CallbackEvaluationI;
import com.singularsys.jep.parser.Node;
import functions.BaseFunction;

/**
 * LEFT(text; [count]): the first count characters of the text (1 when left out).
 */
public class LeftFunction extends BaseFunction implements CallbackEvaluationI, ScalarFunctionI, TextFunctionI
{
    public LeftFunction() {
        a = -1;
    }

    @Override
    public Object c(Node node, Object cell, Evaluator evaluator) throws FormulaException {
        // A count other than 1 or 2 fails with the NAME error text.
        int count = node.g();
        if (count < 1 || count > 2) {
            throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.NAME));
        }
        Object text = value(node, 0, cell, evaluator);
        // Null text becomes empty, and non-string values are formatted in the cell's locale before
        // cutting.
        String s = text == null ? "" : text instanceof String ? (String) text
                : FunctionUtil.toLocalString(text, ((Cell) cell).getLocale());
        int n = 1;
        if (count == 2) {
            Object len = value(node, 1, cell, evaluator);
            // A string length is parsed in the cell's locale, a fraction is cut toward zero (2.9
            // takes two characters), and a null length takes none.
            n = len == null ? 0 : FunctionUtil.toNumber(len instanceof String
                    ? CellValue.parse2((String) len, ((Cell) cell).getLocale()).getValue() : len).intValue();
        }
        if (n < 0) {
            throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.VALUE));
        }
        // The length is capped at the text's size: "Hello" with 3 gives "Hel", with 10 gives
        // "Hello".
        return CellValue.of(Cell.Type.STRING, s.substring(0, Math.min(n, s.length())));
    }

    private static Object value(Node node, int i, Object cell, Evaluator evaluator) throws FormulaException {
        // Requires an ArrayFormulaEvaluator; a CellValue is unwrapped, and an error value is
        // rethrown with its message.
        Object v = ((ArrayFormulaEvaluator) evaluator).evaluateNode(node.b(i), (Cell) cell, true, false);
        if (v instanceof CellValue) {
            v = ((CellValue) v).getValue();
        }
        if (v instanceof Throwable) {
            throw new FormulaException(((Throwable) v).getMessage());
        }
        return v;
    }
}
