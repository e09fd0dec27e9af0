/*
 * Adds writeDocSettings, which takes a SheetPair, to the inherited generate() contract.
 */
package com.adventnet.zoho.websheet.model.response.generators;

import app.command2.SheetPair;

public interface DocSettingsGenerator extends ResponseGenerator {
    void writeDocSettings(SheetPair sheetPair);
}
