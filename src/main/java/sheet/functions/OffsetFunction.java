/*
 * Evaluates OFFSET, which takes a reference and three or four numbers and returns a new Range2 on
 * the same sheet. The range is shifted by a row and column offset, and its optional height and
 * width default to the reference's own size. All work happens in the callback c, which evaluates
 * each argument node itself through the ArrayFormulaEvaluator; run always throws. A bad argument
 * count gives the NAME error text, a non-reference first argument or an out-of-bounds result gives
 * the REF error text, and unusable numbers give the VALUE error text.
 */
package sheet.functions;

import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.CellValue;
import com.adventnet.zoho.websheet.model.Range2;
import com.adventnet.zoho.websheet.model.ext.NonScalarObjectIterator;
import com.adventnet.zoho.websheet.model.ext.functions.Categories.ReferenceFunctionI;
import com.adventnet.zoho.websheet.model.ext.functions.PartialScalarFunctionI;
import com.adventnet.zoho.websheet.model.ext.standard.ArrayFormulaEvaluator;
import com.singularsys.jep.Evaluator;
import com.singularsys.jep.functions.CallbackEvaluationI;
import com.singularsys.jep.parser.Node;
import app.formula.FormulaException;
import functions.BaseFunction;
import java.util.Locale;
import java.util.Stack;
import java.util.logging.Level;
import java.util.logging.Logger;
import app.sheet.CellReferenceUtils;

public class OffsetFunction extends BaseFunction implements CallbackEvaluationI, PartialScalarFunctionI, ReferenceFunctionI {

    public static final Logger logger = Logger.getLogger(OffsetFunction.class.getName());


    public OffsetFunction() {
        parameterCount = -1;
    }

    /**
     * Tells the evaluator that c yields a reference (a Range2) rather than a plain value.
     */
    @Override
    public boolean returnsReference() {
        return true;
    }

    @Override
    public void run(Stack paramStack, Locale paramLocale) throws FormulaException {
        throw new FormulaException("INDIRECT should not call run");
    }

    /**
     * False only for the first argument; c passes this flag to evaluateNode, so the reference is
     * evaluated with false and every later argument with true.
     */
    @Override
    public boolean accepts(int index) {
        return index == 0 ? false : true;
    }

    @Override
    public boolean isValidArgumentCount(int argCount) {
        return argCount >= 3 && argCount <= 5;
    }

    @Override
    public Object c(Node paramNode, Object paramObject, Evaluator paramEvaluator) throws FormulaException {
        // rowOffset, colOffset, range_row and range_col are reused: they start as offsets and
        // size, then hold height and width, then the end row and column.
        int rowOffset = 0, colOffset = 0, range_row = 0, range_col = 0, i, sumRow = 0, sumCol = 0;
        NonScalarObjectIterator itr;

        int argCount = paramNode.g();
        if (!isValidArgumentCount(argCount)) {
            logger.info("Offset - operator must have 3 to 5 arguments.");
            String s = CellReferenceUtils.getErrorText(com.adventnet.zoho.websheet.model.Cell.Error.NAME);
            throw new FormulaException(s);
        }

        Node referenceNode = paramNode.b(0);
        ArrayFormulaEvaluator aTree = (ArrayFormulaEvaluator) paramEvaluator;
        Cell cell = (Cell) paramObject;
        Object refObject = aTree.evaluateNode(referenceNode, cell, accepts(0), true);

        if (!(refObject instanceof Range2)) {
            String s = CellReferenceUtils.getErrorText(Cell.Error.REF);
            throw new FormulaException(s);
        }

        Range2 arg0 = (Range2) refObject;

        range_row = arg0.getRowSize();
        range_col = arg0.getColSize();

        // Arguments 1 to 4 fill row offset, column offset, height and width in that order; omitted
        // trailing arguments keep the height and width taken from the reference.
        for (i = 1; i < argCount; i++) {
            Node node = paramNode.b(i);

            Object obj = aTree.evaluateNode(node, cell, accepts(i), false);
            itr = new NonScalarObjectIterator(obj);

            // Each numeric argument must be a single value; an array with two or more items gives
            // the VALUE error text.
            if (itr.getCount() > 1) {
                logger.log(Level.INFO, "OFFSET Given arguments is not proper Stack : {0}", itr);

                String s = CellReferenceUtils.getErrorText(Cell.Error.VALUE);
                throw new FormulaException(s);
            }

            obj = itr.next();

            if (obj instanceof CellValue) {
                obj = ((CellValue) obj).getValue();
            }
            if (obj instanceof Throwable) {
                throw new FormulaException(((Throwable) obj).getMessage());
            }
            // Text is parsed in the cell's locale, so "3" becomes a number; text that stays text,
            // parses to null or parses to an error is rejected.
            if (obj instanceof String) {
                obj = CellValue.parse2((String) obj, cell.getLocale()).getValue();
                if (obj == null || obj instanceof java.lang.String || obj instanceof java.lang.Throwable) {
                    String s = CellReferenceUtils.getErrorText(Cell.Error.VALUE);
                    throw new FormulaException(s);
                }
            }

            java.lang.Number num = FunctionUtil.toNumber(obj);

            if (i == 1) {
                rowOffset = num.intValue();
            } else if (i == 2) {
                colOffset = num.intValue();
            } else if (i == 3) {
                range_row = num.intValue();
            } else {
                range_col = num.intValue();
            }
        }

        // Worked example: a reference starting at row 4, column 2 with offsets 1 and 2 and size 3
        // by 2 gives start (5, 4) and end (5 + 3 - 1, 4 + 2 - 1) = (7, 5).
        sumRow = arg0.getStartRow() + rowOffset;
        sumCol = arg0.getStartColumn() + colOffset;

        rowOffset = range_row;
        colOffset = range_col;

        range_row = sumRow + rowOffset - 1;
        range_col = sumCol + colOffset - 1;

        // A height or width below 1, or either corner outside the valid rows and columns, gives
        // the REF error text instead of a clipped range.
        if (rowOffset < 1 || colOffset < 1 || !CellReferenceUtils.isValidRow(sumRow) || !CellReferenceUtils.isValidRow(range_row) || !CellReferenceUtils.isValidColumn(sumCol) || !CellReferenceUtils.isValidColumn(range_col)) {
            String s = CellReferenceUtils.getErrorText(Cell.Error.REF);
            throw new FormulaException(s);
        }
        Range2 range2 = new Range2(arg0.getSheet(), sumRow, sumCol, range_row, range_col);
        return range2;
    }

}
