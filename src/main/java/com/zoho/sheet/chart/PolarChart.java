/*
 * Builds polar line chart configuration from an imported JSON settings object. The base class
 * receives the series type "line". constructChartOptions reads the titles, the legend position and
 * the float and auto-expand flags, using defaults for missing keys. It then runs the inherited
 * setters for credits, titles, tooltip, axes, plot options and legend, and calls
 * setSpecificProperties last so that it can add to the xAxis object that setXAxis filled.
 */
package com.zoho.sheet.chart;

import com.adventnet.zoho.websheet.model.Workbook;
import com.adventnet.zoho.websheet.model.Worksheet;

import net.sf.json.JSONObject;

public class PolarChart extends Chart {

    public PolarChart(Workbook workbook, String chartName, String sheetName, String option,
                      String dataRange, String category, boolean isFloating, boolean autoExpand, JSONObject importedObject,
                      boolean outlookCharts, String tableName) throws Exception {

        super(workbook,chartName,sheetName,option,"line",dataRange,category,isFloating,autoExpand,importedObject,outlookCharts,tableName);
    }

    @Override
    public void constructChartOptions(Worksheet worksheet, JSONObject importedObject) {

        String mainTitle = importedObject.has("title") ? importedObject.getString("title") : "";
        String subTitle = importedObject.has("subTitle") ? importedObject.getString("subTitle") : ""; 
        int legendPosition = importedObject.has("lpos") ? importedObject.getInt("lpos") : 1;
        boolean isFloat = importedObject.has("isFloat") ? importedObject.getBoolean("isFloat") : false;
        boolean isco = importedObject.has("ae") ? importedObject.getBoolean("ae") : false;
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
        this.setSpecificProperties(worksheet, importedObject);
    }

   
    @Override
    public String getType() {
        return this.getMajorType();
    }
    
    /**
     * Turns on polar mode and fixes the x axis to 0 through 360 with a tick every 45, giving ticks
     * at 0, 45, 90 and so on up to 360; any min, max or tickInterval set earlier on xAxis is
     * replaced.
     */
    @Override
    public void setSpecificProperties(Worksheet worksheet, JSONObject importedObject) {

        chart.put("polar", true);
        xAxis.put("min", 0);
        xAxis.put("max", 360);
        xAxis.put("tickInterval", 45);

    }
}
