/*
 * Computes a one-tailed z-test probability for a data set against a hypothesized mean, with an
 * optional known standard deviation. c reads the data set from the first argument, dropping blanks
 * and text, and reads the mean and the optional sigma as single values. With two arguments the
 * deviation is estimated from the data through zTestPValueSampleSigma; with three, the given sigma
 * goes straight to zTestPValue. run only logs, so evaluation happens through c.
 */
package sheet.functions;

import app.sheet.CellReferenceUtils;
import app.formula.ast.BlankValue;
import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.CellValue;
import com.adventnet.zoho.websheet.model.ext.NonScalarObjectIterator;
import com.adventnet.zoho.websheet.model.ext.functions.Categories.StatisticalFunctionI;
import com.adventnet.zoho.websheet.model.ext.functions.PartialScalarFunctionI;
import com.adventnet.zoho.websheet.model.ext.standard.ArrayFormulaEvaluator;
import com.singularsys.jep.Evaluator;
import com.singularsys.jep.functions.CallbackEvaluationI;
import com.singularsys.jep.parser.Node;
import functions.BaseFunction;
import app.formula.FormulaException;

import java.util.Locale;
import java.util.Stack;
import java.util.Vector;
import java.util.logging.Logger;

public class ZTestFunction extends BaseFunction implements CallbackEvaluationI, PartialScalarFunctionI, StatisticalFunctionI {
    public static Logger logger = Logger.getLogger(ZTestFunction.class.getName());

    public ZTestFunction() {
        this.row = -1;
    }

    /**
     * Standardizes the sample mean as z = (mean - n) / (deviation / sqrt(count)) and returns 1
     * minus standardNormalCdf(z); for data 1, 2, 3 with n 1 and deviation 1, the mean is 2 and z
     * is 1 / (1 / sqrt 3), about 1.732.
     */
    public static double zTestPValue(Vector dataset, double n, double deviation, Locale locale) throws FormulaException {
        double x2 = AbstractStatisticalFunction.arithmeticMean(dataset, locale);
        double z = (x2 - n) / (deviation / Math.sqrt(dataset.size()));
        double phi = DistributionFunction.standardNormalCdf(z);
        return 1.0 - phi;
    }

    public static double zTestPValueSampleSigma(Vector dataset, double n, Locale locale) throws FormulaException {
        // An empty data set fails with NA before any deviation is computed.
        if (dataset.isEmpty()) {
            throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.NA));
        }
        // The deviation is estimated from the data set itself with a DispersionFunction, then the
        // shared calculation runs with it.
        DispersionFunction dispersionFunction = new DispersionFunction(4);
        double deviation = dispersionFunction.computeDeviation(dataset, locale);
        return ZTestFunction.zTestPValue(dataset, n, deviation, locale);
    }

    @Override
    public void run(Stack operands, Locale locale) {
        logger.info("ZTest: Should not call run.");
    }

    @Override
    public boolean accepts(int argIndex) {
        // True for the mean and sigma positions and false for the data set; c passes this as the
        // third flag to evaluateNode.
        if (argIndex != 0) {
            return true;
        }
        return false;
    }

    @Override
    public Object c(Node node, Object object, Evaluator lSNEvaluator) throws FormulaException {
        ArrayFormulaEvaluator evaluator = (ArrayFormulaEvaluator)lSNEvaluator;
        int nCount = node.g();
        if (nCount == 2 || nCount == 3) {
            Vector<Double> vector = new Vector<Double>();
            // x and sigma stay 0.0 unless their arguments are present, and with two arguments
            // sigma is never read.
            double x = 0.0;
            double sigma = 0.0;
            for (int i = 0; i < nCount; ++i) {
                Node node2 = node.b(i);
                Object evaluatedNode = evaluator.evaluateNode(node2, (Cell)object, this.accepts(i), false);
                NonScalarObjectIterator iter = new NonScalarObjectIterator(evaluatedNode);
                // The data set may hold any number of values, but the mean and sigma arguments
                // must each evaluate to exactly one value, or VALUE is thrown.
                if (i == 0 || iter.size() == 1) {
                    while (iter.hasNextValue()) {
                        Object object2 = iter.nextValue();
                        if (object2 instanceof CellValue) {
                            object2 = ((CellValue)object2).getValue();
                        }
                        // blanks and text are ignored in the data set, blank scalars count as 0
                        if (object2 == null || object2 instanceof BlankValue) {
                            if (i == 0) continue;
                            object2 = 0;
                        } else if (object2 instanceof Throwable) {
                            throw new FormulaException(((Throwable)object2).getMessage());
                        }
                        if (object2 instanceof String) {
                            if (i == 0) continue;
                            // Text in the mean or sigma argument is parsed with the cell's locale
                            // and must become a number.
                            CellValue cellValue = CellValue.parse2((String)object2, ((Cell)object).getLocale());
                            object2 = cellValue.getValue();
                            if (object2 instanceof String || object2 == null || object2 instanceof Throwable) {
                                throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.VALUE));
                            }
                        }
                        double number = FunctionUtil.toNumber(object2).doubleValue();
                        // Scalar arguments store their number and skip the add below, so only
                        // argument 0 fills the vector.
                        if (i == 1) {
                            x = number;
                            continue;
                        }
                        if (i == 2) {
                            sigma = number;
                            continue;
                        }
                        vector.add(Double.valueOf(number));
                    }
                    continue;
                }
                throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.VALUE));
            }
            Locale locale = ((Cell)object).getLocale();
            if (nCount == 2) {
                // With two arguments the deviation comes from the data, and an empty data set
                // surfaces here as NA.
                double value = ZTestFunction.zTestPValueSampleSigma(vector, x, locale);
                return CellValue.of(Cell.Type.FLOAT, value);
            }
            double value = ZTestFunction.zTestPValue(vector, x, sigma, locale);
            return CellValue.of(Cell.Type.FLOAT, value);
        }
        throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.NAME));
    }
}
