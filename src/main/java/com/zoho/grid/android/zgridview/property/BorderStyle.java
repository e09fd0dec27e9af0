package com.zoho.grid.android.zgridview.property;

/**
 * One side of a cell's border as the grid draws it: its colour, its width (a dimension such as
 * "1px") and its line style (solid, dashed, double, ...), each null when the cell style has none.
 */
public interface BorderStyle {

    String getColor();

    String getDimension();

    String getStyle();
}
