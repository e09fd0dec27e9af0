package com.adventnet.zoho.websheet.model.response.generators;

import java.util.List;

/**
 * Adds writeProtectedSheet over a raw List to the inherited generate() contract.
 */
public interface ProtectedSheetGenerator extends ResponseGenerator {
    void writeProtectedSheet(List sheetNames);
}
