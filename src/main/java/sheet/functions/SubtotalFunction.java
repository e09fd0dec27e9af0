/*
 * Computes a subtotal over ranges and arrays, with the first argument, a function number,
 * selecting the aggregate. c evaluates the function number first and validates it as 1-11 or
 * 101-111. It then gathers values from every later argument into one Vector: ranges are walked row
 * by row, skipping hidden rows, empty cells and nested SUBTOTAL cells, and arrays contribute all
 * their values. The number modulo 100 then chooses the aggregate helper, so 9 and 109 both sum.
 * run is empty, so all work happens in c.
 */
package sheet.functions;

import app.sheet.CellReferenceUtils;
import app.formula.ast.BlankValue;
import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.CellValue;
import com.adventnet.zoho.websheet.model.ArrayValue;
import com.adventnet.zoho.websheet.model.Range2;
import com.adventnet.zoho.websheet.model.Worksheet;
import com.adventnet.zoho.websheet.model.RowPlacement;
import com.adventnet.zoho.websheet.model.ext.NonScalarObjectIterator;
import com.adventnet.zoho.websheet.model.ext.functions.Categories.MathematicsFunctionI;
import com.adventnet.zoho.websheet.model.ext.functions.CountFunction;
import com.adventnet.zoho.websheet.model.ext.functions.CountAFunction;
import com.adventnet.zoho.websheet.model.ext.functions.ProductFunction;
import com.adventnet.zoho.websheet.model.ext.functions.PartialScalarFunctionI;
import com.adventnet.zoho.websheet.model.ext.standard.ArrayFormulaEvaluator;
import com.singularsys.jep.Evaluator;
import com.singularsys.jep.functions.CallbackEvaluationI;
import com.singularsys.jep.parser.Node;
import functions.BaseFunction;
import functions.MinMax;
import functions.SumFunction;
import app.formula.FormulaException;

import java.util.Locale;
import java.util.Stack;
import java.util.Vector;

public class SubtotalFunction extends BaseFunction implements CallbackEvaluationI, PartialScalarFunctionI, MathematicsFunctionI {
    public SubtotalFunction() {
        // Sets the inherited row field to -1; evaluation goes through c, since run does nothing.
        this.row = -1;
    }

    @Override
    public void run(Stack operands, Locale locale) {
    }

    @Override
    public boolean isSpecialFunction() {
        return true;
    }

    @Override
    public boolean accepts(int n) {
        // True only for index 0, the function number; c passes this as the third flag to
        // evaluateNode for each argument.
        return n == 0;
    }

    @Override
    public Object c(Node node, Object object, Evaluator lSNEvaluator) throws FormulaException {
        ArrayFormulaEvaluator evaluator = (ArrayFormulaEvaluator)lSNEvaluator;
        Cell cell = (Cell)object;
        Locale locale = cell.getLocale();
        int nCount = node.g();
        int subtotalType = -1;
        Vector vector = new Vector();
        Object newObject = null;
        for (int i = 0; i < nCount; ++i) {
            Node node2 = node.b(i);
            // The fourth flag is true for every argument after the function number and false for
            // the function number itself.
            Object evaluatedNode = evaluator.evaluateNode(node2, cell, this.accepts(i), i != 0);
            if (i == 0) {
                NonScalarObjectIterator iter = new NonScalarObjectIterator(evaluatedNode);
                // The function number must evaluate to exactly one value, so a multi-cell range or
                // array in that position gives VALUE.
                if (iter.size() == 1) {
                    Object object2 = iter.nextValue();
                    newObject = object2;
                    if (object2 instanceof CellValue) {
                        newObject = ((CellValue)object2).getValue();
                    }
                    // A blank or null function number gives VALUE, and so does text that does not
                    // parse to a number under the cell's locale.
                    if (newObject != null && !(newObject instanceof BlankValue)) {
                        if (newObject instanceof Throwable) {
                            throw new FormulaException(((Throwable)newObject).getMessage());
                        }
                        if (newObject instanceof String) {
                            CellValue cellValue = CellValue.parse2((String)newObject, locale);
                            newObject = cellValue.getValue();
                            if (newObject instanceof String || newObject == null || newObject instanceof Throwable) {
                                throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.VALUE));
                            }
                        }
                        Number num = FunctionUtil.toNumber(newObject);
                        // intValue truncates, so a function number of 9.7 selects function 9.
                        subtotalType = num.intValue();
                        // valid function numbers are 1-11 and 101-111
                        if (subtotalType < 101 || subtotalType > 111) {
                            if (subtotalType < 1 || subtotalType > 11) {
                                throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.VALUE));
                            }
                        }
                    } else throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.VALUE));
                } else throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.VALUE));

            } else if (evaluatedNode instanceof Range2) {
                // The function number is argument 0, so subtotalType is already set when any range
                // is read, and the collapse test below depends on this.
                Range2 range2 = (Range2)evaluatedNode;
                // Row placements and cells are read from the sheet of the row holding the formula
                // cell.
                Worksheet worksheet = cell.getRow().getSheet();
                int previousColumn = range2.getStartColumn();
                int startColumn = previousColumn;
                int lastColumn = range2.getEndColumn();
                int endColumn = lastColumn;
                int previousRow = range2.getStartRow();
                int startRow = previousRow;
                int lastRow = range2.getEndRow();
                int endRow = lastRow;

                int nextRow = startRow;
                while (nextRow <= endRow) {
                    String actionName;
                    // getRowRange returns a placement for a run of rows, and its visibility
                    // decides whether that whole run is skipped.
                    RowPlacement rowRangePlacement = worksheet.getRowRange(nextRow);
                    if (rowRangePlacement.getVisibility() != null) {
                        actionName = rowRangePlacement.getVisibility();
                    } else {
                        actionName = null;
                    }

                    // filtered rows are always skipped, collapsed rows only for function numbers 101-111
                    if ("filter".equals(actionName) || subtotalType >= 101 && subtotalType <= 111 && "collapse".equals(actionName)) {
                        // A skip advances by the placement's count, jumping past the whole hidden
                        // run at once, whereas a visible row advances by one.
                        nextRow += rowRangePlacement.getCount();
                        continue;
                    }
                    for (int i2 = startColumn; i2 <= endColumn; ++i2) {
                        Cell rangeCell = worksheet.getCellInfo(nextRow, i2).getCell();
                        if (rangeCell == null) continue;
                        Object object2 = rangeCell.getValue().getValue();
                        // nested SUBTOTAL results are not counted again
                        if (rangeCell.isLocked() && rangeCell.getFormula().contains("SUBTOTAL")) continue;
                        if (object2 == null) continue;
                        // For functions 1 and 101 text cells are left out, while every other
                        // function receives text values and its helper decides how to treat them.
                        if (subtotalType % 100 == 1 && object2 instanceof String) continue;
                        vector.add(object2);
                    }
                    ++nextRow;
                }
                continue;
            } else if (evaluatedNode instanceof ArrayValue) {
                ArrayValue arrayValue = (ArrayValue)evaluatedNode;
                // Array values are added as they are, with no row visibility check.
                vector.addAll(arrayValue.getValues());
                continue;
            } else {
                // Any argument after the first that is neither a range nor an array gives VALUE.
                throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.VALUE));
            }
        }
        // With no arguments subtotalType stays -1, and -1 % 100 is -1 in Java, so no case matches
        // and NUM is thrown; otherwise validation guarantees a value from 1 to 11.
        switch (subtotalType % 100) {
            case 1: {
                return AbstractStatisticalFunction.arithmeticMean(vector, locale);
            }
            case 2: {
                return CountFunction.countNumeric(vector);
            }
            case 3: {
                return CountAFunction.countNonNull(vector);
            }
            case 4: {
                // Function numbers 4 and 5 share MinMax and differ only in the flag passed to its
                // constructor.
                return new MinMax(false).pickExtreme(vector);
            }
            case 5: {
                return new MinMax(true).pickExtreme(vector);
            }
            case 6: {
                return ProductFunction.product(vector, locale);
            }
            case 7: {
                // Functions 7, 8, 10 and 11 each build a DispersionFunction with a different
                // constructor argument and evaluate the collected values with it.
                return new DispersionFunction(4).evaluateValues(vector, locale);
            }
            case 8: {
                return new DispersionFunction(6).evaluateValues(vector, locale);
            }
            case 9: {
                return SumFunction.sumValues(vector, cell.getLocale());
            }
            case 10: {
                return new DispersionFunction(0).evaluateValues(vector, locale);
            }
            case 11: {
                return new DispersionFunction(2).evaluateValues(vector, locale);
            }
        }
        throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.NUM));
    }
}
