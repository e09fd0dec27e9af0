/*
 * Draws a clustered column chart's plot area: one rectangle per value of each bar series, placed
 * side by side within each category slot. renderPlotArea needs unit-style Y-axis data, gets each
 * value's position from ChartUtil, and sizes bars from the category width, series count, overlap
 * and gap. Each bar's rectangle is also recorded in the inherited seriesLinesDataList for optional
 * series lines, and labels built by renderDataLabelsInPlotArea are held in dataLabelShapes and
 * added once all bars are drawn.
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
import com.zoho.shapes.ShapeObjectProtos.ShapeObject;
import com.zoho.shapes.ShapeObjectProtos.ShapeObject.Builder;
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
 * @see AxesChartAdapter
 * Column Chart
 */

public class ColumnChartAdapter extends AxesChartAdapter {

    /**
     * Label shapes collected while the bars are drawn; they are added to the view after the bar
     * loop so they come after every bar.
     */
    private List<ShapeObject> dataLabelShapes = new ArrayList<>();

    /**
     * Parameterized constructor.
     */
    ColumnChartAdapter(GraphicFrame frame) {
        super(frame);
    }

    /**
     *
     * @param left - Left coordinate of the bar
     * @param top - Top coordinate of the bar
     * @param height - Height of the bar
     * @param width - Width of the bar
     * @param seriesIndex - Current series which is processed
     * @param dataIndex - Current index of the series
     *
     * This method will generate the data label shapeobject for the bar and add it to the list
     */
    private void renderDataLabelsInPlotArea(float left, float top, float height, float width, int seriesIndex, int dataIndex) {

        DataLabelData labelData = getDataLabelData(seriesIndex, dataIndex);
        if(labelData == null) return;

        // Text is measured with its width limited to half the frame's width; all label coordinates
        // are then turned into fractions of the chart size.
        JPoint textSize = chartView.getTextSize(labelData.getTextBody(), frame.width() / 2.0f);
        JPoint chartSize = chartModel.getChartDimension();
        DataLabelPosition position = labelData.getDataLabelPosition();
        // Label is centered horizontally over the bar
        left = (left + (width / 2 - textSize.x / 2)) / chartSize.x;
        float right = textSize.x / chartSize.x + left;
        // INEND puts the label's top at the bar's top edge; CENTER centres it vertically on the
        // bar.
        if (position == DataLabelPosition.INEND) {
            top = top / chartSize.y;
        } else if (position == DataLabelPosition.CENTER) {
            top = ((height / 2) + top - (textSize.y / 2)) / chartSize.y;
        } else {
            // INBASE puts the label's bottom at the bar's bottom edge; every other position places
            // it just above the bar's top.
            top = (position == DataLabelPosition.INBASE) ? (height - (textSize.y) + top) / chartSize.y : (top - textSize.y) / chartSize.y;
        }
        float bottom = textSize.y / chartSize.y + top;

        Frame labelFrame = new Frame(left, top, right, bottom);

        dataLabelShapes.add(getDataLabel(labelFrame, labelData.getTextBody(), labelData.getProps()));
    }

    /**
     * Passed to getValueFrameForYValueAxisData when bar value frames are computed.
     */
    @Override
    protected boolean isXLabelInCross() {
        return false;
    }

    @Override
    protected boolean isYLabelInCross() {
        return true;
    }

    //plotArea
    @Override
    protected void renderPlotArea(Frame frame) {
        // The Y axis data is cast to UnitAxisData below, so other axis data is refused here.
        if(!(yAxisRenderData instanceof UnitAxisData)) {
            throw new RuntimeException("invalid axis data found " + yAxisRenderData + " should be instance of " + UnitAxisData.class);
        }

        ChartDetails chart = chartModel.getPlotArea().getChart(chartIndex);
        // Ends up as the value count of the last series with numbers, and is passed to the
        // series-line builder.
        int dataSize = 0;

        if (chart.hasBar()) {
            BarChart barChart = chart.getBar();
            // Defaults: overlap 0 percent and gap 150 percent of a bar width.
            float overlap = barChart.hasOverlap() ? barChart.getOverlap() : 0;
            if (barChart.hasDetails()) {
                BarChartDetails details = barChart.getDetails();
                float gapWidth = details.hasGap() ? details.getGap(): 150;

                JPoint originPoint = getOriginPoint();
                int seriesSize = details.getSeriesCount();
                for (int i = 0; i < seriesSize; i++) {
                    BarChartSeries series = details.getSeries(i);
                    if (series.hasDetails()) {
                        SeriesDetails seriesDetails = series.getDetails();
                        SeriesValue seriesValue = seriesDetails.getVal();

                        if (seriesValue.hasNumRef()) {
                            List<Float> value = ChartUtil.getNumbersFromNumberReference(seriesValue.getNumRef());
                            dataSize = value.size();
                            for (int j = 0; j < dataSize; j++) {
                                float yCord = value.get(j);

                                // Gives the slot of category j; its width is the whole category
                                // width and its bottom is the value's vertical position.
                                Frame valueFrame = ChartUtil.getValueFrameForYValueAxisData((UnitAxisData) getYAxisRenderData(), getXAxisRenderData(), frame, j, yCord, isXLabelInCross());

                                float valueBottom = valueFrame.bottom;
                                float maxTopCord = originPoint.y;
                                float height;
                                // The bar always spans between the origin line and the value's
                                // position: if the value lies below the origin its top is the
                                // origin, otherwise its top is the value's position.
                                if(valueBottom > maxTopCord) {
                                    height = valueBottom - maxTopCord;
                                }
                                else {
                                    height = Math.abs(valueBottom - maxTopCord);
                                    maxTopCord = valueBottom;
                                }

                                // Bar width from the category width, series count, overlap and gap percentages
                                float barWidth = (100 * valueFrame.width()) / ((seriesSize * 100) - (seriesSize - 1) * overlap + gapWidth);

                                // With a category width of 120, two series, no overlap and a gap
                                // of 150, barWidth is 12000 / 350, about 34.3; the first bar
                                // starts half the gap (about 25.7) into the slot and the two bars
                                // plus both half-gaps fill all 120.
                                float maxLeftCord = frame.left + valueFrame.width() * j + (gapWidth * barWidth / 200); // Gap at the starting index
                                float leftPositionAdjust = i * barWidth; // Gap between the bars
                                maxLeftCord += leftPositionAdjust;
                                // With overlap 50 the width becomes 12000 / 300 = 40, and the
                                // second bar moves right by 40 - 20 = 20 instead of 40.
                                maxLeftCord -= leftPositionAdjust * overlap / 100; // Overlap between consecutive bars

                                Builder shapeObjBuilder = ShapeObjectUtil.makeShapeObject(maxLeftCord, maxTopCord, barWidth, height, "", PresetShapeGeometry.RECT);
                                DataPoint dataPoint = seriesDetails.getDataPoint(j);

                                // Fill and stroke set on the data point override the series' own.
                                Fill fill = (dataPoint.hasProps() && (dataPoint.getProps().hasFill())) ? dataPoint.getProps().getFill(): seriesDetails.getProps().getFill();
                                Stroke stroke = (dataPoint.hasProps() && (dataPoint.getProps().hasStroke())) ? dataPoint.getProps().getStroke(): seriesDetails.getProps().getStroke();

                                shapeObjBuilder.getShapeBuilder().getPropsBuilder().setFill(fill);
                                shapeObjBuilder.getShapeBuilder().getPropsBuilder().setStroke(stroke);

                                // Every bar's rectangle is recorded so series lines can join the
                                // bars.
                                seriesLinesDataList.add(new SeriesLinesDataHolder(maxLeftCord, maxTopCord, barWidth, height));
                                chartView.addShapeInChart(shapeObjBuilder.build());

                                /**
                                 * renderDataLabels
                                 */
                                renderDataLabelsInPlotArea(maxLeftCord, maxTopCord, height , barWidth, i, j);

                            }
                        }
                    }
                }

            }
        }

        /**
         * dataLabels
         */
        for (int i = 0; i < dataLabelShapes.size(); i++) {
            // Labels are added after all bars so they come after them in the chart.
            chartView.addShapeInChart(dataLabelShapes.get(i));
        }

        /**
         * Series Lines
         */
        boolean isSeriesLinePresent = chartModel.getChartLayout().getChart(chartIndex).getBar().getShowSeriesLine();
        // Series lines are drawn only when the chart layout's bar settings ask for them.
        if(isSeriesLinePresent) {
            Builder line = getChartSeriesLines(seriesLinesDataList, frame, dataSize, 0);
            chartView.addShapeInChart(line.build());
        }
    }

}
