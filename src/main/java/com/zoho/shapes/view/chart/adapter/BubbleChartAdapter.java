/*
 * Draws a bubble chart's plot area by turning each point of each bubble series into an oval and
 * its optional data label. renderPlotArea maps the numeric category (x) and value (y) of each
 * point to the plot frame through the inherited axis render data. It sizes each bubble so its area
 * grows with its bubble-size value, relative to the largest absolute size among all series. Labels
 * are placed by renderDataLabelsInPlotArea and held in dataLabelShapes until every bubble has been
 * added, so they are drawn after the bubbles. The inherited AxesChartAdapter supplies chartModel,
 * chartView, chartIndex and the axis data.
 */
package com.zoho.shapes.view.chart.adapter;

import Show.Fields.ChartField.DataLabelPosition;
import Show.Fields.GeometryField.PresetShapeGeometry;

import com.zoho.chart.BubbleChartProtos.BubbleChart;
import com.zoho.chart.BubbleChartProtos.BubbleChart.BubbleChartDetails;
import com.zoho.chart.BubbleChartProtos.BubbleChart.BubbleChartDetails.BubbleChartSeries;
import com.zoho.chart.DataPointProtos.DataPoint;
import com.zoho.chart.PlotAreaProtos.PlotArea.ChartDetails;
import com.zoho.chart.SeriesDetailsProtos.SeriesDetails;
import com.zoho.chart.SeriesValueProtos.SeriesValue;
import com.zoho.shapes.CategoryProtos.Category;
import com.zoho.shapes.FillProtos.Fill;
import com.zoho.shapes.GraphicFrameProtos.GraphicFrame;
import com.zoho.shapes.ShapeObjectProtos.ShapeObject;
import com.zoho.shapes.ShapeObjectProtos.ShapeObject.Builder;
import com.zoho.shapes.util.ShapeObjectUtil;
import com.zoho.shapes.view.chart.pojo.DataLabelData;
import com.zoho.shapes.view.chart.pojo.Frame;
import com.zoho.shapes.view.chart.pojo.JPoint;
import com.zoho.shapes.view.chart.util.ChartUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * @see AxesChartAdapter
 * Bubble Chart
 */

public class BubbleChartAdapter extends AxesChartAdapter {

    /**
     * Label shapes built during renderPlotArea; they are only added to the view once the bubble
     * loop ends, which puts them after the bubbles.
     */
    private List<ShapeObject> dataLabelShapes = new ArrayList<>();

    /**
     * Parameterized constructor.
     */
    BubbleChartAdapter(GraphicFrame frame) {
        super(frame);
    }

    /**
     * Largest absolute bubble-size value over every series, used as the divisor that scales each
     * bubble's area; series with a null or empty size list are skipped.
     */
    private static float getMaxBubbleSize(BubbleChart chart) {
        List<BubbleChartSeries> series = chart.getDetails().getSeriesList();
        int seriesSize = series.size();
        // With no bubble sizes at all this stays at -Float.MAX_VALUE and is returned as is.
        float maxBubbleSize = -Float.MAX_VALUE;
        for(int i = 0 ; i < seriesSize; i++) {
            List<Float> bubbleSize = ChartUtil.getNumbersFromNumberReference(series.get(i).getDetails().getBubbleSize().getNumRef());
            if(bubbleSize == null || bubbleSize.size() <= 0) continue;

            int size = bubbleSize.size();
            for(int j = 0; j < size; j++) {
                float value = Math.abs(bubbleSize.get(j));
                if(value > maxBubbleSize) {
                    maxBubbleSize = value;
                }
            }
        }

        return maxBubbleSize;
    }

    /**
     *
     * @param xCord - Maximum left cordinate value of Bubble
     * @param yCord - Maximum top cordinate value of Bubble
     * @param r - Radius of the Bubble
     * @param currentSeries - Current series which is processed
     * @param currentIndex - Current index od the series
     *
     * This method will generate thr data label shapeobject for the bubble and add it to the list
     */
    private void renderDataLabelsInPlotArea(float xCord, float yCord, float r, int currentSeries, int currentIndex) {

        // Points without label data get no label.
        DataLabelData labelData = getDataLabelData(currentSeries, currentIndex);
        if(labelData == null) return;

        // Text is measured with its width limited to half the frame's width.
        JPoint textSize = chartView.getTextSize(labelData.getTextBody(), frame.width() / 2.0f);
        JPoint chartSize = chartModel.getChartDimension();
        DataLabelPosition position = labelData.getDataLabelPosition();
        float left, top;

        // xCord and yCord are the top-left of the bubble's bounding box, so its centre is (xCord +
        // r, yCord + r); TOP centres the label horizontally and puts its bottom edge at the
        // bubble's top.
        if (position == DataLabelPosition.TOP) {
            left = xCord + r - textSize.x / 2;
            top = yCord - textSize.y;
        } else if (position == DataLabelPosition.CENTER) {
            left = xCord + r - textSize.x / 2;
            top = yCord + r - textSize.y / 2;
        } else if (position == DataLabelPosition.LEFT) {
            // LEFT puts the label's right edge at the bubble's left edge and its bottom edge at
            // the bubble's vertical centre.
            left = xCord - textSize.x;
            top = yCord + r - textSize.y;
        } else if (position == DataLabelPosition.BOTTOM) {
            // BOTTOM hangs the label below the bubble, its top at yCord + 2r.
            left = xCord + r - textSize.x / 2;
            top = yCord + 2 * r;
        } else {
            // Any other position: right of the bubble
            left = xCord + 2 * r;
            top = yCord + r - textSize.y;
        }

        // The frame is stored as fractions of the chart size, right and bottom being left and top
        // plus the text size; for a chart 800 wide, left 200 and text width 80 give left 0.25 and
        // right 0.35.
        dataLabelShapes.add(getDataLabel(new Frame(left / chartSize.x, top / chartSize.y, textSize.x / chartSize.x + left / chartSize.x, textSize.y / chartSize.y + top / chartSize.y), labelData.getTextBody(), labelData.getProps()));
    }

    @Override
    protected ShapeObject getLegendKeyShapeObject(float x, float y, int seriesIndex) {
        // Legend key is a 15 by 15 oval that takes the series' props, so it matches the series'
        // bubbles.
        Builder shapeBuilder = ShapeObjectUtil.makeShapeObject(x, y, 15, 15, "", PresetShapeGeometry.OVAL);
        List<SeriesDetails> seriesDetails = ChartUtil.getSeriesDetailsList(chartModel.getPlotArea().getChart(chartIndex));
        shapeBuilder.getShapeBuilder().getPropsBuilder().mergeFrom(seriesDetails.get(seriesIndex).getProps());
        return shapeBuilder.build();
    }

    @Override
    protected float[] getMaxAndMinValues(List<SeriesDetails> seriesDetails, int forAxis) {
        // Both bounds start at 0, so the range returned always includes 0.
        float maxValue = 0;
        float minValue = 0;
        // Axis 0 uses the category numbers (x); any other axis uses the value numbers (y).
        if(forAxis == 0) {
            for(SeriesDetails details: seriesDetails) {
                List<Float > fetchData = ChartUtil.getNumbersFromNumberReference(details.getCat().getNumRef());
                // An empty number list makes Collections.max and Collections.min throw
                // NoSuchElementException.
                float maxData = Collections.max(fetchData);
                float minData = Collections.min(fetchData);

                maxValue = maxData > maxValue ? maxData : maxValue;
                minValue = minData < minValue ? minData : minValue;
            }
        }
        else {
            for(SeriesDetails details: seriesDetails) {
                List<Float > fetchData = ChartUtil.getNumbersFromNumberReference(details.getVal().getNumRef());
                float maxData = Collections.max(fetchData);
                float minData = Collections.min(fetchData);

                maxValue = maxData > maxValue ? maxData : maxValue;
                minValue = minData < minValue ? minData : minValue;
            }
        }

        // A maximum of 0 becomes 1.
        maxValue = maxValue == Float.MIN_VALUE || maxValue == 0 ? 1 : maxValue;

        minValue = minValue == Float.MIN_VALUE ? 0 : minValue;

        return new float[] {maxValue,  minValue};
    }

    @Override
    protected void renderPlotArea(Frame frame) {
        ChartDetails chart = chartModel.getPlotArea().getChart(chartIndex);

        if (chart.hasBubble()) {
            BubbleChart bubbleChart = chart.getBubble();

            if (bubbleChart.hasDetails()) {
                BubbleChartDetails details = bubbleChart.getDetails();

                // The largest bubble's diameter is a quarter of the chart's shorter side; for an
                // 800 by 400 chart it is 100, so maxBubbleArea is PI times 50 squared, about 7854.
                float dimension = Math.min(chartModel.getChartDimension().x, chartModel.getChartDimension().y) * 0.25f;
                float maxBubbleArea = (float) (Math.PI * Math.pow((dimension * 0.5f), 2));
                float maxBubbleSize = getMaxBubbleSize(bubbleChart);

                int seriesCount = details.getSeriesCount();
                for (int i = 0; i < seriesCount; i++) {
                    BubbleChartSeries series = details.getSeries(i);

                    if (series.hasDetails()) {
                        SeriesDetails seriesDetails = series.getDetails();
                        SeriesValue seriesValue = seriesDetails.getVal();

                        if (seriesValue.hasNumRef()) {
                            List<Float> value = ChartUtil.getNumbersFromNumberReference(seriesValue.getNumRef());

                            Category cat = seriesDetails.getCat();
                            List<Float> categoryValue = new ArrayList<>();
                            // X positions come from the category only when it is numeric with a
                            // number reference; otherwise the list stays empty.
                            if (cat.getType().equals(Category.ElementType.NUM) && cat.hasNumRef()) {
                                categoryValue = ChartUtil.getNumbersFromNumberReference(cat.getNumRef());
                            }

                            List<Float> bubbleSize = ChartUtil.getNumbersFromNumberReference(seriesDetails.getBubbleSize().getNumRef());

                            for (int j = 0; j < value.size(); j++) {
                                float xCord = categoryValue.get(j);
                                float yCord = value.get(j);

                                // Area, not radius, is proportional to the bubble size, and the
                                // radius is cut to a whole number; with the 7854 area above, the
                                // largest size gives r = 50 and a size a quarter of it gives r =
                                // 25.
                                float r = (int) (Math.sqrt((bubbleSize.get(j) * maxBubbleArea / maxBubbleSize) / Math.PI));
                                float width = r * 2;
                                float height = r * 2;

                                // Maps the (x, y) pair into the plot frame using both axes' render
                                // data, giving the bubble's centre.
                                JPoint point = ChartUtil.getValuePointForXYValueAxisData(getYAxisRenderData(), getXAxisRenderData(), frame, xCord, yCord);

                                // Shift from centre to the top-left corner of the bounding box.
                                float maxLeftCord = point.x - r;
                                float maxTopCord = point.y - r;

                                DataPoint dataPoint = seriesDetails.getDataPoint(j);
                                Builder shapeObjBuilder = ShapeObjectUtil.makeShapeObject(maxLeftCord, maxTopCord, width, height, "", PresetShapeGeometry.OVAL);

                                // A fill on the data point's marker overrides the series fill.
                                Fill fill = dataPoint.hasMarker() && (dataPoint.getMarker().hasProps()) && (dataPoint.getMarker().getProps().hasFill()) ? dataPoint.getMarker().getProps().getFill() : seriesDetails.getProps().getFill();

                                shapeObjBuilder.getShapeBuilder().getPropsBuilder().setFill(fill);
                                chartView.addShapeInChart(shapeObjBuilder.build());

                                /**
                                 * renderDataLabels
                                 */
                                renderDataLabelsInPlotArea(maxLeftCord, maxTopCord, r, i, j);

                            }

                        }
                    }
                }

                /**
                 * dataLabels
                 */
                for (int i = 0; i < dataLabelShapes.size(); i++) {
                    // Labels are added only after all bubbles so they sit after them in the chart.
                    chartView.addShapeInChart(dataLabelShapes.get(i));
                }
            }
        }
    }

}
