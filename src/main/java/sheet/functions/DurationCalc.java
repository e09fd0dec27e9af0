/*
 * Computes bond duration for a spreadsheet formula: kind 0 gives the Macaulay duration and any
 * other kind gives the modified duration. c evaluates five or six arguments, turns them into dates
 * and numbers, and passes them to macaulayDuration or modifiedDuration. Validation failures are
 * raised there as IllegalArgumentException carrying the NUM error text and rethrown as
 * FormulaException. Macaulay duration is the mean time, in years, to each coupon and the
 * redemption, weighted by present value.
 */
package sheet.functions;

import app.formula.ast.BlankValue;
import app.sheet.CellReferenceUtils;
import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.CellValue;
import com.adventnet.zoho.websheet.model.ext.functions.Categories.FinancialFunctionI;
import com.adventnet.zoho.websheet.model.ext.functions.ScalarFunctionI;
import com.adventnet.zoho.websheet.model.ext.standard.ArrayFormulaEvaluator;
import com.singularsys.jep.Evaluator;
import com.singularsys.jep.functions.CallbackEvaluationI;
import com.singularsys.jep.parser.Node;
import functions.BaseFunction;
import app.formula.FormulaException;

import java.util.Date;
import java.util.Locale;
import java.util.Stack;

public class DurationCalc  extends BaseFunction implements CallbackEvaluationI, ScalarFunctionI, FinancialFunctionI {

    /**
     * Set once in the constructor; in c, 0 selects Macaulay and every other value selects modified
     * duration.
     */
    private int kind;

    public DurationCalc(int kind){
        numberOfParameters = -1;
        this.kind = kind;
    }


    /**
     * Rejects a negative coupon or yield, a basis outside 0..4, a settlement that is not strictly
     * before maturity, and any frequency other than 1, 2 or 4.
     */
    public static double macaulayDuration(Date settlementDate, Date maturityDate, double coup,double yield, int freq, int basis) throws FormulaException {
        if( coup < 0 || yield < 0 || basis < 0 || basis > 4 || !settlementDate.before(maturityDate) || (freq != 1 && freq != 2 && freq != 4)) {
            throw new IllegalArgumentException(CellReferenceUtils.getErrorText(Cell.Error.NUM));
        }
        // Turns the annual rates into per-period values on a face of 100. For example, coup 0.08
        // with freq 2 becomes 4.0 per period and yield 0.1 becomes 0.05, so Y is the one-period
        // discount factor 1/1.05.
        coup = ( 100.0 * coup)/freq;
        yield = yield / freq;
        double yfrac = 0;
        double C;
        double Y;
        C=yfrac=0;
        Y=1/(1.0+yield);
        int months;
        months = CouponNumFunction.couponCount(settlementDate,maturityDate,freq, basis);
        // P holds the discounted value of each remaining flow, and tp sums them into the price
        // used as the weight denominator.
        double[] P = new double[months];
        double tp=0;
        for(int i=0; i<(months-1); i++){
            P[i]=coup * Math.pow(Y, (i+1));
            tp += P[i];//Price or present value
        }
        // The final period also repays the face of 100, so its flow is 100 plus the coupon,
        // discounted by Y raised to the coupon count.
        P[months-1] = (100+coup)*(Math.pow(Y, months));
        tp+=P[months-1];
        // yfrac starts as the year fraction from settlement to the next coupon date, which is the
        // timing of the first flow.
        Date date1= FunctionUtil.toDate(new Double(CouponNcdFunction.couponDate(settlementDate,maturityDate,freq, basis)));
        yfrac += YearFracFunction2.yearFrac(settlementDate,date1, basis);
        // Each pass adds flow i weighted by its share of the price and its time, then moves date1
        // to the following coupon date so yfrac reaches the time of flow i+1.
        for(int i=0; i<months-1; i++){
            C+=(P[i]/tp *yfrac);
            Date date2= FunctionUtil.toDate(new Double(CouponNcdFunction.couponDate(date1,maturityDate,freq, basis)));
            yfrac += YearFracFunction2.yearFrac(date1,date2, basis);
            date1=date2;
        }
        C+=(P[months-1]/tp * yfrac);
        return C;
    }

    public static double modifiedDuration(Date settlementDate, Date maturityDate, double coup, double yield, int freq, int basis) throws FormulaException{
        if( coup < 0 || yield < 0 || basis < 0 || basis > 4 || !settlementDate.before(maturityDate) || (freq != 1 && freq != 2 && freq != 4)) {
            throw new IllegalArgumentException(CellReferenceUtils.getErrorText(Cell.Error.NUM));
        }
        // Divides by one plus the per-period yield: yield 0.1 with freq 2 gives a divisor of 1.05.
        // The annual yield is passed on unscaled because macaulayDuration divides it by freq
        // itself.
        return macaulayDuration(settlementDate,maturityDate,coup,yield, freq, basis )/(1+(yield/(double)freq));
    }

    @Override
    public void run(Stack s, Locale locale) throws FormulaException {
        // this code should never been executed
        throw new FormulaException("DURATION_ADD : should not call run.");
    }

    @Override
    public Object c(Node node, Object objCell, Evaluator evaluator) throws FormulaException {
        int nargs = node.g();
        if(!isValidArgCount(nargs)){
            throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.NAME));
        }
        Object[] args= new Object[nargs];
        int basis = 0;
        for(int i=0; i<nargs; i++){
            Node child = node.b(i);
            Cell cell = (Cell) objCell;
            Object result = ((ArrayFormulaEvaluator)evaluator).evaluateNode(child, cell, true,false);
            if (result instanceof CellValue) {
                result = ((CellValue)result).getValue();
            }
            // Empty arguments count as zero and error values abort with their message. Text must
            // parse under the cell's locale to a non-text value, or the VALUE error is raised.
            if(result==null || result instanceof BlankValue) {
                result = 0;
            }
            else if (result instanceof Throwable) {
                throw new FormulaException(((Throwable)result).getMessage());
            } else if (result instanceof String) {
                result = CellValue.parse2(((String)result), cell.getLocale()).getValue();
                if(result==null || result instanceof String || result instanceof Throwable) {
                    throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.VALUE));
                }
            }
            args[i] = result;
        }

        Date settlement = FunctionUtil.toDate(args[0]);
        Date maturity = FunctionUtil.toDate(args[1]);
        double coup = FunctionUtil.toNumber(args[2]).doubleValue();
        double yield = FunctionUtil.toNumber(args[3]).doubleValue();
        int freq = FunctionUtil.toNumber(args[4]).intValue();
        if(nargs == 6){
            basis = FunctionUtil.toNumber(args[5]).intValue();
        }
        try{
            if ( kind == 0 ){
                return macaulayDuration(settlement,maturity,coup,yield,freq,basis);

            }
            else {
                return modifiedDuration(settlement, maturity, coup, yield, freq, basis);
            }
        }
        catch (IllegalArgumentException e){
            throw new FormulaException(e.getMessage());
        }

    }
    @Override
    public boolean isValidArgCount(int argCount) {
        return (argCount == 5) || (argCount == 6);
    }
}
