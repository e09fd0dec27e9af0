/*
 * Walks a formula parse tree without computing values, to infer the pattern (such as percentage,
 * number or date) that the formula cell's result should get. Referenced cells, and the start cell
 * of referenced ranges, supply their own patterns into a shared field; once that field is set,
 * later range and name visits leave it alone. Binary operators infer each operand separately and
 * merge the two by priority in choosePattern. Named ranges are followed, with their inEvaluation
 * flag guarding against recursion, and functions pass on argument patterns only when marked with
 * one of two category interfaces. inferPattern runs one walk and clears the field afterwards.
 */
package com.adventnet.zoho.websheet.model.ext.standard;

import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.CellImpl;
import com.adventnet.zoho.websheet.model.CellReference;
import com.adventnet.zoho.websheet.model.NamedFormulaRange;
import com.adventnet.zoho.websheet.model.Range2;
import com.adventnet.zoho.websheet.model.Worksheet;
import com.adventnet.zoho.websheet.model.ext.ZSDate;
import com.adventnet.zoho.websheet.model.ext.functions.Categories.NonExclusiveFunctionI;
import com.adventnet.zoho.websheet.model.ext.functions.Categories.PartiallyExclusiveFunctionI;
import com.adventnet.zoho.websheet.model.style.Pattern;
import com.singularsys.jep.Evaluator;
import com.singularsys.jep.ParserVisitor;
import com.singularsys.jep.PostfixMathCommandI;
import com.singularsys.jep.parser.Node;

import app.formula.ast.ArrayNode;
import app.formula.ast.BlankValue;
import app.formula.ast.ParseErrorNode;
import app.formula.ast.RangeNode;

import ast.CellReferenceNode;
import ast.ErrorNode;
import ast.FunctionNode;
import ast.StringNode;

import app.sheet.CellReferenceUtils;

import sheet.functions.UnsupportedFunction;

import app.formula.engine.EvalSkipException;
import app.formula.FormulaException;
import app.formula.engine.NameResolver;
import app.formula.NameToken;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Visits a formula (parse-tree) to figure out which cell's data-type is implied
 * by the formula.
 */
public class PatternInferenceVisitor implements Evaluator, ParserVisitor{
    private static final long serialVersionUID = 1L;
    public static final Logger LOG = Logger.getLogger(PatternInferenceVisitor.class.getName());
    /**
     * Holds the pattern found so far during one walk; null means none yet. c and g skip their work
     * while it is set, and a clears it before each operand.
     */
    private Pattern pattern = null;

    /**
     * If both patterns have the same priority, the first one is picked, unless
     * both are date/time types: (Date - Date) gives a number, other date/time
     * combinations give a duration.
     * Otherwise the pattern with the higher priority value is picked.
     */
    private void choosePattern(Pattern p1, Pattern p2, Cell ci) {
        // Priorities come from patternPriority: PERCENTAGE (0) with FLOAT (1) picks FLOAT, FLOAT
        // (1) with DATE (3) picks DATE, and DATE with TIME (both 3) gives a duration TIME pattern.
        // The result is stored in the pattern field, not returned.
        int pattern1Priority = patternPriority(p1);
        int pattern2Priority = patternPriority(p2);
        if(pattern1Priority == pattern2Priority) {
            if(isDateOrTime(p1.getType()) && isDateOrTime(p2.getType())) {
                if(p1.getType() == Cell.Type.DATE && p2.getType() == Cell.Type.DATE) {
                    pattern = Pattern.forType(Cell.Type.FLOAT, ci.getLocale(), null);
                } else {
                    pattern = Pattern.forTypeWithOptions(Cell.Type.TIME, ci.getLocale(), null, false, false, true, ZSDate.TimeType.DURATION);
                }
            } else {
                pattern = p1;
            }
            return;
        }
        pattern = pattern1Priority<=pattern2Priority?p2:p1;
    }

    private int patternPriority(Pattern in) {
        // PERCENTAGE ranks 0, FLOAT and UNDEFINED rank 1, SCIENTIFIC and FRACTION rank 2, and
        // every other type ranks 3.
        int result = 3;
        switch(in.getType()) {
            case PERCENTAGE : result = 0; break;
            case FLOAT:
            case UNDEFINED: result = 1; break;
            case SCIENTIFIC :
            case FRACTION : result = 2; break;
        }
        return result;
    }

    private boolean isDateOrTime(Cell.Type in) {
        return (in == Cell.Type.DATE || in == Cell.Type.TIME || in == Cell.Type.DATETIME);
    }
    /**
     * Given a cell, we try to find out what kind of data is there in that cell.
     * This is done to correct adjust the pattern of the formula-cell
     */
    private void capturePattern(Cell ci) {
        if( ci != null ) {
            // A null cell, a null pattern or an UNDEFINED pattern leaves the current pattern
            // unchanged. The cell must be a CellImpl for the cast.
            Pattern self = ((CellImpl) ci).getPattern(2);
            if( self != null && self.getType() != Cell.Type.UNDEFINED ) {
                pattern = self;
            }
        }
    }

    private void captureReference(CellReference ref) {
        capturePattern(ref.getCell());
    }

    private void captureRange(Range2 range) {
        // Only the cell at the range's start reference is consulted, however large the range is.
        capturePattern(range.getStartReference().getCell());
    }

    private void evaluateNamedNode(NamedFormulaRange nne, Object data) {
        // Flags the name as in evaluation while its tree is visited, so g will not enter it again.
        // An EvalSkipException from the tree is swallowed, and the flag is cleared on every exit.
        try {
            nne.inEvaluation = true;
            nne.getNode().e(this, (Cell)data);
        } catch (EvalSkipException esr) {
        } finally {
            nne.inEvaluation = false;
        }
    }

    @Override
    public Object N(Node node, Object data) throws FormulaException {
        // This visitor computes no values, so any call to N logs and fails with #NAME.
        LOG.log(Level.INFO,"WRONG API CALL : EVAL is dummy here.");
        throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.NAME));
    }

    @Override
    public Object a(FunctionNode node, Object data) {
        if(node.getOperator().isBinary()) {
            // Each operand is inferred on its own: pattern is cleared before and after each one,
            // and an operand that yields nothing counts as UNDEFINED. Operands found as PERCENTAGE
            // and FLOAT merge to FLOAT.
            List inferredPatterns = new ArrayList();
            pattern = null;
            for (int i = 0; i < 2; i++) {
                Node n = node.getArgument(i);
                try {
                    n.e(this, data);
                } catch (EvalSkipException ex) {
                }
                // A skipped operand still contributes whatever pattern it set before stopping.
                Pattern p = pattern;
                if (p == null) {
                    p = Pattern.UNDEFINED_PATTERN;
                }
                inferredPatterns.add(p);
                pattern = null;
            }
            choosePattern((Pattern) inferredPatterns.get(0), (Pattern) inferredPatterns.get(1),(Cell)data);
        } else {
            // Other operators and functions visit their arguments through visitArguments and keep
            // whatever pattern those arguments set.
            visitArguments(node, data);
        }
        return null;
    }

    @Override
    public Object b(ArrayNode node, Object data) {
        // Inline arrays add no pattern.
        return data;
    }

    @Override
    public Object c(RangeNode node, Object data) {
        // While a pattern is already set, the range is not resolved.
        if(pattern != null) {
            return data;
        }
        Cell ci = (Cell) data;
        try {
            // The range is resolved relative to the formula cell; a range that cannot be resolved
            // is ignored.
            Range2 r= CellReferenceUtils.resolveRange(node, ci.getRow().getSheet(), ci.getRowIndex(), ci.getColumnIndex());
            captureRange(r);
        } catch (FormulaException ex) {
        }
        return data;
    }



    @Override
    public Object d(CellReferenceNode node, Object data) {
        // Cell reference nodes add no pattern.
        return null;
    }

    @Override
    public Object e(BlankValue node, Object data) {
        return data;
    }

    @Override
    public void f(NameResolver resol) {
    }

    @Override
    public Object g(StringNode node, Object data) {
        if(pattern != null) {
            return data;
        }
        NameToken token = node.getNameToken();
        // Literal tokens add no pattern.
        if (token.isLiteral()) {
            return data;
        }
        Cell ci = (Cell) data;
        Worksheet ws = ci.getRow().getSheet();
        String nm = token.getName();
        NamedFormulaRange nne = ws.getWorkbook().findNamedRange(nm);
        if (nne != null) {
            // A name already under evaluation is skipped, which stops a self-referencing name from
            // recursing.
            if(!nne.inEvaluation) {
                evaluateNamedNode(nne, data);
            }
        } else {
            try {
                // Otherwise the name is resolved as a cell reference relative to the formula cell;
                // failures are ignored.
                captureReference(node.resolveReference(ws, ci.getRowIndex(),ci.getColumnIndex()));
            } catch (FormulaException ex) {
            }
        }
        return data;
     }

    @Override
    public Object h(ErrorNode node, Object data) {
        visitArguments(node, data);
        return null;
    }

    @Override
    public Object i(ParseErrorNode node, Object data) {
        return data;
    }

    public Pattern inferPattern(Node parseTree, Cell dataContext) {
        // Walks the tree with dataContext as the formula cell and returns the pattern found, or
        // null if none was found. An EvalSkipException ends the walk early but still returns what
        // was found, while any other throwable is rethrown. pattern is cleared on every exit so
        // the instance can be reused for the next formula.
        try{
            parseTree.e(this,dataContext);
        } catch(EvalSkipException esr){
            Pattern inferredPattern = pattern;
            pattern = null;
            return inferredPattern;
        } catch(Throwable e){
            pattern = null;
            throw e;
        }
        Pattern inferredPattern = pattern;
        pattern = null;
        return inferredPattern;
    }



    protected void visitArguments(ErrorNode node, Object data) {
        PostfixMathCommandI fun = node.getFunction();
        // Only functions marked NonExclusiveFunctionI or PartiallyExclusiveFunctionI pass on their
        // arguments' patterns. For a partially exclusive function, argument i of n is visited only
        // when accepts(i, n) is true. Unsupported and other functions leave the pattern untouched.
        if(fun instanceof UnsupportedFunction) return;

        if(fun instanceof NonExclusiveFunctionI || fun instanceof PartiallyExclusiveFunctionI) {
            int n = node.getArgumentCount();
            for (int i = 0; i < n; i++) {
                if(!(fun instanceof PartiallyExclusiveFunctionI) || ((PartiallyExclusiveFunctionI)fun).accepts(i, n)){
                    Node child = node.getArgument(i);
                    try{
                        child.e(this, data);
                    } catch(EvalSkipException esr){
                    }
                }
            }
        }
    }
}
