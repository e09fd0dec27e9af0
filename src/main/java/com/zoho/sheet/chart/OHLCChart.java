package com.zoho.sheet.chart;

import com.adventnet.zoho.websheet.model.Workbook;
import com.adventnet.zoho.websheet.model.Worksheet;

import net.sf.json.JSONObject;

/**
 * Creates OHLC Chart
 */
public class OHLCChart extends Chart{

    public OHLCChart(Workbook sheet,String sheetid,String id,String range,String rangeStr, String rangeName, boolean onCellRepAllowed, boolean isChartFloating, JSONObject co, boolean isOverlapAllowed, String chartType) throws Exception {
        // Passes "ohlc" as the base series type.
        super(sheet, sheetid, id, range, "ohlc", rangeStr, rangeName, onCellRepAllowed, isChartFloating, co, isOverlapAllowed, chartType);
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

	/**
	 * Beyond the shared setup in constructChartOptions, the only OHLC-specific setting is turning
	 * polar mode off.
	 */
	@Override
	public void setSpecificProperties(Worksheet ws, JSONObject co) {

		chart.put("polar", false);
	}

}
