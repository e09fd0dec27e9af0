/*
 * Lists the operator values of XLSX conditional-formatting rules, each constant spelled as the
 * markup writes it.
 */
package com.adventnet.zoho.websheet.model.writer.xlsx;

enum EXCEL_CF_OPERATOR {
    beginsWith,
    between,
    containsText,
    endsWith,
    equal,
    greaterThan,
    greaterThanOrEqual,
    lessThan,
    lessThanOrEqual,
    notBetween,
    notContains,
    notEqual;
}
