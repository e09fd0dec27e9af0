package sheet.functions;

import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.CellValue;
import com.adventnet.zoho.websheet.model.ext.functions.Categories.ReferenceFunctionI;
import com.adventnet.zoho.websheet.model.ext.functions.ScalarFunctionI;
import com.adventnet.zoho.websheet.model.ext.standard.ArrayFormulaEvaluator;
import com.singularsys.jep.Evaluator;
import com.singularsys.jep.functions.CallbackEvaluationI;
import com.singularsys.jep.parser.Node;
import app.formula.ast.BlankValue;
import app.sheet.CellReferenceUtils;
import functions.BaseFunction;
import app.formula.FormulaException;

import java.util.Locale;
import java.util.Stack;
import java.util.logging.Logger;

public class AddressFunction extends BaseFunction implements CallbackEvaluationI, ScalarFunctionI, ReferenceFunctionI
{
    public static Logger logger = Logger.getLogger(AddressFunction.class.getName());

    /**
     * Create a new AddressFunction.
     * <p>
     * <code>-1</code> means a variable number of arguments.
     */
    public AddressFunction()
    {
        super();
        this.arity = -1;
    }

    /**
     * Builds a reference from a 1-based row and column. absNum picks which parts carry "$" (A1
     * style) or are bracketed (R1C1 style). A row or column below 1, or an absNum outside 1..4,
     * gives #VALUE!.
     */
    public static String address(int rowNumber, int colNumber, int absNum, boolean isA1Format, String sheetName)
    {

        // Invalid row number, column number or absNum.
        if (rowNumber <= 0 || colNumber <= 0 || absNum < 1 || absNum > 4)
            throw new IllegalArgumentException(CellReferenceUtils.getErrorText(Cell.Error.VALUE));

        // The range check above guarantees that one of the cases below assigns this.
        String address = null;

        if (isA1Format)
        {
            switch (absNum)
            {

                // When absNum == 1, row and column references are absolute.
                case 1:
                    // Column letters are looked up with a zero-based index, hence colNumber - 1.
                    address = "$" + CellReferenceUtils.toColumnLetters(colNumber - 1) + "$" + rowNumber;
                    break;

                // When absNum == 2, the row is absolute and the column is relative.
                case 2:
                    address = CellReferenceUtils.toColumnLetters(colNumber - 1) + "$" + rowNumber;
                    break;

                // When absNum == 3, the column is absolute and the row is relative.
                case 3:
                    address = "$" + CellReferenceUtils.toColumnLetters(colNumber - 1) + rowNumber;
                    break;

                // When absNum == 4, row and column references are relative.
                case 4:
                    // toA1Address takes the zero-based column and row, in that order.
                    address = CellReferenceUtils.toA1Address(colNumber - 1, rowNumber - 1);
                    break;
            }
        }
        else
        {
            // Bracketed parts hold the given numbers unchanged. Row 3, column 2 and absNum 4 give
            // R[3]C[2], and absNum 2 gives R3C[2].
            switch (absNum)
            {

                // When absNum == 1, row and column are absolute.
                case 1:
                    address = "R" + rowNumber + "C" + colNumber;
                    break;

                // When absNum == 2, the row is absolute and the column is relative.
                case 2:
                    address = "R" + rowNumber + "C[" + colNumber + "]";
                    break;

                // When absNum == 3, the row is relative and the column is absolute.
                case 3:
                    address = "R[" + rowNumber + "]C" + colNumber;
                    break;

                // When absNum == 4, row and column are relative.
                case 4:
                    address = "R[" + rowNumber + "]C[" + colNumber + "]";
                    break;
            }
        }

        // Appends the name of the sheet if defined.

        if (sheetName != null)
            address = sheetName + "." + address;

        return address;
    }

    /**
     * Not used; evaluation goes through {@link #c(Node, Object, Evaluator)}.
     */
    @Override
    public void run(Stack stack, Locale locale) throws FormulaException
    {
        // Always throws, so this function has to be evaluated through c.
        throw new FormulaException("ADDRESS should not call run");
    }

    @Override
    public Object c(Node node, Object cell, Evaluator evaluator) throws FormulaException
    {
        Node arg;
        Object value;
        int argCnt = node.g();

        // Takes two to five arguments: row, column, absNum, A1 flag and sheet name. Any other
        // count gives #NAME?.
        if (argCnt < 2 || argCnt > 5)
        {
            throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.NAME));
        }

        Object[] params = new Object[argCnt];

        for (int i = 0; i < argCnt; i++)
        {
            arg = node.b(i);
            value = ((ArrayFormulaEvaluator) evaluator).evaluateNode(arg, (Cell) cell, true, false);

            if (value instanceof CellValue)
            {
                value = ((CellValue) value).getValue();
            }
            if (value instanceof Throwable)
            {
                throw new FormulaException(((Throwable) value).getMessage());
            }
            // Row and column may be neither empty nor blank. absNum may be blank but not empty,
            // and a blank absNum keeps the default of 1. An empty one of these three gives #NUM!.
            if (((i < 3 && value == null) || (i < 2 && value instanceof BlankValue)))
            {
                throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.NUM));
            }

            // The sheet name is never rejected for being text. Text that parses to a non-text
            // value is wrapped in single quotes, and plain text is kept as it is. Other values
            // become quoted upper-case text: 5.0 turns into '5' and true turns into 'TRUE'.
            if (i == 4)
            {
                if (value instanceof String)
                {
                    // Quote the sheet name unless it parses as plain text.
                    if (!(CellValue.parse2((String) value, ((Cell) cell).getLocale()).getValue() instanceof String))
                    {
                        value = "'" + value.toString() + "'";
                    }
                }
                else if (value instanceof Throwable)
                {
                    throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.VALUE));
                }
                else if (value != null)
                {
                    if (value instanceof Boolean == false)
                    {
                        Number n = FunctionUtil.toNumber(value);
                        value = n;
                        if (n.doubleValue() - n.longValue() == 0)
                        {
                            value = n.longValue();
                        }
                    }
                    value = "'" + value.toString().toUpperCase() + "'";
                }
            }
            else
            {
                // Any other argument given as text must parse to a non-text value, else #VALUE!.
                if (value instanceof String)
                {
                    value = CellValue.parse2((String) value, ((Cell) cell).getLocale()).getValue();
                    if (value == null || value instanceof String || value instanceof Throwable)
                    {
                        throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.VALUE));
                    }
                }
            }

            params[i] = value;
        }

        // Row and column are truncated, so 2.7 becomes 2.
        int reqRowIndx = FunctionUtil.toNumber(params[0]).intValue();

        int reqColIndx = FunctionUtil.toNumber(params[1]).intValue();

        // Default value of absNum is 1 which means references are absolute.
        int absNum = 1;

        if (argCnt > 2)
        {
            Object absArg = params[2];
            if (absArg == null)
            {
                throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.VALUE));
            }

            if (absArg instanceof BlankValue == false)
                absNum = FunctionUtil.toNumber(absArg).intValue();
        }

        // Default value of isA1Format is true.
        // If not present or BlankValue or it's value non zero then the reference style will be A1.

        boolean isA1Format = true;

        if (argCnt > 3)
        {
            Object a1Arg = params[3];
            // An empty A1 flag selects R1C1 style, just as a numeric zero does.
            if (a1Arg == null || (a1Arg instanceof BlankValue == false && FunctionUtil.toNumber(a1Arg).intValue() == 0))
                isA1Format = false;
        }

        // Default value of sheetName is null.
        String sheetName = null;
        if (argCnt > 4)
        {
            if (params[4] == null)
            {
                // An empty sheet argument still makes sheetName non-null, so the "." separator is
                // added.
                params[4] = "";
            }
            sheetName = params[4].toString();
        }

        try
        {
            String result = AddressFunction.address(reqRowIndx, reqColIndx, absNum, isA1Format, sheetName);
            return CellValue.of(Cell.Type.STRING, result);
        }
        catch (IllegalArgumentException e)
        {
            // The message is already the sheet error text from address.
            throw new FormulaException(e.getMessage());
        }

    }
}
