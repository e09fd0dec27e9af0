/*
 * Ties one conditional style to the ranges it covers, along with the thresholds last computed for
 * it and the flags read when results are written. refreshStyle in ConditionalFormatEntry replaces
 * intervals and resets calculated, while applyStyle reads the range list's version stamp and the
 * hide-text flag. Equality looks only at the ranges and the style, so two objects that differ only
 * in thresholds or flags are equal and hash alike.
 */
package com.adventnet.zoho.websheet.model;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import app.sheet.CellReferenceUtils;
import app.sheet.format.ConditionalCellStyle;

public class ConditionalStyleObject implements java.lang.Cloneable {

    private boolean isInvalid;
    private RangeList2 specialRange;
    /**
     * Starts as an empty CopyOnWriteArrayList, but setIntervals stores whatever list it is given,
     * so later lists need not be copy-on-write.
     */
    private List intervals = new CopyOnWriteArrayList<>();
    private ConditionalStyle conditionalStyle;
    private CONDITIONALSTYLE_THEME themeType;
    private boolean isChangeTextColor;
    private boolean isHideText;
    /**
     * Never becomes true through setCalculated while the style is a ConditionalCellStyle, since
     * those calls are ignored.
     */
    private boolean calculated = false;

    @Override
    public ConditionalStyleObject clone() {
        try {
            return (ConditionalStyleObject) super.clone();
        } catch (java.lang.CloneNotSupportedException ex) {
            CellReferenceUtils.logger.severe("ConditionalStyleObject can't clone");
        }
        return null;
    }

    public ConditionalStyle getConditionalStyle() {
        return conditionalStyle;
    }

    public List getIntervals() {
        return intervals;
    }

    public RangeList2 getSpecialRange() {
        return specialRange;
    }

    public CONDITIONALSTYLE_THEME getThemeType() {
        return themeType;
    }

    /**
     * Built from the same two fields as equals, keeping the two consistent.
     */
    @Override
    public int hashCode() {
        int hash = 7;
        hash = 29 * hash + Objects.hashCode(this.specialRange);
        hash = 29 * hash + Objects.hashCode(this.conditionalStyle);
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final ConditionalStyleObject other = (ConditionalStyleObject) obj;
        if (!Objects.equals(this.specialRange, other.specialRange)) {
            return false;
        }
        if (!Objects.equals(this.conditionalStyle, other.conditionalStyle)) {
            return false;
        }
        return true;
    }

    public boolean isChangeTextColor() {
        return isChangeTextColor;
    }

    public boolean isHideText() {
        return isHideText;
    }

    public boolean isInvalid() {
        return isInvalid;
    }

    public boolean isCalculated() {
        return calculated;
    }

    public void setConditionalStyle(ConditionalStyle conditionalStyle) {
        this.conditionalStyle = conditionalStyle;
    }

    /**
     * The list is stored by reference, not copied. refreshStyle keeps the previous reference to
     * compare it with the new one.
     */
    public void setIntervals(List intervals) {
        this.intervals = intervals;
    }

    public void setChangeTextColor(boolean isChangeTextColor) {
        this.isChangeTextColor = isChangeTextColor;
    }

    public void setHideText(boolean isHideText) {
        this.isHideText = isHideText;
    }

    public void setInvalid(boolean isInvalid) {
        this.isInvalid = isInvalid;
    }

    public void setCalculated(boolean calculated) {
        // The check uses the style held at the time of the call, so the order of
        // setConditionalStyle and setCalculated matters.
        if (!(this.conditionalStyle instanceof ConditionalCellStyle)) {
            this.calculated = calculated;
        }
    }

    public void setSpecialRange(RangeList2 specialRange) {
        this.specialRange = specialRange;
    }

    public void setThemeType(CONDITIONALSTYLE_THEME themeType) {
        this.themeType = themeType;
    }

    @Override
    public String toString() {
        return "ConditionalStyleObject{" + "isInvalid=" + isInvalid + ", specialRange=" + specialRange + ", intervals=" + intervals + ", conditionalStyle=" + conditionalStyle + ", themeType=" + themeType + ", isChangeTextColor=" + isChangeTextColor + ", isHideText=" + isHideText + '}';
    }

    public static enum CONDITIONALSTYLE_THEME {

        NO_THEME, COLORSCALE, ICONSET, DATABAR;
    }

}
