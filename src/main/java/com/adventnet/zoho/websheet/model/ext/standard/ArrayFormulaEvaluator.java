/*
 * Evaluates formula parse trees as a visitor, turning ranges, inline arrays and function results
 * into cell values with array-formula behaviour. When a scalar or array function needs it,
 * evaluateRepeatedly calls the function once for each (row, column) position of a grid. Range and
 * array nodes met at that position pick their matching element, and the first position can enlarge
 * the grid through trackDimensions. One instance shares the inArray and rangeContext flags, the
 * grid indices, the cacheable flag and a per-node cache; evaluateNode sets and restores the flags
 * for each subtree, and evaluateFunction starts fresh instances for nested repeated evaluation.
 * Static helpers turn ranges and arrays into lists, object arrays and stacked columns.
 */
package com.adventnet.zoho.websheet.model.ext.standard;

import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.NamedFormulaRange;
import com.adventnet.zoho.websheet.model.Range2;
import com.adventnet.zoho.websheet.model.RangeIterator;
import com.adventnet.zoho.websheet.model.StackedRange;
import com.adventnet.zoho.websheet.model.ZArrayI;
import com.adventnet.zoho.websheet.model.ArrayValue;
import com.adventnet.zoho.websheet.model.CellLocation;
import com.adventnet.zoho.websheet.model.CellValue;
import com.adventnet.zoho.websheet.model.Worksheet;
import com.adventnet.zoho.websheet.model.ext.NonScalarObjectIterator;
import com.adventnet.zoho.websheet.model.ext.functions.ArrayFunctionI;
import com.adventnet.zoho.websheet.model.ext.functions.PartialScalarFunctionI;
import com.adventnet.zoho.websheet.model.ext.functions.ScalarFunctionI;
import com.singularsys.jep.Evaluator;
import com.singularsys.jep.ParserVisitor;
import com.singularsys.jep.PostfixMathCommandI;
import com.singularsys.jep.functions.CallbackEvaluationI;
import com.singularsys.jep.parser.Node;

import app.formula.ast.ArrayNode;
import app.formula.ast.BlankValue;
import app.formula.ast.ParseErrorNode;
import app.formula.ast.RangeNode;

import ast.CellReferenceNode;
import ast.ErrorNode;
import ast.FunctionNode;
import ast.ParseNode;
import ast.StringNode;

import app.sheet.CellReferenceUtils;

import sheet.functions.UnsupportedFunction;

import app.formula.engine.EvalSkipException;
import app.formula.FormulaException;
import app.formula.engine.NameResolver;
import app.formula.NameToken;

import lombok.SneakyThrows;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Stack;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ArrayFormulaEvaluator implements Evaluator, ParserVisitor {

    private static final long serialVersionUID = 300L;

    public static final Logger LOG = Logger.getLogger(ArrayFormulaEvaluator.class.getName());

    /**
     * True while a node is visited inside an array context, as set by evaluateNode or copied into
     * a nested evaluator; while true, ranges and arrays are reduced to one element instead of
     * being returned whole.
     */
    private boolean inArray = false;

    /**
     * When true, ranges and lists are returned as they are, rather than reduced to one value or
     * flattened into an array.
     */
    private boolean rangeContext = false;

    /**
     * Cleared by trackDimensions once a lookup sees a grid larger than 1x1; callFunction caches a
     * scalar function's result only if this is still true after the call.
     */
    private boolean cacheable = true;


    /**
     * Size of the grid that evaluateRepeatedly loops over; both start at 1, never shrink, and grow
     * only at position (0,0).
     */
    private int maxRows=1;
    private int maxCols=1;

    /**
     * Current grid position; -1 means no repeated evaluation is running, which evaluateFunction
     * checks before starting one.
     */
    private int rowIndex=-1;
    private int colIndex=-1;

    /**
     * Keyed by parse node, it holds resolved ranges (from c) and function results (from
     * callFunction) in array mode, so each grid position reuses them; nothing here ever removes
     * entries.
     */
    private final Map cache = new HashMap();

    /**
     * Fixed at construction; when set, ranges and arrays are read at the current grid position and
     * nodes are cached.
     */
    private final boolean arrayMode;



    public ArrayFormulaEvaluator(boolean isArrayMode) {
        arrayMode = isArrayMode;
    }

    /**
     * Outside an array the whole ArrayValue is returned. In array mode the element at the current
     * position is taken, and a dimension of size 1 is broadcast by using index 0: a 1x3 array at
     * position (2,1) yields element (0,1), while a 2x2 array at (2,0) is out of range and yields
     * #N/A. Outside array mode only the top-left element is used.
     */
    private Object resolveArrayResult(ArrayValue arr, Cell ci) {
        Object result = arr;
        if(inArray){
            if(arrayMode) {
                // Recording the size here lets the first position enlarge the grid that
                // evaluateRepeatedly then loops over.
                trackDimensions(arr.getRowSize(), arr.getColSize(), ci);
                int r = arr.getRowSize()==1 ? 0 : rowIndex;
                int c = arr.getColSize()==1 ? 0 : colIndex;
                if(arr.isInRange(r,c)) {
                    result = arr.getValue(r, c);
                } else {
                    result = CellValue.create(Cell.Type.ERROR, new Throwable(CellReferenceUtils.getErrorText(Cell.Error.NA)));
                }
            } else {
                result = arr.getValue(0, 0);
            } 
        }
        return result;
    }
    

    private Object flattenList(List l) {
        // if rangeContext, then we should return a list rather than making it a single array-value
        if(rangeContext) {
            return l;
        }

        // condition is range2
        List values = new ArrayList();
        // With rangeContext off, every element must be a Range2. The values of all ranges are
        // joined in order into one row, e.g. a 2-cell range and a 3-cell range give a 1x5
        // ArrayValue.
        for(Iterator i = l.iterator(); i.hasNext();) {
            Range2 obj = (Range2) i.next();
            NonScalarObjectIterator iterator = new NonScalarObjectIterator(obj);
            while(iterator.hasNext()) {
                values.add(iterator.next());
            }
        }
        ArrayValue array = new ArrayValue(values, 1, values.size());
        return array;
    }

    private Object evaluateFunction(ErrorNode node, Cell ci) {
        //if the current formula is not in array mode, and the function is an array function, then use evaluateRepeatedly
        boolean scalarFunction = false;
        // An array function met outside array mode is run by a fresh array-mode evaluator over the
        // grid its arguments need, and the combined result is then reduced using this evaluator's
        // own flags.
        if(!arrayMode && node.getFunction() instanceof ArrayFunctionI) {
            ArrayFormulaEvaluator arEval = new ArrayFormulaEvaluator(true/*arrayMode*/);
            arEval.rangeContext = rangeContext;
            arEval.inArray = inArray;
            Object result = arEval.evaluateRepeatedly(node, ci);
            return resolveResult(result, ci);
        }

        if(!(node.getFunction() instanceof ScalarFunctionI || node.getFunction() instanceof PartialScalarFunctionI)){
            scalarFunction = false;
        } else {
            scalarFunction = true;
        }

        // a scalar function outside of an array is evaluated repeatedly by a separate evaluator
        if(scalarFunction && !inArray) {
            // The new instance starts with a 1x1 grid, indices of -1 and an empty cache, so the
            // nested grid and cache do not mix with this instance's.
            ArrayFormulaEvaluator arEval = new ArrayFormulaEvaluator(arrayMode /*because current formula controls this*/);
            arEval.rangeContext = rangeContext;
            arEval.inArray = inArray;
            return arEval.evaluateRepeatedly(node, ci);
        } 

        // in array mode, a scalar function that is not iterated yet is evaluated repeatedly
        if(arrayMode && scalarFunction && rowIndex == -1 && colIndex == -1) {
            // This is reached only with inArray set, because the branch above returns otherwise;
            // this instance's own grid, indices and cache are used.
            return evaluateRepeatedly(node, ci);
        } 

        // Inside a running iteration (indices of 0 or more), or for a non-scalar function, the
        // function is called once at the current position.
        return callFunction(node, ci);
    }

    /**
     * Lists are flattened first. An ArrayValue, or any other ZArrayI (cast to Range2), is then
     * reduced according to inArray, arrayMode and the current position; any other value passes
     * through unchanged.
     */
    private Object resolveResult(Object in, Cell ci) {
        Object result = in;
        if(in instanceof List) {
            result = flattenList((List)in);
        }

        if(result instanceof ZArrayI) {
            if(result instanceof ArrayValue) {
                result = resolveArrayResult((ArrayValue)result, ci);
            } else {
                // this should be range2
                result = resolveRange((Range2)result, ci);
            }
        }
        return result;
    }

    /**
     * given a Array or a range, returns a value at (row, column)
     */
    public static Object elementAt(ZArrayI input, int row, int column) {
        // Uses the same broadcast rule as resolveArrayResult; row and column are offsets within
        // the input.
        int r = input.getRowSize()==1 ? 0 : row;
        int c = input.getColSize()==1 ? 0 : column;
        if(input.isInRange(r, c)) {
            if(input instanceof Range2) {
                Range2 r2 = (Range2)input;
                // Range offsets become absolute sheet coordinates, e.g. a range starting at row 5
                // read at offset 2 reads sheet row 7. Positions beyond the sheet's row or column
                // count, and positions with no cell object, read as EMPTY.
                int rrow = r2.getStartRow() + r;
                int rcol = r2.getStartColumn() + c;
                if (!(rrow > r2.getSheet().getRowCount() || rcol > r2.getSheet().getColumnCount())) {
                    Cell cell = r2.getSheet().getCellInfo(rrow, rcol).getCell();
                    if (cell == null) {
                        return CellValue.EMPTY;
                    }
                    return cell.getValue();
                } else {
                    return CellValue.EMPTY;
                }
            } else {
                return input.getValue(r, c);
            }
        } else {
            return CellValue.create(Cell.Type.ERROR, new Throwable(CellReferenceUtils.getErrorText(Cell.Error.NA)));
        }
    }

    /**
     * A cell with a negative row or column makes b and c hand their operand on whole inside a
     * Stack.
     */
    private static boolean hasNegativeCoordinate(Cell ci) {
        return ci.getRowIndex() < 0 || ci.getColumnIndex() < 0;
    }

    @SneakyThrows
    private Object evaluateRepeatedly(ErrorNode node, Cell ci) {
        long start = System.currentTimeMillis();
        rowIndex = 0; //to evaluate a single cell, this is the only way we can call the function for multiple time
        colIndex = 0;
        // Results are collected row by row, so entry row*maxCols+col in the list matches the
        // layout of the ArrayValue built at the end.
        List arguments = new ArrayList();
        // The bounds are read again on every pass, because the first call at (0,0) may enlarge
        // them through trackDimensions; a function reading a 3x2 range makes the loop run 6 calls
        // instead of 1.
        while(rowIndex < maxRows) {
            colIndex = 0;
            while(colIndex < maxCols) {
                if(System.currentTimeMillis() - start > 2000) { // 2 sec
                    // The whole grid must finish within 2000 ms of wall time, measured from entry,
                    // or a TIMEOUT FormulaException is thrown.
                    throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.TIMEOUT));
                }
                Object myresult = callFunction(node, ci);
                arguments.add(myresult);
                colIndex++;
            }
            rowIndex++;
        }
        // Resetting to -1 marks the iteration as finished, so a later evaluateFunction call may
        // start a new one.
        rowIndex = -1;
        colIndex = -1;
        // A 1x1 grid returns the bare result rather than a one-element array.
        if(maxRows==1 && maxCols==1) {
            return arguments.get(0);
        }
        return new ArrayValue(arguments, maxRows, maxCols);
    }

    private void trackDimensions(int row, int col, Cell ci) {
        // Only the first position can enlarge the grid, since the loop bounds are already in use
        // after that. Any call made while the grid exceeds 1x1 clears cacheable, because the
        // calling function's result then depends on the position.
        if(rowIndex == 0 && colIndex == 0) { //first cell
            maxRows = Math.max(maxRows, row);
            maxCols = Math.max(maxCols, col);
        }
        if(maxRows==1 && maxCols==1) return; // not an arrayformula
        cacheable = false;
    }

    /**
     * converts the input to Object[] irrespective of the type of the input
     */
    public static Object[] toObjectArray(Object input) {
        // The iterator's count fixes the array length, and next is called exactly that many times.
        NonScalarObjectIterator ns = new NonScalarObjectIterator(input);
        Object[] result = new Object[ns.getCount()];

        for (int i = 0; i < ns.getCount(); i++) {
            result[i] = ns.next();
        }
        return result;
    }

    public static StackedRange toStackedRange(Object input) {
        List values = new LinkedList();
        // Splits the input into single columns stacked vertically. A range gives one single-column
        // Range2 per sheet column; an ArrayValue of R rows and C columns gives C arrays of R x 1,
        // so a 2x3 array gives three 2x1 columns.
        if (input instanceof Range2) {
            Range2 r = (Range2)input;
            for (int i = r.getStartColumn();i <= r.getEndColumn(); i++) {
                values.add(new Range2(r.getSheet(), r.getStartRow(), i, r.getEndRow(), i));
            }
        } else if(input instanceof ArrayValue) {
            ArrayValue value = (ArrayValue)input;
            for(int i = 0; i < value.getColSize(); i++) {
                List singleValues = new LinkedList();
                for (int j = 0; j < value.getRowSize(); j++) {
                    singleValues.add(value.getValue(j,i));
                }
                values.add(new ArrayValue(singleValues, value.getRowSize(), 1));
            }
        } else if (input instanceof Stack) {
            // A Stack becomes one column in its iteration order, bottom element first; any other
            // input becomes a 1x1 column.
            Stack stack = (Stack)input;
            values.add(new ArrayValue(new LinkedList(stack), stack.size(), 1));
        } else {
            List singleValues = new LinkedList();
            singleValues.add(input);
            values.add(new ArrayValue(singleValues, 1, 1));
        }
        return new StackedRange(values, StackedRange.StackDirection.VERTICAL);
    }
    /**
     * given a range, returns a List which contains the values.
     */
    public static List collectRangeValues(Range2 input) {
        List list = new ArrayList();
        RangeIterator i = new RangeIterator(input, RangeIterator.IterationStartPositionEnum.TOP_LEFT, false, false, false, true, false);
        while(i.hasNext()){
            CellLocation cl=i.next();
            Cell ci = cl.getCell();
            CellValue cv = ci == null ? null:ci.getValue();
            // Each location can stand for a block of repeated cells, so its value (null when there
            // is no cell) is added rowsRepeated times colsRepeated times; a location repeated over
            // 2 rows and 3 columns adds 6 copies.
            for(int j=0;j < cl.getRowsRepeated();j++) {
                for(int k=0;k < cl.getColsRepeated();k++){
                    list.add(cv);
                }
            }
        }
        return list;
    }

    @SneakyThrows
    private Object evaluateNamedNode(NamedFormulaRange nne, Object data) {
        // a named range that refers back to itself while being evaluated gives #NAME
        if(nne.inEvaluation) {
            throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.NAME));
        }
        // The flag stays set while the name's tree is visited, so any nested use of the same name
        // hits the check above. The finally block clears it even when evaluation fails; a name
        // that was already flagged throws before this point and is left for the outer call to
        // clear.
        nne.inEvaluation = true;
        try {
            return nne.getNode().e(this, data);
        } catch (FormulaException ex) {
            throw ex;
        } catch (EvalSkipException esr) {
            throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.NAME));
        } finally {
            nne.inEvaluation = false;
        }
    }
    private Object resolveRange(Range2 range, Cell ci) {
        Object result = range;
        // In rangeContext the range is always returned whole.
        if(rangeContext) {
            return result;
        } else if(inArray) {
            if(arrayMode) {
                trackDimensions(range.getRowSize(), range.getColSize(), ci);
                // In array mode the element at the current position is chosen, broadcasting a
                // single row or column as resolveArrayResult does.
                int r = range.getRowSize()==1 ? 0 : rowIndex;
                int c = range.getColSize()==1 ? 0 : colIndex;
                if(range.isInRange(r,c)) {
                    result = range.getValue(r, c);
                } else {
                    result = CellValue.create(Cell.Type.ERROR, new Throwable(CellReferenceUtils.getErrorText(Cell.Error.NA)));
                }
                return result;
            }
            if(range.getSize() == 1) {
                result = range.getValue(0, 0);
            } else {
                // Outside array mode, a multi-cell range is read at the formula cell's own row or
                // column. A range starting at row 4, seen from a cell on row 6, gives offset 2; a
                // single row or column is read at offset 0.
                int r = range.getRowSize()>1 ? ci.getRowIndex()-range.getStartRow() : 0;
                int c = range.getColSize()>1 ? ci.getColumnIndex()-range.getStartColumn() : 0;
                result = range.getValue(r, c);
            }
        } else if(rangeContext) {
        } else if(range.getSize() == 1) {
            // Outside any array, a one-cell range becomes its value and a larger range is returned
            // whole.
            result = range.getValue(0, 0);
        }
        return result;
    }


    @Override
    @SneakyThrows
    public Object N(Node node, Object data) {
        Object result=null;
        try{
            // The node's e method is called with this visitor. A FormulaException passes through
            // unchanged, and an EvalSkipException is wrapped into one.
            result=node.e((ParserVisitor)this,data);
        } catch(FormulaException fe) {
            throw fe;
        } catch(EvalSkipException esr) {
            throw new FormulaException(esr);
        }
        return result;
    }

    @Override
    public Object a(FunctionNode node, Object data) {
        // Function nodes and ErrorNode nodes (through h) both go through evaluateFunction.
        return evaluateFunction(node, (Cell) data);
    }

    @Override
    public Object b(ArrayNode node, Object data) {
        Cell ci = (Cell) data;
        // without a valid cell position the whole array is passed on in a stack
        if (hasNegativeCoordinate(ci) && node.getOperand() instanceof ParseNode) {
            // The operand is converted to a bounded ArrayValue and handed on whole inside a
            // one-element Stack.
            ArrayValue av = CellReferenceUtils.toBoundedRange(node);
            Stack valueStack = new Stack();
            valueStack.push(av);
            return valueStack;
        }
        Object result = null;
        if(inArray) {
            if(arrayMode) {
                trackDimensions(node.getRows(), node.getColumns(), ci);
                int r = node.getRows()==1 ? 0 : rowIndex;
                int c = node.getColumns()==1 ? 0 : colIndex;
                // Elements are stored row by row, so in a 2x3 array position (1,2) maps to index
                // 1*3+2 = 5. A broadcast dimension uses index 0, and an index past the element
                // count gives #N/A.
                int index = (r*node.getColumns())+c;
                if(index < node.getElementCount()) {
                    result = evaluateNode(node.getElement(index), ci, true /*inArray*/, false/*rangecontext*/);
                } else {
                    result = CellValue.create(Cell.Type.ERROR, new Throwable(CellReferenceUtils.getErrorText(Cell.Error.NA)));
                }
            } else {
                // Outside array mode only the first element counts; an empty array gives #N/A.
                if(node.getElementCount() > 0) {
                  result = evaluateNode(node.getElement(0), ci, true /*inArray*/, false/*rangecontext*/);
                }  else {
                    result = CellValue.create(Cell.Type.ERROR, new Throwable(CellReferenceUtils.getErrorText(Cell.Error.NA)));
                }
            }
        } else {
            // Outside an array, every element is evaluated with inArray set, so nested ranges
            // reduce to single values; the results form a rows x columns ArrayValue.
            int count = node.getElementCount();
            List values = new ArrayList();
            for(int i = 0; i < count; i++) {
                Object value = evaluateNode(node.getElement(i), ci, true /*inArray*/, false/*rangecontext*/);
                values.add(value);
            }
            result = new ArrayValue(values, node.getRows(), node.getColumns());
       }
       return result;
    }

    @Override
    public Object c(RangeNode node, Object data) {
        Range2 range = null;
        // In array mode the range is resolved once per node and cached, because evaluateRepeatedly
        // visits the same node at every grid position. Relative references are resolved against
        // the cell passed on that first visit.
        if(arrayMode) {
            range = (Range2) cache.get(node);
            if(range == null) {
                Cell ci = (Cell) data;
                range = CellReferenceUtils.resolveRange(node, ci.getRow().getSheet(), ci.getRowIndex(), ci.getColumnIndex());
                cache.put(node, range);
            }
        } else {
            Cell ci = (Cell) data;
            // Resolution is relative to the formula cell's sheet, row and column.
            range = CellReferenceUtils.resolveRange(node, ci.getRow().getSheet(), ci.getRowIndex(), ci.getColumnIndex());
        }
        Cell ci = (Cell) data;
        // As in b, a cell without a valid position makes the range go on whole inside a Stack.
        if (hasNegativeCoordinate(ci) && node.getOperand() instanceof ParseNode) {
            Stack valueStack = new Stack();
            valueStack.push(range);
            return valueStack;
        }
        return resolveRange(range, ci);
    }

    @Override
    public Object d(CellReferenceNode node, Object data) {
        // Maps the node's Java value to a typed cell value: null becomes EMPTY, a Number becomes
        // FLOAT and a Boolean becomes BOOLEAN. Any other non-string type is returned unchanged.
        Object value = node.getValue();
        if (value == null) {
            return CellValue.EMPTY;
        } else if (value instanceof Number) {
            return CellValue.create(Cell.Type.FLOAT, value);
        } else if (value instanceof Boolean) {
            return CellValue.create(Cell.Type.BOOLEAN, value);
        } else if(value instanceof String) {
            /**
             * the following assumptions are taken:
             * 1. if #N/A string is present in the cell value, then consider it
             * as a error and return a corresponding cell value or an
             * arbitrary throwable
             * 2. if #REF string is present, consider it as a error and return a
             * corresponding cell value or an arbitrary throwable
             */
            if(value.toString().contains(CellReferenceUtils.getErrorText(Cell.Error.NA))) {
                return CellValue.create(Cell.Type.ERROR, new Throwable(CellReferenceUtils.getErrorText(Cell.Error.NA)));
            } else if(value.toString().contains(CellReferenceUtils.getErrorText(Cell.Error.REF))) {
                return CellValue.create(Cell.Type.ERROR, new Throwable(CellReferenceUtils.getErrorText(Cell.Error.REF)));
            } else {
                return CellValue.create(Cell.Type.STRING, value);
            }
        }
        return value;
    }

    @Override
    public Object e(BlankValue node, Object data) {
        // A blank argument is returned as the BlankValue node itself, not converted to a cell
        // value.
        return node;
    }

    @Override
    public void f(NameResolver resol) {
    }

    @Override
    public Object g(StringNode node, Object data) {
        // A literal token returns its literal. Other names are first looked up as workbook named
        // ranges and evaluated through evaluateNamedNode; otherwise they are resolved as a cell
        // reference relative to the formula cell.
        NameToken token = node.getNameToken();
        if (token.isLiteral()) {
            return token.getLiteral();
        }
        Worksheet ws = ((Cell) data).getRow().getSheet();
        String nm = token.getName();
        NamedFormulaRange nne = ws.getWorkbook().findNamedRange(nm);
        if (nne != null) {
            return evaluateNamedNode(nne, data);
        }
        Object result = null;
        Cell ci;
        try {
            ci = node.resolveReference(ws, ((Cell) data).getRowIndex(),
                    ((Cell) data).getColumnIndex()).getCell();
            // In rangeContext the single cell is wrapped as a one-cell Range2; otherwise its value
            // is returned, or EMPTY when no cell exists.
            if (rangeContext) {
                result = new Range2(ci.getRow().getSheet(), ci, ci);
            } else {
                result = ci == null ? CellValue.EMPTY : ci.getValue();
            }
        } catch (FormulaException fe) {
            // A failed resolution is returned as the exception object rather than thrown.
            result = fe;
        }
        return result;

    }

    @Override
    public Object h(ErrorNode node, Object data) {
        return evaluateFunction(node, (Cell) data);
    }

    @Override
    public Object i(ParseErrorNode node, Object data) {
        // The #NAME exception is returned as a value, not thrown.
        FormulaException fe = new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.NAME));
        return fe;
    }

    @SneakyThrows
    public Object evaluateNode(Node node, Cell ci, boolean inArray, boolean rangeContext) {
        // Sets inArray and rangeContext for one subtree and restores the previous values in
        // finally, so the flags do not carry over to sibling nodes, even when evaluation throws.
        // An EvalSkipException is reported as #NAME.
        boolean inArrayOld = this.inArray;
        boolean rangeContextOld = this.rangeContext;
        this.inArray = inArray;
        this.rangeContext = rangeContext;
        Object result = null;
        try{
            result=node.e(this,ci);
        } catch(FormulaException fe) {
            throw fe;
        } catch(EvalSkipException esr) {
            throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.NAME));
        } finally {
            this.inArray = inArrayOld;
            this.rangeContext = rangeContextOld;
        }
        return result;
    }

    @SneakyThrows
    protected Object callFunction(ErrorNode node, Cell ci) {
        Object result = null;
        PostfixMathCommandI fun=node.getFunction();
        // A node with no function object is logged and reported as #NAME.
        if(fun==null) {
            LOG.log(Level.INFO, "No function class associated with {0}",node.getName());
            throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.NAME));
        }

        if (fun instanceof UnsupportedFunction) {
            throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.FN_NOT_SUPPORTED));
        }

        if(fun instanceof CallbackEvaluationI){
            try {
                // In array mode, when the function's G() returns false, the per-node cache is
                // checked first; a null result counts as a miss and is computed again.
                if(arrayMode && !node.getFunction().G()) {
                    if (node.getFunction() instanceof ScalarFunctionI || node.getFunction() instanceof PartialScalarFunctionI) {
                        result = cache.get(node);
                        if (result == null) {
                            // cacheable is forced to true for the call. If a lookup inside the
                            // call sees a grid above 1x1, it is cleared: the position-dependent
                            // result is not cached and false stays set for the enclosing call.
                            // Otherwise the previous value is restored.
                            boolean cacheableOld = cacheable;
                            cacheable = true;
                            result = ((CallbackEvaluationI)fun).c(node, ci, this);
                            if (cacheable) {
                                cache.put(node, result);
                            }
                            if (cacheable) {
                                cacheable = cacheableOld;
                            }
                        }
                    } else {
                        // Non-scalar results are cached with no condition.
                        result = cache.get(node);
                        if (result == null) {
                            result = ((CallbackEvaluationI) fun).c(node, ci, this);
                            cache.put(node, result);
                        }
                    }
                } else {
                    result = ((CallbackEvaluationI) fun).c(node, ci, this);
                }
                // The result is then reduced to the current context, e.g. an ArrayValue met inside
                // an array in array mode becomes its element at the current position.
                result = resolveResult(result, ci);
            } catch(FormulaException fe){ // the error is returned as a value instead of being thrown
                result = CellValue.create(Cell.Type.ERROR, fe);
            }
        } else {
            // A function that is not a CallbackEvaluationI yields an UnsupportedOperationException
            // object as its result; the exception is not thrown.
            result = new UnsupportedOperationException("non callback-fucntion are not supported");
        }
        return result;
    }

    public boolean isArrayMode() {
        return arrayMode;
    }
}
