/*
 * Adds writeDataValidationMessages, which takes a ListFlagHolder, alongside the generate() method
 * inherited from ResponseGenerator.
 */
package com.adventnet.zoho.websheet.model.response.generators;

import com.adventnet.zoho.websheet.model.response.data.ListFlagHolder;

public interface DataValidationMessageGenerators extends ResponseGenerator {
    void writeDataValidationMessages(ListFlagHolder dvListHolder);
}
