/*
 * Turns the element events of one chart part into a ZSChart and its ChartSeries, keeping the
 * in-progress state in fields shared by the handlers. Many handlers only read an attribute or do
 * nothing, while the chart-type, series, formula and chartSpace handlers build the model. The
 * events must arrive in document order: c:chartSpace creates the chart and seriesMap, a chart-type
 * element creates seriesList, and c:ser opens the series that c:cat, c:val, c:xVal and c:yVal
 * write into. At the end, finishChart derives a range and sheet name from the formulas that were
 * read.
 */
package com.adventnet.zoho.websheet.model.xlsxaparser_;

import app.sheet.CellReferenceUtils;

import com.adventnet.zoho.websheet.model.zschart.ChartSeries;
import com.adventnet.zoho.websheet.model.zschart.ZSChart;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Event-driven parser for one chart part. startElement dispatches on element names; the chart is
 * built across events and handed to the ChartList repository when c:chartSpace closes.
 */
class ChartSheetParser extends AbstractEntryParser implements XMLParser {

    /**
     * The chart being built; it is null until c:chartSpace starts, so startChartType, onRadarStyle
     * and finishChart depend on that element coming first.
     */
    private ZSChart chart;
    private ZSChart.CLASS chartType;       // e.g. line, column, stacked column etc
    private boolean varyColorsFlag = false;
    /**
     * The series that readValues, readCategories and readSeriesText write into; startSeries sets
     * it and endSeries clears it.
     */
    private ChartSeries series;
    /**
     * Holds the text of the most recent c:f read by readFormula or readSeriesText, whether that
     * was a name, value or category formula; finishChart takes the sheet name from it, or from the
     * chart range when it is null.
     */
    private String formulaText = null;
    private boolean seriesNamesFlag = false;
    private Map seriesMap;                  // each series mapped to its category formula
    private boolean chartOpen, seriesOpen, axisOpen, plotOpen;
    private int seriesIndex;
    /**
     * Every series of the chart, in the order its c:ser or c:bubbleSize started, gathered across
     * all chart types in the plot area; the first chart-type element creates it, and nothing here
     * clears it.
     */
    private List seriesList;
    private int axisId;
    private int overlapValue;

    ChartSheetParser(XLSXPart part, XmlReader reader, List errors) {
        super(part, reader, errors);
    }

    /**
     * Runs for every chart-type element. It creates the series list once and resets the index and
     * vary-colors flag, so series seen under an earlier chart type in the same plot area stay in
     * seriesList.
     */
    private void startChartType(String chttp, ZSChart.CLASS cht) {
        this.chartType = cht;
        // Only the first chart-type element sets the chart's class, so a plot area with bar
        // followed by line keeps BAR, while each series still records its own type through
        // chartType.
        if (chart.getClassType() == null) {
            chart.setClassType(cht);
        }
        if (this.seriesList == null) {
            this.seriesList = new ArrayList();
        }
        this.seriesIndex = 0;
        this.varyColorsFlag = false;
    }

    private void onAxis() {
    }

    private void onLegend() {
    }

    private void onPlotAreaEnd() {
    }

    /**
     * Reached for both c:cat and c:xVal; the formula read becomes the current series' category in
     * seriesMap, which seriesRange and checkCategoryRanges later read, and it also overwrites
     * formulaText.
     */
    private void readCategories() {
        // category / x values
        reader.nextName();
        seriesMap.put(series, readFormula());
    }

    /**
     * Starts the per-chart state with a new chart and an empty seriesMap, and clears chartType
     * until the next chart-type element sets it.
     */
    private void startChartSpace() {                                  // "c:chartSpace"
        chart = new ZSChart();
        chartType = null;
        seriesMap = new HashMap();
        chartOpen = true;
        seriesOpen = true;
        axisOpen = false;
        plotOpen = false;
    }

    private void onBarDirection() {
        reader.getAttribute("val");
    }

    /**
     * Used for c:val, c:yVal and c:bubbleSize; it stores the formula as the values formula of the
     * current series, so a series must be open.
     */
    private void readValues() {
        reader.nextName();
        //Series values
        series.setValuesFormula(readFormula());
    }

    private void onIndex() {
        reader.getAttribute("val");
    }

    private void onShape() {
        reader.getAttribute("val");
    }

    /**
     * Creates a series typed with the current chartType and appends it to seriesList, which exists
     * only after a chart-type element has started.
     */
    private void startSeries() {
        series = new ChartSeries();
        series.setChartType(chartType);
        seriesList.add(series);
    }

    private void onMarker() {
    }

    // Emphasize the slice
    private void onExplosion() {
        if (series != null) {
            reader.getAttribute("val");
        }
    }

    private void onDataLabels() {

    }

    // <c:title>
    private void onTitle() {

    }

    // <c:name>   <c:v>Runs</c:v>
    private void readSeriesName() {
       String runs = reader.readText();
    }

    /**
     * Reads the child c:f text, records it in formulaText as a side effect and returns it so
     * callers can store it on the series or in seriesMap.
     */
    String readFormula() {
        formulaText = reader.readChildText("c:f");
        return formulaText;
    }

    private void onAxisId() {
    }

    private void onBarChartEnd() {
    }

    private void onDataPoint() {

    }

    /**
     * Inside a series, c:tx supplies the series name formula; when series is null, as for a c:tx
     * outside any c:ser, only formulaText changes, and a null label resets formulaText to null.
     */
    private void readSeriesText() {
        String label = reader.readChildText("c:f");
        if(series!=null && label!=null){
            series.setNameFormula(label);
        }
        formulaText = label;
    }

    private void onLegendPosition() {
    }

    private void onGrouping() {
    }

    private void onView3D() {
    }

    /**
     * Extracts the sheet part of a sheet-qualified reference. A quoted name loses its quotes and
     * has doubled quotes collapsed, so "'Q1''s data'!A1" becomes "Q1's data". An unquoted name is
     * cut at the first '!', so "Sheet1!A1:B5" becomes "Sheet1"; such a name must contain '!', or
     * substring(0, -1) throws StringIndexOutOfBoundsException. Null yields null.
     */
    private String toSheetName(String name) {
        if(name!=null){
        if (name.contains("'")) {  //If sheetname contains spaces it will be written within quotes like 'sheet 1'!X
            name = name.substring(1, name.lastIndexOf("'!")).replaceAll("''", "'");
        } else {
            name = name.substring(0, name.indexOf("!")); //e.g. Sheet1!X          ,in these cases stored sheet name will be Sheet1
        }
        return name;
        }
        return null;
    }
    
//gap width
    private void onGapWidth() {
        plotOpen = true;
        // Integer.valueOf throws NumberFormatException when val is not numeric.
        String value = reader.getAttribute("val");
        if (value != null) {
            int gapWidth = Integer.valueOf(value);
        }
    }
    //Gap depth
    private void onGapDepth() {
    }
    
//final part of the chart
    private void finishChart() {
        // When the chart has no formula of its own, the union of the series formulas from
        // seriesRange becomes its range; if getFormula still yields null, the range and sheet-name
        // steps below are skipped.
        if (chart.getFormula() == null) {
            chart.setRange(seriesRange());
        }
        String range = chart.getFormula();
        if (range != null) {
            range = XlsxUtils.stripSheetPrefix(range);
            // The sheet name comes from formulaText, the last formula read, and comes from the
            // range only when no formula was read at all.
            if (formulaText == null) {
                formulaText = range;
            }
            formulaText = toSheetName(formulaText);
            // Drops the sheet name plus the '!' separator. With range "Sheet1!A1:B5" or
            // "'sheet 1'!A1:B5", this leaves "A1:B5".
            range = range.substring(range.lastIndexOf('!') + 1);

            chart.setRange(range);
            chart.setSheetName(formulaText);
        }

        // An XLSXException from either call is appended to errors, tagged with this part's path
        // and marked silent; if checkCategoryRanges throws, addChart is never reached and the
        // chart is not kept.
        try {
            checkCategoryRanges();
            ((ChartList) this.entry.getRepository()).addChart(chart);
        } catch (XLSXException ex) {
            errors.add(ex);
            ex.addIdentity(new XLSXException.Identity(XLSXException.Identity.TYPE.XMLFile, entry.getPath()));   //add source information to the exception; for logging
            ex.setSilent(true);
            return;
        }
    }

    /**
     * The block the series read (their names, values and categories) as one range on the sheet of
     * the first of them, e.g. "Sheet1!A1:B4"; null when no series names a cell.
     */
    private String seriesRange() {
        String sheet = null;
        int[] block = null;
        // A chart part with no chart-type element has no seriesList and is treated as having no
        // series.
        for (Object each : seriesList == null ? new ArrayList() : seriesList) {
            ChartSeries s = (ChartSeries) each;
            // Each series contributes up to three formulas, namely its name, its values and its
            // category from seriesMap; nulls and references without a '!' sheet separator are
            // skipped.
            for (String f : new String[]{s.getNameFormula(), s.getValuesFormula(), (String) seriesMap.get(s)}) {
                if (f == null || !f.contains("!")) continue;
                // The sheet is the text before the last '!' of the first qualified formula, quotes
                // included; formulas on other sheets still widen the block but never change the
                // sheet.
                if (sheet == null) sheet = f.substring(0, f.lastIndexOf('!'));
                int[] at = XlsxUtils.parseRangeBounds(f.substring(f.lastIndexOf('!') + 1));
                // Entries 0 and 1 keep the minimum and entries 2 and 3 the maximum across all
                // formulas, so the block grows to enclose every range read; the first qualified
                // formula seeds it.
                block = block == null ? at : new int[]{Math.min(block[0], at[0]), Math.min(block[1], at[1]), Math.max(block[2], at[2]), Math.max(block[3], at[3])};
            }
        }
        // Joins the first sheet and the formatted block with '!', giving the sheet!range shape
        // that finishChart later splits apart again.
        return block == null ? null : sheet + "!" + CellReferenceUtils.formatRangeAddress(block[0], block[1], block[2], block[3], true, true, true, true, true);
    }

   private void checkCategoryRanges() throws XLSXException {
        int l = seriesMap.size();
        if (l > 0) {
            Object[] yRanges = seriesMap.values().toArray();

            String x = (String) yRanges[0];

        }
    }

    /**
     * Receives both start and end events, and the reader's event type chooses which switch runs;
     * any other event type, and any element name without a case, is ignored, so supporting a new
     * element means adding a case here.
     */
    @Override
    public void startElement(String qName) {

        int eventtype = reader.getEventType();
        if (eventtype == 2) {                   // element start

            switch (qName) {                                    
                case "c:chartSpace": {
                    startChartSpace();                // chart root element
                } break;
                // The 2D and 3D forms share one class: bar variants map to BAR, the three pie
                // forms to CIRCLE and doughnut to RING.
                case "c:barChart":
                    startChartType("c:barChart", ZSChart.CLASS.BAR);
                    break;
                case "c:bar3DChart":
                    startChartType("c:bar3DChart", ZSChart.CLASS.BAR);
                    break;
                case "c:lineChart":
                    startChartType("c:lineChart", ZSChart.CLASS.LINE);
                    break;
                case "c:line3DChart":
                    startChartType("c:line3DChart", ZSChart.CLASS.LINE);
                    break;
                case "c:stockChart":
                    startChartType("c:stockChart", ZSChart.CLASS.STOCK);
                    break;
                case "c:surfaceChart":
                    startChartType("c:surfaceChart", ZSChart.CLASS.SURFACE);
                    break;
                case "c:surface3DChart":
                    startChartType("c:surface3DChart", ZSChart.CLASS.SURFACE);
                    break;
                case "c:pieChart":
                    startChartType("c:pieChart", ZSChart.CLASS.CIRCLE);
                    break;
                case "c:pie3DChart":
                    startChartType("c:pie3DChart", ZSChart.CLASS.CIRCLE);
                    break;
                case "c:ofPieChart":
                    startChartType("c:ofPieChart", ZSChart.CLASS.CIRCLE);
                    break;
                case "c:areaChart":
                    startChartType("c:areaChart", ZSChart.CLASS.AREA);
                    break;
                case "c:area3DChart":
                    startChartType("c:area3DChart", ZSChart.CLASS.AREA);
                    break;
                case "c:doughnutChart":
                    startChartType("c:doughnutChart", ZSChart.CLASS.RING);
                    break;
                case "c:radarChart":
                    startChartType("c:radarChart", ZSChart.CLASS.RADAR);
                    break;
                case "c:scatterChart":
                    startChartType("c:scatterChart", ZSChart.CLASS.SCATTER);
                    break;
                case "c:bubbleChart":
                    startChartType("c:bubbleChart", ZSChart.CLASS.BUBBLE);
                    break;
                case "c:barDir":
                    onBarDirection();
                    break;
                case "c:radarStyle":
                    onRadarStyle();
                    break;
                case "c:varyColors":
                    onVaryColors();
                    break;
                case "c:grouping":
                    onGrouping();
                    break;
                case "c:ser":
                    startSeries();
                    break;
                case "c:marker":
                    onMarker();
                    break;
                case "c:explosion":
                    onExplosion();
                    break;
                case "c:dPt":
                    onDataPoint();
                    break;
                case "c:dLbls":         // data labels
                    onDataLabels();
                    break;
                case "c:trendline":
                    onTrendline();
                    break;
                // Categories and scatter x values share one handler, and values and scatter y
                // values share another, so a scatter series stores x in seriesMap and y as its
                // values formula.
                case "c:cat":
                    readCategories();
                    break;
                case "c:val":
                    readValues();
                    break;
                case "c:xVal":
                    readCategories();
                    break;
                case "c:yVal":
                    readValues();
                    break;
                case "c:catAx":
                    onAxis();
                    break;
                case "c:dateAx":
                    onAxis();
                    break;
                case "c:valAx":
                    onAxis();
                    break;
                case "c:serAx":
                    onAxis();
                    break;
                // graphicalproperties
                case "c:shape":
                    onShape();
                    break;
                // bubblechart bubble size
                case "c:bubbleSize":
                    // Bubble sizes open an extra series of the current chart type and read into
                    // its values formula, so each bubble series adds another ChartSeries to
                    // seriesList, which stays current until a c:ser end event clears it.
                    startSeries();
                    readValues();
                    break;
                case "c:axId":
                    onAxisId();
                    break;
                case "c:rAngAx":
                    onRightAngleAxes();
                    break;
                case "c:view3D":
                    onView3D();
                    break;
                case "c:idx":
                    onIndex();
                    break;
                // The <c:overlap> below specifies that adjacent bars along a category axis
                //have a constant overlap amount and it takes the value specified in the val attribute
                case "c:overlap":
                    onOverlap();
                    break;
                case "c:gapWidth":
                    onGapWidth();
                    break;
                case "c:gapDepth":
                    onGapDepth();
                    break;
                case "c:serLines":
                    onSeriesLines();
                    break;
                case "c:dispBlanksAs":
                    onDisplayBlanksAs();
                    break;
                case "c:plotVisOnly":
                    onPlotVisibleOnly();
                    break;
                case "c:plotArea":
                    onPlotAreaStart();
                    break;
                case "c:firstSliceAng":
                    onFirstSliceAngle();
                    break;
                case "c:upDownBars":
                    onUpDownBars();
                    break;
                case "c:hiLowLines":
                    onHighLowLines();
                    break;
                case "c:title":
                    onTitle();
                    break;
                case "c:tx":
                    readSeriesText();
                    break;
                case "c:name":
                    readSeriesName();
                    break;
                case "c:errBars":
                    onErrorBars();
                    break;
                case "c:legend":
                    onLegend();
                    break;
                case "c:legendPos":
                    onLegendPosition();
                    break;
                case "c:pivotFmts":
                    skipPivotFormats();
                    break;
                default:                        // other elements are ignored
                    break;
            }
        }else if(eventtype == 3){               // element end
            switch(qName){
                
                // The closing c:chartSpace is the only point where the chart is completed and
                // handed on; a part that never closes it yields no chart.
                case "c:chartSpace":
                    finishChart();
                    break;
                case "c:barChart":
                    onBarChartEnd();
                    break;
                case "c:ser":
                    endSeries();                    // null series
                    break;
                case "c:plotArea":
                    onPlotAreaEnd();
                    break;
            }
        }
    }

    @Override
    public void startDocument() {
    }

    @Override
    public void endDocument() {
    }

    private void onRadarStyle() {
        String radarChartSubType = reader.getAttribute("val");
        // Only "filled" changes the type, and the chart keeps any class
        // type already set.
        if ("filled".equals(radarChartSubType)) {
            // Series started after this point in the radar chart take FILLED_RADAR through
            // chartType, while those started earlier keep RADAR.
            chartType = ZSChart.CLASS.FILLED_RADAR;            // setting chart type to Radar filled
            if (chart.getClassType() == null) {
                chart.setClassType(chartType);
            }
        }
    }

    // c:rAngAx
    private void onRightAngleAxes() {
        String key = reader.getAttribute("val");
    }

    private void onTrendline() {

    }

    private void onSeriesLines() {
    }

    private void onFirstSliceAngle() {
        String pieStartAngle = reader.getAttribute("val");
    }

    private void onVaryColors() {
    }

    private void onUpDownBars() {
    }

    private void onHighLowLines() {
        varyColorsFlag = true;
    }
    //if data series ends

    private void endSeries() {
        // With series null, a c:tx outside any series updates only formulaText, and onExplosion
        // reads nothing.
        series = null;  // not maintaining  sub series
    }

    // c:errBars // ignored
    private void onErrorBars() {
    }

    // c:overlap val="100"
    private void onOverlap() {
        axisOpen = true;
        String value = reader.getAttribute("val");
        // Throws NumberFormatException for a non-numeric val.
        if (value != null) {
            overlapValue = Integer.valueOf(value);
        }
    }

    // dispBlanksAs
    private void onDisplayBlanksAs() {
        String dispposition = reader.getAttribute("val");
    }

    private void skipPivotFormats() {
        reader.skipCurrentElement();
    }

    private void onPlotAreaStart() {
    }

    private void onPlotVisibleOnly() {
        reader.getAttribute("val");
    }
}
