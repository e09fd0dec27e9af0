package com.adventnet.zoho.websheet.model.response.generators;

/**
 * Declares no members of its own, so implementors supply only the inherited generate().
 */
public interface SelectionRangeGenerator extends ResponseGenerator {
}
