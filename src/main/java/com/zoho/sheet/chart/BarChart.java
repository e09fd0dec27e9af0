package com.zoho.sheet.chart;

import com.adventnet.zoho.websheet.model.Workbook;
import com.adventnet.zoho.websheet.model.Worksheet;

import net.sf.json.JSONObject;

/**
 * 
 * BarChart will form the options that are specific to barchart.
 *
 */
public class BarChart extends Chart{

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
	public BarChart (Workbook workbook,String chartSrcId,String sheetName,String chartRange,String chartType,String dStrips,String xStrips,boolean isNewRowCol,boolean isAutoExpand,JSONObject jObj,boolean hasLegend,String chartSourceSite)throws Exception{					
		// The chartType argument is ignored; "bar" is always passed to the superclass.
		super(workbook,chartSrcId,sheetName,chartRange,"bar",dStrips,xStrips,isNewRowCol,isAutoExpand,jObj,hasLegend,chartSourceSite);
	}
	
	/**
	 * constructChartOptions will set the chart option details from json.
	 * @param sheet
	 * @param jObj
	 */
	@Override
	public void constructChartOptions(Worksheet sheet,JSONObject jObj)
	{	String title=jObj.has("title")?jObj.getString("title"):"";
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

		chart.put("polar", false);
		// plotOptions must already hold a "bar" object, or getJSONObject throws JSONException.
		plotOptions.getJSONObject("bar").put("borderWidth", 0);
		boolean isTL=false;						// Representing the list of optional options are required T/F.
		String threshold=null;	
		if(jObj.has("th"))
			threshold=jObj.getString("th");
		// Adds 30 of left spacing and offsets the x-axis title by the same 30, then reverses the x
		// axis.
		chart.put("spacingLeft", 30);
		xAxis.getJSONObject("title").put("offset", 30);
		xAxis.put("reversed", true);
		if(getMajorType().contains("STACKED"))
		{
			if(getMajorType().contains("PERCENT"))
				plotOptions.getJSONObject("series").put("stacking", "percent");
			else	
				plotOptions.getJSONObject("series").put("stacking", "normal");	
			yAxis.getJSONObject(0).put("reversedStacks", false);
		}
	
		// A trend line is set only when "tl", "tlType" and "order" are all present.
		if(jObj.has("tl")&&jObj.has("tlType")&&jObj.has("order"))
		{
			isTL=jObj.getBoolean("tl");
			setTrendLineDetails(isTL,jObj.getString("tlType"),jObj.getInt("order"));
		}

		// Any major type containing 3D gets fixed angles (alpha 10, beta 5), depth 40 and no x
		// grid lines.
		if(getMajorType().contains("3D"))
		{
			JSONObject option3D=new JSONObject();
			option3D.put("enabled", true);
			option3D.put("alpha", 10);
			option3D.put("beta", 5);
			option3D.put("depth", 40);
			chart.put("options3d", option3D);
			xAxis.put("gridLineWidth", 0);
		}
		if(getMajorType().contains("GROUPEDBAR"))
		{
			// Grouped bars are flagged through customChartType instead of a separate chart class.
			chart.put("customChartType","groupedChart");
		}
		// Threshold is skipped for grouped and stacked types. "th" must parse as a float or
		// parseFloat throws NumberFormatException.
		if((threshold!=null) && !getMajorType().contains("GROUPEDBAR")&& !getMajorType().contains("STACKED"))
    	{
			plotOptions.getJSONObject("series").put("threshold", Float.parseFloat(threshold));
    		plotOptions.getJSONObject("series").put("negativeColor", "#FF0000");
    	}
    	
	}
	
}
