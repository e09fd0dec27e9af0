/*
 * Adds writeCheckBoxes over a raw List to the inherited generate() contract.
 */
package com.adventnet.zoho.websheet.model.response.generators;

import java.util.List;

public interface CheckBoxGenerator extends ResponseGenerator {
    void writeCheckBoxes(List checkBoxes);
}
