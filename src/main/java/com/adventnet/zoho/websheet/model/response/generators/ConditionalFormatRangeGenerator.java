/*
 * Adds writeConditionalFormatRanges over a raw List to the inherited generate() contract.
 */
package com.adventnet.zoho.websheet.model.response.generators;

import java.util.List;

public interface ConditionalFormatRangeGenerator extends ResponseGenerator {
    void writeConditionalFormatRanges(List conditionalFormats);
}
