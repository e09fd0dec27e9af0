/*
 * Builds the options for a chart that mixes several series types, such as columns, lines, areas
 * and pies, on shared axes. constructChartOptions first fills the shared sections inherited from
 * Chart: chart object, title, tooltip, axes, plot options and legend. Only after that does
 * setSpecificProperties run, because it writes into the "series" entry and the per-type entries of
 * plotOptions. For each requested combo type it builds a small attribute set, and
 * setChartPropertiesInPlotOptions merges that set into plotOptions under the underlying series
 * type. The full list of type names is then passed to setComboChartTypes.
 */
package com.zoho.sheet.chart;

import com.adventnet.zoho.websheet.model.Workbook;
import com.adventnet.zoho.websheet.model.Worksheet;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

/**
 * Combo Chart combining two or more charts
 */
public class ComboChart extends Chart{
	
	/**
	 * Becomes true only through setAllPie; nothing shown resets it to false.
	 */
	public boolean allPie = false;

    /**
     * The base series type handed to Chart is "line"; each combo entry then adds its own series
     * type through plotOptions.
     */
    public ComboChart(Workbook sheet,String sheetid,String id,String range,String rangeStr, String rangeName, boolean onCellRepAllowed, boolean isChartFloating, JSONObject co, boolean isOverlapAllowed, String chartType) throws Exception {
        super(sheet, sheetid, id, range, "line", rangeStr, rangeName, onCellRepAllowed, isChartFloating, co, isOverlapAllowed, chartType);
    }

    /**
     * Order matters here: setPlotOptions must run before setSpecificProperties, which reads
     * plotOptions "series" and merges into it.
     */
    @Override
	public void constructChartOptions(Worksheet ws, JSONObject co) {
		
		String title = "", subTitle = "";
		int lpos = 1;
        boolean isFloat = false;
        boolean autoExpand = false;
		if(co.has("title"))title = co.getString("title"); //Chart title
		if(co.has("subTitle"))subTitle = co.getString("subTitle"); //Chart subTitle
		if(co.has("lpos"))lpos = co.getInt("lpos"); // Legend Position
		if(co.has("isFloat")) isFloat = co.getBoolean("isFloat"); // is Float
		if(co.has("ae")) autoExpand = co.getBoolean("ae"); // auto Expand
		setChartObject(co); // Set the chart object
		setCredits(false, null, null); //Sets the Credits
        setTitle(title);
        setSubTitle(subTitle);
        setToolTip(co);
        setAutoExpand(autoExpand);
		setXAxis(co); // Sets X Axis
		setYAxis(co); // Sets Y Axis
		setPlotOptions(co); //Sets PlotOptions
		setLegend(lpos, isFloat); // Sets legend
		setSpecificProperties(ws, co); // Sets additional properties of specific chart
	}

	@Override
	public String getType() {
		return getMajorType();
	}

    protected boolean isAllPie() {
        return allPie;
    }

    /**
     * True when the pie-like entries (PIE, DOUGHNUT, SEMIDOUGHNUT) make up at least size minus
     * leng. For example, [PIE, DOUGHNUT, COL] with leng 1 gives 2 >= 3 - 1, so allPie is set. With
     * leng 0 the same list gives 2 < 3 and allPie stays false. An empty list with leng 0 gives 0
     * >= 0, which also sets it.
     */
    protected void setAllPie(List<String> coTypesList,int leng) {
		if((Collections.frequency(coTypesList,ChartConstants.PIE_CHART)+Collections.frequency(coTypesList,ChartConstants.DOUGHNUT_CHART)+Collections.frequency(coTypesList,ChartConstants.SEMI_DOUGHNUT_CHART)) >= (coTypesList.size()-leng)){
			
            this.allPie = true;
		}
	}

	/**
	 * Merges every key of chartAttribs, including "chartType" itself, into plotOptions[chartType],
	 * and creates that entry when it is absent. Two combo entries that map to the same series type
	 * share one entry, so later keys win. For example, COL then STACKEDCOL both write into
	 * "column" and leave stacking "normal". A null argument does nothing; a non-null one without
	 * "chartType" makes getString throw.
	 */
	protected void setChartPropertiesInPlotOptions(JSONObject chartAttribs) {
		String tempChartType = null;
		JSONObject tempPlotOption;
		if(chartAttribs != null)
			tempChartType = chartAttribs.getString("chartType");
		if(tempChartType != null) {
			Iterator<String> keys = chartAttribs.keys();
			if(plotOptions.has(tempChartType))
				tempPlotOption = plotOptions.getJSONObject(tempChartType); 
			else 
				tempPlotOption = new JSONObject();

			while(keys.hasNext()) {
				String key = keys.next();
				tempPlotOption.put(key, chartAttribs.get(key));
			}
			plotOptions.put(tempChartType, tempPlotOption);
		}
	}

	/**
	 * Reads "comboChartTypes" as an object keyed "0", "1", and so on up to its length minus one. A
	 * missing key makes getString throw. When the key is absent, the list falls back to the single
	 * type COL.
	 */
	protected void setChartTypesForComboChart(JSONObject co) {
		JSONObject comboChartType,lineStyle;
		if(co != null) {
			comboChartType = co.has("comboChartTypes")?co.getJSONObject("comboChartTypes"):null;

			String[] chartTypeString = new String[1];
			if(comboChartType != null) {
				chartTypeString = new String[comboChartType.length()];
				for(int i = 0; i < comboChartType.length(); i++)
					chartTypeString[i] = comboChartType.getString(String.valueOf(i));
			}else 
				chartTypeString[0] = ChartConstants.COL_CHART;

			setComboChartTypes(chartTypeString);

			if(co.has("lineStyles")) {
				lineStyle = co.getJSONObject("lineStyles");
			} else if(co.has("co") && co.getJSONObject("co").has("lineStyles")) {
				lineStyle = co.getJSONObject("co").getJSONObject("lineStyles");
			}
		}
	}
	
	@Override
	public void setSpecificProperties(Worksheet ws, JSONObject co) {
		
		// A trend line is configured only when all three keys "tl", "tlType" and "order" are
		// present.
		if(co.has("tl") && co.has("tlType") && co.has("order")) {
			boolean tl = co.getBoolean("tl");
			String tlType = co.getString("tlType");
			int order = co.getInt("order");
			setTrendLineDetails(tl,tlType,order);
		}
		  
		String threshold = null;
		if(co.has("th")){
			threshold = co.getString("th"); //Threshold value
		}
		// The threshold is applied to all series. A value that is not numeric makes
		// Float.parseFloat throw NumberFormatException, which stops the remaining setup.
		if(threshold != null) {
			plotOptions.getJSONObject("series").put("threshold", Float.parseFloat(threshold));
			plotOptions.getJSONObject("series").put("negativeColor", "#FF0000"); //Color for values below the threshold
		}
		
		JSONArray comboChartType;
		if(co.has("isMarker")) setMarker(co.getBoolean("isMarker"));
		// Here "comboChartTypes" must be a JSON array, read by position; getJSONArray throws if
		// the value is stored as an object.
		if(co.has("comboChartTypes")) {
				comboChartType = co.getJSONArray("comboChartTypes"); 
				String[] chartTypeString = new String[comboChartType.length()];
				for(int i = 0; i < comboChartType.length(); i++) {
					chartTypeString[i] = comboChartType.getString(i);
					String chartType = comboChartType.getString(i);
					JSONObject chartAttribs = null;
					// The zIndex values set the drawing order: areas 1, pie variants 2, column and
					// bar 3, line and step 4, spline 5. Higher values draw on top, so lines stay
					// visible over columns and areas.
					switch(chartType) {
					case ChartConstants.COL_CHART:
						chartAttribs = new JSONObject();
						chartAttribs.put("chartType", "column");
						chartAttribs.put("zIndex", "3");
						chartAttribs.put("borderWidth", 0);
						
						break;
					case ChartConstants.BAR_CHART:
						chartAttribs = new JSONObject();
						chartAttribs.put("chartType", "bar");
						chartAttribs.put("zIndex", "3");
						chartAttribs.put("borderWidth", 0);
						break;
					case ChartConstants.SPLINE_CHART:
						chartAttribs = new JSONObject();
						chartAttribs.put("chartType", "spline");
						chartAttribs.put("zIndex", "5");
						
						break;
					case ChartConstants.XY_LINE_CHART:
						chartAttribs = new JSONObject();
						chartAttribs.put("chartType", "line");
						chartAttribs.put("zIndex", "4");
						chartAttribs.put("index", "0");
						
						break;
					case ChartConstants.XY_AREA_CHART:
						chartAttribs = new JSONObject();
						chartAttribs.put("chartType", "area");
						chartAttribs.put("zIndex", "1");
						break;
					// PIE, DOUGHNUT and SEMIDOUGHNUT all merge into the one "pie" entry. The
					// "major" key only distinguishes them, and a later doughnut or semidoughnut
					// overwrites an earlier one's value.
					case ChartConstants.PIE_CHART:
						chartAttribs = new JSONObject();
						chartAttribs.put("chartType", "pie");
						chartAttribs.put("zIndex", "2");
						chartAttribs.put("size", "30%");
						chartAttribs.put("allowPointSelect", true);
						chartAttribs.put("borderWidth", 0);
						chartAttribs.put("borderColor", "#f0f0f0");
						break;
					case ChartConstants.DOUGHNUT_CHART:
						chartAttribs = new JSONObject();
						chartAttribs.put("chartType", "pie");
						chartAttribs.put("zIndex", "2");
						chartAttribs.put("size", "30%");
						chartAttribs.put("allowPointSelect", true);
						chartAttribs.put("borderWidth", 0);
						chartAttribs.put("borderColor", "#f0f0f0");
						chartAttribs.put("major", "doughnut");
						
						break;	
					case ChartConstants.SEMI_DOUGHNUT_CHART:
						chartAttribs = new JSONObject();
						chartAttribs.put("chartType", "pie");
						chartAttribs.put("zIndex", "2");
						chartAttribs.put("size", "30%");
						chartAttribs.put("allowPointSelect", true);
						chartAttribs.put("borderWidth", 0);
						chartAttribs.put("borderColor", "#f0f0f0");
						chartAttribs.put("major", "semidoughnut");
						break;
					case "STACKEDBAR":
						chartAttribs = new JSONObject();
						chartAttribs.put("chartType", "bar");
						chartAttribs.put("zIndex", "3");
						chartAttribs.put("borderWidth", 0);
						chartAttribs.put("stacking", "normal");
						break;
					case ChartConstants.STEP_CHART:
						chartAttribs = new JSONObject();
						chartAttribs.put("chartType", "line");
						chartAttribs.put("zIndex", "4");
						chartAttribs.put("index", "0");
						chartAttribs.put("step", true);
						
						break;
					case "XYSTACKEDAREA":
						chartAttribs = new JSONObject();
						chartAttribs.put("chartType", "area");
						chartAttribs.put("zIndex", "1");
						chartAttribs.put("stacking", "normal");
						break;
					case "STACKEDCOL":
						chartAttribs = new JSONObject();
						chartAttribs.put("chartType", "column");
						chartAttribs.put("zIndex", "3");
						chartAttribs.put("borderWidth", 0);
						chartAttribs.put("stacking", "normal");
						break;
					// An unknown type adds nothing to plotOptions, but its name stays in
					// chartTypeString and is still passed to setComboChartTypes.
					default: LOGGER.log(Level.INFO , "Entered Default case in combo chart type switch. Unknown chart type");
						chartAttribs = null;
						break;
					
					}
					if(chartAttribs != null)setChartPropertiesInPlotOptions(chartAttribs);
				}
				setComboChartTypes(chartTypeString);
		} else{ 
				// Without "comboChartTypes" the chart defaults to a single column type, and no
				// per-type plot options are merged.
				setComboChartTypes(new String[]{"COL"});
		
		}

		// Prefers a top-level "lineStyles" object and falls back to one nested under "co".
		JSONObject lineStyles = co.has("lineStyles") ? co.getJSONObject("lineStyles") : null;
		if(lineStyles == null && co.has("co") && co.getJSONObject("co").has("lineStyles")) {
			lineStyles = co.getJSONObject("co").getJSONObject("lineStyles");
		}
	}	
}
