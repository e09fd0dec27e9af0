package com.adventnet.zoho.websheet.model.response.generators;

import java.util.List;

/**
 * Adds writeProtectedRanges over a raw List to the inherited generate() contract.
 */
public interface ProtectedRangeGenerator extends ResponseGenerator {
    void writeProtectedRanges(List reservedRanges);
}
