package com.adventnet.zoho.websheet.model.xlsxaparser_;

import com.adventnet.zoho.websheet.model.Worksheet;
import com.adventnet.zoho.websheet.model.zschart.ZSChart;

/**
 * Holds one worksheet, and a chart drawn on it with its place. getSheet returns null until setSheet runs.
 */
class SheetHolder2
{
	private Worksheet sheet;
	private ZSChart chart;
	private ShapeBounds bounds;

	Worksheet getSheet() {
		return sheet;
	}

	void setSheet(Worksheet sheet) {
		this.sheet = sheet;
	}

	ZSChart getChart() {
		return chart;
	}

	/** The chart's place as AnchorCalculator measures it. */
	ShapeBounds getBounds() {
		return bounds;
	}

	void setChart(ZSChart chart, ShapeBounds bounds) {
		this.chart = chart;
		this.bounds = bounds;
	}

}
