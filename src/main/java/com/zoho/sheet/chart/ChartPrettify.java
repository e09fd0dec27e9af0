/*
 * Keeps a chart's cosmetic customisation in one cloneable object: background colours, style
 * strings in basicStyles under composite keys made from an element name plus axis and plot-line
 * indices, y-axis grid colours, series and point colour overrides, and a colour theme resolved
 * against built-in colourful and monochromatic palettes. Values arrive from chart options through
 * the JSON constructor and constructChartPrettify, and from edits through setColorObject,
 * updateSeriesColor and updateColorPallate. getAppliedCustomization reads them back as
 * styleObj-shaped JSON, and the static constuctChartPrettity replays that shape onto a Chart
 * through its setters. Many setters raise the isModified flag that isDirty reports.
 */
package com.zoho.sheet.chart;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

/**
 * Implements Cloneable so clone() can start from a field-by-field copy and then give the copy its
 * own style maps.
 */
public class ChartPrettify implements Cloneable {

	private String plotBackgroundColor=null;
	private String backgroundColor=null;
	private String canvasFontFamily=null;
	private String canvasFontColor=null;

	private Map<String,String> basicStyles=null;		//Axis individual tab		---	 keys like xAxis or yAxis0, depending on whether the style takes an index or not
	/**
	 * Written by setGridStyle and read by getGridStyle, with the axis index as a decimal string
	 * such as "0".
	 */
	private Map<String,String> majorGridStyles=null;	//MajorGrid tab 			---  grid colors keyed by yAxis index
	private Map<String,String> minorGridStyles=null; 	//MinorGrid tab
	private JSONObject colorObject=null; 				//series colors, point colors and color theme
	/**
	 * Each entry has the form {sIndex, points:[{color, pIndex}, ...]}, one entry per series that
	 * has point-level overrides.
	 */
	private JSONArray pointColorObject=null; 			//point colors
	/**
	 * Each entry has the form {sIndex, color}; getColorObject trims it to one entry per sIndex.
	 */
	private JSONArray seriesColorObject=null; 			//series colors
	/**
	 * Holds {name, isReversed, basecolor}; once getColorTheme has run, basecolor remains only when
	 * the name is not in defaultSupportedThemeName.
	 */
	private JSONObject chartColorTheme = null;
	/**
	 * Each method shown that renames or replaces chartColorTheme also sets this, so it tracks the
	 * theme's name.
	 */
	private String activeThemeName = null;

	public static final Logger LOGGER = Logger.getLogger(ChartPrettify.class.getName());

	/**
	 * Returned by getDefultColorSchemeName, so new instances, palette resets and themes without a
	 * name fall back to this colourful palette.
	 */
	private final String newClient_DEFAULT_THEME_NAME = "SHEET-OFFICE-COLORFUL-THEME6";
	private final String oldClient_DEFAULT_THEME_NAME = "SHEET-OFFICE-COLORFUL-THEME1";
	/**
	 * Membership here decides whether a theme is built-in: built-in themes take their colours from
	 * the palette maps, and any other name depends on the basecolor kept in chartColorTheme.
	 */
	private final ArrayList<String> defaultSupportedThemeName = new ArrayList<String>();
	/**
	 * Maps each colourful theme name to an ArrayList of six hex colours.
	 */
	private final Map colorfulPallate = new HashMap();
	/**
	 * Maps each monochromatic theme name to a single hex colour, so getThemeColorsByName returns a
	 * string for these and a list for colourful themes.
	 */
	private final Map monochromaticPallate = new HashMap();
	private boolean isModified;
	
	public boolean isDirty() {
		return isModified;
	}

	/**
	 * Callers can clear the flag after persisting; the style, grid, background and colour setters
	 * set it back to true.
	 */
	public void setModified(boolean flag) {
		this.isModified = flag;
	}
	
	public String getActiveThemeName(){
		return this.activeThemeName;
	}

	private void setActiveThemeName(String activeThemeName) {
		this.activeThemeName = activeThemeName;
	}
	/**
	 * Order matters: the palette maps must be filled before getDefaultThemeObject runs, because it
	 * reads the default theme's colours from colorfulPallate.
	 */
	public ChartPrettify() {
		// if you want to add pallate then add in this structure
		defaultSupportedThemeName.add("SHEET-OFFICE-COLORFUL-THEME1");
		defaultSupportedThemeName.add("SHEET-OFFICE-COLORFUL-THEME2");
		defaultSupportedThemeName.add("SHEET-OFFICE-COLORFUL-THEME3");
		defaultSupportedThemeName.add("SHEET-OFFICE-COLORFUL-THEME4");
		defaultSupportedThemeName.add("SHEET-OFFICE-COLORFUL-THEME5");
		defaultSupportedThemeName.add("SHEET-OFFICE-COLORFUL-THEME6");
		defaultSupportedThemeName.add("SHEET-OFFICE-MONOCHORMATIC-THEME1");
		defaultSupportedThemeName.add("SHEET-OFFICE-MONOCHORMATIC-THEME2");
		defaultSupportedThemeName.add("SHEET-OFFICE-MONOCHORMATIC-THEME3");
		defaultSupportedThemeName.add("SHEET-OFFICE-MONOCHORMATIC-THEME4");
		defaultSupportedThemeName.add("SHEET-OFFICE-MONOCHORMATIC-THEME5");
		defaultSupportedThemeName.add("SHEET-OFFICE-MONOCHORMATIC-THEME6");
		defaultSupportedThemeName.add("SHEET-OFFICE-MONOCHORMATIC-THEME7");
		defaultSupportedThemeName.add("SHEET-OFFICE-MONOCHORMATIC-THEME8");
		defaultSupportedThemeName.add("SHEET-OFFICE-MONOCHORMATIC-THEME9");
		defaultSupportedThemeName.add("SHEET-OFFICE-MONOCHORMATIC-THEME10");
		defaultSupportedThemeName.add("SHEET-OFFICE-MONOCHORMATIC-THEME11");
		defaultSupportedThemeName.add("SHEET-OFFICE-MONOCHORMATIC-THEME12");
		defaultSupportedThemeName.add("SHEET-OFFICE-MONOCHORMATIC-THEME13");
		defaultSupportedThemeName.add("SHEET-OFFICE-MONOCHORMATIC-THEME14");
		defaultSupportedThemeName.add("SHEET-OFFICE-MONOCHORMATIC-THEME15");
		defaultSupportedThemeName.add("SHEET-OFFICE-MONOCHORMATIC-THEME16");
		defaultSupportedThemeName.add("SHEET-OFFICE-MONOCHORMATIC-THEME17");
		defaultSupportedThemeName.add("SHEET-OFFICE-MONOCHORMATIC-THEME18");
		defaultSupportedThemeName.add("SHEET-OFFICE-MONOCHORMATIC-THEME19");
		defaultSupportedThemeName.add("SHEET-OFFICE-MONOCHORMATIC-THEME20");
		defaultSupportedThemeName.add("SHEET-OFFICE-MONOCHORMATIC-THEME21");
		defaultSupportedThemeName.add("SHEET-OFFICE-MONOCHORMATIC-THEME22");
		defaultSupportedThemeName.add("SHEET-OFFICE-MONOCHORMATIC-THEME23");
		defaultSupportedThemeName.add("SHEET-OFFICE-MONOCHORMATIC-THEME24");
		defaultSupportedThemeName.add("SHEET-OFFICE-MONOCHORMATIC-THEME25");
		defaultSupportedThemeName.add("SHEET-OFFICE-MONOCHORMATIC-THEME26");
		defaultSupportedThemeName.add("SHEET-OFFICE-MONOCHORMATIC-THEME27");
		defaultSupportedThemeName.add("SHEET-OFFICE-MONOCHORMATIC-THEME28");
		defaultSupportedThemeName.add("SHEET-OFFICE-MONOCHORMATIC-THEME29");
		defaultSupportedThemeName.add("SHEET-OFFICE-MONOCHORMATIC-THEME30");
		defaultSupportedThemeName.add("SHEET-OFFICE-MONOCHORMATIC-THEME31");
		defaultSupportedThemeName.add("SHEET-OFFICE-MONOCHORMATIC-THEME32");
		defaultSupportedThemeName.add("SHEET-OFFICE-MONOCHORMATIC-THEME33");
		defaultSupportedThemeName.add("SHEET-OFFICE-MONOCHORMATIC-THEME34");
		defaultSupportedThemeName.add("SHEET-OFFICE-MONOCHORMATIC-THEME35");
		defaultSupportedThemeName.add("SHEET-OFFICE-MONOCHORMATIC-THEME36");
		
		
		// Each colourful palette lists six colours; the monochromatic entries below are grouped
		// six per colourful palette under the Theme color comments.
		colorfulPallate.put("SHEET-OFFICE-COLORFUL-THEME1",
				new ArrayList<String>(Arrays.asList("#4d80bf", "#c24f4a", "#9bbc53", "#8162a5", "#47acc8", "#f9963b")));
		colorfulPallate.put("SHEET-OFFICE-COLORFUL-THEME2",
				new ArrayList<String>(Arrays.asList("#a0ce3a", "#49bfc9", "#f99a00", "#ef4e31", "#bf3870", "#fecd44")));
		colorfulPallate.put("SHEET-OFFICE-COLORFUL-THEME3",
				new ArrayList<String>(Arrays.asList("#d79a4c", "#db6e51", "#7ebea3", "#e6d561", "#6ea2b7", "#76566e")));
		colorfulPallate.put("SHEET-OFFICE-COLORFUL-THEME4",
				new ArrayList<String>(Arrays.asList("#764852", "#cbc4bc", "#cf6c59", "#e4bb61", "#81a077", "#e19351")));
		colorfulPallate.put("SHEET-OFFICE-COLORFUL-THEME5",
				new ArrayList<String>(Arrays.asList("#d35a3f", "#54b5be", "#e69636", "#78b87b", "#f0c74d", "#a9515b")));
		colorfulPallate.put("SHEET-OFFICE-COLORFUL-THEME6",
				new ArrayList<String>(Arrays.asList("#3498DB", "#2ECC71", "#F1C40F", "#E67E22", "#EE4675", "#9B59B6")));
		
		// add monochromatic colors
		//Theme color 1
		monochromaticPallate.put("SHEET-OFFICE-MONOCHORMATIC-THEME1", "#4d80bf");
		monochromaticPallate.put("SHEET-OFFICE-MONOCHORMATIC-THEME2", "#c24f4a");
		monochromaticPallate.put("SHEET-OFFICE-MONOCHORMATIC-THEME3", "#9bbc53");
		monochromaticPallate.put("SHEET-OFFICE-MONOCHORMATIC-THEME4", "#8162a5");
		monochromaticPallate.put("SHEET-OFFICE-MONOCHORMATIC-THEME5", "#47acc8");
		monochromaticPallate.put("SHEET-OFFICE-MONOCHORMATIC-THEME6", "#f9963b");

		//Theme color 2
		monochromaticPallate.put("SHEET-OFFICE-MONOCHORMATIC-THEME7", "#a0ce3a");
		monochromaticPallate.put("SHEET-OFFICE-MONOCHORMATIC-THEME8", "#49bfc9");
		monochromaticPallate.put("SHEET-OFFICE-MONOCHORMATIC-THEME9", "#f99a00");
		monochromaticPallate.put("SHEET-OFFICE-MONOCHORMATIC-THEME10", "#ef4e31");
		monochromaticPallate.put("SHEET-OFFICE-MONOCHORMATIC-THEME11", "#bf3870");
		monochromaticPallate.put("SHEET-OFFICE-MONOCHORMATIC-THEME12", "#fecd44");
		
		//Theme color 3
		monochromaticPallate.put("SHEET-OFFICE-MONOCHORMATIC-THEME13", "#d79a49");
		monochromaticPallate.put("SHEET-OFFICE-MONOCHORMATIC-THEME14", "#db6e51");
		monochromaticPallate.put("SHEET-OFFICE-MONOCHORMATIC-THEME15", "#7ebea3");
		monochromaticPallate.put("SHEET-OFFICE-MONOCHORMATIC-THEME16", "#e6d561");
		monochromaticPallate.put("SHEET-OFFICE-MONOCHORMATIC-THEME17", "#6ea2b7");
		monochromaticPallate.put("SHEET-OFFICE-MONOCHORMATIC-THEME18", "#76566e");
		
		//Theme color 4
		monochromaticPallate.put("SHEET-OFFICE-MONOCHORMATIC-THEME19", "#764852");
		monochromaticPallate.put("SHEET-OFFICE-MONOCHORMATIC-THEME20", "#cbc4bc");
		monochromaticPallate.put("SHEET-OFFICE-MONOCHORMATIC-THEME21", "#cf6c59");
		monochromaticPallate.put("SHEET-OFFICE-MONOCHORMATIC-THEME22", "#e4bb61");
		monochromaticPallate.put("SHEET-OFFICE-MONOCHORMATIC-THEME23", "#81a077");
		monochromaticPallate.put("SHEET-OFFICE-MONOCHORMATIC-THEME24", "#e19351");
		
		//Theme color 5 
		monochromaticPallate.put("SHEET-OFFICE-MONOCHORMATIC-THEME25", "#d35a3f");
		monochromaticPallate.put("SHEET-OFFICE-MONOCHORMATIC-THEME26", "#54b5be");
		monochromaticPallate.put("SHEET-OFFICE-MONOCHORMATIC-THEME27", "#e69636");
		monochromaticPallate.put("SHEET-OFFICE-MONOCHORMATIC-THEME28", "#78b87b");
		monochromaticPallate.put("SHEET-OFFICE-MONOCHORMATIC-THEME29", "#f0c74d");
		monochromaticPallate.put("SHEET-OFFICE-MONOCHORMATIC-THEME30", "#a9515b");
		
		//Theme color 6
		monochromaticPallate.put("SHEET-OFFICE-MONOCHORMATIC-THEME31", "#3498DB");
		monochromaticPallate.put("SHEET-OFFICE-MONOCHORMATIC-THEME32", "#2ECC71");
		monochromaticPallate.put("SHEET-OFFICE-MONOCHORMATIC-THEME33", "#F1C40F");
		monochromaticPallate.put("SHEET-OFFICE-MONOCHORMATIC-THEME34", "#E67E22");
		monochromaticPallate.put("SHEET-OFFICE-MONOCHORMATIC-THEME35", "#EE4675");
		monochromaticPallate.put("SHEET-OFFICE-MONOCHORMATIC-THEME36", "#9B59B6");
		isModified=false;
		plotBackgroundColor = "#FFFFFF";
		backgroundColor = "#FFFFFF";
		canvasFontFamily = "Arial";
		canvasFontColor = "#000000";

		// All these fields are still null at this point, so each else branch runs and leaves empty
		// style maps and an empty colorObject.
		if (basicStyles != null) {
			basicStyles.clear();
		} else {
			basicStyles = new HashMap<String, String>();
		}
		if (colorObject != null) {
			colorObject = null;
		} else {
			colorObject = new JSONObject();
		}

		// Besides building the theme, this call sets activeThemeName to the default name.
		chartColorTheme = getDefaultThemeObject();	

		if (majorGridStyles != null) {
			majorGridStyles.clear();
			minorGridStyles.clear();
		} else {
			majorGridStyles = new HashMap<String, String>();
			minorGridStyles = new HashMap<String, String>();
		}
	}
	/**
	 * Builds the same defaults as the no-argument constructor, with the same palette-before-theme
	 * order, and then overlays the given chart options.
	 */
	public ChartPrettify(JSONObject options) {
		// if you want to add pallate then add in this structure
		defaultSupportedThemeName.add("SHEET-OFFICE-COLORFUL-THEME1");
		defaultSupportedThemeName.add("SHEET-OFFICE-COLORFUL-THEME2");
		defaultSupportedThemeName.add("SHEET-OFFICE-COLORFUL-THEME3");
		defaultSupportedThemeName.add("SHEET-OFFICE-COLORFUL-THEME4");
		defaultSupportedThemeName.add("SHEET-OFFICE-COLORFUL-THEME5");
		defaultSupportedThemeName.add("SHEET-OFFICE-COLORFUL-THEME6");
		defaultSupportedThemeName.add("SHEET-OFFICE-MONOCHORMATIC-THEME1");
		defaultSupportedThemeName.add("SHEET-OFFICE-MONOCHORMATIC-THEME2");
		defaultSupportedThemeName.add("SHEET-OFFICE-MONOCHORMATIC-THEME3");
		defaultSupportedThemeName.add("SHEET-OFFICE-MONOCHORMATIC-THEME4");
		defaultSupportedThemeName.add("SHEET-OFFICE-MONOCHORMATIC-THEME5");
		defaultSupportedThemeName.add("SHEET-OFFICE-MONOCHORMATIC-THEME6");
		defaultSupportedThemeName.add("SHEET-OFFICE-MONOCHORMATIC-THEME7");
		defaultSupportedThemeName.add("SHEET-OFFICE-MONOCHORMATIC-THEME8");
		defaultSupportedThemeName.add("SHEET-OFFICE-MONOCHORMATIC-THEME9");
		defaultSupportedThemeName.add("SHEET-OFFICE-MONOCHORMATIC-THEME10");
		defaultSupportedThemeName.add("SHEET-OFFICE-MONOCHORMATIC-THEME11");
		defaultSupportedThemeName.add("SHEET-OFFICE-MONOCHORMATIC-THEME12");
		defaultSupportedThemeName.add("SHEET-OFFICE-MONOCHORMATIC-THEME13");
		defaultSupportedThemeName.add("SHEET-OFFICE-MONOCHORMATIC-THEME14");
		defaultSupportedThemeName.add("SHEET-OFFICE-MONOCHORMATIC-THEME15");
		defaultSupportedThemeName.add("SHEET-OFFICE-MONOCHORMATIC-THEME16");
		defaultSupportedThemeName.add("SHEET-OFFICE-MONOCHORMATIC-THEME17");
		defaultSupportedThemeName.add("SHEET-OFFICE-MONOCHORMATIC-THEME18");
		defaultSupportedThemeName.add("SHEET-OFFICE-MONOCHORMATIC-THEME19");
		defaultSupportedThemeName.add("SHEET-OFFICE-MONOCHORMATIC-THEME20");
		defaultSupportedThemeName.add("SHEET-OFFICE-MONOCHORMATIC-THEME21");
		defaultSupportedThemeName.add("SHEET-OFFICE-MONOCHORMATIC-THEME22");
		defaultSupportedThemeName.add("SHEET-OFFICE-MONOCHORMATIC-THEME23");
		defaultSupportedThemeName.add("SHEET-OFFICE-MONOCHORMATIC-THEME24");
		defaultSupportedThemeName.add("SHEET-OFFICE-MONOCHORMATIC-THEME25");
		defaultSupportedThemeName.add("SHEET-OFFICE-MONOCHORMATIC-THEME26");
		defaultSupportedThemeName.add("SHEET-OFFICE-MONOCHORMATIC-THEME27");
		defaultSupportedThemeName.add("SHEET-OFFICE-MONOCHORMATIC-THEME28");
		defaultSupportedThemeName.add("SHEET-OFFICE-MONOCHORMATIC-THEME29");
		defaultSupportedThemeName.add("SHEET-OFFICE-MONOCHORMATIC-THEME30");
		defaultSupportedThemeName.add("SHEET-OFFICE-MONOCHORMATIC-THEME31");
		defaultSupportedThemeName.add("SHEET-OFFICE-MONOCHORMATIC-THEME32");
		defaultSupportedThemeName.add("SHEET-OFFICE-MONOCHORMATIC-THEME33");
		defaultSupportedThemeName.add("SHEET-OFFICE-MONOCHORMATIC-THEME34");
		defaultSupportedThemeName.add("SHEET-OFFICE-MONOCHORMATIC-THEME35");
		defaultSupportedThemeName.add("SHEET-OFFICE-MONOCHORMATIC-THEME36");
		
		
		colorfulPallate.put("SHEET-OFFICE-COLORFUL-THEME1",
				new ArrayList<String>(Arrays.asList("#4d80bf", "#c24f4a", "#9bbc53", "#8162a5", "#47acc8", "#f9963b")));
		colorfulPallate.put("SHEET-OFFICE-COLORFUL-THEME2",
				new ArrayList<String>(Arrays.asList("#a0ce3a", "#49bfc9", "#f99a00", "#ef4e31", "#bf3870", "#fecd44")));
		colorfulPallate.put("SHEET-OFFICE-COLORFUL-THEME3",
				new ArrayList<String>(Arrays.asList("#d79a4c", "#db6e51", "#7ebea3", "#e6d561", "#6ea2b7", "#76566e")));
		colorfulPallate.put("SHEET-OFFICE-COLORFUL-THEME4",
				new ArrayList<String>(Arrays.asList("#764852", "#cbc4bc", "#cf6c59", "#e4bb61", "#81a077", "#e19351")));
		colorfulPallate.put("SHEET-OFFICE-COLORFUL-THEME5",
				new ArrayList<String>(Arrays.asList("#d35a3f", "#54b5be", "#e69636", "#78b87b", "#f0c74d", "#a9515b")));
		colorfulPallate.put("SHEET-OFFICE-COLORFUL-THEME6",
				new ArrayList<String>(Arrays.asList("#3498DB", "#2ECC71", "#F1C40F", "#E67E22", "#EE4675", "#9B59B6")));
		
		// add monochromatic colors
		//Theme color 1
		monochromaticPallate.put("SHEET-OFFICE-MONOCHORMATIC-THEME1", "#4d80bf");
		monochromaticPallate.put("SHEET-OFFICE-MONOCHORMATIC-THEME2", "#c24f4a");
		monochromaticPallate.put("SHEET-OFFICE-MONOCHORMATIC-THEME3", "#9bbc53");
		monochromaticPallate.put("SHEET-OFFICE-MONOCHORMATIC-THEME4", "#8162a5");
		monochromaticPallate.put("SHEET-OFFICE-MONOCHORMATIC-THEME5", "#47acc8");
		monochromaticPallate.put("SHEET-OFFICE-MONOCHORMATIC-THEME6", "#f9963b");

		//Theme color 2
		monochromaticPallate.put("SHEET-OFFICE-MONOCHORMATIC-THEME7", "#a0ce3a");
		monochromaticPallate.put("SHEET-OFFICE-MONOCHORMATIC-THEME8", "#49bfc9");
		monochromaticPallate.put("SHEET-OFFICE-MONOCHORMATIC-THEME9", "#f99a00");
		monochromaticPallate.put("SHEET-OFFICE-MONOCHORMATIC-THEME10", "#ef4e31");
		monochromaticPallate.put("SHEET-OFFICE-MONOCHORMATIC-THEME11", "#bf3870");
		monochromaticPallate.put("SHEET-OFFICE-MONOCHORMATIC-THEME12", "#fecd44");
		
		//Theme color 3
		monochromaticPallate.put("SHEET-OFFICE-MONOCHORMATIC-THEME13", "#d79a49");
		monochromaticPallate.put("SHEET-OFFICE-MONOCHORMATIC-THEME14", "#db6e51");
		monochromaticPallate.put("SHEET-OFFICE-MONOCHORMATIC-THEME15", "#7ebea3");
		monochromaticPallate.put("SHEET-OFFICE-MONOCHORMATIC-THEME16", "#e6d561");
		monochromaticPallate.put("SHEET-OFFICE-MONOCHORMATIC-THEME17", "#6ea2b7");
		monochromaticPallate.put("SHEET-OFFICE-MONOCHORMATIC-THEME18", "#76566e");
		
		//Theme color 4
		monochromaticPallate.put("SHEET-OFFICE-MONOCHORMATIC-THEME19", "#764852");
		monochromaticPallate.put("SHEET-OFFICE-MONOCHORMATIC-THEME20", "#cbc4bc");
		monochromaticPallate.put("SHEET-OFFICE-MONOCHORMATIC-THEME21", "#cf6c59");
		monochromaticPallate.put("SHEET-OFFICE-MONOCHORMATIC-THEME22", "#e4bb61");
		monochromaticPallate.put("SHEET-OFFICE-MONOCHORMATIC-THEME23", "#81a077");
		monochromaticPallate.put("SHEET-OFFICE-MONOCHORMATIC-THEME24", "#e19351");
		
		//Theme color 5 
		monochromaticPallate.put("SHEET-OFFICE-MONOCHORMATIC-THEME25", "#d35a3f");
		monochromaticPallate.put("SHEET-OFFICE-MONOCHORMATIC-THEME26", "#54b5be");
		monochromaticPallate.put("SHEET-OFFICE-MONOCHORMATIC-THEME27", "#e69636");
		monochromaticPallate.put("SHEET-OFFICE-MONOCHORMATIC-THEME28", "#78b87b");
		monochromaticPallate.put("SHEET-OFFICE-MONOCHORMATIC-THEME29", "#f0c74d");
		monochromaticPallate.put("SHEET-OFFICE-MONOCHORMATIC-THEME30", "#a9515b");
		
		//Theme color 6
		monochromaticPallate.put("SHEET-OFFICE-MONOCHORMATIC-THEME31", "#3498DB");
		monochromaticPallate.put("SHEET-OFFICE-MONOCHORMATIC-THEME32", "#2ECC71");
		monochromaticPallate.put("SHEET-OFFICE-MONOCHORMATIC-THEME33", "#F1C40F");
		monochromaticPallate.put("SHEET-OFFICE-MONOCHORMATIC-THEME34", "#E67E22");
		monochromaticPallate.put("SHEET-OFFICE-MONOCHORMATIC-THEME35", "#EE4675");
		monochromaticPallate.put("SHEET-OFFICE-MONOCHORMATIC-THEME36", "#9B59B6");
		isModified=false;
		plotBackgroundColor = "#FFFFFF";
		backgroundColor = "#FFFFFF";
		canvasFontFamily = "Arial";
		canvasFontColor = "#000000";
		basicStyles = new HashMap<String, String>();
		colorObject = new JSONObject();
		chartColorTheme = getDefaultThemeObject();
		majorGridStyles = new HashMap<String, String>();
		minorGridStyles = new HashMap<String, String>();
		// A null options keeps the defaults; constructChartPrettify also skips empty and JSON-null
		// objects on its own.
		if (options != null) {
			constructChartPrettify(options);
		}
		
	}

	/**
	 * Replays a saved customisation onto chart: options must carry a styleObj in the shape
	 * getAppliedCustomization produces, and each part present is wrapped in the small JSON the
	 * matching Chart setter takes, such as {cbc: colour} for the background. It is static and
	 * touches no ChartPrettify state; parts that are absent leave the chart unchanged.
	 */
	public static void constuctChartPrettity(Chart chart, JSONObject options) {
		// Without a styleObj nothing is applied.
		if (options.has("styleObj")) {
			JSONObject styleObj = options.getJSONObject("styleObj");
			if (styleObj.has("chart")) {
				if (styleObj.getJSONObject("chart").has("backgroundColor")) {
					chart.setChartBackgroundColor(
							new JSONObject().put("cbc", styleObj.getJSONObject("chart").getString("backgroundColor")));
				}
				if (styleObj.getJSONObject("chart").has("plotBackgroundColor")) {
					chart.setChartPlotBackgroundColor(new JSONObject().put("pbc",
							styleObj.getJSONObject("chart").getString("plotBackgroundColor")));
				}
				if (styleObj.getJSONObject("chart").has("style")) {
					chart.setChartLevelStyle(
							new JSONObject().put("style", styleObj.getJSONObject("chart").getString("style")));
				}
			}
			if (styleObj.has("xAxis")) {
				if (styleObj.getJSONObject("xAxis").has("title")) {
					chart.updateXAXISTitle(null, new JSONObject().put("title", styleObj.getJSONObject("xAxis").getString("title")));
							
				}
				if (styleObj.getJSONObject("xAxis").has("style")) {
					chart.updateXAXISTitleStyle(
							new JSONObject().put("style", styleObj.getJSONObject("xAxis").getString("style")));
				}
				if (styleObj.getJSONObject("xAxis").has("labelStyle")) {
					chart.updateXAxisLabelsStyle(
							new JSONObject().put("style", styleObj.getJSONObject("xAxis").getString("labelStyle")));
				}
				// Every x-axis plot line is addressed on axis index 0; each entry needs index,
				// xplotLine, xplotLineStyle and xplotLineTitle because getString and getJSONObject
				// throw when a key is missing, while xplotLineTitleText is optional and sends a
				// null title.
				if (styleObj.getJSONObject("xAxis").has("plotLines")) {
					JSONArray jsonArray = styleObj.getJSONObject("xAxis").getJSONArray("plotLines");
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject obj=new JSONObject();
						obj.put("index", 0);
						obj.put("plIndex", jsonArray.getJSONObject(i).getString("index"));
						obj.put("cbc", jsonArray.getJSONObject(i).getString("xplotLine"));
						obj.put("dashStyle", jsonArray.getJSONObject(i).getString("xplotLineStyle"));
						obj.put("isYAxis", false);
						// Each plot line takes three chart calls in turn: colour and dash style,
						// then title style, then title text.
						chart.updateplotLineLabelStyle(obj);
						
						JSONObject titleObj=new JSONObject();
						titleObj.put("index", 0);
						titleObj.put("plIndex", jsonArray.getJSONObject(i).getString("index"));
						titleObj.put("style",jsonArray.getJSONObject(i).getJSONObject("xplotLineTitle"));
						titleObj.put("isYAxis", false);
						chart.updateplotLineTitleStyle(titleObj);
						
						JSONObject titleTextObj=new JSONObject();
						titleTextObj.put("index", 0);
						titleTextObj.put("plIndex", jsonArray.getJSONObject(i).getString("index"));
						titleTextObj.put("title",jsonArray.getJSONObject(i).has("xplotLineTitleText") ? jsonArray.getJSONObject(i).getString("xplotLineTitleText") : null);
						titleTextObj.put("isYAxis", false);
						chart.updateplotLineTitle(titleTextObj);
					}
				}
			}
			if (styleObj.has("yAxis")) {
				// Here yAxis is an array with one entry per axis; its index is read as a string
				// and every style part of an entry is optional.
				JSONArray jsonArray = styleObj.getJSONArray("yAxis");
				for (int i = 0; i < jsonArray.length(); i++) {
					if (jsonArray.getJSONObject(i).has("style")) {
						JSONObject obj = new JSONObject();
						obj.put("index", jsonArray.getJSONObject(i).getString("index"));
						obj.put("style", jsonArray.getJSONObject(i).getJSONObject("style"));
						chart.updateYAXISTitleStyle(obj);
					}
					if (jsonArray.getJSONObject(i).has("gridLineColor")) {
						JSONObject obj3 = new JSONObject();
						obj3.put("index", jsonArray.getJSONObject(i).getString("index"));
						obj3.put("glColor", jsonArray.getJSONObject(i).getString("gridLineColor"));
						chart.setChartGridColor(obj3);
					}
					if (jsonArray.getJSONObject(i).has("labelStyle")) {
						JSONObject obj1 = new JSONObject();
						obj1.put("index", jsonArray.getJSONObject(i).getString("index"));
						obj1.put("style", jsonArray.getJSONObject(i).getString("labelStyle"));
						chart.updateYAXISLabelStyle(obj1);
					}
					if (jsonArray.getJSONObject(i).has("plotLines")) {
						JSONArray jsonArray1 = jsonArray.getJSONObject(i).getJSONArray("plotLines");
						for (int j = 0; j < jsonArray1.length(); j++) {
							JSONObject obj = new JSONObject();
							// An entry without index falls back to axis 0.
							obj.put("index", jsonArray.getJSONObject(i).has("index") ? jsonArray.getJSONObject(i).getString("index") : 0);
							// getAppliedCustomization emits an empty object for a plot line with
							// no stored styles, so empty entries are skipped instead of being sent
							// without a plIndex; the same check guards each of the three calls.
							if(!jsonArray1.getJSONObject(j).isEmpty()) {
							obj.put("plIndex", jsonArray1.getJSONObject(j).getString("index"));
							obj.put("cbc", jsonArray1.getJSONObject(j).getString("plotLine"));
							// A missing dash style, title style or title text is sent as null.
							obj.put("dashStyle",jsonArray1.getJSONObject(j).has("plotLineStyle") ? jsonArray1.getJSONObject(j).getString("plotLineStyle"): null);
							obj.put("isYAxis", true);
							chart.updateplotLineLabelStyle(obj);
							}

							obj = new JSONObject();
							obj.put("index", jsonArray.getJSONObject(i).has("index") ? jsonArray.getJSONObject(i).getString("index") : 0);
							if(!jsonArray1.getJSONObject(j).isEmpty()) {
							obj.put("plIndex", jsonArray1.getJSONObject(j).getString("index"));
							obj.put("style",jsonArray1.getJSONObject(j).has("plotLineTitle") ? jsonArray1.getJSONObject(j).getJSONObject("plotLineTitle") : null);
							obj.put("isYAxis", true);
							chart.updateplotLineTitleStyle(obj);
							}

							obj = new JSONObject();
							obj.put("index", jsonArray.getJSONObject(i).has("index") ? jsonArray.getJSONObject(i).getString("index") : 0);
							if(!jsonArray1.getJSONObject(j).isEmpty()) {
							obj.put("plIndex", jsonArray1.getJSONObject(j).getString("index"));
							obj.put("isYAxis", true);
							obj.put("title", jsonArray1.getJSONObject(j).has("plotLineTitleText") ? jsonArray1.getJSONObject(j).getString("plotLineTitleText") : null);					
							chart.updateplotLineTitle(obj);
							}
						}
					}
				}
			}
			if (styleObj.has("chartTitle")) {
				if (styleObj.getJSONObject("chartTitle").has("style")) {
					chart.updateChartTitleStyle(
							new JSONObject().put("style", styleObj.getJSONObject("chartTitle").getString("style")));
				}
			}
			if (styleObj.has("chartSubTitle")) {
				if (styleObj.getJSONObject("chartSubTitle").has("style")) {
					chart.updateChartSubtitleStyle(
							new JSONObject().put("style", styleObj.getJSONObject("chartSubTitle").getString("style")));
				}
			}
			// The whole chartLegend value is passed as the style, because getAppliedCustomization
			// places the legend style directly under chartLegend rather than under a style key.
			if (styleObj.has("chartLegend")) {
				chart.updateChartLegendStyle(
						new JSONObject().put("style", styleObj.getJSONObject("chartLegend")));
			}
			if (styleObj.has("colorObject")) {
				chart.setColorObject(styleObj.getJSONObject("colorObject"));
			}
		}
	}
	
	/**
	 * Treats two entries as the same when their sIndex values match, but when both also carry
	 * pIndex that comparison alone decides. Values go through getString, so an int 2 and a string
	 * "2" match. For example {sIndex:1,pIndex:3} and {sIndex:2,pIndex:3} count as equal, and two
	 * objects with neither key never match.
	 */
	private boolean checkIfBothJSONEquals(JSONObject currElem, JSONObject prevElem) {
		boolean isEqual = false;
		if (prevElem.has("sIndex") && currElem.has("sIndex")) {
			isEqual = prevElem.getString("sIndex").equals(currElem.getString("sIndex")) ? true : false;
		}
		if (prevElem.has("pIndex") && currElem.has("pIndex")) {
			return prevElem.getString("pIndex").equals(currElem.getString("pIndex")) ? true : false;
		}
		return isEqual;
	}
	
	/**
	 * Drops basecolor from the live theme object when the active theme is built-in, so
	 * getColorObject reports only name and isReversed for built-in palettes and the colours are
	 * looked up again from the palette maps when needed; custom themes keep their basecolor.
	 */
	private JSONObject getColorTheme(){
		if(this.chartColorTheme!=null && this.chartColorTheme.has("basecolor") && defaultSupportedThemeName.contains(getActiveThemeName())){
			this.chartColorTheme.remove("basecolor");
		}
		return this.chartColorTheme;
	}
	
	/**
	 * Builds a fresh theme for the default palette with its six colours as basecolor and, as a
	 * side effect, makes that name the active theme, even when the caller renames the result
	 * afterwards.
	 */
	private JSONObject getDefaultThemeObject(){
		JSONObject themeName = new JSONObject();
		String name = getDefultColorSchemeName();
		themeName.put("name", name);
		themeName.put("isReversed", false);
		themeName.put("basecolor", getThemeObjectByThemeName(name).get(name));
		setActiveThemeName(name);
		return themeName;
	}
	
	private String getDefultColorSchemeName(){
		return newClient_DEFAULT_THEME_NAME;
	}
	
	/**
	 * Picks the palette map by substring of the name, so any name containing COLORFUL or
	 * MONOCHORMATIC selects a map even if that map has no entry for it; other names give null.
	 */
	private Map getThemeObjectByThemeName(String themeName){
		if(themeName.contains("COLORFUL")){
			return colorfulPallate;
		}else if(themeName.contains("MONOCHORMATIC")){
			return monochromaticPallate;
		}else{
			return null;
		}
	}

	/**
	 * Merges a colour options object into the series and point arrays: pointColors goes through
	 * reStructurePointColor, seriesColors replaces seriesColorObject outright, colorTheme is left
	 * to setColorObject(JSONObject), and any other key is handled as a legacy series index.
	 * Because seriesColors replaces the array, legacy numeric keys iterated before it are lost,
	 * while those iterated after it are merged into the new array.
	 */
	private void reConstructColorObject(JSONObject options) {
		Iterator i = options.keys();
		String name = null;
		
		while (i.hasNext()) {
		name = (String) i.next();
			if (name.equals("pointColors")) {
				reStructurePointColor(options.get(name));
			} else if (name.equals("seriesColors")) {
				seriesColorObject = options.getJSONArray(name);
			}else if(name.equals("colorTheme")){	
				// the color theme is applied by setColorObject(JSONObject)
			}
			 else {
				reStructureBackWardCompatibility(name, options.get(name));
			}
		}
		// colorObject can be null here after updateColorPallate has cleared it.
		if (colorObject == null) {
			colorObject = new JSONObject();
		}
		// Both arrays are written back so that colorObject reflects the merged fields.
		colorObject.put("seriesColors", seriesColorObject);
		colorObject.put("pointColors", pointColorObject);
	}

	/**
	 * Legacy input keys a colour directly by series index, so {"2":"#ff0000"} becomes
	 * {sIndex:2,color:"#ff0000"}. An existing entry for the same series is overwritten at its
	 * position, otherwise the new entry is appended. Keys that are not integers raise
	 * NumberFormatException, which is caught, so they are ignored.
	 */
	private void reStructureBackWardCompatibility(String key, Object value) {
		try {
			int sIndex = Integer.parseInt(key);
			JSONObject temp = new JSONObject();
			temp.put("sIndex", sIndex);
			temp.put("color", value);
			if (seriesColorObject == null) {
				seriesColorObject = new JSONArray();
			}
			int pos = removeIfAvailable(seriesColorObject, temp);
			if (pos != -1) {
				seriesColorObject.put(pos, temp);
			} else {
				seriesColorObject.put(temp);
			}
		} catch (NumberFormatException ex) {
		}
	}

	/**
	 * Accepts two shapes: a legacy object mapping series index to a points array, turned into
	 * {points, sIndex} entries that are appended to pointColorObject, or an array already in the
	 * current shape, which replaces pointColorObject outright. Any other value fails the cast to
	 * JSONArray.
	 */
	private void reStructurePointColor(Object value) {
		if (value instanceof JSONObject) {
			JSONObject pColor = (JSONObject) value;
			Iterator pKeys = pColor.keys();
			while (pKeys.hasNext()) {
				String pKey = (String) pKeys.next();
				JSONObject temp = new JSONObject();
				temp.put("points", pColor.getJSONArray(pKey));
				temp.put("sIndex", pKey);
				if (pointColorObject == null) {
					pointColorObject = new JSONArray();
				}
				pointColorObject.put(temp);
			}
		} else {
			pointColorObject = (JSONArray) value;
		}
	}

	/**
	 * Returns the position of the first element that checkIfBothJSONEquals matches against aPoint,
	 * or -1; the array is left as it is, and callers use the position to overwrite in place. Every
	 * element must be a JSONObject.
	 */
	private int removeIfAvailable(JSONArray seriesColorObject, JSONObject aPoint) {
		int pos = -1, i = 0, size = seriesColorObject.length();
		for (i = 0; i < size; i++) {
			if (checkIfBothJSONEquals(seriesColorObject.getJSONObject(i), aPoint)) {
				pos = i;
				break;
			}
		}
		return pos;
	}

	/**
	 * Rebuilds pointColorObject without the entry for seriesIndex, so earlier point colours do not
	 * override a new series-level colour; entries without sIndex are kept, and the comparison is
	 * by string, so a stored 3 or "3" both match.
	 */
	private void removePointColorPropertiesForSpecifiedSeries(int seriesIndex) {
		if (pointColorObject != null) {
			int size = pointColorObject.length();
			JSONArray pointJSONArray = new JSONArray();
			for (int i = 0; i < size; i++) {
				JSONObject pointColorObj = pointColorObject.getJSONObject(i);
				if (!pointColorObj.has("sIndex")
						|| !pointColorObj.getString("sIndex").equals(String.valueOf(seriesIndex))) {
					pointJSONArray.put(pointColorObj);
				}
			}
			pointColorObject = pointJSONArray;
		}
	}

	/**
	 * With an existing array, any entry for index is dropped first; isSeries true stops there,
	 * which clears the series colour and ignores color, while false appends {color, sIndex} at the
	 * end. With no array yet, a new one is created holding the entry whatever isSeries is.
	 * Example: with [{sIndex:0,...},{sIndex:1,color:"#a"}], the call (1, "#b", false) gives
	 * [{sIndex:0,...},{sIndex:1,color:"#b"}].
	 */
	public void setColorObject(int index, String color, boolean isSeries) {
		if (seriesColorObject != null) {
			if (isSeries) {
				seriesColorObject = deleteSpecificIndex(seriesColorObject, String.valueOf(index));
				return;
			}
			seriesColorObject = deleteSpecificIndex(seriesColorObject, String.valueOf(index));

			JSONObject obj = new JSONObject();
			obj.put("color", color);
			obj.put("sIndex", index);
			seriesColorObject.put(obj);

		} else {
			seriesColorObject = new JSONArray();
			JSONObject obj = new JSONObject();
			obj.put("color", color);
			obj.put("sIndex", index);
			seriesColorObject.put(obj);
		}

	}

	/**
	 * Series-level edits first discard that series' point overrides and then store the series
	 * colour. Point-level edits find the series entry by sIndex, then the point inside its points
	 * array by pIndex, and overwrite or append, creating either level when missing. Example: with
	 * [{sIndex:1,points:[{color:"#f00",pIndex:4}]}], the edit pIndex 4, sIndex 1, "#0f0" replaces
	 * that point, while pIndex 5 would append a second point.
	 */
	private void setColorObject(int pIndex, int sIndex, String color, boolean isSeriesLevel) {
		if (isSeriesLevel) {
			removePointColorPropertiesForSpecifiedSeries(sIndex);
			setColorObject(sIndex, color, false);
		} else {
			if (pointColorObject == null) {
				pointColorObject = new JSONArray();
			}

			JSONObject point = new JSONObject();
			point.put("color", color);
			point.put("pIndex", pIndex);
			JSONObject seriesKey = new JSONObject();
			seriesKey.put("sIndex", sIndex);
			// The lookup key has only sIndex and series entries have no pIndex, so the match is by
			// series alone.
			int seriesPointRemoveIndex = removeIfAvailable(pointColorObject, seriesKey);
			JSONObject currentSeries;
			if (seriesPointRemoveIndex >= 0) {
				currentSeries = pointColorObject.getJSONObject(seriesPointRemoveIndex);
			} else {
				currentSeries = new JSONObject();
			}
			if (currentSeries.has("sIndex")) {
				// Points carry pIndex but not sIndex, so here the match is by point index alone.
				int removeIndex = removeIfAvailable(currentSeries.getJSONArray("points"), point);
				JSONArray points;
				if (currentSeries.has("points")) {
					points = currentSeries.getJSONArray("points");
				} else {
					points = new JSONArray();
				}
				if (removeIndex != -1) {
					points.put(removeIndex, point);
				} else {
					points.put(point);
				}
				currentSeries.put("points", points);
			} else {
				currentSeries.put("sIndex", sIndex);
				currentSeries.put("points", new JSONArray().put(point));
			}
			// Writing back at the found position keeps the series order stable; a new series goes
			// to the end.
			if (seriesPointRemoveIndex >= 0) {
				pointColorObject.put(seriesPointRemoveIndex, currentSeries);
			} else {
				pointColorObject.put(currentSeries);
			}
		}

	}

	/**
	 * Merges series and point colours first, then settles the theme: a colorTheme in the input is
	 * stored in colorObject, and whichever theme colorObject then holds, new or from an earlier
	 * call, becomes chartColorTheme, with its name (or the default name when it has none) as the
	 * active theme. With no stored theme, the default theme replaces the current one. The object
	 * is marked modified at the end.
	 */
	public void setColorObject(JSONObject colorOptions) {
		reConstructColorObject(colorOptions);
		if (colorOptions.has("colorTheme")) {
			if (colorObject == null) {
				colorObject = new JSONObject();
			}
			colorObject.put("colorTheme", colorOptions.getJSONObject("colorTheme"));
		}
		if (colorObject.has("colorTheme")) {
			chartColorTheme = colorObject.getJSONObject("colorTheme");
			setActiveThemeName(chartColorTheme.has("name") ? chartColorTheme.getString("name")
					: getDefultColorSchemeName());
		} else {
			chartColorTheme = getDefaultThemeObject();
		}
		setModified(true);
	}

	/**
	 * Construct Chart Prettify
	 * 
	 * @param options
	 *            Json Object
	 */
	public final void constructChartPrettify(JSONObject options) {
		// Only non-null, non-empty objects that are not JSON null are read. The input follows
		// chart option layout (chart, title, subtitle, xAxis, a yAxis array, legend,
		// colorOptions), each part optional, and each style object is stored in basicStyles as its
		// JSON string.
		if (options != null && !options.isEmpty() && !options.isNullObject()) {
			if (options.has("chart")) {
				if (options.getJSONObject("chart").has("backgroundColor")) {
					setBackgroundColor(options.getJSONObject("chart").getString("backgroundColor"));
				}
			}
			if (options.has("chart")) {
				if (options.getJSONObject("chart").has("plotBackgroundColor")) {
					setPlotBackgroundColor(options.getJSONObject("chart").getString("plotBackgroundColor"));
				}
			}
			if (options.has("chart")) {
				if (options.getJSONObject("chart").has("style")) {
					setBasicStyles("chart", options.getJSONObject("chart").getJSONObject("style").toString(), null,
							false);
				}
			}
			if (options.has("title")) {
				if (options.getJSONObject("title").has("style")) {
					setBasicStyles("chartTitle", options.getJSONObject("title").getJSONObject("style").toString(), null,
							false);
				}
			}
			if (options.has("subtitle")) {
				if (options.getJSONObject("subtitle").has("style")) {
					setBasicStyles("chartSubTitle",
							options.getJSONObject("subtitle").getJSONObject("style").toString(), null, false);
				}
			}
			if (options.has("xAxis")) {
				if (options.getJSONObject("xAxis").has("title")) {
					if (options.getJSONObject("xAxis").getJSONObject("title").has("style")) {
						setBasicStyles("xAxis",
								options.getJSONObject("xAxis").getJSONObject("title").getJSONObject("style").toString(),
								null, false);
					}
				}
			}
			if (options.has("xAxis")) {
				if (options.getJSONObject("xAxis").has("labels")) {
					if (options.getJSONObject("xAxis").getJSONObject("labels").has("style")) {
						// X-axis plot lines are read only when the x axis also has labels.style,
						// and their keys always use axis index 0, so the second line's colour goes
						// under xplotLine0_1. The colour is required; the dash style and label
						// style are optional.
						if(options.getJSONObject("xAxis").has("plotLines")) {
							JSONArray array=options.getJSONObject("xAxis").getJSONArray("plotLines");
							for (int i=0;i<array.length();i++) {
								setBasicStyles("xplotLine",array.getJSONObject(i).getString("color"),"0",String.valueOf(i), true);
								if(array.getJSONObject(i).has("dashStyle")) {
									setBasicStyles("xplotLineStyle", array.getJSONObject(i).getString("dashStyle"), "0",String.valueOf(i), true);									
								}
								String xplotLineTitle = array.getJSONObject(i).has("label") && array.getJSONObject(i).getJSONObject("label").has("style") ? array.getJSONObject(i).getJSONObject("label").getJSONObject("style").toString(): null;
								if(xplotLineTitle != null) {
									setBasicStyles("xplotLineTitle", xplotLineTitle, "0", String.valueOf(i), true);
								}
							}	
						}
						setBasicStyles("xAxisLabels",
								options.getJSONObject("xAxis").getJSONObject("labels").getJSONObject("style").toString(),
								null, false);
					}
				}
			}
			if (options.has("yAxis")) {
				if (options.getJSONArray("yAxis").length() >= 1) {
					for (int i = 0; i < options.getJSONArray("yAxis").length(); i++) {
						// Every y-axis entry must have title, title.style and labels, since these
						// are fetched without a has check. A missing isAxisDirty flag is set to
						// false on the caller's options, so this method changes its input.
						if (!options.getJSONArray("yAxis").getJSONObject(i).getJSONObject("title")
								.has("isAxisDirty")) {
							options.getJSONArray("yAxis").getJSONObject(i).getJSONObject("title").put("isAxisDirty",
									false);
						}
						// This call resolves to the single-index overload, giving keys yAxis0,
						// yAxis1 and so on.
						setBasicStyles("yAxis", options.getJSONArray("yAxis").getJSONObject(i)
								.getJSONObject("title").getJSONObject("style").toString(), String.valueOf(i), true);
						if (options.getJSONArray("yAxis").getJSONObject(i).has("gridLineColor")) {
							setGridStyle(String.valueOf(i),
									options.getJSONArray("yAxis").getJSONObject(i).getString("gridLineColor"));
						}
						if (options.getJSONArray("yAxis").getJSONObject(i).getJSONObject("labels").has("style")) {
							if (!options.getJSONArray("yAxis").getJSONObject(i).getJSONObject("labels")
									.has("isAxisDirty")) {
								options.getJSONArray("yAxis").getJSONObject(i).getJSONObject("labels")
										.put("isAxisDirty", false);
							}
							setBasicStyles("yAxisLabels", options.getJSONArray("yAxis").getJSONObject(i)
									.getJSONObject("labels").getJSONObject("style").toString(), String.valueOf(i),
									true);
						}
						// Plot-line keys join axis and line index: line j of axis i is stored
						// under plotLine{i}_{j}, plotLineStyle{i}_{j} and plotLineTitle{i}_{j},
						// and its colour is kept as a bare string rather than JSON.
						if (options.getJSONArray("yAxis").getJSONObject(i).has("plotLines")) {
							JSONArray plotlines = options.getJSONArray("yAxis").getJSONObject(i)
									.getJSONArray("plotLines");
							for (int j = 0; j < plotlines.length(); j++) {
								setBasicStyles("plotLine", plotlines.getJSONObject(j).getString("color"),
										String.valueOf(i), String.valueOf(j), true);
								if (plotlines.getJSONObject(j).has("dashStyle")) {
									setBasicStyles("plotLineStyle", plotlines.getJSONObject(j).getString("dashStyle"),
											String.valueOf(i), String.valueOf(j), true);
								}
								String plotLineTitle = plotlines.getJSONObject(j).has("label")
										&& plotlines.getJSONObject(j).getJSONObject("label").has("style")
												? plotlines.getJSONObject(j).getJSONObject("label")
														.getJSONObject("style").toString()
												: null;
								if (plotLineTitle != null) {
									setBasicStyles("plotLineTitle", plotLineTitle, String.valueOf(i),
											String.valueOf(j), true);
								}

							}
						}
					}
				}
			}
			if (options.has("legend")) {
				if (options.getJSONObject("legend").has("itemStyle")) {
					setBasicStyles("chartLegend", options.getJSONObject("legend").getJSONObject("itemStyle").toString(),
							null, false);
				}
			}
			// Colour options are applied last, through setColorObject, which also settles the
			// theme.
			if (options.has("colorOptions")) {
				setColorObject(options.getJSONObject("colorOptions"));
			}
		}

	}

	/**
	 * Function to get styles
	 * 
	 * @param key
	 *            Name of the styles
	 * @return Stringified styles
	 */
	public String getStylesFor(String key, String index, boolean hasIndex) {
		// With hasIndex the index is appended directly, so yAxisLabels and "1" give yAxisLabels1;
		// without it the index is ignored and may be null. Returns null when nothing is stored
		// under that key.
		key = hasIndex ? key + index : key;
		return basicStyles.get(key);
	}

	/**
	 * Function to check styles is available for the key
	 * 
	 * @param key
	 *            Name of the key
	 * @return true if styles are stored for the key
	 */
	public boolean isStylesAvailableFor(String key, String index, boolean hasIndex) {
		// Uses the same key rule as getStylesFor, so a check here matches exactly what that getter
		// would find.
		key = hasIndex ? key + index : key;
		return basicStyles.containsKey(key);
	}

	/**
	 * Function to set basic styles
	 * 
	 * @param key
	 *            Name of the styles
	 * @param styles
	 *            Stringified Styles
	 */
	public final void setBasicStyles(String key, String styles, String index, boolean hasIndex) {
		// Overwrites any earlier style under the same composed key and marks the object modified.
		key = hasIndex ? key + index : key;
		basicStyles.put(key, styles);
		setModified(true);
	}

	/**
	 * Function to get styles
	 * 
	 * @param key
	 *            Name of the styles
	 * @return Stringified styles
	 */
	public String getStylesFor(String key, String index, String indexOf, boolean hasXandYIndex) {
		// With hasXandYIndex the key becomes key + index + "_" + indexOf, so plotLineTitle, "0"
		// and "2" give plotLineTitle0_2.
		key = hasXandYIndex ? key + index + "_" + indexOf : key;
		return basicStyles.get(key);
	}

	/**
	 * Function to check styles is available for the key
	 * 
	 * @param key
	 *            Name of the key
	 * @return true if styles are stored for the key
	 */
	public boolean isStylesAvailableFor(String key, String index, String indexOf, boolean hasXandYIndex) {
		// Uses the same two-index key rule as the matching getStylesFor overload.
		key = hasXandYIndex ? key + index + "_" + indexOf : key;
		return basicStyles.containsKey(key);
	}

	/**
	 * Function to set basic styles
	 * 
	 * @param key
	 *            Name of the styles
	 * @param styles
	 *            Stringified Styles
	 */
	public final void setBasicStyles(String key, String styles, String index, String indexOf, boolean hasXandYIndex) {
		// Overwrites any earlier value for the composed key, which is how plot-line colour, dash
		// style and title style are stored side by side.
		key = hasXandYIndex ? key + index + "_" + indexOf : key;
		basicStyles.put(key, styles);
		setModified(true);
	}

	/**
	 * Returns a new array with every entry whose sIndex differs from index as a string, plus
	 * entries without sIndex; the input array keeps its contents, and a null input comes back as
	 * null.
	 */
	public JSONArray deleteSpecificIndex(JSONArray seriesColorObj, String index) {
		if(seriesColorObj!=null) {
			int size = seriesColorObj.length();
		JSONArray series = new JSONArray();
			for (int i = 0; i < size; i++) {
				JSONObject colorObj = seriesColorObj.getJSONObject(i);
				if (!colorObj.has("sIndex") || !colorObj.getString("sIndex").equals(index)) {
					series.put(colorObj);
				}
			}
			return series;
		}
		return seriesColorObj;
	}

	/**
	 * Function to setColor of Grids
	 * 
	 * @param index
	 *            Grid index
	 * @param gridColor
	 */
	public final void setGridStyle(String index, String gridColor) {
		// The key is the y-axis index string that getGridStyle and getAppliedCustomization look
		// up.
		majorGridStyles.put(index, gridColor);
		setModified(true);
	}

	/**
	 * Function to get gridStyle
	 * 
	 * @param key
	 *            Name of the Grid styles
	 * @return Color in String format
	 */
	public String getGridStyle(String key) {
		// Returns null when no grid colour is stored for that axis.
		return majorGridStyles.get(key);
	}

	/**
	 * Function to set background color
	 * 
	 * @param backgroundColor
	 *            Background color
	 */
	public final void setBackgroundColor(String backgroundColor) {
		// Marks the object modified so the new colour is picked up by isDirty.
		this.backgroundColor = backgroundColor;
		setModified(true);
	}

	/**
	 * Function to get background color
	 * 
	 * @return Background color
	 */
	public String getBackgroundColor() {
		return this.backgroundColor;
	}

	/**
	 * Function to set plotBackground color
	 * 
	 * @param plotBackgroundColor
	 *            PlotBackground color
	 */
	public final void setPlotBackgroundColor(String plotBackgroundColor) {
		// Marks the object modified so the new colour is picked up by isDirty.
		this.plotBackgroundColor = plotBackgroundColor;
		setModified(true);
	}

	/**
	 * Function to get plotBackground color
	 * 
	 * @return plotBackgroundColor
	 */
	public String getPlotBackgroundColor() {
		return this.plotBackgroundColor;
	}

	
	/**
	 * Function to get ColorObject
	 * 
	 * @return colorObject in JSON Object format
	 */
	public JSONObject getColorObject() {
		// Rebuilds colorObject from the current fields on each call: point colours, series colours
		// after duplicates are removed, and the theme from getColorTheme, which drops basecolor
		// for built-in themes. The call therefore changes state, since seriesColorObject is
		// deduplicated and becomes an empty array when it was null. The returned object is the
		// field itself, so edits by the caller stay in this instance.
		if (colorObject == null) {
			colorObject = new JSONObject();
		}

		this.colorObject.put("pointColors", this.pointColorObject);
		removeRepeatedIndexInseriesObject();
		this.colorObject.put("seriesColors", this.seriesColorObject);
		this.colorObject.put("colorTheme", getColorTheme());
		return this.colorObject;
	}

	/**
	 * Keeps only the first entry for each series index, matched through removeIfAvailable, so
	 * [{sIndex:1,color:"#a"},{sIndex:1,color:"#b"}] becomes [{sIndex:1,color:"#a"}]. The result
	 * always replaces seriesColorObject.
	 */
	public void removeRepeatedIndexInseriesObject() {
		JSONArray updatedSeriesObject = new JSONArray();
		if (seriesColorObject != null && seriesColorObject.length() > 0) {
			for (int i = 0; i < seriesColorObject.length(); i++) {
				JSONObject seriesObject = seriesColorObject.getJSONObject(i);
				int pos = removeIfAvailable(updatedSeriesObject, seriesObject);

				if (pos == -1) {
					updatedSeriesObject.put(seriesObject);
				}
			}
		}
		seriesColorObject = updatedSeriesObject;
	}

	/**
	 * Returns a default customisation in the same styleObj shape that constuctChartPrettity
	 * applies, built from the current background colour and font family plus fixed axis styles, a
	 * single y axis with index 0 and the default palette as colour theme; nothing on this object
	 * changes.
	 */
	public JSONObject getChartStyleTemplates() {
		JSONObject returnTemplate = new JSONObject();
		JSONObject chartObj = new JSONObject();
		chartObj.put("backgroundColor", backgroundColor);
		JSONObject styleJson = new JSONObject();
		styleJson.put("fontFamily", canvasFontFamily);
		chartObj.put("style", styleJson);
		returnTemplate.put("chart", chartObj);

		JSONArray yYaxisArray = new JSONArray();
		JSONObject chartObj1 = new JSONObject();
		chartObj1.put("index", 0);
		chartObj1.put("gridLineColor", "#dddddd");
		yYaxisArray.put(chartObj1);
		returnTemplate.put("yAxis", yYaxisArray);

		JSONObject xAxisObj = new JSONObject();
		JSONObject xAxisTitleJson = new JSONObject();
		xAxisTitleJson.put("color", "#3d3d3d");
		xAxisTitleJson.put("fontSize", "12px");
		xAxisTitleJson.put("textOverflow", "ellipsis");
		xAxisTitleJson.put("whiteSpace", "nowrap");
		xAxisTitleJson.put("overflow", "hidden");
		xAxisObj.put("style", xAxisTitleJson);
		JSONObject xAxisLabelStyleJson = new JSONObject();
		xAxisLabelStyleJson.put("color", "#4d4d4d");
		xAxisLabelStyleJson.put("fontSize", "12px");
		xAxisObj.put("labelStyle", xAxisLabelStyleJson);
		returnTemplate.put("xAxis", xAxisObj);
		
		JSONObject colorTObj = new JSONObject();
		colorTObj.put("name",getDefultColorSchemeName());
		colorTObj.put("isReversed","false");
		// The default name is a colourful palette, so its colours are read straight from
		// colorfulPallate.
		colorTObj.put("basecolor",colorfulPallate.get(getDefultColorSchemeName()));
		
		JSONObject colorOptionObject = new JSONObject();
		colorOptionObject.put("colorTheme",colorTObj);
		returnTemplate.put("colorObject", colorOptionObject);
		return returnTemplate;
	}

	/**
	 * Function to reset chart Theme
	 */
	public void reset(Chart chart) {
		// Pushes fixed default styles to the chart through its setters; of this object's own
		// fields, this method itself changes only the theme name, and only for bullet chart types.
		chart.setChartBackgroundColor(new JSONObject().put("cbc", "#FFFFFF"));
		chart.setChartPlotBackgroundColor(new JSONObject().put("pbc", "#FFFFFF"));
		chart.setChartLevelStyle(new JSONObject().put("style", new JSONObject().put("fontFamily", "Arial")));
		chart.updateChartTitleStyle(
				new JSONObject().put("style", new JSONObject().put("fontWeight", "bold").put("fontSize", "16px").put("color", "#000000")));
		chart.updateChartSubtitleStyle(new JSONObject()
				.put("style", new JSONObject().put("fontWeight", "normal").put("fontSize", "12px").put("color", "#2d2d2d")));
		chart.updateXAXISTitleStyle(
				new JSONObject().put("style", new JSONObject().put("fontWeight", "normal").put("fontSize", "12px").put("color", "#3d3d3d")));
		chart.updateXAxisLabelsStyle(new JSONObject().put("style",
				new JSONObject().put("fontWeight", "normal").put("fontSize", "12px").put("color", "#4d4d4d")));
		chart.updateChartLegendStyle(
				new JSONObject().put("style", new JSONObject().put("fontWeight", "normal").put("fontSize", "12px")));
		chart.updateSlant(new JSONObject().put("slant", "auto"));
		JSONObject chartOptions = chart.getChartOptions();
		JSONObject chartObj = chartOptions.has("chart") ? chartOptions.getJSONObject("chart")
				: null;
		// Any customChartType containing "bullet" switches the theme name to the first
		// monochromatic palette; isReversed and any basecolor stay, and getColorTheme later drops
		// basecolor because that name is built-in.
		if(chartObj !=null) {
			String customChartType = chartObj.has("customChartType") ? chartObj.getString("customChartType") : null;
			if(customChartType != null && customChartType.contains("bullet")) {
				 chartColorTheme.put("name", "SHEET-OFFICE-MONOCHORMATIC-THEME1");
				 setActiveThemeName("SHEET-OFFICE-MONOCHORMATIC-THEME1");
			}
		}
		// One reused obj carries index and style for the title call, then gains color for the
		// label call and glColor for the grid call, so each later call also receives the earlier
		// keys.
		for (int i = 0; i < chart.getTotalMultipleAxis(); i++) {
			JSONObject obj = new JSONObject();
			obj.put("index", i);
			obj.put("style", new JSONObject().put("fontWeight", "normal").put("fontSize", "12px").put("color", "#3d3d3d"));
			chart.updateYAXISTitleStyle(obj);
			obj.put("color", "#4d4d4d");
			chart.updateYAXISLabelStyle(obj);
			obj.put("glColor","rgb(222,222,222)");
			chart.setChartGridColor(obj);
		}
	}

	/**
	 * Produces the styleObj shape that constuctChartPrettity replays, reading every stored value
	 * from chartPrettity1 while axis and plot-line counts come from chart. The top-level keys are
	 * always present, so parts with nothing stored appear as empty objects or arrays.
	 */
	public JSONObject getAppliedCustomization(Chart chart, ChartPrettify chartPrettity1) {
		JSONObject appliedCustomization = new JSONObject();
		appliedCustomization.put("chart", new JSONObject());
		appliedCustomization.put("xAxis", new JSONObject());
		appliedCustomization.put("yAxis", new JSONArray());
		appliedCustomization.put("chartTitle", new JSONObject());
		appliedCustomization.put("chartSubTitle", new JSONObject());
		appliedCustomization.put("chartLegend", new JSONObject());
		appliedCustomization.put("colorObject", new JSONObject());

		appliedCustomization.getJSONObject("chart").put("backgroundColor", chartPrettity1.getBackgroundColor());
		appliedCustomization.getJSONObject("chart").put("plotBackgroundColor", chartPrettity1.getPlotBackgroundColor());
		appliedCustomization.getJSONObject("chart").put("style", chartPrettity1.getStylesFor("chart", null, false));
		if (chartPrettity1.isStylesAvailableFor("xAxis", null, false)) {
			appliedCustomization.getJSONObject("xAxis").put("style", chartPrettity1.getStylesFor("xAxis", null, false));
		}
		if (chartPrettity1.isStylesAvailableFor("xAxisLabels", null, false)) {
			appliedCustomization.getJSONObject("xAxis").put("labelStyle", chartPrettity1.getStylesFor("xAxisLabels", null, false));
		}
		int yIndex = 0;
		// One yAxis entry is added per axis from chart.getTotalMultipleAxis(), even when it is
		// empty; index is set only when a title style or grid colour exists for that axis.
		for (yIndex = 0; yIndex < chart.getTotalMultipleAxis(); yIndex++) {
			JSONObject yAxisObj = new JSONObject();
			if (chartPrettity1.isStylesAvailableFor("yAxis", String.valueOf(yIndex), true)) {
				yAxisObj.put("index", String.valueOf(yIndex));
				yAxisObj.put("style", chartPrettity1.getStylesFor("yAxis", String.valueOf(yIndex), true));
			}
			if (chartPrettity1.isStylesAvailableFor("yAxisLabels", String.valueOf(yIndex), true)) {
				yAxisObj.put("labelStyle",
						chartPrettity1.getStylesFor("yAxisLabels", String.valueOf(yIndex), true));
			}
			if (chartPrettity1.getGridStyle(String.valueOf(yIndex)) != null) {
				yAxisObj.put("index", String.valueOf(yIndex));
				yAxisObj.put("gridLineColor", chartPrettity1.getGridStyle(String.valueOf(yIndex)));
			}
			// A count of -1 leaves out plotLines for that axis; otherwise there is one entry per
			// plot line, empty when nothing is stored, which constuctChartPrettity skips.
			int totalPlotLines = chart.getTotalPlotLines(yIndex);
			if (totalPlotLines != -1) {
				JSONArray plotLines = new JSONArray();
				for (int plIndex = 0; plIndex < totalPlotLines; plIndex++) {
					JSONObject plotline = new JSONObject();
					if (chartPrettity1.isStylesAvailableFor("plotLine", String.valueOf(yIndex),
							String.valueOf(plIndex), true)) {
						plotline.put("index", String.valueOf(plIndex));
						plotline.put("plotLine", chartPrettity1.getStylesFor("plotLine", String.valueOf(yIndex),
								String.valueOf(plIndex), true));
					}
					if (chartPrettity1.isStylesAvailableFor("plotLineStyle", String.valueOf(yIndex),
							String.valueOf(plIndex), true)) {
						plotline.put("index", String.valueOf(plIndex));
						plotline.put("plotLineStyle", chartPrettity1.getStylesFor("plotLineStyle",
								String.valueOf(yIndex), String.valueOf(plIndex), true));
					}
					if (chartPrettity1.isStylesAvailableFor("plotLineTitle", String.valueOf(yIndex),
							String.valueOf(plIndex), true)) {
						plotline.put("index", String.valueOf(plIndex));
						plotline.put("plotLineTitle", chartPrettity1.getStylesFor("plotLineTitle",
								String.valueOf(yIndex), String.valueOf(plIndex), true));
					}
					plotLines.put(plotline);
				}
				yAxisObj.put("plotLines", plotLines);
			}
			appliedCustomization.getJSONArray("yAxis").put(yAxisObj);
		}
		if (chartPrettity1.isStylesAvailableFor("chartTitle", null, false)) {
			appliedCustomization.getJSONObject("chartTitle").put("style",
					chartPrettity1.getStylesFor("chartTitle", null, false));
		}
		if (chartPrettity1.isStylesAvailableFor("chartSubTitle", null, false)) {
			appliedCustomization.getJSONObject("chartSubTitle").put("style",
					chartPrettity1.getStylesFor("chartSubTitle", null, false));
		}
		if (chartPrettity1.isStylesAvailableFor("chartLegend", null, false)) {
			// The legend style replaces the chartLegend object itself, unlike the other parts,
			// which nest it under style.
			appliedCustomization.put("chartLegend",
					chartPrettity1.getStylesFor("chartLegend", null, false));
		}
		// getColorObject has dropped basecolor for built-in themes, so the colours are put back
		// from the palette or the custom basecolor; this edit lands in the returned colorObject,
		// which is chartPrettity1's own field.
		JSONObject colorObj = chartPrettity1.getColorObject();
		colorObj.getJSONObject("colorTheme").put("basecolor",chartPrettity1.getThemeColorsByName(chartPrettity1.getActiveThemeName()));
		appliedCustomization.put("colorObject", colorObj);
		return appliedCustomization;
	}

	public JSONObject updateColorObjectWithColorTheme(JSONObject colorOptions) {
		// Expects colorOptions.colorOptions.colorTheme to exist, since getJSONObject throws
		// otherwise; sets its basecolor to the active theme's colours and returns the same object,
		// changed in place.
		colorOptions.getJSONObject("colorOptions").getJSONObject("colorTheme").put("basecolor", getThemeColorsByName(getActiveThemeName()));
		return colorOptions;
	}

	public void updateSeriesColor(JSONObject colorObj) {
		// colorObj must hold pIndex, sIndex, cValue and isSeriesLevel; with isSeriesLevel true,
		// pIndex is ignored and that series' point overrides are cleared.
		setColorObject(colorObj.getInt("pIndex"), colorObj.getInt("sIndex"), colorObj.getString("cValue"),colorObj.getBoolean("isSeriesLevel"));
		setModified(true);
	}
	
	/**
	 * Function to get Theme Colors By Name
	 * 
	 * @return colors in Object format
	 */
	public Object getThemeColorsByName(String themeName) {
		// Built-in names resolve through the palette maps, and every listed name has an entry
		// there, so the trailing null return is not reached for them. Any other name returns the
		// current theme's basecolor whatever themeName is, and getString throws when that key is
		// missing.
		if (defaultSupportedThemeName.contains(themeName)) {
			Map themeObjectByThemeName = getThemeObjectByThemeName(themeName);
			if (themeObjectByThemeName != null) {
				return themeObjectByThemeName.get(themeName);
			}
		} else {
			return chartColorTheme.getString("basecolor");
		}
		return null;
	}
	
	public void updateColorPallate(JSONObject colorTheme) {
			// Starts from a fresh default theme, which also sets the active name to the default,
			// and clears colorObject and pointColorObject while series colours stay. Built-in
			// names keep the default theme's basecolor, which getColorTheme later drops; other
			// names take basecolor from the input, or null. Example:
			// {pallateName:"SHEET-OFFICE-MONOCHORMATIC-THEME7",isReversed:true} yields name
			// THEME7, isReversed true and THEME7 active. The modified flag is not set here.
			boolean isReversed = colorTheme.has("isReversed") ? colorTheme.getBoolean("isReversed") : false;
			String pallateName = colorTheme.has("pallateName") ? colorTheme.getString("pallateName")
					: getDefultColorSchemeName();
			chartColorTheme = getDefaultThemeObject();
			colorObject=null;
			pointColorObject=null;
			if (defaultSupportedThemeName.contains(pallateName)) {
				chartColorTheme.put("name", pallateName);
				chartColorTheme.put("isReversed", isReversed);
				setActiveThemeName(pallateName);
			} else {
				chartColorTheme.put("name", pallateName);
				chartColorTheme.put("isReversed", isReversed);
				chartColorTheme.put("basecolor",
						colorTheme.has("basecolor") ? colorTheme.getString("basecolor") : null);
				setActiveThemeName(pallateName);
			}
	}

		@Override 
		public ChartPrettify clone() {
			try {
				// super.clone copies field references, so the three style maps are rebuilt below
				// to give the copy its own maps; seriesColorObject, pointColorObject,
				// chartColorTheme and the palette collections stay shared with the original.
				ChartPrettify ob = (ChartPrettify)super.clone();
				
				if(basicStyles != null) {
					Set<String> styles = basicStyles.keySet();
					ob.basicStyles=new HashMap<String, String>();
					for(String key : styles) {
						ob.basicStyles.put(key, basicStyles.get(key));
					}
				}
				
				
				if(majorGridStyles != null) {
					Set<String> styles = majorGridStyles.keySet();
					ob.majorGridStyles=new HashMap<String, String>();
					for(String key : styles) {
						ob.majorGridStyles.put(key, majorGridStyles.get(key));
					}
				}
				
				
				if(minorGridStyles != null) {
					Set<String> styles = minorGridStyles.keySet();
					ob.minorGridStyles=new HashMap<String, String>();
					for(String key : styles) {
						ob.minorGridStyles.put(key, minorGridStyles.get(key));
					}
				}
				
				if(colorObject != null) {
					// Building the copy's colorObject goes through getColorObject, which also
					// deduplicates the original's series colours and may drop basecolor from the
					// shared theme.
					ob.colorObject = new JSONObject(this.getColorObject());
				}
				
				return ob;
			}catch(Exception e) {
				// Any failure is logged and null is returned, so callers must handle a null copy.
				LOGGER.log(Level.WARNING,"Error while cloning chartprettify",e);
				e.printStackTrace();
			}
			
			return null;
		}
		public String getCanvasFontFamily() {
			return canvasFontFamily;
		}
		public void setCanvasFontFamily(String canvasFontFamily) {
			// Unlike the other style setters, this one leaves the modified flag as it is.
			this.canvasFontFamily = canvasFontFamily;
		}
		}
