/*
 * Draws stacked columns: for every series and category it sizes a rectangle from the category slot
 * width, gap width and overlap, stacking positive values upward on running positive totals and
 * other values downward on running negative totals. Each column goes to the view at once with the
 * data point's fill and stroke, or the series' when the point lacks them, and its geometry is
 * recorded in seriesLinesDataList. Data labels are collected and added after all columns, then
 * optional series lines are built from the recorded geometry. The y axis data must be a
 * UnitAxisData or rendering throws.
 */
package com.zoho.shapes.view.chart.adapter;

import Show.Fields.ChartField.DataLabelPosition;
import Show.Fields.GeometryField.PresetShapeGeometry;

import com.zoho.chart.BarChartDetailsProtos.BarChartDetails;
import com.zoho.chart.BarChartDetailsProtos.BarChartDetails.BarChartSeries;
import com.zoho.chart.BarChartProtos.BarChart;
import com.zoho.chart.DataPointProtos.DataPoint;
import com.zoho.chart.PlotAreaProtos.PlotArea.ChartDetails;
import com.zoho.chart.SeriesDetailsProtos.SeriesDetails;
import com.zoho.chart.SeriesValueProtos.SeriesValue;
import com.zoho.shapes.FillProtos.Fill;
import com.zoho.shapes.GraphicFrameProtos.GraphicFrame;
import com.zoho.shapes.PropertiesProtos.Properties;
import com.zoho.shapes.ShapeObjectProtos.ShapeObject;
import com.zoho.shapes.StrokeProtos.Stroke;
import com.zoho.shapes.chart.SeriesLinesDataHolder;
import com.zoho.shapes.util.ShapeObjectUtil;
import com.zoho.shapes.view.chart.pojo.DataLabelData;
import com.zoho.shapes.view.chart.pojo.Frame;
import com.zoho.shapes.view.chart.pojo.JPoint;
import com.zoho.shapes.view.chart.pojo.UnitAxisData;
import com.zoho.shapes.view.chart.util.ChartUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Stacked column chart Adapter class to render the stacked column chart and
 * the ChartModel's plot area
 */
class StackedColumnChartAdapter extends SignIndependentStackedChartAdapter {
	/**
	 * Labels gathered per column and added to the view once every column has been drawn.
	 */
	private List<ShapeObject> dataLabelShapes = new ArrayList<>();

	public StackedColumnChartAdapter(GraphicFrame chart) {
		super(chart);
	}

	/**
	 * Renders the data label for column chart
	 * @param l left of the column
	 * @param t top of the column
	 * @param h height of the column
	 * @param w width of the column
	 * @param seriesIndex
	 * @param valueIndex
	 */
	private void renderDataLabelsInPlotArea(final float l, final float t, final float h, final float w, final int seriesIndex,
			final int valueIndex) {
		DataLabelData dataLabelData = getDataLabelData(seriesIndex, valueIndex);
		if (dataLabelData != null) {
		    JPoint textBounds = chartView.getTextSize(dataLabelData.getTextBody(), this.frame.width() / 2);
			JPoint chartDimension = chartModel.getChartDimension();
			// The vertical placement depends on position; e.g. t=100, h=80, text height 20 gives
			// INEND 80 (above the top), CENTER 130, INBASE 160, and any other position 100.
			DataLabelPosition position = dataLabelData.getDataLabelPosition();
			
			float fX = l + ((w / 2) - (textBounds.x / 2));
			float fY;
			if (position == DataLabelPosition.INEND) {
			    fY = t - textBounds.y;
			} else if (position == DataLabelPosition.CENTER) {
			    fY = (h / 2) + t - (textBounds.y / 2);
			} else if (position == DataLabelPosition.INBASE) {
			    fY = h - textBounds.y + t;
			} else {
			    fY = t;
			}
			
			// Label frame is expressed as fractions of the chart dimension.
			float x = fX / chartDimension.x;
			float y = fY / chartDimension.y;
			float r = x + textBounds.x / chartDimension.x;
			float b = y + textBounds.y / chartDimension.y;
			Frame textFrame  = new Frame(x, y, r, b);
			
			dataLabelShapes.add(getDataLabel(textFrame, dataLabelData.getTextBody(), dataLabelData.getProps()));
		}
	}
	
	/**
	 * Re-reads the series' number reference from the bar chart on every call and returns the value
	 * at valueIndex.
	 */
	protected float getValue(int seriesIndex, int valueIndex) {
		return ((Float) ChartUtil.getNumbersFromNumberReference(chartModel.getPlotArea()
				.getChart(chartIndex).getBar().getDetails().getSeries(seriesIndex).getDetails().getVal().getNumRef())
						.get(valueIndex));
	}

	@Override
	protected void renderPlotArea(Frame chartArea) {
		if (!(yAxisRenderData instanceof UnitAxisData)) {
			throw new RuntimeException("invalid axis data found " + yAxisRenderData + " should be instance of " + UnitAxisData.class);
		}

		// Overlap defaults to 0 and gap width to 150 when unset; both are percentages of a column
		// width.
		float overlapPercentage = 0, gapWidth;
		int count = 0, seriesCount = 0;
		float[] totalPositivePerCount = null, totalNegativePerCount = null;
		
		ChartDetails chartDetails = chartModel.getPlotArea().getChart(chartIndex);
		if (chartDetails.hasBar()) {
		    BarChart barChart = chartDetails.getBar();
		    overlapPercentage = barChart.hasOverlap() ? barChart.getOverlap() : 0;
		    if (barChart.hasDetails()) {
		        BarChartDetails barChartDetails = barChart.getDetails();
                gapWidth = barChartDetails.hasGap() ? barChartDetails.getGap() : 150f;
                seriesCount = barChartDetails.getSeriesCount();
                for (int seriesIndex = 0; seriesIndex < seriesCount; seriesIndex++) {
                    BarChartSeries barChartSeries = barChartDetails.getSeries(seriesIndex);
                    if (!barChartSeries.hasDetails()) {
                        continue;
                    }
                    
                    SeriesDetails seriesDetails = barChartSeries.getDetails();
                    SeriesValue seriesValue = seriesDetails.getVal();
                    if (!seriesValue.hasNumRef()) {
                        continue;
                    }
                    
                    List<Float> valList = ChartUtil.getNumbersFromNumberReference(seriesValue.getNumRef());
                    // Both total arrays are sized once, from the first series that has a number
                    // reference.
                    if (totalPositivePerCount == null) {
                        totalPositivePerCount = new float[valList.size()];
                        totalNegativePerCount = new float[valList.size()];
                    }

                    // count keeps the point count of the last processed series and is later passed
                    // to the series-line builder.
                    count = valList.size();
                    for (int pointIndex = 0; pointIndex < count; pointIndex++) {
                        float val = getValue(seriesIndex, pointIndex);
                        float range = yAxisRenderData.getMax() - yAxisRenderData.getMin();
                        float xt = xAxisRenderData.getMax();
                        // Slot width per category is the chart width divided by the x axis
                        // maximum.
                        float binCapacity = ((chartArea.width() / xt));
                        // E.g. width 600, xt 4 gives slot 150; with 2 series, overlap 0 and gap
                        // 150, width = 15000/(200-0+150) ≈ 42.86.
                        float width = (binCapacity * 100f) / (seriesCount * 100 - (seriesCount - 1) * overlapPercentage + gapWidth);
                        // Half the gap is added on the left of the slot, here 42.86*150/200 ≈
                        // 32.1.
                        float xCord = (binCapacity * pointIndex) + (chartArea.left)
                                + ((width * gapWidth) / 200);
                        // Each later series shifts right by one width less the overlap; with
                        // overlap 100 every series shares the same x.
                        xCord = xCord + ((width * seriesIndex) - ((width * seriesIndex * overlapPercentage) / 100));
                        float yCord;
                        float height;
                        
                        // Only values above zero stack on the positive totals; zero and negatives
                        // take the negative branch.
                        if (val > 0) {
                            float currentYValue = totalPositivePerCount[pointIndex];
                            float end = (currentYValue - yAxisRenderData.getMin());
                            // When the running total is below the axis minimum only the part above
                            // it is drawn, e.g. min 10, total 4, val 8 gives end 2 and height
                            // 2/range of the area; if even the new top stays below min the column
                            // has zero height.
                            if (end < 0) {
                                end = (end + val);
                                if (end < 0) {
                                    yCord = 0;
                                    height = 0;
                                } else {
                                    yCord = chartArea.top
                                            + ((1.0f - end / range) * chartArea.height());
                                    height = ((end / range) * chartArea.height());
                                }
                            } else {
                                // Normal case: the top sits at total+val and the height covers val
                                // alone.
                                end = (currentYValue + val - yAxisRenderData.getMin());
                                yCord = chartArea.top + ((1.0f - end / range) * chartArea.height());
                                height = ((val / range) * chartArea.height());
                            }
                            totalPositivePerCount[pointIndex] += val;
                        } else {
                            float currentYValue = totalNegativePerCount[pointIndex];
                            float end = (currentYValue - yAxisRenderData.getMin());
                            float start = yAxisRenderData.getMin();
                            // Top of the bar is at the current negative total, using y = top + (1
                            // + min/range - total/range)*height. E.g. min -10, max 10, height 400,
                            // total 0 gives top+200; val -5 then gives height 100.
                            yCord = chartArea.top + (((start / range) + 1f) - (currentYValue / range))
                                    * chartArea.height();
                            height = (end > 0 ? (Math.abs(val) / range) * chartArea.height() : 0);
                            totalNegativePerCount[pointIndex] += val;
                        }

                        ShapeObject.Builder shapeObjBuilder = ShapeObjectUtil.makeShapeObject(xCord, yCord, width,
                                height, "", PresetShapeGeometry.RECT);
                        // Column geometry is recorded so series lines can later connect the
                        // stacked columns.
                        this.seriesLinesDataList.add(new SeriesLinesDataHolder(xCord, yCord, width, height));
                        Fill fill;
                        Stroke stroke;
                        
                        // The data point at the same index overrides the series fill and stroke
                        // separately.
                        DataPoint dataPoint = seriesDetails.getDataPoint(pointIndex);
                        if (dataPoint.hasProps() && dataPoint.getProps().hasFill()) {
                            fill = dataPoint.getProps().getFill();
	                    } else {
	                        fill = seriesDetails.getProps().getFill();
	                    }
                        if (dataPoint.hasProps() && dataPoint.getProps().hasStroke()) {
                            stroke = dataPoint.getProps().getStroke();
                        } else {
                            stroke = seriesDetails.getProps().getStroke();
                        }
	                    
                        Properties.Builder propBuilder = shapeObjBuilder.getShapeBuilder().getPropsBuilder();
	                    propBuilder.setFill(fill);
	                    propBuilder.setStroke(stroke);
	                    chartView.addShapeInChart(shapeObjBuilder.build());
	                    // The label is placed from the column's final rectangle.
	                    renderDataLabelsInPlotArea(xCord, yCord, height, width, seriesIndex, pointIndex);
                    }
                }
		    }
		}

		for (int i = 0; i < dataLabelShapes.size(); i++) {
			chartView.addShapeInChart(dataLabelShapes.get(i));
		}

		// The series-line setting is read from this chart in the layout.
		if (chartModel.getChartLayout().getChart(chartIndex).getBar().getShowSeriesLine()) {
			ShapeObject.Builder builder = this.getChartSeriesLines(seriesLinesDataList, chartArea, count, 0);
			chartView.addShapeInChart(builder.build());
		}
	}
}
