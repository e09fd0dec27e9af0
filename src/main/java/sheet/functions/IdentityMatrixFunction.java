/*
 * Builds a square identity matrix as an ArrayValue from one size argument, either through the
 * stack path run or the evaluator callback c. Both paths unwrap the argument and turn error values
 * into a FormulaException. They read null or text as size 0 and rethrow the range check in
 * identityMatrix as a FormulaException carrying the same error text.
 */
package sheet.functions;

import app.sheet.CellReferenceUtils;
import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.ArrayValue;
import com.adventnet.zoho.websheet.model.CellValue;
import com.adventnet.zoho.websheet.model.ext.functions.Categories.MathematicsFunctionI;
import com.adventnet.zoho.websheet.model.ext.functions.Categories.NonExclusiveFunctionI;
import com.adventnet.zoho.websheet.model.ext.functions.ScalarFunctionI;
import com.adventnet.zoho.websheet.model.ext.standard.ArrayFormulaEvaluator;
import com.singularsys.jep.Evaluator;
import com.singularsys.jep.functions.CallbackEvaluationI;
import com.singularsys.jep.parser.Node;
import functions.BaseFunction;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Stack;
import app.formula.FormulaException;

public class IdentityMatrixFunction extends BaseFunction implements ScalarFunctionI, MathematicsFunctionI, NonExclusiveFunctionI, CallbackEvaluationI {
    
    public IdentityMatrixFunction() {
        super();
        this.arity = 1;
    }
    
    /**
     * Builds an identity matrix of size*size
     * @param size number of rows and columns, from 1 to 100
     * @return the identity matrix
     */
    public static ArrayValue identityMatrix(int size) {
        // Sizes outside 1 to 100, including the 0 used for text or empty input, fail with the
        // VALUE error text.
        if(size <= 0 || size > 100) {
            throw new IllegalArgumentException(CellReferenceUtils.getErrorText(Cell.Error.VALUE));
        }
        // Fills size*size entries with 1 on the diagonal and 0 elsewhere. Size 2 gives 1, 0, 0, 1,
        // which reads the same by rows or by columns because the matrix is symmetric.
        List data = new ArrayList();
        for (int i = 0;i<size;i++) {
            for (int j=0;j<size;j++) {
                if (i == j) data.add(1);
                else data.add(0);
            }
        }
        return new ArrayValue(data, size, size);
    }
    
    @Override
    public void run(Stack stack, Locale locale) throws FormulaException {
        collectArguments(stack);
        // A wrong argument count reports the NAME error rather than VALUE.
        if(argCount != 1 ) throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.NAME));
        Object arg0 = stack.pop();
        if (arg0 instanceof CellValue) arg0 = ((CellValue) arg0).getValue();
        if (arg0 instanceof java.lang.Throwable) throw new FormulaException(((java.lang.Throwable) arg0).getMessage());
        // intValue truncates a fractional size, so 2.9 builds a 2 by 2 matrix.
        int size = (arg0 != null && !(arg0 instanceof java.lang.String)) ? FunctionUtil.toNumber(arg0).intValue() : 0;
        try {
            stack.push(identityMatrix(size));
        }
        catch (IllegalArgumentException e) {
            throw new FormulaException(e.getMessage());
        }
    }

    @Override
    public Object c(Node node, Object obj, Evaluator eval) throws FormulaException {
        int nc = node.g();
        // Same checks as run, applied to the node from b(0) evaluated for the calling cell.
        if (nc != 1) throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.NAME));
        Node node0 = node.b(0);
        ArrayFormulaEvaluator ae = (ArrayFormulaEvaluator) eval;
        Cell cell = (Cell) obj;
        Object arg0 = ae.evaluateNode(node0, cell, true, false);
        if (arg0 instanceof CellValue) arg0 = ((CellValue) arg0).getValue();
        if (arg0 instanceof java.lang.Throwable) throw new FormulaException(((java.lang.Throwable) arg0).getMessage());
        int size = (arg0 != null && !(arg0 instanceof java.lang.String)) ? FunctionUtil.toNumber(arg0).intValue() : 0;
        try {
            return identityMatrix(size);
        }
        catch (IllegalArgumentException e) {
            throw new FormulaException(e.getMessage());
        }
        
    }
}
