/*
 * Formats a value as text with a pattern, for a function taking exactly two arguments. The
 * callback c evaluates both arguments, turns a numeric pattern into its string form and rejects a
 * Boolean pattern. formatText parses text values in the workbook locale and compiles the pattern
 * with Pattern.compileCustom. It returns the display text of the formatted cell value. Failures
 * come out as FormulaException carrying either the VALUE error text or an error value's own
 * message.
 */
package sheet.functions;

import app.formula.FormulaException;
import app.sheet.CellReferenceUtils;
import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.CellValue;
import com.adventnet.zoho.websheet.model.Workbook;
import com.adventnet.zoho.websheet.model.ext.functions.Categories.TextFunctionI;
import com.adventnet.zoho.websheet.model.ext.functions.ScalarFunctionI;
import com.adventnet.zoho.websheet.model.ext.standard.ArrayFormulaEvaluator;
import com.adventnet.zoho.websheet.model.style.Pattern;
import com.singularsys.jep.Evaluator;
import com.singularsys.jep.functions.CallbackEvaluationI;
import com.singularsys.jep.parser.Node;
import functions.BaseFunction;

import java.util.Locale;
import java.util.Stack;
import java.util.logging.Level;
import java.util.logging.Logger;

public class TextFunction2 extends BaseFunction implements CallbackEvaluationI, ScalarFunctionI, TextFunctionI
{
    public static Logger logger = Logger.getLogger(TextFunction2.class.getName());
    public TextFunction2() 
    {
        numberOfParameters = 2;
    }

    private static String formatText(Workbook book, Object value, String format, Locale locale) 
    {
        if (value instanceof String)
        {
            // Empty text is returned as empty text without being formatted.
            if ("".equals(value))
            {
                return "";
            }
            value = CellValue.parse2((String) value, locale).getValue();
        }

        // An empty value is formatted as the number 0.
        if (value == null)
        {
            value = 0;
        }
        // An error value keeps its own message, which c then rethrows.
        if (value instanceof Throwable)
        {
            throw new IllegalArgumentException(((Throwable) value).getMessage());
        }


        try {

            Pattern p = Pattern.compileCustom(format, locale, false);
            Cell.Type type;
            
            // Text that does not parse as a number is formatted as a STRING cell; everything else
            // goes through FunctionUtil.toNumber and is formatted as FLOAT.
            if (value instanceof String)
            {
                type = Cell.Type.STRING;
            } else {
                type = Cell.Type.FLOAT;
                value = FunctionUtil.toNumber(value);
            }
            return p.formatCell(book, CellValue.of(type, value)).getDisplayText();
        } catch (IllegalArgumentException | FormulaException ex) {
            // Any failure to compile or format the pattern is reported as the VALUE error text,
            // and the underlying message is dropped.
            throw new IllegalArgumentException(CellReferenceUtils.getErrorText(Cell.Error.VALUE));
        }
    }

    @Override
    public void run(Stack stack, Locale locale)
    {
        logger.log(Level.INFO, "TEXT : should not call run.");
    }

    @Override
    public Object c(Node node, Object c, Evaluator eval) throws FormulaException
    {
        int argCount = node.g();
        // Any count other than two gives the VALUE error text.
        if (argCount != 2) 
        {
            throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.VALUE));
        }
        Object numberToFormat = null;
        String formatPattern = null;
        for (int i = 0; i < argCount; i++) 
        {
            Node node1 = node.b(i);
            Object argValue = ((ArrayFormulaEvaluator) eval).evaluateNode(node1, (Cell) c, true, false);
            if (argValue instanceof CellValue)
            {
                argValue = ((CellValue) argValue).getValue();
            }
            if (i == 1)
            {
                // A Boolean pattern is rejected rather than turned into text.
                if (argValue instanceof Boolean)
                {
                    throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.VALUE));
                }
                if (argValue != null && !(argValue instanceof String))
                {
                    // A numeric pattern is used as the String.valueOf form of the number returned
                    // by FunctionUtil.toNumber.
                    argValue = String.valueOf(FunctionUtil.toNumber(argValue));
                }
                formatPattern = (String) argValue;
            } 
            else
            {
                numberToFormat = argValue;
            }
        }
        try
        {
            // Text values are parsed in the workbook's locale, not the cell's, unlike the other
            // functions here.
            Locale locale = ((Cell) c).getRow().getSheet().getWorkbook().getLocale();
            return CellValue.of(Cell.Type.STRING, formatText(((Cell) c).getRow().getSheet().getWorkbook(), numberToFormat, formatPattern, locale));
        } 
        catch (IllegalArgumentException ex) 
        {
            throw new FormulaException(ex.getMessage());
        }
    }
}
