/*
 * Builds a ConditionalCellStyle after rewriting an ODF condition name to a shorter form; the other
 * arguments pass through unchanged.
 */
package com.adventnet.zoho.websheet.model;

import app.sheet.format.ConditionalCellStyle;

public class ConditionalFormatCompat  extends ConditionalCellStyle{

    /**
     * Prefixes are tested in order and the first match wins. replace swaps every occurrence, so
     * "cell-content-is-between(1,5)" becomes "between(1,5)" and "cell-content()>3" becomes ">3".
     * Other names come back unchanged.
     */
    private static String convertOdfName(String odfName){
        if(odfName.startsWith("is-true-formula")) {
            return odfName.replace("is-true-formula","formula-is");
        }else if(odfName.startsWith("cell-content-is-between")) {
            return odfName.replace("cell-content-is-between","between");
        }else if(odfName.startsWith("cell-content-is-not-between")) {
            return odfName.replace("cell-content-is-not-between","not-between");
        }else if(odfName.startsWith("cell-content()")) {
            return odfName.replace("cell-content()","");
        }
        return odfName;
    }

    public ConditionalFormatCompat(Workbook workbook, String name, String operator, String operand, boolean isOdfFormula) {
        super(workbook, convertOdfName(name), operator, operand, isOdfFormula);
    }
}
