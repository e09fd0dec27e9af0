package com.adventnet.zoho.websheet.model.response.generators;

import java.util.List;

/**
 * Does not extend ResponseGenerator, so it has no generate(); it takes only a raw List.
 */
public interface RowHeadersGenerator {
    void writeRowHeaders(List rowHeaders);
}
