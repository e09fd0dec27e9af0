/*
 * Predicts a y value at a given x by least-squares linear regression over paired known values. c
 * evaluates the three argument nodes itself: the target x as a scalar, then the known y and known
 * x values, which it checks for matching shape, walks in lockstep and filters into two Vectors.
 * computeForecast then derives the means, slope and intercept and returns intercept + slope * x,
 * which c wraps as a FLOAT cell value. The stack-based C only logs.
 */
package sheet.functions;

import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.CellValue;
import com.adventnet.zoho.websheet.model.ZArrayI;
import com.adventnet.zoho.websheet.model.ext.NonScalarObjectIterator;
import com.adventnet.zoho.websheet.model.ext.functions.ArrayFunctionI;
import com.adventnet.zoho.websheet.model.ext.functions.Categories.NonExclusiveFunctionI;
import com.adventnet.zoho.websheet.model.ext.functions.Categories.StatisticalFunctionI;
import com.adventnet.zoho.websheet.model.ext.functions.PartialScalarFunctionI;
import com.adventnet.zoho.websheet.model.ext.standard.ArrayFormulaEvaluator;
import app.formula.ast.BlankValue;
import app.sheet.CellReferenceUtils;
import functions.BaseFunction;
import functions.DivideOperator;
import app.formula.FormulaException;
import com.singularsys.jep.Evaluator;
import com.singularsys.jep.functions.CallbackEvaluationI;
import com.singularsys.jep.parser.Node;

import java.util.Locale;
import java.util.Stack;
import java.util.Vector;
import java.util.logging.Logger;

public class ForecastFunction extends BaseFunction implements CallbackEvaluationI, PartialScalarFunctionI, ArrayFunctionI, StatisticalFunctionI, NonExclusiveFunctionI {

    public static Logger logger = Logger.getLogger(ForecastFunction.class.getName());

    public ForecastFunction() {
        arity = 3;
    }

    @Override
    public void C(Stack paramStack, Locale paramLocale) {
        logger.info("FORECAST: should not call run.");
    }

    /**
     * Only index 0 returns true, so evaluateNode gets true for the target x and false for the two
     * value arguments.
     */
    @Override
    public boolean accepts(int index) {
        return index == 0;
    }

    @Override
    public Object c(Node root, Object context, Evaluator evaluator) throws FormulaException {

        if (!m(root.g())) {
            throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.NAME));
        }

        // xVal stays 0 when the first argument evaluates to null, so an empty target cell
        // forecasts at x = 0.
        double xVal = 0;
        double newXVal = 0;

        // arg 1
        Node node = root.b(0);
        ArrayFormulaEvaluator callBackEvaluator = (ArrayFormulaEvaluator) evaluator;
        Cell refCell = (Cell) context;
        Object params = callBackEvaluator.evaluateNode(node, refCell, accepts(0), false);

        if (params instanceof CellValue) {
            params = ((CellValue) params).getValue();
        }
        if (params instanceof Throwable) {
            throw new FormulaException(((Throwable) params).getMessage());
        }
        // A BlankValue target gives the VALUE error, unlike null, which falls through to the
        // default of 0.
        if (params instanceof BlankValue) {
            throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.VALUE));
        }
        if (params instanceof String) {
            params = CellValue.parse2((String) params, refCell.getLocale()).getValue();
            if (params == null || params instanceof String || params instanceof Throwable) {
                throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.VALUE));
            }
        }
        if (params != null && !(params instanceof String)) {
            xVal = FunctionUtil.toNumber(params).doubleValue();
        }

        // arg 2
        node = root.b(1);
        Object params1 = callBackEvaluator.evaluateNode(node, refCell, accepts(1), false);

        // arg 3
        node = root.b(2);
        Object params2 = callBackEvaluator.evaluateNode(node, refCell, accepts(2), false);

        // The shape check runs only when the known y argument is an array: known x must then also
        // be an array with the same row and column counts, else the NA error.
        if (params1 instanceof ZArrayI) {
            if (!(params2 instanceof ZArrayI)) {
                throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.NA));// if Arg1 and Arg2 are of different kind
            } else {
                if (((ZArrayI) params1).getRowCount() != ((ZArrayI) params2).getRowCount() || ((ZArrayI) params1).getColumnCount() != ((ZArrayI) params2).getColumnCount()) {
                    throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.NA));// If both arg1,arg2 are of type range and corresponding
                                                                                            // rows and columns don't match.
                }
            }
        }
        NonScalarObjectIterator param1Iterator = new NonScalarObjectIterator(params1);
        NonScalarObjectIterator param2Iterator = new NonScalarObjectIterator(params2);

        Vector knownYValues = new Vector();
        Vector knownXValues = new Vector();

        // The known y iterator drives the loop, and param2Iterator.next() is called once per step
        // so the two values stay paired by position.
        while (param1Iterator.hasNext()) {
            Object param1Val = param1Iterator.next();
            Object param2Val = param2Iterator.next();

            if (param1Val instanceof CellValue) {
                param1Val = ((CellValue) param1Val).getValue();
            }
            if (param2Val instanceof CellValue) {
                param2Val = ((CellValue) param2Val).getValue();
            }

            // String and null values inside the ranges are skipped
            if (param1Val == null || param1Val instanceof String || param2Val == null || param2Val instanceof String) {
                continue;
            }

            // Because the skip above runs first, an error value whose partner is null or text is
            // dropped silently; errors are rethrown only when neither member of the pair is null
            // or text.
            if (param1Val instanceof Throwable) {
                throw new FormulaException(((Throwable) param1Val).getMessage());
            }
            if (param2Val instanceof Throwable) {
                throw new FormulaException(((Throwable) param2Val).getMessage());
            }

            // Blank values raise #VALUE!
            if ((param1Val instanceof BlankValue) || (param2Val instanceof BlankValue)) {
                throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.VALUE));
            }

            // Both Vectors grow together, so they keep equal length; known y goes into
            // knownYValues and known x into knownXValues, matching the argument order.
            knownYValues.add(FunctionUtil.toNumber(param1Val));
            knownXValues.add(FunctionUtil.toNumber(param2Val));

        }

        // An IllegalArgumentException raised during the computation becomes a FormulaException
        // with the same message; a FormulaException from computeForecast passes through unchanged.
        try {
            newXVal = computeForecast(xVal, knownYValues, knownXValues, ((Cell) context).getLocale());
            return CellValue.of(Cell.Type.FLOAT, newXVal);
        } catch (IllegalArgumentException e) {
            throw new FormulaException(e.getMessage());
        }
    }

    /**
     * The slope is the sum of (y - meanY)(x - meanX) over the sum of (x - meanX) squared. For x =
     * 1,2,3 and y = 2,4,6: means 2 and 4, sums 4 and 2, slope 2, intercept 4 - 2*2 = 0, so a new x
     * of 5 forecasts 10.
     */
    public double computeForecast(double newXVal, Vector knownYValues, Vector knownXValues, Locale locale) throws FormulaException {

        double xVariance = 0;
        double xyVariance = 0;
        double meanX = 0;
        double meanY = 0;
        int i = 0;

        if (knownYValues.size() != knownXValues.size()) {
            throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.NA));// a,b should have same size.
        }
        // Empty lists, for example when every pair was skipped as text or null, give the VALUE
        // error before any mean is taken.
        if (knownYValues.isEmpty()) {
            throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.VALUE));
        }
        meanY = AbstractStatisticalFunction.arithmeticMean(knownYValues, locale);
        meanX = AbstractStatisticalFunction.arithmeticMean(knownXValues, locale);

        for (i = 0; i < knownYValues.size(); i++) {
            xyVariance += (((Number) knownYValues.get(i)).doubleValue() - meanY) * (((Number) knownXValues.get(i)).doubleValue() - meanX);
            xVariance += (((Number) knownXValues.get(i)).doubleValue() - meanX) * (((Number) knownXValues.get(i)).doubleValue() - meanX);
        }

        // When every known x is the same, the x spread is zero and no slope exists, so the DIV
        // error is raised before dividing.
        if (xVariance == 0) {
            throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.DIV));
        }

        double slope = new DivideOperator().divideNumbers(xyVariance, xVariance);
        double intercept = meanY - (slope * meanX);
        double result = intercept + (slope * newXVal);
        return result;
    }

    /**
     * True only for a count of three; c rejects any other node count with the NAME error.
     */
    @Override
    public boolean m(int paramInt) {
        return paramInt == 3;
    }

}
