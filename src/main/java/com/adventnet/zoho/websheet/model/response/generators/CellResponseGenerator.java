/*
 * Adds a no-argument writeCellResponse, so its data cannot come from parameters.
 */
package com.adventnet.zoho.websheet.model.response.generators;

public interface CellResponseGenerator extends ResponseGenerator {
    void writeCellResponse();
}
