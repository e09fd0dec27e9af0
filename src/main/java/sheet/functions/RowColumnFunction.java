/*
 * Returns the 1-based row or column numbers of a reference, or of the calling cell when no
 * argument is given, as an ArrayValue. Evaluation happens only in the callback c; run always
 * throws. The result is a single value unless the calling cell is spanned. In that case a
 * reference argument yields one entry per row for kind 0 or per column for kind 1.
 */
package sheet.functions;

import app.sheet.CellReferenceUtils;
import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.ArrayValue;
import com.adventnet.zoho.websheet.model.CellImpl;
import com.adventnet.zoho.websheet.model.Range2;
import com.adventnet.zoho.websheet.model.ext.functions.Categories.ReferenceFunctionI;
import com.adventnet.zoho.websheet.model.ext.standard.ArrayFormulaEvaluator;
import com.singularsys.jep.Evaluator;
import com.singularsys.jep.functions.CallbackEvaluationI;
import com.singularsys.jep.parser.Node;
import functions.BaseFunction;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Stack;
import app.formula.FormulaException;

public class RowColumnFunction extends BaseFunction implements CallbackEvaluationI, ReferenceFunctionI{

    // 0 evaluates ROW, 1 evaluates COLUMN
    private int kind;

    /**
     * kind is stored as given; a value other than 0 or 1 makes c report the sheet index plus 1.
     */
    public RowColumnFunction(int kind1) {
        super();
        kind = kind1;
        arity = -1;
    }

    @Override
    public void run(Stack stack, Locale locale) throws FormulaException {
        throw new FormulaException("Row or Column : run method should not be called");
    }
    
    /**
     * Evaluates row/column on an optional reference
     * @param node
     * @param obj
     * @param eval
     * @return an ArrayValue of the row or column numbers
     */
    @Override
    public Object c(Node node, Object obj, Evaluator eval) throws FormulaException {
        Cell cell = null;
        int numrows = 1;
        int numcols = 1;
        int nc = node.g();
        // Two or more arguments report the NAME error text.
        if (nc > 1) {
            throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.NAME));
        }
        if (nc > 0) { //when function has a reference argument
            Node node0 = node.b(0);
            ArrayFormulaEvaluator ae = (ArrayFormulaEvaluator) eval;
            // The argument is evaluated with the flags false and true. Only a Range2 result
            // supplies a cell, and its start cell is the one whose index is reported.
            Object obj1 = ae.evaluateNode(node0, (Cell) obj, false,true);
            if (obj1 instanceof Range2) {
                Range2 refList = (Range2) obj1;
                cell = refList.getStart().getCell();
                if (!((CellImpl) obj).isSpanned()) { // check if the parent being spanned
                    numrows = 1;
                    numcols = 1;
                }
                else {
                    if (kind == 0) {
                        numrows = refList.getRowCount();
                    }
                    else {
                        numrows = 1;
                    }
                    if (kind == 1) {
                        numcols = refList.getColumnCount();
                    }
                    else {
                        numcols = 1;
                    }
                }
            }
        }
        else {
            cell = (Cell) obj;
            if (!((CellImpl) obj).isSpanned()) { // check if the parent being spanned
                numrows = 1;
                numcols = 1;
            }
            else {
                if (kind == 0) {
                    numrows = cell.getContentLength();
                }
                else {
                    numrows = 1;
                }
                if (kind == 1) {
                    numcols = cell.getSheetIndex();
                }
                else {
                    numcols = 1;
                }
            }
        }
        // the argument was not a reference
        if(cell == null) {
            throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.VALUE));
        }
        // Zero-based indexes become 1-based here.
        int rowcol = (kind == 0) ? cell.getRowIndex() : (kind == 1) ? cell.getColumnIndex() : cell.getRow().getSheet().getIndex();
        int s1 = rowcol+1;
        List data = new ArrayList();
        // For kind 0 each row adds 1 and every column in that row repeats the row's number; for
        // kind 1 each column adds 1. A spanned call on a range starting at zero-based row 4 with 3
        // rows gives 5, 6, 7 in a 3 by 1 array.
        for (int i = 0;i<numrows ;i++ ) {
            int s = (kind == 0) ? s1+i:s1;
            for (int j = 0; j<numcols;j++ ) {
                s = (kind == 1) ? s1+j:s;
                data.add(s);
            }
        }
        return new ArrayValue(data, numrows, numcols);
    }
    
    }
