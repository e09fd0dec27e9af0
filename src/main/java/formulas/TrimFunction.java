package formulas;

import app.formula.FormulaException;
import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.CellValue;
import com.singularsys.jep.Evaluator;
import com.singularsys.jep.functions.CallbackEvaluationI;
import com.singularsys.jep.parser.Node;
import functions.BaseFunction;

/**
 * TRIM(text): the text without leading and trailing spaces, and with runs of spaces inside it
 * reduced to one.
 */
public class TrimFunction extends BaseFunction implements CallbackEvaluationI, com.adventnet.zoho.websheet.model.ext.functions.ScalarFunctionI
{
    public TrimFunction() {
        arity = 1;
    }

    @Override
    public Object c(Node node, Object cell, Evaluator evaluator) throws FormulaException {
        if (node.g() != 1) {
            throw Args.error(Cell.Error.NAME);
        }
        String text = Args.text(node, 0, cell, evaluator);
        return CellValue.of(Cell.Type.STRING, text.trim().replaceAll(" {2,}", " "));
    }
}
