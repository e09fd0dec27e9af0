/*
 * Yields TRUE only when the single argument's value, after unwrapping a CellValue, is null; any
 * other value, including empty text, yields FALSE. The stack-based run and the callback c give the
 * same answer. Both return FALSE whenever more than one argument is supplied.
 */
package sheet.functions;

import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.CellValue;
import com.adventnet.zoho.websheet.model.ext.functions.Categories.InformationFunctionI;
import com.adventnet.zoho.websheet.model.ext.functions.ScalarFunctionI;
import com.adventnet.zoho.websheet.model.ext.standard.ArrayFormulaEvaluator;
import com.singularsys.jep.Evaluator;
import com.singularsys.jep.functions.CallbackEvaluationI;
import com.singularsys.jep.parser.Node;
import functions.BaseFunction;
import app.formula.FormulaException;

import java.util.Locale;
import java.util.Stack;

/**
 * Tells whether its single argument is blank.
 */
public class IsBlankCalc extends BaseFunction implements ScalarFunctionI, InformationFunctionI, CallbackEvaluationI {
    public IsBlankCalc() {
        numberOfParameters = 1;
    }

    @Override
    public void run(Stack stack, Locale locale) throws FormulaException {

        checkStack(stack);
        if (curNumberOfParameters > 1) { // check for number of arguments - if arguments are more than 1
            // Discards every pushed argument so that only the FALSE result is left on the stack.
            stack.clear();
            stack.push(CellValue.of(Cell.Type.BOOLEAN, Boolean.FALSE));
            return;
        }

        // The argument is popped and the boolean result is pushed in its place.
        Object obj = stack.pop();
        if (obj instanceof CellValue) {
            obj = ((CellValue)obj).getValue();
        }
        if (obj == null) {
            stack.push(CellValue.of(Cell.Type.BOOLEAN, Boolean.TRUE));
        } else {
            stack.push(CellValue.of(Cell.Type.BOOLEAN, Boolean.FALSE));
        }
    }

    @Override
    public Object c(Node node, Object objCell, Evaluator evaluator) {
        int numArguments = node.g();
        if(numArguments > 1) {
            return CellValue.of(Cell.Type.BOOLEAN, Boolean.FALSE);
        }
        Node childNode = node.b(0);
        ArrayFormulaEvaluator formulaEvaluator = (ArrayFormulaEvaluator)evaluator;
        Cell cell = (Cell)objCell;
        // An error value is not inspected here; since it is not null, it yields FALSE.
        Object result = formulaEvaluator.evaluateNode(childNode, cell,true,false);
        if (result instanceof CellValue) {
            result = ((CellValue) result).getValue();
        }
        if(result==null){
            return CellValue.of(Cell.Type.BOOLEAN, Boolean.TRUE);
        }
        else{
            return CellValue.of(Cell.Type.BOOLEAN, Boolean.FALSE);
        }
    }
}
