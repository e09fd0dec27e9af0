/*
 * Adds writeFetchData, taking a range string, a JSONArray and a requireStyle flag.
 */
package com.adventnet.zoho.websheet.model.response.generators;

import net.sf.json.JSONArray;

public interface FetchDataGenerator extends ResponseGenerator {
    void writeFetchData(String range, JSONArray fetch, boolean requireStyle);
}
