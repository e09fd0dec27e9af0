package formulas;

import app.formula.FormulaException;
import app.formula.ast.BlankValue;
import app.sheet.CellReferenceUtils;
import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.CellValue;
import com.adventnet.zoho.websheet.model.ZArrayI;
import com.adventnet.zoho.websheet.model.ext.NonScalarObjectIterator;
import com.adventnet.zoho.websheet.model.ext.standard.ArrayFormulaEvaluator;
import com.singularsys.jep.Evaluator;
import com.singularsys.jep.parser.Node;
import sheet.functions.FunctionUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the arguments of the functions in this package from their nodes.
 */
final class Args {

    private Args() {
    }

    /** Argument i as one value: CellValue unwrapped, an error value thrown. */
    static Object value(Node node, int i, Object cell, Evaluator evaluator) throws FormulaException {
        Object v = ((ArrayFormulaEvaluator) evaluator).evaluateNode(node.b(i), (Cell) cell, true, false);
        return plain(v);
    }

    /** Argument i as a number; blank is 0 and text is read in the cell's locale. */
    static double number(Node node, int i, Object cell, Evaluator evaluator) throws FormulaException {
        Object v = value(node, i, cell, evaluator);
        if (v == null || v instanceof BlankValue) {
            return 0;
        }
        if (v instanceof String) {
            v = CellValue.parse2((String) v, ((Cell) cell).getLocale()).getValue();
            if (v == null || v instanceof String || v instanceof Throwable) {
                throw error(Cell.Error.VALUE);
            }
        }
        return FunctionUtil.toNumber(v).doubleValue();
    }

    /** Argument i as text; numbers are written in the cell's locale. */
    static String text(Node node, int i, Object cell, Evaluator evaluator) throws FormulaException {
        Object v = value(node, i, cell, evaluator);
        if (v == null || v instanceof BlankValue) {
            return "";
        }
        return v instanceof String ? (String) v : FunctionUtil.toLocalString(v, ((Cell) cell).getLocale());
    }

    /** Argument i unresolved: a range, an array or one value. */
    static Object whole(Node node, int i, Object cell, Evaluator evaluator) throws FormulaException {
        Object v = ((ArrayFormulaEvaluator) evaluator).evaluateNode(node.b(i), (Cell) cell, false, false);
        if (v instanceof CellValue) {
            v = ((CellValue) v).getValue();
        }
        return v;
    }

    /** The values of argument i, in order; error values are thrown. */
    static List values(Node node, int i, Object cell, Evaluator evaluator) throws FormulaException {
        Object v = whole(node, i, cell, evaluator);
        List values = new ArrayList();
        if (v instanceof List) {
            for (Object part : (List) v) {
                NonScalarObjectIterator it = new NonScalarObjectIterator(part);
                while (it.hasNext()) {
                    values.add(plain(it.next()));
                }
            }
        } else if (v instanceof ZArrayI) {
            NonScalarObjectIterator it = new NonScalarObjectIterator(v);
            while (it.hasNext()) {
                values.add(plain(it.next()));
            }
        } else {
            values.add(plain(v));
        }
        return values;
    }

    /** The numbers among the values of argument i (text, blanks and booleans are skipped). */
    static List<Double> numbers(Node node, int i, Object cell, Evaluator evaluator) throws FormulaException {
        List<Double> numbers = new ArrayList<>();
        for (Object v : values(node, i, cell, evaluator)) {
            if (v instanceof Number || v instanceof java.util.Date) {
                numbers.add(FunctionUtil.toNumber(v).doubleValue());
            }
        }
        return numbers;
    }

    private static Object plain(Object v) throws FormulaException {
        if (v instanceof CellValue) {
            v = ((CellValue) v).getValue();
        }
        if (v instanceof Throwable) {
            throw new FormulaException(((Throwable) v).getMessage());
        }
        return v;
    }

    static FormulaException error(Cell.Error error) {
        return new FormulaException(CellReferenceUtils.getErrorText(error));
    }
}
