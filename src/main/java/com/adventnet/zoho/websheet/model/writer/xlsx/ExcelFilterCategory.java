/*
 * Lists the kinds of child element an XLSX filter column can hold, spelled as the tags are.
 */
package com.adventnet.zoho.websheet.model.writer.xlsx;

enum ExcelFilterCategory {
    filters,
    top10,
    customFilters,
    dynamicFilter,
    colorFilter,
    iconFilter;
}
