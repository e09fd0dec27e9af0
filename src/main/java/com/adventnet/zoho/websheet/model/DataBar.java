package com.adventnet.zoho.websheet.model;

import app.formula.FormulaException;
import app.sheet.format.ConditionalStyleResponse.ConditionalEntryBuilder;
import sheet.functions.FunctionUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * A data-bar conditional format: each cell shows a bar whose length follows its value between the
 * lowest and highest bound of the entries; negative values grow the other way from the axis.
 */
public class DataBar implements ConditionalStyle {

    /** Which way bars grow. */
    public enum Direction {
        CONTEXT, LEFT_TO_RIGHT, RIGHT_TO_LEFT
    }

    /** How a bar or its border is painted. */
    public enum Type {
        NONE, SOLID, GRADIENT
    }

    /** Where the axis between negative and positive bars sits. */
    public enum Axis {
        NONE, AUTOMATIC, MIDPOINT
    }

    private final List entries;
    private final Direction direction;
    private final Type fillType;
    private final String fillColor;
    private final String negativeColor;
    private final Type borderType;
    private final String borderColor;
    private final String borderNegativeColor;
    private final Axis axis;
    private final String axisColor;

    public DataBar(List entries, Direction direction, Type fillType, String fillColor, String negativeColor, Type borderType,
            String borderColor, String borderNegativeColor, Axis axis, String axisColor) {
        this.entries = entries;
        this.direction = direction;
        this.fillType = fillType;
        this.fillColor = fillColor;
        this.negativeColor = negativeColor;
        this.borderType = borderType;
        this.borderColor = borderColor;
        this.borderNegativeColor = borderNegativeColor;
        this.axis = axis;
        this.axisColor = axisColor;
    }

    public Direction getDirection() {
        return direction;
    }

    /** The fill type. */
    public Type getMinType() {
        return fillType;
    }

    /** The fill colour of positive bars. */
    public String getMinValue() {
        return fillColor;
    }

    /** The fill colour of negative bars. */
    public String getMinColor() {
        return negativeColor;
    }

    /** The border type. */
    public Type getMaxType() {
        return borderType;
    }

    /** The border colour of positive bars. */
    public String getMaxColor() {
        return borderColor;
    }

    /** The border colour of negative bars. */
    public String getNegativeColor() {
        return borderNegativeColor;
    }

    public Axis getAxis() {
        return axis;
    }

    public String getAxisColor() {
        return axisColor;
    }

    @Override
    public boolean isInvalid() {
        return ConditionalFormatEntry.containsPercentile(entries, true);
    }

    @Override
    public void applyTo(ConditionalEntryBuilder builder, Object value) {
        builder.setDataBar((ConditionalFormatEntry.DataBarObj) value);
    }

    @Override
    public List getIntervals() {
        return Collections.unmodifiableList(entries);
    }

    @Override
    public boolean apply(Worksheet sheet, CellLocation cellinfo, ConditionalStyleObject csobj, long cellstyleVersion,
            int sheetstyleIndex, Map resultsByCellRef, boolean isRange) {
        return ConditionalFormatEntry.applyStyle(sheet, cellinfo, csobj, cellstyleVersion, sheetstyleIndex, resultsByCellRef, isRange);
    }

    @Override
    public boolean isChangeTextColor() {
        return ConditionalFormatEntry.containsPercentile(entries, false);
    }

    /**
     * The bar of the cell: where the axis sits and how long the bar is, both as fractions of the
     * cell width, from the computed bounds of the format.
     */
    @Override
    public Object getStyleValue(Cell cell, ConditionalStyleObject csobj) {
        try {
            double value = FunctionUtil.toNumber(cell.getValue().getRawValue()).doubleValue();
            List<Double> bounds = new ArrayList<>(csobj.getIntervals());
            if (bounds.isEmpty()) {
                return null;
            }
            Collections.sort(bounds);
            double min = bounds.get(0);
            double max = bounds.get(bounds.size() - 1);
            double span = max - min;
            if (span == 0) {
                span = Math.abs(max) == 0 ? 1 : Math.abs(max);
            }
            double axisPoint;
            double width;
            if (axis != Axis.NONE && min < 0 && max > 0) {
                axisPoint = axis == Axis.MIDPOINT ? 0.5 : -min / span;
                width = value / span;
            } else {
                axisPoint = 0;
                width = (Math.max(min, Math.min(max, value)) - min) / span;
            }
            boolean negative = value < 0;
            return new ConditionalFormatEntry.DataBarObj(axisPoint, Math.max(-1, Math.min(1, width)), fillType,
                    negative ? negativeColor : fillColor, borderType, negative ? borderNegativeColor : borderColor, axisColor);
        } catch (FormulaException e) {
            return null;
        }
    }

    @Override
    public ConditionalStyle copyForWorkbook(Workbook wb) {
        List fresh = new ArrayList();
        for (Object e : entries) {
            fresh.add(((ConditionalFormatEntry) e).clone());
        }
        return new DataBar(fresh, direction, fillType, fillColor, negativeColor, borderType, borderColor, borderNegativeColor,
                axis, axisColor);
    }

    @Override
    public boolean matchesStyle(ConditionalEntryBuilder builder) {
        return builder.hasDataBar();
    }

    public String toString() {
        return "DataBar{" + entries + "}";
    }
}
