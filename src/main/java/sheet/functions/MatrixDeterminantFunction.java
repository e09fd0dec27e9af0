/*
 * Computes the determinant of a square matrix. c evaluates its single argument without the stack;
 * an array result goes to determinant, which copies a Range2's cell values into an ArrayValue, and
 * determinantOfMatrix expands recursively along the first row using minor. Each entry is converted
 * by cellValueAsDouble, so a blank, text or error entry aborts the whole result. A scalar argument
 * is returned as its own number.
 */
package sheet.functions;

import com.adventnet.zoho.websheet.model.ArrayValue;
import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.CellValue;
import com.adventnet.zoho.websheet.model.RangeIterator;
import com.adventnet.zoho.websheet.model.Range2;
import com.adventnet.zoho.websheet.model.RangeValueIterator;
import com.adventnet.zoho.websheet.model.ZArrayI;
import com.adventnet.zoho.websheet.model.ext.functions.ArrayFunctionI;
import com.adventnet.zoho.websheet.model.ext.functions.Categories.MathematicsFunctionI;
import com.adventnet.zoho.websheet.model.ext.functions.Categories.NonExclusiveFunctionI;
import com.adventnet.zoho.websheet.model.ext.standard.ArrayFormulaEvaluator;
import app.sheet.CellReferenceUtils;
import functions.BaseFunction;
import app.formula.FormulaException;
import com.singularsys.jep.Evaluator;
import com.singularsys.jep.functions.CallbackEvaluationI;
import com.singularsys.jep.parser.Node;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Stack;
import java.util.logging.Logger;

public class MatrixDeterminantFunction extends BaseFunction implements CallbackEvaluationI, ArrayFunctionI, MathematicsFunctionI, NonExclusiveFunctionI {

    public static final Logger logger = Logger.getLogger(MatrixDeterminantFunction.class.getName());

    public MatrixDeterminantFunction() {
        super();
        arity = 1;
    }

//  Return a matrix not including the first row and the given column
    private static ArrayValue minor(ArrayValue matrix, int column) {
        // The loops assume a square matrix and use the row count for both bounds. For a 3x3 matrix
        // and column 1, rows 1 and 2 each read y = 0 with offset 0 and y = 1 with offset 1, so
        // columns 0 and 2 are kept.
        int xBound = matrix.getRowCount();
        List list = new ArrayList();

        int offset;
        for (int x = 1; x < xBound; x++) {
            offset = 0;
            for (int y = 0; y < xBound - 1; y++) {
                if (y == column) {
                    offset = 1;
                }
                list.add(matrix.getValueAt(x, y + offset));
            }
        }
        return new ArrayValue(list, xBound - 1, xBound - 1);
    }

    public static double determinantOfMatrix(ArrayValue matrix) throws FormulaException {

        // Each recursive call records its own start time, so the two-second limit is measured from
        // the start of this call and the TIMEOUT error is raised once it is exceeded.
        long startTime = System.currentTimeMillis();

        int numRows = matrix.getRowCount();
        if (numRows <= 0) {
            throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.VALUE));
        }
        int numColumns = matrix.getColumnCount();

        if (numRows != numColumns) {
            throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.VALUE));
        }

        // A 1x1 matrix is the base case of the recursion; a 2x2 matrix [[a,b],[c,d]] expands below
        // to a*d - b*c.
        if (numRows == 1) {
            return cellValueAsDouble(matrix.getValueAt(0, 0));
        }

        double total = 0;
        for (int i = 0; i < numColumns; i++) {
            double factor = cellValueAsDouble(matrix.getValueAt(0, i));
            ArrayValue minor = minor(matrix, i);
            // Math.pow(-1, i) alternates the cofactor sign +, -, +, ... across the first row.
            total += Math.pow(-1, i) * factor * determinantOfMatrix(minor);
            if ((System.currentTimeMillis() - startTime) > 2000L) {
                throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.TIMEOUT));
            }
        }
        return total;

    }

    /**
     * Squareness is checked first, so a 2x3 range fails with the VALUE error before any cell is
     * read.
     */
    public static double determinant(ZArrayI array) throws FormulaException {
        int m = array.getRowCount();
        int n = array.getColumnCount();
        if (m != n) {
            throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.VALUE));
        }
        if (array instanceof Range2) {
            Range2 range = (Range2) array;
            List list = new ArrayList();
            // Values are collected in the order this iterator yields them from its TOP_RIGHT start
            // position and rebuilt into an m x n ArrayValue, so determinantOfMatrix sees them in
            // that order.
            RangeValueIterator rangeValIterator = new RangeValueIterator(range, RangeIterator.IterationStartPositionEnum.TOP_RIGHT, false, false, true);
            while (rangeValIterator.hasNext()) {
                Object cellVal = rangeValIterator.next();
                double x = MatrixDeterminantFunction.cellValueAsDouble(cellVal);
                list.add(Double.valueOf(x));
            }
            m = range.getRowCount();
            n = range.getColumnCount();
            ArrayValue matrix = new ArrayValue(list, m, n);
            return determinantOfMatrix(matrix);
        } else {
            return determinantOfMatrix((ArrayValue) array);
        }
    }

    /**
     * Null and text are rejected rather than counted as zero, so an empty cell inside the matrix
     * gives the VALUE error.
     */
    private static double cellValueAsDouble(Object obj) throws FormulaException {
        if (obj instanceof CellValue) {
            obj = ((CellValue) obj).getValue();
        }
        if (obj instanceof Throwable) {
            throw new FormulaException(((Throwable) obj).getMessage());
        }
        if (obj == null || obj instanceof String) {
            throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.VALUE));
        }
        double value = FunctionUtil.toNumber(obj).doubleValue();
        return value;
    }

    @Override
    public void C(Stack paramStack, Locale paramLocale) throws FormulaException {
        throw new FormulaException("MDETERM: run methods should not have been called");
    }

    @Override
    public Object c(Node paramNode, Object paramContext, Evaluator paramEvaluator) throws FormulaException {
        // Exactly one argument is allowed; any other count throws with a plain message rather than
        // an error code text.
        int nodeCount = paramNode.g();
        if (nodeCount != 1) {
            throw new FormulaException("MDeterm function must have 1 arguments.");
        }
        Node node;
        // extract first argument
        node = paramNode.b(0);
        ArrayFormulaEvaluator callBackEvaluator = (ArrayFormulaEvaluator) paramEvaluator;
        Object params = callBackEvaluator.evaluateNode(node, (Cell) paramContext, false, false);
        if (params instanceof ZArrayI) {
            return CellValue.of(Cell.Type.FLOAT, MatrixDeterminantFunction.determinant((ZArrayI) params));
        } else {
            return CellValue.of(Cell.Type.FLOAT, MatrixDeterminantFunction.cellValueAsDouble(params));
        }
    }
}
