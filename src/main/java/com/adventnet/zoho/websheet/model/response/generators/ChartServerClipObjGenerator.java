/*
 * Adds a no-argument writeChartServerClipObj to the inherited generate() contract.
 */
package com.adventnet.zoho.websheet.model.response.generators;

public interface ChartServerClipObjGenerator extends ResponseGenerator {
    void writeChartServerClipObj();
}
