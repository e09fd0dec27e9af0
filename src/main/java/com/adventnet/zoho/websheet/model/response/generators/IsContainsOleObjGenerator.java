/*
 * Adds a no-argument writeIsContainsOleObj to the inherited generate() contract.
 */
package com.adventnet.zoho.websheet.model.response.generators;

public interface IsContainsOleObjGenerator extends ResponseGenerator {
    void writeIsContainsOleObj();
}
