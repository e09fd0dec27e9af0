/*
 * Adds writeFreezePanes over a raw List to the inherited generate() contract.
 */
package com.adventnet.zoho.websheet.model.response.generators;

import java.util.List;

public interface FreezePanesGenerator extends ResponseGenerator {
    void writeFreezePanes(List freezePanes);
}
