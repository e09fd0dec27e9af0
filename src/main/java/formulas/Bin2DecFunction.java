package formulas;

import app.formula.FormulaException;
import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.CellValue;
import com.singularsys.jep.Evaluator;
import com.singularsys.jep.functions.CallbackEvaluationI;
import com.singularsys.jep.parser.Node;
import functions.BaseFunction;

/**
 * BIN2DEC(binary): the decimal value of a binary number of up to 10 digits; 10 digits starting
 * with 1 are a negative number in two's complement.
 */
public class Bin2DecFunction extends BaseFunction implements CallbackEvaluationI, com.adventnet.zoho.websheet.model.ext.functions.ScalarFunctionI
{
    public Bin2DecFunction() {
        arity = 1;
    }

    /** The value of binary text; #NUM! for more than 10 digits or a digit other than 0 and 1. */
    static long parseBinary(String text) throws FormulaException {
        String bits = text.trim();
        if (bits.isEmpty() || bits.length() > 10 || !bits.matches("[01]+")) {
            throw Args.error(Cell.Error.NUM);
        }
        long value = Long.parseLong(bits, 2);
        return bits.length() == 10 && bits.charAt(0) == '1' ? value - 1024 : value;
    }

    @Override
    public Object c(Node node, Object cell, Evaluator evaluator) throws FormulaException {
        if (node.g() != 1) {
            throw Args.error(Cell.Error.NAME);
        }
        Object v = Args.value(node, 0, cell, evaluator);
        String text = v instanceof Number ? String.valueOf(((Number) v).longValue()) : String.valueOf(v);
        return CellValue.of(Cell.Type.FLOAT, (double) parseBinary(text));
    }
}
