/*
 * Adds a writeActionIdentifier hook that takes a CellEntry, alongside the generate() method
 * inherited from ResponseGenerator.
 */
package com.adventnet.zoho.websheet.model.response.generators;

import com.adventnet.zoho.websheet.model.response.data.CellEntry;

public interface ActionIdentifierGenerator extends ResponseGenerator {
    void writeActionIdentifier(CellEntry ce);
}
