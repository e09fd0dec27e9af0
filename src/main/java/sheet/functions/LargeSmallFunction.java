/*
 * Computes the k-th largest or k-th smallest number, depending on the mode passed to the
 * constructor. evaluate reads the first argument as a range, keeping only its numeric values, and
 * reads the second argument, which must be a single value, as k. Text, blanks and nulls are
 * skipped, and errors are rethrown. findKth then checks k against the count of numbers, sorts
 * them, and indexes from the top or the bottom.
 */
package sheet.functions;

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
import app.formula.FormulaException;
import functions.BaseFunction;
import app.sheet.CellReferenceUtils;

import java.util.Arrays;
import java.util.Locale;
import java.util.Stack;
import java.util.logging.Logger;

public class LargeSmallFunction extends BaseFunction implements CallbackEvaluationI, PartialScalarFunctionI, StatisticalFunctionI {
	public static Logger logger = Logger.getLogger(LargeSmallFunction.class.getName() );

	/**
	 * Mode 1 selects from the largest end and mode 2 from the smallest end; any other value makes
	 * findKth throw.
	 */
	private final int mode;
	
	public LargeSmallFunction( int mode ) { 
		this.mode = mode; 
		expectedArgs = 2;
	}
	@Override
	public void run( Stack stack, Locale locale ) {
		// Results come only from evaluate; run just logs.
		logger.info("LARGE OR SMALL : Should not call run." ); 
	}

	@Override
	public boolean accepts( int pos ) {
		return pos == 1;
	}
	@Override
	public Object evaluate(Node pjn, Object data, Evaluator evalVisitor) throws FormulaException {
		int rhsH = pjn.jjtGetNumChildren();
		Object wObj;
		Number k = 1;
        Cell cell;
        int index;
		Number[] range = null;
		for (index = 0; index < rhsH; index++) {
			Node rhs = pjn.jjtGetChild(index);
			ArrayFormulaEvaluator aFE = (ArrayFormulaEvaluator) evalVisitor;
			cell = (Cell) data;
			// Only position 1 (k) gets true from accepts, and that flag is passed to evaluateNode.
			NonScalarObjectIterator npeItr = new NonScalarObjectIterator(aFE.evaluateNode(rhs, cell, accepts(index), false));
			// k must evaluate to exactly one element; a multi-cell k gives the VALUE error.
			if( index == 1 && npeItr.size()!=1 ) {
                throw new FormulaException( CellReferenceUtils.getErrorText( Cell.Error.VALUE ) );
            }

			Stack tempStack = new Stack();
			while (npeItr.hasNext() == true) {
				wObj = npeItr.next();
				wObj = ( wObj instanceof CellValue ) ? ( ( CellValue ) wObj ).getValue() : wObj; // get actual cell.
				// Because text is skipped, a k given as text, or a range holding only text, leaves
				// tempStack empty and leads to the NUM error below.
				if(wObj == null || wObj instanceof BlankValue || wObj instanceof String) // check improper arg
					continue;
				if( wObj instanceof Throwable ) {
					throw new FormulaException( ( ( Throwable ) wObj ).getMessage() );
				}				
				tempStack.push(FunctionUtil.toNumber(wObj));
			}
			if (tempStack.isEmpty()) {
				// no numeric value in the given argument
                throw new FormulaException( CellReferenceUtils.getErrorText( Cell.Error.NUM ) );
			}
			if (index == 0) { // first arg is the range
				range = new Number[tempStack.size()];
				// toArray fills the pre-sized Number array with the range values in stack order.
				range = (Number[]) tempStack.toArray(range);
			} else { //last arg is for k
				// k has exactly one value here, and intValue later truncates it, so 2.9 acts as 2.
				k = FunctionUtil.toNumber(tempStack.pop());
			}
		}
		return CellValue.of( Cell.Type.FLOAT, findKth(range, k.intValue() ) );
	}

	public double findKth(Number[] numbers, int k) throws FormulaException {
		// k must lie between 1 and the count of numbers; for example, k = 4 over three numbers
		// gives NUM.
		if (k < 1 || k > numbers.length) {
            throw new FormulaException( CellReferenceUtils.getErrorText( Cell.Error.NUM ) );
        }
		// The array is sorted ascending in place.
		Arrays.sort(numbers);
		
		if(mode == 1) {
			// For example, {3, 1, 5} sorts to {1, 3, 5}; with k = 1, mode 1 reads index 2 and
			// returns 5, while mode 2 reads index 0 and returns 1.
			return numbers[numbers.length-k].doubleValue();
		} else if(mode == 2) {
			return numbers[k-1].doubleValue();
		}else {
			throw new FormulaException("ILLEGAL ID IN LARGE or SMALL FUNCTION......");
		}
	}
}
