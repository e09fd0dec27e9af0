/*
 * Draws each area series as one closed path whose upper edge follows running totals that include
 * the series and whose lower edge walks back along the totals of the earlier series, so the areas
 * stack on one another. renderPlotArea keeps one running total per category in a float array,
 * created from the first series that has values and raised while the lower edge is traced. Data
 * labels and drop lines are collected into the instance lists during the series loop and handed to
 * the view only after every area shape. The y axis data must be a UnitAxisData or rendering
 * throws.
 */
package com.zoho.shapes.view.chart.adapter;

import Show.Fields;

import com.zoho.chart.AreaChartDetailsProtos.AreaChartDetails;
import com.zoho.chart.AreaChartProtos.AreaChart;
import com.zoho.chart.AreaChartSeriesProtos.AreaChartSeries;
import com.zoho.chart.SeriesDetailsProtos.SeriesDetails;
import com.zoho.shapes.CustomGeometryProtos.CustomGeometry.Path;
import com.zoho.shapes.GraphicFrameProtos.GraphicFrame;
import com.zoho.shapes.PathObjectProtos.PathObject;
import com.zoho.shapes.PathObjectProtos.PathObject.PathType;
import com.zoho.shapes.PointProtos.Point;
import com.zoho.shapes.PropertiesProtos;
import com.zoho.shapes.PropertiesProtos.Properties;
import com.zoho.shapes.ShapeObjectProtos.ShapeObject;
import com.zoho.shapes.StrokeProtos.Stroke;
import com.zoho.shapes.util.ShapeObjectUtil;
import com.zoho.shapes.view.chart.pojo.DataLabelData;
import com.zoho.shapes.view.chart.pojo.Frame;
import com.zoho.shapes.view.chart.pojo.JPoint;
import com.zoho.shapes.view.chart.pojo.UnitAxisData;
import com.zoho.shapes.view.chart.util.ChartUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter that renders the plot area of a stacked area chart.
 */
class StackedAreaChartAdapter extends SignDependentStackedChartAdapter {
	/**
	 * Filled while upper edges are traced and added to the view at the end of renderPlotArea,
	 * after all area shapes.
	 */
	private List<ShapeObject> dataLabelShapes = new ArrayList<>();
	private List<ShapeObject> dropLines = new ArrayList<>();
	
	StackedAreaChartAdapter(GraphicFrame chart) {
		super(chart);
	}

	/**
	 * x and y are absolute chart coordinates of an upper-edge point; the label is centred on x
	 * with its top at y, and its measured width is capped at half the frame width. The frame is
	 * stored as fractions of the chart dimension, e.g. x=300, text width 40, chart width 600 gives
	 * l=(300-20)/600≈0.467.
	 */
	private void renderDataLabelsInPlotArea(final float x, final float y, final int seriesIndex, final int pointIndex) {
	    DataLabelData dataLabelData = getDataLabelData(seriesIndex, pointIndex);
	    if (dataLabelData != null) {
	        JPoint textBounds = chartView.getTextSize(dataLabelData.getTextBody(), this.frame.width() / 2);
	        JPoint chartDimension = chartModel.getChartDimension();
	        dataLabelData.getDataLabelPosition();
	        
	        float fX = x - (textBounds.x / 2);
	        float fY = y;
	        
	        float l = fX / chartDimension.x;
	        float t = fY / chartDimension.y;
	        float r = l + textBounds.x / chartDimension.x;
	        float b = t + textBounds.y / chartDimension.y;
	        Frame textFrame  = new Frame(l, t, r, b);
	        
	        dataLabelShapes.add(getDataLabel(textFrame, dataLabelData.getTextBody(), dataLabelData.getProps()));
	    }
	}
	
	private void renderDropLines(final float x, final float y) {
		// x and y arrive relative to the chart area and are offset by the frame; e.g.
		// frame.top=50, frame.bottom=450, y=100 gives refY=150 and a 0.5-wide rectangle 300 high
		// down to the frame bottom.
		float refX = this.frame.left + x;
		float refY = this.frame.top + y;
		float refWidth = 0.5f;
		float refHeight = this.frame.bottom - (this.frame.top + y);
		ShapeObject.Builder shapeObjBuilder = ShapeObjectUtil.makeShapeObject(refX, refY, refWidth, refHeight, "", 
				Fields.GeometryField.PresetShapeGeometry.RECT);
		
		//set style
		PropertiesProtos.Properties.Builder propertiesBuilder = shapeObjBuilder.getShapeBuilder().getPropsBuilder();
		// Drop lines take the down-bars stroke; an unset or zero width falls back to the
		// chart-area stroke width.
		Stroke.Builder strokeBuilder = chartModel.getChartStyle().getDownBars().getStroke().toBuilder();
		if(!strokeBuilder.hasWidth() || strokeBuilder.getWidth() == 0) {
			strokeBuilder.setWidth(chartModel.getChartStyle().getChartArea().getStroke().getWidth());
		}
		propertiesBuilder.setStroke(strokeBuilder.build());
		
		
		dropLines.add(shapeObjBuilder.build());
	}
	
	/**
	 * Re-reads the series' number reference on every call and returns the value at index as a
	 * Float.
	 */
	protected float getValue(final int seriesIndex, final int index) {
		return ((Float)ChartUtil.getNumbersFromNumberReference(chartModel.getPlotArea().getChart(chartIndex)
				.getArea().getDetails().getSeries(seriesIndex).getDetails().getVal().getNumRef()).get(index));
	}

	@Override
	protected void renderPlotArea(Frame chartArea) {
		if(!(this.yAxisRenderData instanceof UnitAxisData)) {
			throw new RuntimeException("YAxis should be unitAxisData for AreaChart.....");  
		}
		
		// Running stacked total per category, null until the first series with values sizes it
		// from that series' value count.
		float[] initialYPoints = null;
		int seriesCount = 0;
		
		AreaChart areaChart = chartModel.getPlotArea().getChart(chartIndex).getArea();
		if (areaChart.hasDetails()) {
		    AreaChartDetails details = areaChart.getDetails();
		    seriesCount = details.getSeriesCount();
			for(int seriesIndex = 0; seriesIndex < seriesCount; seriesIndex++) {
				AreaChartSeries areaSeries = details.getSeries(seriesIndex);
				if (!areaSeries.hasDetails()) {
				    continue;
				}
				
				JPoint originPoint = getOriginPoint();
				
	            SeriesDetails seriesDetails = areaSeries.getDetails();
	            if (!seriesDetails.hasVal()) {
	                continue;
	            }
				
				List<Float> yValues = ChartUtil.getNumbersFromNumberReference(seriesDetails.getVal().getNumRef());
				if(initialYPoints == null) {
					initialYPoints = new float[yValues.size()];
				}
				
				ShapeObject.Builder shapeObjBuilder = ShapeObjectUtil.makeCustomShapeObject(chartArea.left, chartArea.top, chartArea.width(), chartArea.height(), ChartUtil.getPlotElementShapeID(chartModel.getShapeID(), seriesIndex, 0));
				Path.Builder pathBuilder = Path.newBuilder();
				
				PathObject.Builder pathObjectBuilder = PathObject.newBuilder();
				pathObjectBuilder.setType(PathType.M);
				Point.Builder pointBuilder = Point.newBuilder();
				pointBuilder.setX(0);
				// Each path starts at the left edge at the origin's height, expressed relative to
				// the chart area because path points are local to the shape.
				pointBuilder.setY(originPoint.y - chartArea.top);
				pathObjectBuilder.setM(pointBuilder);
				pathBuilder.addPath(pathObjectBuilder);
				
				// upper edge: stacked totals including this series
				for(int yIndex = 0; yIndex < yValues.size(); yIndex++) {
					// Upper point = total of earlier series + this value; e.g. total 3 and value 2
					// plot at 5.
					float adjustedY = initialYPoints[yIndex] + getValue(seriesIndex, yIndex);
					
					Frame textFrame = ChartUtil.getValueFrameForYValueAxisData((UnitAxisData) this.getYAxisRenderData(),
							this.getXAxisRenderData(), chartArea, yIndex, adjustedY, isXLabelInCross());
					
					pathObjectBuilder = PathObject.newBuilder();
					pointBuilder = Point.newBuilder();
					// The point sits at the horizontal centre and top of the value frame, shifted
					// into chart-area-local coordinates.
					float x = textFrame.left + (textFrame.width() / 2) - chartArea.left;
					float y = textFrame.top - chartArea.top;
					pointBuilder.setX(x);
					pointBuilder.setY(y);
					pathObjectBuilder.setL(pointBuilder);
					pathObjectBuilder.setType(PathType.L);
					pathBuilder.addPath(pathObjectBuilder);
					
					// Labels need absolute coordinates, so the chart-area offset is added back.
					renderDataLabelsInPlotArea(chartArea.left+x, chartArea.top+y, seriesIndex, yIndex);
					if(chartModel.getChartLayout().getChart(chartIndex).getArea().getShowDropLines()) {
						renderDropLines(x, y);
					}
				}
				
				// lower edge, walked backwards: totals of the previous series
				for(int xIndex = yValues.size() - 1; xIndex >= 0; xIndex--) {
					// Reads the totals before this series; the value is added only after the point
					// is placed, so the next series stacks on top. E.g. totals [3,4] and values
					// [2,1] give upper points 5,5, lower points 4 then 3, and totals become [5,5].
					float adjustedY = initialYPoints[xIndex];
					
					Frame textFrame = ChartUtil.getValueFrameForYValueAxisData((UnitAxisData) this.getYAxisRenderData(),
							this.getXAxisRenderData(), chartArea, xIndex, adjustedY, isXLabelInCross());
					
					pathObjectBuilder = PathObject.newBuilder();
					pointBuilder = Point.newBuilder();
					float x = textFrame.left + (textFrame.width() / 2) - chartArea.left;
					float y = textFrame.top - chartArea.top;
					pointBuilder.setX(x);
					pointBuilder.setY(y);
					pathObjectBuilder.setL(pointBuilder);
					pathObjectBuilder.setType(PathType.L);
					pathBuilder.addPath(pathObjectBuilder);
					
					initialYPoints[xIndex] += getValue(seriesIndex, xIndex);
				}
				
				// Closes the polygon from the last lower point back to the start.
				pathObjectBuilder = PathObject.newBuilder();
				pathObjectBuilder.setType(PathType.C);
				pathObjectBuilder.setC(true);
				pathBuilder.addPath(pathObjectBuilder);
				
				Properties.Builder propBuilder = shapeObjBuilder.getShapeBuilder().getPropsBuilder();
				// Path size matches the shape's extent so path coordinates map one to one onto the
				// chart area.
				pathBuilder.setWidth(chartArea.width());
				pathBuilder.setHeight(chartArea.height());
				propBuilder.getGeomBuilder().getCustomBuilder().addPathList(pathBuilder);
				// Series properties such as fill and stroke are merged after the custom geometry
				// has been added.
				if (seriesDetails.hasProps()) {
				    propBuilder.mergeFrom(seriesDetails.getProps());
				}
				
				chartView.addShapeInChart(shapeObjBuilder.build());
			}
		}
		
		// Labels and drop lines are added after every area so no later area is inserted over them.
		for(int index = 0; index < dataLabelShapes.size(); index++) {
			chartView.addShapeInChart(dataLabelShapes.get(index));
		}
		
		for(int index = 0; index < dropLines.size(); index++) {
			chartView.addShapeInChart(dropLines.get(index));
		}
	}

	@Override
	protected boolean isXLabelInCross() {
		return true;
	}
}
