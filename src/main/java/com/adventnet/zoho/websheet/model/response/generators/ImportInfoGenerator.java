/*
 * Adds writeImportInfo over a raw List to the inherited generate() contract.
 */
package com.adventnet.zoho.websheet.model.response.generators;

import java.util.List;

public interface ImportInfoGenerator extends ResponseGenerator {
    void writeImportInfo(List iIList);
}
