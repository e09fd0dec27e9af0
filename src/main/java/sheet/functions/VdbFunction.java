/*
 * Computes variable declining balance depreciation between a start and an end period. c evaluates
 * five to seven arguments (cost, salvage, life, start, end, factor, switch flag), applies defaults
 * and hands them to variableDecliningBalance. When the flag is absent, null or zero, it sums
 * per-period DdbFunction.ddb amounts over the whole periods spanned and weights the partial first
 * and last ones. Otherwise it makes two DecliningBalanceFunction.decliningBalance calls: one
 * reduces cost by the depreciation before the start, and one covers the remaining span. Validation
 * failures become IllegalArgumentException with an error text and are rethrown as
 * FormulaException.
 */
package sheet.functions;

import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.CellValue;
import com.adventnet.zoho.websheet.model.ext.functions.Categories.FinancialFunctionI;
import com.adventnet.zoho.websheet.model.ext.functions.ScalarFunctionI;
import com.adventnet.zoho.websheet.model.ext.standard.ArrayFormulaEvaluator;
import app.formula.ast.BlankValue;
import app.sheet.CellReferenceUtils;
import com.singularsys.jep.Evaluator;
import com.singularsys.jep.functions.CallbackEvaluationI;
import com.singularsys.jep.parser.Node;
import functions.BaseFunction;
import functions.CeilFunction;
import functions.ThreeArgumentFunction;
import app.formula.FormulaException;

import java.util.Locale;
import java.util.Stack;
import java.util.logging.Logger;

public class VdbFunction extends BaseFunction implements CallbackEvaluationI, ScalarFunctionI, FinancialFunctionI {

    public static Logger log = Logger.getLogger(VdbFunction.class.getName());

    public VdbFunction() {
        numberOfParameters = -1;
    }

    public static double variableDecliningBalance(double cost, double salvage, double life, double Start_period, double End_period, double factor, boolean no_switch) {

        double VDB = 0;
        double RESULT = 0;
        // Rejects a negative cost, an end before the start or beyond life, salvage above cost and
        // a non-positive factor with #NUM!.
        if (cost < 0 || End_period < Start_period || End_period > life || cost < 0 || salvage > cost || factor <= 0) {
            throw new IllegalArgumentException(CellReferenceUtils.getErrorText(Cell.Error.NUM));
        }
        ThreeArgumentFunction threeArgumentFunction = new ThreeArgumentFunction();
        CeilFunction ceilFunction = new CeilFunction();
        double earlyhalf_endPeriod = threeArgumentFunction.computeResult(Start_period, 1, 0);
        double lastPeriod = ceilFunction.computeResult(End_period, 1, 0);
        // a and b are the absolute values of the two helper results, taken as longs; the loop
        // covers periods a+1 through b.
        long a = earlyhalf_endPeriod > 0 ? Double.valueOf(earlyhalf_endPeriod).longValue() : Double.valueOf(-earlyhalf_endPeriod).longValue();
        long b = lastPeriod > 0 ? Double.valueOf(lastPeriod).longValue() : Double.valueOf(-lastPeriod).longValue();
        if (no_switch) {
            long firstPeriod = 0;
            // Example: if the helper gives 1 for a start of 1.5, and the end is 3 with lastPeriod
            // 3, then periods 2 and 3 are summed, with period 2 weighted by min(3, 2) - 1.5 = 0.5
            // and period 3 by 3 + 1 - 3 = 1.
            for (firstPeriod = a + 1; firstPeriod <= b; firstPeriod++) {
                VDB = DdbFunction.ddb(cost, salvage, life, firstPeriod, factor);
                double ceil_endPeriod_floor_endPeriod = 0;
                // The first period is scaled by the part of it that lies after the start; when it
                // is also the last period, the else branch is skipped, so only this weight
                // applies.
                if (firstPeriod == a + 1) {
                    ceil_endPeriod_floor_endPeriod = Math.min(End_period, earlyhalf_endPeriod + 1);
                    ceil_endPeriod_floor_endPeriod = ceil_endPeriod_floor_endPeriod - Start_period;
                    VDB = VDB * ceil_endPeriod_floor_endPeriod;
                } else if (firstPeriod == b) {
                    ceil_endPeriod_floor_endPeriod = (End_period + 1) - lastPeriod;
                    VDB = VDB * ceil_endPeriod_floor_endPeriod;
                }
                RESULT = RESULT + VDB;
            }
            return RESULT;
        } else {
            double startPeriod = Start_period;
            double endPeriod = End_period;
            double lifeAdjustment = life;


            // The window is shifted only when the start differs from the helper's result and the
            // factor exceeds 1.
            if ((Start_period != threeArgumentFunction.computeResult(Start_period, 1, 0))&& factor > 1) {

                double met_point = life / 2;
                if (Start_period < met_point) {
                    startPeriod = Start_period;
                    lifeAdjustment = life;

                } else {

                    // From the midpoint of life on, the window moves back to start at life / 2,
                    // and the life passed to the first call is one more. Example: life 10, start
                    // 6.5 and end 8 give start 5, end 6.5 and lifeAdjustment 11.
                    endPeriod = End_period - (Start_period - met_point);
                    startPeriod = met_point;
                    lifeAdjustment = life + 1;
                }
            }
            // Depreciation up to the start is removed from cost, then the second call uses the
            // span and the remaining life, both truncated to int; in the example the span 1.5
            // becomes 1 and the remaining life is 5.
            double depreciation_at_startPeriod = DecliningBalanceFunction.decliningBalance(cost, salvage, life, Double.valueOf(startPeriod).intValue(), Double.valueOf(lifeAdjustment).intValue());
            cost = cost - depreciation_at_startPeriod;
            double life_start = life - startPeriod;
            double end_start = endPeriod - startPeriod;
            VDB = DecliningBalanceFunction.decliningBalance(cost, salvage, life, Double.valueOf(end_start).intValue(), Double.valueOf(life_start).intValue());
        }
        return VDB;
    }

    @Override
    public void run(Stack inputs, Locale loc) throws FormulaException {
        throw new FormulaException("VDB : should not call run.");
    }

    @Override
    public Object c(Node node, Object env, Evaluator evaluator) throws FormulaException {
        int argCount = node.jjtGetNumChildren();
        if (!isValidArgCount(argCount)) {
            throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.NAME));
        }
        Object[] args = new Object[argCount];
        for (int i = 0; i < argCount; i++) {
            Node child = node.jjtGetChild(i);
            ArrayFormulaEvaluator eval = (ArrayFormulaEvaluator) evaluator;
            Cell cell = (Cell) env;
            Object obj = eval.evaluateNode(child, cell, true, false);
            if (obj instanceof CellValue) {
                obj = ((CellValue) obj).getValue();
            }
            // Cost and life are required, and missing either is #NUM!; this check comes before the
            // error check.
            if ((i == 0 || i == 2)) {
                if ((obj == null || obj instanceof BlankValue)) {

                    throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.NUM));
                }
            }
            if (obj instanceof Throwable) {
                throw new FormulaException(((Throwable)obj).getMessage());
            }
            if (obj instanceof String) {
                Cell cl = (Cell) env;
                CellValue cv = CellValue.parse2((String) obj, cl.getLocale());
                obj = cv.getValue();
                if (obj == null || obj instanceof String || obj instanceof Throwable) {
                    throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.VALUE));
                }
            }
            args[i] = obj;

        }
        double cost = FunctionUtil.toNumber(args[0]).doubleValue();
        double life = FunctionUtil.toNumber(args[2]).doubleValue();
        Object obj = args[1];
        double salvage = 0;
        // true selects the summed DdbFunction path.
        boolean no_switch = true;
        // Salvage, start and end each default to 0 when null or blank.
        if (obj != null && !(obj instanceof BlankValue)) {
            salvage = FunctionUtil.toNumber(obj).doubleValue();
        }
        obj = args[3];
        double startPeriod = 0;
        if (obj != null && !(obj instanceof BlankValue)) {
            startPeriod = FunctionUtil.toNumber(obj).doubleValue();
        }
        obj = args[4];
        double endPeriod = 0;
        if (obj != null && !(obj instanceof BlankValue)) {
            endPeriod = FunctionUtil.toNumber(obj).doubleValue();
        }

        // The factor defaults to 2 when omitted or blank.
        double factor = 2;
        if (argCount >= 6) {
            obj = args[5];
            if (obj != null && !(obj instanceof BlankValue)) {
                factor = FunctionUtil.toNumber(obj).doubleValue();
            }
        }


        if (argCount == 7) {
            obj = args[6];
            if (obj != null) {
                // A zero flag, or a null one, keeps the summed path; any nonzero value selects the
                // DecliningBalanceFunction path.
                no_switch = FunctionUtil.toNumber(obj).doubleValue() == 0 ? true : false;
            }
        }
        try {
            return CellValue.of(Cell.Type.CURRENCY, variableDecliningBalance(cost, salvage, life, startPeriod, endPeriod, factor, no_switch));
        } catch (IllegalArgumentException ex) {
            throw new FormulaException(ex.getMessage());
        }
    }

    @Override
    public boolean isValidArgCount(int count) {
        // Only five to seven arguments are valid; c answers any other count with #NAME?.
        return count == 5 || count == 6 || count == 7;
    }
}
