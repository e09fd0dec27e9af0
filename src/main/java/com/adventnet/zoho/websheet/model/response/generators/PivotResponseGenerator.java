package com.adventnet.zoho.websheet.model.response.generators;

import com.adventnet.zoho.websheet.model.response.data.OperationEntry;

/**
 * Adds writePivotResponse, which takes an OperationEntry, alongside the generate() method
 * inherited from ResponseGenerator.
 */
public interface PivotResponseGenerator extends ResponseGenerator {
    void writePivotResponse(OperationEntry response);
}
