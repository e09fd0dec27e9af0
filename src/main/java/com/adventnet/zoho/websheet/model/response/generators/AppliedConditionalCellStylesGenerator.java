/*
 * Adds writeAppliedConditionalCellStyles over a raw Map, so its key and value types go unchecked.
 */
package com.adventnet.zoho.websheet.model.response.generators;

import java.util.Map;

public interface AppliedConditionalCellStylesGenerator extends ResponseGenerator {
    void writeAppliedConditionalCellStyles(Map iconSets);
}
