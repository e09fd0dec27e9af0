/*
 * Builds spline chart configuration from an imported JSON settings object, with optional markers,
 * trend line and a threshold paired with a negative color. The base class receives the series type
 * "spline". constructChartOptions reads titles, legend position and flags with defaults and runs
 * the inherited setters. It ends with setSpecificProperties, which writes into the "series" plot
 * options built by setPlotOptions.
 */
package com.zoho.sheet.chart;

import com.adventnet.zoho.websheet.model.Workbook;
import com.adventnet.zoho.websheet.model.Worksheet;

import net.sf.json.JSONObject;

public class SplineChart extends Chart {

	String lineStyle = "long dash";

	public SplineChart(Workbook workbook, String chartName, String sheetName, String option, String dataRange,
			String category, boolean isFloating, boolean autoExpand, JSONObject importedObject, boolean outlookCharts,
			String tableName) throws Exception {

		super(workbook, chartName, sheetName, option, "spline", dataRange, category, isFloating, autoExpand,
				importedObject, outlookCharts, tableName);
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

		this.setXAxis(importedObject);
		this.setYAxis(importedObject);
		this.setPlotOptions(importedObject);
		this.setLegend(legendPosition, isFloat);
		this.setAutoExpand(isco);

		this.setSpecificProperties(worksheet, importedObject);
	}

	@Override
	public String getType() {
		return this.getMajorType();
	}

	/**
	 * Writes lineStyle as the dashStyle of the "spline" plot options, so plotOptions must already
	 * hold a "spline" entry.
	 */
	public void setLineStyle() {
		plotOptions.getJSONObject("spline").put("dashStyle", lineStyle);
	}

	@Override
	public void setSpecificProperties(Worksheet worksheet, JSONObject importedObject) {

		chart.put("polar", false);
		String threshold = importedObject.has("th") ? importedObject.getString("th") : " ";

		// Markers change only when isMarker is present; otherwise setMarker is not called here.
		if (importedObject.has("isMarker")) {
			this.setMarker(importedObject.getBoolean("isMarker"));
		}

		// Like the marker, the trend line is set only when tl, tlType and order are all present.
		if (importedObject.has("tl") && importedObject.has("tlType") && importedObject.has("order")) {
			this.setTrendLineDetails(importedObject.getBoolean("tl"), importedObject.getString("tlType"),
					importedObject.getInt("order"));
		}

		// the " " literal marks a missing threshold
		if (threshold != " ") {
			// For th "2.5" this writes threshold 2.5 and negativeColor #FF0000; a th that is not a
			// number makes Float.parseFloat throw NumberFormatException, which is not caught here.
			plotOptions.getJSONObject("series").put("threshold", Float.parseFloat(threshold));
			plotOptions.getJSONObject("series").put("negativeColor", "#FF0000");
		}

	}

}
