/*
 * Holds a form control's drawing shape as plain string properties and converts between pixels and
 * the length text it stores. Setters keep text as given; getXValue, getYValue, getWidthValue and
 * getHeightValue turn the stored lengths into pixels at DPI, and toUnitString goes the other way
 * to build a length for a setter. No field is required, and clone copies every field.
 */
package com.adventnet.zoho.websheet.model;

import com.adventnet.zoho.websheet.model.util.SheetUtils;

/**
 * The shape that shows a form control on a sheet: its name, text, position and size. Position
 * and size are kept as ODF lengths (for example "1.0417in").
 */
public class DrawControl implements Cloneable {

    /** The dimension a length is for. */
    public enum DRAWCONTROL {
        /**
         * Names which of the four placement values a length belongs to.
         */
        X, Y, WIDTH, HEIGHT
    }

    /** Screen resolution lengths are converted at. */
    public static final int DPI = 96;

    private String name;
    private String style;
    private String text;
    private String caption;
    private String tooltip;
    private String anchor;
    /**
     * Position and size stay as the length text last set, not as pixels; the *Value getters
     * convert on each call.
     */
    private String xPosition;
    private String yPosition;
    private String width;
    private String height;

    public DrawControl() {
    }

    /** A pixel length as an ODF length in inches. */
    public static String toUnitString(int pixels, DRAWCONTROL dimension) {
        // The pixel count is handed to SheetUtils.formatInches as text along with DPI, and the
        // result is the length to store with the matching setter.
        return SheetUtils.formatInches(String.valueOf(pixels), DPI);
    }

    private static int toPixels(String length) {
        // An unset length reads as 0 pixels rather than failing.
        return length == null ? 0 : SheetUtils.toPixels(length, DPI);
    }

    public int getXValue() {
        return toPixels(xPosition);
    }

    public int getYValue() {
        return toPixels(yPosition);
    }

    public int getWidthValue() {
        return toPixels(width);
    }

    public int getHeightValue() {
        return toPixels(height);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public String getTooltip() {
        return tooltip;
    }

    public void setTooltip(String tooltip) {
        this.tooltip = tooltip;
    }

    public String getAnchor() {
        return anchor;
    }

    public void setAnchor(String anchor) {
        this.anchor = anchor;
    }

    public String getXPosition() {
        return xPosition;
    }

    public void setXPosition(String xPosition) {
        this.xPosition = xPosition;
    }

    public String getYPosition() {
        return yPosition;
    }

    public void setYPosition(String yPosition) {
        this.yPosition = yPosition;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    /**
     * Object.clone copies each field; since they are all Strings, which cannot change, the copy
     * and the original share no state that either can alter.
     */
    public DrawControl clone() {
        try {
            return (DrawControl) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
