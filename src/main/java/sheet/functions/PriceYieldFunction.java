/*
 * Computes a bond price from a yield (variant 0) or a yield from a price (any other variant) from
 * six or seven arguments. The callback c normalises the arguments, treating blanks as 0. price or
 * yieldFor then validates them and fills a PriceArgs through initArgs from the coupon helper
 * functions. They either evaluate priceFromYield directly or invert it with yieldFromPrice.
 * IllegalArgumentException from either path reaches c's caller as a FormulaException carrying the
 * same message.
 */
package sheet.functions;

import app.formula.FormulaException;
import app.formula.ast.BlankValue;
import app.sheet.CellReferenceUtils;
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

import java.util.Date;
import java.util.Locale;
import java.util.Stack;
import java.util.logging.Logger;

public class PriceYieldFunction extends BaseFunction implements CallbackEvaluationI, ScalarFunctionI, FinancialFunctionI, PartiallyExclusiveFunctionI
{

    private int variant;
    public static Logger logger = Logger.getLogger(PriceYieldFunction.class.getName());
    
    public PriceYieldFunction(int id)
    {
        numberOfParameters= -1;
        this.variant = id;
    }
    
    
    /**
     * Uses the per-period yield yld/frequency. It discounts the redemption over periods, and each
     * of couponCount coupons at k + fraction periods, then subtracts accrued interest. For
     * example, with frequency 2 and yld 0.06 the rate is 0.03, and redemption 100 over 1.5 periods
     * gives 100/1.03^1.5, about 95.66.
     */
    private static double priceFromYield(PriceArgs pArgs, double yld)
    {
        yld/= pArgs.frequency;
        double price = pArgs.redemption/Math.pow((yld + 1), pArgs.periods);
        double coupons = 0;
        for(int k=0; k< pArgs.couponCount; k++)
        {
            coupons += pArgs.coupon/(Math.pow(yld+1, k + pArgs.fraction));
        }
        price += coupons;
        
        price-= pArgs.accrued;
        
        // A per-period yield of -1 makes the base zero and the price infinite, so it ends here as
        // a NUM error.
        if( Double.isNaN(price) || Double.isInfinite(price))
        {
            throw new IllegalArgumentException(CellReferenceUtils.getErrorText(Cell.Error.NUM));
        }
        return price;
    }

    
    /**
     * Inverts priceFromYield by search, relying on the price falling as the yield rises. Starting
     * at yield 0, it first lowers the yield in 0.10 steps until the price is at least the target.
     * It then moves yld by whole multiples mInc of unit, taken from the local slope. unit is cut
     * tenfold, at most 36 times, when a step would overshoot or round to nothing, and doubled when
     * the slope is flat.
     */
    private static double yieldFromPrice (PriceArgs pArgs, double price)
    {
        int i=1;
        double yld= 0;
        double unit = 1e+19;
        double px = priceFromYield(pArgs, yld);
        
        if(px < price)
        {
            while( px < price)
            {
                yld-= 0.10;
                px= priceFromYield(pArgs, yld);
                i++;
            }
        }
        
        // factorsChanged is true right after unit changes, when px still matches yld. After a move
        // it is false, so the next pass recomputes px.
        boolean factorsChanged= true;
        int mInc = 0;
        // k only advances when the step unit is reduced
        for(int k=0; k<36; )
        {
            if(!factorsChanged)
            {
                // Recompute px for current yld,
                // in case previous steps did not succeed in finding a valid yld
                px= priceFromYield(pArgs, yld);
                i++;
                // The last move pushed the price below the target, so half of it (integer
                // division) is taken back.
                if(px < price)
                {
                    mInc=  mInc/ 2;
                    yld-= mInc * unit;
                    px = priceFromYield(pArgs, yld);
                    i++;
                }
            }
            if (px == price)
            {
                return yld;
            }
            // y2 is the price one unit higher in yield, which gives the slope for the next step.
            double y2 = priceFromYield(pArgs, yld + unit);
            i++;
            // Once more than 150 price evaluations have been made, the search stops. It keeps the
            // current yield if px is at most 0.1 above the target, or below it; otherwise it
            // raises a NUM error.
            if(i> 150)
            {
                if(px - 0.1 <= price)
                {
                    break;
                }
                throw new IllegalArgumentException(CellReferenceUtils.getErrorText(Cell.Error.NUM));
            }
            // mInc is the number of whole units needed to close the gap. For example, delPx=5 and
            // delY=2 give mInc=2.
            double delY = px-y2;
            double delPx = px-price;
            if(delY !=0)
                mInc = (int)(delPx/delY);
            else
            {
                unit = unit*2.0;
                factorsChanged= true;
                continue;
            }
            // If one unit already drops the price below the target, or the step truncates to zero
            // or less, unit is refined instead of moving.
            if(y2<price || mInc <=0)
            {
                unit = unit/10.0;
                k++;
                factorsChanged=true;
                continue;  
            }
            yld+= mInc * unit;
            factorsChanged= false;
        }
        
        return yld;
    }
    
    public static double price(Date settlement, Date maturity, double rate, double y, double redemption, int freq, int basis)
    {
        // Requires a non-negative yield and rate, a positive redemption, a basis of 0 to 4,
        // settlement before maturity, and a frequency of 1, 2 or 4.
        if((y< 0 || rate<0 || redemption <=0) || (basis<0 || basis >4) || (!settlement.before(maturity)) || (freq !=1 && freq !=2 && freq !=4))
            throw new IllegalArgumentException(CellReferenceUtils.getErrorText(Cell.Error.NUM));
        PriceArgs pArgs = new PriceArgs();
        initArgs(pArgs, settlement, maturity, rate, redemption, freq, basis);
        return priceFromYield(pArgs, y);
    }
    
    /**
     * fraction is the days to the next coupon over the days in the period, and periods is
     * couponCount - 1 + fraction. coupon is the per-period payment per 100 face value, and accrued
     * is the part of it already earned. For example, rate 0.05 and freq 2 give coupon 2.5, and 30
     * of 180 days gives accrued 2.5*30/180, about 0.417.
     */
    private static void initArgs(PriceArgs pArgs, Date from, Date to, double rate, double redemption, int freq, int basis)
    {
        pArgs.redemption= redemption;
        pArgs.frequency = freq;
        pArgs.couponCount= CouponNumFunction.couponCount(from, to, freq, basis);
        double daysTillNextCoup = CoupDaysNc.coupDaysNc(from, to, freq, basis);
        double daysInPeriod = CoupDaysFunction.couponDays(from, to, freq, basis);
        pArgs.fraction = daysTillNextCoup/daysInPeriod;
        pArgs.periods= pArgs.couponCount-1 + pArgs.fraction;
        pArgs.coupon = rate/freq*100;
        double daysSinceCoup= CouponDaysBeforeSettlement.daysBeforeSettlement(from, to, freq, basis);
        pArgs.accrued= pArgs.coupon*(daysSinceCoup/daysInPeriod);
    }
    
    public static double yieldFor(Date settlement, Date maturity, double rate, double price, double redemption, int freq, int basis)
    {
        // Applies the same checks as price, except that the price must be positive.
        if( (price<=0 || rate<0 || redemption <=0) || (basis <0 || basis >4 ) || (!settlement.before(maturity)) || 
                (freq !=1 && freq !=2 && freq !=4)  )
        {
            throw new IllegalArgumentException(CellReferenceUtils.getErrorText(Cell.Error.NUM));
        }
        PriceArgs pArgs = new PriceArgs();
        initArgs(pArgs, settlement, maturity, rate, redemption, freq, basis);
        return yieldFromPrice(pArgs, price);
    }

    @Override
    public void run(Stack s, Locale locale) throws FormulaException
    {
        throw new FormulaException("PRICE/ YIELD : should not call run.");
    }

    @Override
    public boolean accepts(int argIndex, int arg)
    {
        // Variant 0 accepts only argument index 4; the yield variant accepts indexes 3 and 4.
        if(variant==0)
            return argIndex==4;
        return argIndex==3 || argIndex==4;
    }

    @Override
    public Object c(Node node, Object c, Evaluator eval) throws FormulaException
    {
        int x= node.g();
        if(!isValidArgCount(x))
        {
            throw new FormulaException( CellReferenceUtils.getErrorText(Cell.Error.NAME));
        }
        Object[] args= new Object[x];
        Node node1;
        for(int i=0; i<x; i++)
        {
            node1= node.b(i);
            args[i]= ((ArrayFormulaEvaluator)eval).evaluateNode( node1, (Cell)c, true, false);

            if (args[i] instanceof CellValue)
            {
                args[i] = ((CellValue) args[i]).getValue();
            }
            // A blank becomes 0 before the type checks, so a blank date argument reaches
            // FunctionUtil.toDate as 0.
            if( args[i] == null || args[i] instanceof BlankValue) //if Argument is blank consider it to be 0 
            {
                args[i] = 0;
            }
            if (args[i] instanceof Throwable)
            {
                throw new FormulaException(((Throwable) args[i]).getMessage());
            }
            else if (args[i] instanceof String)
            {
                args[i] = CellValue.parse2((String) args[i] ,((Cell)c).getLocale()).getValue();
                if (args[i] == null || args[i] instanceof String || args[i] instanceof Throwable)
                {
                    throw new FormulaException( CellReferenceUtils.getErrorText(Cell.Error.VALUE));
                }
            }
        }
        // Argument order is settlement, maturity, rate, yield or price, redemption and frequency,
        // followed by an optional basis that defaults to 0.
        Date settle= FunctionUtil.toDate(args[0]);
        Date maturity = FunctionUtil.toDate(args[1]);
        double rate= FunctionUtil.toNumber(args[2]).doubleValue();
        double pyld = FunctionUtil.toNumber(args[3]).doubleValue();
        double redemption = FunctionUtil.toNumber(args[4]).doubleValue();
        int freq= FunctionUtil.toNumber(args[5]).intValue();
        int basis= (x == 7)? FunctionUtil.toNumber(args[6]).intValue(): 0;
        Object result;
        try
        {
            if( variant ==0)
                result= price(settle, maturity, rate, pyld, redemption, freq, basis);
            else
                result= yieldFor(settle, maturity, rate, pyld, redemption, freq, basis);
        }
        catch (IllegalArgumentException ex)
        {
            throw new FormulaException(ex.getMessage());
        }
        return result;
    }

    @Override
    public boolean isValidArgCount(int x)
    {
        return x==6 || x==7;
    }
    /**
     * initArgs fills these values per call, and priceFromYield reads them on every iteration of
     * the yield search.
     */
    private static  class PriceArgs
    {
        private int frequency;
        private int couponCount;
        private double coupon;
        private double fraction;
        private double redemption;
        private double accrued;
        private double periods;
    }
    
}
