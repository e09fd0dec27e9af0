/*
 * Adds writeButtonInfo over a raw List to the inherited generate() contract.
 */
package com.adventnet.zoho.websheet.model.response.generators;

import java.util.List;

public interface ButtonInfoGenerator extends ResponseGenerator {
    void writeButtonInfo(List buttons);
}
