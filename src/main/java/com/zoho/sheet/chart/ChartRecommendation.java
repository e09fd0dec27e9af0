package com.zoho.sheet.chart;

import com.adventnet.zoho.websheet.model.Range2;
import com.adventnet.zoho.websheet.model.Worksheet;
import java.util.List;
import net.sf.json.JSONObject;

/**
 * The data behind a chart recommendation (ChartUtils.getChartRecommendation): the selected block
 * of a sheet, its values, and the state shared while recommended charts are built (whether series
 * construction is skipped, and the chart object saved for that: its series data and currency).
 */
public class ChartRecommendation {

    private static boolean recommendationProcess;
    private static boolean skipConstruction;
    private static JSONObject savedChart;

    private final Worksheet sheet;
    private final int startRow;
    private final int startCol;
    private final int endRow;
    private final int endCol;
    private final boolean firstRowLabel;
    private final boolean firstColumnLabel;
    private final String seriesIn;
    private final boolean explore;
    private JSONObject optionalParameters;
    private Object[][] chartData;
    private int[] constraints;
    private List<Range2> dataRange;

    public ChartRecommendation(Worksheet sheet, int startRow, int startCol, int endRow, int endCol, boolean firstRowLabel,
            boolean firstColumnLabel, String seriesIn, boolean explore) {
        this.sheet = sheet;
        this.startRow = startRow;
        this.startCol = startCol;
        this.endRow = endRow;
        this.endCol = endCol;
        this.firstRowLabel = firstRowLabel;
        this.firstColumnLabel = firstColumnLabel;
        this.seriesIn = seriesIn;
        this.explore = explore;
        recommendationProcess = true;
    }

    /** Whether the number has a fractional part. */
    public static boolean isDecimalValue(Double value) {
        return value != null && value != Math.floor(value) && !Double.isInfinite(value);
    }

    /** Marks whether a recommendation is being built. */
    public static void isChartRecommendationProcess(boolean running) {
        recommendationProcess = running;
    }

    /** Whether a chart's series are taken from the saved chart object instead of being built. */
    public static void skipConstruction(boolean skip) {
        skipConstruction = skip;
    }

    public static boolean isNeededToSkipConstruction() {
        return skipConstruction;
    }

    /** Keeps the chart object whose series and currency a skipped construction uses; null clears it. */
    public static void savedChartObject(JSONObject chart) {
        savedChart = chart;
    }

    /** The saved chart's series data, or null. */
    public static JSONObject getSeriesData() {
        return savedChart;
    }

    /** The saved chart's currency ("currency"), or null. */
    public static JSONObject getCurrencySymbol() {
        return savedChart != null ? savedChart.optJSONObject("currency") : null;
    }

    public void setOptionalParameters(JSONObject optionalParameters) {
        this.optionalParameters = optionalParameters;
    }

    /** The values of the selected block, column by column. */
    public void initalizeChartData(Object[][] data) {
        this.chartData = data;
    }

    /** The part of the data the recommendation reads: first and last column and row of chartData. */
    public void updateConstraints(int startColumn, int startRow, int endColumn, int endRow) {
        this.constraints = new int[] { startColumn, startRow, endColumn, endRow };
    }

    public void setDataRange(List<Range2> ranges) {
        this.dataRange = ranges;
    }
}
