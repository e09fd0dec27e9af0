/*
 * Builds funnel chart options by filling the shared sections from Chart and then adding
 * funnel-specific settings. Plot options are set before the legend and the axes, and
 * setSpecificProperties runs last because it writes into plotOptions "series". The funnel neck
 * height and width are both fixed at 12 percent, and the panning options are set to empty strings.
 */
package com.zoho.sheet.chart;

import com.adventnet.zoho.websheet.model.Workbook;
import com.adventnet.zoho.websheet.model.Worksheet;

import net.sf.json.JSONObject;

/**
 * Creates Funnel Chart
 */
public class FunnelChart extends Chart{

    /**
     * Package-private, so only classes in this package can create a FunnelChart.
     */
    FunnelChart(Workbook sheet,String sheetid,String id,String range,String rangeStr, String rangeName, boolean onCellRepAllowed, boolean isChartFloating, JSONObject co, boolean isOverlapAllowed, String chartType) throws Exception {
        super(sheet, sheetid, id, range, "funnel", rangeStr, rangeName, onCellRepAllowed, isChartFloating, co, isOverlapAllowed, chartType);
    }

    @Override
	public void constructChartOptions(Worksheet ws, JSONObject co) {
		
		String title = "", subTitle = "";
		int lpos = 1;
        boolean isFloat = false;
        boolean autoExpand = false;
		if(co.has("title")){
			title = co.getString("title"); //Chart title
		}
		if(co.has("subTitle")){
			subTitle = co.getString("subTitle"); //Chart subTitle
		}
		if(co.has("lpos")){
			lpos = co.getInt("lpos"); // Legend Position
		}
		if(co.has("isFloat")){
			isFloat = co.getBoolean("isFloat"); // is Float
		}
		if(co.has("ae")) autoExpand = co.getBoolean("ae"); // auto Expand
		setChartObject(co); // Set the chart object
		setCredits(false, null, null); //Sets the Credits
		
		setTitle(title);
		setSubTitle(subTitle);
        setAutoExpand(autoExpand);
		setToolTip(co);
		setPlotOptions(co); //Sets PlotOptions
		setLegend(lpos, isFloat); // Sets legend
		setXAxis(co); // Sets X Axis
		setYAxis(co); // Sets Y Axis
		setSpecificProperties(ws, co); // Sets additional properties of specific chart
	}

	@Override
	public String getType() {
		return getMajorType();
	}

	@Override
	public void setSpecificProperties(Worksheet ws, JSONObject co) {
		
		chart.put("polar", false);
		
		// Neck sizes are percentage strings, not numbers.
		plotOptions.getJSONObject("series").put("neckHeight", "12%");
		plotOptions.getJSONObject("series").put("neckWidth", "12%");
		// Panning options are written as empty strings rather than booleans.
		chart.put("panKey", "");
		chart.put("panning", "");
		
	}
}
