package com.adventnet.zoho.websheet.model.response.generators;

import java.util.HashMap;

/**
 * Adds writeNewlyCreatedStyles over a raw HashMap, leaving key and value types unchecked.
 */
public interface NewlyCreatedStylesGenerator extends ResponseGenerator {
    void writeNewlyCreatedStyles(HashMap userStyles);
}
