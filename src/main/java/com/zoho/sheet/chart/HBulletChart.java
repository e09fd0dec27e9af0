/*
 * Builds bullet chart options on top of the column chart base. Before any shared setup runs, it
 * marks the options object with customChartType "bullet". It then fills the shared sections from
 * Chart and forces normal stacking with borderless columns. The options object passed in is
 * therefore changed for the caller as well.
 */
package com.zoho.sheet.chart;

import com.adventnet.zoho.websheet.model.Workbook;
import com.adventnet.zoho.websheet.model.Worksheet;

import net.sf.json.JSONObject;

/**
 * Creates Bullet Chart
 */
public class HBulletChart extends Chart{

    public HBulletChart(Workbook sheet,String sheetid,String id,String range,String rangeStr, String rangeName, boolean onCellRepAllowed, boolean isChartFloating, JSONObject co, boolean isOverlapAllowed, String chartType) throws Exception{
        super(sheet, sheetid, id, range, "column", rangeStr, rangeName, onCellRepAllowed, isChartFloating, co, isOverlapAllowed, chartType);
    }
    
    @Override
    public void constructChartOptions(Worksheet ws, JSONObject co) {
		String title = "", subTitle = "", xAxisTitle = "", yAxisTitle = "";
		int lpos = 1;
        boolean isFloat = false;
        boolean autoExpand = false;
		if(co.has("title")) title = co.getString("title");//Chart Title
		if(co.has("subTitle")) subTitle = co.getString("subTitle"); //Chart subTitle
		if(co.has("xAxisTitle"))xAxisTitle = co.getString("xAxisTitle"); //xAxisTitle
		if(co.has("yAxisTitle"))yAxisTitle = co.getString("yAxisTitle");//yAxisTitle
		if(co.has("lpos")) lpos = co.getInt("lpos"); // Legend Position
		if(co.has("isFloat")) isFloat = co.getBoolean("isFloat"); // is Float
		if(co.has("ae")) autoExpand = co.getBoolean("ae"); // auto Expand
		// Written into co before setChartObject(co) runs, so that call receives the bullet marker;
		// this also changes the caller's object.
		co.put("customChartType", "bullet");
		setChartObject(co); // Set the chart object
		setCredits(false, null, null); //Sets the Credits
        setTitle(title);
        setSubTitle(subTitle);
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
		
		chart.put("polar", false);
		// The "column" and "series" entries must already exist, which setPlotOptions earlier in
		// constructChartOptions is relied on for; otherwise getJSONObject throws.
		plotOptions.getJSONObject("column").put("borderWidth", 0);
		plotOptions.getJSONObject("series").put("stacking", "normal");
		// reversedStacks false keeps stacked segments in series order along the first y axis;
		// yAxis must hold at least one axis.
		yAxis.getJSONObject(0).put("reversedStacks", false);
	}

	
}
