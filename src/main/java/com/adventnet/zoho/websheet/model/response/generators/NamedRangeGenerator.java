package com.adventnet.zoho.websheet.model.response.generators;

import app.command2.ListOperation;

/**
 * Adds writeNamedRange, which takes a ListOperation, to the inherited generate() contract.
 */
public interface NamedRangeGenerator extends ResponseGenerator {
    void writeNamedRange(ListOperation namedRange);
}
