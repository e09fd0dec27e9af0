/*
 * Builds waterfall chart configuration from an imported JSON settings object. The base class
 * receives the series type "waterfall". constructChartOptions reads titles, legend position and
 * flags with defaults and runs the inherited setters. It calls setSpecificProperties last, which
 * adjusts the "series" plot options and the legend object those setters built.
 */
package com.zoho.sheet.chart;

import com.adventnet.zoho.websheet.model.Workbook;
import com.adventnet.zoho.websheet.model.Worksheet;

import net.sf.json.JSONObject;

public class WaterfallChart extends Chart {

    public WaterfallChart(Workbook workbook, String chartName, String sheetName, String option,
                          String dataRange, String category, boolean isFloating, boolean autoExpand, JSONObject importedObject,
                          boolean outlookCharts, String tableName) throws Exception {

        super(workbook,chartName,sheetName,option,"waterfall",dataRange,category,isFloating,autoExpand,importedObject,outlookCharts,tableName);
    }

    @Override
    public void constructChartOptions(Worksheet worksheet, JSONObject importedObject) {

        String mainTitle = importedObject.has("title") ? importedObject.getString("title"): "";
        String subTitle = importedObject.has("subTitle") ? importedObject.getString("subTitle") : ""; 
        int legendPosition = importedObject.has("lpos") ? importedObject.getInt("lpos"): 1;
        boolean isFloat = importedObject.has("isFloat") ? importedObject.getBoolean("isFloat") : false;
        boolean isco =  importedObject.has("ae") ? importedObject.getBoolean("ae") : false;
        
        this.setChartObject(importedObject);
        this.setCredits(false, null, null);
        this.setTitle(mainTitle);
        this.setSubTitle(subTitle);

        this.setToolTip(importedObject);
        this.setAutoExpand(isco);

        this.setXAxis(importedObject);
        this.setYAxis(importedObject);

        this.setPlotOptions(importedObject);
        this.setLegend(legendPosition, isFloat);
        this.setSpecificProperties(worksheet,importedObject);
    }

    /**
     * Returns the fixed text "WATERFALL" rather than the major type.
     */
    @Override
    public String getType() {
        return "WATERFALL";
    }

    @Override
    public void setSpecificProperties(Worksheet worksheet, JSONObject importedObject) {
        chart.put("polar",false);
        plotOptions.getJSONObject("series").put("pointPadding", 0);
        // This replaces the legend's enabled flag after setLegend has run: with no lpos key the
        // legend is off even though the default position 1 was passed to setLegend, lpos 0 also
        // turns it off, and any other value, such as 2, turns it on.
        legend.put("enabled",importedObject.has("lpos") && importedObject.getInt("lpos") != 0);
    }
}
