package sheet.functions;

import app.formula.ast.BlankValue;
import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.CellValue;
import com.adventnet.zoho.websheet.model.ext.NonScalarObjectIterator;
import com.adventnet.zoho.websheet.model.ext.functions.Categories.FinancialFunctionI;
import com.adventnet.zoho.websheet.model.ext.functions.Categories.PartiallyExclusiveFunctionI;
import com.adventnet.zoho.websheet.model.ext.functions.PartialScalarFunctionI;
import com.adventnet.zoho.websheet.model.ext.standard.ArrayFormulaEvaluator;
import com.singularsys.jep.Evaluator;
import com.singularsys.jep.functions.CallbackEvaluationI;
import com.singularsys.jep.parser.Node;
import app.formula.FormulaException;
import functions.BaseFunction;
import app.sheet.CellReferenceUtils;

import java.util.Locale;
import java.util.Stack;
import java.util.logging.Logger;

/**
 * The FutureValueScheduleFunction class constructs an instance of the
 * FVSCHEDULE spreadsheet function.
 *
 */
public class FutureValueScheduleFunction extends BaseFunction implements CallbackEvaluationI, PartialScalarFunctionI, FinancialFunctionI, PartiallyExclusiveFunctionI {
    public static Logger log = Logger.getLogger( FutureValueScheduleFunction.class.getName() );

    public FutureValueScheduleFunction() {
        expectedArgs = 2;
    }

    /**
     * Runs the FVSCHEDULE Spreadsheet Function
     *
     * @param stack	formula Arguments in the stack
     */
    @Override
    public void run( Stack stack, Locale locale ) throws FormulaException {
        // Evaluation runs only through evaluate, so this always throws.
        throw new FormulaException( "FVSCHEDULE should not call run." );
    }

    @Override
    public boolean accepts( int pos, int nProcessedArgs ) {
        return pos == 0;
    }

    /**
     * Only the principal position returns true, in both forms.
     */
    @Override
    public boolean accepts( int pos ) {
        return pos == 0;
    }

    /**
     * Evaluates the FVSCHEDULE spreadsheet function.
     *
     * @param pjn a subtree of the parse tree with a function node of FVSCHEDULE
     * as its root.
     * @param data used to retrieve the cell values, performs the operation and
     * returns the result.
     * @param evalVisitor called to evaluate a sub tree.
     * @return Object an object site that contains the value resulting from the
     * evaluation of the function using the data as operands.
     * @throws FormulaException when the first argument is not a single value,
     * or an argument holds an error or text that is not a number.
     */
    @Override
    public Object evaluate( Node pjn, Object data, Evaluator evalVisitor ) throws FormulaException {
        int rhsH = pjn.jjtGetNumChildren();
        Stack argSet = new Stack();
        for ( int index = 0; index < rhsH; index++ ) {
            Node o = pjn.jjtGetChild( index );
            ArrayFormulaEvaluator aFE = (ArrayFormulaEvaluator) evalVisitor;
            Cell cell = ( Cell ) data;
            NonScalarObjectIterator npei = new NonScalarObjectIterator( aFE.evaluateNode( o, cell, accepts(index), false ) );
            // The principal must be one value, so a range of several cells gives #VALUE, while the
            // schedule may hold any number of values.
            if( index == 0 && npei.size()!=1 ) {
                throw new FormulaException( CellReferenceUtils.getErrorText( Cell.Error.VALUE ) );
            }
            while ( npei.hasNext() == true ) {
                Object wObj = npei.next();
                wObj = ( wObj instanceof CellValue ) ? ( ( CellValue ) wObj ).getValue() : wObj; // get actual cell.
                // An error value in any argument aborts with its own message.
                if ( wObj instanceof Throwable ) {
                    throw new FormulaException( ( ( Throwable ) wObj ).getMessage() );
                }

                if(wObj instanceof String) {
                    // Text is parsed with the cell's locale. Text that parses to nothing, stays
                    // text or turns into an error gives #VALUE rather than being skipped.
                    wObj = CellValue.parse2( (String)wObj, cell.getLocale() ).getValue();
                    if(wObj == null || wObj instanceof String || wObj instanceof Throwable) {
                        // text that does not parse to a number
                        throw new FormulaException( CellReferenceUtils.getErrorText( Cell.Error.VALUE ) );
                    }
                }
                argSet.push(wObj);
            }
        }
        int length = argSet.size();
        // argSet holds the principal at 0 and every rate after it, flattened from all later
        // arguments in iteration order, so rate has one slot fewer.
        double principal=0.0 , rate[]= new double[length-1];
        Object x;
        for(int idx=0 ; idx < length ; idx++) {
            x = argSet.get(idx);
            // A blank principal stays 0 and a blank rate counts as 0.
            if(x == null || x instanceof BlankValue) {
                 if(idx != 0)
                 {
                    rate[idx-1] = 0.0;
                 }
            }
            else {
                if (idx == 0) {
                    principal = FunctionUtil.toNumber( x ).doubleValue();
                }
                else {
                    rate[idx-1] = FunctionUtil.toNumber( x ).doubleValue();
                }
            }
        }
        return CellValue.of( Cell.Type.FLOAT , computeFutureValue(principal, rate) );
    }

    /**
     * Applies each rate in turn to the principal.
     *
     * @param principal the starting value
     * @param rate the rates to apply
     * @return the future value
     */
    public double computeFutureValue(double principal, double rate[]) {
        for( int index = 0 ; index < rate.length ; index++ ) {
            // Each rate compounds on the running value, e.g. 1000 with rates 0.1 and 0.05 gives
            // 1100 and then 1155. With no rates, the principal comes back unchanged.
            principal += rate[index] * principal;
        }
        return principal;
    }
}
