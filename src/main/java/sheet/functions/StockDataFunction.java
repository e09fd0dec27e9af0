/*
 * Looks up stock data for a symbol and an optional field tag, with the tag defaulting to PRICE. c
 * does the lookup: it checks the feed switches, evaluates one or two argument nodes, sends the
 * upper-cased symbol and tag to SheetUtils.validateStockQuery, then turns the returned string into
 * a date, parsed value, error or number depending on the tag and the text. The stack-based C never
 * queries and pushes an error value instead.
 */
package sheet.functions;

import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.CellValue;
import com.adventnet.zoho.websheet.model.ext.functions.Categories.FinancialFunctionI;
import com.adventnet.zoho.websheet.model.ext.functions.ScalarFunctionI;
import com.adventnet.zoho.websheet.model.ext.standard.ArrayFormulaEvaluator;
import com.adventnet.zoho.websheet.model.externalDataFeeds.stockDataFeeds.StockDataFeedAgent;
import com.adventnet.zoho.websheet.model.util.SheetUtils;
import app.sheet.CellReferenceUtils;
import functions.BaseFunction;
import app.formula.FormulaException;
import com.singularsys.jep.Evaluator;
import com.singularsys.jep.functions.CallbackEvaluationI;
import com.singularsys.jep.parser.Node;

import java.util.Date;
import java.util.Locale;
import java.util.Stack;
import java.util.TimeZone;
import java.util.logging.Level;
import java.util.logging.Logger;

public class StockDataFunction extends BaseFunction implements ScalarFunctionI, FinancialFunctionI, CallbackEvaluationI {

    public StockDataFunction() {
        // Both evaluation paths check the argument count themselves: one or two arguments are
        // allowed, and any other count gives the NAME error.
        this.arity = -1;
    }

    @Override
    public void C(Stack paramStack, Locale paramLocale) throws FormulaException {

        collectArguments(paramStack);
        int argCount = this.argCount;
        if (argCount < 1 || argCount > 2) {
            throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.NAME));
        }
        Object tag = null;
        Object symbol = null;
        // The tag was pushed last, so it is popped before the symbol.
        if (argCount == 2) {
            tag = paramStack.pop();
            symbol = paramStack.pop();
        } else {
            symbol = paramStack.pop();
            tag = null;
        }

        if (symbol instanceof CellValue) {
            symbol = ((CellValue) symbol).getValue();
        }

        if (tag instanceof CellValue) {
            tag = ((CellValue) tag).getValue();
        }

        if (symbol == null || "".equals(symbol)) {
            throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.VALUE));
        }

        if (tag == null || "".equals(tag)) {
            tag = "PRICE";
        }

        boolean flag = (symbol instanceof Throwable);
        boolean flag2 = (tag instanceof Throwable);
        // When neither argument is an error, this path pushes an #ERROR! error value; otherwise it
        // pushes whichever argument is an error, preferring the symbol.
        if (!flag && !flag2) {
            try {
                symbol = new Throwable("#ERROR!");
                paramStack.push(CellValue.of(Cell.Type.ERROR, symbol));
            } catch (Exception ex) {
                throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.VALUE));
            }
        } else {
            paramStack.push(!flag ? tag : symbol);
        }
    }

    @Override
    public boolean G() {
        return true;
    }

    @Override
    public Object c(Node pNode, Object context, Evaluator evaluator) throws FormulaException {
        // A disabled feed, or a workbook that fails the organization check, returns an #ERROR!
        // error value instead of throwing, before any argument is evaluated.
        if (!StockDataFeedAgent.stockEnabled) {
            return CellValue.of(Cell.Type.ERROR, new Throwable("#ERROR!"));
        }

        Cell refCell = (Cell) context;
        if (StockDataFeedAgent.orgCheckEnabled && !refCell.getRow().getSheet().getWorkbook().isStockFeedAllowed()) {
            return CellValue.of(Cell.Type.ERROR, new Throwable("#ERROR!"));
        }

        int nodeCount = pNode.g();
        if (nodeCount < 1 || nodeCount > 2) {
            throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.NAME));
        }
        Object symbol = null;
        Object tag = null;
        Node node = null;
        if (nodeCount == 2) {
            node = pNode.b(0);
            ArrayFormulaEvaluator callBackEvaluator1 = (ArrayFormulaEvaluator) evaluator;
            symbol = callBackEvaluator1.evaluateNode(node, refCell, true, false);
            node = pNode.b(1);
            tag = callBackEvaluator1.evaluateNode(node, refCell, true, false);
        } else if (nodeCount == 1) {
            node = pNode.b(0);
            ArrayFormulaEvaluator callBackEvaluator = (ArrayFormulaEvaluator) evaluator;
            symbol = callBackEvaluator.evaluateNode(node, refCell, true, false);
        }
        if (symbol instanceof CellValue) {
            symbol = ((CellValue) symbol).getValue();
        }

        if (tag instanceof CellValue) {
            tag = ((CellValue) tag).getValue();
        }

        // An empty or null symbol gives the VALUE error, while an empty or missing tag falls back
        // to PRICE.
        if (symbol == null || "".equals(symbol)) {
            throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.VALUE));
        }
        if (tag == null || "".equals(tag)) {
            tag = "PRICE";
        }

        boolean flag = (symbol instanceof Throwable);
        if (!flag && !(tag instanceof Throwable)) {
            try {
                // toString also lets a numeric symbol or tag through; both are upper-cased before
                // the query.
                String symbolString = symbol.toString().toUpperCase();
                String tagString = tag.toString().toUpperCase();

                String result = SheetUtils.validateStockQuery(symbolString, tagString);

                // Validation messages starting with "Invalid" are returned as text instead of
                // raising an error.
                if (result.startsWith("Invalid")) {
                    return CellValue.of(Cell.Type.STRING, result);
                }

                if (tagString.equalsIgnoreCase("tradetime")) {

                    // The result is read as epoch milliseconds and shifted from the JVM default
                    // zone's offset to the workbook zone's offset at that instant; with offsets 0
                    // and +3,600,000 ms, the time moves one hour later.
                    long tradetime = Long.parseLong(result);
                    long offSet1 = TimeZone.getDefault().getOffset(tradetime);
                    long offSet2 = refCell.getRow().getSheet().getWorkbook().getTimeZone().getOffset(tradetime);

                    tradetime = tradetime - offSet1 + offSet2;

                    Date date = new Date(tradetime);
                    return CellValue.of(Cell.Type.DATETIME, date);

                } else if (tagString.equalsIgnoreCase("change")) {
                    return CellValue.parse2(result, refCell.getLocale());
                } else if ("#N/A!".equals(result)) {
                    return CellValue.of(Cell.Type.ERROR, new Throwable("#N/A!"));
                } else {
                    // Any other result has to parse as a double; a parse failure here or in
                    // parseLong reaches the catch, which logs the exception and gives the VALUE
                    // error.
                    return CellValue.of(Cell.Type.FLOAT, new Double(result));
                }

            } catch (Exception e) {
                Logger.getLogger(StockDataFunction.class.getName()).log(Level.SEVERE, "[STOCK-EXCEPTION] :" + e);
                throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.VALUE));
            }
        }
        // Reached only when an argument is an error value: the symbol's error is returned first,
        // otherwise the tag's.
        if (flag) {
            return symbol;
        }
        return tag;
    }

    @Override
    public boolean isVolatile() {
        return true;
    }
}
