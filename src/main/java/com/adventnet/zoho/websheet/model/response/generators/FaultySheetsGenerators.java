/*
 * Adds writeFaultySheets over a raw HashSet plus an isEncrypted flag.
 */
package com.adventnet.zoho.websheet.model.response.generators;

import java.util.HashSet;

public interface FaultySheetsGenerators extends ResponseGenerator {
    void writeFaultySheets(HashSet faultySheets, boolean isEncrypted);
}
