/*
 * Converts a decimal integer to hexadecimal text for a spreadsheet function that takes one or two
 * arguments. The callback c evaluates each argument node, unwraps CellValue and parses text in the
 * cell's locale. It then truncates the value to a long and the optional second argument to an int
 * length, and hands both to toHex. toHex accepts only the signed range -2^39 to 2^39-1. Its
 * IllegalArgumentException comes back out of c as a FormulaException with the same message.
 */
package sheet.functions;

import app.formula.FormulaException;
import app.sheet.CellReferenceUtils;
import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.CellValue;
import com.adventnet.zoho.websheet.model.ext.functions.Categories.EngineeringFunctionI;
import com.adventnet.zoho.websheet.model.ext.functions.ScalarFunctionI;
import com.adventnet.zoho.websheet.model.ext.standard.ArrayFormulaEvaluator;
import com.singularsys.jep.Evaluator;
import com.singularsys.jep.functions.CallbackEvaluationI;
import com.singularsys.jep.parser.Node;
import functions.BaseFunction;

import java.util.Locale;
import java.util.Stack;
import java.util.logging.Logger;

public class DecToHexFunction extends BaseFunction implements CallbackEvaluationI, ScalarFunctionI, EngineeringFunctionI
{
    public static final Logger LOGGER = Logger.getLogger(DecToHexFunction.class.getName());
    public DecToHexFunction()
    {
        numberOfParameters = -1;
    }

    public static String toHex(long base10, Integer maxLength) 
    {
        // The bounds 549755813887 and -549755813888 are 2^39-1 and -2^39. A length of zero or less
        // is also a NUM error.
        if (base10 > 549755813887L || base10 < -549755813888L || (maxLength != null && maxLength <= 0))
        {
            throw new IllegalArgumentException(CellReferenceUtils.getErrorText(Cell.Error.NUM));
        }

        if (base10 < 0) 
        {
            // A negative value is always converted at width 10, so a length of 1 to 10 is ignored,
            // while a length above 10 is a NUM error.
            if (maxLength != null && maxLength > 10)
            {
                throw new IllegalArgumentException(CellReferenceUtils.getErrorText(Cell.Error.NUM));
            }
           // Converts |base10| - 1 at width 10 and passes that text to FunctionUtil.shiftString
           // with radix 16. For example, -1 sends 0 and -16 sends 15.
           return FunctionUtil.shiftString(BaseConversionFunction.toBaseString(Math.abs(base10) - 1, 16, 10), 16);
        }

        // A missing length is passed to toBaseString as 0.
        String base16 = BaseConversionFunction.toBaseString(base10, 16, maxLength == null ? 0 : maxLength);

        // The value does not fit when its text is longer than the requested length. For example,
        // 255 with length 1 fails if its hex form has two digits.
        if (maxLength != null && maxLength < base16.length())
        {
            throw new IllegalArgumentException(CellReferenceUtils.getErrorText(Cell.Error.NUM));
        }
        return base16;
    }

    @Override
    public void run(Stack stack, Locale locale) 
    {
        // Only logs; all evaluation goes through the callback c.
        LOGGER.info("DEC2HEX : should not call run.");
    }



    @Override
    public Object c(Node node, Object c, Evaluator eval) throws FormulaException 
    {
        int argCount = node.g();

        // Any argument count other than 1 or 2 gives the NAME error text.
        if( argCount > 2 || argCount < 1)
        {
            throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.NAME));
        }
        Object[] args= new Object[argCount];
        Node node1;

        for(int i=0; i<argCount; i++)
        {
            node1= node.b(i);
            args[i]= ((ArrayFormulaEvaluator)eval).evaluateNode(node1, (Cell)c, true, false);
            if (args[i] instanceof CellValue) 
            {
                args[i] = ((CellValue) args[i]).getValue();
            }
            // An empty second argument is a NUM error, while an empty first argument is later read
            // as 0.
            if(i == 1 && args[i] == null)
                throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.NUM));

            if (args[i] instanceof Throwable) 
            {
                throw new FormulaException(((Throwable) args[i]).getMessage());
            } 
            else if (args[i] instanceof String) 
            {
                // Text must parse in the cell's locale to a non-text, non-error value, otherwise
                // the VALUE error text is raised.
                args[i] = CellValue.parse2((String) args[i],((Cell)c).getLocale()).getValue();
                if (args[i] == null || args[i] instanceof String || args[i] instanceof Throwable)
                {
                    throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.VALUE));
                }
            }
        }

        // longValue and intValue drop fractions, so 10.9 becomes 10.
        long base10 = args[0] != null ? FunctionUtil.toNumber(args[0]).longValue() : 0;
        Integer maxlength = argCount == 2? FunctionUtil.toNumber(args[1]).intValue() : null;		
        String res;
        try 
        {
            res = toHex(base10, maxlength);
            return CellValue.of(Cell.Type.STRING, res);
        } 
        catch (IllegalArgumentException ex)
        {
            throw new FormulaException(ex.getMessage());
        }
      

    }
}
