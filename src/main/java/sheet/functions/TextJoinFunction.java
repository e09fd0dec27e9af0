/*
 * Text-join formula. c evaluates a delimiter, an ignore-empty flag and one or more value
 * arguments. It flattens each value argument with NonScalarObjectIterator and joins the items with
 * a StringJoiner, formatting each in the calling cell's locale. Fewer than three arguments give
 * NA, and a non-Boolean flag gives VALUE. The stack-based evaluate only logs.
 */
package sheet.functions;

import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.CellValue;
import com.adventnet.zoho.websheet.model.ext.NonScalarObjectIterator;
import com.adventnet.zoho.websheet.model.ext.functions.Categories.TextFunctionI;
import com.adventnet.zoho.websheet.model.ext.functions.PartialScalarFunctionI;
import com.adventnet.zoho.websheet.model.ext.standard.ArrayFormulaEvaluator;
import com.singularsys.jep.Evaluator;
import com.singularsys.jep.functions.CallbackEvaluationI;
import com.singularsys.jep.parser.Node;
import app.sheet.CellReferenceUtils;
import functions.BaseFunction;
import app.formula.FormulaException;

import java.util.Locale;
import java.util.Stack;
import java.util.StringJoiner;
import java.util.logging.Level;
import java.util.logging.Logger;

public class TextJoinFunction extends BaseFunction implements CallbackEvaluationI, PartialScalarFunctionI, TextFunctionI {

    public TextJoinFunction() {
        argCount = -1;
    }

    @Override
    public void evaluate(Stack inputStack, Locale locale) {
        Logger.getLogger(TextJoinFunction.class.getName()).log(Level.INFO, "TextJoin : should not call run.");
    }

    @Override
    public boolean accepts(int index) {
        // The delimiter and the flag at indexes 0 and 1 are flagged when evaluated; the value
        // arguments are not.
        return index < 2;
    }

    @Override
    public Object c(Node node, Object context, Evaluator evaluator) throws FormulaException {
        int nargs = node.g();
        if (nargs < 3) {
            throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.NA));
        }
        Node param = node.b(0);
        Object delObj = ((ArrayFormulaEvaluator) evaluator).evaluateNode(param, (Cell) context, accepts(0), false);
        if (delObj instanceof CellValue) {
            delObj = ((CellValue) delObj).getValue();
        }
        // An empty delimiter joins items with nothing between them, so items a and b give "ab".
        String delimiter = delObj == null ? "" : delObj.toString();

        param = node.b(1);
        Object boolObj = ((ArrayFormulaEvaluator) evaluator).evaluateNode(param, (Cell) context, accepts(1), false);
        if (boolObj instanceof CellValue) {
            boolObj = ((CellValue) boolObj).getValue();
        }
        // The flag must already be a Boolean; a number such as 1, or text, is not converted and
        // gives VALUE.
        if (!(boolObj instanceof Boolean)) {
            throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.VALUE));
        }
        boolean ignoreEmpty = (Boolean) boolObj;

        StringJoiner joinedStr = new StringJoiner(delimiter);
        for (int a = 2; a < nargs; a++) {
            param = node.b(a);
            Object res = ((ArrayFormulaEvaluator) evaluator).evaluateNode(param, (Cell) context, accepts(a), false);

            NonScalarObjectIterator it = new NonScalarObjectIterator(res);
            while (it.hasNext()) {
                Object content = it.next();
                // Null items are dropped whatever the flag says.
                if (content != null) {
                    if (content instanceof CellValue) {
                        // Undefined cells are skipped when ignoreEmpty is true and joined as empty
                        // strings otherwise. For example, a, an empty cell and b with "-" give
                        // "a-b" or "a--b".
                        if (((CellValue) content).compareValue(CellValue.undefinedValue) == 0) {
                            if (ignoreEmpty) {
                                continue;
                            }
                            content = "";
                        } else {
                            content = ((CellValue) content).getValue();
                        }
                    }
                    // Every kept item, including numbers and booleans, is turned into text by
                    // FunctionUtil.toLocalString in the cell's locale.
                    joinedStr.add(FunctionUtil.toLocalString(content, ((Cell) context).getLocale()));
                }
            }
        }
        // The result is a string cell; when there are no items it is the empty string.
        return CellValue.of(Cell.Type.STRING, joinedStr.toString());
    }

}
