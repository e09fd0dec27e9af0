/*
 * Implements ROMAN, which turns an integer from 0 to 3999 into a Roman numeral string. An optional
 * form from 0 to 4 lets a higher form use more subtractive pairs and so give shorter results, such
 * as IM for 999 at form 4. Both the stack path run and the node callback c handle their arguments
 * the same way: they unwrap a CellValue, rethrow errors, parse text in the locale and truncate to
 * int, then call toRoman. An out-of-range number or form surfaces as a FormulaException carrying
 * the VALUE error text.
 */
package sheet.functions;

import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.CellValue;
import com.adventnet.zoho.websheet.model.ext.functions.Categories.MathematicsFunctionI;
import com.adventnet.zoho.websheet.model.ext.functions.ScalarFunctionI;
import com.adventnet.zoho.websheet.model.ext.standard.ArrayFormulaEvaluator;
import com.singularsys.jep.Evaluator;
import com.singularsys.jep.functions.CallbackEvaluationI;
import com.singularsys.jep.parser.Node;
import app.formula.FormulaException;
import functions.BaseFunction;
import java.util.HashMap;
import java.util.Locale;
import java.util.Stack;
import java.util.logging.Logger;
import app.sheet.CellReferenceUtils;

public class RomanFunction extends BaseFunction implements ScalarFunctionI, MathematicsFunctionI, CallbackEvaluationI {

    
    /**
     * Each place value maps to its symbol repeated as often as that place can need: four times for
     * 1, 10, 100 and 1000, once for 5, 50 and 500; toRoman takes the first n characters.
     */
    private static final HashMap romanSymbols = new HashMap();
    public static final Logger logger = Logger.getLogger(RomanFunction.class.getName());

    static {
        romanSymbols.put(1, "IIII");
        romanSymbols.put(5, "V");
        romanSymbols.put(10, "XXXX");
        romanSymbols.put(50, "L");
        romanSymbols.put(100, "CCCC");
        romanSymbols.put(500, "D");
        romanSymbols.put(1000, "MMMM");
    }
    
    
    
    public RomanFunction() {
        parameterCount = -1;
    }
    

    /**
     * A num of 0 never enters the loop and returns an empty string.
     */
    public static String toRoman(int num, int form) {
        if (num < 0 || num > 3999) {
            throw new IllegalArgumentException(CellReferenceUtils.getErrorText(Cell.Error.VALUE));
        }
        if (form < 0 || form > 4) {
            throw new IllegalArgumentException(CellReferenceUtils.getErrorText(Cell.Error.VALUE));
        }
        String roman = "";
        int rest = num;
        int n, x, y;
        x = 1;
        // Builds the additive form, taking the digits in base 5 and base 2 by turns
        y = 5;
        // x is the current place value and y the radix of the next digit; for 3999 the digits 4,
        // 1, 4, 1, 4, 1, 3 give MMMDCCCCLXXXXVIIII, built right to left.
        while (rest != 0) {
            n = rest % y;
            if (n != 0) {
                roman = ((String) romanSymbols.get(x)).substring(0, n) + roman;
            }
            rest = (rest - n) / y;
            x *= y;
            y = y == 5 ? 2 : 5;
        }

        // The blocks run from form 4 down, so every higher form also gets all lower-form rewrites
        // and longer patterns are replaced before the shorter ones they contain; each num
        // threshold is the smallest value whose additive form can hold that block's shortest
        // pattern, such as 499 for CCCCLXXXXVIIII.
        if( form > 3 && num >= 499) {
            // Within a block the D-prefixed pattern goes first, otherwise its CCCC tail would
            // match alone and leave a stray D, giving DID for 999.
            roman = roman.replace("DCCCCLXXXXVIIII","IM");
            roman = roman.replace("CCCCLXXXXVIIII","ID");
        }
        if( form > 2 && num >= 495) {
            roman = roman.replace("DCCCCLXXXXV","VM");
            roman = roman.replace("CCCCLXXXXV","VD");
        }
        if( form > 1 && num >= 49) {
            roman = roman.replace("DCCCCLXXXX","XM");
            roman = roman.replace("CCCCLXXXX","XD");
            roman = roman.replace("LXXXXVIIII","IC");
            roman = roman.replace("XXXXVIIII","IL");
        }
        if( form > 0 && num >= 45) {
            roman = roman.replace("DCCCCL","LM");
            roman = roman.replace("CCCCL","LD");
            roman = roman.replace("LXXXXV","VC");
            roman = roman.replace("XXXXV","VL");
        }
        // The standard subtractive pairs apply at every form: at form 0, 499 goes from
        // CCCCLXXXXVIIII to CDXCIX.
        roman = roman.replace("DCCCC","CM");
        roman = roman.replace("CCCC","CD");
        roman = roman.replace("LXXXX","XC");
        roman = roman.replace("XXXX","XL");
        roman = roman.replace("VIIII","IX");
        roman = roman.replace("IIII","IV");
        
        return roman;
    }

    @Override
    public void run(Stack paramStack, Locale paramLocale) throws FormulaException {
        checkStack(paramStack);

        int num = 0;
        int form = 0;
        String s;
        // Only one or two arguments are accepted; any other count gives the NAME error text.
        if (this.argumentCount != 1 && this.argumentCount != 2) {
            s = CellReferenceUtils.getErrorText(Cell.Error.NAME);
            throw new FormulaException(s);
        }
        // The stack top holds the last argument, so with two arguments the form is popped first (j
        // == 2) and the number second.
        for (int j = this.argumentCount; j > 0; j--) {
            Object obj = paramStack.pop();

            if (obj instanceof CellValue) {
                obj = ((CellValue) obj).getValue();
            }
            if (obj instanceof Throwable) {
                throw new FormulaException(((Throwable) obj).getMessage());
            }
            if (obj instanceof String) {
                obj = CellValue.parse2((String) obj, paramLocale).getValue();
                if (obj == null || obj instanceof java.lang.String || obj instanceof java.lang.Throwable) {
                    String s1 = CellReferenceUtils.getErrorText(Cell.Error.VALUE);
                    throw new FormulaException(s1);
                }
            }
            // A null value leaves num or form at 0, so an empty cell converts to an empty string
            // at form 0.
            if (obj != null) {
                if (j == 2) {
                    form =  FunctionUtil.toNumber(obj).intValue();                    
                }
                else {                    
                    num =  FunctionUtil.toNumber(obj).intValue();
                }
            }
        }
        try {
            String str = toRoman(num,form);
                paramStack.push(CellValue.of(Cell.Type.STRING, str));
        }
        catch(IllegalArgumentException ex) {
            throw new FormulaException(ex.getMessage());
            
        }
        
    }

    @Override
    public Object c(Node paramNode, Object paramObject, Evaluator paramEvaluator) throws FormulaException {
        int num = 0, form = 0;
        String s;
        int argCount = paramNode.g();
        if (argCount == 1 || argCount == 2) {
            // Children are evaluated left to right, so k == 0 is the number and k == 1 the form.
            for (int k = 0; k < argCount; k++) {
                Node node = paramNode.b(k);

                Object obj = ((ArrayFormulaEvaluator) paramEvaluator).evaluateNode(node, (Cell) paramObject, true, false);
                if (obj instanceof CellValue) {
                    obj = ((CellValue) obj).getValue();
                }
                if (obj instanceof Throwable) {
                    throw new FormulaException(((Throwable) obj).getMessage());
                }
                if (obj instanceof String) {
                    obj = CellValue.parse2((String) obj, ((Cell) paramObject).getLocale()).getValue();
                    if (obj == null || obj instanceof java.lang.String || obj instanceof java.lang.Throwable) {
                        String str = CellReferenceUtils.getErrorText(Cell.Error.VALUE);
                        throw new FormulaException(str);
                    }
                }
                if (obj != null) {
                    if (k == 1) {
                        form =  FunctionUtil.toNumber(obj).intValue();                    
                    }
                    else {                    
                        num =  FunctionUtil.toNumber(obj).intValue();
                    }
                }
            }
        }
        else {
            s = CellReferenceUtils.getErrorText(Cell.Error.NAME);
            throw new FormulaException(s);
        }
        try {
            return CellValue.of(Cell.Type.STRING, toRoman(num,form));
        }
        catch(IllegalArgumentException ex) {
            throw new FormulaException(ex.getMessage());
        }
    }

}
