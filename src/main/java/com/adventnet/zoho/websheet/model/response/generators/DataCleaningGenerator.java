/*
 * Adds writeDataCleaning, which takes a CommandRequest2, to the generate() contract inherited from
 * ResponseGenerator.
 */
package com.adventnet.zoho.websheet.model.response.generators;

import com.adventnet.zoho.websheet.model.response.data.CommandRequest2;

public interface DataCleaningGenerator extends ResponseGenerator {
    void writeDataCleaning(CommandRequest2 commandRequest);
}
