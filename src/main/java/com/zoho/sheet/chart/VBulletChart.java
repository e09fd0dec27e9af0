/*
 * Builds configuration for a stacked bar chart tagged as a bullet chart from an imported JSON
 * settings object. The base class receives the series type "bar". constructChartOptions reads
 * titles, legend position and flags with defaults and tags the imported object with
 * customChartType "bullet" before any setter reads it. It then runs the inherited setters and ends
 * with setSpecificProperties, which edits the "bar" and "series" plot options and the first y
 * axis.
 */
package com.zoho.sheet.chart;

import com.adventnet.zoho.websheet.model.Workbook;
import com.adventnet.zoho.websheet.model.Worksheet;

import net.sf.json.JSONObject;

public class VBulletChart  extends Chart{

    public VBulletChart(Workbook workbook, String chartName, String sheetName, String option, String dataRange,
                        String category, boolean isFloating, boolean autoExpand, JSONObject importedObject, boolean outlookCharts, String tableName) throws Exception {
        super(workbook, chartName, sheetName, option, "bar", dataRange, category, isFloating, autoExpand, importedObject, outlookCharts,
                tableName);
    }

    @Override
    public void constructChartOptions(Worksheet worksheet, JSONObject importedObject) {
        String mainTitle = importedObject.has("title") ? importedObject.getString("title") : "";
        String subTitle = importedObject.has("subTitle") ? importedObject.getString("subTitle") : ""; 
        String xTitle  =  importedObject.has("xAxisTitle") ? importedObject.getString("xAxisTitle") : "";
        String yTitle =  importedObject.has("yAxisTitle") ? importedObject.getString("yAxisTitle") : "";
        int legendPosition = importedObject.has("lpos") ? importedObject.getInt("lpos") : 1;
        boolean isFloat = importedObject.has("isFloat") ? importedObject.getBoolean("isFloat") : false;
        boolean isco = importedObject.has("ae") ? importedObject.getBoolean("ae") : false;

        // This writes into the caller's object, so the tag remains after the call and is already
        // present when setChartObject and the later setters receive it; any existing
        // customChartType is overwritten.
        importedObject.put("customChartType", "bullet");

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

    @Override
    public String getType() {
        return this.getMajorType();
    }

    @Override
    public void setSpecificProperties(Worksheet worksheet, JSONObject importedObject) {

        // Sets normal stacking for all series, removes the bar border and sets reversedStacks to
        // false on yAxis entry 0 only.
        chart.put("polar", false);
        plotOptions.getJSONObject("bar").put("borderWidth",0);
        plotOptions.getJSONObject("series").put("stacking", "normal");
        yAxis.getJSONObject(0).put("reversedStacks", false);
    }
}
