/*
 * Static function metadata: a category enum and twelve function names, also held as a list view of
 * the same array.
 */
package com.adventnet.zoho.websheet.model.util;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public abstract class FunctionDescription {
    private static HashMap functionCache = new HashMap();

    public enum CategoryID {
        All, DateTime, Information, Logical, Mathematical, Spreadsheet, Text, Financial, Statistical, NumberConversion, Stock, Database, Complex, Array, CommonlyUsed
    }

    public static String[] functionNames = { "SUM", "AVERAGE", "PRODUCT", "MIN", "MAX", "ROUND", "COUNT", "IF", "COUNTIF", "SUMIF", "VLOOKUP", "TODAY"};

    /**
     * Arrays.asList is backed by functionNames, so replacing an element of that public array also
     * changes this list.
     */
    private static List functionNameList = Arrays.asList(functionNames);

}
