/*
 * Adds writeColumnHeaders over a raw List to the inherited generate() contract.
 */
package com.adventnet.zoho.websheet.model.response.generators;

import java.util.List;

public interface ColumnHeaderGenerators extends ResponseGenerator {
    void writeColumnHeaders(List columnHeaders);
}
