package com.adventnet.zoho.websheet.model.response.generators;

/**
 * Adds a no-argument writeRowStyles to the inherited generate() contract.
 */
public interface RowStylesGenerator extends ResponseGenerator {
    void writeRowStyles();
}
