/*
 * Builds pie-family chart configuration from an imported JSON settings object. The constructor
 * gives the base class the series type "pie". constructChartOptions reads title, subtitle, legend
 * position and the floating and auto-expand flags, then runs the inherited setters that fill the
 * shared chart, plotOptions and axis objects. It finishes with setSpecificProperties, which edits
 * the "pie" plot options according to the substrings in the major type, so it has to run after
 * setPlotOptions.
 */
package com.zoho.sheet.chart;

import com.adventnet.zoho.websheet.model.Workbook;
import com.adventnet.zoho.websheet.model.Worksheet;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

public class PieChart extends Chart {

    boolean showInLegend;

    public PieChart(Workbook workbook, String chartName, String sheetName, String option,
             String dataRange, String category, boolean isFloating, boolean autoExpand, JSONObject importedObject,
             boolean outlookCharts, String tableName) throws Exception {

        super(workbook,chartName,sheetName,option,"pie",dataRange,category,isFloating,autoExpand,importedObject,outlookCharts,tableName);
    }

    /**
     * Missing keys fall back to an empty title and subtitle, legend position 1 and false for both
     * flags; setSpecificProperties comes last because it overwrites values inside objects the
     * earlier setters built.
     */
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

        this.setPlotOptions(importedObject);
        this.setLegend(legendPosition, isFloat);
        this.setXAxis(importedObject);
        this.setYAxis(importedObject);
        this.setAutoExpand(isco);

        this.setSpecificProperties(worksheet,importedObject);
    }

    @Override
    public String getType() {
        return this.getMajorType();
    }

    /**
     * getJSONObject("pie") throws a JSONException if plotOptions holds no "pie" entry by now.
     */
    @Override
    public void setSpecificProperties(Worksheet worksheet, JSONObject importedObject) {

        chart.put("polar", false);
        plotOptions.getJSONObject("pie").put("allowPointSelect", true);
         chart.put("panKey","");
        chart.put("panning","");
        
        JSONArray array=new JSONArray();
        // Matching is by substring, and SEMIDOUGHNUT is tested first, so the plain DOUGHNUT branch
        // only sees other doughnut types; the 3D test is separate, so DOUGHNUT3D gets no border
        // but does get options3d and depth 35.
        if(this.getMajorType().contains("SEMIDOUGHNUT")){
            // A sweep from -90 to 90 degrees covers 180 degrees, half a ring, with the center set
            // to 50% and 75% and the size raised to 100%.
            plotOptions.getJSONObject("pie").put("startAngle",-90);
            plotOptions.getJSONObject("pie").put("endAngle",90);
            array.put("50%");
            array.put("75%");
            plotOptions.getJSONObject("pie").put("center",array);
            plotOptions.getJSONObject("pie").put("size", "100%");
            plotOptions.getJSONObject("pie").put("borderWidth",1);
            plotOptions.getJSONObject("pie").put("borderColor","#f0f0f0");
        }
        else if(this.getMajorType().contains("DOUGHNUT") && !this.getMajorType().equalsIgnoreCase("DOUGHNUT3D")){
            plotOptions.getJSONObject("pie").put("borderWidth",1);
            plotOptions.getJSONObject("pie").put("borderColor","#f0f0f0");
        }
        if (this.getMajorType().contains("3D")) {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("enabled", true);
            jsonObj.put("alpha", 45);
            jsonObj.put("beta", 0);

            chart.put("options3d", jsonObj);

            plotOptions.getJSONObject("pie").put("depth", 35);

        }
    }

   
}
