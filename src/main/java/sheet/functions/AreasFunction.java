/*
 * Counts the areas in a single reference argument. The callback c evaluates the argument node
 * through the ArrayFormulaEvaluator. A List result gives its size, a lone Range2 counts as one,
 * and any other result raises the VALUE error text. Evaluation always goes through c, since run
 * always throws.
 */
package sheet.functions;

import app.formula.FormulaException;
import app.sheet.CellReferenceUtils;
import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.Range2;
import com.adventnet.zoho.websheet.model.ext.functions.Categories.ReferenceFunctionI;
import com.adventnet.zoho.websheet.model.ext.standard.ArrayFormulaEvaluator;
import com.singularsys.jep.Evaluator;
import com.singularsys.jep.functions.CallbackEvaluationI;
import com.singularsys.jep.parser.Node;
import functions.BaseFunction;

import java.util.List;
import java.util.Locale;
import java.util.Stack;

public class AreasFunction extends BaseFunction implements CallbackEvaluationI, ReferenceFunctionI 
{
    public AreasFunction() 
    {
        numberOfParameters = 1;
    }



    @Override
    public void run(Stack s, Locale locale) throws FormulaException
    {
        throw new FormulaException("Areas: run method should not be called");
    }
	
	
    @Override
    @SuppressWarnings("rawtypes")
    public Object c(Node node1, Object c, Evaluator eval) throws FormulaException
    {

        Node node = node1.b(0);
        Object val = ((ArrayFormulaEvaluator) eval).evaluateNode(node, (Cell) c, false, true);
        // Starting at 1 lets a single Range2 fall through unchanged. For example, a list holding
        // three ranges gives 3, and one range gives 1.
        int areas=1;
        if(val instanceof List)
        {
            areas = ((List) val).size();
        }
        else if (!(val instanceof Range2))
        {
            throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.VALUE));
        }
        return areas;
    }
}
