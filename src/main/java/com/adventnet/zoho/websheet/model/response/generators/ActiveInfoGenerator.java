/*
 * Adds a writeActiveInfo hook that takes a SheetPayload, alongside the inherited generate()
 * method.
 */
package com.adventnet.zoho.websheet.model.response.generators;

import com.adventnet.zoho.websheet.model.response.data.SheetPayload;

public interface ActiveInfoGenerator extends ResponseGenerator {
    void writeActiveInfo(SheetPayload sheetPayload);
}
