/*
 * Holds three enums of named constants: a pivot field's orientation, the layout mode and the
 * summary function. The class itself holds no state.
 */
package com.adventnet.zoho.websheet.model.pivot;

public class DataPivotTable {

    public enum DataPivotFieldOrientation
        {
            HIDDEN,
            COLUMN,
            ROW,
            PAGE,
            DATA
        }

    public enum DataPivotLayoutMode
        {
            TABULAR_LAYOUT,
            OUTLINE_SUBTOTALS_TOP,
            OUTLINE_SUBTOTALS_BOTTOM
        }

    public enum Function
        {
            SUM,
            COUNT,
            AVERAGE
        }
}
