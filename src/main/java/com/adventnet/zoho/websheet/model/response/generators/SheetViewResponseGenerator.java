package com.adventnet.zoho.websheet.model.response.generators;

import java.util.List;

/**
 * Adds writeSheetViews over a raw List to the inherited generate() contract.
 */
public interface SheetViewResponseGenerator extends ResponseGenerator {
    void writeSheetViews(List cmdRecord);
}
