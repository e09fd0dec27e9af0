package com.adventnet.zoho.websheet.model.response.generators;

import java.util.List;

/**
 * Adds writeSheetZoom over a raw List to the inherited generate() contract.
 */
public interface SheetZoomResponseGenerator extends ResponseGenerator {
    void writeSheetZoom(List cmdRecord);
}
