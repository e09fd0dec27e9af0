/*
 * Implements the COUNT spreadsheet function by evaluating each argument node itself. Range
 * arguments are handed to RangeFunctions.dispatchFunction with the COUNT type. Other arguments are
 * walked with NonScalarObjectIterator, and numbers, dates, booleans and blank values are counted.
 * A string is counted only when the argument is a direct cell reference and isDateString accepts
 * it under the workbook locale. An error value met while iterating stops evaluation with a
 * FormulaException carrying the error's message. The static countNumeric helper applies a simpler
 * rule to a vector of already evaluated parameters.
 */
package com.adventnet.zoho.websheet.model.ext.functions;

import functions.BaseFunction;

import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.CellValue;
import com.adventnet.zoho.websheet.model.Range2;
import com.adventnet.zoho.websheet.model.ext.NonScalarObjectIterator;
import com.adventnet.zoho.websheet.model.ext.functions.Categories.StatisticalFunctionI;
import com.adventnet.zoho.websheet.model.ext.standard.ArrayFormulaEvaluator;
import com.adventnet.zoho.websheet.model.util.DateUtil;
import com.adventnet.zoho.websheet.model.util.ComponentFactory;
import com.singularsys.jep.Evaluator;
import com.singularsys.jep.functions.CallbackEvaluationI;
import com.singularsys.jep.parser.Node;

import app.formula.ast.BlankValue;
import ast.CellReferenceNode;

import app.formula.FormulaException;

import java.util.Date;
import java.util.Locale;
import java.util.Stack;
import java.util.Vector;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The COUNT function counts the numbers, dates, booleans and blanks within the arguments list,
 * as well as date strings taken from cell references.
 */
public class CountFunction extends BaseFunction implements CallbackEvaluationI, StatisticalFunctionI
{
    public static final Logger LOGGER = Logger.getLogger(CountFunction.class.getName());
    public CountFunction()
    {
        // An arity of -1 leaves the argument count open; c walks every child the call node
        // reports.
        arity = -1;
    }

    /**
     * Counts entries that are neither null nor String, which includes booleans and dates; the
     * first Throwable found aborts with its message instead of being counted.
     */
    public static Object countNumeric(Vector evaluatedParams) throws FormulaException
    {
        int count = 0;
        for(Object node : evaluatedParams)
        {
            if(node != null && !(node instanceof String))
            {
                if(node instanceof Throwable)
                {
                    String msg = ((Throwable) node).getMessage();
                    throw new FormulaException(msg);
                }
                ++count;
            }
        }
        return count;
    }
    /**
     * Tries three tests in order and stops at the first that succeeds: a full match against any
     * pattern from ComponentFactory.numberPatterns, then DateUtil.looksLikeTime, then a
     * DateUtil.parseDate call that does not throw. Any exception from the parse means false.
     */
    private boolean isDateString(String value,Locale locale) {	
    	Pattern[] datePatterns =  ComponentFactory.numberPatterns(locale);
    	for(int i=0;i<datePatterns.length;i++) {
    		Matcher match=datePatterns[i].matcher(value);			
        	if (match.matches()) {
        		return true;
        	}
    	}
    	if(DateUtil.looksLikeTime(value,locale))
    	{
    		return true;
    	}
    	try {
    	DateUtil.parseDate(value, locale);
    	//Assume if this method does not throw  exception for the given value, it's a valid value
    		return true;
    	}
    	catch(Exception e) {
    		return false;
    	}
    }
    @Override
    public void run(Stack params, Locale locale) throws FormulaException
    {
        // Always throws, so COUNT can only be evaluated through the callback c.
        throw new FormulaException("Count: run methods should not have been called");
    }

    @Override
    public Object c(Node node, Object context, Evaluator eval) throws FormulaException
    {
        int numparams = node.g();
        int count = 0;
        for(int i = 0; i < numparams; i++)
        {
            Node child = node.b(i);
            Object obj = ((ArrayFormulaEvaluator)eval).evaluateNode(child, (Cell) context, false,true);
            // Range results bypass the per-element checks below, including the date-string test;
            // their count is whatever dispatchFunction returns for COUNT.
            if(obj instanceof Range2) {
                Range2 range = (Range2) obj;
                obj = RangeFunctions.dispatchFunction(range, RangeFunctions.RangeValType.COUNT);
                int offset = ((Number)obj).intValue();
                count += offset;
            } else {
                // Unlike COUNTA there is no try/catch here, so any exception from the iterator
                // propagates to the caller.
                NonScalarObjectIterator iter = new NonScalarObjectIterator(obj);
                int length = iter.getCount();
                for(int j = 0; j < length; j++)
                {
                    Object val = iter.next();
                    if(val instanceof CellValue)
                    {
                        val = ((CellValue) val).getValue();
                    }
                    // The error check runs before the type test, so one error element fails the
                    // whole COUNT instead of being skipped.
                    if(val instanceof Throwable)
                    {
                        String msg = ((Throwable) val).getMessage();
                        throw new FormulaException(msg);
                    }
                    // Strings count only for a direct cell reference. With A1 holding a string
                    // that DateUtil.parseDate accepts, COUNT(A1) gives 1, but the same text passed
                    // as a literal gives 0. The locale is taken from the workbook that owns the
                    // context cell.
                    if(val instanceof Number || val instanceof Date || val instanceof BlankValue || val instanceof Boolean ||(val instanceof String && child instanceof CellReferenceNode &&   isDateString((String)val,((Cell) context).getRow().getSheet().getWorkbook().getLocale())))
                    {
                        count += 1;
                    }
                }
            }
        }
        // The integer total is returned as a FLOAT cell value.
        return CellValue.of(Cell.Type.FLOAT, count);
    }
}
