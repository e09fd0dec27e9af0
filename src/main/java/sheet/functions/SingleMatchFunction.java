/*
 * Two-argument statistical predicate that returns TRUE unless more than one cell of a range
 * matches a criterion. c evaluates the first argument as a range, widening a single cell to a
 * one-cell range, and the second as the criterion. It then scans the range, clipped to the sheet's
 * used area, comparing each non-empty value through a CriteriaComparer. The scan returns FALSE on
 * the second match and fails with the TIMEOUT error once two seconds have passed since the call
 * began. A first argument that is not a range or cell, or an empty criterion, gives FALSE.
 */
package sheet.functions;

import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.CellValue;
import com.adventnet.zoho.websheet.model.Range2;
import com.adventnet.zoho.websheet.model.ext.functions.Categories.StatisticalFunctionI;
import com.adventnet.zoho.websheet.model.ext.functions.PartialScalarFunctionI;
import com.adventnet.zoho.websheet.model.ext.standard.ArrayFormulaEvaluator;
import com.singularsys.jep.Evaluator;
import com.singularsys.jep.functions.CallbackEvaluationI;
import com.singularsys.jep.parser.Node;
import app.formula.ast.BlankValue;
import app.sheet.CellReferenceUtils;
import functions.BaseFunction;
import functions.CriteriaComparer;
import app.formula.FormulaException;

import java.util.Locale;
import java.util.Stack;
import java.util.logging.Level;
import java.util.logging.Logger;

public class SingleMatchFunction extends BaseFunction implements CallbackEvaluationI, PartialScalarFunctionI, StatisticalFunctionI {

    /**
     * Records the range of any scan that runs out of time.
     */
    public static final Logger logger = Logger.getLogger(SingleMatchFunction.class.getName());

    public SingleMatchFunction(){
        argCount = 2;
    }
    
    
    @Override
    public void evaluate(Stack inputStack, Locale locale) {
        // Results come only from c; this stack path pushes nothing.
        Logger.getLogger(CountIfSumIfFunction.class.getName()).log(Level.OFF, "This method should not be called.");
    }

    @Override
    public boolean accepts(int index) {
        return index == 1;
    }

    @Override
    public Object c(Node node, Object context, Evaluator evaluator) throws FormulaException {
        // Start of the two-second budget. It also covers the time spent evaluating the arguments.
        long start = System.currentTimeMillis();

        // Exactly two arguments are required; any other count gives the NAME error.
        if (node.g() != 2) {
            throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.NAME));
        }
        Range2 range = null;
        Object criteria = null;
        int evaluated = 0;
        for (int a = 0; a < 2; a++) {
            Node param = node.b(a);
            Object obj = ((ArrayFormulaEvaluator) evaluator).evaluateNode(param, (Cell) context, accepts(a), false);
            if (param instanceof BlankValue) {
                throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.VALUE));
            }
            if (a == 0) {
                // Any other kind of value, such as a plain number, returns FALSE at once without
                // evaluating the criterion.
                if(obj instanceof Range2) {
                    range = (Range2) obj;
                } else if (obj instanceof Cell) {
                    // A single cell becomes a range that starts and ends at that cell on the
                    // cell's own sheet.
                    range = new Range2(((Cell) obj).getRow().getSheet(), (Cell) obj, (Cell) obj);
                } else {
                    return CellValue.of(Cell.Type.BOOLEAN, false);
                }
            } else {
                if (obj instanceof CellValue) {
                    obj = ((CellValue) obj).getValue();
                }
                // A criterion that evaluates to nothing returns FALSE without scanning.
                if (obj == null) {
                    return CellValue.of(Cell.Type.BOOLEAN, false);
                }
                criteria = obj;
            }
        }
        CriteriaComparer comparator = new CriteriaComparer(5);
        // Clipping keeps whole-column references cheap. If the range ends at row 1000 and the used
        // row index is 40, the scan stops at row 40.
        int toRow = Math.min(range.getEndRow(), range.getSheet().getUsedRowIndex());
        int toColumn = Math.min(range.getEndColumn(), range.getSheet().getUsedColumnIndex());
        // true unless more than one cell of the range matches the criteria
        for (int row = range.getStartRow(); row <= toRow; row++) {
            for (int col = range.getStartColumn(); col <= toColumn; col++) {
                // The time is checked for every cell, so a large range fails with TIMEOUT instead
                // of running unbounded.
                long diff = System.currentTimeMillis() - start;
                if (diff > 2000L) {
                    logger.log(Level.WARNING, "#TIMEOUT-RANGE :{0}", new Object[]{range.toString()});
                    throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.TIMEOUT));
                }
                Object content = range.getValueAt2(row, col);
                if (content instanceof CellValue) {
                    content = ((CellValue) content).getValue();
                }
                // Empty cells are never compared, so they cannot count as matches.
                if (content != null && comparator.matches(content, criteria)) {
                    // evaluated counts matches. The first match sets it to 1 and the second
                    // returns FALSE, so a range with zero or one match ends with TRUE.
                    if(evaluated == 1){
                        return CellValue.of(Cell.Type.BOOLEAN, false);
                    }
                    evaluated++;
                }
            }
        }
        return CellValue.of(Cell.Type.BOOLEAN, true);
    }
    
}
