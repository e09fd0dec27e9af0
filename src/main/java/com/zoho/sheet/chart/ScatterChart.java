/*
 * Builds scatter chart configuration, with an optional connecting line and trend line, from an
 * imported JSON settings object. The base class receives the series type "scatter".
 * constructChartOptions reads titles, legend position and flags with defaults and runs the
 * inherited setters. It calls setSpecificProperties last, so the changes to the "series" plot
 * options and the markers land on top of what setPlotOptions built.
 */
package com.zoho.sheet.chart;

import com.adventnet.zoho.websheet.model.Workbook;
import com.adventnet.zoho.websheet.model.Worksheet;

import net.sf.json.JSONObject;

public class ScatterChart extends Chart {

    public ScatterChart(Workbook workbook, String chartName, String sheetName, String option,
            String dataRange, String category, boolean isFloating, boolean autoExpand, JSONObject importedObject,
            boolean outlookCharts, String tableName) throws Exception {

        super(workbook, chartName, sheetName, option, "scatter", dataRange, category, isFloating, autoExpand,
                importedObject, outlookCharts, tableName);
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

    @Override
    public void setSpecificProperties(Worksheet worksheet, JSONObject importedObject) {

        chart.put("polar", false);
        // contains and equals differ here: a major type of exactly XYLINE_SCATTER gets line width
        // 2 with markers off, a longer type containing that text gets the line and keeps markers
        // on, and any other type only gets markers on.
        if (this.getMajorType().contains("XYLINE_SCATTER")) {
            plotOptions.getJSONObject("series").put("lineWidth", 2);
        }

        setMarker(!this.getMajorType().equals("XYLINE_SCATTER"));

        // The trend line is applied only when tl, tlType and order are all present; if any one is
        // missing, the other two are ignored.
        if (importedObject.has("tl") && importedObject.has("tlType") && importedObject.has("order")) {
            setTrendLineDetails(importedObject.getBoolean("tl"), importedObject.getString("tlType"),
                    importedObject.getInt("order"));
        }

    }

}
