/*
 * Builds polar line chart configuration with polygon grid lines from an imported JSON settings
 * object. The base class gets the series type "line". constructChartOptions defaults missing
 * titles to empty text, the legend position to 1 and both flags to false, then runs the inherited
 * setters. It ends with setSpecificProperties, which edits the xAxis object and the first entry of
 * the yAxis array produced by setXAxis and setYAxis.
 */
package com.zoho.sheet.chart;

import com.adventnet.zoho.websheet.model.Workbook;
import com.adventnet.zoho.websheet.model.Worksheet;

import net.sf.json.JSONObject;

public class RadarChart extends Chart {
    
    public RadarChart(Workbook workbook, String chartName, String sheetName, String option,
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
     * Only yAxis entry 0 gets polygon grid-line interpolation, so any further y axes keep their
     * earlier setting; the x axis line is given width 0 and tickmarkPlacement is set to "on".
     */
    @Override
    public void setSpecificProperties(Worksheet worksheet, JSONObject importedObject) {

        chart.put("polar", true);
        xAxis.put("tickmarkPlacement", "on");
        xAxis.put("lineWidth", 0);
        yAxis.getJSONObject(0).put("gridLineInterpolation", "polygon");
    }

   
}
