/*
 * Adds writeFormRanges, which takes a CellRangeCommand, to the inherited generate() contract.
 */
package com.adventnet.zoho.websheet.model.response.generators;

import app.command2.CellRangeCommand;

public interface FormRangeGenerators extends ResponseGenerator {
    void writeFormRanges(CellRangeCommand crc);
}
