package com.adventnet.zoho.websheet.model.xlsxaparser_;

import com.adventnet.zoho.websheet.model.Worksheet;

import java.util.List;

/**
 * The cell lock layout an XLSX sheet was saved with: either the default (every cell locked) or
 * the ranges computed from its cell, row and column lock marks.
 */
class ContentStatus {

    private Worksheet sheet;
    private boolean defaultRanges;
    private List ranges;

    void setSheet(Worksheet sheet) {
        this.sheet = sheet;
    }

    Worksheet getSheet() {
        return sheet;
    }

    void setDefaultRanges(boolean defaultRanges) {
        this.defaultRanges = defaultRanges;
    }

    boolean isDefaultRanges() {
        return defaultRanges;
    }

    void setRanges(List ranges) {
        this.ranges = ranges;
    }

    List getRanges() {
        return ranges;
    }
}
