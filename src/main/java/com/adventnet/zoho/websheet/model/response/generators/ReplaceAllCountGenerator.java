package com.adventnet.zoho.websheet.model.response.generators;

import com.adventnet.zoho.websheet.model.response.data.CellPosition;

/**
 * Does not extend ResponseGenerator, so it has no generate(); it only takes a CellPosition.
 */
public interface ReplaceAllCountGenerator {
    void writeReplaceAllCount(CellPosition replaceCount);
}
