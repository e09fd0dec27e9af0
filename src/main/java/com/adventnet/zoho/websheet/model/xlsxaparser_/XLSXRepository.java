package com.adventnet.zoho.websheet.model.xlsxaparser_;

/**
 * What an XLSX part's parser fills: the marker type of the parsed content a part holds (charts,
 * drawings, tables, comments, pivot definitions, the workbook). Each part keeps one.
 */
interface XLSXRepository {
}
