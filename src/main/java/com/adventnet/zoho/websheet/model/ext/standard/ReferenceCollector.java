/*
 * Walks a parsed formula and gathers, relative to a context cell, the ranges and cell references
 * it reads into a set that collectReferences returns. Function calls visit every argument. Names
 * resolve to references or are followed into named ranges. OFFSET and INDIRECT calls are evaluated
 * to find the range they point at. The reference set and the running flag are instance state:
 * collectReferences returns the set it built and reset then replaces it, while a call made during
 * a walk uses a new collector.
 */
package com.adventnet.zoho.websheet.model.ext.standard;

import ast.CellReferenceNode;
import ast.ErrorNode;
import ast.FunctionNode;
import ast.StringNode;
import app.formula.ast.ArrayNode;
import app.formula.ast.BlankValue;
import app.formula.ast.ParseErrorNode;
import app.formula.ast.RangeNode;
import app.sheet.CellReferenceUtils;
import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.CellImpl;
import com.adventnet.zoho.websheet.model.CellReference;
import com.adventnet.zoho.websheet.model.NamedFormulaRange;
import com.adventnet.zoho.websheet.model.Range2;
import com.adventnet.zoho.websheet.model.Worksheet;
import com.singularsys.jep.Evaluator;
import com.singularsys.jep.ParserVisitor;
import com.singularsys.jep.PostfixMathCommandI;
import com.singularsys.jep.parser.Node;
import sheet.functions.UnsupportedFunction;
import app.formula.engine.EvalSkipException;
import app.formula.FormulaException;
import app.formula.engine.NameResolver;
import app.formula.NameToken;

import java.util.HashSet;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ReferenceCollector implements Evaluator, ParserVisitor {
    private static final long serialVersionUID = 300L;

    public static final Logger LOGGER = Logger.getLogger(ReferenceCollector.class.getName());

    /**
     * Holds Range2 and CellReference objects. As a HashSet, it stores each equal reference only
     * once.
     */
    private Set references = new HashSet();
    /**
     * True during a walk; a call to collectReferences in that time goes to a fresh collector so
     * this set is left alone.
     */
    private boolean running = false;
    private boolean enabled = true;

    /**
     * Installs a new set rather than clearing the old one, so the set already returned to a caller
     * keeps its contents.
     */
    private void reset() {
        references = new HashSet();
        enabled = true;
        running = false;
    }

    /**
     * Resolvers are ignored; names are looked up through the context cell's workbook instead.
     */
    @Override
    public void f(NameResolver resolver) {
    }

    /**
     * Evaluation is not offered: it logs and throws a FormulaException carrying the NAME error
     * text.
     */
    @Override
    public Object N(Node node, Object data) throws FormulaException {
        LOGGER.log(Level.INFO,"WRONG API CALL : EVAL is dummy here.");
        throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.NAME));
    }

    /**
     * 
     * Sole purpose of this is to traverse all of expressions child nodes.
     */
    @Override
    public Object a(FunctionNode node, Object data) {
        // here we must examine the arguments and traverse.
        collectFunctionArguments(node, data);

        return null;
    }

    /**
     * Elements of an inline array are not visited, so nothing inside one is collected.
     */
    @Override
    public Object b(ArrayNode arrayNode, Object data) {
        return data;
    }

    @Override
    public Object c(RangeNode rangeNode, Object data) {
        // data must be a Cell; the range is resolved against its sheet and position, and one that
        // fails to resolve is left out.
        Cell context = (Cell)data;
        try {
            Range2 cr = CellReferenceUtils.resolveRange(rangeNode, context.getRow().getSheet(), context.getRowIndex(), context.getColumnIndex());
            references.add(cr);
        } catch (FormulaException e) {
            // unresolvable ranges are skipped
        }
        return data;
    }

    /**
     * Literal values hold no reference.
     */
    @Override
    public Object d(CellReferenceNode cellReferenceNode, Object data) {
        return null;
    }

    @Override
    public Object e(BlankValue blankValue, Object data) {
        return data;
    }

    /**
     * 
     * attempt to get the reference out
     */
    @Override
    public Object g(StringNode stringNode, Object data) {
        NameToken token = stringNode.getToken();
        if (!token.hasValue()) {
            Worksheet sheet = null;
            Cell context = (Cell) data;
            sheet = context.getRow().getSheet();
            NamedFormulaRange fnr = sheet.getWorkbook().getNamedRange(token.getName());
            if (fnr != null) { 
                // skip a named range that is already being visited
                if(fnr.visiting || fnr == data) {
                    return data;
                } else {
                    traverseNamedRange(fnr,data);
                }
            } else {
                try {
                    CellReference cr = stringNode.resolveReference(sheet, context.getRowIndex(), context.getColumnIndex());
                    references.add(cr);
                } catch (FormulaException e) {
                    // unresolvable references are skipped
                }
            }
        }
        return data;
    }

    /**
     * The finally step clears the flag even when the walk ends early, so later collections can
     * enter the range again. If A refers to B and B to A, A is flagged, B is walked, and the inner
     * A is skipped.
     */
    private void traverseNamedRange(NamedFormulaRange fnr, Object data) {
        fnr.visiting = true; // set this flag to detect infinite loops
        try {
            fnr.getNode().e(this, (Cell)data);
        } catch (EvalSkipException infe) {
            // ignore
        } finally {
            fnr.visiting = false;
        }
    }

    @Override
    public Object h(ErrorNode errorNode, Object data) {
        // Function calls collect references the same way as operator nodes.
        collectFunctionArguments(errorNode, data);
        return null;
    }

    @Override
    public Object i(ParseErrorNode parseErrorNode, Object data) {
        return data;
    }

    /**
     * Returns the set built by this walk; because reset installs a new one afterwards, the caller
     * keeps the returned set. An EvalSkipException ends the walk, but whatever was gathered is
     * still returned.
     */
    public Set collectReferences(Node expr, Cell context) {
        if (running)
            return new ReferenceCollector().collectReferences(expr, context);
        try {
            running = true;
            try {
                expr.e(this, context);
            } catch (EvalSkipException infe) {
                // ignore, we want to collect all references
            }
            return references;
        } finally {
            reset();
        }
    }

    // expand OFFSET/INDIRECT functions into the range they refer to
    protected void collectFunctionArguments(ErrorNode expr, Object data) {
        PostfixMathCommandI pmci = expr.getFunction();
        String fn = expr.getName().toUpperCase();
        Cell context = ((Cell) data);
        if (!(pmci instanceof UnsupportedFunction)) {
            for (int i = 0, size = expr.getChildCount(); i < size; i++) {
                Node child = expr.getChild(i);
                try {
                    child.e(this, data);
                } catch (EvalSkipException infe) {
                    // ignore, we want to collect all references
                }
            }
            if (fn.equals("OFFSET") || fn.equals("INDIRECT")) {
                try {
                    // data must be a CellImpl here, since its spanned state sets up the evaluator.
                    ArrayFormulaEvaluator afe = new ArrayFormulaEvaluator(((CellImpl) data).isSpanned());
                    Object value = afe.evaluateNode(expr, context, false, true);
                    // here we add value to references for indirect and
                    // offset.
                    if (value instanceof Range2) {
                        references.add(value);
                    }
                    else {
                        throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.VALUE));
                    }
                } catch (EvalSkipException | FormulaException infe) {
                    // ignore: a call that gives no range refers to nothing; the cell shows its error
                }
            }
        }

    }

}
