/*
 * A chart built from a worksheet, a name, a sheet name and an id instead of a settings object;
 * both required overrides only log an INFO message and change no configuration.
 */
package com.zoho.sheet.chart;

import com.adventnet.zoho.websheet.model.Worksheet;

import java.util.logging.Level;

import net.sf.json.JSONObject;

public class VirtualChartImpl extends Chart {

    /**
     * Uses the four-argument base constructor, which takes no imported settings object.
     */
    public VirtualChartImpl(Worksheet worksheet, String chartName, String sheetName, String id) {
        super(worksheet, chartName, sheetName, id);
    }

    @Override
    public void constructChartOptions(Worksheet worksheet, JSONObject importedObject) {
        Chart.LOGGER.log(Level.INFO, "[Show_Sheet_Chart_Integration] >> Construct Chart Options is not supported yet.");
    }

    @Override
    public void setSpecificProperties(Worksheet worksheet, JSONObject importedObject) {
        Chart.LOGGER.log(Level.INFO, "[Show_Sheet_Chart_Integration] >> Set Specific chart properties is not supported yet.");
    }
}
