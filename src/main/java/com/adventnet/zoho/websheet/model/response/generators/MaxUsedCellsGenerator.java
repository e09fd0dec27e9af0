package com.adventnet.zoho.websheet.model.response.generators;

import app.command2.CellRangeCommand;

/**
 * Does not extend ResponseGenerator, so it has no generate(); it only takes a CellRangeCommand.
 */
public interface MaxUsedCellsGenerator {
    void writeMaxUsedCells(CellRangeCommand crc);
}
