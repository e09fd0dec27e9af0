package sheet.functions;

import com.adventnet.zoho.websheet.model.ext.functions.Categories.PartiallyExclusiveFunctionI;
import app.formula.FormulaException;

/**
 * calculate returns the beta distribution for x, alpha and beta, with optional bounds and
 * cumulative flag.
 */
public class PaymentFunction extends DistributionFunction implements PartiallyExclusiveFunctionI{

	/**
	 * 
	 * @param nums : 3 to 6 values: x, alpha, beta and optionally the lower bound,
	 * the upper bound and the cumulative flag
	 * ==> betadist(x, alpha, beta, a, b, cumulative) 
	 * @return the beta distribution value
	 */
	
	@Override
	public double calculate(Number[] nums) throws FormulaException {
		double xdoub = nums[0].doubleValue();
		double alpha = nums[1].doubleValue();
		double beta = nums[2].doubleValue();
		// Omitted trailing arguments default to lower bound 0, upper bound 1 and cumulative.
		double a=0.0D;
		double b=1.0D;
		boolean cum=true;
		if(nums.length >3){
			a = nums[3].doubleValue();
			if(nums.length >4){
				b = nums[4].doubleValue();
				if(nums.length >5){
					// Any nonzero sixth value selects the cumulative form; 0 selects the density.
					cum = nums[5].doubleValue() != 0D ? true : false;
				}
			}
		}
		return betaDistRange(xdoub, alpha, beta, a, b, cum);
	}

	@Override
	public boolean accepts(int ind, int total) {
		if(ind == 0 || ind == 3 || ind == 4)
			return true;
		return false;
	}

	public boolean isRangeArgument(int paramno) {
		if(paramno >= 3 && paramno <= 6)
			return true;
		return false;
	}
	public PaymentFunction(){
		// -1 allows a variable count; calculate reads at most six values.
		this.numberOfParameters = -1;
	}
	
	
}
