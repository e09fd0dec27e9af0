package com.adventnet.zoho.websheet.model.zschart;

/**
 * A chart read from an XLSX chart part: its class (the kind of plot), its data range and the sheet it is on.
 */
public class ZSChart {

    /** The kinds of plot the chart parts name (pie charts are CIRCLE, doughnut charts RING). */
    public enum CLASS {
        BAR, LINE, STOCK, SURFACE, CIRCLE, AREA, RING, RADAR, FILLED_RADAR, SCATTER, BUBBLE
    }

    private CLASS classType;
    private String range;
    private String sheetName;

    public CLASS getClassType() {
        return classType;
    }

    public void setClassType(CLASS classType) {
        this.classType = classType;
    }

    /** The data range, as the chart part gives it (with or without its sheet). */
    public void setRange(String range) {
        this.range = range;
    }

    public String getFormula() {
        return range;
    }

    /** The sheet that the data range is on. */
    public void setSheetName(String sheetName) {
        this.sheetName = sheetName;
    }

    public String getSheetName() {
        return sheetName;
    }
}
