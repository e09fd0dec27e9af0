package com.adventnet.zoho.websheet.model.response.generators;

import java.util.List;

/**
 * Adds writeRangeHighlighters over a raw List to the inherited generate() contract.
 */
public interface RangeHighlighterGenerator extends ResponseGenerator {
    void writeRangeHighlighters(List rangeHighlighter);
}
