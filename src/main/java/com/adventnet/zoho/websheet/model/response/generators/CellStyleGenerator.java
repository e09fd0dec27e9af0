/*
 * Adds a no-argument writeCellStyle to the inherited generate() contract.
 */
package com.adventnet.zoho.websheet.model.response.generators;

public interface CellStyleGenerator extends ResponseGenerator {
    void writeCellStyle();
}
