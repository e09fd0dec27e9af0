package com.adventnet.zoho.websheet.model.response.generators;

import java.util.ArrayList;

/**
 * Adds writeRangeInfo over a raw ArrayList to the inherited generate() contract.
 */
public interface RangeInfoGenerator extends ResponseGenerator {
    void writeRangeInfo(ArrayList validationResult);
}
