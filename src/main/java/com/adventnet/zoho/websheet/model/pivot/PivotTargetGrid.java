/*
 * Grid lists nine constants, eight kinds of header and GRIDROW, and the enclosing class holds no
 * state.
 */
package com.adventnet.zoho.websheet.model.pivot;

public class PivotTargetGrid {

    public enum Grid
            {

                COLGROUPHEADER,
                ROWGROUPHEADER,
                COLHEADER,
                ROWHEADER,
                SUBTOTALROWHEADER,
                GRIDROW,
                TOTALROWHEADER,
                TOTALCOLHEADER,
                FUNCTIONHEADER;
            }
}
