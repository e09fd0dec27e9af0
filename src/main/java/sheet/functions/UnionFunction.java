/*
 * Combines the references produced by exactly two argument nodes into one flat list of Range2
 * values, evaluated only through the callback c.
 */
package sheet.functions;

import app.sheet.CellReferenceUtils;
import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.CellImpl;
import com.adventnet.zoho.websheet.model.Range2;
import com.adventnet.zoho.websheet.model.ext.standard.ArrayFormulaEvaluator;
import com.singularsys.jep.Evaluator;
import com.singularsys.jep.functions.CallbackEvaluationI;
import com.singularsys.jep.parser.Node;
import functions.BaseFunction;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Stack;
import java.util.logging.Logger;
import app.formula.FormulaException;

public class UnionFunction extends BaseFunction implements CallbackEvaluationI  {
    
    public static Logger logger = Logger.getLogger(UnionFunction.class.getName());
    
    public UnionFunction() {
        super();
        arity = 2; // checked in isValidArgCount
    }

    @Override
    public void run(Stack stack, Locale locale) throws FormulaException {
        throw new FormulaException("Union: run methods should not have been called");
    }
    
    @Override
    public Object c(Node node, Object obj, Evaluator eval) throws FormulaException {
        int nc = node.g();
        // isValidArgCount accepts only 2, so any other count fails before evaluation.
        if (!isValidArgCount(nc)) {
            throw new FormulaException("Union operator must have 2 arguments.");
        }
        List<Range2> resultList = new ArrayList<>();
        List results = new ArrayList();
        for(int i = 0; i< nc; i++) {
            Node arg1Node = node.b(i);
            // Each node from b(i) is evaluated by a new ArrayFormulaEvaluator built with the
            // calling cell's spanned flag, using the flags false and true.
            Object argVal = new ArrayFormulaEvaluator(((CellImpl)obj).isSpanned()).evaluateNode(arg1Node, (Cell)obj, false ,true);
            // A single Range2 is appended and a list is appended element by element, so a nested
            // union result is flattened. Any other result, such as a plain value, reports the
            // VALUE error.
            if (argVal instanceof Range2) {
                results.add((Range2)argVal);
            }
            else if(argVal instanceof List) {
                for(Range2 l : (List<Range2>) argVal) {
                    results.add(l);
                }
            }
            else {
                throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.VALUE));    
            }        
        }
        // Ranges keep argument order, and duplicates are kept.
        return results;
    }

    @Override
    public boolean isValidArgCount(int size) {
        if (size == 2) {
            return true;
        }
        return false;
    }
    
}
