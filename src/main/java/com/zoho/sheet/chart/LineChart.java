/*
 * Builds line chart options. It fills the shared sections from Chart, then applies line-specific
 * settings: trend line, markers, a threshold colour for values below the threshold, and extra
 * x-axis settings when the major type contains "TIME". setAutoExpand runs after the legend here.
 * setSpecificProperties comes last because it reads plotOptions "series".
 */
package com.zoho.sheet.chart;

import com.adventnet.zoho.websheet.model.Workbook;
import com.adventnet.zoho.websheet.model.Worksheet;

import net.sf.json.JSONObject;

/**
 * Creates Line Chart
 */
public class LineChart extends Chart{
    /**
     * Dash style applied only by setLineStyle; nothing shown calls that method.
     */
    String lineStyle = "long dash";
    
    public LineChart(Workbook sheet,String sheetid,String id,String range,String rangeStr, String rangeName, boolean onCellRepAllowed, boolean isChartFloating, JSONObject co, boolean isOverlapAllowed, String chartType) throws Exception{
        super(sheet, sheetid, id, range, "line", rangeStr, rangeName, onCellRepAllowed, isChartFloating, co, isOverlapAllowed, chartType);
    }
    
    @Override
    public void constructChartOptions(Worksheet ws, JSONObject co) {
		String title = "", subTitle = "";
		int lpos = 1;
        boolean isFloat = false;
        boolean autoExpand = false;
		
		if(co.has("title")) title = co.getString("title"); //Chart title
		if(co.has("subTitle")) subTitle = co.getString("subTitle"); //Chart subTitle
		if(co.has("lpos")) lpos = co.getInt("lpos"); // Legend Position
		if(co.has("isFloat")) isFloat = co.getBoolean("isFloat"); // is Float
		if(co.has("ae")) autoExpand = co.getBoolean("ae"); // auto Expand
		setChartObject(co); // Set the chart object
		setCredits(false, null, null); //Sets the Credits
		setTitle(title);
        setSubTitle(subTitle);
        setToolTip(co);
		setXAxis(co); // Sets X Axis
		setYAxis(co); // Sets Y Axis
		setPlotOptions(co); //Sets PlotOptions
		setLegend(lpos, isFloat); // Sets legend
		setAutoExpand(autoExpand);
		setSpecificProperties(ws, co); // Sets additional properties of specific chart
	}

	@Override
	public String getType() {
		return getMajorType();
	}
    
    /**
     * Requires plotOptions to already hold a "line" entry, so it only works after setPlotOptions;
     * otherwise getJSONObject throws.
     */
    public void setLineStyle() {
        this.plotOptions.getJSONObject("line").put("dashStyle", this.lineStyle);
	}

	@Override
	public void setSpecificProperties(Worksheet ws, JSONObject co) {
		
		chart.put("polar", false);
		String threshold = null;
		if(co.has("th")) threshold = co.getString("th"); //Threshold value
		// For types containing "TIME", markers are turned off even when "isMarker" is true; other
		// types follow the flag.
		if(co.has("isMarker"))setMarker(getMajorType().contains("TIME")? false : co.getBoolean("isMarker"));
		if(co.has("tl") && co.has("tlType") && co.has("order")) {
			boolean tl = co.getBoolean("tl");
			String tlType = co.getString("tlType");
			int order = co.getInt("order");
			setTrendLineDetails(tl,tlType,order);
		}
		// Time-based line charts set ordinal to false and always show the first and last axis
		// labels.
		if(getMajorType().contains("TIME")) {
			xAxis.put("ordinal", false);
			xAxis.put("showFirstLabel", true);
			xAxis.put("showLastLabel", true);
		}
		// Values below the threshold are drawn in red. A threshold that is not numeric makes
		// Float.parseFloat throw.
		if(threshold != null) {
			plotOptions.getJSONObject("series").put("threshold", Float.parseFloat(threshold));
			plotOptions.getJSONObject("series").put("negativeColor", "#FF0000");

		}
	}
}
