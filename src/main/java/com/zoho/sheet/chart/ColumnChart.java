package com.zoho.sheet.chart;

import com.adventnet.zoho.websheet.model.Workbook;
import com.adventnet.zoho.websheet.model.Worksheet;

import net.sf.json.JSONObject;

/**
 * Creates all types of Column Chart like Column & its Stacked variations
 */
public class ColumnChart extends Chart{

    /**
     * Passes "column" as the base series type to the superclass; chartType carries the specific
     * variant (stacked, percent, 3D, grouped).
     */
    public ColumnChart(Workbook sheet,String sheetid,String id,String range,String rangeStr, String rangeName, boolean onCellRepAllowed, boolean isChartFloating, JSONObject co, boolean isOverlapAllowed, String chartType) throws Exception{
        super(sheet, sheetid, id, range, "column", rangeStr, rangeName, onCellRepAllowed, isChartFloating, co, isOverlapAllowed, chartType);
    }
    
    /**
     * Order matters. setPlotOptions and setYAxis must run before setSpecificProperties, which
     * writes into plotOptions "column" and "series" and into yAxis entry 0. Missing keys in co
     * keep the defaults above, e.g. lpos 1.
     */
    @Override
    public void constructChartOptions(Worksheet ws, JSONObject co) {
		String title = "", subTitle = "", xAxisTitle = "", yAxisTitle = "";
		int lpos = 1;
        boolean isFloat = false;
        boolean autoExpand = false;
		if(co.has("title")) title = co.getString("title"); //Chart title
		if(co.has("subTitle")) subTitle = co.getString("subTitle"); //Chart subTitle
		if(co.has("xAxisTitle")) xAxisTitle = co.getString("xAxisTitle");//X axis title
		if(co.has("yAxisTitle")) yAxisTitle = co.getString("yAxisTitle");//yAxis title
		if(co.has("lpos")) lpos = co.getInt("lpos"); // Legend Position
		if(co.has("isFloat")) isFloat = co.getBoolean("isFloat"); // is Float
		if(co.has("ae")) autoExpand = co.getBoolean("ae"); // auto Expand
		setChartObject(co); // Set the chart object
		setCredits(false, null, null); //Sets the Credits
        setTitle(title); // Sets title
        setSubTitle(subTitle); // Sets subTitle
        setToolTip(co);
        setAutoExpand(autoExpand);
		setXAxis(co); // Sets X Axis
		setYAxis(co); // Sets Y Axis
		setPlotOptions(co); //Sets PlotOptions
		setLegend(lpos, isFloat); // Sets legend
		setSpecificProperties(ws, co); // Sets additional properties of specific chart
	}

	@Override
	public String getType() {
		return getMajorType();
	}

	@Override
	public void setSpecificProperties(Worksheet ws, JSONObject co) {
		
		// The major type string can carry several markers at once. For example, a type containing
		// both "STACKED" and "3D" gets both the stacking block and the 3D block below.
		chart.put("polar", false);
		plotOptions.getJSONObject("column").put("borderWidth", 0);
		
		String threshold = null;
		if(co.has("th")){
			threshold = co.getString("th"); //Threshold value
		}
		   //Stacked chart
			if(getMajorType().contains("STACKED")) {
				
				String stackingValue = "normal";
				// "PERCENT" is only checked inside the STACKED branch, so a type with PERCENT but
				// without STACKED gets no stacking at all.
				if(getMajorType().contains("PERCENT")) {
					stackingValue = "percent";
				}
				plotOptions.getJSONObject("series").put("stacking", stackingValue);
				yAxis.getJSONObject(0).put("reversedStacks", false);
				
			} 
			
			// All three keys must be present; with only "tl" set, no trend line is configured.
			if(co.has("tl") && co.has("tlType") && co.has("order")) {
				boolean tl = co.getBoolean("tl");
				String tlType = co.getString("tlType");
				int order = co.getInt("order");
				setTrendLineDetails(tl,tlType,order);
			}
			
			//3D chart
			if(getMajorType().contains("3D")) {
				// Extra top spacing when there is no chart title
				if(!title.has("text") || "".equals(title.getString("text"))) {
					chart.put("spacingTop", 20);
				}
				JSONObject options3d = new JSONObject();
				options3d.put("enabled", true);
				options3d.put("alpha", 10);
				options3d.put("beta", 5);
				options3d.put("depth", 40);
				chart.put("options3d", options3d);
				
				xAxis.put("gridLineWidth", 0);
				
			}
			//Grouped chart
			if(getMajorType().contains("GROUPEDCOL")) {
				chart.put("customChartType", "groupedChart");
			}
			

			// The threshold applies only to plain column types; stacked and grouped types ignore
			// "th". A non-numeric "th" makes Float.parseFloat throw NumberFormatException.
			if(threshold != null && !getMajorType().contains("GROUPEDCOL") && !getMajorType().contains("STACKED")) {
				plotOptions.getJSONObject("series").put("threshold", Float.parseFloat(threshold));
				plotOptions.getJSONObject("series").put("negativeColor", "#FF0000"); //Color for values below the threshold
			}
		
	}
	
	
}
