/*
 * Reports a numeric code for the kind of value its single argument produces. c first evaluates the
 * argument once to spot array results, and multi-cell ranges when the formula cell is spanned,
 * reporting both as 64. Otherwise it evaluates again, turns an evaluation failure into an error
 * value, and classifies the first resulting value. run always throws, so evaluation goes through
 * c.
 */
package sheet.functions;

import app.sheet.CellReferenceUtils;
import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.CellImpl;
import com.adventnet.zoho.websheet.model.CellValue;
import com.adventnet.zoho.websheet.model.ArrayValue;
import com.adventnet.zoho.websheet.model.Range2;
import com.adventnet.zoho.websheet.model.ZArrayI;
import com.adventnet.zoho.websheet.model.ext.NonScalarObjectIterator;
import com.adventnet.zoho.websheet.model.ext.functions.Categories.InformationFunctionI;
import com.adventnet.zoho.websheet.model.ext.standard.ArrayFormulaEvaluator;
import com.singularsys.jep.Evaluator;
import com.singularsys.jep.functions.CallbackEvaluationI;
import com.singularsys.jep.parser.Node;
import functions.BaseFunction;
import ast.ArgumentNode;
import app.formula.FormulaException;

import java.util.Locale;
import java.util.Stack;
import java.util.logging.Logger;

public class TypeFunction extends BaseFunction implements CallbackEvaluationI, InformationFunctionI {
    public static Logger logger = Logger.getLogger(TypeFunction.class.getName());

    public TypeFunction() {
        // Sets the inherited row field to 1.
        this.row = 1;
    }

    @Override
    public void run(Stack operands, Locale locale) throws FormulaException {
        throw new FormulaException("Row or Column : run method should not be called");
    }

    @Override
    public Object c(Node node, Object object, Evaluator lSNEvaluator) throws FormulaException {
        Node node2 = node.b(0);
        CellValue result = null;
        ArrayFormulaEvaluator evaluator = (ArrayFormulaEvaluator)lSNEvaluator;
        // This first evaluation, with flags false and true, serves only to detect array results;
        // the value to classify comes from the second evaluation below.
        Object evaluatedNode = evaluator.evaluateNode(node2, (Cell)object, false, true);

        // type codes: 1 number, 2 text, 4 boolean, 16 error, 64 array
        if (evaluatedNode instanceof ArrayValue) {
            result = CellValue.of(Cell.Type.FLOAT, 64);
            return result;
        } else if (evaluatedNode instanceof Range2 && ((Range2)evaluatedNode).getSize() > 1) {
            if (((CellImpl)object).isSpanned()) {
                result = CellValue.of(Cell.Type.FLOAT, 64);
                return result;
            }
        }

        NonScalarObjectIterator iter = null;
        try {
            // A FormulaException here is caught and iterated as a stack holding the exception, so
            // an argument that fails to evaluate is classified as 16 instead of failing the call.
            iter = new NonScalarObjectIterator(((ArrayFormulaEvaluator)evaluator).evaluateNode(node2, (Cell)object, true, false));
        }
        catch (FormulaException e) {
            Stack stack = new Stack();
            stack.push(e);
            iter = new NonScalarObjectIterator(stack);
        }
        finally {
            ((ArgumentNode)node2).setActive(false);
        }
        if (iter.size() < 1) {
            throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.VALUE));
        }
        // Only the first value is classified, so a multi-cell range outside a spanned cell is
        // typed by its first cell.
        Object obj = iter.nextValue();
        if (obj instanceof CellValue) {
            obj = ((CellValue)obj).getValue();
        }
        // Defaulting to 1 means numbers, and any value not matched below, including null, report
        // 1.
        Integer valueType = 1;
        if (obj instanceof String) {
            valueType = 2;
        } else if (obj instanceof Boolean) {
            valueType = 4;
        } else if (obj instanceof Throwable) {
            valueType = 16;
        } else if (obj instanceof ZArrayI) {
            valueType = 64;
        }
        return CellValue.of(Cell.Type.FLOAT, valueType);
    }
}
