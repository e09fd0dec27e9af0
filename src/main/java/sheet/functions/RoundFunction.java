package sheet.functions;

import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.CellValue;
import com.adventnet.zoho.websheet.model.ext.functions.Categories.MathematicsFunctionI;
import com.adventnet.zoho.websheet.model.ext.functions.Categories.NonExclusiveFunctionI;
import com.adventnet.zoho.websheet.model.ext.functions.ScalarFunctionI;
import com.adventnet.zoho.websheet.model.ext.standard.ArrayFormulaEvaluator;
import com.singularsys.jep.Evaluator;
import com.singularsys.jep.functions.CallbackEvaluationI;
import com.singularsys.jep.parser.Node;
import functions.BaseFunction;
import functions.CeilFunction;
import app.sheet.CellReferenceUtils;
import app.formula.FormulaException;

import java.util.Locale;
import java.util.Stack;

/**
 * This class implements the calculation of Round Function. Syntax :
 * ROUND(number)
 */
public class RoundFunction extends BaseFunction implements ScalarFunctionI, MathematicsFunctionI,NonExclusiveFunctionI,CallbackEvaluationI
{
	/**
	 * A constructor for Round Function Expected Arguments is set to 1
	 */
	public RoundFunction()
	{
		expectedArgs = 1;
	}

	/**
	 * This method rounds of and return the number up if decimal >=5
	 *
	 * @param number Decimal number.
	 * @return rounded number
	 */
	public static double roundNearest(double number) {
		// A new CeilFunction is built on each call because roundWithMode is an instance method.
		CeilFunction ceilFn = new CeilFunction();
		// The modifier takes the sign of the number, 2 or -2; zero takes the positive branch.
		double modifier = number < 0 ? -2 : 2;
		return ceilFn.roundWithMode(number, modifier, 1);
	}

	/**
	 * Evaluates the Round formula with arguments and set the result.
	 *
	 * @param stack stack of arguments. All the arguments which are required for
	 *              execution of formula is available in stack. This function should
	 *              process available arguments and push the result into
	 *              <B>stack</B>
	 * @param locale Locale to use in parsing
	 * @throws FormulaException in case of error while evaluating the formula
	 */
	@Override
	public void evaluate(Stack stack, Locale locale) throws FormulaException
	{
		evaluateArguments(stack);
		Object top = stack.pop();
		Object obj = top;
		if(obj instanceof CellValue){
		       Object tmp=((CellValue) obj).getValue();
		       obj=tmp;
		   }
		// Errors are rethrown as FormulaException with the same message.
		if(obj instanceof Throwable){
			Throwable arg=(Throwable)obj;
			throw new FormulaException(arg.getMessage());
		}
		// A null (empty) argument rounds 0.
		double result=0;
		if(obj!=null){
			if(obj instanceof String){
				// Text must parse, with this locale, to a non-null value that is neither text nor
				// an error, else the VALUE error is thrown.
				Object object=CellValue.parse2((String)obj,locale).getValue();
				if(object==null || object instanceof Throwable || object instanceof String) throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.VALUE));
				result=FunctionUtil.toNumber(object).doubleValue();
			}
			else result=FunctionUtil.toNumber(obj).doubleValue();
		}
		// Only one argument is read, so there is no digits argument; the result is always the
		// value passed through roundNearest.
		stack.push(CellValue.of(Cell.Type.FLOAT, roundNearest(result)));
	}

	/**
	 * Evaluates the Round formula with arguments and set the result.
	 *
	 * @param data cell on which the funcion was present
	 * @param node for calculating round
	 * @param calculator instance of @see com.adventnet.zoho.websheet.model.ext.standard.ArrayFormulaEvaluator
	 * @throws FormulaException in case of error while evaluating the formula
	 */
	@Override
	public Object c(Node node, Object data, Evaluator calculator) throws FormulaException
	{
		// node.b(0) is read right after, so this check is the only guard before it.
		if(!isValidArgCount(node.g())) throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.VALUE));
		Node child=node.b(0);
		ArrayFormulaEvaluator evaluator = (ArrayFormulaEvaluator) calculator;
		Cell cell=(Cell)data;
		Object obj=evaluator.evaluateNode(child, cell, true, false);
		if(obj instanceof CellValue){
		       Object tmp=((CellValue) obj).getValue();
		       obj=tmp;
		   }
		if(obj instanceof Throwable){
			Throwable arg=(Throwable)obj;
			throw new FormulaException(arg.getMessage());
		}
		double result=0;
		if(obj!=null){
			if(obj instanceof String){
				// Text is parsed with the cell's locale here, where evaluate uses its locale
				// parameter.
				Object object=CellValue.parse2((String)obj,cell.getLocale()).getValue();
				if(object==null || object instanceof Throwable || object instanceof String) throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.VALUE));
				result=FunctionUtil.toNumber(object).doubleValue();
			}
			else
				result=FunctionUtil.toNumber(obj).doubleValue();
		}
		return CellValue.of(Cell.Type.FLOAT, roundNearest(result));
	}
}
