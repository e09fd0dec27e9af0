/*
 * Evaluates HYPERLINK with one or two arguments, each read as a single value, and resolves them
 * into a link target and a display text. Blank arguments are skipped, errors are rethrown as
 * FormulaException, and non-text values go through FunctionUtil.toNumber before being turned into
 * strings. When one part is missing it is filled from the other. The resolved pair then becomes a
 * Link attached to the calling cell, and the display text is returned as the STRING result.
 */
package sheet.functions;

import app.formula.ast.BlankValue;
import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.CellValue;
import com.adventnet.zoho.websheet.model.Link;
import com.adventnet.zoho.websheet.model.ext.functions.Categories.ReferenceFunctionI;
import com.adventnet.zoho.websheet.model.ext.functions.ScalarFunctionI;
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
 * The HyperlinkFunction class constructs an instance of the HYPERLINK
 * spreadsheet function.
 * HYPERLINK is used to produce a link for text.
 */
public class HyperlinkFunction extends BaseFunction implements CallbackEvaluationI, ScalarFunctionI, ReferenceFunctionI {
    public static Logger log = Logger.getLogger( HyperlinkFunction.class.getName() );

    /**
     * The argument count is left open here; evaluate limits it to one or two through
     * isValidArgCount.
     */
    public HyperlinkFunction() {
        expectedArgs = -1;
    }

    /**
     * Creates a cell-bound Link, refreshes the cell before attaching the link, and returns the
     * display text so evaluate can wrap it as the result; an IllegalArgumentException from Link is
     * passed on, and evaluate turns it into a FormulaException.
     */
    private String createLink(String spreadSheetLink, String rollOverText, Cell cell) {
        try {
            Link link = new Link(spreadSheetLink, rollOverText, 0, Link.BindingType.CELL);
            cell.refresh();
            cell.setLink(link);
            return rollOverText;
        }
        catch(IllegalArgumentException iae) {
            throw iae;
        }
    }

    /**
     * All work happens in evaluate, which writes the link onto the cell; run leaves the stack
     * untouched.
     */
    @Override
    public void run(Stack stack, Locale locale) {
    }

    @Override
    public Object evaluate(Node pjn, Object data, Evaluator evalVisitor) throws FormulaException {
        int rhsH = pjn.jjtGetNumChildren();

        // A wrong argument count gives the NAME error, not VALUE.
        if(!isValidArgCount(rhsH)) {
            throw new FormulaException( CellReferenceUtils.getErrorText( Cell.Error.NAME ) );
        }

        Object wObj;
        String spreadSheetLink = null, rollOverText = null;

        Cell cell = (Cell) data;
        for(int i = 0; i < rhsH; i++) {
            Node lhs = pjn.jjtGetChild(i);
            ArrayFormulaEvaluator aFE = (ArrayFormulaEvaluator) evalVisitor;
            wObj = aFE.evaluateNode(lhs, cell, true, false);
            wObj = ( wObj instanceof CellValue ) ? ( ( CellValue ) wObj ).getValue() : wObj; // get actual cell.
            // A blank or null argument leaves its variable null, so the defaults after the loop
            // fill it from the other argument.
            if(wObj == null || wObj instanceof BlankValue) {
                continue;
            }
            if (wObj instanceof Throwable) {
                throw new FormulaException( ( ( Throwable ) wObj ).getMessage() );
            }
            // Numbers pass through toNumber so a numeric error surfaces here; the resulting Number
            // is then turned into a string.
            if ( !(wObj instanceof String) ) {
                wObj = FunctionUtil.toNumber( wObj ); //check any numeric error in it.
            }
            // Inside the loop the first argument is held in rollOverText and the second in
            // spreadSheetLink; the final branch below swaps them when both are present.
            if(i == 0) {
                rollOverText = wObj.toString();
            }
            else {
                spreadSheetLink = wObj.toString();
            }
        }
        // For example, a single argument "a" gives link and text "a", and two blank arguments give
        // "0" for both.
        if ( spreadSheetLink == null && rollOverText == null ) {
            spreadSheetLink = rollOverText = "0";
        }
        else if ( spreadSheetLink == null ) {
            spreadSheetLink = rollOverText;
        }
        else if( rollOverText == null ) {
            rollOverText = spreadSheetLink;
        }
        else {
            // both given: the first argument is the link, the second the text
                    String temp = rollOverText;
                    // For example, arguments ("x", "y") end with link "x" and text "y".
                    rollOverText = spreadSheetLink;
                    spreadSheetLink = temp;
        }

        try {
            // The cell gets the link as a side effect, and the text is returned as the cell value.
            return CellValue.of( Cell.Type.STRING, createLink(spreadSheetLink, rollOverText, cell) );
        }
        catch(IllegalArgumentException iae) {
            throw new FormulaException(iae.getMessage());
        }
    }

    @Override
    public boolean isValidArgCount( int nProcessedArgs ) {
        return ( nProcessedArgs == 1 ) || ( nProcessedArgs == 2 );
    }
}
