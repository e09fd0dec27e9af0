package com.zoho.sheet.chart;

import com.adventnet.zoho.websheet.model.Workbook;
import com.adventnet.zoho.websheet.model.Worksheet;

import net.sf.json.JSONObject;

/**
 * 
 * BubbleChart will specify the options that are specific for bubble chart.
 *
 */
public class BubbleChart extends Chart{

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
	public BubbleChart (Workbook workbook,String chartSrcId,String sheetName,String chartRange,String chartType,String dStrips,String xStrips,boolean isNewRowCol,boolean isAutoExpand,JSONObject jObj,boolean hasLegend,String chartSourceSite)throws Exception{					
		// The chartType argument is ignored; "bubble" is always passed to the superclass.
		super(workbook,chartSrcId,sheetName,chartRange,"bubble",dStrips,xStrips,isNewRowCol,isAutoExpand,jObj,hasLegend,chartSourceSite);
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
		// Runs after the generic setters so it works on the objects they fill in.
		setSpecificProperties(sheet,jObj);	// Specific Changes required for each chart.
	}
	
	/**
	 * getType will return the type of the Chart.
	 */
	@Override
	public String getType(){	
		// Returns the major type held by the superclass, not the string passed to the constructor.
		return getMajorType();
	}
	
	/**
	 * Only turns polar off. Bubble charts read no trend line, stacking or threshold keys.
	 */
	@Override
	public void setSpecificProperties(Worksheet sheet,JSONObject jObj) {
		chart.put("polar", false);	
	}
	
}
