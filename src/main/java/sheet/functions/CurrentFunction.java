/*
 * Supplies a zero-argument function that refuses stack evaluation and is instead resolved by the
 * evaluator callback c. Starting from node.d(), c locates a neighbouring node and evaluates it
 * against the calling cell passed as obj. It returns that node's value only when the value holds a
 * single item. Otherwise, or when the walk lands on a ParseNode, it fails with the VALUE error
 * text.
 */
package sheet.functions;

import app.sheet.CellReferenceUtils;
import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.ext.NonScalarObjectIterator;
import com.adventnet.zoho.websheet.model.ext.functions.Categories.InformationFunctionI;
import com.adventnet.zoho.websheet.model.ext.standard.ArrayFormulaEvaluator;
import com.singularsys.jep.Evaluator;
import com.singularsys.jep.functions.CallbackEvaluationI;
import com.singularsys.jep.parser.Node;
import ast.ErrorNode;
import ast.FunctionNode;
import ast.ParseNode;
import functions.BaseFunction;
import java.util.Locale;
import java.util.Stack;
import java.util.logging.Logger;
import app.formula.FormulaException;

public class CurrentFunction extends BaseFunction implements CallbackEvaluationI, InformationFunctionI{

     public static Logger logger = Logger.getLogger(CurrentFunction.class.getName());
    
    public CurrentFunction() {
        super();
        arity = 0;
    }
     
    @Override
    public void run(Stack stack, Locale locale) throws FormulaException {
        throw new FormulaException("CURRENT should not call run");
    }
    
    /*
    Evaluates the argument that precedes this node in its enclosing node and returns its single value.
    */
    @Override
    public Object c(Node node, Object obj, Evaluator eval) throws FormulaException {
        Node child = node.d();
        Node childParent = child.b(0);
        // Outside a ParseNode, keeps stepping through d() while b(0) is an ErrorNode whose name
        // matches this node's name, so nested wrappers with the same name are skipped.
        if(!(child instanceof ParseNode)) {
            while((childParent instanceof ErrorNode) && ((ErrorNode)childParent).getName().equals(((ErrorNode)node).getName()) )  {
                child = child.d();
            childParent = child.b(0);
            }
        }
        if(child instanceof ParseNode) throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.VALUE));
        // In a plain ErrorNode, the node just before this one among b(0) to b(g()-1) becomes the
        // node to evaluate.
        if(child instanceof ErrorNode && !(child instanceof FunctionNode)) {
            int childIndex = child.g();
            for(int i=0;i<childIndex; i++) {
                if(child.b(i).equals(node)) {
                    childParent = child.b(i-1);
                }
            }
        }
        Object obj1 = ((ArrayFormulaEvaluator) eval).evaluateNode(childParent, (Cell) obj, false,false);
        NonScalarObjectIterator iterator = new NonScalarObjectIterator(obj1);
        // A result counting two or more items is rejected rather than reduced to one.
        if (iterator.getCount() > 1) throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.VALUE));
        return iterator.next();
    }

    
}
