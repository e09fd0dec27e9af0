/*
 * Adds writeDataValidationRanges over a raw List to the inherited generate() contract.
 */
package com.adventnet.zoho.websheet.model.response.generators;

import java.util.List;

public interface DataValidationRangeGenerator extends ResponseGenerator {
    void writeDataValidationRanges(List dataValidations);
}
