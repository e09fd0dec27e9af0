/*
 * Adapts a two-argument numeric computation to the formula engine through two entry points. run
 * takes both arguments from the operand stack, while c evaluates the call's argument nodes itself.
 * Each path unwraps CellValue wrappers to their raw values and hands them in written order to the
 * subclass's compute. It then wraps the outcome as a FLOAT cell value after FunctionUtil.toNumber,
 * so subclasses supply only compute.
 */
package sheet.functions;

import app.sheet.CellReferenceUtils;
import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.CellImpl;
import com.adventnet.zoho.websheet.model.CellValue;
import com.adventnet.zoho.websheet.model.ext.functions.Categories.NonExclusiveFunctionI;
import com.adventnet.zoho.websheet.model.ext.functions.ScalarFunctionI;
import com.adventnet.zoho.websheet.model.ext.standard.ArrayFormulaEvaluator;
import com.singularsys.jep.Evaluator;
import com.singularsys.jep.functions.CallbackEvaluationI;
import com.singularsys.jep.parser.Node;
import functions.BaseFunction;
import app.formula.FormulaException;

import java.util.Locale;
import java.util.Stack;

public abstract class BinaryFunction extends BaseFunction implements CallbackEvaluationI, ScalarFunctionI, NonExclusiveFunctionI {
    public BinaryFunction() {
        // Sets the inherited row field to 2, the same number that run later demands of column
        // before it pops anything.
        this.row = 2;
    }

    @Override
    public void run(Stack operands, Locale locale) throws FormulaException {
        this.checkStack(operands);
        // run fails with VALUE unless column is 2, while c signals NAME instead when node.g() is
        // not 2.
        if (this.column != 2) {
            throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.VALUE));
        }

        // operands are popped in reverse order
        Object[] argumentValues = new Object[2];
        for (int i = 2; i > 0; --i) {
            Object argumentValue = operands.pop();
            if (argumentValue instanceof CellValue) {
                argumentValue = ((CellValue)argumentValue).getValue();
            }
            // Filling from index 1 down to 0 puts the operand pushed first into argumentValues[0],
            // so compute receives the arguments in their written order.
            argumentValues[i - 1] = argumentValue;
        }

        Object result = this.compute(argumentValues[0], argumentValues[1], locale);
        operands.push(CellValue.of(Cell.Type.FLOAT, FunctionUtil.toNumber(result)));
    }

    @Override
    public Object c(Node node, Object object, Evaluator lSNEvaluator) throws FormulaException {
        ArrayFormulaEvaluator evaluator = (ArrayFormulaEvaluator)lSNEvaluator;
        int nCount = node.g();
        if (nCount == 2) {
            Object[] argumentValues = new Object[2];
            int index = 0;
            while (index < nCount) {
                Node node2 = node.b(index);
                Object evaluatedNode = evaluator.evaluateNode(node2, (Cell)object, true, false);
                if (evaluatedNode instanceof CellValue) {
                    evaluatedNode = ((CellValue)evaluatedNode).getValue();
                }
                argumentValues[index] = evaluatedNode;
                ++index;
            }
            // The locale comes from the cell being evaluated, cast to CellImpl, rather than from a
            // parameter as in run.
            Object result = this.compute(argumentValues[0], argumentValues[1], ((CellImpl)object).getLocale());
            return CellValue.of(Cell.Type.FLOAT, FunctionUtil.toNumber(result));
        }
        throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.NAME));
    }

    protected abstract Object compute(Object first, Object second, Locale locale) throws FormulaException;
}
