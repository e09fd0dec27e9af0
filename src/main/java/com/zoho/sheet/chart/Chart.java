/*
 * Holds one spreadsheet chart's state and builds its JSON options. That state covers the cell
 * ranges it plots, the cell-bound titles, its position and size, and a set of JSON option blocks
 * (chart, title, axes, legend, plot options, series); getChartOptions assembles these blocks into
 * one options object. The options constructor parses range strings against a workbook, or a pivot
 * table's target range for pivot charts, and rebinds stored title, header and filter references
 * from the "cellRef" JSON. The set*RangeJSON methods keep that JSON in step with the Range2
 * fields. Editing methods change the JSON blocks in place and mirror style changes into the
 * ChartPrettify object. Sheet edits reach the chart through the range-adjusting and auto-expand
 * methods, which call setModified to raise the save and regenerate flags.
 */
package com.zoho.sheet.chart;

import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.CellReference;
import com.adventnet.zoho.websheet.model.Workbook;
import com.adventnet.zoho.websheet.model.Worksheet;
import com.adventnet.zoho.websheet.model.NamedFormulaRange;
import com.adventnet.zoho.websheet.model.Range2;
import com.adventnet.zoho.websheet.model.pivot.PivotTable;
import com.adventnet.zoho.websheet.model.util.Utility;

import app.range.InvalidRangeException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import app.sheet.CellReferenceUtils;
import app.sheet.CellRange;

public abstract class Chart implements Cloneable {

	public static final Logger LOGGER = Logger.getLogger(Chart.class.getName());

	/**
	 * Major chart types whose titles and y axis labels carry an isAxisDirty flag. The static block
	 * fills the list once; the shown code only calls contains on it afterwards.
	 */
	private static List<String> multiAxisCharts = new ArrayList<String>();

	static {
		multiAxisCharts.add("COL");
		multiAxisCharts.add("BAR");
		multiAxisCharts.add("XYLINE");
		multiAxisCharts.add("XYAREA");
		multiAxisCharts.add("SPLINE");
		multiAxisCharts.add("COMBOCHART");
		multiAxisCharts.add("COL3D");
		multiAxisCharts.add("BAR3D");
		multiAxisCharts.add("STEPCHART");
	}

	private String name;
	/**
	 * Read from the "pubName" option in the options constructor. Unlike setName, setting it does
	 * not mark the chart modified.
	 */
	private String publicChartName;
	private String trendlineType;
	private String pivotId = null;
	/**
	 * Position and size are kept as strings. getPosition reports 0 for any position value that is
	 * null, and getSize passes width and height through unchanged.
	 */
	private String top;
	private String left;
	private String height;
	private String width;
	private String type;
	/**
	 * Also written as "renderTo" into the chart JSON by setChartObject and by the options
	 * constructor, so the chart block always points at this id.
	 */
	String chartId;
	/**
	 * Several methods call String methods on this value (equals in deleteOrphanedYAxis, contains
	 * in setLegend, getChartOptions and setXAxis). It must be set before those run; both
	 * constructors that take a major type set it.
	 */
	private String majorType;
	/**
	 * "COLS" makes updateDepthHeaders store the header range as column headers. Any other non-null
	 * value stores it as row headers.
	 */
	private String seriesIn;
	/**
	 * Both constructors store the sheet key here, not the display name. sheetNameForDepth holds
	 * the display name of the same sheet.
	 */
	String sheetName;
	String sheetNameForDepth;

	private String combineRange;
	/**
	 * sRow and sCol hold integers as strings. isNeededToUpdatePosition, updateRowIndex and
	 * updateColumnIndex parse them, so a null or non-numeric value makes those calls throw.
	 */
	private String sRow;
	private String sCol;
	private String sRowDiff;
	private String sColDiff;

	private boolean firstColAsLabel;
	private boolean firstRowAsLabel;
	private boolean marker = true;
	/**
	 * decreaseYAxisBasedOnSeriesLength sets this to whether more than one y axis remains. While it
	 * is true, series are bound to the y axis with their own index and missing axes are added.
	 */
	private boolean isSingleYAxis;
	private boolean isPivotChart = false;
	/**
	 * isSaveRequired is what isModified reports. setModified(true) raises both flags, while
	 * setModified(false) clears only the save flag and leaves the regenerate flag as it was.
	 */
	private boolean isReGenRequired = false;
	private boolean isSaveRequired = false;
	private boolean isFromExplore = false;
	private boolean isDeleted = false;
	private boolean trendline = false;
	private boolean isGrouping = false;
	private boolean isChartAsSheet = false;
	/**
	 * Defaults to true. Only the package-private setter changes it.
	 */
	private boolean isIncludeHiddenCells = true;
	private boolean isVirtualChartIntegration = false;
	/**
	 * Gates every auto-expand path. It is read from the "autoExpand" option and written back under
	 * the same key by getChartOptions.
	 */
	private boolean isAutoExpand;
	private boolean isAggregationReqd;
	int binningType;
	String rowHeaders;

	int cOpacity;
	int pOpacity;
	/**
	 * Default degree 2. setTrendLineOrder, setTrendlineDegree and setTrendLineDetails all write
	 * this one field.
	 */
	int polynomialDegree = 2;
	/**
	 * Starts as DECREASE, so the first postProcessYAxisObjects call trims the axes to the series
	 * count and then switches the type to AUTO for later calls.
	 */
	private yAxisType yAxisIncrementType = yAxisType.DECREASE;
	String[] comboChartTypes;
	private String aggreOperation;
	private String chartBackgroundColor;
	private String plotBackgroundColor;

	/**
	 * Cell references kept as strings under the keys titleRange, subtitleRange, xtitleRange,
	 * ytitleRangeN, headerRange and filterColumn. It stays null under the worksheet constructor
	 * until updateRangeJson supplies it, and every set*RangeJSON call writes into it.
	 */
	JSONObject rangeJSON;
	Range2 titleRange = null;
	List<Range2> depthHeaders = null;
	Range2 filterColumn = null;
	Range2 subtitleRange = null;
	Range2 xtitleRange = null;
	/**
	 * Keyed by y axis index, so each axis title can be bound to its own cell.
	 */
	Map<Integer, Range2> ytitleRange = null;
	String[] depthOperations;
	/**
	 * The JSON blocks assembled by getChartOptions. clone(Workbook) deep-copies these by reparsing
	 * their text, except exporting.
	 */
	JSONObject credits, chart, title, subTitle, toolTip, legend, xAxis, exporting, plotOptions;
	private JSONObject filterOptions = null;
	/**
	 * Array of {seriesIndex, lineStyleType} objects. updateLineStyle keeps at most one entry per
	 * series index.
	 */
	JSONArray lineStyleUpdated;
	/**
	 * Symbols keyed "0", "1", and so on. getChartOptions maps these keys onto y axes when it
	 * builds the label formats.
	 */
	JSONObject currency;
	JSONArray yAxis;
	JSONArray series;
	private List<Range2> ranges;
	private List<Range2> pivotDataRange;
	String docId;

	/**
	 * Controls whether postProcessYAxisObjects only trims the axes once (DECREASE) or trims and
	 * grows them on every call (AUTO).
	 */
	enum yAxisType {
		AUTO,
		DECREASE
	}

	String colHeaders;
	private String xAxisSymbol = "";
	private String zAxisSymbol = "";
	private String secYAxisSymbol = "";
	private String previousSheetName = null;
	String chartTitle;
	private String dataLabel;

	/**
	 * Style mirror for this chart. The options constructor creates it,
	 * checkAndCreateChartPretiffyObject creates it lazily and Reset replaces it. Many getters and
	 * setters dereference it without a null check.
	 */
	ChartPrettify styleObj = null;

	public Chart() {
	}

	private JSONObject configureSeriesObjectWithAxis(JSONObject options) {
		// A missing "series" key gives null, and that null is written back under "series" below.
		JSONArray cseries = options.has("series") ? options.getJSONArray("series") : null;
		if (cseries != null && !cseries.isEmpty()) {
			for (int index = 0; index < cseries.length(); index++) {
				// When the flag is false the loop exits on its first pass, so no series gets a
				// yAxis binding. When it is true, series i is bound to axis i; for example, three
				// series get yAxis 0, 1 and 2.
				if (!isSingleYAxis()) {
					break;
				}
				cseries.getJSONObject(index).put("yAxis", index);
			}
		}
		options.put("series", cseries);
		return options;
	}

	private void decreaseYAxisBasedOnSeriesLength(int seriesLength) {
		// More series than axes with the flag set collapses to the first axis and clears the flag.
		// For example, one axis and three series keeps axis 0 and the flag becomes false.
		if (yAxis.length() < seriesLength && isSingleYAxis) {
			JSONObject yAxisObj = yAxis.getJSONObject(0);
			yAxis = new JSONArray();
			yAxis.put(yAxisObj);
			setisSingleYAxis(false);
			return;
		}
		// Extra axes beyond the series count are cut off. For example, three axes and two series
		// keeps axes 0 and 1, and then the flag becomes true because 2 > 1.
		if (yAxis.length() > seriesLength) {
			yAxis = JSONArray.fromArray(Arrays.copyOfRange(yAxis.toArray(), 0, seriesLength));
		}
		setisSingleYAxis(yAxis.length() > 1);
	}

	private void deleteOrphanedYAxis() {
		// Only a pair of axes on a non-combo chart is collapsed to its first axis. Combo charts
		// keep both axes.
		if (isSingleYAxis && this.yAxis != null) {
			if (this.yAxis.length() == 2 && !majorType.equals("COMBOCHART")) {
				JSONObject yc = this.yAxis.getJSONObject(0);
				this.yAxis = new JSONArray();
				this.yAxis.put(yc);
				setisSingleYAxis(false);
			}
		}
	}

	public static String encloseSheetNameWithApostrophe(String range) {
		// A range without a dot is returned unchanged. Otherwise the first token (the sheet part)
		// goes through CellReferenceUtils.quoteSheetName unless it already starts and ends with an
		// apostrophe; for example, "'Q1'.A1" is returned as is.
		if (range.contains(".")) {
			StringTokenizer tokenizer = new StringTokenizer(range, ".");
			String sName = null, cellRange = null;
			int i = 0;
			while (tokenizer.hasMoreTokens()) {
				if (i == 0) {
					sName = tokenizer.nextToken();
					if (sName!=null && !(sName.endsWith("'") && sName.startsWith("'"))) {
						sName = CellReferenceUtils.quoteSheetName(sName);
					}
				} else {
					cellRange = tokenizer.nextToken();
				}
				i++;
			}
			range = sName + "." + cellRange;
		}
		return range;
	}

	private int getAlreadyExistingLineStyleIndex(int seriesIndex) {
		// A linear search by series index. It returns -1 when no entry exists, which tells
		// updateLineStyle to append a new entry.
		for (int index = 0; index < lineStyleUpdated.length(); index++) {
			if (seriesIndex == lineStyleUpdated.getJSONObject(index).getInt("seriesIndex")) {
				return index;
			}
		}
		return -1;
	}

	private JSONObject getDataLabelsJSON(JSONObject options) {
		JSONObject json = new JSONObject();
		boolean enableDataLabels = false;
		String position = options.has("lf") ? options.getString("lf") : null;
		// Labels are enabled for any non-empty "lf" value other than "N" (case-insensitive). The
		// branches below only log, so every code gives the same {enabled:true} output, including
		// codes the branches do not list.
		if (position != null && !"".equals(position) && !"N".equalsIgnoreCase(position)) {
			if ("V".equalsIgnoreCase(position)) {
				LOGGER.log(Level.INFO, ">>>> [CHART] LABEL>>>>>");
			} else if ("L".equalsIgnoreCase(position)) {
				LOGGER.log(Level.INFO, ">>>>>>> [CHART] LABEL>>>>>");
			} else if ("P".equalsIgnoreCase(position)) {
				LOGGER.log(Level.INFO, ">>>>>>> [CHART] LABEL>>>>>");
			} else if ("L_P".equalsIgnoreCase(position)) {
				LOGGER.log(Level.INFO, ">>>>>>> [CHART] LABEL>>>>>");
			} else if ("S".equalsIgnoreCase(position)) {
				LOGGER.log(Level.INFO, ">>>>>>> [CHART] LABEL>>>>>");
			} else if ("S_V".equalsIgnoreCase(position)) {
				LOGGER.log(Level.INFO, ">>>>>>> [CHART] LABEL>>>>>");
			} else if ("L_V".equalsIgnoreCase(position)) {
				LOGGER.log(Level.INFO, ">>>>>>> [CHART] LABEL>>>>>");
			} else if ("S_P".equalsIgnoreCase(position)) {
				LOGGER.log(Level.INFO, ">>>>>>> [CHART] LABEL>>>>>");
			} else if ("V_P".equalsIgnoreCase(position)) {
				LOGGER.log(Level.INFO, ">>>>>>> [CHART] LABEL>>>>>");
			}
			enableDataLabels = true;
		}
		json.put("enabled", enableDataLabels);
		return json;
	}

	private JSONObject getLabelMarkerJSON(JSONObject options) {
		// Produces {enabled:false} only when "isMarker" is explicitly false. Otherwise it returns
		// null, and setPlotOptions stores that null as the type's marker entry.
		boolean enable = options.has("isMarker") ? options.getBoolean("isMarker") : true;
		if (!enable) {
			JSONObject json = new JSONObject();
			json.put("enabled", enable);
			return json;
		} else {
			return null;
		}
	}

	private String getPlotLineColor(int axisIndex, int index, String customFor) {
		String color = "";
		// Returns "" when there is no style object or no stored style for this key and axis.
		// getPlotLinesJson treats "" as no override.
		if (styleObj != null && styleObj.isStylesAvailableFor(customFor, String.valueOf(axisIndex), true)) {
			color = styleObj.getStylesFor(customFor, String.valueOf(axisIndex), String.valueOf(index), true);
		}
		return color;
	}

	private String getPlotLineStyle(int axisIndex, int index, String customFor) {
		String style = "";
		if (styleObj != null && styleObj.isStylesAvailableFor(customFor, String.valueOf(axisIndex), true)) {
			style = styleObj.getStylesFor(customFor, String.valueOf(axisIndex), String.valueOf(index), true);
		}
		return style;
	}

	private JSONObject getPlotLineTitleJson(String labelText, String color, String fontSize, String fontstyle, String fontWeight) {
		// Each null argument gets a default: colour #4d4d4d, size 12px, and normal font style and
		// weight.
		JSONObject labelStyleObj = new JSONObject().put("color", ((color == null) ? "#4d4d4d" : color))
			.put("fontSize", ((fontSize == null) ? "12px" : fontSize));
		if (fontstyle != null) {
			labelStyleObj = labelStyleObj.put("fontStyle", fontstyle);
		} else {
			labelStyleObj = labelStyleObj.put("fontStyle", "normal");
		}
		if (fontWeight != null) {
			labelStyleObj = labelStyleObj.put("fontWeight", fontWeight);
		} else {
			labelStyleObj = labelStyleObj.put("fontWeight", "normal");
		}
		return labelStyleObj;
	}

	private JSONObject getPlotLineTitleStyle(int axisIndex, int index, String customFor) {
		JSONObject style = new JSONObject();
		// Without stored styles this is an empty object, which getPlotLinesJson tests with isEmpty
		// to fall back to the label style in the options.
		if (styleObj != null && styleObj.isStylesAvailableFor(customFor, String.valueOf(axisIndex), true)) {
			style = new JSONObject(styleObj.getStylesFor(customFor, String.valueOf(axisIndex), String.valueOf(index), true));
		}
		return style;
	}

	private JSONArray getPlotLinesJson(JSONArray plotLines, String value, int axisIndex, int index, boolean isYAxis, JSONObject plOptions) {
		String titleText = "";
		// Colour priority: first the stored style for this axis and line ("plotLine" or
		// "xplotLine"), then the "color" in plOptions, then a fixed colour.
		String plColor = getPlotLineColor(axisIndex, index, isYAxis ? "plotLine" : "xplotLine");
		String plotLineStyle = plOptions != null && plOptions.has("dashStyle") ? plOptions.getString("dashStyle") : "";
		titleText = plOptions != null && plOptions.has("label") && plOptions.getJSONObject("label").has("text") ?
			plOptions.getJSONObject("label").getString("text") : "";
		if (plColor.isEmpty()) {
			plColor = plOptions != null && plOptions.has("color") ? plOptions.getString("color") : "";
		}
		if (plColor.isEmpty()) {
			// The fixed colour cycles with the axis index. For example, axisIndex 4 gives 4 % 3 =
			// 1 and picks the second colour.
			int sampleColorValue = axisIndex % 3;
			if (sampleColorValue == 0) { 
				plColor = "#FF0000"; 
			} else if (sampleColorValue == 1) { 
				plColor = "#00FF00"; 
			} else {
				plColor = "#0000FF"; 
			}
		}
		JSONObject plObj = new JSONObject();
		plObj.put("value", value);
		plObj.put("width", 2);
		plObj.put("color", plColor);
		plObj.put("isPlColorChanged", false);

		String plotLineCustomKey = (isYAxis ? "plotLineStyle" : "xplotLineStyle");
		// Dash style priority: first plOptions, then the stored style under the plotLineStyle key,
		// then "ShortDash" when both are empty or null.
		plotLineStyle = plotLineStyle.isEmpty() ? getPlotLineStyle(axisIndex, index, plotLineCustomKey) : plotLineStyle;
		plotLineStyle = plotLineStyle == null || plotLineStyle.isEmpty() ? "ShortDash" : plotLineStyle;

		String plotLineTitleCustomKey = isYAxis ? "plotLineTitleText" : "xplotLineTitleText";
		// The stored title text is read through getPlotLineStyle with the title key, so the title
		// comes from the same per-axis, per-line store as the colour.
		titleText = titleText.isEmpty() ? getPlotLineStyle(axisIndex, index, plotLineTitleCustomKey) : titleText;
		plObj.put("dashStyle", plotLineStyle);
		if (isYAxis) {
			plObj.put("id", "plot-line" + axisIndex + "_" + index);
		} else {
			plObj.put("id", "xplot-line" + axisIndex + "_" + index);
		}
		String labelStyleCustomKey = isYAxis ? "plotLineTitle" : "xplotLineTitle";
		JSONObject labelStyle = getPlotLineTitleStyle(axisIndex, index, labelStyleCustomKey);
		// Label style priority: first the stored style, then plOptions.label.style, then an empty
		// object.
		labelStyle = labelStyle.isEmpty() ? plOptions != null && plOptions.has("label") && plOptions.getJSONObject("label").has("style") ?
			plOptions.getJSONObject("label").getJSONObject("style") : new JSONObject() : labelStyle;

		plObj.put("label", new JSONObject());
		plObj.getJSONObject("label").put("text", titleText);
		plObj.getJSONObject("label").put("style", labelStyle);
		if (isYAxis) {
			plObj.put("zIndex", 6);
		} else {
			plObj.put("zIndex", 4);
		}

		// A null array starts a new one, so callers can pass null for a single line or the array
		// built so far to accumulate lines.
		if (plotLines == null) {
			plotLines = new JSONArray();
		}
		plotLines.put(plObj);
		return plotLines;
	}

	public static List<Range2> getRangesFromString(Worksheet sheet, String rangeAsString) {
		// Each ';'-separated part is parsed on its own. Parts that fail to parse or name a missing
		// sheet are dropped, so the list can be shorter than the number of parts, or empty.
		StringTokenizer rangeTokenizer = new StringTokenizer(rangeAsString, ";");
		Workbook workbook = sheet.getWorkbook();
		List<Range2> rangeList = new ArrayList<Range2>();
		while (rangeTokenizer.hasMoreTokens()) {
			Range2 range = null;
			// An address for row 0, column 0 of the given sheet, passed as the base when a
			// reference is parsed.
			String baseCellRange = CellReferenceUtils.formatAddressOnSheet(sheet, 0, 0, true, false, false);
			String rangeString = rangeTokenizer.nextToken();
			LOGGER.log(Level.INFO, "[CHART] Going to Generate Range from String {0} with baseCellRange {1}", new Object[] { rangeString,
				baseCellRange });
			rangeString = encloseSheetNameWithApostrophe(rangeString);
			// Named ranges take priority over cell references. createListRange builds the range
			// relative to row 0, column 0 of the sheet.
			NamedFormulaRange namedRange = workbook.findNamedRange(rangeString);
			// On success this holds the whole range string, not just the sheet name, and that
			// string is what Range2 parses below.
			String validSheetName = isRangeContainValidSheetName(workbook, rangeString);
			if (namedRange == null && null != validSheetName) {
				try {
					// An InvalidRangeException here is only logged, and the part is skipped.
					range = new Range2(workbook, validSheetName, baseCellRange, CellReference.ReferenceMode.A1, false);
				} catch (InvalidRangeException e) {
					LOGGER.log(Level.INFO, "Invalid Data Range {0}", e);
					range = null;
				}

			} else if (namedRange != null) {
				range = NamedFormulaRange.createListRange(namedRange, sheet, 0, 0);
			}
			if (range != null) {
				rangeList.add(range);
			}
		}
		return rangeList;
	}

	private JSONObject getSeriesJSON(JSONObject options) {
		String dashStyle = options.has("lineStyle") ? options.getString("lineStyle") : "";
		boolean animation = options.has("animation") ? options.getBoolean("animation") : true;
		JSONObject json = new JSONObject();
		// An empty dash style is stored when "lineStyle" is absent, and animation defaults to
		// true.
		json.put("dashStyle", dashStyle);
		json.put("animation", animation);
		json.put("turboThreshold", 0);
		return json;
	}

	private JSONObject getXAxisLabelsJson(JSONObject options) {
		JSONObject labelObj = new JSONObject();
		labelObj.put("enabled", options.has("xLabel") ? options.getBoolean("xLabel") : true);
		// Rotation stays null unless "slant" is given.
		labelObj.put("rotation", options.has("slant") ? options.getInt("slant") : null);
		// staggerLines is set only for values above 1. For example, sline 1 stores null and sline
		// 3 stores 3.
		labelObj.put("staggerLines", (options.has("sline") && options.getInt("sline") > 1) ? options.getInt("sline") : null);
		labelObj.put("overflow", false);
		// Stored x label styles replace the default grey 12px style entirely.
		if (styleObj != null && styleObj.isStylesAvailableFor("xAxisLabels", null, false)) {
			labelObj.put("style", new JSONObject(styleObj.getStylesFor("xAxisLabels", null, false)));
		} else {
			labelObj.put("style", new JSONObject().put("color", "#4d4d4d").put("fontSize", "12px"));
		}
		return labelObj;
	}

	private JSONObject getYAxisLabelsJson(boolean enable, int index) {
		JSONObject labelObj = new JSONObject();
		labelObj.put("enabled", enable);
		// Styles are looked up per axis index. The isAxisDirty flag is added only on the default
		// path and only for multi-axis chart types; updateYAXISLabelStyle later tests for that
		// key.
		if (styleObj != null && styleObj.isStylesAvailableFor("yAxisLabels", String.valueOf(index), true)) {
			labelObj.put("style", new JSONObject(styleObj.getStylesFor("yAxisLabels", String.valueOf(index), true)));
		} else {
			if (multiAxisCharts.contains(getMajorType())) {
				labelObj.put("isAxisDirty", false);
			}
			labelObj.put("style", new JSONObject().put("color", "#4d4d4d").put("fontSize", "12px"));
		}
		return labelObj;
	}

	public static String isRangeContainValidSheetName(Workbook workbook, String rangeString) {
		// A string without a dot is returned unchanged with no sheet check. With a dot, the first
		// token has one pair of surrounding apostrophes stripped and must name an existing sheet,
		// or null is returned.
		if (rangeString.contains(".")) {
			StringTokenizer strAxis = new StringTokenizer(rangeString, ".");
			String validRangeForName = null;
			if (strAxis.hasMoreTokens()) {
				validRangeForName = strAxis.nextToken();
				if (validRangeForName.startsWith("'") && validRangeForName.endsWith("'")) {
					validRangeForName = validRangeForName.substring(1, validRangeForName.length() - 1);
				}
				Worksheet sheet = workbook.getSheetByName(validRangeForName);
				if (sheet == null) {
					LOGGER.log(Level.INFO, "[CHART] Range Contains Invalid Sheet Name or Delete Sheet Name {0}", new Object[] { rangeString });
					return null;
				}
			}
		}
		return rangeString;
	}

	private void removeUnwantedNullValuesFromTitle() {
		if (yAxis != null) {
			// Starts at index 1, so a "null" title text on the first axis is left as it is.
			for (int index = 1; index < yAxis.length(); index++) {
				if (yAxis.getJSONObject(index).has("title") && yAxis.getJSONObject(index).getJSONObject("title").has("text") && 
					yAxis.getJSONObject(index).getJSONObject("title").getString("text").equals("null")) {
					yAxis.getJSONObject(index).getJSONObject("title").put("text", "");
				}
			}
		}
	}

	public static void updateChartRange(Worksheet selectedSheet, Range2 sourceRange, Range2 targetRange, String sourceSheet,
		String targetSheet, boolean isCut) throws InvalidRangeException {
		Workbook workbook = selectedSheet.getWorkbook();
		Worksheet sheet = null;
		// For a cut, source and target are swapped and the sheet comes from sourceSheet; for a
		// copy, the sheet comes from targetSheet. That sheet's name is then compared with each
		// chart range's sheet name in isRangeAffected.
		if (isCut) {
			sheet = selectedSheet.getWorkbook().getSheetByRef(sourceSheet);
			Range2 iswapRange = sourceRange;
			sourceRange = targetRange;
			targetRange = iswapRange;
		} else {
			sheet = selectedSheet.getWorkbook().getSheetByRef(targetSheet);
		}
		if (workbook != null) {
			Map<String, Map<String, com.zoho.sheet.chart.Chart>> wcharts = workbook.getChartMap();
			if (wcharts != null) {
				// Visits every chart on every sheet. A chart whose range was rewritten by
				// isRangeAffected is marked modified so it is saved and regenerated.
				for (Worksheet ws : workbook.getSheets()) {
					com.zoho.sheet.chart.Chart sc = null;
					Map<String, com.zoho.sheet.chart.Chart> charts = wcharts.get(ws.getSheetKey());
					if (charts != null) {
						Iterator<com.zoho.sheet.chart.Chart> it = charts.values().iterator();
						while (it.hasNext()) {
							sc = it.next();
							if (sc.isRangeAffected(sc, sourceRange, targetRange, sheet)) {
								sc.setModified(true);
							}

						}
					}
				}
			}

		}
	}

	private void updateColumnIndex(int direction) {
		// direction is added to the parsed value. For example, sCol "4" with direction -2 becomes
		// "2".
		sCol = String.valueOf(Integer.parseInt(sCol) + direction);
	}
	private void updateRowIndex(int direction) {
		sRow = String.valueOf(Integer.parseInt(sRow) + direction);
	}

	private boolean validateDataLabelsAgainstChartType(String label, String type) {
		// Only the listed codes pass for other charts. Pie and doughnut types accept any label,
		// and setDataLabel replaces a rejected label with "V".
		return "N".equalsIgnoreCase(label) || "V".equalsIgnoreCase(label) || "L".equalsIgnoreCase(label) || "S".equalsIgnoreCase(label) || "L_S"
			.equalsIgnoreCase(label) || "S_V".equalsIgnoreCase(label) || type.contains("PIE") || type.contains("DOUGHNUT");
	}

	private String validateSheetName(Workbook workbook, String rangesAsString) {
		// Every part is checked, but only the result for the last part is returned. For example,
		// "S.A1;Bad.B1" returns null when sheet Bad does not exist.
		String[] rangesAsArray = rangesAsString.split(";");
		String validatedSheetName = null;
		if (rangesAsArray != null) {
			for (String range : rangesAsArray) {
				validatedSheetName = isValidRange(workbook, range);
			}
		}
		return validatedSheetName;
	}

	/**
	 * <h1>Reset()</h1>
	 * <b>Note:</b>flush the chart design obj and create a new chart design obj
	 */
	public void Reset() {
		// The new style object is reset against this chart before use.
		styleObj = new ChartPrettify();
		styleObj.reset(this);
	}

	/**
	 * <h1>addPlotLines</h1>
	 * <b>Note:</b> puts a plot line at plIndex of the given y axis, or removes the plot line at plIndex when no plValue is given
	 */
	public void addPlotLines(JSONObject options) {
		// A null plValue means the call removes a line rather than adding one.
		String plValue = options.has("plValue") ? options.getString("plValue") : null;
		boolean isYAxis = options.has("isYAxis") ? options.getBoolean("isYAxis") : false;
		int index = options.has("index") ? options.getInt("index") : -1;
		// An empty "plIndex" counts as missing (-1).
		int plotLineIndex = options.has("plIndex") && !options.get("plIndex").equals("") ? options.getInt("plIndex") : -1;
		JSONObject plotLine = null;
		// Only y axes are handled, and only with an explicit axis index. Any other request leaves
		// the chart unchanged.
		if (isYAxis && index != -1) {
			JSONObject yAxis = this.yAxis.getJSONObject(index);
			if (plValue != null) {
				if (plotLineIndex != -1) {
					JSONArray plotLines = getPlotLinesJson(null, plValue, index, plotLineIndex, isYAxis, null);
					plotLine = plotLines.length() > 0 ? plotLines.getJSONObject(0) : null;
				} else {
					// Without a plIndex the new line goes at the end. For example, an axis with 2
					// lines uses index 2, so the id becomes "plot-line<axis>_2".
					plotLineIndex = yAxis.has("plotLines") ? yAxis.getJSONArray("plotLines").length() : 0;
					JSONArray plotLines = getPlotLinesJson(null, plValue, index, plotLineIndex, isYAxis, null);
					plotLine = plotLines.length() > 0 ? plotLines.getJSONObject(0) : null;
				}
				if (yAxis.has("plotLines")) {
					// put(index, value) replaces the line at plotLineIndex, so a given plIndex
					// overwrites that line and the computed end index appends.
					yAxis.getJSONArray("plotLines").put(plotLineIndex, plotLine);
				} else {
					JSONArray plotLines = new JSONArray();
					plotLines.put(plotLine);
					yAxis.put("plotLines", plotLines);
				}
			} else {
				if (plotLineIndex != -1 && yAxis.has("plotLines")) {
					JSONArray plotLines = yAxis.getJSONArray("plotLines");
					JSONArray updatedPlotLines = new JSONArray();
					// Removal rebuilds the array without the line at plotLineIndex, so later lines
					// move down one position. Their ids keep their old index numbers.
					for (int plIndex = 0; plIndex < plotLines.length(); plIndex++) {
						if (plIndex != plotLineIndex) {
							updatedPlotLines.put(plotLines.getJSONObject(plIndex));
						}
					}
					yAxis.put("plotLines", updatedPlotLines);
				}
			}
		}
	}

	public JSONObject applyAdvanceRangeOptions(Worksheet selectedSheet, JSONObject options) throws InvalidRangeException {
		Workbook workbook = selectedSheet.getWorkbook();
		String titleRange = "";
		String subTitleRange = "";
		String xTitleRange = "";
		String yTitleRange = "";
		// For each title, the stored cell reference in "cellRef" is preferred over the current
		// text. The text may itself be a reference such as "Sheet1.A1".
		if (options.has("cellRef") && options.getJSONObject("cellRef").has("titleRange")) {
			titleRange = options.getJSONObject("cellRef").getString("titleRange");
		} else if (options.has("title") && options.getJSONObject("title").has("text")) {
			titleRange = options.getJSONObject("title").getString("text");
		}
		if (options.has("cellRef") && options.getJSONObject("cellRef").has("subtitleRange")) {
			subTitleRange = options.getJSONObject("cellRef").getString("subtitleRange");
		} else if (options.has("subtitle")) {
			subTitleRange = options.getJSONObject("subtitle").getString("text");
		}
		if (options.has("cellRef") && options.getJSONObject("cellRef").has("xtitleRange")) {
			xTitleRange = options.getJSONObject("cellRef").getString("xtitleRange");
		} else if (options.has("xAxis")) {
			xTitleRange = options.getJSONObject("xAxis").getJSONObject("title").getString("text");
		}
		// Uses the stored y axes, so yAxis must be non-null. The options' "yAxis" array must have
		// at least this many entries for the writes below.
		int noOfAxis = getNoOfAxis();
		// Only a valid single-cell reference is bound. The title then records the range and the
		// text is replaced by the cell's content through setRangeValue.
		String validSheetName = isValidRange(workbook, titleRange);
		if (validSheetName != null) {
			titleRange = encloseSheetNameWithApostrophe(titleRange);
			Worksheet sheet = workbook.getSheetByName(validSheetName);
			String baseCellRange = CellReferenceUtils.formatAddressOnSheet(selectedSheet, 0, 0, true, false, false);
			Range2 range = new Range2(workbook, titleRange, baseCellRange, CellReference.ReferenceMode.A1, false);
			setRangeTitle(range, sheet.getName());
			options.getJSONObject("title").put("text", setRangeValue(sheet, range));
		}
		validSheetName = isValidRange(workbook, subTitleRange);
		if (validSheetName != null) {
			subTitleRange = encloseSheetNameWithApostrophe(subTitleRange);
			Worksheet sheet = workbook.getSheetByName(validSheetName);
			String baseCellRange = CellReferenceUtils.formatAddressOnSheet(selectedSheet, 0, 0, true, false, false);
			Range2 range = new Range2(workbook, subTitleRange, baseCellRange, CellReference.ReferenceMode.A1, false);
			setRangesubTitle(range, sheet.getName());
			options.getJSONObject("subtitle").put("text", setRangeValue(sheet, range));
		}
		validSheetName = isValidRange(workbook, xTitleRange);
		if (validSheetName != null) {
			xTitleRange = encloseSheetNameWithApostrophe(xTitleRange);
			Worksheet sheet = workbook.getSheetByName(validSheetName);
			String baseCellRange = CellReferenceUtils.formatAddressOnSheet(selectedSheet, 0, 0, true, false, false);
			Range2 range = new Range2(workbook, xTitleRange, baseCellRange, CellReference.ReferenceMode.A1, false);
			setXRangeTitle(range, sheet.getName());
			options.getJSONObject("xAxis").getJSONObject("title").put("text", setRangeValue(sheet, range));
		}
		// With the flag set each axis is resolved on its own. The order is: ytitleRangeN, then the
		// shared ytitleRange or yRightTitle, then that axis's own title text.
		if (isSingleYAxis()) {
			for (int index = 0; index < noOfAxis; index++) {
				yTitleRange = "";
				if (options.has("cellRef") && options.getJSONObject("cellRef").has(("ytitleRange" + index))) {
					yTitleRange = options.getJSONObject("cellRef").getString(("ytitleRange" + index));
				}
				if (yTitleRange.equals("")) {
					// The shared keys are not indexed, so one of them, when present, applies to
					// every axis that lacks its own ytitleRangeN.
					if (options.has("cellRef") && options.getJSONObject("cellRef").has("ytitleRange")) {
						yTitleRange = options.getJSONObject("cellRef").getString("ytitleRange");
					} else if (options.has("cellRef") && options.getJSONObject("cellRef").has("yRightTitle")) {
						yTitleRange = options.getJSONObject("cellRef").getString("yRightTitle");
					} else {
						yTitleRange = "";
					}
					if (yTitleRange.equals("")) {
						if (options.has("yAxis") && index < options.getJSONArray("yAxis").length()) {
							yTitleRange = options.getJSONArray("yAxis").getJSONObject(index).getJSONObject("title").getString("text");
						} else {
							yTitleRange = "";
						}
					}
				}
				validSheetName = isValidRange(workbook, yTitleRange);
				if (validSheetName != null) {
					yTitleRange = encloseSheetNameWithApostrophe(yTitleRange);
					Worksheet sheet = workbook.getSheetByName(validSheetName);
					String baseCellRange = CellReferenceUtils.formatAddressOnSheet(selectedSheet, 0, 0, true, false, false);
					Range2 range = new Range2(workbook, yTitleRange, baseCellRange, CellReference.ReferenceMode.A1, false);
					setYRangeTitle(range, sheet.getName(), index);
					options.getJSONArray("yAxis").getJSONObject(index).getJSONObject("title").put("text", setRangeValue(sheet, range));
				}
			}
		} else {
			// Otherwise only axis 0 is resolved, with the same order of keys.
			if (options.has("cellRef") && options.getJSONObject("cellRef").has(("ytitleRange" + 0))) {
				yTitleRange = options.getJSONObject("cellRef").getString(("ytitleRange" + 0));
			}
			if (yTitleRange.equals("")) {
				if (options.has("cellRef") && options.getJSONObject("cellRef").has("ytitleRange")) {
					yTitleRange = options.getJSONObject("cellRef").getString("ytitleRange");
				} else if (options.has("cellRef") && options.getJSONObject("cellRef").has("yRightTitle")) {
					yTitleRange = options.getJSONObject("cellRef").getString("yRightTitle");
				} else if (options.has("yAxis")) {
					yTitleRange = options.getJSONArray("yAxis").getJSONObject(0).getJSONObject("title").getString("text");
				}
			}
			validSheetName = isValidRange(workbook, yTitleRange);
			if (validSheetName != null) {
				yTitleRange = encloseSheetNameWithApostrophe(yTitleRange);
				Worksheet sheet = workbook.getSheetByName(validSheetName);
				String baseCellRange = CellReferenceUtils.formatAddressOnSheet(selectedSheet, 0, 0, true, false, false);
				Range2 range = new Range2(workbook, yTitleRange, baseCellRange, CellReference.ReferenceMode.A1, false);
				setYRangeTitle(range, sheet.getName(), 0);
				options.getJSONArray("yAxis").getJSONObject(0).getJSONObject("title").put("text", setRangeValue(sheet, range));
			}
		}
		return options;
	}

	public final ChartPrettify checkAndCreateChartPretiffyObject() {
		// Lazily creates the style object so callers such as getStylesObject and
		// constructChartStyleOptions always get a non-null one.
		if (styleObj == null) {
			styleObj = new ChartPrettify();
		}
		return styleObj;
	}

	public boolean checkAndExpandChartRange(Cell cell, boolean isInvoked) {
		boolean result = false;
		LOGGER.info("[VIRTUAL_CHART]>>>>>>>>>>> Expanding chart case ");
		// Does nothing unless auto-expand is on. Each range already containing the cell counts as
		// a hit without changing.
		if (isAutoExpand()) {
			int numRanges = ranges.size();
			for (int index = 0; index < numRanges; index++) {
				Range2 range = ranges.get(index);
				if (range != null) {
					if (!range.containsCell(cell)) {
						// The range is first grown by one row below. For example, rows 0–4 become
						// rows 0–5, which takes in a cell in row 5 within the range's columns.
						Range2 extendedRange = new Range2(range.getSheet(), range.getStartRow(), range.getStartColumn(), range.getEndRow() + 1,
							range.getEndColumn());
						if (extendedRange.containsCell(cell)) {
							// Remove then add at the same index keeps the range order, which
							// series building may depend on.
							ranges.remove(index);
							ranges.add(index, extendedRange);
							setModified(true);
						} else if (!isInvoked) {
							continue;
						} else {
							extendedRange = new Range2(range.getSheet(), range.getStartRow(), range.getStartColumn(), range.getEndRow(),
								range.getEndColumn() + 1);
							if (extendedRange.containsCell(cell)) {
								ranges.remove(index);
								ranges.add(index, extendedRange);
								setModified(true);
							} else {
								continue;
							}
						}
					}
					result = true;
				}
			}
		}
		LOGGER.log(Level.INFO, "[VIRTUAL_CHART]>>>>>>>>>>> Expanding chart case return value {0}", result);
		return result;
	}

	public Chart clone(Workbook workbook) {
		try {
			// super.clone is shallow, so fields not rebuilt below (exporting, currency, rangeJSON,
			// lineStyleUpdated, depthHeaders, filterColumn, pivotDataRange and the arrays) are
			// shared with the source chart.
			Chart chart = (Chart) super.clone();
			// JSON blocks are copied by reparsing their text, so later edits on the clone do not
			// reach the original.
			if (this.chart != null) {
				chart.chart = new JSONObject(this.chart.toString());
			}
			if (this.credits != null) {
				chart.credits = new JSONObject(this.credits.toString());
			}
			if (this.title != null) {
				chart.title = new JSONObject(this.title.toString());
			}
			if (this.subTitle != null) {
				chart.subTitle = new JSONObject(this.subTitle.toString());
			}
			if (this.toolTip != null) {
				chart.toolTip = new JSONObject(this.toolTip.toString());
			}
			if (this.plotOptions != null) {
				chart.plotOptions = new JSONObject(this.plotOptions.toString());
			}
			if (this.legend != null) {
				chart.legend = new JSONObject(this.legend.toString());
			}
			if (this.xAxis != null) {
				chart.xAxis = new JSONObject(this.xAxis.toString());
			}
			if (this.yAxis != null) {
				chart.yAxis = new JSONArray(this.yAxis.toString());
			}
			if (this.series != null) {
				chart.series = new JSONArray(this.series.toString());
			}
			// Ranges are rebuilt on the sheet with the same key in the given workbook. This ties
			// the clone to that workbook, which must contain those sheets.
			if (this.ranges != null) {
				chart.ranges = new ArrayList<Range2>();
				for (Range2 range : this.ranges) {
					chart.ranges.add(new Range2((workbook.getSheetByRef(range.getSheet().getSheetKey())), range.getStartRow(), range.getStartColumn(),
						range.getEndRow(), range.getEndColumn()));
				}
			}
			if (this.titleRange != null) {
				chart.titleRange = new Range2((workbook.getSheetByRef(this.titleRange.getSheet().getSheetKey())), this.titleRange.getStartRow(),
					this.titleRange.getStartColumn(), this.titleRange.getEndRow(), this.titleRange.getEndColumn());
			}
			if (this.subtitleRange != null) {
				chart.subtitleRange = new Range2((workbook.getSheetByRef(this.subtitleRange.getSheet().getSheetKey())), this.subtitleRange.getStartRow(),
					this.subtitleRange.getStartColumn(), this.subtitleRange.getEndRow(), this.subtitleRange.getEndColumn());
			}
			if (this.xtitleRange != null) {
				chart.xtitleRange = new Range2((workbook.getSheetByRef(this.xtitleRange.getSheet().getSheetKey())), this.xtitleRange.getStartRow(),
					this.xtitleRange.getStartColumn(), this.xtitleRange.getEndRow(), this.xtitleRange.getEndColumn());
			}
			if (this.ytitleRange != null) {
				chart.ytitleRange = new HashMap<Integer, Range2>();
				for (Integer index : this.ytitleRange.keySet()) {
					if (this.ytitleRange.get(index) != null) {
						chart.ytitleRange.put(index, new Range2(workbook.getSheetByRef(this.ytitleRange.get(index).getSheet().getSheetKey()),
							this.ytitleRange.get(index).getStartRow(), this.ytitleRange.get(index).getStartColumn(), this.ytitleRange.get(index)
							.getEndRow(), this.ytitleRange.get(index).getEndColumn()));
					}
				}
			}
			if (styleObj != null) {
				chart.styleObj = styleObj.clone();
			}
			return chart;
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Error while cloning", e);
			e.printStackTrace();
			return null;
		}
	}

	public void constructChartStyleOptions(JSONObject options) {
		checkAndCreateChartPretiffyObject();
		// styleObj is non-null here because of the call above.
		styleObj.constructChartPrettify(options);
	}

	/**
	 * <h1>createNewYAxisObject</h1>
	 * <b>Note:</b> builds a default y axis object; the grid line colours are taken from options when present
	 * 
	 * <h2>Parameter List</h2>
	 * <b> argIndex</b> position of the new axis, axes after the first are placed opposite
	 * <b> options</b> {@link JSONObject} axis to copy the grid line colours from, may be null
	 */
	public JSONObject createNewYAxisObject(int argIndex, JSONObject options) {
		// The labels always use the styles for axis 0, whatever argIndex is.
		JSONObject axisObj = new JSONObject();
		axisObj.put("title", getTitleJSON("", false, true));
		axisObj.put("labels", getYAxisLabelsJson(true, 0));
		axisObj.put("scaleFactor", 1);
		axisObj.put("prefix", "");
		axisObj.put("suffix", "");
		axisObj.put("nfCode", "DEFAULT");
		axisObj.put("minorTickInterval", 0);
		axisObj.put("gridLineWidth", 1);
		// Only the grid line colours are taken from options; every other property gets a fixed
		// default.
		axisObj.put("gridLineColor", (options != null && options.has("gridLineColor")) ? options.getString("gridLineColor") : "#dddddd");
		axisObj.put("minorGridLineColor", (options != null && options.has("minorGridLineColor")) ? options.getString("minorGridLineColor") :
			"rgba(221,221,221,0.5)");
		// For example, argIndex 0 stays on the normal side and argIndex 2 is placed opposite.
		axisObj.put("opposite", argIndex > 0 ? true : false);
		return axisObj;
	}

	public boolean evaluateDependency(Range2 source, Range2 rangeDependent) {
		// True when source lies wholly inside rangeDependent; sheets are not compared. For
		// example, rows 2–5 and columns 1–3 lie inside rows 0–9 and columns 0–4.
		return source.getStartColumn() >= rangeDependent.getStartColumn() && source.getEndColumn() <= rangeDependent.getEndColumn() &&
			(source.getStartRow() >= rangeDependent.getStartRow() && source.getEndRow() <= rangeDependent.getEndRow());
	}

	public String getAggregationOperation() {
		return aggreOperation;
	}

	public JSONObject getAppliedCustomization() {
		// The style object's modified flag is cleared before the applied customization is read.
		styleObj.setModified(false);
		return styleObj.getAppliedCustomization(this, styleObj);
	}

	public int getBinningType() {
		return binningType;
	}

	public String getCellValue(Worksheet sheet, Range2 range) {
		if (sheet != null) {
			// A null raw value gives the text "null" rather than "", and a null sheet gives "".
			// getRangeValue returns "" for both cases.
			return sheet.getOrCreateCell(range.getStartRow(), range.getStartColumn()).getValue().getRawValue() != null ? sheet.getOrCreateCell(
				range.getStartRow(), range.getStartColumn()).getValue().getRawValue().toString() : "null";
		}
		return "";
	}

	public String getChartBackgroundColor() {
		return styleObj.getBackgroundColor();
	}

	public String getChartId() {
		return chartId;
	}

	public JSONObject getChartObject() {
		return chart;
	}

	public JSONObject getChartOptions() {
		JSONObject json = new JSONObject();
		json.put("chart", chart);
		json.put("credits", credits);
		json.put("exporting", exporting);
		json.put("title", title);
		json.put("subtitle", subTitle);
		json.put("tooltip", toolTip);
		// When any currency value contains "%", the tooltip gets a "%" suffix and no prefix.
		// Otherwise entry "0" becomes the prefix. toolTip must be non-null on this path.
		if (currency != null && !currency.isEmpty()) {
			if (JSONArray.toList(currency.toJSONArray(currency.names())).contains("%")) {
				toolTip.put("valueSuffix", "%");
				toolTip.put("valuePrefix", "");
			} else {
				toolTip.put("valueSuffix", "");
				toolTip.put("valuePrefix", currency.get("0"));
			}
		} else {
			// An empty or missing currency object is replaced by {"0": ""}, so the loops below
			// always have an entry to read.
			currency = new JSONObject();
			currency.put("0", "");
		}
		if (xAxis != null) {
			json.put("xAxis", xAxis);
		}
		boolean countAggregation = false;
		// COUNT aggregation drops symbols from the axis formats. aggreOperation must be non-null
		// whenever aggregation is enabled.
		if (isAggregationReqd && aggreOperation.equals("COUNT")) {
			countAggregation = true;
		}
		if (yAxis != null && yAxis.length() > 0) {
			int length = getNoOfAxis();
			if (length > 1 && !majorType.contains("PARETO")) {
				// Extra currency entries are skipped from the front. For example, 3 entries and 2
				// axes start at index 1, so axis 0 uses key "1" and axis 1 uses key "2".
				int currencyIndex = ((currency.length() - yAxis.length()) > 0 ? currency.length() - yAxis.length() : 0);
				for (int yIndex = 0; yIndex < yAxis.length(); currencyIndex++, yIndex++) {
					String symbol = (currency.has(String.valueOf(currencyIndex)) && !currency.getString(String.valueOf(currencyIndex)).equals("null") ?
						currency.getString(String.valueOf(currencyIndex)) : "");
					String format = " {value:.f}%";
					if (symbol.contains("%") && !countAggregation) {
						format = " {value:.f}%";
					} else if (countAggregation) {
						format = " {value:,.f}";
					} else {
						// For example, symbol "$" gives "$ {value:,.f}". A symbol containing "%"
						// gives " {value:.f}%" instead.
						format = symbol + " {value:,.f}";
					}
					if (yAxis.getJSONObject(yIndex).has("labels")) {
						yAxis.getJSONObject(yIndex).getJSONObject("labels").put("format", format);
					}
				}
			} else {
				String symbol = "";
				// Single-axis (and Pareto) charts use the first non-empty symbol for axis 0.
				for (int i = 0; i < currency.length(); i++) {
					symbol = (currency.has(String.valueOf(i)) && !currency.getString(String.valueOf(i)).equals("null") ?
						currency.getString(String.valueOf(i)) : "");
					if (!symbol.isEmpty()) {
						break;
					}
				}
				String format = " {value:.f}%";
				if (symbol.contains("%") && !countAggregation) {
					format = " {value:.f}%";
				} else if (countAggregation) {
					format = " {value:,.f}";
				} else {
					format = symbol + " {value:,.f}";
				}
				if (yAxis.getJSONObject(0).has("labels")) {
					yAxis.getJSONObject(0).getJSONObject("labels").put("format", format);
				}
			}
			json.put("yAxis", yAxis);
		}
		json.put("legend", legend);
		// The marker setting is written into plotOptions.series on every call, so plotOptions must
		// contain a "series" object.
		if (marker) {
			JSONObject seriesMarkerObj = new JSONObject();
			seriesMarkerObj.put("enabled", true);
			plotOptions.getJSONObject("series").put("marker", seriesMarkerObj);
		} else {
			JSONObject seriesMarkerObj = new JSONObject();
			seriesMarkerObj.put("enabled", false);
			plotOptions.getJSONObject("series").put("marker", seriesMarkerObj);
		}
		json.put("plotOptions", plotOptions);
		json.put("series", series);
		json.put("colorOptions", styleObj.getColorObject().toString());
		json.put("cellRef", getRangeJSON());
		json.put("autoExpand", isAutoExpand());
		if (getType().equals("COMBOCHART")) {
			// Combo types are written as an object keyed "0", "1", and so on. For example, [COL,
			// XYLINE] gives {"0":"COL","1":"XYLINE"}.
			String[] cTypes = getComboChartTypes();
			if (cTypes != null) {
				List<String> comboChartTypes = Arrays.asList(cTypes);
				JSONObject comboChartTypesJson = new JSONObject();
				for (int i = 0; i < comboChartTypes.size(); i++) {
					comboChartTypesJson.put(String.valueOf(i), comboChartTypes.get(i));
				}
				json.put("comboChartTypes", comboChartTypesJson);
			}
		}
		json.put("lineStyles", getLineStyleForSeries());
		JSONObject aggregation = new JSONObject();
		aggregation.put("enabled", isAggregationEnabled());
		aggregation.put("type", getAggregationOperation());
		aggregation.put("colheaders", getColHeaders());
		aggregation.put("rowheaders", getRowHeaders());
		String depObj = null;
		// Depth operations are joined with commas, and the options constructor splits them on
		// commas again, so values must not contain commas.
		if (getDepthOperations() != null) {
			depObj = String.join(",", getDepthOperations());
		}
		if (depObj != null) {
			aggregation.put("dateOperations", depObj);
		}
		json.put("aggregation", aggregation);
		json.put("filter", getFilterOptions());
		return json;
	}

	public JSONObject getChartStyle() {
		return chart.getJSONObject("style");
	}

	public JSONObject getChartSubTitleObject() {
		return subTitle;
	}

	public String getChartTitle() {
		return chartTitle;
	}

	public JSONObject getChartTitleObject() {
		return title;
	}

	public String getChartTypeForPhantom(JSONObject options) {
		// Only an explicit true "isStockChart" gives "StockChart".
		if (options.has("isStockChart") && options.getBoolean("isStockChart")) {
			return "StockChart";
		} else {
			return "Chart";
		}
	}

	public String getColHeaders() {
		return colHeaders;
	}

	public JSONObject getColorObject() {
		return styleObj.getColorObject();
	}

	public String getCombineRange() {
		return combineRange;
	}

	public String[] getComboChartTypes() {
		return comboChartTypes;
	}

	public List<String> getComboChartTypesList(int seriesLength) {
		String[] cTypes = getComboChartTypes();
		List<String> cTypesList = null;
		if (cTypes != null) {
			cTypesList = new ArrayList<String>();
			for (int index = 0; index < cTypes.length; index++) {
				cTypesList.add(index, cTypes[index]);
			}
		}
		// The list is padded to seriesLength with "XYLINE". With no stored types it starts with
		// "COL". For example, seriesLength 3 with nothing stored gives [COL, XYLINE, XYLINE]. A
		// stored list longer than seriesLength is kept whole.
		if (cTypesList == null || cTypesList.size() < seriesLength) {
			if (cTypesList != null) {
				if (seriesLength - cTypesList.size() > 0) {
					for (int index = cTypesList.size(); index < seriesLength; index++) {
						cTypesList.add(index, "XYLINE");
					}
				}
			} else {
				cTypesList = new ArrayList<String>();
				cTypesList.add(0, "COL");
				for (int index = 1; index < seriesLength; index++) {
					cTypesList.add(index, "XYLINE");
				}
			}
		}
		// The padded list is stored back, so later calls see the filled-in types.
		setComboChartTypes(cTypesList.toArray(new String[] {}));
		return cTypesList;
	}

	public JSONObject getCurrencySymbol() {
		return currency;
	}

	public String getDataLabel() {
		return dataLabel;
	}

	public List<Range2> getDataRange() {
		// Pivot charts built by the options constructor leave ranges null, and this returns an
		// empty list for them.
		return ranges != null ? ranges : new ArrayList<Range2>();
	}

	public String[] getDepthOperations() {
		return depthOperations;
	}

	public String getDocumentId() {
		return docId;
	}

	public Range2 getFilterColumn() {
		return filterColumn;
	}

	public JSONObject getFilterOptions() {
		return filterOptions;
	}

	public String getHeight() {
		return height;
	}

	public boolean getIsFromExplore() {
		return isFromExplore;
	}

	public boolean getIsSaveRequired() {
		return isSaveRequired;
	}

	public String getLeft() {
		return left;
	}

	public JSONObject getLegend() {
		return legend;
	}

	public JSONObject getLegendItemStyleJson() {
		JSONObject legendStyle = new JSONObject();
		// Stored legend styles replace the default entirely; the default only sets a normal font
		// weight.
		if (styleObj != null && styleObj.isStylesAvailableFor("chartLegend", null, false)) {
			return new JSONObject(styleObj.getStylesFor("chartLegend", null, false));
		}
		legendStyle.put("fontWeight", "normal");
		return legendStyle;
	}

	public int getLegendPosition() {
		String layout = legend.has("layout") ? legend.getString("layout") : "";
		String align = legend.has("align") ? legend.getString("align") : "";
		String verticalAlign = legend.has("verticalAlign") ? legend.getString("verticalAlign") : "";
		// Hidden legends report 0. The other codes match the positions that setLegend builds, and
		// any unmatched layout reports 3. plotOptions must contain an entry for the current type.
		if ((plotOptions.getJSONObject(type).has("showInLegend") && !plotOptions.getJSONObject(type).getBoolean("showInLegend")) ||
			(this.legend.has("enabled") && !this.legend.getBoolean("enabled"))) {
			return 0;
		} else if ("horizontal".equals(layout) && "center".equals(align) && "bottom".equals(verticalAlign)) {
			return 1;
		} else if ("horizontal".equals(layout) && "center".equals(align) && "top".equals(verticalAlign)) {
			return 2;
		} else if ("vertical".equals(layout) && "right".equals(align) && "middle".equals(verticalAlign)) {
			return 3;
		} else if ("vertical".equals(layout) && "left".equals(align) && "middle".equals(verticalAlign)) {
			return 4;
		} else if ("vertical".equals(layout) && "right".equals(align) && "top".equals(verticalAlign)) {
			return 5;
		}
		return 3;
	}

	public JSONArray getLineStyleForSeries() {
		return lineStyleUpdated;
	}

	public String getMajorType() {
		return majorType;
	}

	public boolean getMarker() {
		return marker;
	}

	public String getName() {
		return name;
	}

	protected int getNoOfAxis() {
		// Requires yAxis to be non-null.
		return this.yAxis.length();
	}

	public List<Range2> getPivotDataRange() {
		return pivotDataRange;
	}

	public String getPivotId() {
		return pivotId;
	}

	public String getPlotBackgroundColor() {
		return styleObj.getPlotBackgroundColor();
	}

	public JSONObject getPosition() {
		JSONObject position = new JSONObject();
		position.put("sr", sRow != null ? sRow : 0);
		position.put("sc", sCol != null ? sCol : 0);
		position.put("srd", sRowDiff != null ? sRowDiff : 0);
		position.put("scd", sColDiff != null ? sColDiff : 0);
		position.put("left", left != null ? left : 0);
		position.put("top", top != null ? top : 0);
		return position;
	}

	public String getPreviousSheetName() {
		return previousSheetName;
	}

	public String getPublicChartName() {
		return publicChartName;
	}
	
	public String getRGBA(String rgba, String opacity) {
		StringTokenizer st = new StringTokenizer(rgba, ",");
		// The token count is checked before parsing. For example, "rgb(10,20,30)" with opacity
		// "0.5" gives the tokens "rgb(10", "20" and "30)", which produce "rgba(10,20,30,0.5)".
		// Input with a single token gives null.
		int substr = rgba.startsWith("rgb(") ? 3 : 4;
		if (st.countTokens() > 1) {
			String r = "rgba" + st.nextToken().substring(substr) + ",";
			String g = r + st.nextToken() + ",";
			String b = st.nextToken();
			return g + b.substring(0, b.length() - 1) + "," + opacity + ")";
		}
		return null;
	}

	private String getRGBAFromHex(String hex, String opacity) {
		// Only #rgb and #rrggbb pass. Any other string gives null.
		if (!hex.matches("#([0-9a-fA-F]{3}){1,2}")) {
			return null;
		}
		String h = hex.substring(1);
		// Short form is doubled digit by digit. For example, "#abc" becomes "aabbcc", which gives
		// rgba(170,187,204,<opacity>).
		if (h.length() == 3) {
			h = "" + h.charAt(0) + h.charAt(0) + h.charAt(1) + h.charAt(1) + h.charAt(2) + h.charAt(2);
		}
		int rgb = Integer.parseInt(h, 16);
		return "rgba(" + ((rgb >> 16) & 255) + "," + ((rgb >> 8) & 255) + "," + (rgb & 255) + "," + opacity + ")";
	}

	protected List<String> getRangeHeaderValues(Worksheet sheet) {
		// Each header is read from the sheet its own range belongs to, in list order. Without
		// headers the result is null, not an empty list.
		if (depthHeaders != null) {
			List<String> values = new ArrayList<String>();
			for (int index = 0; index < depthHeaders.size(); index++) {
				Range2 range = depthHeaders.get(index);
				values.add(getCellValue(range.getSheet(), range));
			}
			return values;
		}
		return null;
	}

	protected List<Range2> getRangeHeaders() {
		return depthHeaders;
	}

	public String getRangeJSON() {
		// Returns "{}" when rangeJSON is null.
		return rangeJSON != null ? rangeJSON.toString() : new JSONObject().toString();
	}

	public String getRangeValue(Worksheet sheet, Range2 range) {
		// Reads only the first cell of the range. A missing sheet or null raw value gives "".
		return (sheet != null && sheet.getOrCreateCell(range.getStartRow(), range.getStartColumn()).getValue().getRawValue() != null) ?
			sheet.getOrCreateCell(range.getStartRow(), range.getStartColumn()).getValue().getRawValue().toString() : "";
	}

	public String getRowHeaders() {
		return rowHeaders;
	}

	public String getSecYAxisSybol() {
		return secYAxisSymbol;
	}

	public String getSeries() {
		return seriesIn;
	}

	public String getSheetName() {
		return sheetName;
	}

	public JSONObject getSize() {
		JSONObject size = new JSONObject();
		size.put("wd", width);
		size.put("ht", height);
		return size;
	}

	public ChartPrettify getStylesObject() {
		return checkAndCreateChartPretiffyObject();
	}

	protected Range2 getSubtitleRange() {
		return subtitleRange;
	}

	public JSONObject getTitleJSON(String titleText, Boolean isBold, boolean axistitle) {
		JSONObject titleObj = new JSONObject();
		// The text is URL-decoded before storing, and HTML rendering is enabled.
		titleObj.put("text", Utility.urlDecode(titleText));
		titleObj.put("useHTML", true);
		if (multiAxisCharts.contains(getMajorType())) {
			titleObj.put("isAxisDirty", false);
		}
		JSONObject style = new JSONObject();
		// Chart titles (bold, not axis) are 16px bold black. Axis titles are 12px #3D3D3D. Other
		// titles, such as subtitles, are 12px #2D2D2D.
		if (isBold && !axistitle) {
			style.put("fontWeight", "bold");
			style.put("fontSize", "16px");
			style.put("color", "#000000");
		} else if (axistitle) {
			style.put("fontSize", "12px");
			style.put("color", "#3D3D3D");
		} else {
			style.put("fontSize", "12px");
			style.put("color", "#2D2D2D");
		}
		titleObj.put("style", style);
		return titleObj;
	}

	protected Range2 getTitleRange() {
		return titleRange;
	}

	public String getTop() {
		return top;
	}

	public int getTotalMultipleAxis() {
		return yAxis.length();
	}

	public int getTotalPlotLines(int index) {
		// Returns -1, not 0, when the axis has no plot lines. The axis index must exist.
		if (yAxis.getJSONObject(index).has("plotLines")) {
			return yAxis.getJSONObject(index).getJSONArray("plotLines").length();
		}
		return -1;
	}

	public String getTrendLineType() {
		return trendlineType;
	}

	public int getTrendlineDegree() {
		return polynomialDegree;
	}

	public String getType() {
		return type;
	}

	public String getWidth() {
		return width;
	}

	public JSONObject getXAxis() {
		// The stored xAxis object itself is returned, so its categories are removed from the
		// chart's own x axis as well.
		JSONObject xObj = xAxis;
		xObj.remove("categories");
		return xObj;
	}

	public String getXAxisSymbol() {
		return xAxisSymbol;
	}

	public String getXAxisTitle() {
		return xAxis.getJSONObject("title").getString("text");
	}

	protected Range2 getXTitleRange() {
		return xtitleRange;
	}

	public JSONArray getYAxis() {
		return yAxis;
	}

	public String getYAxisTitle(int index) {
		// An empty or null axis array gives "". Otherwise the index must exist.
		if (yAxis != null && !yAxis.isEmpty()) {
			return yAxis.getJSONObject(index).getJSONObject("title").getString("text");
		}
		return "";
	}

	protected Range2 getYTitleRange(int index) {
		if (ytitleRange != null) {
			return ytitleRange.get(index);
		}
		return null;
	}

	public String getZAxisSymbol() {
		return zAxisSymbol;
	}

	public boolean getisIncludeHiddenCells() {
		return isIncludeHiddenCells;
	}

	public yAxisType getyAxisIncrementType() {
		return yAxisIncrementType;
	}

	public boolean isAggregationEnabled() {
		return isAggregationReqd;
	}

	public boolean isAutoExpand() {
		return isAutoExpand;
	}

	public boolean isCellInDataRanges(Cell cell) {
		// Title cells are checked first, even for pivot charts. Pivot charts then stop before the
		// data ranges, which they leave null.
		if (titleRange != null) {
			if (titleRange.containsCell(cell)) {
				return true;
			}
		}
		if (subtitleRange != null) {
			if (subtitleRange.containsCell(cell)) {
				return true;
			}
		}
		if (xtitleRange != null) {
			if (xtitleRange.containsCell(cell)) {
				return true;
			}
		}
		if (ytitleRange != null) {
			for (Integer index : ytitleRange.keySet()) {
				if (ytitleRange.get(index) != null) {
					if (ytitleRange.get(index).containsCell(cell)) {
						return true;
					}
				}
			}
		}
		if (isPivotChart) {
			return false;
		}
		boolean res = false;
		// All ranges are scanned even after a hit, and any match makes the result true.
		for (int index = 0; index < ranges.size(); index++) {
			Range2 range = ranges.get(index);
			if (range != null) {
				if (range.containsCell(cell)) {
					res = true;
				}
			}
		}
		return res;
	}

	public boolean isChartAsSheet() {
		return isChartAsSheet;
	}

	public boolean isDeleted() {
		return isDeleted;
	}

	public boolean isFirstColAsLabel() {
		return firstColAsLabel;
	}

	public boolean isFirstRowAsLabel() {
		return firstRowAsLabel;
	}

	public boolean isFloatLegend() {
		if (this.legend.has("floating")) {
			return this.legend.getBoolean("floating");
		} else {
			return false;
		}
	}

	public boolean isGropuing() {
		return isGrouping;
	}

	public boolean isInDataRanges(CellRange cellRange, boolean isInvoked) {
		LOGGER.info("[VIRTUAL_CHART]>>>>>>>>>>> Expanding chart case isInDataRanges");
		boolean result = false;
		if (isAutoExpand()) {
			int numRanges = ranges.size();
			for (int index = 0; index < numRanges; index++) {
				Range2 range = ranges.get(index);
				if (range != null) {
					// A hit needs the cell range to overlap the range returned by getEndRowRange
					// and to end at or before that range's last column.
					if (cellRange.overlaps(range.getEndRowRange()) && cellRange.getLastCol() <= range.getEndRowRange().getLastCol()) {
						result = true;
					} else if (isAutoExpand()) {
						// Otherwise the range is grown by one row. When the cells overlap that
						// growth, the range is stretched down to the cell range's last row.
						Range2 extendedRange = new Range2(range.getSheet(), range.getStartRow(), range.getStartColumn(), range.getEndRow() + 1,
							range.getEndColumn());
						if (cellRange.overlaps(extendedRange.getEndRowRange())) {
							result = true;
							int requiredRows = cellRange.getLastRow();
							extendedRange = new Range2(range.getSheet(), range.getStartRow(), range.getStartColumn(), requiredRows,
								range.getEndColumn());
							ranges.remove(index);
							ranges.add(index, extendedRange);
							setModified(true);
						} else if (isInvoked) {
							extendedRange = new Range2(range.getSheet(), range.getStartRow(), range.getStartColumn(), range.getEndRow(),
								range.getEndColumn() + 1);
							if (cellRange.overlaps(extendedRange.getEndRowRange())) {
								result = true;
								int reqCols = cellRange.getLastCol();
								extendedRange = new Range2(range.getSheet(), range.getStartRow(), range.getStartColumn(), range.getEndRow(),
									reqCols);
								ranges.remove(index);
								ranges.add(index, extendedRange);
								setModified(true);
							}
						}
					}
				}
			}
		}
		LOGGER.log(Level.INFO, "[VIRTUAL_CHART]>>>>>>>>>>> Expanding chart case return value {0}", result);
		return result;
	}

	public boolean isLegendEnable() {
		// plotOptions must hold an entry for the current type with a "showInLegend" value.
		return plotOptions.getJSONObject(this.type).getBoolean("showInLegend");
	}

	public boolean isModified() {
		return isSaveRequired;
	}

	public boolean isNeededToUpdatePosition(int index, int position) {
		boolean isNeeded = false;
		// Grid types 42 and 44 compare against the start row, and 43 and 45 against the start
		// column. An index at or before the start needs a move; for example, index 3 with sRow "5"
		// gives true. Other types give false.
		if (position == 42 || position == 44) {
			int startIndex = Integer.parseInt(sRow);
			if (index <= startIndex) {
				isNeeded = true;
			}
		} else if (position == 43 || position == 45) {
			int startIndex = Integer.parseInt(sCol);
			if (index <= startIndex) {
				isNeeded = true;
			}
		}
		return isNeeded;
	}

	public boolean isPivotChart() {
		return isPivotChart;
	}

	public boolean isRangeAffected(Chart chart, Range2 srcRange, Range2 targetRange, Worksheet sheet) {
		List<Range2> ranges = chart.getDataRange();
		boolean isRequired = false;
		// Only the first range that lies inside srcRange on the same sheet is rewritten, and the
		// loop stops there.
		for (int index = 0; index < ranges.size(); index++) {
			Range2 range = ranges.get(index);
			if (chart.evaluateDependency(range, srcRange)) {
				if (range.getSheet().getName().equals(sheet.getName())) {
					isRequired = true;
					ranges.remove(index);
					// The replacement keeps the range's offsets from srcRange but places them on
					// targetRange; see removeExtraPadding.
					ranges.add(index, removeExtraPadding(range, srcRange, targetRange));
					break;
				}
			}
		}
		return isRequired;
	}

	public boolean isReGenRequired() {
		return isReGenRequired;
	}

	public void isRowInDataRanges(String sheetName, int startRow, int endRow, int gridType) {
		Map<Range2, Range2> updatedRanges = new HashMap<Range2, Range2>();
		Map<String, Range2> updatedTitles = new HashMap<String, Range2>();
		// Once both flags are set, the chart is already due for regeneration and the scan is
		// skipped.
		if (isReGenRequired == true && isSaveRequired == true) {
			return;
		}
		for (Range2 range : this.ranges) {
			int sRow = range.getStartRow();
			int eRow = range.getEndRow();
			// Grid types 43, 45 and 124 compare columns instead of rows, so sRow and eRow hold the
			// start and end columns.
			if (gridType == 43 || gridType == 45 || gridType == 124) {
				sRow = range.getStartColumn();
				eRow = range.getEndColumn();
			}
			if (range.getSheet().getSheetKey().equals(sheetName)) {
				// A changed span inside the range forces regeneration. A range wholly after the
				// span needs only a save, and a range inside the span forces regeneration for grid
				// type 124 only.
				if (sRow <= startRow && endRow <= eRow) {
					isReGenRequired = true;
					isSaveRequired = true;
				} else if (sRow > endRow) {
					isSaveRequired = true;
				} else if (startRow <= sRow && eRow <= endRow) {
					if (gridType == 124) {
						isReGenRequired = true;
						isSaveRequired = true;
					}
				}
				// For types 44, 45 and 124, a range inside the span is marked for removal and a
				// partly covered range is trimmed. For example, type 44 with rows 5–10 and span
				// 5–7 gives rows 8–10.
				if (isReGenRequired && (gridType == 44 || gridType == 45 || gridType == 124)) {
					boolean isStartRowInside = (startRow <= sRow && sRow <= endRow) ? true : false;
					boolean isEndRowInside = (startRow <= eRow && eRow <= endRow) ? true : false;
					if (isStartRowInside && isEndRowInside) {
						Range2 delRange = null;
						updatedRanges.put(range, delRange);
					} else if ((isStartRowInside == true || isEndRowInside == true) && gridType != 124) {
						Range2 newRange = new Range2(range.getSheet(), ((isStartRowInside && gridType == 44) ? endRow + 1 : range.getStartRow()),
							((isStartRowInside && gridType == 45) ? endRow + 1 : range.getStartColumn()), ((isEndRowInside && gridType == 44) ?
							startRow - 1 : range.getEndRow()), ((isEndRowInside && gridType == 45) ? startRow - 1 : range.getEndColumn()));
						updatedRanges.put(range, newRange);
					}
				}
			}
		}

		// Title, y title, x title and subtitle ranges follow the same containment and trimming
		// rules as the data ranges, except that the 124-only branch is absent.
		Range2 titleRange = this.titleRange;
		if (titleRange != null) {
			int sRow = titleRange.getStartRow();
			int eRow = titleRange.getEndRow();
			if (gridType == 43 || gridType == 45 || gridType == 124) {
				sRow = titleRange.getStartColumn();
				eRow = titleRange.getEndColumn();
			}
			if (titleRange.getSheet().getSheetKey().equals(sheetName)) {
				if (sRow <= startRow && endRow <= eRow) {
					isReGenRequired = true;
					isSaveRequired = true;
				} else if (sRow > endRow) {
					isSaveRequired = true;
				}
				if (isReGenRequired && (gridType == 44 || gridType == 45 || gridType == 124)) {
					boolean isStartRowInside = (startRow <= sRow && sRow <= endRow) ? true : false;
					boolean isEndRowInside = (startRow <= eRow && eRow <= endRow) ? true : false;
					if (isStartRowInside && isEndRowInside) {
						Range2 delRange = null;
						updatedTitles.put("titleRange", delRange);
					} else if (isStartRowInside || isEndRowInside) {
						Range2 newRange = new Range2(titleRange.getSheet(), ((isStartRowInside && gridType == 44) ? endRow + 1 : titleRange.getStartRow()),
							((isStartRowInside && gridType == 45) ? endRow + 1 : titleRange.getStartColumn()), ((isEndRowInside && gridType == 44) ?
							startRow - 1 : titleRange.getEndRow()), ((isEndRowInside && gridType == 45) ? startRow - 1 :
							titleRange.getEndColumn()));
						updatedTitles.put("titleRange", newRange);
					}
				}
			}
		}

		Map<Integer, Range2> ytitleRange = this.ytitleRange;
		if (ytitleRange != null) {
			for (Integer index : ytitleRange.keySet()) {
				Range2 range = ytitleRange.get(index);
				if (range != null) {
					int sRow = range.getStartRow();
					int eRow = range.getEndRow();
					if (gridType == 43 || gridType == 45 || gridType == 124) {
						sRow = range.getStartColumn();
						eRow = range.getEndColumn();
					}
					if (range.getSheet().getSheetKey().equals(sheetName)) {
						if (sRow <= startRow && endRow <= eRow) {
							isReGenRequired = true;
							isSaveRequired = true;
						} else if (sRow > endRow) {
							isSaveRequired = true;
						}
						if (isReGenRequired && (gridType == 44 || gridType == 45 || gridType == 124)) {
							boolean isStartRowInside = (startRow <= sRow && sRow <= endRow) ? true : false;
							boolean isEndRowInside = (startRow <= eRow && eRow <= endRow) ? true : false;
							if (isStartRowInside && isEndRowInside) {
								Range2 delRange = null;
								updatedTitles.put("ytitleRange" + index, delRange);
							} else if (isStartRowInside || isEndRowInside) {
								Range2 newRange = new Range2(range.getSheet(), ((isStartRowInside && gridType == 44) ? endRow + 1 :
									range.getStartRow()), ((isStartRowInside && gridType == 45) ? endRow + 1 : range.getStartColumn()), ((isEndRowInside && gridType == 44) ? startRow - 1 : range.getEndRow()), ((isEndRowInside && gridType == 45) ? startRow - 1 :
									range.getEndColumn()));
								updatedTitles.put("ytitleRange" + index, newRange);
							}
						}
					}
				}
			}
		}

		Range2 xtitleRange = this.xtitleRange;
		if (xtitleRange != null) {
			int sRow = xtitleRange.getStartRow();
			int eRow = xtitleRange.getEndRow();
			if (gridType == 43 || gridType == 45 || gridType == 124) {
				sRow = xtitleRange.getStartColumn();
				eRow = xtitleRange.getEndColumn();
			}
			if (xtitleRange.getSheet().getSheetKey().equals(sheetName)) {
				if (sRow <= startRow && endRow <= eRow) {
					isReGenRequired = true;
					isSaveRequired = true;
				} else if (sRow > endRow) {
					isSaveRequired = true;
				}
				if (isReGenRequired && (gridType == 44 || gridType == 45 || gridType == 124)) {
					boolean isStartRowInside = (startRow <= sRow && sRow <= endRow) ? true : false;
					boolean isEndRowInside = (startRow <= eRow && eRow <= endRow) ? true : false;
					if (isStartRowInside && isEndRowInside) {
						Range2 delRange = null;
						updatedTitles.put("xtitleRange", delRange);
					} else if (isStartRowInside || isEndRowInside) {
						Range2 newRange = new Range2(xtitleRange.getSheet(), ((isStartRowInside && gridType == 44) ? endRow + 1 :
							xtitleRange.getStartRow()), ((isStartRowInside && gridType == 45) ? endRow + 1 : xtitleRange.getStartColumn()), ((isEndRowInside && gridType == 44) ? startRow - 1 : xtitleRange.getEndRow()), ((isEndRowInside && gridType == 45) ? startRow - 1 :
							xtitleRange.getEndColumn()));
						updatedTitles.put("xtitleRange", newRange);
					}
				}
			}
		}

		Range2 subtitleRange = this.subtitleRange;
		if (subtitleRange != null) {
			int sRow = subtitleRange.getStartRow();
			int eRow = subtitleRange.getEndRow();
			if (gridType == 43 || gridType == 45 || gridType == 124) {
				sRow = subtitleRange.getStartColumn();
				eRow = subtitleRange.getEndColumn();
			}
			if (subtitleRange.getSheet().getSheetKey().equals(sheetName)) {
				if (sRow <= startRow && endRow <= eRow) {
					isReGenRequired = true;
					isSaveRequired = true;
				} else if (sRow > endRow) {
					isSaveRequired = true;
				}
				if (isReGenRequired && (gridType == 44 || gridType == 45 || gridType == 124)) {
					boolean isStartRowInside = (startRow <= sRow && sRow <= endRow) ? true : false;
					boolean isEndRowInside = (startRow <= eRow && eRow <= endRow) ? true : false;
					if (isStartRowInside && isEndRowInside) {
						Range2 delRange = null;
						updatedTitles.put("subtitleRange", delRange);
					} else if (isStartRowInside || isEndRowInside) {
						Range2 newRange = new Range2(subtitleRange.getSheet(), ((isStartRowInside && gridType == 44) ? endRow + 1 :
							subtitleRange.getStartRow()), ((isStartRowInside && gridType == 45) ? endRow + 1 :
							subtitleRange.getStartColumn()), ((isEndRowInside && gridType == 44) ? startRow - 1 : subtitleRange.getEndRow()), ((isEndRowInside && gridType == 45) ? startRow - 1 :
							subtitleRange.getEndColumn()));
						updatedTitles.put("subtitleRange", newRange);
					}
				}
			}
		}

		// Changes are collected in maps during the scans and applied here, because removing from
		// or replacing in this.ranges while iterating it would fail.
		if (!updatedRanges.isEmpty()) {
			isReGenRequired = true;
			isSaveRequired = true;
			for (Range2 oRange : updatedRanges.keySet()) {
				Range2 nRange = updatedRanges.get(oRange);
				if (nRange == null) {
					// A null entry marks a range that lies wholly inside the span, and it is
					// dropped from the list.
					this.ranges.remove(oRange);
				} else {
					int index = this.ranges.indexOf(oRange);
					this.ranges.set(index, nRange);
				}
			}
		}
		if (!updatedTitles.isEmpty()) {
			isReGenRequired = true;
			isSaveRequired = true;
			for (String key : updatedTitles.keySet()) {
				Range2 newRange = updatedTitles.get(key);
				if (key.equals("titleRange")) {
					this.titleRange = newRange;
				} else if (key.contains("ytitleRange") && !key.equals("ytitleRange")) {
					// The axis index is taken from the key's final character alone; for example,
					// "ytitleRange1" gives 1.
					int index = Integer.parseInt(String.valueOf(key.charAt(key.length() - 1)));
					this.ytitleRange.put(index, newRange);
				} else if (key.equals("xtitleRange")) {
					this.xtitleRange = newRange;
				} else if (key.equals("subtitleRange")) {
					this.subtitleRange = newRange;
				}
			}
		}
	}

	public boolean isSingleYAxis() {
		return isSingleYAxis;
	}

	public boolean isThisPivotChart(String pivotId) {
		// pivotId must be non-null here; only pivot charts have it set.
		return this.pivotId.equals(pivotId);
	}

	public boolean isTrendLine() {
		return trendline;
	}

	public String isValidRange(Workbook workbook, String rangeStr) {
		// Decodes the string, then requires an existing sheet before the dot. "A1:A1" is reduced
		// to "A1", while any other two-cell range gives null.
		if (rangeStr != "" && rangeStr.contains(".")) {
			rangeStr = Utility.urlDecode(rangeStr);
			StringTokenizer validSheetString = new StringTokenizer(rangeStr, ".");
			String validSheetName = validSheetString.nextToken().replace("'", "");
			Worksheet sheet = workbook.getSheetByName((validSheetName));
			if (sheet == null) {
				return null;
			}
			StringTokenizer validRange = new StringTokenizer(validSheetString.nextToken(), ":");
			if (validRange.countTokens() > 1) {
				String startRange = validRange.nextToken();
				String endRange = validRange.nextToken();
				if (startRange.equals(endRange)) {
					rangeStr = new StringTokenizer(rangeStr, ":").nextToken();
				} else {
					return null;
				}
			}
			// The pattern accepts optional apostrophes, the sheet name in upper case, optional
			// digits, a dot, column letters and a row number starting with 1–9. For example,
			// "Sheet1.A1" returns "Sheet1" and "Sheet1.A0" returns null.
			Pattern p = Pattern.compile("^[']*" + Pattern.quote(sheet.getName().toUpperCase()) + "[']*[0-9]*[.][A-Z]+[A-Z]*[1-9]+[0-9]*$");
			Matcher m = p.matcher(rangeStr.toUpperCase());
			boolean isValidRange = m.find();
			if (isValidRange) {
				return sheet.getName();
			}
		}
		return null;
	}

	protected boolean isVirtualChartIntegration() {
		return isVirtualChartIntegration;
	}

	public JSONObject postProcessYAxisObjects(int length, JSONObject options) {
		switch (getyAxisIncrementType()) {
			// The first call only trims the axes to the series count, then switches to AUTO for
			// later calls.
			case DECREASE:
				decreaseYAxisBasedOnSeriesLength(length);
				setyAxisIncrementType(yAxisType.AUTO);
				break;
			case AUTO:
				int yAxisLength = yAxis.length();
				// AUTO trims when there are more axes than series. Otherwise, when the flag is
				// set, it adds axes copying axis 0's grid colours; for example, 1 axis and 3
				// series adds axes 1 and 2, both placed opposite.
				if (yAxisLength > length) {
					decreaseYAxisBasedOnSeriesLength(length);
				} else if (isSingleYAxis() && yAxisLength <= length) {
					JSONObject template = yAxis.length() > 0 ? yAxis.getJSONObject(0) : null;
					for (int i = yAxis.length(); i < length; i++) {
						JSONObject newYAxisObj = createNewYAxisObject(i, template);
						yAxis.put(newYAxisObj);
					}
				}
				break;
		}
		// Series are then bound to the axes through configureSeriesObjectWithAxis, which reads the
		// flag as it stands after the steps above.
		return configureSeriesObjectWithAxis(options);
	}

	public JSONObject refreshLegend(JSONObject legendObj) {
		// Only stacked types with a vertical legend layout get a reversed legend. A null legend is
		// returned unchanged.
		if (legendObj != null && majorType.contains("STACKED") && legendObj.has("layout")) {
			String layout = legendObj.getString("layout");
			if (layout.contains("vertical")) {
				legendObj.put("reversed", true);
			}
		}
		return legendObj;
	}

	public void removeCrossHairs() {
		toolTip.put("crossHairs", false);
	}

	public Range2 removeExtraPadding(Range2 target, Range2 source, Range2 srcRange) {
		// The chart range's offsets inside source are carried onto srcRange. For example, chart
		// rows 2–5 and columns 1–3 inside source rows 0–9 and columns 0–4, moved to rows 10–19 and
		// columns 5–9, give rows 12–15 and columns 6–8.
		int startRowDef = target.getStartRow() - source.getStartRow();
		int startColDef = target.getStartColumn() - source.getStartColumn();
		int endColDef = source.getEndColumn() - target.getEndColumn();
		int endRowDef = source.getEndRow() - target.getEndRow();
		Range2 range = new Range2(srcRange.getSheet(), srcRange.getStartRow() + startRowDef, srcRange.getStartColumn() + startColDef,
			srcRange.getEndRow() - endRowDef, srcRange.getEndColumn() - endColDef);
		return range;
	}

	protected void resetRangeTitle() {
		// Requires rangeJSON to be non-null, as do the other reset methods below.
		rangeJSON.remove("titleRange");
	}

	protected void resetRangesubTitle() {
		rangeJSON.remove("subtitleRange");
	}

	protected void resetXRangeTitle() {
		rangeJSON.remove("xtitleRange");
	}

	protected void resetYRangeTitle(int index) {
		rangeJSON.remove(("ytitleRange" + index));
	}

	/**
	 * <h1>setAggregationEnabled</h1>
	 * 
	 * <h2>Parameter List</h2>
	 * <b> isAggregationReqd </b> {@link Boolean}<br> true -> aggregation enabled  false->  aggregation disabled
	 */
	public void setAggregationEnabled(boolean isAggregationReqd) {
		this.isAggregationReqd = isAggregationReqd;
	}

	public void setAggregationOperation(String aggreOperation) {
		this.aggreOperation = aggreOperation;
	}

	public void setAnimation(boolean animation) {
		plotOptions.getJSONObject("series").put("animation", animation);
	}

	public void setAutoExpand(boolean autoExpand) {
		isAutoExpand = autoExpand;
	}

	public void setBinningType(int binningType) {
		this.binningType = binningType;
	}

	public void setChartBackgroundColor(JSONObject options) {
		// The colour is applied to the chart JSON and mirrored into the style object only when
		// "cbc" is given.
		String cbc = options.has("cbc") ? options.getString("cbc") : null;
		if (cbc != null) {
			chart.put("backgroundColor", cbc);
			styleObj.setBackgroundColor(cbc);
		}
	}

	public void setChartGridColor(JSONObject options) {
		for (int index = 0; index < yAxis.length(); index++) {
			// "glColor" sets every axis; without it each axis keeps its own colour. The minor grid
			// colour is derived from the major colour at 0.5 opacity. For example, "#dddddd" gives
			// rgba(221,221,221,0.5).
			String gridLineColor = options.has("glColor") ? options.getString("glColor") : yAxis.getJSONObject(index).getString("gridLineColor");
			String minorGridColor = gridLineColor.startsWith("#") ? getRGBAFromHex(gridLineColor, "0.5") : getRGBA(gridLineColor, "0.5");
			yAxis.getJSONObject(index).put("gridLineColor", gridLineColor);
			yAxis.getJSONObject(index).put("minorGridLineColor", minorGridColor);
			styleObj.setGridStyle(String.valueOf(index), gridLineColor);
		}
	}

	public void setChartLevelStyle(JSONObject options) {
		JSONObject customObject = options.has("style") ? options.getJSONObject("style") : null;
		if (customObject != null) {
			this.chart.put("style", customObject);
			styleObj.setBasicStyles("chart", customObject.toString(), null, false);
			// The style must include "fontFamily" when a style object is given.
			styleObj.setCanvasFontFamily(customObject.getString("fontFamily"));
		}
	}

	protected void setChartObject(JSONObject options) {
		this.chart = new JSONObject();
		chart.put("type", this.type);
		chart.put("renderTo", this.chartId);
		chart.put("inverted", options.has("inverted") ? options.getBoolean("inverted") : null);
		chart.put("spacingTop", 15);
		String zoomType = options.has("zoom") ? options.getString("zoom") : "";
		chart.put("zoomType", zoomType);
		chart.put("customChartType", options.has("customChartType") ? options.getString("customChartType") : null);
		// Only zoom "xy" enables panning with the shift key. Other values store empty panning
		// settings.
		if (zoomType.equals("xy")) {
			chart.put("panning", true);
			chart.put("panKey", "shift");
		} else {
			chart.put("panning", "");
			chart.put("panKey", "");
		}
	}

	public void setChartPlotBackgroundColor(JSONObject options) {
		String pbc = options.has("pbc") ? options.getString("pbc") : null;
		if (pbc != null) {
			chart.put("plotBackgroundColor", pbc);
			styleObj.setPlotBackgroundColor(pbc);
		}
	}

	public void setChartTitle(String title) {
		// Without a title object, the argument is stored and a title object is created. With one,
		// the argument is ignored and chartTitle is read from the existing text.
		if (this.title == null) {
			chartTitle = title;
			setTitle(title);
		} else {
			chartTitle = this.title.has("text") ? this.title.getString("text") : "";
		}
		setModified(true);
	}

	public void setColHeaders(String colHeaders) {
		this.colHeaders = colHeaders;
	}

	public void setColorObject(JSONObject options) {
		styleObj.setColorObject(options);
	}

	public void setCombineRange(String combineRange) {
		this.combineRange = combineRange;
	}

	public void setComboChartTypes(String[] comboChartTypes) {
		this.comboChartTypes = comboChartTypes;
	}

	protected void setCredits(boolean enable, String text, String href) {
		credits = new JSONObject();
		credits.put("text", text);
		credits.put("href", href);
		credits.put("enabled", enable);
	}

	public void setCurrencySymbol(JSONObject currency) {
		this.currency = currency;
	}

	public void setCustomizationObject(ChartPrettify chartCustomizationObj) {
		this.styleObj = chartCustomizationObj;
	}

	public void setDataLabel(String label) {
		// Rejected labels fall back to "V". The check needs majorType to be non-null.
		if (validateDataLabelsAgainstChartType(label, this.getMajorType())) {
			dataLabel = label;
		} else {
			dataLabel = "V";
		}
		setModified(true);
	}

	public void setDataRange(Worksheet sheet, String ranges) {
		// Parses the string against the given sheet and marks the chart modified. The List
		// overload below does neither.
		this.ranges = getRangesFromString(sheet, ranges);
		setModified(true);
	}

	public void setDeleted(boolean isDeleted) {
		this.isDeleted = isDeleted;
	}

	public List<Range2> setDepthHeaders(String headerRange, Worksheet sheet) {
		if (headerRange != null) {
			List<Range2> ranges = getRangesFromString(sheet, headerRange);
			// The header list is rebuilt from scratch, so earlier headers are dropped. With a null
			// headerRange the current list is returned unchanged.
			depthHeaders = new ArrayList<Range2>();
			for (int i = 0; i < ranges.size(); i++) {
				Range2 range = ranges.get(i);
				setRangeHeaders(range, range.getSheet().getName());
			}
		}
		return depthHeaders;
	}

	public void setDepthOperations(String[] depthOperations) {
		this.depthOperations = depthOperations;
	}

	public void setDocumentId(String docId) {
		this.docId = docId;
	}

	protected void setExporting(boolean enable) {
		this.exporting = new JSONObject();
		this.exporting.put("enabled", enable);
	}

	protected void setFilterColumn(Range2 filterColumn, String sheetName) {
		this.filterColumn = filterColumn;
		setFilterColumnRangeJSON(sheetName, filterColumn);
	}

	public void setFilterColumnRangeJSON(String sheetName, Range2 range) {
		// The stored string is the quoted sheet name, a dot and the range text. It is null when
		// either part is null.
		sheetName = (sheetName != null && range != null) ? CellReferenceUtils.quoteSheetName(sheetName) + "." + range.toString() : null;
		rangeJSON.put("filterColumn", sheetName);
	}

	public void setFilterOptions(JSONObject filterOptions) {
		this.filterOptions = filterOptions;
	}

	public void setGrouping(boolean isGrouping) {
		this.isGrouping = isGrouping;
	}

	public void setHeaderRangeJSON(String sheetName, String range) {
		rangeJSON.put("headerRange", range);
	}

	public void setHeight(String height) {
		this.height = height;
		setModified(true);
	}

	public void setIsChartAsSheet(boolean isChartAsSheet) {
		this.isChartAsSheet = isChartAsSheet;
	}

	public void setIsFromExplore(boolean isFromExplore) {
		this.isFromExplore = isFromExplore;
	}

	void setIsIncludeHiddenCells(boolean isIncludeHiddenCells) {
		this.isIncludeHiddenCells = isIncludeHiddenCells;
	}

	public void setLeft(String left) {
		this.left = left;
		setModified(true);
	}

	/**
	 * <h1>setLegend</h1>
	 * 
	 * <h2>Parameter List</h2>
	 * <b> position </b> 0 hides the legend; 1 bottom, 2 top, 3 right, 4 left, 5 top right<br>
	 * <b> floating </b> whether the legend floats over the plot area
	 */
	public void setLegend(int position, boolean floating) {
		// A fresh legend replaces the old one on every call.
		legend = new JSONObject();
		String layout = "horizontal";
		String valign = "top";
		String align = "center";
		legend.put("floating", floating);
		legend.put("borderWidth", 0);
		legend.put("symbolWidth", 10);
		legend.put("symbolHeight", 10);
		// Hiding also turns off showInLegend for the current type and returns early, without a
		// layout, an itemStyle or setModified. plotOptions must contain an entry for the type.
		if (position == 0) {
			legend.put("enabled", false);
			plotOptions.getJSONObject(this.type).put("showInLegend", false);
			return;
		} else {
			legend.put("enabled", true);
			plotOptions.getJSONObject(this.type).put("showInLegend", true);
		}
		String marginLayout = "55";
		// Position 2 keeps the defaults above: horizontal, top, centre.
		if (position == 2) {
			boolean noTitle = "".equals(title.getString("text"));
			boolean noSubTitle = "".equals(subTitle.getString("text"));
		} else if (position == 3) {
			layout = "vertical";
			valign = "middle";
			align = "right";
			// The side positions (3, 4 and 5) store a null maxHeight, while top and bottom use
			// "55".
			marginLayout = null;
		} else if (position == 4) {
			layout = "vertical";
			valign = "middle";
			align = "left";
			marginLayout = null;
		} else if (position == 5) {
			layout = "vertical";
			valign = "top";
			align = "right";
			marginLayout = null;
		} else {
			layout = "horizontal";
			valign = "bottom";
			align = "center";
		}
		legend.put("layout", layout);
		legend.put("align", align);
		legend.put("verticalAlign", valign);
		legend.put("y", 0);
		legend.put("maxHeight", marginLayout);
		// Stacked types reverse vertical legends, as refreshLegend does for loaded legends.
		if (majorType.contains("STACKED")) {
			if (layout.contains("vertical")) {
				legend.put("reversed", true);
			}
		}
		legend.put("itemStyle", getLegendItemStyleJson());
		setModified(true);
	}

	public void setLineStyleForSeries(JSONArray lineStylesObj) {
		this.lineStyleUpdated = lineStylesObj;
	}

	public void setMajorGridline(boolean majorGrid) {
		yAxis.getJSONObject(0).put("gridLineWidth", (majorGrid ? 1 : 0));
	}

	public void setMarker(boolean marker) {
		this.marker = marker;
	}

	public void setMinorGridline(boolean minorGrid) {
		yAxis.getJSONObject(0).put("minorTickInterval", (minorGrid ? "auto" : null));
	}

	public void setModified(boolean isModified) {
		// Only a true value raises the regenerate flag, so setModified(false) clears the save flag
		// alone.
		this.setSaveRequired(isModified);
		if (isModified) {
			setReGenRequired(isModified);
		}
	}

	public void setName(String name) {
		this.name = name;
		setModified(true);
	}

	public void setPivotChart(boolean isPivotChart) {
		this.isPivotChart = isPivotChart;
	}

	public void setPivotDataRange(List<Range2> pivotDataRanges) {
		this.pivotDataRange = pivotDataRanges;
	}

	public void setPivotId(String pivotId) {
		this.pivotId = pivotId;
	}

	protected void setPlotOptions(JSONObject options) {
		String stacking = options.has("stacking") ? options.getString("stacking") : null;
		JSONObject plotOptionObj = new JSONObject();
		plotOptionObj.put("dataLabels", getDataLabelsJSON(options));
		// May store null when markers are not explicitly disabled.
		plotOptionObj.put("marker", getLabelMarkerJSON(options));
		plotOptionObj.put("stacking", stacking);
		plotOptionObj.put("borderWidth", 0);
		// The test is case-sensitive, on the lowercase type string.
		if (this.type.contains("line")) {
			plotOptionObj.put("zIndex", "4");
		}
		this.plotOptions = new JSONObject();
		this.plotOptions.put("series", getSeriesJSON(options));
		// Keyed by the current type, so setType must come first. setLegend, getLegendPosition,
		// isLegendEnable and showDataLabels look plotOptions up by the same key.
		this.plotOptions.put(type, plotOptionObj);
	}

	public void setPosition(String row, String col, String rowDiff, String colDiff, String left, String top) {
		sRow = row;
		sCol = col;
		sRowDiff = rowDiff;
		sColDiff = colDiff;
		setTop(top);
		setLeft(left);
		setModified(true);
	}

	public void setPreviousSheetName(String oldSheetName, String newSheetName) {
		this.previousSheetName = oldSheetName;
		this.sheetName = newSheetName;
	}

	public void setPublicChartName(String publicChartName) {
		this.publicChartName = publicChartName;
	}

	protected void setRangeHeaders(Range2 range, String sheetName) {
		// A range already in the list is not added again.
		if (depthHeaders == null) {
			depthHeaders = new ArrayList<Range2>();
		}
		if (!depthHeaders.contains(range)) {
			depthHeaders.add(range);
		}
		String rangeName = "";
		// Every header string uses the sheetName given here. For example, headers A1 and B1 on
		// sheet "Data" give two quoted "Data" references joined by ';'.
		for (int i = 0; i < depthHeaders.size(); i++) {
			String range_string = (sheetName != null && depthHeaders.get(i) != null) ?
				CellReferenceUtils.quoteSheetName(sheetName) + "." + depthHeaders.get(i).toString() : null;
			rangeName += range_string;
			if (i != depthHeaders.size() - 1) {
				rangeName += ";";
			}
		}
		setHeaderRangeJSON(sheetName, rangeName);
	}

	public List<String> setRangeHeadersInChart(String headerRange, Worksheet sheet) {
		// A new header range is parsed and stored first. Without one, the values of the stored
		// headers are returned, or null when none exist.
		if (headerRange != null) {
			setDepthHeaders(headerRange, sheet);
			return getRangeHeaderValues(sheet);
		} else {
			if (getRangeHeaders() != null && getRangeHeaders().size() > 0) {
				return getRangeHeaderValues(sheet);
			} else {
				return null;
			}
		}
	}

	protected void setRangeTitle(Range2 range, String sheetName) {
		titleRange = range;
		setTitleRangeJSON(sheetName, titleRange);
	}

	public String setRangeValue(Worksheet sheet, Range2 range) {
		// Reads the first cell's content, not its raw value, which is what title text uses. A
		// missing sheet or null content gives "".
		return (sheet != null && sheet.getOrCreateCell(range.getStartRow(), range.getStartColumn()).getContent() != null) ?
			sheet.getOrCreateCell(range.getStartRow(), range.getStartColumn()).getContent().toString() : "";
	}

	protected void setRangesubTitle(Range2 range, String sheetName) {
		subtitleRange = range;
		setSubTitleRangeJSON(sheetName, subtitleRange);
	}

	public void setReGenRequired(boolean reGenRequired) {
		this.isReGenRequired = reGenRequired;
	}

	public void setRowHeaders(String rowHeaders) {
		this.rowHeaders = rowHeaders;
	}

	public void setSaveRequired(boolean isSaveRequired) {
		this.isSaveRequired = isSaveRequired;
	}

	public void setSecYAxisSybol(String currencySymb) {
		this.secYAxisSymbol = currencySymb;
	}

	public void setSeriesIn(String series) {
		this.seriesIn = series;
		setModified(true);
	}

	public void setSize(String width, String height) {
		setWidth(width);
		setHeight(height);
	}

	protected void setSubTitle(String subTitle) {
		// Only creates the subtitle when none exists; updateChartSubtitle changes an existing one.
		if (this.subTitle == null) {
			this.subTitle = getTitleJSON(subTitle, false, false);
		}
	}

	public void setSubTitleRangeJSON(String sheetName, Range2 range) {
		sheetName = (sheetName != null && range != null) ? CellReferenceUtils.quoteSheetName(sheetName) + "." + range.toString() : null;
		rangeJSON.put("subtitleRange", sheetName);
	}

	protected void setTitle(String title) {
		if (this.title == null) {
			this.title = getTitleJSON(title, true, false);
		}
	}

	public void setTitleRangeJSON(String sheetName, Range2 range) {
		sheetName = (sheetName != null && range != null) ? CellReferenceUtils.quoteSheetName(sheetName) + "." + range.toString() : null;
		rangeJSON.put("titleRange", sheetName);
	}

	protected void setToolTip(JSONObject options) {
		toolTip = new JSONObject();
		// The tooltip is enabled unless "tooltip" is explicitly false.
		toolTip.put("enabled", options.has("tooltip") ? options.getBoolean("tooltip") : true);
		toolTip.put("backgroundColor", "#FFFFFF"); //White Background
		toolTip.put("borderColor", "#DDD"); //Default Border Color for Tool Tip
		toolTip.put("useHTML", true);
	}

	public void setTooltip(boolean tooltip) {
		toolTip.put("enabled", tooltip);
	}

	public void setTop(String top) {
		this.top = top;
		setModified(true);
	}

	public void setTrendLineDetails(boolean trendline, String trendlineType, int polynomialDegree) {
		this.trendline = trendline;
		this.trendlineType = trendlineType;
		this.polynomialDegree = polynomialDegree;
	}

	public void setTrendLineOrder(int order) {
		this.polynomialDegree = order;
	}

	public void setTrendLineType(String trendlineType) {
		this.trendlineType = trendlineType;
	}

	public void setTrendlineDegree(int degree) {
		this.polynomialDegree = degree;
	}

	/**
	 * <h1>setType</h1>
	 * <b>Note:</b> define the type of chart
	 * 
	 * <h2>Parameter List </h2>
	 * <b>type</b> String format define the type of chart
	 */
	public void setType(String type) {
		this.type = type;
		setModified(true);
	}

	protected void setVirtualChartIntegration(boolean isVirtualChartIntegration) {
		this.isVirtualChartIntegration = isVirtualChartIntegration;
	}

	public void setWidth(String width) {
		this.width = width;
		setModified(true);
	}

	protected void setXAxis(JSONObject options) {
		JSONArray plotLines = new JSONArray();
		String axistitle = options.has("xAxisTitle") ? options.getString("xAxisTitle") : "";
		JSONArray xPlDetails = options.has("xPlotLines") ? options.getJSONArray("xPlotLines") : null;
		xAxis = new JSONObject();
		// Every call starts a fresh x axis with empty categories, so categories set before are
		// dropped.
		xAxis.put("categories", new JSONArray());
		if (xAxis != null && !xAxis.has("title")) {
			xAxis.put("title", getTitleJSON(axistitle, false, true));
		}
		if (xPlDetails != null && xPlDetails.length() > 0) {
			String value = null;
			JSONObject plOptions = null;
			// An entry is either an object with a "value" or a plain string value. All x plot
			// lines are built with axis index 0.
			for (int index = 0; index < xPlDetails.length(); index++) {
				if (xPlDetails.get(index) instanceof JSONObject) {
					plOptions = xPlDetails.getJSONObject(index);
					value = plOptions.has("value") ? plOptions.getString("value") : null;
				} else if (xPlDetails.get(index) instanceof String) {
					value = xPlDetails.getString(index);
				}
				plotLines = getPlotLinesJson(plotLines, value, 0, index, false, plOptions);
			}
			xAxis.put("plotLines", plotLines);
		}
		xAxis.put("labels", getXAxisLabelsJson(options));
		// Axis line and tick width are 1 only when "xLabel" is explicitly true.
		xAxis.put("lineWidth", (options.has("xLabel") && options.getBoolean("xLabel")) ? 1 : 0);
		xAxis.put("tickWidth", (options.has("xLabel") && options.getBoolean("xLabel")) ? 1 : 0);
		xAxis.put("lineColor", "#DDDDDD");
		xAxis.put("reversed", options.has("reversed") ? options.getBoolean("reversed") : false);
		// The placement depends on isGrouping at the time of this call.
		// updateXAxisTickMarkPlacementForGrouping sets it again later.
		xAxis.put("tickmarkPlacement", isGrouping ? "between" : "on");
		if (options.has("xLabel") && !options.getBoolean("xLabel")) {
			xAxis.put("tickLength", 0);
			if (getMajorType().contains("TIME")) {
				xAxis.put("ordinal", false);
				xAxis.put("showFirstLabel", true);
				xAxis.put("showLastLabel", true);
			}
		}
	}

	public void setXAxisSymbol(String currencySymb) {
		this.xAxisSymbol = currencySymb;
	}

	public void setXAxisTitle(String title) {
		// Only a missing title is created. An existing x axis title keeps its text, though the
		// chart is still marked modified.
		if (xAxis != null && !xAxis.has("title")) {
			xAxis.put("title", getTitleJSON(title, false, true));
		}
		setModified(true);
	}

	protected void setXRangeTitle(Range2 range, String sheetName) {
		xtitleRange = range;
		setXTitleRangeJSON(sheetName, xtitleRange);
	}

	public void setXTitleRangeJSON(String sheetName, Range2 range) {
		sheetName = (sheetName != null && range != null) ? CellReferenceUtils.quoteSheetName(sheetName) + "." + range.toString() : null;
		rangeJSON.put("xtitleRange", sheetName);
	}

	/**
	 * <h1>setYAxis</h1>
	 * <i>Builds the y axes from the "yAxis" array of the options or of their "co" object;
	 * with isSingleYAxis set every entry becomes an axis, otherwise only the first one is used</i>
	 */
	protected void setYAxis(JSONObject options) {
		// The "yAxis" array in the options takes precedence over co.yAxis.
		JSONObject co = options.has("co") ? options.getJSONObject("co") : null;
		JSONArray yAxisArr = options.has("yAxis") ? options.getJSONArray("yAxis") : ((co != null && co.has("yAxis")) ?
			co.getJSONArray("yAxis") : null);
		yAxis = new JSONArray();
		int length = yAxisArr != null ? yAxisArr.length() : 0;
		JSONObject axisObjIn = (yAxisArr != null && length > 0) ? yAxisArr.getJSONObject(0) : new JSONObject();
		// With "isSingleYAxis" true, every entry becomes an axis; an empty array leaves yAxis
		// empty. This method does not set the isSingleYAxis field itself.
		if (options.has("isSingleYAxis") && options.getBoolean("isSingleYAxis")) {
			for (int index = 0; index < length; index++) {
				if (index == 0) {
					axisObjIn = yAxisArr != null ? yAxisArr.getJSONObject(0) : new JSONObject();
					JSONObject axisObj = new JSONObject();
					String axistitle = axisObjIn.has("yAxistitle") ? axisObjIn.getString("yAxistitle") :
						(axisObjIn.has("title") ? axisObjIn.getJSONObject("title").getString("text") : "");
					axisObj.put("title", getTitleJSON(axistitle, false, true));
					axisObj.put("scaleFactor", axisObjIn.has("scaleFactor") ? axisObjIn.getDouble("scaleFactor") : 1);
					axisObj.put("prefix", axisObjIn.has("prefix") ? axisObjIn.getString("prefix") : "");
					axisObj.put("suffix", axisObjIn.has("suffix") ? axisObjIn.getString("suffix") : "");
					axisObj.put("nfCode", axisObjIn.has("nfCode") ? axisObjIn.getString("nfCode") : "DEFAULT");
					axisObj.put("labels", getYAxisLabelsJson(axisObjIn.has("yLabel") ? axisObjIn.getBoolean("yLabel") : axisObjIn.has("labels") ?
						axisObjIn.getJSONObject("labels").getBoolean("enabled") : true, 0));
					// The first axis falls back to prevMin and prevInterval, which
					// updateLogarithmicScale saves, so a linear scale restored after reloading
					// gets its old bounds back.
					axisObj.put("min", axisObjIn.has("yMin") ? axisObjIn.get("yMin") : (axisObjIn.has("min") ? axisObjIn.get("min") : (axisObjIn.has(
						"prevMin") ? axisObjIn.get("prevMin") : null)));
					axisObj.put("max", axisObjIn.has("yMax") ? axisObjIn.get("yMax") : (axisObjIn.has("max") ? axisObjIn.get("max") : null));
					axisObj.put("tickInterval", axisObjIn.has("yInterval") ? axisObjIn.getString("yInterval") : (axisObjIn.has(
						"tickInterval") ? axisObjIn.get("tickInterval") : (axisObjIn.has("prevInterval") ? axisObjIn.get("prevInterval") : null)));
					axisObj.put("minorTickInterval", options.has("minorTickInterval") ? options.getString("minorTickInterval") : null);
					// "majorGridLineWidth" wins unless it is null or empty, then "gridLineWidth",
					// then 1.
					Object gridLineWidth = axisObjIn.has("majorGridLineWidth") && axisObjIn.get("majorGridLineWidth") != null &&
						!axisObjIn.get("majorGridLineWidth").equals("") ? axisObjIn.getInt("majorGridLineWidth") : (axisObjIn.has("gridLineWidth") ?
						axisObjIn.getInt("gridLineWidth") : 1);
					axisObj.put("gridLineWidth", gridLineWidth);
					JSONArray plotLineDetails = axisObjIn.has("plotLines") ? axisObjIn.getJSONArray("plotLines") : null;
					JSONArray plotLines = null;
					if (plotLineDetails != null) {
						String plotLineValue = null;
						for (int plIndex = 0; plIndex < plotLineDetails.length(); plIndex++) {
							plotLineValue = plotLineDetails.get(plIndex) instanceof JSONObject ? (plotLineDetails.getJSONObject(plIndex).has("value") ?
								plotLineDetails.getJSONObject(plIndex).getString("value") : null) : plotLineDetails.getString(plIndex);
							// Plain string entries build default lines, while object entries pass
							// their own colour, dash style and label. Entries with an empty or
							// missing value are skipped.
							if (plotLineValue != null && !plotLineValue.equals("") && !(plotLineDetails.get(plIndex) instanceof JSONObject)) {
								plotLines = getPlotLinesJson(plotLines, plotLineValue, 0, plIndex, true, null);
							} else if (plotLineValue != null && !plotLineValue.equals("") && (plotLineDetails.get(plIndex) instanceof JSONObject)) {
								plotLines = getPlotLinesJson(plotLines, plotLineValue, 0, plIndex, true, plotLineDetails.getJSONObject(plIndex));
							}
						}
						if (plotLines != null && plotLines.length() > 0) {
							axisObj.put("plotLines", plotLines);
						}
					} else {
						axisObj.put("plotLines", axisObjIn.has("plotLineValue") ?
							getPlotLinesJson(null, axisObjIn.getString("plotLineValue"), 0, 0, true, null) : null);
					}
					axisObj.put("gridLineColor", axisObjIn.has("gridLineColor") ? axisObjIn.getString("gridLineColor") : "#dddddd");
					axisObj.put("minorGridLineColor", axisObjIn.has("minorGridLineColor") ? axisObjIn.getString("minorGridLineColor") :
						"rgba(221,221,221,0.5)");
					axisObj.put("type", axisObjIn.has("type") ? axisObjIn.getString("type") : "linear");
					axisObj.put("baseValue", axisObjIn.has("baseValue") ? axisObjIn.getInt("baseValue") : 10);
					axisObj.put("reversed", axisObjIn.has("reversed") ? axisObjIn.getBoolean("reversed") : false);
					axisObj.put("opposite", axisObjIn.has("opposite") ? axisObjIn.getBoolean("opposite") : false);
					yAxis.put(axisObj);
				} else {
					// Axes after the first default to opposite, rotate their title by 270 and add
					// a 20 margin. They carry no gridLineWidth or minorTickInterval.
					axisObjIn = yAxisArr != null && index < yAxisArr.length() ? yAxisArr.getJSONObject(index) : new JSONObject();
					String axistitle = axisObjIn.has("yAxistitle") ? axisObjIn.getString("yAxistitle") : (axisObjIn.has("title") ?
						axisObjIn.getJSONObject("title").getString("text") : "");
					JSONObject newAxisObj = new JSONObject();
					newAxisObj.put("title", getTitleJSON(axistitle, false, true));
					newAxisObj.getJSONObject("title").put("rotation", 270);
					newAxisObj.getJSONObject("title").put("margin", 20);
					newAxisObj.put("opposite", true);
					newAxisObj.put("scaleFactor", axisObjIn.has("scaleFactor") ? axisObjIn.getDouble("scaleFactor") : 1);
					newAxisObj.put("prefix", axisObjIn.has("prefix") ? axisObjIn.getString("prefix") : "");
					newAxisObj.put("suffix", axisObjIn.has("suffix") ? axisObjIn.getString("suffix") : "");
					newAxisObj.put("nfCode", axisObjIn.has("nfCode") ? axisObjIn.getString("nfCode") : "DEFAULT");
					newAxisObj.put("labels", getYAxisLabelsJson(axisObjIn.has("yLabel") ? axisObjIn.getBoolean("yLabel") : (axisObjIn.has("labels") ?
						axisObjIn.getJSONObject("labels").getBoolean("enabled") : true), index));
					newAxisObj.put("min", axisObjIn.has("yMin") ? axisObjIn.get("yMin") : (axisObjIn.has("min") ? axisObjIn.get("min") : null));
					newAxisObj.put("max", axisObjIn.has("yMax") ? axisObjIn.get("yMax") : (axisObjIn.has("max") ? axisObjIn.get("max") : null));
					newAxisObj.put("tickInterval", axisObjIn.has("yInterval") ? axisObjIn.getString("yInterval") : (axisObjIn.has("tickInterval") ?
						axisObjIn.get("tickInterval") : null));
					JSONArray plotLineDetails = axisObjIn.has("plotLines") ? axisObjIn.getJSONArray("plotLines") : null;
					JSONArray plotLines = null;
					if (plotLineDetails != null) {
						String plotLineValue = null;
						for (int plIndex = 0; plIndex < plotLineDetails.length(); plIndex++) {
							plotLineValue = plotLineDetails.get(plIndex) instanceof JSONObject ? (plotLineDetails.getJSONObject(plIndex).has("value") ?
								plotLineDetails.getJSONObject(plIndex).getString("value") : null) : plotLineDetails.getString(plIndex);
							if (plotLineValue != null && !plotLineValue.equals("") && !(plotLineDetails.get(plIndex) instanceof JSONObject)) {
								plotLines = getPlotLinesJson(plotLines, plotLineValue, index, plIndex, true, null);
							} else if (plotLineValue != null && !plotLineValue.equals("") && (plotLineDetails.get(plIndex) instanceof JSONObject)) {
								plotLines = getPlotLinesJson(plotLines, plotLineValue, index, plIndex, true, plotLineDetails.getJSONObject(plIndex));
							}
						}
						newAxisObj.put("plotLines", plotLines);
					} else {
						// The "plotLineValue" fallback builds its line with axis index 0 and line
						// index 0, so its id and colour are those of axis 0.
						newAxisObj.put("plotLines", axisObjIn.has("plotLineValue") ?
							getPlotLinesJson(null, axisObjIn.getString("plotLineValue"), 0, 0, true, null) : null);
					}
					newAxisObj.put("gridLineColor", axisObjIn.has("gridLineColor") ? axisObjIn.getString("gridLineColor") : "#dddddd");
					newAxisObj.put("minorGridLineColor", axisObjIn.has("minorGridLineColor") ? axisObjIn.getString("minorGridLineColor") :
						"rgba(221,221,221,0.5)");
					newAxisObj.put("type", axisObjIn.has("type") ? axisObjIn.getString("type") : "linear");
					newAxisObj.put("baseValue", axisObjIn.has("baseValue") ? axisObjIn.getInt("baseValue") : 10);
					newAxisObj.put("reversed", axisObjIn.has("reversed") ? axisObjIn.getBoolean("reversed") : false);
					newAxisObj.put("opposite", axisObjIn.has("opposite") ? axisObjIn.getBoolean("opposite") : true);
					yAxis.put(newAxisObj);
				}
			}
			return;
		}
		// Otherwise only the first entry is used, and an empty options object when no array
		// exists.
		JSONObject yAxisObj = yAxisArr != null ? yAxisArr.getJSONObject(0) : new JSONObject();
		JSONObject axisObj = new JSONObject();
		String axistitle = yAxisObj != null && yAxisObj.has("yAxistitle") ? yAxisObj.getString("yAxistitle") : (yAxisObj.has("title") ?
			yAxisObj.getJSONObject("title").getString("text") : "");
		axisObj.put("title", getTitleJSON(axistitle, false, true));
		axisObj.put("scaleFactor", yAxisObj.has("scaleFactor") ? yAxisObj.getDouble("scaleFactor") : 1);
		axisObj.put("prefix", yAxisObj.has("prefix") ? yAxisObj.getString("prefix") : "");
		axisObj.put("suffix", yAxisObj.has("suffix") ? yAxisObj.getString("suffix") : "");
		axisObj.put("nfCode", yAxisObj.has("nfCode") ? yAxisObj.getString("nfCode") : "DEFAULT");
		axisObj.put("labels", getYAxisLabelsJson(yAxisObj.has("yLabel") ? yAxisObj.getBoolean("yLabel") : (yAxisObj.has("labels") ? yAxisObj.getJSONObject(
			"labels").getBoolean("enabled") : true), 0));
		axisObj.put("min", yAxisObj.has("yMin") ? yAxisObj.get("yMin") : (yAxisObj.has("min") ? yAxisObj.get("min") : null));
		axisObj.put("max", yAxisObj.has("yMax") ? yAxisObj.get("yMax") : (yAxisObj.has("max") ? yAxisObj.get("max") : null));
		axisObj.put("tickInterval", yAxisObj.has("yInterval") ? yAxisObj.getString("yInterval") : (yAxisObj.has("tickInterval") ? yAxisObj.get(
			"tickInterval") : null));
		axisObj.put("minorTickInterval", options.has("minorTickInterval") ? options.getString("minorTickInterval") : null);
		Object gridLineWidth = yAxisObj.has("majorGridLineWidth") && yAxisObj.get("majorGridLineWidth") != null &&
			!yAxisObj.get("majorGridLineWidth").equals("") ? yAxisObj.getInt("majorGridLineWidth") : (yAxisObj.has("gridLineWidth") ?
			yAxisObj.getInt("gridLineWidth") : 1);
		axisObj.put("gridLineWidth", gridLineWidth);
		JSONArray plotLineDetails = yAxisObj.has("plotLines") ? yAxisObj.getJSONArray("plotLines") : null;
		JSONArray plotLines = null;
		if (plotLineDetails != null) {
			String plotLineValue = null;
			for (int plIndex = 0; plIndex < plotLineDetails.length(); plIndex++) {
				plotLineValue = plotLineDetails.get(plIndex) instanceof JSONObject ? (plotLineDetails.getJSONObject(plIndex).has("value") ?
					plotLineDetails.getJSONObject(plIndex).getString("value") : null) : plotLineDetails.getString(plIndex);
				if (plotLineValue != null && !plotLineValue.equals("") && !(plotLineDetails.get(plIndex) instanceof JSONObject)) {
					plotLines = getPlotLinesJson(plotLines, plotLineValue, 0, plIndex, true, null);
				} else if (plotLineValue != null && !plotLineValue.equals("") && (plotLineDetails.get(plIndex) instanceof JSONObject)) {
					plotLines = getPlotLinesJson(plotLines, plotLineValue, 0, plIndex, true, plotLineDetails.getJSONObject(plIndex));
				}
			}
			axisObj.put("plotLines", plotLines);
		} else {
			axisObj.put("plotLines", (yAxisObj.has("plotLineValue") ?
				getPlotLinesJson(null, yAxisObj.getString("plotLineValue"), 0, 0, true, null) : null));
		}
		axisObj.put("gridLineColor", yAxisObj.has("gridLineColor") ? yAxisObj.getString("gridLineColor") : "#dddddd");
		axisObj.put("type", yAxisObj.has("type") ? yAxisObj.getString("type") : "linear");
		axisObj.put("baseValue", yAxisObj.has("baseValue") ? yAxisObj.getInt("baseValue") : 10);
		axisObj.put("minorGridLineColor", yAxisObj.has("minorGridLineColor") ? yAxisObj.getString("minorGridLineColor") : "rgba(221,221,221,0.5)");
		axisObj.put("reversed", yAxisObj.has("reversed") ? yAxisObj.getBoolean("reversed") : false);
		axisObj.put("opposite", yAxisObj.has("opposite") ? yAxisObj.getBoolean("opposite") : false);
		yAxis.put(axisObj);
	}

	public void setYAxisTitle(int index, String title) {
		JSONObject yObj = yAxis.getJSONObject(index);
		// Only a missing title is created; an existing title keeps its text.
		if (!yObj.has("title")) {
			yObj.put("title", getTitleJSON(title, false, true));
		}
		setModified(true);
	}

	protected void setYRangeTitle(Range2 range, String sheetName, int index) {
		if (ytitleRange == null) {
			ytitleRange = new HashMap<Integer, Range2>();
		}
		ytitleRange.put(index, range);
		// Binds the range for this axis and writes its reference under "ytitleRange" plus the
		// index.
		setYTitleRangeJSON(sheetName, ytitleRange.get(index), index);
	}

	public void setYTitleRangeJSON(String sheetName, Range2 range, int index) {
		sheetName = (sheetName != null && range != null) ? CellReferenceUtils.quoteSheetName(sheetName) + "." + range.toString() : null;
		rangeJSON.put(("ytitleRange" + index), sheetName);
	}

	public void setZAxisSymbol(String currencySymb) {
		this.zAxisSymbol = currencySymb;
	}

	public void setZoomType(String mood) {
		chart.put("zoomType", mood);
	}

	void setisSingleYAxis(boolean isSingleYAxisShowing) {
		this.isSingleYAxis = isSingleYAxisShowing;
	}

	public void setyAxisIncrementType(yAxisType yAxisExcessiveIncreamentFlag) {
		this.yAxisIncrementType = yAxisExcessiveIncreamentFlag;
	}

	public void showDataLabels(boolean show) {
		// The type's plot options must already hold a "dataLabels" object.
		plotOptions.getJSONObject(type).getJSONObject("dataLabels").put("enabled", show);
		plotOptions.getJSONObject(type).getJSONObject("dataLabels").put("align", "right");
	}

	public void showTooltip(boolean tooltip) {
		toolTip.put("enabled", tooltip);
	}

	/**
	 * It is used to update base value for y axis
	 * 
	 * @param options
	 *           expected {@link JSONObject}
	 */
	public void updateBaseValue(JSONObject options) {
		// A missing or empty "baseValue" stores 2. Without an index nothing changes.
		int baseValue = (options.has("baseValue") && !options.get("baseValue").equals("")) ? options.getInt("baseValue") : 2;
		int index = options.has("index") ? options.getInt("index") : -1;
		if (index >= 0) {
			JSONObject yObj = yAxis.getJSONObject(index);
			yObj.put("baseValue", baseValue);
		}
	}

	/**
	 * updateChartLegendStyle: applies the legend item style and records it in the style object
	 */
	public void updateChartLegendStyle(JSONObject options) {
		// Without a new style, the current item style is re-applied and recorded again in the
		// style object.
		JSONObject style = options.has("style") ? options.getJSONObject("style") : legend.getJSONObject("itemStyle");
		legend.put("itemStyle", style);
		styleObj.setBasicStyles("chartLegend", style.toString(), null, false);
	}

	public void updateChartPallate(JSONObject options) {
		styleObj.updateColorPallate(options);
	}

	public void updateChartSubtitle(Worksheet selectedSheet, JSONObject options) {
		String subTitle = options.has("title") ? options.getString("title") : "";
		// A reference such as "Sheet1.B2" binds the subtitle to that cell and uses its content.
		// Any other text unbinds the subtitle and is stored decoded.
		subTitle = validateRange(subTitle, selectedSheet, "SUB_TITLE", 0);
		this.subTitle.put("text", Utility.urlDecode(subTitle));
	}

	public void updateChartSubtitleStyle(JSONObject options) {
		// Either the new style or the current subtitle style is written back and mirrored into the
		// style object.
		JSONObject style = options.has("style") ? options : subTitle;
		style = style.getJSONObject("style");
		subTitle.put("style", style);
		styleObj.setBasicStyles("chartSubTitle", style.toString(), null, false);
	}

	public void updateChartTitle(Worksheet selectedSheet, JSONObject options) {
		String title = options.has("title") ? options.getString("title") : "";
		title = validateRange(title, selectedSheet, "CHART_TITLE", 0);
		this.title.put("text", Utility.urlDecode(title));
	}

	public void updateChartTitleStyle(JSONObject options) {
		JSONObject style = options.has("style") ? options : title;
		style = style.getJSONObject("style");
		title.put("style", style);
		styleObj.setBasicStyles("chartTitle", style.toString(), null, false);
	}

	public void updateDepthHeaders() {
		if (rangeJSON != null) {
			String headerRange = rangeJSON.has("headerRange") ? rangeJSON.getString("headerRange") : null;
			// seriesIn must be non-null here.
			if (seriesIn.equals("COLS")) {
				setColHeaders(headerRange);
			} else {
				setRowHeaders(headerRange);
			}
		}
	}

	public void updateInterval(JSONObject options) {
		String msg = options.has("interval") ? options.getString("interval") : null;
		int index = options.has("index") ? options.getInt("index") : -1;
		if (index >= 0) {
			JSONObject yObj = yAxis.getJSONObject(index);
			yObj.put("tickInterval", msg);
		}
	}

	/**
	 * Enables or disables the labels of a y axis or of the x axis.
	 */
	public void updateLabels(JSONObject options) {
		boolean message = options.has("labels") ? options.getBoolean("labels") : true;
		int index = options.has("index") ? options.getInt("index") : 0;
		boolean isYAxis = options.has("isYAxis") ? options.getBoolean("isYAxis") : false;
		if (isYAxis) {
			JSONObject yobj = yAxis.getJSONObject(index);
			yobj.getJSONObject("labels").put("enabled", message);
		} else {
			// Hiding x labels also zeroes the axis line and tick width. Showing them again does
			// not restore the widths.
			if (!message) {
				xAxis.put("lineWidth", 0);
				xAxis.put("tickWidth", 0);
			}
			xAxis.getJSONObject("labels").put("enabled", message);
		}
	}

	public void updateLineStyle(JSONObject options) {
		String lineStyle = options.has("dashStyle") ? options.getString("dashStyle") : null;
		int index = options.has("sIndex") ? options.getInt("sIndex") : -1;
		// Both a dash style and a series index are needed. An existing entry for the series is
		// overwritten in place.
		if (lineStyle != null && index != -1) {
			if (this.lineStyleUpdated == null) {
				this.lineStyleUpdated = new JSONArray();
			}
			int lineStyleIndex = getAlreadyExistingLineStyleIndex(index);
			if (lineStyleIndex == -1) {
				JSONObject lineStyle1 = new JSONObject();
				lineStyle1.put("seriesIndex", index);
				lineStyle1.put("lineStyleType", lineStyle);
				this.lineStyleUpdated.put(lineStyle1);
			} else {
				this.lineStyleUpdated.getJSONObject(lineStyleIndex).put("seriesIndex", index);
				this.lineStyleUpdated.getJSONObject(lineStyleIndex).put("lineStyleType", lineStyle);
			}
		}
	}

	public void updateLogarithmicScale(JSONObject options) {
		boolean isLogarithmic = options.has("logarithmic") ? options.getBoolean("logarithmic") : false;
		int index = options.has("index") ? options.getInt("index") : -1;
		if (index >= 0) {
			JSONObject yObj = yAxis.getJSONObject(index);
			if (isLogarithmic) {
				// Switching to logarithmic saves the current min and interval as prevMin and
				// prevInterval, then sets both to 1. For example, min 0 and interval "5" become 1
				// and 1, and switching back restores 0 and "5".
				yAxis.getJSONObject(index).put("prevMin", (yObj.has("yMin") ? yObj.get("yMin") : (yObj.has("min") ? yObj.get("min") : null)));
				yAxis.getJSONObject(index).put("prevInterval", (yObj.has("yInterval") ? yObj.getString("yInterval") : (yObj.has("tickInterval") ?
					yObj.get("tickInterval") : null)));
				yAxis.getJSONObject(index).put("min", 1);
				yAxis.getJSONObject(index).put("tickInterval", 1);
			} else {
				yAxis.getJSONObject(index).put("min", (yObj.has("prevMin") ? yObj.get("prevMin") : null));
				yAxis.getJSONObject(index).put("tickInterval", (yObj.has("prevInterval") ? yObj.get("prevInterval") : null));
			}
			yAxis.getJSONObject(index).put("type", (isLogarithmic ? "logarithmic" : "linear"));
		}
	}

	public void updateMax(JSONObject options) {
		String message = options.has("max") ? options.getString("max") : null;
		int index = options.has("index") ? options.getInt("index") : -1;
		if (index >= 0) {
			JSONObject yObj = yAxis.getJSONObject(index);
			yObj.put("max", message);
		}
	}

	public void updateMin(JSONObject options) {
		String message = options.has("min") ? options.getString("min") : null;
		int index = options.has("index") ? options.getInt("index") : -1;
		if (index >= 0) {
			JSONObject yObj = yAxis.getJSONObject(index);
			yObj.put("min", message);
		}
	}

	public void updateNumberFormat(JSONObject options) {
		int index = options.has("index") ? options.getInt("index") : 0;
		String prefix = options.has("prefix") ? options.getString("prefix") : "";
		String suffix = options.has("suffix") ? options.getString("suffix") : "";
		String nfCode = options.has("nfCode") ? options.getString("nfCode") : "DEFAULT";
		// A missing prefix or suffix clears the stored one, and a missing code resets it to
		// "DEFAULT".
		yAxis.getJSONObject(index).put("prefix", prefix);
		yAxis.getJSONObject(index).put("suffix", suffix);
		yAxis.getJSONObject(index).put("nfCode", nfCode);
	}

	public void updateOpposite(JSONObject options) {
		// Defaults to opposite when the value is missing, and to the x axis when "isYAxis" is
		// missing.
		boolean opposite = options.has("opposite") ? options.getBoolean("opposite") : true;
		int index = options.has("index") ? options.getInt("index") : 0;
		boolean isYAxis = options.has("isYAxis") ? options.getBoolean("isYAxis") : false;
		if (isYAxis) {
			yAxis.getJSONObject(index).put("opposite", opposite);
		} else {
			xAxis.put("opposite", opposite);
		}
	}

	public void updatePosition(int gridType, int index, int difference) {
		// Virtual chart integrations keep their position.
		if (isVirtualChartIntegration()) return;
		boolean updatePosition = false;
		if (gridType == 42 || gridType == 43 || gridType == 45 || gridType == 44) {
			updatePosition = true;
		}
		if (isNeededToUpdatePosition(index, gridType)) {
			// For example, type 42, index 3, sRow "5" and difference 2 give sRow "7", while type
			// 44 with the same values gives "3".
			switch (gridType) {
				case 42:
					updateRowIndex(difference);
					break;
				case 43:
					updateColumnIndex(difference);
					break;
				case 44:
					updateRowIndex(-1 * difference);
					break;
				case 45:
					updateColumnIndex(-1 * difference);
					break;
			}
			// isNeededToUpdatePosition is true only for the four types that set this flag, so any
			// move is marked modified.
			if (updatePosition) {
				setModified(updatePosition);
			}
		}
	}

	public void updateRangeJson(JSONObject rangeJSON) {
		this.rangeJSON = rangeJSON;
	}

	public void updateReverse(JSONObject options) {
		boolean isRevers = options.has("reversed") ? options.getBoolean("reversed") : false;
		boolean isYAxis = options.has("isYAxis") ? options.getBoolean("isYAxis") : false;
		int index = options.has("index") ? options.getInt("index") : -1;
		// A y axis change needs both "isYAxis" and an index. Otherwise the x axis is reversed,
		// even when "isYAxis" is true but the index is missing.
		if (isYAxis && index >= 0) {
			yAxis.getJSONObject(index).put("reversed", isRevers);
		} else {
			xAxis.put("reversed", isRevers);
		}
	}

	public void updateScaleFactor(JSONObject options) {
		int index = options.has("index") ? options.getInt("index") : 0;
		// A missing value stores 0.
		double scaleFactor = options.has("scaleFactor") ? options.getDouble("scaleFactor") : 0;
		yAxis.getJSONObject(index).put("scaleFactor", scaleFactor);
	}

	public void updateSeriesColor(JSONObject options) {
		styleObj.updateSeriesColor(options);
	}

	/**
	 * <h1>updateSlant</h1>
	 * <i>Rotate the x Axis labels; "auto" clears the rotation</i>
	 * @param options {@link JSONObject}
	 */
	public void updateSlant(JSONObject options) {
		String slant = options.has("slant") ? options.getString("slant") : null;
		// "auto" clears the rotation, so a null is stored; any other value is stored as given.
		slant = (slant == null || !slant.equals("auto")) ? slant : null;
		xAxis.getJSONObject("labels").put("rotation", slant);
	}

	public void updateStaggerLines(JSONObject options) {
		String msg = options.has("staggerLines") ? options.getString("staggerLines") : null;
		xAxis.getJSONObject("labels").put("staggerLines", msg);
	}

	public void updateXAXISTitle(Worksheet selectedSheet, JSONObject options) {
		String title = options.has("title") ? options.getString("title") : "";
		if (selectedSheet != null) {
			title = validateRange(title, selectedSheet, "XAXIS_TITLE", 0);
		}
		xAxis.getJSONObject("title").put("text", Utility.urlDecode(title));
	}

	public void updateXAXISTitleStyle(JSONObject options) {
		JSONObject style = options.has("style") ? options : xAxis.getJSONObject("title");
		style = style.getJSONObject("style");
		xAxis.getJSONObject("title").put("style", style);
		styleObj.setBasicStyles("xAxis", style.toString(), null, false);
	}

	public void updateXAxisLabelsStyle(JSONObject options) {
		JSONObject style = options.has("style") ? options : xAxis.getJSONObject("labels");
		style = style.getJSONObject("style");
		xAxis.getJSONObject("labels").put("style", style);
		styleObj.setBasicStyles("xAxisLabels", style.toString(), null, false);
	}

	public void updateXAxisTickMarkPlacementForGrouping() {
		if (isGropuing()) {
			xAxis.put("tickmarkPlacement", "between");
		}
	}

	public void updateYAXISLabelStyle(JSONObject options) {
		int index = options.has("index") ? options.getInt("index") : -1;
		if (index >= 0 && yAxis.length() > index) {
			// A missing style re-applies the current one. isAxisDirty becomes true only for
			// multi-axis types whose labels already carry the key from getYAxisLabelsJson.
			JSONObject style = options.has("style") ? options : yAxis.getJSONObject(index).getJSONObject("labels");
			style = style.getJSONObject("style");
			JSONObject yObj = yAxis.getJSONObject(index);
			yObj.getJSONObject("labels").put("style", style);
			if (multiAxisCharts.contains(getMajorType()) && yObj.getJSONObject("labels").has("isAxisDirty")) {
				yObj.getJSONObject("labels").put("isAxisDirty", true);
			} else {
				yObj.getJSONObject("labels").put("isAxisDirty", false);
			}
			styleObj.setBasicStyles("yAxisLabels", style.toString(), String.valueOf(index), true);
		}
	}

	public void updateYAXISTitle(Worksheet selectedSheet, JSONObject options) {
		int index = options.has("index") ? options.getInt("index") : -1;
		if (index >= 0) {
			JSONObject yObj = yAxis.getJSONObject(index);
			String title = options.has("title") ? options.getString("title") : yObj.getJSONObject("title").getString("text");
			// Without a new title the current text is re-validated, so a title already bound to a
			// cell is read again from that cell.
			title = validateRange(title, selectedSheet, "YAXIS_TITLE", index);
			yAxis.getJSONObject(index).getJSONObject("title").put("text", Utility.urlDecode(title));
		}
	}

	public void updateYAXISTitleStyle(JSONObject options) {
		int index = options.has("index") ? options.getInt("index") : -1;
		if (index >= 0 && yAxis.length() > index) {
			JSONObject style = options.has("style") ? options : yAxis.getJSONObject(index).getJSONObject("title");
			style = style.getJSONObject("style");
			JSONObject yObj = yAxis.getJSONObject(index);
			yAxis.getJSONObject(index).getJSONObject("title").put("style", style);
			if (multiAxisCharts.contains(getMajorType()) && yObj.getJSONObject("title").has("isAxisDirty")) {
				yObj.getJSONObject("title").put("isAxisDirty", true);
			} else {
				yObj.getJSONObject("title").put("isAxisDirty", false);
			}
			styleObj.setBasicStyles("yAxis", style.toString(), String.valueOf(index), true);
		}
	}

	public void updateplotLineLabelStyle(JSONObject options) {
		boolean isY = options.has("isYAxis") ? options.getBoolean("isYAxis") : false;
		String color = options.has("cbc") ? options.getString("cbc") : null;
		String dashStyle = options.has("dashStyle") ? options.getString("dashStyle") : null;
		int index = options.has("index") ? options.getInt("index") : -1;
		int plIndex = options.has("plIndex") ? options.getInt("plIndex") : -1;
		boolean isUpdated = false;
		// Both indices are required. Missing colour or dash style keep the line's current values.
		if (index != -1 && plIndex != -1) {
			JSONArray plotLines = null;
			if (isY) {
				if (yAxis.length() > index && yAxis.getJSONObject(index).has("plotLines")) {
					plotLines = yAxis.getJSONObject(index).getJSONArray("plotLines");
				}
			} else {
				if (xAxis.has("plotLines")) {
					plotLines = xAxis.getJSONArray("plotLines");
				}
			}
			if (plotLines != null && plIndex < plotLines.length()) {
				isUpdated = true;
				if (color == null) {
					color = plotLines.getJSONObject(plIndex).getString("color");
				}

				if (dashStyle == null) {
					dashStyle = plotLines.getJSONObject(plIndex).getString("dashStyle");
				}

				plotLines.getJSONObject(plIndex).put("color", color);
				// Lines built by getPlotLinesJson carry the flag as false, so the first update
				// here turns it to true. Lines without the key get false.
				if (plotLines.getJSONObject(plIndex).has("isPlColorChanged")) {
					plotLines.getJSONObject(plIndex).put("isPlColorChanged", true);
				} else {
					plotLines.getJSONObject(plIndex).put("isPlColorChanged", false);
				}
				plotLines.getJSONObject(plIndex).put("dashStyle", dashStyle);
			}

			if (isUpdated) {
				if (isY) {
					if (yAxis.length() > index) {
						yAxis.getJSONObject(index).put("plotLines", plotLines);
					}
				} else {
					xAxis.put("plotLines", plotLines);
				}
			}
		}
	}

	public void updateplotLineTitle(JSONObject options) {
		boolean isYaxis = options.has("isYAxis") ? options.getBoolean("isYAxis") : false;
		String title = options.has("title") ? options.getString("title") : null;
		int index = options.has("index") ? options.getInt("index") : -1;
		int plIndex = options.has("plIndex") ? options.getInt("plIndex") : -1;
		boolean isUpdated = false;
		if (index != -1 && plIndex != -1) {
			JSONArray plotLines = null;
			if (isYaxis) {
				if (yAxis.length() > index && yAxis.getJSONObject(index).has("plotLines")) {
					plotLines = yAxis.getJSONObject(index).getJSONArray("plotLines");
				}
			} else {
				if (xAxis.has("plotLines")) {
					plotLines = xAxis.getJSONArray("plotLines");
				}
			}
			if (plotLines != null && plIndex < plotLines.length()) {
				isUpdated = true;
				if (title == null) {
					title = plotLines.getJSONObject(plIndex).getJSONObject("label").has("text") ? plotLines.getJSONObject(plIndex).getJSONObject(
						"label").getString("text") : null;
				}
				JSONObject style = plotLines.getJSONObject(plIndex).getJSONObject("label").has("style") ? plotLines.getJSONObject(plIndex).getJSONObject(
					"label").getJSONObject("style") : new JSONObject();

				// The label text is decoded, and its style is rebuilt with defaults for any
				// missing colour, size, style or weight.
				plotLines.getJSONObject(plIndex).getJSONObject("label").put("text", Utility.urlDecode(title));
				JSONObject labelStyle = getPlotLineTitleJson(title, style.has("color") ? style.getString("color") : null,
					style.has("fontSize") ? style.getString("fontSize") : null, style.has("fontStyle") ? style.getString("fontStyle") : null, style.has(
					"fontWeight") ? style.getString("fontWeight") : null);
				plotLines.getJSONObject(plIndex).getJSONObject("label").put("style", labelStyle);
			}
			if (isUpdated) {
				if (isYaxis) {
					if (yAxis.length() > index) {
						yAxis.getJSONObject(index).put("plotLines", plotLines);
					}
				} else {
					xAxis.put("plotLines", plotLines);
				}
			}
		}
	}

	public void updateplotLineTitleStyle(JSONObject options) {
		boolean isY = options.has("isYAxis") ? options.getBoolean("isYAxis") : false;
		JSONObject style = options.has("style") ? options.getJSONObject("style") : null;
		int index = options.has("index") ? options.getInt("index") : -1;
		int plIndex = options.has("plIndex") ? options.getInt("plIndex") : -1;
		boolean isUpdated = false;
		if (index != -1 && plIndex != -1) {
			// The index must be below the y axis count even when an x axis line is being styled.
			if (index < yAxis.length()) {
				JSONArray plotLines = null;
				if (isY) {
					if (yAxis.length() > index && yAxis.getJSONObject(index).has("plotLines")) {
						plotLines = yAxis.getJSONObject(index).getJSONArray("plotLines");
					}
				} else {
					if (xAxis.has("plotLines")) {
						plotLines = xAxis.getJSONArray("plotLines");
					}
				}
				if (plotLines != null && plIndex < plotLines.length()) {
					isUpdated = true;
					if (style == null) {
						style = plotLines.getJSONObject(plIndex).getJSONObject("label").has("style") ? plotLines.getJSONObject(plIndex).getJSONObject(
							"label").getJSONObject("style") : new JSONObject();
					}
					plotLines.getJSONObject(plIndex).getJSONObject("label").put("style", style);
				}
				if (isUpdated) {
					if (isY) {
						if (yAxis.length() > index) {
							yAxis.getJSONObject(index).put("plotLines", plotLines);
						}
					} else {
						xAxis.put("plotLines", plotLines);
					}
				}
			}
		}
	}

	/**
	 * <h1>validateRange(args)</h1>
	 * <b>Note:</b> when rangeStr is a valid single cell reference the title is bound to that cell and its content is returned,
	 * otherwise the stored title range is dropped and rangeStr is returned
	 */
	public String validateRange(String rangeStr, Worksheet selectedSheet, String titleType, int index) {
		Workbook workbook = selectedSheet.getWorkbook();
		String validSheetName = isValidRange(workbook, rangeStr);
		// A valid single-cell reference binds the chosen title to that cell and returns the cell's
		// content. Anything else removes the stored reference for that title and returns the text
		// unchanged.
		if (validSheetName != null) {
			rangeStr = encloseSheetNameWithApostrophe(rangeStr);
			Worksheet sheet = workbook.getSheetByName(validSheetName);
			String baseCellRange = CellReferenceUtils.formatAddressOnSheet(selectedSheet, 0, 0, true, false, false);
			Range2 range = null;
			try {
				// A parse failure is only logged, and the range stays null.
				range = new Range2(workbook, rangeStr, baseCellRange, CellReference.ReferenceMode.A1, false);
			} catch (InvalidRangeException e) {
				LOGGER.log(Level.WARNING, "Invalid cell refrence provided to updated title {0}", e);
			}
			switch (titleType) {
				case "CHART_TITLE":
					setRangeTitle(range, sheet.getName());
					break;
				case "SUB_TITLE":
					setRangesubTitle(range, sheet.getName());
					break;
				case "XAXIS_TITLE":
					setXRangeTitle(range, sheet.getName());
					break;
				case "YAXIS_TITLE":
					setYRangeTitle(range, sheet.getName(), index);
					break;
				default:
					break;
			}
			return setRangeValue(sheet, range);
		} else {
			switch (titleType) {
				case "CHART_TITLE":
					resetRangeTitle();
					break;
				case "SUB_TITLE":
					resetRangesubTitle();
					break;
				case "XAXIS_TITLE":
					resetXRangeTitle();
					break;
				case "YAXIS_TITLE":
					resetYRangeTitle(index);
					break;
				default:
					break;
			}
			return rangeStr;
		}
	}

	public void setDataRange(List<Range2> ranges) {
		// Unlike the string overload, this neither parses nor marks the chart modified.
		this.ranges = ranges;
	}

	public boolean checkAndExpandChartRange(CellRange colRange) {
		// Virtual integrations delegate to isInDataRanges with column growth allowed.
		if (isVirtualChartIntegration()) {
			LOGGER.log(Level.INFO, "[VIRTUAL_CHART]>>>>>>>>>>> Expanding chart case return value");
			return isInDataRanges(colRange, true);
		} else if (isAutoExpand()) {
			int numRanges = ranges.size();
			boolean result = false;
			for (int index = 0; index < numRanges; index++) {
				Range2 range = ranges.get(index);
				if (range != null) {
					// A range whose grown-by-one-row bound overlaps the cells is stretched and
					// marked modified.
					if (colRange.overlaps(new Range2(range.getSheet(), range.getStartRow(), range.getStartColumn(), range.getEndRow() + 1,
						range.getEndColumn()).getEndRowRange())) {
						result = true;
						int requiredRows = Math.max(colRange.getLastCol(), range.getEndRow());
						Range2 extendedRange = new Range2(range.getSheet(), range.getStartRow(), range.getStartColumn(), requiredRows,
							range.getEndColumn());
						ranges.remove(index);
						ranges.add(index, extendedRange);
						setModified(true);
					}
				}
			}
			return result;
		}
		return false;
	}
	
	public Chart(Worksheet sheet, String chartId, String ranges_string, String majorType) {
		// Stores the sheet key and the display name, and parses the ranges. rangeJSON and styleObj
		// stay null, so the range JSON writers need updateRangeJson first.
		sheetName = sheet.getSheetKey();
		sheetNameForDepth = sheet.getName();
		this.chartId = chartId;
		this.ranges = Chart.getRangesFromString(sheet, ranges_string);
		this.majorType = majorType;
	}

	public boolean isInDataRanges(CellRange cellRange) {
		if (isVirtualChartIntegration()) {
			LOGGER.log(Level.INFO, "[VIRTUAL_CHART]>>>>>>>>>>> Expanding chart case return value");
			return isInDataRanges(cellRange, true);
		} else {
			// Title cells are checked before data ranges, and any overlap with a title counts as a
			// hit.
			if (titleRange != null) {
				if (cellRange.overlaps(titleRange.getEndRowRange())) {
					return true;
				}
			}
			if (subtitleRange != null) {
				if (cellRange.overlaps(subtitleRange.getEndRowRange())) {
					return true;
				}
			}
			if (xtitleRange != null) {
				if (cellRange.overlaps(xtitleRange.getEndRowRange())) {
					return true;
				}
			}
			if (ytitleRange != null) {
				for (Integer index : ytitleRange.keySet()) {
					if (ytitleRange.get(index) != null) {
						if (cellRange.overlaps(ytitleRange.get(index).getEndRowRange())) {
							return true;
						}
					}
				}
			}
			if (!isPivotChart) {
				boolean result = false;
				int numRanges = ranges.size();
				for (int index = 0; index < numRanges; index++) {
					Range2 range = ranges.get(index);
					if (range != null) {
						// A hit needs an overlap with getEndRowRange's range and must not end past
						// its last column. Pivot charts skip this step and return false.
						if (cellRange.overlaps(range.getEndRowRange()) && cellRange.getLastCol() <= range.getEndRowRange().getLastCol()) {
							result = true;
						}
					}
				}
				return result;
			}
		}
		return false;
	}
	
	public boolean checkAndExpandChartRange(Cell cell) {
		// Virtual integrations may also grow a range by a column. Other charts only grow by one
		// row, and only when ranges is non-null.
		if (isVirtualChartIntegration()) {
			return checkAndExpandChartRange(cell, true);
		} else if (ranges != null && isAutoExpand()) {
			int numRanges = ranges.size();
			boolean result = false;
			for (int index = 0; index < numRanges; index++) {
				Range2 range = ranges.get(index);
				if (range != null) {
					if (!range.containsCell(cell)) {
						Range2 extendedRange = new Range2(range.getSheet(), range.getStartRow(), range.getStartColumn(), range.getEndRow() + 1,
							range.getEndColumn());
						if (extendedRange.containsCell(cell)) {
							ranges.remove(index);
							ranges.add(index, extendedRange);
							setModified(true);
						} else {
							continue;
						}
					}
					result = true;
				}
			}
			return result;
		}
		return false;
	}
	
	public Chart(Workbook workbook, String chartId, String majorType, String sheetName, String type, String ranges_string, String series,
		boolean firstRow, boolean firstColumn, JSONObject options, boolean isPivotChart, String pivotId) throws Exception {
		this.chartId = chartId;
		this.majorType = majorType;
		this.type = type;
		this.seriesIn = series;
		this.firstColAsLabel = firstColumn;
		this.firstRowAsLabel = firstRow;
		this.sheetName = sheetName;
		this.sheetNameForDepth = workbook.getSheetByRef(sheetName).getName();
		this.isPivotChart = isPivotChart;
		// Non-pivot charts parse the range string. Pivot charts leave ranges null and collect the
		// pivot table's target range into pivotDataRange instead.
		if (!isPivotChart) {
			ranges = Chart.getRangesFromString(workbook.getSheetByRef(sheetName), ranges_string);
		} else {
			this.pivotId = pivotId;
			PivotTable pivot = workbook.getPivotTable(pivotId);
			if (pivot != null) {
				String targetRange = CellReferenceUtils.quoteSheetName(pivot.targetRef().getSheet().getName()) + "." + pivot.targetRef();
				String[] ranges = targetRange.split(";");
				String baseCellRange = CellReferenceUtils.formatAddressOnSheet(workbook.getSheetByRef(sheetName), 0, 0, true, false, false);
				for (String range_string : ranges) {
					Range2 range = null;
					// A reference without ':' is tried as a named range first. Other references
					// are parsed directly.
					if (!range_string.contains(":")) {
						NamedFormulaRange namedRange = workbook.findNamedRange(range_string);
						if (namedRange != null && namedRange.isRange()) {
							range = NamedFormulaRange.createListRange(namedRange, workbook.getSheetByRef(sheetName), 0, 0);
						} else {
							range = new Range2(workbook, range_string, baseCellRange, CellReference.ReferenceMode.A1, false);
						}
					} else {
						range = new Range2(workbook, range_string, baseCellRange, CellReference.ReferenceMode.A1, false);
					}
					if (pivotDataRange == null) {
						pivotDataRange = new ArrayList<Range2>();
					}
					pivotDataRange.add(range);
				}
			}
		}
		this.rangeJSON = new JSONObject();
		styleObj = new ChartPrettify();
		setExporting(false);
		if (options != null) {
			this.chart = options.has("chart") ? options.getJSONObject("chart") : null;
			if (this.chart != null) {
				this.chart.put("renderTo", this.chartId);
			}
			this.credits = options.has("credits") ? options.getJSONObject("credits") : null;
			this.title = options.has("title") ? options.getJSONObject("title") : null;
			this.subTitle = options.has("subtitle") ? options.getJSONObject("subtitle") : null;
			this.toolTip = options.has("tooltip") ? options.getJSONObject("tooltip") : null;
			this.legend = options.has("legend") ? options.getJSONObject("legend") : null;
			// Stacked charts with a vertical legend are reversed on load.
			this.legend = refreshLegend(this.legend);
			this.xAxis = options.has("xAxis") ? options.getJSONObject("xAxis") : null;
			this.yAxis = options.has("yAxis") ? options.getJSONArray("yAxis") : null;
			this.plotOptions = options.has("plotOptions") ? options.getJSONObject("plotOptions") : null;
			this.publicChartName =  options.has("pubName") ? options.getString("pubName") : null;
			// A missing "cellRef" gives an empty object, so the rebinding below and later range
			// JSON writes have a target.
			this.rangeJSON = options.has("cellRef") ? options.getJSONObject("cellRef") : new JSONObject();
			styleObj.constructChartPrettify(options);
			setAutoExpand(options.has("autoExpand") ? options.getBoolean("autoExpand") : false);
			if (this.rangeJSON != null) {
				String rangeStr = this.rangeJSON.has("titleRange") ? this.rangeJSON.getString("titleRange") : "";
				// Each stored title reference is rebound only when it is still a valid single cell
				// on an existing sheet. The first parsed range is used.
				String validSheetName = isValidRange(workbook, rangeStr);
				if (validSheetName != null) {
					Worksheet sheet = workbook.getSheetByName(validSheetName);
					List<Range2> range = Chart.getRangesFromString(sheet, this.rangeJSON.getString("titleRange"));
					setRangeTitle(range.get(0), validSheetName);
				}
				rangeStr = this.rangeJSON.has("subtitleRange") ? this.rangeJSON.getString("subtitleRange") : "";
				validSheetName = isValidRange(workbook, rangeStr);
				if (validSheetName != null) {
					Worksheet sheet = workbook.getSheetByName(validSheetName);
					List<Range2> range = Chart.getRangesFromString(sheet, this.rangeJSON.getString("subtitleRange"));
					setRangesubTitle(range.get(0), validSheetName);
				}
				rangeStr = this.rangeJSON.has("xtitleRange") ? this.rangeJSON.getString("xtitleRange") : "";
				validSheetName = isValidRange(workbook, rangeStr);
				if (validSheetName != null) {
					Worksheet sheet = workbook.getSheetByName(validSheetName);
					List<Range2> range = Chart.getRangesFromString(sheet, this.rangeJSON.getString("xtitleRange"));
					setXRangeTitle(range.get(0), validSheetName);
				}
				if (this.yAxis != null) {
					// Needs the "yAxis" option, since getNoOfAxis reads the stored axes. Each
					// axis's reference is checked on its own.
					for (int response = 0; response < getNoOfAxis(); response++) {
						rangeStr = this.rangeJSON.has(("ytitleRange" + response)) ? this.rangeJSON.getString(("ytitleRange" + response)) : "";
						validSheetName = isValidRange(workbook, rangeStr);
						if (validSheetName != null) {
							Worksheet sheet = workbook.getSheetByName(validSheetName);
							List<Range2> range = Chart.getRangesFromString(sheet, this.rangeJSON.getString(("ytitleRange" + response)));
							setYRangeTitle(range.get(0), validSheetName, response);
						}
					}
				}
				rangeStr = this.rangeJSON.has("headerRange") ? this.rangeJSON.getString("headerRange") : "";
				if (rangeStr != null) {
					// Header and filter references are checked through validateSheetName, which
					// judges by the last ';'-separated part.
					validSheetName = validateSheetName(workbook, rangeStr);
					if (validSheetName != null) {
						List<Range2> range = Chart.getRangesFromString(workbook.getSheetByName(validSheetName), rangeStr);
						depthHeaders = new ArrayList<Range2>();
						for (int index = 0; index < range.size(); index++) {
							setRangeHeaders(range.get(index), validSheetName);
						}
					}
				}
				rangeStr = this.rangeJSON.has("filterColumn") ? this.rangeJSON.getString("filterColumn") : "";
				if (rangeStr != null) {
					validSheetName = validateSheetName(workbook, rangeStr);
					if (validSheetName != null) {
						List<Range2> range = Chart.getRangesFromString(workbook.getSheetByName(validSheetName), rangeStr);
						setFilterColumn(range.get(0), validSheetName);
					}
				}
			}
			JSONObject agg = options.has("aggregation") ? options.getJSONObject("aggregation") : null;
			String dateOperations = null;
			if (agg != null && agg.has("dateOperations")) {
				dateOperations = agg.getString("dateOperations");
			}
			String[] ops = null;
			if (dateOperations != null) {
				// The comma-joined value written by getChartOptions is split back into the depth
				// operation list.
				ops = dateOperations.split(",");
			}
			if (ops != null) {
				this.depthOperations = ops;
			}
			// Turns the "null" title text loaded on axes after the first into an empty string.
			removeUnwantedNullValuesFromTitle();
		}
	}

	/**
	 * Empty in this class; a subclass can override it, as it can the similar empty methods below.
	 */
	public void clearYMinMaxValue() {
	}
	
	public abstract void constructChartOptions(Worksheet sheet, JSONObject options);
	
	public void allowDecimals(boolean label) {
	}
	
	public void removeAxisLabels(boolean axis, boolean label) {
	}
	
	public void removeXGridLine() {
	}

	public void setAxisLabelSlant(boolean isslant, boolean label) {
	}
	
	public void setAxisTitle(String axis, String title) {
	}
	
	public void setBGColor() {
	}
	
	public void setMultipleYAxis() {
	}
	
	public void setPlotBands() {
	}
	
	public void setReverseOrder(boolean axis, boolean isReverse) {
	}
	
	public void setStaggerLines(int staggerline) {
	}
	
	public void setXGridLine(boolean label, boolean grid) {
	}
	
	public void setYAxisInterval(double val) {
	}
	
	public void setYGridLine(boolean label, boolean grid) {
	}
	
	public void setYMinMaxValue(double min, double max) {
	}
	
	public void setYPlotLine(double label) {
	}
	
	public abstract void setSpecificProperties(Worksheet sheet, JSONObject options);
}
