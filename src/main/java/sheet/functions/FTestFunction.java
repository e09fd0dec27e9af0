/*
 * Computes an F-test probability for two samples. The callback c evaluates each argument as a
 * non-scalar value and walks its items. It skips nulls and text, fails on error values and
 * BlankValue, and collects the numbers into one Vector per sample. fTest gets a deviation for each
 * sample from DispersionFunction(0).computeDeviation. It returns twice the right-tail F
 * probability, with the larger deviation as the numerator.
 */
package sheet.functions;

import app.formula.FormulaException;
import app.formula.ast.BlankValue;
import app.sheet.CellReferenceUtils;
import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.CellValue;
import com.adventnet.zoho.websheet.model.ext.NonScalarObjectIterator;
import com.adventnet.zoho.websheet.model.ext.functions.ArrayFunctionI;
import com.adventnet.zoho.websheet.model.ext.functions.Categories.NonExclusiveFunctionI;
import com.adventnet.zoho.websheet.model.ext.functions.Categories.StatisticalFunctionI;
import com.adventnet.zoho.websheet.model.ext.standard.ArrayFormulaEvaluator;
import com.singularsys.jep.Evaluator;
import com.singularsys.jep.functions.CallbackEvaluationI;
import com.singularsys.jep.parser.Node;
import functions.BaseFunction;

import java.util.Locale;
import java.util.Stack;
import java.util.Vector;
import java.util.logging.Logger;

public class FTestFunction extends BaseFunction implements CallbackEvaluationI, ArrayFunctionI, StatisticalFunctionI, NonExclusiveFunctionI
{
    public static Logger logger = Logger.getLogger(FTestFunction.class.getName());
	
	public FTestFunction()
	{
		numberOfParameters=2;
	}
	
	/**
	 * Each sample needs at least two items and a nonzero deviation, otherwise the DIV error text
	 * is raised. For example, d1=4 and d2=2 with sizes 5 and 3 give 2 * fDistRightTail(2, 4, 2).
	 */
	public static double fTest(Vector v1, Vector v2, Locale lc) throws FormulaException
	{
		DispersionFunction disp = new DispersionFunction(0);
		double d1 = disp.computeDeviation(v1, lc);
		double d2 = disp.computeDeviation(v2, lc);
		if( v1.size() < 2 || v2.size() < 2 || d1 == 0 || d2 == 0 )
		{
			throw new FormulaException( CellReferenceUtils.getErrorText( Cell.Error.DIV));
		}
		// Putting the larger deviation on top keeps the ratio at least 1. Each degrees-of-freedom
		// value is its sample's size minus one and follows the numerator and denominator order.
		double val = (d1 > d2) ? ( DistributionFunction.fDistRightTail( d1/d2, v1.size() - 1, v2.size() - 1) ) : 
			( DistributionFunction.fDistRightTail( d2/d1, v2.size() - 1, v1.size() - 1 ) );
		//multiply by 2
		val *= 2;

		return val;
	}
	
	

	  
	@Override
	public void run(Stack s, Locale lc) 
	{
		logger.info("FTEST: Should not call run.");
	}	

	@Override
	public  Object c(Node node, Object c, Evaluator eval) throws FormulaException
	{
		int count = node.g();
		Vector values[] = new Vector[2];
		
		for( int i=0; i<count; i++ )
		{
			Node node1 = node.b(i);
			Object val = ((ArrayFormulaEvaluator)eval).evaluateNode( node1, (Cell)c, false, false);
			NonScalarObjectIterator nonScalarValues = new NonScalarObjectIterator(val);
			Vector temp = new Vector();
			while( nonScalarValues.hasNext() )
			{
				Object val1 = nonScalarValues.next();
				
				if (val1 instanceof CellValue ) {
	        		val1 = ((CellValue) val1).getValue();
				}
				// Empty items and text inside ranges are dropped, so they do not count toward a
				// sample's size.
				if( val1 == null || val1 instanceof String ){
					continue;
				}
				if (val1 instanceof Throwable)
				{
					throw new FormulaException(((Throwable)val1).getMessage());
				}
				// A BlankValue item stops the test with the VALUE error text instead of being
				// skipped.
				if (val1 instanceof BlankValue)
				{
					throw new FormulaException( CellReferenceUtils.getErrorText(Cell.Error.VALUE));
				}
				Number v = FunctionUtil.toNumber(val1);
				temp.add( v );
			}
			// every argument after the first goes to the second sample
			values[i == 0 ? 0 : 1] = temp;
		}	

		// The result is returned as a FLOAT cell value, and the cell's locale goes to the
		// deviation calculation.
		return CellValue.of(Cell.Type.FLOAT, fTest(values[0], values[1], ((Cell)c).getLocale()));
	}
}
