/*
 * Tests whether a value is an error other than the NA error, through both the stack path run and
 * the evaluator callback c. Each path yields a BOOLEAN CellValue.
 */
package sheet.functions;

import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.CellValue;
import com.adventnet.zoho.websheet.model.ext.functions.Categories.InformationFunctionI;
import com.adventnet.zoho.websheet.model.ext.functions.ScalarFunctionI;
import com.adventnet.zoho.websheet.model.ext.standard.ArrayFormulaEvaluator;
import app.sheet.CellReferenceUtils;
import com.singularsys.jep.Evaluator;
import com.singularsys.jep.functions.CallbackEvaluationI;
import com.singularsys.jep.parser.Node;
import functions.BaseFunction;
import java.util.Locale;
import java.util.Stack;
import java.util.logging.Logger;
import app.formula.FormulaException;

public class IsErrFunction extends BaseFunction implements ScalarFunctionI,InformationFunctionI, CallbackEvaluationI {
    
    public static Logger logger = Logger.getLogger(IsErrFunction.class.getName());
    
    public IsErrFunction() {
        super();
        this.arity = 1;
    }
    
    /**
     * Pushes TRUE if the single argument is an error other than #N/A, else FALSE.
     * More than one argument also yields TRUE.
     */
    @Override
    public void run(Stack stack, Locale locale) throws FormulaException {
        collectArguments(stack);
        // With extra arguments the entire stack is emptied, not only the collected arguments,
        // before TRUE is pushed.
        if (argCount > 1) {
            stack.clear();
            stack.push(CellValue.of(Cell.Type.BOOLEAN, Boolean.TRUE));
            return;
        }
        // A single argument is popped and unwrapped from its CellValue before testing.
        Object obj = stack.pop();
        if(obj instanceof CellValue) obj = ((CellValue) obj).getValue();
        // Errors are recognised as Throwable values and told apart by message. An NA error, a
        // plain value or null gives FALSE.
        if (((obj instanceof java.lang.Throwable) && !((java.lang.Throwable) obj).getMessage().equals(CellReferenceUtils.getErrorText(Cell.Error.NA)))) {
            stack.push(CellValue.of(Cell.Type.BOOLEAN, Boolean.TRUE));
            return;
        }
        stack.push(CellValue.of(Cell.Type.BOOLEAN, Boolean.FALSE));
    }
    
    @Override
    public Object c(Node node, Object obj, Evaluator eval) {
        int nc = node.g();
        // More than one node counted by g() gives TRUE without evaluating anything.
        if (nc > 1) {
            return (CellValue.of(Cell.Type.BOOLEAN, Boolean.TRUE));
        }
        Node node0 = node.b(0);
        ArrayFormulaEvaluator ae = (ArrayFormulaEvaluator) eval;
        Cell cell = (Cell) obj;
        // The node from b(0) is evaluated for the calling cell and unwrapped before the same
        // NA-excluding test as run.
        Object obj0 = ae.evaluateNode(node0, cell, true, false);
        if(obj0 instanceof CellValue) obj0 = ((CellValue) obj0).getValue();
        
        if (((obj0 instanceof java.lang.Throwable) && !((java.lang.Throwable) obj0).getMessage().equals((Object)CellReferenceUtils.getErrorText(Cell.Error.NA)))) {
            return CellValue.of(Cell.Type.BOOLEAN, Boolean.TRUE);
        }
        return CellValue.of(Cell.Type.BOOLEAN, Boolean.FALSE);
        
    }
}
