package com.zoho.sheet.chart;

import com.adventnet.zoho.websheet.model.Workbook;
import com.adventnet.zoho.websheet.model.Worksheet;

import net.sf.json.JSONObject;

/**
 * 
 * AreaChart will form the options that are specific to areachart.
 *
 */
public class AreaChart extends Chart {

	
	/**
	 * Creates JSON Object containing options depending upon the user selection.
	 * @param workbook - workbook which is to perform the action
	 * @param chartSrcId - idenfies the chart
	 * @param sheetName - sheet in which the chart resides
	 * @param chartRange - range on which the chart has been built
	 * @param chartType - type of the chart
	 * @param dStrips - data strips of the chart
	 * @param xStrips - x strips of the chart
	 * @param isNewRowCol - mark value for adding the chart in single row 
	 * @param isAutoExpand - mark value to build the chart based on the data range
	 * @param jObj - Json object containing the other attributes values.
	 * @param hasLegend - to include or exclude the legend
	 * @param chartSourceSite - indicate where the chart is built
	 * @throws Exception
	 */
	public AreaChart (Workbook workbook,String chartSrcId,String sheetName,String chartRange,String chartType,String dStrips,String xStrips,boolean isNewRowCol,boolean isAutoExpand,JSONObject jObj,boolean hasLegend,String chartSourceSite)throws Exception{					
		// The chartType argument is ignored; "area" is always passed to the superclass.
		super(workbook,chartSrcId,sheetName,chartRange,"area",dStrips,xStrips,isNewRowCol,isAutoExpand,jObj,hasLegend,chartSourceSite);
		
	}
	
	/**
	 * constructChartOptions will set the chart option details from json.
	 * @param sheet
	 * @param jObj
	 */
	@Override
	public void constructChartOptions(Worksheet sheet,JSONObject jObj)
	{
		// Missing keys fall back to defaults: empty title and subtitle, legend position 1, a
		// non-floating legend and no auto-expand.
		String title=jObj.has("title")?jObj.getString("title"):"";
		String sTitle=jObj.has("subTitle")?jObj.getString("subTitle"):"";
		int lPos=jObj.has("lpos")?jObj.getInt("lpos"):1;
		boolean isFloat=jObj.has("isFloat")?jObj.getBoolean("isFloat"):false;
		boolean isAutoExpand=jObj.has("ae")?jObj.getBoolean("ae"):false;
		setChartObject(jObj);
		setCredits(false, null, null);
		setTitle(title);
		setSubTitle(sTitle);
		setToolTip(jObj);
		setAutoExpand(isAutoExpand);
		setXAxis(jObj);
		setYAxis(jObj);
		setPlotOptions(jObj);				// Series option will be to set in inner classes.
		setLegend(lPos,isFloat);
		// Reads and edits the chart, xAxis, yAxis and plotOptions objects, so it stays after the
		// setters above.
		setSpecificProperties(sheet,jObj);	// Specific Changes required for each chart.		
	}
	
	/**
	 * getType will return the type of the Chart.
	 */
	@Override
	public String getType(){
		return getMajorType();
	}

	@Override
	public void setSpecificProperties(Worksheet sheet,JSONObject jObj) {
		
		boolean isTL=false;						// Representing the list of optional options are required T/F.
		boolean isMarker=false;					// Default will be false.
		String threshold=null;	
		if(jObj.has("th"))
			threshold=jObj.getString("th");
		chart.put("polar", false);
		
		// A trend line is set only when "tl", "tlType" and "order" are all present. If any is
		// missing, nothing is set.
		if(jObj.has("tl")&&jObj.has("tlType")&&jObj.has("order"))
		{
			isTL=jObj.getBoolean("tl");
			setTrendLineDetails(isTL,jObj.getString("tlType"),jObj.getInt("order"));
		}
		
		// Major types containing both STACKED and PERCENT get percent stacking; other STACKED
		// types get normal stacking. reversedStacks is false so stacks are not drawn in reverse
		// series order.
		if(getMajorType().contains("STACKED"))
		{
			if(getMajorType().contains("PERCENT"))
				plotOptions.getJSONObject("series").put("stacking", "percent");
				else	
			plotOptions.getJSONObject("series").put("stacking", "normal");	
			yAxis.getJSONObject(0).put("reversedStacks", false);
		}
		
		if(jObj.has("isMarker"))
		{
			// Time-series major types always pass false here, whatever "isMarker" says.
			isMarker=getMajorType().contains("TIME")?false:jObj.getBoolean("isMarker");					// time series charts never get markers.
			setMarker(isMarker);				
		}
		// for timeseries no ordinal
		if(getMajorType().contains("TIME"))
		{
			xAxis.put("ordinal", false);
			xAxis.put("showFirstLabel", true);
			xAxis.put("showLastLabel", true);
		}
		// disable the series marker.
		JSONObject marker=new JSONObject();
		marker.put("enabled", false);
		plotOptions.getJSONObject("series").put("marker", marker);
    	// Threshold applies only to non-stacked types; values below it are coloured red. "th" must
    	// parse as a float or parseFloat throws NumberFormatException. For example, "10" gives a
    	// threshold of 10.0.
    	if((threshold!=null) && !getMajorType().contains("STACKED"))
    	{
    		plotOptions.getJSONObject("series").put("threshold", Float.parseFloat(threshold));
    		plotOptions.getJSONObject("series").put("negativeColor", "#FF0000");
    	}
	}
	
	
	
}
