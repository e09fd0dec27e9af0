/*
 * Computes the principal part of loan payments summed over a span of periods, from rate, period
 * count, present value, first and last period and payment timing. run reads the six arguments from
 * the operand stack and c evaluates them from the call's nodes. Both paths unwrap cell values,
 * rethrow error values, reparse text with the locale, convert everything to numbers and call
 * cumulativePrincipal. The kind field, fixed at construction, selects a FLOAT result for 1 and
 * CURRENCY otherwise, and kind 2 also checks payment timing before calculating. An
 * IllegalArgumentException from the calculation becomes a FormulaException carrying its message.
 */
package sheet.functions;

import app.sheet.CellReferenceUtils;
import app.formula.ast.BlankValue;
import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.CellValue;
import com.adventnet.zoho.websheet.model.ext.functions.Categories.FinancialFunctionI;
import com.adventnet.zoho.websheet.model.ext.functions.Categories.PartiallyExclusiveFunctionI;
import com.adventnet.zoho.websheet.model.ext.functions.ScalarFunctionI;
import com.adventnet.zoho.websheet.model.ext.standard.ArrayFormulaEvaluator;
import com.singularsys.jep.Evaluator;
import com.singularsys.jep.functions.CallbackEvaluationI;
import com.singularsys.jep.parser.Node;
import functions.BaseFunction;
import app.formula.FormulaException;

import java.util.Locale;
import java.util.Stack;
import java.util.logging.Logger;

public class CumPrincFunction extends BaseFunction implements ScalarFunctionI, FinancialFunctionI, PartiallyExclusiveFunctionI, CallbackEvaluationI {
    public static Logger logger = Logger.getLogger(CumPrincFunction.class.getName());
    /**
     * Set to 1 by the no-argument constructor; the code only tests for the values 1 and 2.
     */
    private int kind;

    public CumPrincFunction() {
        this(1);
    }

    @Override
    public void run(Stack operands, Locale locale) throws FormulaException {
        this.checkStack(operands);
        if (this.column != 6) {
            throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.NAME));
        }

        Object[] argumentValues = new Object[this.column];
        // Pops from position 6 down to 1, so the last operand pushed lands in argumentValues[5]
        // and argumentValues[0] receives the first written argument, the rate.
        for (int i = this.column; i > 0; --i) {
            Object argumentValue = operands.pop();
            if (argumentValue instanceof CellValue) {
                argumentValue = ((CellValue)argumentValue).getValue();
            }
            // An error value in any argument is rethrown with its own message instead of being
            // converted.
            if (argumentValue instanceof Throwable) {
                throw new FormulaException(((Throwable)argumentValue).getMessage());
            }
            // only the payment type may be left empty
            if (i != 6) {
                if (argumentValue == null || argumentValue instanceof BlankValue) {
                    throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.NUM));
                }
            }
            if (argumentValue instanceof String) {
                // Text is reparsed as a cell entry under the evaluation locale, and if the parse
                // still yields a String the argument is not numeric and VALUE results.
                CellValue value = CellValue.parse2((String)argumentValue, locale);
                argumentValue = value.getValue();
                if (argumentValue instanceof String) {
                    throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.VALUE));
                }
            }
            argumentValues[i - 1] = argumentValue;
        }

        double rate = FunctionUtil.toNumber(argumentValues[0]).doubleValue();
        double numberOfPeriods = FunctionUtil.toNumber(argumentValues[1]).doubleValue();
        double presentValue = FunctionUtil.toNumber(argumentValues[2]).doubleValue();
        // Period numbers and payment type are truncated by intValue, so a start period of 2.9
        // counts as period 2.
        int startPeriod = FunctionUtil.toNumber(argumentValues[3]).intValue();
        int endPeriod = FunctionUtil.toNumber(argumentValues[4]).intValue();
        int paymentType = FunctionUtil.toNumber(argumentValues[5]).intValue();
        // For kind 2 a payment type other than 0 or 1 fails here, and for other kinds
        // cumulativePrincipal rejects it through its own exception, which carries the same NUM
        // text.
        if (this.kind == 2 && paymentType != 0 && paymentType != 1) {
            throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.NUM));
        }

        try {
            Cell.Type type = this.kind == 1 ? Cell.Type.FLOAT : Cell.Type.CURRENCY;
            operands.push(CellValue.of(type, this.cumulativePrincipal(rate, numberOfPeriods, presentValue, startPeriod, endPeriod, paymentType)));
        }
        catch (IllegalArgumentException e) {
            throw new FormulaException(e.getMessage());
        }
    }

    @Override
    public boolean accepts(int n, int nArgs) {
        // Returns true for argument index 2 whatever nArgs is, and false for every other index.
        if (n == 2) {
            return true;
        }
        return false;
    }

    @Override
    public Object c(Node node, Object object, Evaluator lSNEvaluator) throws FormulaException {
        int nCount = node.g();
        // c checks node.g() directly and, unlike run, rejects a blank or null value in every one
        // of the six positions, including the payment type.
        if (nCount != 6) {
            throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.NAME));
        }
        Object[] argumentValues = new Object[nCount];

        for (int i = 0; i < nCount; ++i) {
            Node node2 = node.b(i);
            ArrayFormulaEvaluator evaluator = (ArrayFormulaEvaluator)lSNEvaluator;
            Cell cell = (Cell)object;
            Object evaluatedNode = evaluator.evaluateNode(node2, cell, true, false);
            if (evaluatedNode instanceof CellValue) {
                evaluatedNode = ((CellValue)evaluatedNode).getValue();
            }

            if (evaluatedNode instanceof Throwable) {
                throw new FormulaException(((Throwable)evaluatedNode).getMessage());
            }
            if (evaluatedNode == null || evaluatedNode instanceof BlankValue) {
                throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.NUM));
            }
            if (evaluatedNode instanceof String) {
                CellValue aCellValue = CellValue.parse2((String)evaluatedNode, cell.getLocale());
                evaluatedNode = aCellValue.getValue();
                if (evaluatedNode instanceof String) {
                    throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.VALUE));
                }
            }
            argumentValues[i] = evaluatedNode;
        }

        double rate = FunctionUtil.toNumber(argumentValues[0]).doubleValue();
        double numberOfPeriods = FunctionUtil.toNumber(argumentValues[1]).doubleValue();
        double presentValue = FunctionUtil.toNumber(argumentValues[2]).doubleValue();
        int startPeriod = FunctionUtil.toNumber(argumentValues[3]).intValue();
        int endPeriod = FunctionUtil.toNumber(argumentValues[4]).intValue();
        int paymentType = FunctionUtil.toNumber(argumentValues[5]).intValue();
        if (this.kind == 2 && paymentType != 0 && paymentType != 1) {
            throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.NUM));
        }
        try {
            Cell.Type type = this.kind == 1 ? Cell.Type.FLOAT : Cell.Type.CURRENCY;
            return CellValue.of(type, this.cumulativePrincipal(rate, numberOfPeriods, presentValue, startPeriod, endPeriod, paymentType));
        }
        catch (IllegalArgumentException e) {
            throw new FormulaException(e.getMessage());
        }
    }

    /**
     * Simulates the balance from period 1 onward, because each period's interest depends on the
     * balance the earlier periods leave, and returns the principal summed from startPeriod to
     * endPeriod inclusive.
     */
    public double cumulativePrincipal(double rate, double numberOfPeriods, double presentValue, int startPeriod, int endPeriod, int paymentType) {
        // Rate, period count and present value must be positive and 1 <= startPeriod <= endPeriod
        // <= numberOfPeriods; any other input, or a payment type outside 0 and 1, ends at the NUM
        // exception below.
        if (!(rate <= 0.0 || numberOfPeriods <= 0.0 || presentValue <= 0.0 || startPeriod < 1 || startPeriod > numberOfPeriods || endPeriod < 0 || endPeriod < startPeriod || endPeriod > numberOfPeriods)) {
            if (paymentType == 0 || paymentType == 1) {
                // The fixed per-period payment comes from Pmt with a future value of 0 and the
                // same timing as the schedule.
                double periodicPayment = Pmt.computePmt(rate, numberOfPeriods, presentValue, 0.0, paymentType);
                double sum = 0.0;
                double interestPayment = 0.0;
                // with payments at the start, the first period carries no interest
                for (int period = 1; period <= endPeriod; ++period) {
                    if (paymentType != 1 || period != 1) {
                        // Interest is the negated rate times the running balance; for rate 0.01
                        // and balance 1000 it is -10, so that period's principal is the payment
                        // plus 10.
                        interestPayment = -(rate * presentValue);
                    }
                    double principalPayment = periodicPayment - interestPayment;
                    // Adding the principal part updates the balance that the next period's
                    // interest is computed from.
                    presentValue += principalPayment;
                    // Periods before startPeriod still run to advance the balance but add nothing;
                    // the upper bound always holds given the loop limit.
                    if (period >= startPeriod && period <= endPeriod) {
                        sum += principalPayment;
                    }
                }
                return sum;
            }
        }
        throw new IllegalArgumentException(CellReferenceUtils.getErrorText(Cell.Error.NUM));
    }

    /**
     * Sets the inherited row field to 6, the same number that run demands of column.
     */
    public CumPrincFunction(int kind) {
        this.kind = kind;
        this.row = 6;
    }
}
