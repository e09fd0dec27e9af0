/*
 * Adds a no-argument writeColumnStyles to the inherited generate() contract.
 */
package com.adventnet.zoho.websheet.model.response.generators;

public interface ColumnStylesGenerator extends ResponseGenerator {
    void writeColumnStyles();
}
