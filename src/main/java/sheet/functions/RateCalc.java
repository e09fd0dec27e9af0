/*
 * Finds the per-period interest rate at which Pmt.computePmt reproduces the given payment and
 * returns it as a PERCENTAGE cell value. c evaluates three to six arguments; fv, type and guess
 * default to 0, 0 and 0.1. rate then runs stepped searches from several start points. A failed
 * search returns -1, and if every search fails the NUM error is raised and rethrown as
 * FormulaException.
 */
package sheet.functions;

import app.formula.ast.BlankValue;
import app.sheet.CellReferenceUtils;
import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.CellValue;
import com.adventnet.zoho.websheet.model.ext.functions.Categories.FinancialFunctionI;
import com.adventnet.zoho.websheet.model.ext.functions.ScalarFunctionI;
import com.adventnet.zoho.websheet.model.ext.standard.ArrayFormulaEvaluator;
import com.singularsys.jep.Evaluator;
import com.singularsys.jep.functions.CallbackEvaluationI;
import com.singularsys.jep.parser.Node;
import functions.BaseFunction;
import app.formula.FormulaException;

import java.util.Locale;
import java.util.Stack;
import java.util.logging.Logger;

public class RateCalc extends BaseFunction implements CallbackEvaluationI, ScalarFunctionI, FinancialFunctionI {

    public static Logger logger = Logger.getLogger(RateCalc.class.getName());

    public RateCalc() {
        numberOfParameters = -1;
    }

    /**
     * Compares the payment residual at guess and at guess+step and returns whichever is within
     * 1e-7 of zero. A sign change between them means a root lies in between, so step is cut
     * tenfold and guess is kept; otherwise guess moves forward by step.
     */
    private double solveRate(double nper, double pmt, double pv, double fv,
                             int type, double guess, double step, int iters, boolean didInc) {
        // Each step is one recursive call, so more than 1000 steps ends the search with -1, which
        // rate treats as failure; the stack grows by one frame per step.
        if(iters>1000) {
            return -1;
        }
        double guess1 = guess + step;
        double v1 = pmt - Pmt.computePmt(guess1, nper, pv, fv, type);
        if(Math.abs(v1) <= 0.0000001) {
            return guess1;
        }
        double v = pmt - Pmt.computePmt(guess, nper, pv, fv, type);
        if(Math.abs(v) <= 0.0000001) {
            return guess;
        }
        if(v1*v < 0) {
            step/=10;
        }
        else {
            guess = guess1;
        }
        return solveRate(nper, pmt, pv, fv, type, guess, step, iters+1, didInc);
    }
    @Override
    public void run(Stack s, Locale locale) throws FormulaException {
        // this code should never been executed
        throw new FormulaException("RATE : should not call run.");
    }

    @Override
    public Object c(Node node, Object objCell, Evaluator evaluator) throws FormulaException {
        int nargs = node.g();
        if(!isValidArgCount(nargs)){
            throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.NAME));
        }
        Object[] args= new Object[nargs];
        int type = 0; double guess=0.1;
        double fv = 0;
        for(int i=0; i<nargs; i++){
            Node child = node.b(i);
            Cell cell = (Cell) objCell;
            Object result = ((ArrayFormulaEvaluator)evaluator).evaluateNode(child, cell, true,false);
            // Empty arguments count as zero and error values abort with their message. Text must
            // parse under the cell's locale to a non-text value, or the VALUE error is raised.
            if (result instanceof CellValue) {
                result = ((CellValue)result).getValue();
            }
            if(result==null || result instanceof BlankValue) {
                result = 0;
            }
            else if (result instanceof Throwable) {
                throw new FormulaException(((Throwable)result).getMessage());
            } else if (result instanceof String) {
                result = CellValue.parse2(((String)result), cell.getLocale()).getValue();
                if(result==null || result instanceof String || result instanceof Throwable) {
                    throw new FormulaException(CellReferenceUtils.getErrorText(Cell.Error.VALUE));
                }
            }
            args[i] = result;
        }

        double nper = FunctionUtil.toNumber(args[0]).doubleValue();
        double pmt = FunctionUtil.toNumber(args[1]).doubleValue();
        double pv = FunctionUtil.toNumber(args[2]).doubleValue();


        if(nargs > 3){
            fv = FunctionUtil.toNumber(args[3]).doubleValue();
            if(nargs > 4) {
                type = FunctionUtil.toNumber(args[4]).intValue();
                if(nargs > 5) {
                    guess = FunctionUtil.toNumber(args[5]).doubleValue();
                }
            }
        }
        try {
            return CellValue.of(Cell.Type.PERCENTAGE, rate(nper, pmt, pv, fv, type, guess));
        }
        catch (IllegalArgumentException e){
            throw new FormulaException(e.getMessage());
        }
    }

    public double rate(double nper, double pmt, double pv, double fv, int type, double guess) {
        double rate =0;
        // A period count of zero or less gives the NUM error.
        if(nper<=0){
            throw new IllegalArgumentException(CellReferenceUtils.getErrorText(Cell.Error.NUM));
        }
        int parts = 4;
        double startPoint = guess;
        // The first round steps upward by 0.1, starting from guess and then from guess halved
        // three times; with guess 0.1 the starts are 0.1, 0.05, 0.025 and 0.0125.
        for(int i=parts; i>0; i--) {
            rate = solveRate(nper, pmt, pv, fv, type, startPoint, 0.1, 0, true);
            if ( rate != -1 ) {
                return rate;
            }
            startPoint = startPoint/2;
        }
        // The next round tries doubled starts: 0.2, 0.4 and 0.8 for guess 0.1.
        startPoint = guess*2;
        parts = 3;
        for(int i=parts; i>0; i--) {
            rate = solveRate(nper, pmt, pv, fv, type, startPoint, 0.1, 0, true);
            if(rate != -1 ) {
                return rate;
            }
            startPoint = startPoint*2;
        }
        // The same two rounds are repeated, stepping downward by 0.1.
        startPoint = guess;
        parts = 4;
        for(int i=parts; i>0; i--) {
            rate = solveRate(nper, pmt, pv, fv, type, startPoint, -0.1, 0, true);
            if ( rate != -1 ) {
                return rate;
            }
            startPoint = startPoint/2;
        }
        startPoint = guess*2;
        parts = 3;
        for(int i=parts; i>0; i--) {
            rate = solveRate(nper, pmt, pv, fv, type, startPoint, -0.1, 0, true);
            if(rate != -1 ) {
                return rate;
            }
            startPoint = startPoint*2;
        }
        // Reached only when all fourteen searches returned -1.
        throw new IllegalArgumentException(CellReferenceUtils.getErrorText(Cell.Error.NUM));
    }
    @Override
    public boolean isValidArgCount(int nargs) {
        // Three to six arguments are accepted; any other count makes c raise the NAME error.
        return (nargs == 3) || (nargs == 4) || (nargs == 5) || (nargs == 6);
    }
}
