/*
 * Joins the text of every argument into one string cell value, walking ranges and arrays element
 * by element so each contained value is appended in order. Evaluation happens in the callback
 * method c, which reads its arguments from the parse node rather than from a stack, while run does
 * nothing.
 */
package sheet.functions;

import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.CellValue;
import com.adventnet.zoho.websheet.model.ext.NonScalarObjectIterator;
import com.adventnet.zoho.websheet.model.ext.functions.Categories.TextFunctionI;
import com.adventnet.zoho.websheet.model.ext.standard.ArrayFormulaEvaluator;
import com.singularsys.jep.Evaluator;
import com.singularsys.jep.functions.CallbackEvaluationI;
import com.singularsys.jep.parser.Node;
import app.formula.ast.BlankValue;
import app.sheet.CellReferenceUtils;
import functions.BaseFunction;
import app.formula.FormulaException;

import java.util.Locale;
import java.util.Stack;

/**
 * Represents the CONCATENATE function.
 * 
 */
public class ConcatFunction extends BaseFunction implements CallbackEvaluationI, TextFunctionI
{
    private static Concatenate logger = new Concatenate();

    /**
     * Create a new ConcatFunction.
     * <p>
     * <code>-1</code> means a variable number of arguments.
     */
    public ConcatFunction()
    {
        super();
        this.arity = -1;
    }

    /**
     * Not used; evaluation goes through {@link #c(Node, Object, Evaluator)}.
     */
    @Override
    public void run(Stack inStack, Locale locale)
    {
    }

    @Override
    public Object c(Node node, Object arg1, Evaluator evaluator) throws FormulaException
    {
        Node arg;
        Cell currentCell = (Cell) arg1;
        int argCnt = node.g();
        java.util.Locale locale = currentCell.getLocale();
        StringBuilder accumulator;

        // At least one argument is required, and zero arguments report the NAME error text.
        if (argCnt < 1)
        {
            throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.NAME));
        }

        accumulator = new StringBuilder();
        for (int i = 0; i < argCnt; i++)
        {
            arg = node.b(i);
            // Unlike the scalar functions, the argument is evaluated with both flags false and
            // wrapped in an iterator, so a range yields its cells one at a time.
            NonScalarObjectIterator iter = new NonScalarObjectIterator(((ArrayFormulaEvaluator) evaluator).evaluateNode(arg, currentCell, false, false));
            while (iter.hasNext())
            {
                Object obj = iter.next();
                if (obj instanceof CellValue)
                {
                    obj = ((CellValue) obj).getValue();
                }

                // Blank and empty elements add nothing, so concatenating only empty cells yields
                // an empty string.
                if (obj instanceof BlankValue || obj == null)
                    continue;

                // Numbers and other values are rendered with the current cell's locale before they
                // are appended.
                String str = FunctionUtil.toLocalString(obj, locale);

                accumulator.append(str);
            }
        }
        return CellValue.of(Cell.Type.STRING, accumulator.toString());
    }
}
