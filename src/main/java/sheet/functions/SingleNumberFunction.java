package sheet.functions;

import com.adventnet.zoho.websheet.model.ext.functions.Categories.NonExclusiveFunctionI;
import app.formula.FormulaException;

/**
 *	Single argument numeric function
 *
 */
public class SingleNumberFunction extends AbstractNumericFunction implements NonExclusiveFunctionI {

	/**
	 * Creates a single argument function
	 */
	public SingleNumberFunction() {
		super();
		// Takes exactly one argument.
		parameterCount = 1;
	}


	/**
	 * applies the single argument function to the first operand
	 * @param num, array containing the one argument
	 * @return result for num[0]
	 */
	@Override
	public double calculate(Number[] num) throws FormulaException {
		
		// Only the first element is read.
		return applyUnary(num[0].doubleValue());
	}

	
	@Override
	public boolean isArrayArgument(int i){
		if(i==1){
			return true;
		}
		return false;
	}
}
