/*
 * Plain stand-in for the Deluge scripting engine that runs a workbook's custom (DRE) functions on
 * the maker's server. That engine is not rebuilt here: a workbook has no Deluge functions, so a
 * DRE call reads as an unknown function (#NAME?) and is never run.
 */
package com.zoho.sheet.deluge;

import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.Workbook;

import java.util.List;

public class DelugeUtils {

    /** The Deluge function that a formula name stands for in workbook; none here. */
    public static String getDelugeFunctionNameForFormulaEvaluation(Workbook workbook, String formulaName) {
        return null;
    }

    /** Per argument, whether the function takes several values; no function is known here. */
    public static List<Boolean> multipleValuePropertiesOfArguments(String formulaName, Workbook workbook) {
        return null;
    }

    /** Runs the function on the Deluge engine, which this build does not have. */
    public static Object evaluateDREFunction(Cell cell, String formulaName, List args) throws Exception {
        throw new UnsupportedOperationException("Deluge functions are not available: " + formulaName);
    }
}
