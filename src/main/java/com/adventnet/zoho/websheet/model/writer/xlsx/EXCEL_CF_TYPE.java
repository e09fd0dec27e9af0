/*
 * Lists the type values of XLSX conditional-formatting rules, each constant spelled as in the
 * markup, from cellIs to color scales and icon sets.
 */
package com.adventnet.zoho.websheet.model.writer.xlsx;

enum EXCEL_CF_TYPE {
    aboveAverage,
    beginsWith,
    cellIs,
    colorScale,
    containsBlanks,
    containsErrors,
    containsText,
    dataBar,
    duplicateValues,
    endsWith,
    expression,
    iconSet,
    notContainsBlanks,
    notContainsErrors,
    notContainsText,
    timePeriod,
    top10,
    uniqueValues;
}
