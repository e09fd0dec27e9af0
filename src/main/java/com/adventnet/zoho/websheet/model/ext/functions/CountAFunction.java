/*
 * Implements the COUNTA spreadsheet function by evaluating each argument node itself instead of
 * receiving pre-evaluated values. A blank argument adds one. A range argument is counted through
 * RangeFunctions.dispatchFunction with the COUNTA type. Any other result is walked element by
 * element, and each element whose value is non-null after CellValue unwrapping is counted. The
 * total comes back as a FLOAT CellValue, and the static countNonNull helper applies the same
 * non-null rule to a vector of already evaluated parameters.
 */
package com.adventnet.zoho.websheet.model.ext.functions;

import functions.BaseFunction;

import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.CellValue;
import com.adventnet.zoho.websheet.model.Range2;
import com.adventnet.zoho.websheet.model.ext.NonScalarObjectIterator;
import com.adventnet.zoho.websheet.model.ext.functions.Categories.StatisticalFunctionI;
import com.adventnet.zoho.websheet.model.ext.standard.ArrayFormulaEvaluator;
import com.singularsys.jep.Evaluator;
import com.singularsys.jep.functions.CallbackEvaluationI;
import com.singularsys.jep.parser.Node;

import app.formula.ast.BlankValue;

import app.formula.FormulaException;

import java.util.Locale;
import java.util.Stack;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The COUNTA function counts the number of non-null values within the arguments list.
 * Blank arguments and ranges are counted as well.
 */
public class CountAFunction extends BaseFunction implements CallbackEvaluationI, StatisticalFunctionI
{
    public static Logger LOGGER = Logger.getLogger(CountAFunction.class.getName());
    public CountAFunction()
    {
        // An arity of -1 leaves the argument count open; c loops over however many children the
        // call node reports.
        arity = -1;
    }

    /**
     * Counts the entries that are not null and returns the count boxed as an Integer; an empty
     * vector gives 0, and a vector of only nulls also gives 0.
     */
    public static Object countNonNull(Vector evaluatedParams)
    {
        int count = 0;
        for(Object node : evaluatedParams)
        {
            if(node == null)
            {
                continue;
            }
            ++count;
        }
        return count;
    }

    @Override
    public void run(Stack params, Locale locale) throws FormulaException
    {
        // Always throws, so this function can only be evaluated through the callback c.
        throw new FormulaException("CountA: run methods should not have been called");
    }

    @Override
    public Object c(Node node, Object context, Evaluator eval) throws FormulaException
    {
        // node.g() gives the number of argument children; node.b(i) below fetches each one in
        // order.
        int numparams = node.g();
        int count = 0;
        for(int i=0;i<numparams;i++)
        {
            Node child=  node.b(i);
            // The context object is cast to Cell, so this method must be called with the cell
            // whose formula is being evaluated.
            Object obj = ((ArrayFormulaEvaluator) eval).evaluateNode(child, (Cell) context, false,true);
            // A blank argument, such as an empty slot in COUNTA(1,,2), is counted as one, giving 3
            // for that example.
            if(obj instanceof BlankValue)
            {
                count += 1;
            }
            else if(obj instanceof Range2) {
                Range2 range = (Range2) obj;
                // A range is not iterated here; its count comes from dispatchFunction, and the
                // result is read as a Number and added to the running total.
                obj = RangeFunctions.dispatchFunction(range, RangeFunctions.RangeValType.COUNTA);

                int offset = ((Number)obj).intValue();
                count += offset;
            } else {
                try
                {
                    // Scalars and arrays both go through the iterator, which reports how many
                    // elements it will yield; a single value is expected to yield one.
                    NonScalarObjectIterator iter = new NonScalarObjectIterator(obj);
                    int length = iter.getCount();
                    for(int j=0;j<length;j++)
                    {
                        Object val = iter.next();
                        if(val instanceof CellValue) {
                            // Cell values are unwrapped so that an empty cell reads as null and is
                            // skipped, while an error value is non-null and is counted.
                            val = ((CellValue) val).getValue();
                        }
                        if(val != null)
                        {
                            count+=1;
                        }
                    }

                }
                catch(Exception e)
                {
                    // A failure while iterating is only logged; elements already counted for this
                    // argument stay in the total, and the loop moves on to the next argument.
                    LOGGER.log(Level.WARNING, null, e);
                }
            }
        }
        // The integer count is returned as a FLOAT cell value, so COUNTA(A1:A3) with three filled
        // cells yields 3.0.
        return CellValue.of(Cell.Type.FLOAT,count);
    }
}
