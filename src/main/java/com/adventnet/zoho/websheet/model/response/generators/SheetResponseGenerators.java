package com.adventnet.zoho.websheet.model.response.generators;

import java.util.List;

/**
 * Adds writeSheetResponses over a raw List to the inherited generate() contract.
 */
public interface SheetResponseGenerators extends ResponseGenerator {
    void writeSheetResponses(List SheetResponse);
}
