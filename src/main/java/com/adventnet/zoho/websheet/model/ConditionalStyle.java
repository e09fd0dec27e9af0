/*
 * Defines what a kind of conditional style supplies: its threshold list, a style value per cell,
 * how a chosen style is written into a result builder, whether a builder already matches it, and a
 * copy for another workbook.
 */
package com.adventnet.zoho.websheet.model;

import java.util.List;
import java.util.Map;

import app.sheet.format.ConditionalStyleResponse;

public interface ConditionalStyle {

    public boolean isInvalid();

    public void applyTo(ConditionalStyleResponse.ConditionalEntryBuilder builder, Object theme);

    public List getIntervals();

    public boolean apply(Worksheet sheet, CellLocation cellinfo, ConditionalStyleObject csobj, long cellstyleVersion, int sheetstyleIndex, Map resultsByCellRef, boolean isRange);

    public boolean isChangeTextColor();

    public Object getStyleValue(Cell cell, ConditionalStyleObject csobj);

    public ConditionalStyle copyForWorkbook(Workbook wb);

    public boolean matchesStyle(ConditionalStyleResponse.ConditionalEntryBuilder b);

    /** Whether the style's result can change without its cells changing; such styles are always refreshed. */
    public default boolean isDynamic() {
        return false;
    }
}
