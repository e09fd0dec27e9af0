/*
 * Static string constants shared across the parser; WorksheetParser prefixes row style indexes
 * with CE, turning "3" into "ce3".
 */
package com.adventnet.zoho.websheet.model.xlsxaparser_;

public abstract class XmlTagNames {

    static String DEFAULT = "Default";
    static String DEFAULT_COLS = "defaultcols";
    static String COL = "col";

    static String CE = "ce";
    static String CE_DXF = "cedxf";
    static String CEXDXF = "cexdxf";
    static String DATA_VAL = "dataVal";
    static String ROW_STYLE = "rowstyle";
    static String PT = "pt";

}
