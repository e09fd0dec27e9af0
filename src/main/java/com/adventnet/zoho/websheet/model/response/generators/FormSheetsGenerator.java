/*
 * Adds writeFormSheets, which takes a CommandRecord, alongside the generate() method inherited
 * from ResponseGenerator.
 */
package com.adventnet.zoho.websheet.model.response.generators;

import com.adventnet.zoho.websheet.model.response.data.CommandRecord;

public interface FormSheetsGenerator extends ResponseGenerator {
    void writeFormSheets(CommandRecord commandRecord);
}
